package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibraryIntroTest {

	@Test
	public void introSlidesTextToMidHeightThenDarkensAndStops() {
		Game.main(new String[] {"useIntro", "testDisplay"});
		Wait.until(() -> Game.getGameRuntime() > 1000);
		// "SJEngine" at scale 8: eight 40x56 blocks 48 apart from x 87, at y sin(95 deg) * 360 - 44.
		Display display = Wait.display();
		assertEquals(0xffffff, Wait.shown(display, 87, 314));
		assertEquals(0xffffff, Wait.shown(display, 87 + 7 * 48 + 39, 314 + 55));
		assertEquals(0, Wait.shown(display, 87 + 40, 330));
		assertEquals(0, Wait.shown(display, 87, 313));
		Wait.until(() -> Game.getGameRuntime() > 3250 + 102 * 17 + 500);
		// The last frame drawn is the one before fade reached 255: once finished, nothing is drawn.
		int text = Wait.shown(display, 87, 314);
		assertTrue("text at " + text, text > 0 && text < 0x080808);
		assertEquals(0, Wait.shown(display, 87 + 40, 330));
	}
}
