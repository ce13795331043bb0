/*
 * Builds log lines of the form [timestamp] [caller] [level] ---- message. The plain versions end
 * in the platform line separator, and the colorful versions are wrapped in ANSI colour codes and
 * end in the DEFAULT reset code. The overloads that take objects split the message on the splitter
 * regex and merge the pieces with the objects through alternateOrReplace, which falls back to
 * alternateLists. Every timestamp goes through formatTimestamp.
 */
package net.allara.maciej.mblogging.utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import net.allara.maciej.mblogging.config.LogsConfig;

public class LogFormat {

	/**
	 * Pairs piece i with object i; extra objects are each appended after a space, and extra pieces
	 * are appended as they are. For example, [a, b] with [1, 2, 3] gives a1b2 3.
	 */
	private static String alternateLists(List<Object> firstList, List<Object> secondList) {
		StringBuilder sb = new StringBuilder();

		if (secondList.size() > firstList.size()) {
			for (int i = 0; i < secondList.size(); i++) {
				if (i < firstList.size())
					sb.append(firstList.get(i)).append(secondList.get(i));
				else
					sb.append(" ").append(secondList.get(i));
			}
		} else {
			for (int i = 0; i < firstList.size(); i++) {
				if (i < secondList.size())
					sb.append(firstList.get(i)).append(secondList.get(i));
				else
					sb.append(firstList.get(i));
			}
		}

		return sb.toString();
	}

	/**
	 * SimpleDateFormat is not thread-safe and the logger shares one between threads, so each use
	 * holds its lock.
	 */
	private static String formatTimestamp(SimpleDateFormat dateFormat, Date timestamp) {
		synchronized (dateFormat) {
			return dateFormat.format(timestamp);
		}
	}

	/**
	 * With exactly one object, every splitter match in data takes that object's text, or the text
	 * is appended after a space when firstList has a single piece; otherwise the lists are
	 * interleaved. An empty objects list therefore just drops each splitter, so a{}b becomes ab.
	 */
	public static String alternateOrReplace(List<Object> firstList, List<Object> secondList, String data,
			String splitter) {
		StringBuilder sb = new StringBuilder();

		if (secondList.size() == 1) {
			if (firstList.size() > 1) {
				// quoteReplacement keeps $ and backslashes in the value literal, and a null object
				// prints as null.
				data = data.replaceAll(splitter, Matcher.quoteReplacement(secondList.get(0) != null ? secondList.get(0).toString() : "null"));

				sb.append(data);
			} else {
				sb.append(data).append(" ").append(secondList.get(0));
			}
		} else {
			sb.append(alternateLists(firstList, secondList));
		}

		return sb.toString();
	}

	public static String colorfulFormat(String ansiColor, String lvlColor, Date timestamp, SimpleDateFormat dateFormat,
			String caller, String level, String message) {
		// Only the level takes lvlColor, then ansiColor resumes; unlike format, no line separator
		// is added.
		return ansiColor + "[" + formatTimestamp(dateFormat, timestamp) + "] [" + caller + "] [" + lvlColor + level + ansiColor
				+ "] ---- " + message + LogsConfig.AnsiColor.DEFAULT.getColor();
	}

	public static String colorfulFormat(String ansiColor, String lvlColor, Date timestamp, SimpleDateFormat dateFormat,
			String caller, String level, String splitter, String message, Object[] objects) {
		StringBuilder sb = new StringBuilder();
		// Limit -1 keeps trailing empty pieces, so a{}b{} splits into a, b and an empty piece, and
		// pairs with two objects as a1b2.
		List<Object> splitMessage = Arrays.asList(message.split(splitter, -1));
		// A null objects array becomes the single object null and so takes the one-object path.
		List<Object> objectsList = objects != null ? Arrays.asList(objects) : Collections.singletonList("null");

		sb.append(ansiColor).append("[").append(formatTimestamp(dateFormat, timestamp)).append("]").append(" ");
		sb.append("[").append(caller).append("]").append(" ");
		sb.append("[").append(lvlColor).append(level).append(ansiColor).append("]").append(" ");
		sb.append("----").append(" ");
		sb.append(alternateOrReplace(splitMessage, objectsList, message, splitter));
		sb.append(LogsConfig.AnsiColor.DEFAULT.getColor());

		return sb.toString();
	}

	public static String format(Date timestamp, SimpleDateFormat dateFormat, String caller, String level,
			String message) {
		return "[" + formatTimestamp(dateFormat, timestamp) + "][" + caller + "][" + level + "] ---- " + message
				+ System.lineSeparator();
	}

	public static String format(Date timestamp, SimpleDateFormat dateFormat, String caller, String level,
			String splitter, String message, Object[] objects) {
		StringBuilder sb = new StringBuilder();
		List<Object> splitMessage = Arrays.asList(message.split(splitter, -1));
		List<Object> objectsList = objects != null ? Arrays.asList(objects) : Collections.singletonList("null");

		sb.append("[").append(formatTimestamp(dateFormat, timestamp)).append("]").append(" ");
		sb.append("[").append(caller).append("]").append(" ");
		sb.append("[").append(level).append("]").append(" ");
		sb.append("----").append(" ");
		sb.append(alternateOrReplace(splitMessage, objectsList, message, splitter));
		sb.append(System.lineSeparator());

		return sb.toString();
	}

}
