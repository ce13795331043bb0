package net.allara.maciej.mblogging.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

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

	@Test
	void sharedDateFormatAcrossThreads() throws Exception {
		// The logger hands one formatter to every thread; each line must keep its own timestamp.
		SimpleDateFormat shared = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ExecutorService pool = Executors.newFixedThreadPool(8);
		Future<?>[] runs = new Future<?>[8];
		for (int t = 0; t < runs.length; t++) {
			Date timestamp = new Date(1_000_000_000_000L + t * 400L * 86_400_000L);
			String expected = "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp) + "]";
			runs[t] = pool.submit(() -> {
				for (int i = 0; i < 5000; i++)
					assertTrue(LogFormat.format(timestamp, shared, "C", "INFO", "m").startsWith(expected));
			});
		}
		for (Future<?> run : runs)
			run.get();
		pool.shutdown();
	}

}
