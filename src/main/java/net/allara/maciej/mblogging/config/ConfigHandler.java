/*
 * Reads and writes the logger's key/value settings file in the working directory. Loading returns
 * the parsed properties, or null when the file cannot be read. Generation writes every key with
 * its default value, so a later load finds a complete file. The key constants are shared by both
 * sides and by the logger's setters.
 */
package net.allara.maciej.mblogging.config;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Configuration files handler.
 */
public class ConfigHandler
{

	/*
	 *  Static fields
	 */
	
	// enabled property
	public static final String PROPERTY_ENABLED = "enabled";
	
	// level property
	public static final String PROPERTY_LEVEL = "level";
	
	// output property
	public static final String PROPERTY_OUTPUT = "output";
	
	// timestamp format property
	public static final String PROPERTY_TIMESTAMP = "timestamp.format";
	
	// file mode property
	public static final String PROPERTY_FILE_MODE = "logs.file.mode";
	
	// file path property
	public static final String PROPERTY_DIR = "logs.dir";
	
	// file name property
	public static final String PROPERTY_FILENAME = "logs.filename";
	
	/*
	 *  Static methods
	 */
	
	/**
	 * Get logger properties.
	 * @return logger properties
	 */
	public static Properties getLoggerProp()
	{
		// Resolves to the working directory plus "mblogging.properties".
		return getLoggerProp(LogsConfig.CONFIGURATION_PATH);
	}

	public static Properties getLoggerProp(String configPath)
	{
		Properties loggerProp = new Properties();
		try
		{
			loggerProp.load(new FileInputStream(configPath));
			return loggerProp;
		}
		catch (IOException ex)
		{
			// Null tells the caller the file is absent or unreadable; the logger then generates
			// defaults and keeps its field defaults.
			return null;
		}
	}

	/**
	 * Generate default logger properties.
	 */
	public static void generateLoggerProp()
	{
		Properties loggerProp = new Properties();
		loggerProp.setProperty(ConfigHandler.PROPERTY_ENABLED, String.valueOf(LogsConfig.DEFAULT_ENABLED));
		loggerProp.setProperty(ConfigHandler.PROPERTY_LEVEL, LogsConfig.DEFAULT_LEVEL);
		loggerProp.setProperty(ConfigHandler.PROPERTY_OUTPUT, LogsConfig.DEFAULT_OUTPUT);
		// Stores the pattern text "dd.MM.yyyy (HH:mm:ss)" rather than the formatter object.
		loggerProp.setProperty(ConfigHandler.PROPERTY_TIMESTAMP, LogsConfig.DEFAULT_DATE_FORMAT.toPattern());
		loggerProp.setProperty(ConfigHandler.PROPERTY_FILE_MODE, LogsConfig.DEFAULT_FILE_MODE);
		loggerProp.setProperty(ConfigHandler.PROPERTY_DIR, LogsConfig.DEFAULT_PATH);
		// Splitting "mblogging.log" on the dot keeps "mblogging", because loading appends ".log"
		// again.
		loggerProp.setProperty(ConfigHandler.PROPERTY_FILENAME, LogsConfig.DEFAULT_FILE_NAME.split("\\.")[0]);
		try (FileWriter writer = new FileWriter(LogsConfig.CONFIGURATION_PATH))
		{
			loggerProp.store(writer, null);
		}
		catch (IOException ex)
		{
			// A failed write is only printed, so construction continues on defaults.
			ex.printStackTrace();
		}
	}
}
