package com.ibm.saas.log;

/**
 * Gets and manages loggers. Depending on what implementation of {@link LoggerFactory} is currently in-use via {@link LogProperties#LOGGER_FACTORY},
 * you will get an instance of {@link Logger} that delegates to that implementation.
 */
public class LogManager
{
	/**
	 * Stays null if the factory cannot be instantiated; every getLogger call then throws
	 * NullPointerException.
	 */
	private static LoggerFactory loggerFactory;

	static
	{
		try
		{
			// The error is only printed, so class loading of LogManager still succeeds.
			loggerFactory = LogProperties.LOGGER_FACTORY.newInstance();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static Logger getLogger(Class<?> javaClass)
	{
		return loggerFactory.getLogger(javaClass);
	}

	public static Logger getLogger(String name)
	{
		return loggerFactory.getLogger(name);
	}
	public static LoggerFactory getLoggerFactory()
	{
		return loggerFactory;
	}
}
