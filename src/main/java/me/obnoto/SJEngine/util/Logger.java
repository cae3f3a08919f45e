/*
 * Prints messages to standard output with a bracketed tag per level. The one-argument form uses a
 * static default level that setLoggerReason changes for every caller.
 */
package me.obnoto.SJEngine.util;

public class Logger {

	public static final int LOG = 0, WARN = 1, ERROR = 2, INFO = 3;

	public static int loggerReason = LOG;

	public static void log(Object data) {
		log(loggerReason, data);
	}

	public static void log(int logReason, Object message) {
		// Levels outside 0 to 3 print nothing.
		if (logReason == LOG)
			System.out.println("[Log]: " + message);

		if (logReason == WARN)
			System.out.println("[Warning]: " + message);

		if (logReason == ERROR)
			System.out.println("[Error]: " + message);

		if (logReason == INFO)
			System.out.println("[Info]: " + message);
	}

	public static void setLoggerReason(int reason) {
		loggerReason = reason;
	}
}
