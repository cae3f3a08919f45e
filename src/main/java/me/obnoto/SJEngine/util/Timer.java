package me.obnoto.SJEngine.util;

/**
 * Counts milliseconds from its creation or its last reset.
 */
public class Timer {

	private long lastTime = System.currentTimeMillis();

	/**
	 * True once at least ms have passed; with reset, a true answer restarts the count.
	 */
	public boolean hasTimeElapsed(long ms, boolean reset) {
		if (System.currentTimeMillis() - lastTime < ms)
			return false;
		if (reset)
			lastTime = System.currentTimeMillis();
		return true;
	}
}
