/*
 * String constants naming the two log file modes, with AVAILABLE_FILE_MODES listing both in
 * declaration order.
 */
package net.allara.maciej.mblogging.config;

import java.util.Arrays;
import java.util.List;

public class LogsFileMode {

	public static final String APPEND = "APPEND";

	public static final String NEW = "NEW";

	public static final List<String> AVAILABLE_FILE_MODES = Arrays.asList(APPEND, NEW);

}
