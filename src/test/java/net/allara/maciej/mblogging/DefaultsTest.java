/*
 * Starts the logger with no properties file and reads back the file it generates. It then checks
 * the colourful console output: each level's colour, DEBUG hidden at the default level,
 * placeholder filling and stack traces.
 */
package net.allara.maciej.mblogging;

import static net.allara.maciej.mblogging.LoggerRun.NL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.allara.maciej.mblogging.config.ConfigHandler;

/**
 * No mblogging.properties: the logger writes the defaults and logs in colour to the console.
 */
class DefaultsTest {

	/**
	 * The expected colours are the reset sequence for INFO, yellow for WARNING and red for ERROR.
	 */
	static final String RESET = "\u001B[0m", RED = "\u001B[31m", YELLOW = "\u001B[33m";

	/**
	 * Ends with the level's opening bracket, so each expected line puts the level colour right
	 * after it.
	 */
	static final String CALLER = "[" + DefaultsTest.class.getName() + "] [";

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		run = new LoggerRun(null).start();
	}

	/**
	 * The console text with the default timestamps shown as T.
	 */
	static String take() {
		// The regex mirrors the default pattern dd.MM.yyyy (HH:mm:ss), so lines match whatever the
		// time.
		return run.take().replaceAll("\\d\\d\\.\\d\\d\\.\\d{4} \\(\\d\\d:\\d\\d:\\d\\d\\)", "T");
	}

	@Test
	void writesDefaultProperties() {
		// The generated file is read from the temp directory. logs.dir should equal that directory
		// because start set user.dir before the first getLogger call.
		Properties prop = ConfigHandler.getLoggerProp(run.dir.resolve("mblogging.properties").toString());

		assertEquals("true", prop.getProperty("enabled"));
		assertEquals("INFO", prop.getProperty("level"));
		assertEquals("COLORFUL_CONSOLE", prop.getProperty("output"));
		assertEquals("dd.MM.yyyy (HH:mm:ss)", prop.getProperty("timestamp.format"));
		assertEquals("NEW", prop.getProperty("logs.file.mode"));
		assertEquals(run.dir.toString(), prop.getProperty("logs.dir"));
		// The filename is stored without its .log extension.
		assertEquals("mblogging", prop.getProperty("logs.filename"));
	}

	@Test
	void logsEachLevelInItsColourAndSkipsDebug() {
		// Discards earlier output, so the assertion sees only these four calls.
		take();
		run.logger.info("i");
		run.logger.warning("w");
		run.logger.error("e");
		run.logger.debug("d");

		// No DEBUG line is expected, because the default level INFO filters it out.
		assertEquals(RESET + "[T] " + CALLER + RESET + "INFO" + RESET + "] ---- i" + RESET + NL
				+ YELLOW + "[T] " + CALLER + YELLOW + "WARNING" + YELLOW + "] ---- w" + RESET + NL
				+ RED + "[T] " + CALLER + RED + "ERROR" + RED + "] ---- e" + RESET + NL, take());
	}

	@Test
	void fillsPlaceholders() {
		take();
		run.logger.info("a={} b={}", 1, 2);
		// One value with two placeholders fills both of them.
		run.logger.info("value {}, again {}", 5);
		// With no placeholder, the value follows a space.
		run.logger.info("total", 7);
		// The $ and the backslash must stay literal.
		run.logger.info("cost {}", "$1\\2");

		String[] lines = take().split(NL);
		assertEquals("a=1 b=2", message(lines[0]));
		assertEquals("value 5, again 5", message(lines[1]));
		assertEquals("total 7", message(lines[2]));
		assertEquals("cost $1\\2", message(lines[3]));
	}

	@Test
	void printsMessageAndStackTrace() {
		Exception ex = new IllegalStateException("boom");
		// The expected trace is the exception text, then each stack frame on its own line after a
		// tab.
		String trace = ex + NL + Arrays.stream(ex.getStackTrace()).map(f -> "\t" + f).collect(Collectors.joining(NL));
		take();
		run.logger.error(ex);
		run.logger.error("failed", ex);
		run.logger.error("failed {}", ex, 42);

		String prefix = RED + "[T] " + CALLER + RED + "ERROR" + RED + "] ---- ";
		// An exception alone makes the trace the whole message. With text, the trace starts on a
		// new line. The 42 after the exception still fills the placeholder.
		assertEquals(prefix + trace + RESET + NL + prefix + "failed" + NL + trace + RESET + NL
				+ prefix + "failed 42" + NL + trace + RESET + NL, take());
	}

	private static String message(String line) {
		// Keeps the text between "---- " and the trailing reset. split has already removed the
		// line separator.
		return line.substring(line.indexOf("---- ") + 5, line.length() - RESET.length());
	}

}
