/*
 * Logging methods here have empty bodies, so calls to them do nothing; DEBUG is fixed at false.
 */
package com.talvovex.util;

public class Logger {

	public static final boolean DEBUG = false;

	public static void logInfo(String str) {
	}

	public static void logWarning(String str) {
	}

	public static void logError(String str) {
	}

	public static void clearLog() {
	}

}
