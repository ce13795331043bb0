package net.allara.maciej.mblogging.config;

import java.util.Arrays;
import java.util.List;

public class LogLevel {

	/**
	 * Values accepted for the level property; DEFAULT_LEVEL in LogsConfig is one of them.
	 */
	public static final List<String> AVAILABLE_LEVELS = Arrays.asList("DEBUG", "INFO", "WARNING", "ERROR");

}
