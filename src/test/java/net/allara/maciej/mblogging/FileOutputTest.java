/*
 * Checks that output FILE writes lines to the file named by logs.filename plus .log and prints
 * nothing to the console.
 */
package net.allara.maciej.mblogging;

import static net.allara.maciej.mblogging.LoggerRun.NL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FileOutputTest {

	static LoggerRun run;

	@BeforeAll
	static void start() throws IOException {
		run = new LoggerRun("output=FILE\ntimestamp.format='ts'\nlogs.filename=run\n").start();
	}

	@Test
	void writesPlainLinesToTheFileOnly() throws IOException {
		run.logger.info("i");
		// The call with an argument gives spaced fields, and the call without arguments does not.
		run.logger.error("e {}", 1);

		// Nothing reaches the console.
		assertEquals("", run.take());
		assertEquals("[ts][" + FileOutputTest.class.getName() + "][INFO] ---- i" + NL + "[ts] ["
				+ FileOutputTest.class.getName() + "] [ERROR] ---- e 1" + NL, run.read("run.log"));
	}

}
