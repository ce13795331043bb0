/*
 * Renders an exception as its toString line, then one tab-indented line per stack frame, with no
 * line separator after the last frame.
 */
package net.allara.maciej.mblogging.utils;

public class StackTrace {

	public static String format(Exception ex) {
		StringBuilder sb = new StringBuilder();

		sb.append(ex).append(System.lineSeparator());

		StackTraceElement[] stackTraceArray = ex.getStackTrace();

		for (int i = 0; i < stackTraceArray.length; i++) {
			sb.append("\t");
			sb.append(i != stackTraceArray.length - 1 ? stackTraceArray[i] + System.lineSeparator() : stackTraceArray[i]);
		}

		return sb.toString();
	}

}
