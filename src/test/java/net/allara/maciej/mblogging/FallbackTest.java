/*
 * Starts the logger with a refused value for every key. It then checks the default behaviour: a
 * colourful console line, the default timestamp, level INFO, and NEW file mode removing an old
 * log.
 */
package net.allara.maciej.mblogging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Values the setters refuse give each key's default.
 */
class FallbackTest {

	static LoggerRun run;

	static boolean oldLogKept;

	@BeforeAll
	static void start() throws IOException {
		// DIR/missing is never created and the filename is blank, so the default directory and
		// mblogging name are expected.
		run = new LoggerRun("enabled=\nlevel=verbose\noutput=printer\ntimestamp.format=qqq\n"
				+ "logs.file.mode=sometimes\nlogs.dir=DIR/missing\nlogs.filename= \n");
		// An old log sits at the default path, where NEW mode is expected to delete it during
		// start.
		Files.writeString(run.dir.resolve("mblogging.log"), "old line");
		run.start();
		// Recorded right after start and before any logging.
		oldLogKept = Files.exists(run.dir.resolve("mblogging.log"));
	}

	@Test
	void refusedValuesGiveDefaults() {
		run.take();
		run.logger.debug("d");
		run.logger.info("i");

		String out = run.take();
		// The reset colour, the default timestamp shape and the missing debug line show that
		// output, format and level all fell back.
		assertTrue(out.matches("\u001B\\[0m\\[\\d\\d\\.\\d\\d\\.\\d{4} \\(\\d\\d:\\d\\d:\\d\\d\\)\\] .* ---- i\u001B\\[0m\\R"), out);
	}

	@Test
	void newModeDeletesTheOldLog() {
		assertFalse(oldLogKept);
	}

}
