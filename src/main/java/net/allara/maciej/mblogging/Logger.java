package net.allara.maciej.mblogging;

import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import net.allara.maciej.mblogging.config.ConfigHandler;
import net.allara.maciej.mblogging.config.LogLevel;
import net.allara.maciej.mblogging.config.LogsConfig;
import net.allara.maciej.mblogging.config.LogsConfig.AnsiColor;
import net.allara.maciej.mblogging.config.LogsFileMode;
import net.allara.maciej.mblogging.config.LogsOutput;
import net.allara.maciej.mblogging.utils.FileHandler;
import net.allara.maciej.mblogging.utils.LogFormat;
import net.allara.maciej.mblogging.utils.StackTrace;

/**
 * Logger class responsible for creating single logger instance.
 */
public class Logger
{
	/*
	 *  Fields
	 */
	
	// volatile field single instance
	private static volatile Logger singleInstance;
	
	// logs level
	private String level = LogsConfig.DEFAULT_LEVEL;
		
	// logs output
	private String output = LogsConfig.DEFAULT_OUTPUT;
	
	// logger alive flag
	private boolean enabled = LogsConfig.DEFAULT_ENABLED;
	
	// timestamp format
	private SimpleDateFormat dateFormat = LogsConfig.DEFAULT_DATE_FORMAT;
	
	// file mode
	private String fileMode = LogsConfig.DEFAULT_FILE_MODE;
	
	// logs file save path and name
	private String savePath = LogsConfig.DEFAULT_PATH;
	/**
	 * Holds the full name with extension; setLogsFileName adds ".log" to the configured value.
	 */
	private String fileName = LogsConfig.DEFAULT_FILE_NAME;
	
	// console
	private PrintWriter console = new PrintWriter(System.out);
	
	/*
	 *  Constructors
	 */
	
	/**
	 * Default constructor, reads logger properties or falls back to default values.
	 */
	private Logger()
	{
		// get and read logger properties
		Properties config = ConfigHandler.getLoggerProp();
		
		// if properties equals null, generate default properties
		if(config == null)
			ConfigHandler.generateLoggerProp();
		
		// run logger with values from properties
		else
		{
			setEnabled(config.getProperty(ConfigHandler.PROPERTY_ENABLED));
			setLevel(config.getProperty(ConfigHandler.PROPERTY_LEVEL));
			setOutput(config.getProperty(ConfigHandler.PROPERTY_OUTPUT));
			setTimestampFormat(config.getProperty(ConfigHandler.PROPERTY_TIMESTAMP));
			setFileMode(config.getProperty(ConfigHandler.PROPERTY_FILE_MODE));
			setSaveDir(config.getProperty(ConfigHandler.PROPERTY_DIR));
			// Save path and file name must both be set before the file mode check below, which
			// deletes the file they name. With no properties file the defaults are kept and the
			// mode is "NEW", so the default log file is deleted.
			setLogsFileName(config.getProperty(ConfigHandler.PROPERTY_FILENAME));
		}
		
		// If the NEW file mode is active, delete the old log file
		if(fileMode.equals(LogsFileMode.NEW))
			FileHandler.deleteFile(getFilePath());
	}
	
	/*
	 *  Static methods
	 */
	
	/**
	 * Get single logger instance.
	 * @return single logger instance
	 */
	public static Logger getLogger()
	{
		// Unlocked fast path: once the instance exists, no call takes the lock.
		if (singleInstance == null)
		{ 
			synchronized(Logger.class)
			{
				// Checked again under the lock because another thread may have created the
				// instance while this one waited.
				if(singleInstance == null)
				{
					// The field is volatile so no other thread can see the reference before this
					// constructor has finished.
					singleInstance = new Logger();
				}
			}
		}
		 
		return singleInstance;
	}
	
	/*
     *  Private methods
     */
	
	/**
	 * Get caller class name.
	 * @return caller class name
	 */
    private String getCallerClassName() 
    { 
        // Index 0 is this method and index 1 is the public logging method that called it, so index
        // 2 is the code that called the logger. This only holds while this method is called
        // straight from debug, error, info or warning; calling it through another helper shifts
        // the frame.
        return new Exception().getStackTrace()[2].getClassName();
    }
    
    /**
     * Get logs file path.
     * @return logs file path
     */
    private String getFilePath()
    {
    	return savePath + File.separator + fileName;
    }
    
    /*
     *  Public methods
     */
	
