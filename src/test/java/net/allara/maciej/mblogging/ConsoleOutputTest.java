/*
 * Checks that output CONSOLE prints the plain line format, without ANSI codes, and creates no
 * mblogging.log in the working directory.
 */
package net.allara.maciej.mblogging;

import static net.allara.maciej.mblogging.LoggerRun.NL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConsoleOutputTest {

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		run = new LoggerRun("output=CONSOLE\ntimestamp.format='ts'\n").start();
	}

	@Test
	void printsPlainLinesOnly() {
		run.logger.warning("w");

		assertEquals("[ts][" + ConsoleOutputTest.class.getName() + "][WARNING] ---- w" + NL, run.take());
		// No mblogging.log may appear, which shows the file output is off when the output is
		// CONSOLE.
		assertFalse(Files.exists(run.dir.resolve("mblogging.log")));
	}

}
