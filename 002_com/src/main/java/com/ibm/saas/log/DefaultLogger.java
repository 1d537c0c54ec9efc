package com.ibm.saas.log;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

import java.util.Locale;

/**
 * Logger used when no logging factory is configured: writes to standard error (with
 * saas.log.debugToStdout=true: from DEBUG on, to standard output).
 */
class DefaultLogger extends SimpleLogger implements Logger
{
	private static final long serialVersionUID = 1L;

	DefaultLogger(String name)
	{
		// With ALSO_LOG_TO_STDOUT, every level goes to standard output and the threshold drops to
		// DEBUG. Otherwise INFO and above go to standard error. Lines show the short logger name
		// and a millisecond timestamp, but not the context map.
		super(name, LogProperties.ALSO_LOG_TO_STDOUT ? Level.DEBUG : Level.INFO, false, true, true, false,
			  "yyyy-MM-dd HH:mm:ss.SSS", null, PropertiesUtil.getProperties(),
			  LogProperties.ALSO_LOG_TO_STDOUT ? System.out : System.err);
	}

	@Override
	public void logMessage(Level level, Localized message)
	{
		// The level is checked before translating, so a disabled level costs no message lookup.
		if (isEnabled(level))
		{
			log(level, message.translate());
		}
	}

	@Override
	public void logMessage(Level level, Localized message, Object... params)
	{
		if (isEnabled(level))
		{
			// Parameters are formatted for the JVM's default locale.
			log(level, message.translate(Locale.getDefault(), params));
		}
	}

	@Override
	public void logMessageException(Level level, Localized message, Throwable throwable)
	{
		if (isEnabled(level))
		{
			log(level, message.translate(), throwable);
		}
	}

	@Override
	public void logMessageException(Level level, Localized message, Throwable throwable, Object... params)
	{
		if (isEnabled(level))
		{
			log(level, message.translate(Locale.getDefault(), params), throwable);
		}
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10)
	{
		// The Logger interface declares fixed-arity entry overloads. Each one packs its arguments,
		// in order, into the varargs entry of the log4j logger.
		super.entry(new Object[] {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9)
	{
		super.entry(new Object[] {p1, p2, p3, p4, p5, p6, p7, p8, p9});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8)
	{
		super.entry(new Object[] {p1, p2, p3, p4, p5, p6, p7, p8});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7)
	{
		super.entry(new Object[] {p1, p2, p3, p4, p5, p6, p7});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6)
	{
		super.entry(new Object[] {p1, p2, p3, p4, p5, p6});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4, Object p5)
	{
		super.entry(new Object[] {p1, p2, p3, p4, p5});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3, Object p4)
	{
		super.entry(new Object[] {p1, p2, p3, p4});
	}

	@Override
	public void entry(Object p1, Object p2, Object p3)
	{
		super.entry(new Object[] {p1, p2, p3});
	}

	@Override
	public void entry(Object p1, Object p2)
	{
		super.entry(new Object[] {p1, p2});
	}

	@Override
	public void entry(Object p1)
	{
		super.entry(new Object[] {p1});
	}
}
