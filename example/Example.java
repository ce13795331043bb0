import net.allara.maciej.mblogging.Logger;

/**
 * Example program: gets the logger and logs at each level.
 */
public class Example
{
	public static void main(String[] args)
	{
		Logger logger = Logger.getLogger();
		logger.info("Example started");
		logger.info("{} + {} = {}", 2, 3, 5);
		logger.warning("Disk usage at {}%", 91);
		logger.debug("Printed only at level DEBUG");
		try
		{
			Integer.parseInt("abc");
		}
		catch(NumberFormatException ex)
		{
			logger.error("Could not parse {}", ex, "abc");
		}
	}
}
