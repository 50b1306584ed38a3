package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.GameCanvas;

public class StartTest extends GameTest {
	@Test
	public void mainScreenShows() {
		assertEquals("Trang chính", GameCanvas.currentScreen.title);
	}
}