    /**
     * Debug output.
     * @param message the message to log
     */
    public void debug(String message)
    {
    	// Debug output needs the level to be exactly "DEBUG"; info, warning and error ignore the
    	// level and check only the enabled flag.
    	if(!enabled || !level.equals("DEBUG"))
    		return;
    	
    	// One timestamp is shared by both renderings so console and file show the same time.
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.DEFAULT.getColor(), AnsiColor.GREEN.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "DEBUG", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "DEBUG", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Debug output.
     * @param message the message to log, symbol "{}" match the given value
     * @param objects the values to input
     */
    public void debug(String message, Object... objects)
    {
    	if(!enabled || !level.equals("DEBUG"))
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	// SYMBOL is the regex-escaped form of "{}", the placeholder matched against the given
    	// values.
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.DEFAULT.getColor(), AnsiColor.GREEN.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "DEBUG", LogsConfig.SYMBOL, message, objects);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), 
    			"DEBUG", LogsConfig.SYMBOL, message, objects);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Error output.
     * @param message the message to log
     */
    public void error(String message)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.RED.getColor(), AnsiColor.RED.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "ERROR", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "ERROR", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Error output.
     * @param ex the exception to log
     */
    public void error(Exception ex)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String message = StackTrace.format(ex);
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.RED.getColor(), AnsiColor.RED.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "ERROR", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "ERROR", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Error output.
     * @param message the message to log
     * @param ex the exception to log
     */
    public void error(String message, Exception ex)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	// The stack trace goes on its own line after the message; a null message becomes the text
    	// "null" through string concatenation.
    	message += System.lineSeparator() + StackTrace.format(ex);
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.RED.getColor(), AnsiColor.RED.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "ERROR", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "ERROR", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Error output.
     * @param message the message to log, symbol "{}" match the given value
     * @param objects the values to input
     */
    public void error(String message, Object... objects)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.RED.getColor(), AnsiColor.RED.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "ERROR", LogsConfig.SYMBOL, message, objects);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), 
    			"ERROR", LogsConfig.SYMBOL, message, objects);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Error output.
     * @param message the message to log, symbol "{}" match the given value
     * @param ex the exception to log
     * @param objects the values to input
     */
    public void error(String message, Exception ex, Object... objects)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	message += System.lineSeparator() + StackTrace.format(ex);
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.RED.getColor(), AnsiColor.RED.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "ERROR", LogsConfig.SYMBOL, message, objects);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), 
    			"ERROR", LogsConfig.SYMBOL, message, objects);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Information output.
     * @param message the message to log
     */
    public void info(String message)
    {
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.DEFAULT.getColor(), AnsiColor.DEFAULT.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "INFO", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "INFO", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Information output.
     * @param message the message to log, symbol "{}" match the given value
     * @param objects the values to input
     */
    public void info(String message, Object... objects)
    {
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.DEFAULT.getColor(), AnsiColor.DEFAULT.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "INFO", LogsConfig.SYMBOL, message, objects);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "INFO", 
    			LogsConfig.SYMBOL, message, objects);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Warning output.
     * @param message the message to log
     */
    public void warning(String message)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.YELLOW.getColor(), AnsiColor.YELLOW.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "WARNING", message);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), "WARNING", message);
    	printLog(colorfulLog, standardLog);
    }
    
    /**
     * Warning output.
     * @param message the message to log, symbol "{}" match the given value
     * @param objects the values to input
     */
    public void warning(String message, Object... objects)
    { 
    	if(!enabled)
    		return;
    	
    	Date timestamp = Calendar.getInstance().getTime();
    	String colorfulLog = LogFormat.colorfulFormat(AnsiColor.YELLOW.getColor(), AnsiColor.YELLOW.getColor(), timestamp, 
    			dateFormat, getCallerClassName(), "WARNING", LogsConfig.SYMBOL, message, objects);
    	String standardLog = LogFormat.format(timestamp, dateFormat, getCallerClassName(), 
    			"WARNING", LogsConfig.SYMBOL, message, objects);
    	printLog(colorfulLog, standardLog);
    }
    
    /*
     *  Private methods
     */
    
    /**
     * Print log on screen, match selected option.
     * @param colorfulLog colorful output log
     * @param standardLog standard console log and logs file log
     */
    private void printLog(String colorfulLog, String standardLog)
    {
    	switch (output)
    	{
			case LogsOutput.CONSOLE:
				// standardLog is printed as is, with no line break added, and the same text is
				// appended to the file; the colorful form is printed with println.
				console.print(standardLog);
				console.flush();
				break;
			case LogsOutput.COLORFUL_CONSOLE:
				console.println(colorfulLog);
				console.flush();
				break;
			case LogsOutput.FILE:
				// The path is rebuilt on every write from the current save path and file name.
				FileHandler.appendToFile(getFilePath(), standardLog);
				break;
			case LogsOutput.CONSOLE_AND_FILE:
				FileHandler.appendToFile(getFilePath(), standardLog);	
				console.print(standardLog);
				console.flush();
				break;
			case LogsOutput.COLORFUL_CONSOLE_AND_FILE:
				FileHandler.appendToFile(getFilePath(), standardLog);
				console.println(colorfulLog);
				console.flush();
				break;
			// setOutput only stores names from LogsOutput.AVAILABLE_OUTPUTS, so this is reached
			// only for a listed name not handled above, and then nothing is written.
			default:
				break;
    	}
    }
    
    /*
     *  Setters
     */
    
    private void setEnabled(String signal)
    {
    	// Any value other than "true" in any letter case disables logging, e.g. "yes" gives false.
    	// Only a missing or blank value keeps the default.
    	if(signal == null || signal.trim().isEmpty())
    		enabled = LogsConfig.DEFAULT_ENABLED;
    	else
    		enabled = Boolean.parseBoolean(signal.toLowerCase());
    }
    
    private void setFileMode(String mode)
    {
    	// Matching trims and ignores case, and the stored value is the list entry, so " new " is
    	// stored as "NEW". Unknown modes fall back to the default.
    	if(mode == null || mode.trim().isEmpty() || !LogsFileMode.AVAILABLE_FILE_MODES.contains(mode.trim().toUpperCase()))
    		fileMode = LogsConfig.DEFAULT_FILE_MODE;
    	
    	else
    		fileMode = LogsFileMode.AVAILABLE_FILE_MODES.get(LogsFileMode.AVAILABLE_FILE_MODES.indexOf(mode.trim().toUpperCase()));
    }
    
    private void setLevel(String level)
    {
    	// Same rule as the file mode: " debug " is stored as "DEBUG", which debug() compares
    	// against exactly.
    	if(level == null || level.trim().isEmpty() || !LogLevel.AVAILABLE_LEVELS.contains(level.trim().toUpperCase()))
    		this.level = LogsConfig.DEFAULT_LEVEL;
		
    	else
    		this.level = LogLevel.AVAILABLE_LEVELS.get(LogLevel.AVAILABLE_LEVELS.indexOf(level.trim().toUpperCase()));
    }
    
    private void setLogsFileName(String fileName)
    {
    	// The name is used untrimmed and ".log" is always appended, so the property holds the name
    	// without extension: "app" gives "app.log", while "app.log" gives "app.log.log".
    	if(fileName == null || fileName.trim().isEmpty())
    		this.fileName = LogsConfig.DEFAULT_FILE_NAME;
    	
    	else
    		this.fileName = fileName + ".log";
    }
    
    private void setOutput(String option)
    {
    	if(option == null || option.trim().isEmpty() || !LogsOutput.AVAILABLE_OUTPUTS.contains(option.trim().toUpperCase()))
    		output = LogsConfig.DEFAULT_OUTPUT;
		
    	else
    		output = LogsOutput.AVAILABLE_OUTPUTS.get(LogsOutput.AVAILABLE_OUTPUTS.indexOf(option.trim().toUpperCase()));
    }
    
    private void setSaveDir(String path)
    {
    	if(path == null || path.trim().isEmpty())
    		savePath = LogsConfig.DEFAULT_PATH;
    	
    	else
    	{
    		File file = new File(path);
    		// A path that is not an existing directory falls back to the default; no directory is
    		// created.
    		savePath = file.isDirectory() ? path : LogsConfig.DEFAULT_PATH;
    	}
    }
    
    private void setTimestampFormat(String pattern)
    {
    	if(pattern == null || pattern.trim().isEmpty())
    		dateFormat = LogsConfig.DEFAULT_DATE_FORMAT;
    	
    	else
    	{
    		Date now = Calendar.getInstance().getTime();
	    	try
	    	{
	    		// An invalid pattern throws IllegalArgumentException here, and the trial format
	    		// below tries the pattern once before it is kept. Any failure falls back to the
	    		// default format.
	    		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
	    		sdf.format(now);
	    		dateFormat = sdf;
	    	}
	    	catch(Exception ex)
	    	{
	    		dateFormat = LogsConfig.DEFAULT_DATE_FORMAT;
	    	} 
    	}
    }
}
