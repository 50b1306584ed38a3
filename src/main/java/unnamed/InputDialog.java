/*
 * Takes the dialog slot as a WAITING box, so canvas keys are ignored while its TextBox holds the
 * display. show remembers the displayable it replaces. commandAction closes the canvas dialog,
 * puts that displayable back and runs the action only on OK.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import main.GameCanvas;
import main.GameMidlet;

/**
 * The canvas's text input: a MIDP TextBox with OK and back. OK runs the action, which reads the
 * typed text from box; both return to the canvas.
 */
public final class InputDialog extends DialogScreen implements CommandListener {
	TextBox box;
	private Action action;
	final Command ok = new Command("OK", Command.OK, 1);
	private Displayable back;

	public InputDialog() {
		super("", null, WAITING);
	}

	final void show(String title, Action action, int constraints) {
		this.action = action;
		// At most 32 characters, with the constraints the caller passes, such as TextField.ANY.
		box = new TextBox(title, "", 32, constraints);
		box.addCommand(ok);
		box.addCommand(new Command("Trở lại", Command.BACK, 2));
		box.setCommandListener(this);
		back = Display.getDisplay(GameMidlet.instance).getCurrent();
		Display.getDisplay(GameMidlet.instance).setCurrent(box);
	}

	public final void commandAction(Command c, Displayable d) {
		GameCanvas.closeDialog();
		Display.getDisplay(GameMidlet.instance).setCurrent(back);
		if (c == ok)
			action.perform();
	}
}
