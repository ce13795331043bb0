/*
 * Checks that enabled=FALSE silences every call form, including exceptions and arguments. The
 * console stays empty and no log file is created.
 */
package net.allara.maciej.mblogging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisabledTest {

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		// Level DEBUG and CONSOLE_AND_FILE would show every call if logging were on, so only the
		// enabled flag explains the silence.
		run = new LoggerRun("enabled=FALSE\nlevel=DEBUG\noutput=CONSOLE_AND_FILE\n").start();
	}

	@Test
	void logsNothing() {
		Exception ex = new IllegalStateException("boom");
		run.logger.info("i");
		run.logger.warning("w {}", 1);
		run.logger.debug("d");
		run.logger.error(ex);
		run.logger.error("e {}", ex, 1);

		assertEquals("", run.take());
		assertFalse(Files.exists(run.dir.resolve("mblogging.log")));
	}

}
