package me.obnoto.SJEngine;

import static org.junit.Assert.fail;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

/**
 * Test helpers: waiting on the display thread, and what the window shows on screen.
 */
public class Wait {

	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			LockSupport.parkNanos(10000000);
		}
	}

	public static Display display() {
		return (Display) ((JFrame) Frame.getFrames()[0]).getContentPane().getComponent(0);
	}

	/**
	 * The RGB colour that the screen shows at (x, y) of the canvas.
	 */
	public static int shown(Component canvas, int x, int y) {
		try {
			Point at = canvas.getLocationOnScreen();
			return new Robot().getPixelColor(at.x + x, at.y + y).getRGB() & 0xffffff;
		} catch (AWTException e) {
			throw new AssertionError(e);
		}
	}
}
