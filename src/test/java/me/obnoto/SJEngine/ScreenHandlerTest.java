/*
 * Checks ScreenHandler against a live Display. Screens whose flags are on are updated and drawn,
 * later ones over earlier ones. A screen whose pixel array is too small is rendered only once, and
 * a removed screen is no longer drawn. ColourScreen fills its 200x100 area with one colour and
 * counts calls.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.renderer.Screen;

public class ScreenHandlerTest {

	static class ColourScreen extends Screen {
		int colour, updates, renders;
		boolean update = true, render = true;

		ColourScreen(int colour) {
			super(200, 100);
			this.colour = colour;
		}

		public void update(Game game, Mouse mouse, Keyboard keyboard) {
			updates++;
		}

		public void render() {
			renders++;
			fill(colour);
		}

		public boolean shouldUpdate() { return update; }

		public boolean shouldRender() { return render; }
	}

	@Test
	public void flaggedScreensAreUpdatedAndDrawnLaterOverEarlier() throws Exception {
		Display display = new Display("Screens", 200, 100);
		ColourScreen red = new ColourScreen(0xff0000), blue = new ColourScreen(0x0000ff);
		ColourScreen broken = new ColourScreen(0x00ff00);
		// A one-element pixel array, too small for 200x100.
		broken.pixels = new int[1];
		ScreenHandler.addScreen(red);
		ScreenHandler.addScreen(blue);
		ScreenHandler.addScreen(broken);
		display.start();
		Wait.until(() -> blue.updates > 2 && blue.renders > 2);
		assertEquals(0x0000ff, Wait.shown(display, 10, 10));
		// broken, added last, is rendered once, and the test expects blue to still show beneath
		// it.
		assertEquals(1, broken.renders);

		blue.update = false;
		blue.render = false;
		int updates = blue.updates, renders = blue.renders;
		// With blue's flags off, the earlier red screen shows through.
		Wait.until(() -> Wait.shown(display, 199, 99) == 0xff0000);
		// A delta of 1 allows for one call already under way when the flags changed.
		assertEquals(updates, blue.updates, 1);
		assertEquals(renders, blue.renders, 1);

		ScreenHandler.removeScreen(red);
		blue.render = true;
		Wait.until(() -> Wait.shown(display, 199, 99) == 0x0000ff);
		int redRenders = red.renders;
		Thread.sleep(100);
		// Once removed, red's render count must stay still for 100 ms.
		assertEquals(redRenders, red.renders);
	}
}
