package com.ibm.saas.log;

/**
 * System-wide settings that will be used across all log messages.
 */
public class LogProperties
{
	/**
	 * If true, logs are also printed to standard output
	 */
	public static final boolean ALSO_LOG_TO_STDOUT = System.getProperty("saas.log.debugToStdout", "false").equalsIgnoreCase("true");

	/**
	 * If true, error/fatal stacktraces will be written to stderr.
	 */
	public static final boolean ALSO_PRINT_STACKTRACES_TO_STDERR = System.getProperty("saas.log.stackTracesToStderr", "false").equalsIgnoreCase("true");

	/**
	 * The implementation of auditor to use. This needs to be fully qualified class
	 * name that is accessible from the classpath.
	 */
	public static final Class<? extends Auditor> AUDITOR = getAuditor();

	/**
	 * The log to use for audit events.
	 */
	public static final String DEFAULT_AUDITOR_LOG = System.getProperty("saas.log.auditor.log", "audit");
	/**
	 * If true, field values will be logged.
	 */
	public static final boolean DEFAULT_AUDITOR_LOG_FIELD_VALUES_CREATED = System.getProperty("saas.log.auditor.logFieldValuesCreated", "true").equals("true");
	/**
	 * Each switch is on only for the exact lowercase value "true"; any other value turns it off.
	 */
	public static final boolean DEFAULT_AUDITOR_LOG_FIELD_VALUES_DELETED = System.getProperty("saas.log.auditor.logFieldValuesDeleted", "true").equals("true");
	public static final boolean DEFAULT_AUDITOR_LOG_FIELD_VALUES_MODIFIED = System.getProperty("saas.log.auditor.logFieldValuesModified", "true").equals("true");
	public static final boolean DEFAULT_AUDITOR_LOG_FIELD_VALUES_VIEWED = System.getProperty("saas.log.auditor.logFieldValuesViewed", "true").equals("true");
	/**
	 * If positive, defines the maximum length of the string value that we log; anything beyond is clipped off and an ellipsis added instead.
	 * The default (when this property is not defined or is zero or negative) is to not care how long values are.
	 */
	public static final int DEFAULT_AUDITOR_MAX_FIELD_LENGTH = Integer.parseInt(System.getProperty("saas.log.auditor.maxFieldLength", "-1"));

	/**
	 * The implementation of logger to use. This needs to be fully qualified class
	 * name that is accessible from the classpath.
	 */
	public static Class<? extends LoggerFactory> LOGGER_FACTORY = getLoggerFactory();

	//---------------

	private static Class<? extends Auditor> getAuditor()
	{
		// An unset or blank property selects DefaultAuditor.
		String auditorClassName = System.getProperties().getProperty("saas.log.auditor");
		if (auditorClassName == null || auditorClassName.trim().length() == 0) auditorClassName = DefaultAuditor.class.getName();

		Class<? extends Auditor> auditor = null;
		try
		{
			// Unchecked cast: a class that does not implement Auditor loads here and fails only
			// later, when used.
			auditor = (Class<? extends Auditor>)Class.forName(auditorClassName);
		}
		catch(Throwable t)
		{
			System.err.println("An error occurred trying to load auditor class into memory: " + auditorClassName);
			t.printStackTrace();
		}
		// Any load failure falls back to DefaultAuditor so auditing keeps working.
		if (auditor == null) auditor = DefaultAuditor.class;

		return auditor;
	}

	private static final Class<? extends LoggerFactory> getLoggerFactory()
	{
		// The short property name wins; the longer one is consulted only when the short one is
		// absent.
		String factoryClassName = System.getProperties().getProperty("saas.log.factory");
		if (factoryClassName == null) factoryClassName = System.getProperties().getProperty("com.ibm.saas.log.factory");
		// Unset or blank selects the Log4J factory; if that class is not on the classpath the
		// fallback below applies.
		if (factoryClassName == null || factoryClassName.trim().length() == 0) factoryClassName = "com.ibm.saas.log.log4j.Log4JLoggerFactory";

		Class<? extends LoggerFactory> factory = null;
		try
		{
			factory = (Class<? extends LoggerFactory>)Class.forName(factoryClassName);
		}
		catch (Throwable t)
		{
			System.err.println("An error occurred trying to load logger factory class into memory: " + factoryClassName);
			t.printStackTrace();
		}
		// Any load failure falls back to DefaultLoggerFactory.
		if (factory == null) factory = DefaultLoggerFactory.class;

		return factory;
	}

	private LogProperties()
	{
	}
}
