package net.allara.maciej.mblogging.config;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogsConfig {

	public static final String DEFAULT_LEVEL = "INFO";

	public static final String DEFAULT_OUTPUT = "COLORFUL_CONSOLE";

	/**
	 * Regex form of the "{}" placeholder, since it is passed to split and replaceAll.
	 */
	public static final String SYMBOL = "\\{\\}";

	public static final boolean DEFAULT_ENABLED = true;

	public static final String DEFAULT_FILE_MODE = "NEW";

	public static final String DEFAULT_FILE_NAME = "mblogging.log";

	public static final String DEFAULT_PATH = System.getProperty("user.dir");

	public static final String CONFIGURATION_FILE_NAME = "mblogging.properties";

	/**
	 * Read once at class load, so later changes to user.dir have no effect.
	 */
	public static final String CONFIGURATION_PATH = System.getProperty("user.dir") + File.separator + CONFIGURATION_FILE_NAME;

	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy (HH:mm:ss)");

	public enum AnsiColor {

		DEFAULT("\u001B[0m"), RED("\u001B[31m"), GREEN("\u001B[32m"), YELLOW("\u001B[33m");

		private String color;

		AnsiColor(String color) {
			this.color = color;
		}

		public String getColor() {
			return color;
		}

	}

}
