/*
 * A menu entry whose icon is frame iconIndex of the shared MenuPanel.icons sheet, drawn unflipped
 * at the given point with anchor value 3; the menu argument is not stored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class IconMenuItem extends MenuItem {
  private final int iconIndex;

  IconMenuItem(MenuPanel menu, String label, Action action, int iconIndex) {
    super(label, action);
    this.iconIndex = iconIndex;
  }

  @Override
  public final void paintIcon(Graphics graphics, int x, int y) {
      MenuPanel.icons.draw(iconIndex, x, y, Sprite.TRANS_NONE, 3, graphics);
  }
}
