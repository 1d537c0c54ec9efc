/*
 * Adapts the log4j SimpleLogger to the saas Logger interface so that 10x loggers print straight to
 * a console stream. The constructor fixes the output format and picks the level once, from system
 * properties. The logMessage methods translate Localized messages only after the level check. The
 * entry overloads pack their fixed arguments into the array form the superclass traces.
 */
package com.ibm.tenx.core.log;

import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

import com.ibm.saas.log.Localized;
import com.ibm.saas.log.LogProperties;
import com.ibm.saas.log.Logger;

/**
 * A logger writing to standard error (with -Dsaas.log.debugToStdout=true to standard output).
 * The level is -D10x.logLevel (a log4j level name; default INFO, DEBUG with saas.log.debugToStdout).
 */
class TenxLogger extends SimpleLogger implements Logger
{
    private static final long serialVersionUID = 1L;

    /** The system property giving the level of the 10x loggers. */
    public static final String LOG_LEVEL = "10x.logLevel";

    TenxLogger(String name)
    {
        // Flags: no full logger name, short name shown, timestamp shown, no context map. The
        // stream is chosen when each logger is built, so later changes to the debug-to-stdout
        // setting do not move existing loggers. System here is java.lang.System, since the 10x
        // core System class is not imported into this package.
        super(name, getDefaultLevel(), false, true, true, false, "yyyy-MM-dd HH:mm:ss.SSS", null,
            PropertiesUtil.getProperties(), LogProperties.ALSO_LOG_TO_STDOUT ? System.out : System.err);
    }

    private static Level getDefaultLevel()
    {
        Level fallback = LogProperties.ALSO_LOG_TO_STDOUT ? Level.DEBUG : Level.INFO;
        // An unset or unknown level name yields the fallback: for example, -D10x.logLevel=verbose
        // gives INFO, or DEBUG when console debugging is on.
        return Level.toLevel(System.getProperty(LOG_LEVEL), fallback);
    }

    public void logMessage(Level level, Localized message)
    {
        // Checking the level first means a disabled message is never translated.
        if (isEnabled(level))
        {
            log(level, message.translate());
        }
    }

    public void logMessage(Level level, Localized message, Object... params)
    {
        if (isEnabled(level))
        {
            // Parameters are filled into the text as translated for the JVM default locale.
            log(level, message.translate(Locale.getDefault(), params));
        }
    }

    public void logMessageException(Level level, Localized message, Throwable throwable)
    {
        if (isEnabled(level))
        {
            log(level, message.translate(), throwable);
        }
    }

    public void logMessageException(Level level, Localized message, Throwable throwable, Object... params)
    {
        if (isEnabled(level))
        {
            log(level, message.translate(Locale.getDefault(), params), throwable);
        }
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10)
    {
        // The arguments, nulls included, are passed as one array, so the superclass logs them as a
        // single entry trace.
        super.entry(new Object[] { p1, p2, p3, p4, p5, p6, p7, p8, p9, p10 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9)
    {
        super.entry(new Object[] { p1, p2, p3, p4, p5, p6, p7, p8, p9 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8)
    {
        super.entry(new Object[] { p1, p2, p3, p4, p5, p6, p7, p8 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7)
    {
        super.entry(new Object[] { p1, p2, p3, p4, p5, p6, p7 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6)
    {
        super.entry(new Object[] { p1, p2, p3, p4, p5, p6 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4, Object p5)
    {
        super.entry(new Object[] { p1, p2, p3, p4, p5 });
    }

    public void entry(Object p1, Object p2, Object p3, Object p4)
    {
        super.entry(new Object[] { p1, p2, p3, p4 });
    }

    public void entry(Object p1, Object p2, Object p3)
    {
        super.entry(new Object[] { p1, p2, p3 });
    }

    public void entry(Object p1, Object p2)
    {
        super.entry(new Object[] { p1, p2 });
    }

    public void entry(Object p1)
    {
        super.entry(new Object[] { p1 });
    }
}
