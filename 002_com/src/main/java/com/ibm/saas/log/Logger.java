package com.ibm.saas.log;

/**
 * Our log message instances that don't depend on a particular implementation of the log.
 */
public interface Logger extends org.apache.logging.log4j.Logger
{
	/**
	 * Gives a message at the given level.
	 */
	public void logMessage(org.apache.logging.log4j.Level level, Localized message);
	/**
	 * Gives a message at the given level, along with all the parameters it requires.
	 */
	public void logMessage(org.apache.logging.log4j.Level level, Localized message, Object... params);

	/**
	 * Generates a message for the given error exception (aka throwable) and message (aka key pattern with parameters).
	 */
	public void logMessageException(org.apache.logging.log4j.Level level, Localized message, Throwable throwable);
	/**
	 * Generates a message for the given error exception (aka throwable) and message (aka key pattern with parameters), along with all the parameters it requires.
	 */
	public void logMessageException(org.apache.logging.log4j.Level level, Localized message, Throwable throwable, Object... params);

	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3, Object p4);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2, Object p3);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1, Object p2);
	/**
	 * Same method as defined in {@link org.apache.logging.log4j.Logger}, taking a fixed number of parameters.
	 */
	public void entry(Object p1);
}
