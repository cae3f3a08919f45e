/*
 * Runs Game.main with "testDisplay" once for the whole class, then checks the window's title and
 * size, the tick and frame rates, the runtime clock, and the exact start-up log.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

	private static ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static long started;

	@BeforeClass
	public static void runTestDisplay() {
		// stdout must be redirected before Game.main, or the start-up lines would miss the buffer.
		// Autoflush makes each println reach out at once.
		System.setOut(new PrintStream(out, true));
		started = System.currentTimeMillis();
		Game.main(new String[] {"testDisplay"});
	}

	@Test
	public void testDisplayTicksSixtyTimesASecondAndRenders() {
		assertEquals("Test Display", Frame.getFrames()[0].getTitle());
		assertEquals(new Dimension(1080, 720), Wait.display().getSize());
		// tps must settle within 55..65, and fps must be above zero and at most 65.
		Wait.until(() -> Game.tps >= 55 && Game.tps <= 65 && Game.fps > 0 && Game.fps <= 65);
		long runtime = Game.getGameRuntime();
		// Runtime is over a second yet no more than the wall time since just before main, and it
		// keeps growing.
		assertTrue(runtime > 1000 && runtime <= System.currentTimeMillis() - started);
		Wait.until(() -> Game.getGameRuntime() > runtime);
	}

	@Test
	public void startUpLogPrintsVersionThenUpdateLogLines() {
		// The warning is the last expected line, so waiting for it lets the whole buffer be
		// compared exactly, with nothing else printed.
		Wait.until(() -> out.toString().contains("[Warning]"));
		String n = System.lineSeparator();
		assertEquals("[Log]: SJEngine Version: 0.0.2 - Snapshot 3" + n
				+ "[Info]: SJEngine 0.0.2 - Snapshot 3" + n
				+ "[Info]: Screens are drawn in the order they were added, later screens over earlier ones." + n
				+ "[Info]: Game objects are told through whenCollided when their colliders overlap." + n
				+ "[Warning]: The system font is a blank placeholder: every known character draws as a filled block." + n,
				out.toString());
	}
}
