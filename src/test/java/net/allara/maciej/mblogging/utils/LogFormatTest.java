package net.allara.maciej.mblogging.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import net.allara.maciej.mblogging.config.LogsConfig;

class LogFormatTest {

	private static String message(String message, Object[] objects) {
		String line = LogFormat.format(new Date(), new SimpleDateFormat("'ts'"), "C", "INFO", LogsConfig.SYMBOL, message, objects);
		return line.substring("[ts] [C] [INFO] ---- ".length(), line.length() - System.lineSeparator().length());
	}

	@Test
	void unevenCountsOfPlaceholdersAndValues() {
		// Placeholders left over stay as their segments, values left over follow a space.
		assertEquals("a=1 b=2 c=", message("a={} b={} c={}", new Object[] { 1, 2 }));
		assertEquals("x1 2", message("x", new Object[] { 1, 2 }));
		// A null array is one "null" value; a null value prints as "null".
		assertEquals("v null, null", message("v {}, {}", null));
		assertEquals("v null", message("v {}", new Object[] { null }));
	}

}
