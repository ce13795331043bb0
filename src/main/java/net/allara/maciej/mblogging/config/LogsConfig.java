package net.allara.maciej.mblogging.config;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * Configuration values for Logs.
 */
public class LogsConfig
{	
	/*
	 *  Static fields
	 */
	
	// default level value
	public static final String DEFAULT_LEVEL = "INFO";
	
	// default output type from LogsOutput.java
	public static final String DEFAULT_OUTPUT = "COLORFUL_CONSOLE";
	
	// symbol
	public static final String SYMBOL = "\\{\\}";
	
	// default enabled option
	public static final boolean DEFAULT_ENABLED = true;
	
	// default file mode option
	public static final String DEFAULT_FILE_MODE = "NEW";
	
	// default file name for logs
	public static final String DEFAULT_FILE_NAME = "mblogging.log";
	
	// default save log file path
	public static final String DEFAULT_PATH = System.getProperty("user.dir");
	
	// properties configuration file name
	public static final String CONFIGURATION_FILE_NAME = "mblogging.properties";
	
	// default properties configuration file path
	public static final String CONFIGURATION_PATH = System.getProperty("user.dir") + File.separator + CONFIGURATION_FILE_NAME;
	
	// default SimpleDateFormat
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy (HH:mm:ss)");
	
	/*
	 *  Enum
	 */
	
	/**
	 * Predefined values AnsiColor enum.
	 */
	public enum AnsiColor
	{
		/**
		 * ANSI escape sequences: ESC[0m resets to the terminal's default colours, and 31, 32 and
		 * 33 select red, green and yellow text. A console without ANSI support shows them as raw
		 * characters.
		 */
		DEFAULT ("\u001B[0m"),
		RED ("\u001B[31m"),
		GREEN ("\u001B[32m"),
		YELLOW ("\u001B[33m");
		
		// fields
		private String color;
		
		/**
		 * Color value constructor.
		 * @param color output color
		 */
		AnsiColor(String color)
		{
			this.color = color;
		}
		
		/**
		 * Get output color.
		 * @return output color
		 */
		public String getColor()
		{
			return color;
		}
	}
}
