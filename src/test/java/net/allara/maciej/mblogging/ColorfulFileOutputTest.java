/*
 * Checks that output COLORFUL_CONSOLE_AND_FILE sends one error call to two places: the captured
 * console gets a red line ending in a reset, and mblogging.log gets a plain line.
 */
package net.allara.maciej.mblogging;

import static net.allara.maciej.mblogging.LoggerRun.NL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ColorfulFileOutputTest {

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		// The quoted pattern 'ts' makes SimpleDateFormat print the literal text ts, so the
		// expected lines do not depend on the clock.
		run = new LoggerRun("output=COLORFUL_CONSOLE_AND_FILE\ntimestamp.format='ts'\n").start();
	}

	@Test
	void printsColourAndWritesPlainLines() throws IOException {
		run.logger.error("e");

		String caller = "[" + ColorfulFileOutputTest.class.getName() + "]";
		// Red marks both the line and the ERROR level. The colourless file line below has no
		// spaces between its bracketed fields.
		assertEquals("\u001B[31m[ts] " + caller + " [\u001B[31mERROR\u001B[31m] ---- e\u001B[0m" + NL, run.take());
		assertEquals("[ts]" + caller + "[ERROR] ---- e" + NL, run.read("mblogging.log"));
	}

}
