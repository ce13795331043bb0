package net.allara.maciej.mblogging.config;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class ConfigHandler {

	public static final String PROPERTY_ENABLED = "enabled";

	public static final String PROPERTY_LEVEL = "level";

	public static final String PROPERTY_OUTPUT = "output";

	public static final String PROPERTY_TIMESTAMP = "timestamp.format";

	public static final String PROPERTY_FILE_MODE = "logs.file.mode";

	public static final String PROPERTY_DIR = "logs.dir";

	public static final String PROPERTY_FILENAME = "logs.filename";

	/**
	 * Returns null when the file cannot be read, so callers must check before use.
	 */
	public static Properties getLoggerProp(String configPath) {
		Properties loggerProp = new Properties();

		try {
			loggerProp.load(new FileInputStream(configPath));
		} catch (IOException ex) {
			return null;
		}

		return loggerProp;
	}

	public static void generateLoggerProp() {
		Properties loggerProp = new Properties();

		loggerProp.setProperty(PROPERTY_ENABLED, String.valueOf(LogsConfig.DEFAULT_ENABLED));
		loggerProp.setProperty(PROPERTY_LEVEL, LogsConfig.DEFAULT_LEVEL);
		loggerProp.setProperty(PROPERTY_OUTPUT, LogsConfig.DEFAULT_OUTPUT);
		loggerProp.setProperty(PROPERTY_TIMESTAMP, LogsConfig.DEFAULT_DATE_FORMAT.toPattern());
		loggerProp.setProperty(PROPERTY_FILE_MODE, LogsConfig.DEFAULT_FILE_MODE);
		loggerProp.setProperty(PROPERTY_DIR,  LogsConfig.DEFAULT_PATH);
		// Keeps only the text before the first dot, so "mblogging.log" is stored as "mblogging".
		loggerProp.setProperty(PROPERTY_FILENAME, LogsConfig.DEFAULT_FILE_NAME.split("\\.")[0]);

		try {
			// Writes to the working directory; a failed write is only printed, so the caller never
			// learns of it.
			loggerProp.store(new FileWriter(LogsConfig.CONFIGURATION_PATH), null);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
