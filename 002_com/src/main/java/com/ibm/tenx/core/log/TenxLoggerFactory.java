package com.ibm.tenx.core.log;

import java.util.HashMap;
import java.util.Map;

import com.ibm.saas.log.Logger;
import com.ibm.saas.log.LoggerFactory;

/**
 * The logger factory of the 10x framework (PageServlet selects it through
 * -Dcom.ibm.saas.log.factory unless another one is configured). One {@link TenxLogger} per name.
 */
public class TenxLoggerFactory implements LoggerFactory
{
    private final Map<String, Logger> _loggersByName = new HashMap<String, Logger>();

    public TenxLoggerFactory()
    {
    }

    /**
     * Synchronized so that two threads asking for a new name get the same logger. Loggers are kept
     * for the life of the factory.
     */
    public synchronized Logger getLogger(String name)
    {
        Logger logger = _loggersByName.get(name);
        if (logger == null)
        {
            logger = new TenxLogger(name);
            _loggersByName.put(name, logger);
        }
        return logger;
    }

    public Logger getLogger(Class<?> javaClass)
    {
        // Looks up by the full class name, so it shares the logger looked up by that name.
        return getLogger(javaClass.getName());
    }
}
