/*
 * String constants naming the five log output targets; AVAILABLE_OUTPUTS gathers them, in
 * declaration order, into a fixed-size list that add or remove cannot change.
 */
package net.allara.maciej.mblogging.config;

import java.util.Arrays;
import java.util.List;

public class LogsOutput {

	public static final String CONSOLE = "CONSOLE";

	public static final String COLORFUL_CONSOLE = "COLORFUL_CONSOLE";

	public static final String FILE = "FILE";

	public static final String CONSOLE_AND_FILE = "CONSOLE_AND_FILE";

	public static final String COLORFUL_CONSOLE_AND_FILE = "COLORFUL_CONSOLE_AND_FILE";

	public static final List<String> AVAILABLE_OUTPUTS = Arrays.asList(CONSOLE, COLORFUL_CONSOLE, FILE, CONSOLE_AND_FILE,
			COLORFUL_CONSOLE_AND_FILE);

}
