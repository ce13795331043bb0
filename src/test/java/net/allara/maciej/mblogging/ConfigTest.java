/*
 * Starts the logger on a properties file that changes every key from its default. It then checks
 * that DEBUG lines print and that the plain lines are added after the old content of a log in a
 * subdirectory.
 */
package net.allara.maciej.mblogging;

import static net.allara.maciej.mblogging.LoggerRun.NL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every key set, in mixed case and with spaces, with output CONSOLE_AND_FILE and file mode APPEND.
 */
class ConfigTest {

	static final String CALLER = "[" + ConfigTest.class.getName() + "]";

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		// LoggerRun turns DIR into the temp directory, so the log is expected at
		// run.dir/logs/app.log.
		run = new LoggerRun("enabled=True\nlevel= debug \noutput= console_and_file \ntimestamp.format='ts'\n"
				+ "logs.file.mode= Append\nlogs.dir=DIR/logs\nlogs.filename=app\n");
		// The directory and the old log must exist before start, so that append mode has a line to
		// keep.
		Files.createDirectory(run.dir.resolve("logs"));
		Files.writeString(run.dir.resolve("logs/app.log"), "old line" + NL);
		run.start();
	}

	@Test
	void appliesEachKey() {
		// Drops whatever start printed, so only this test's lines are compared.
		run.take();
		run.logger.debug("d");
		run.logger.warning("w {}", 1);

		// The call without arguments gives [ts][caller], and the call with an argument gives [ts]
		// [caller].
		assertEquals("[ts]" + CALLER + "[DEBUG] ---- d" + NL + "[ts] " + CALLER + " [WARNING] ---- w 1" + NL, run.take());
	}

	@Test
	void appendsThePlainLinesToTheOldLog() throws IOException {
		String before = run.read("logs/app.log");
		run.take();
		run.logger.info("i");

		assertTrue(before.startsWith("old line" + NL));
		// The file must grow by exactly the console text, so the console and file lines are
		// identical.
		assertEquals(before + run.take(), run.read("logs/app.log"));
	}

}
