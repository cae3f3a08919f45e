/*
 * Unit checks for Timer, MathUtil, the in-place arithmetic of FVector2 and Vector2, and Logger's
 * level prefixes and filtering.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import me.obnoto.SJEngine.math.FVector2;
import me.obnoto.SJEngine.math.MathUtil;
import me.obnoto.SJEngine.math.Vector2;
import me.obnoto.SJEngine.util.Logger;
import me.obnoto.SJEngine.util.Timer;

public class UtilTest {

	@Test
	public void timerIsTrueOnceTheTimeHasPassedUntilReset() throws Exception {
		Timer timer = new Timer();
		// The first call comes too early. After 60 ms, a call without reset stays true. The next
		// call with reset is true and restarts the count, so the last call is false again.
		assertFalse(timer.hasTimeElapsed(50, true));
		Thread.sleep(60);
		assertTrue(timer.hasTimeElapsed(50, false));
		assertTrue(timer.hasTimeElapsed(50, true));
		assertFalse(timer.hasTimeElapsed(50, true));
	}

	@Test
	public void mathUtilAndVectorsChangeInPlace() {
		assertEquals(5, MathUtil.clamp(9, 0, 5), 0);
		assertEquals(0, MathUtil.clamp(-1, 0, 5), 0);
		// With a minimum of 2 above a maximum of 1, the expected result is the minimum, 2.
		assertEquals(2, MathUtil.clamp(1.5, 2, 1), 0);
		assertEquals(7.5, MathUtil.lerp(5, 10, 0.5), 0);
		assertEquals(0, MathUtil.calculateAngle(0, 0, 0, 1), 1e-9);
		assertEquals(-270, MathUtil.calculateAngle(0, 1, 0, 0), 1e-9);
		// A result of 5 means the arguments read as x1, x2, y1, y2: dx 3 and dy 4 give 5.
		assertEquals(5, MathUtil.calculateDistance(0, 3, 0, 4), 1e-9);
		FVector2 f = new FVector2(2, 3);
		f.multiply(new FVector2(4, 5));
		f.sub(3, 5);
		f.divide(5, 2);
		f.add(new FVector2(1, 1));
		// Traced: (2,3)*(4,5) = (8,15), minus (3,5) = (5,10), divided by (5,2) = (1,5), plus (1,1)
		// = (2,6).
		assertEquals("2.0,6.0", f.x + "," + f.y);
		Vector2 v = new Vector2(1, 2);
		v.add(new Vector2(0.5, -2));
		// (1,2) + (0.5,-2) = (1.5, 0.0).
		assertEquals("1.5,0.0", v.x + "," + v.y);
	}

	@Test
	public void loggerPrefixesEachLevelAndSkipsOthers() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A fresh buffer with autoflush captures exactly the lines logged here.
		System.setOut(new PrintStream(out, true));
		Logger.log(Logger.WARN, "a");
		Logger.log(Logger.INFO, "b");
		// Level 7 prints nothing.
		Logger.log(7, "c");
		Logger.setLoggerReason(Logger.ERROR);
		// After setLoggerReason(ERROR), the level-less log call is printed with the Error prefix.
		Logger.log("d");
		Logger.log(Logger.LOG, "e");
		String n = System.lineSeparator();
		assertEquals("[Warning]: a" + n + "[Info]: b" + n + "[Error]: d" + n + "[Log]: e" + n, out.toString());
	}
}
