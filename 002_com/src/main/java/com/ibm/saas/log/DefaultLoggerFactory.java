/*
 * Creates one DefaultLogger per name on first request and caches it, so later lookups return the
 * same instance.
 */
package com.ibm.saas.log;

import java.util.HashMap;
import java.util.Map;

class DefaultLoggerFactory implements LoggerFactory
{
	private Map<String, Logger> _loggersByName = new HashMap<String, Logger>();

	@Override
	public synchronized Logger getLogger(String name)
	{
		Logger logger = _loggersByName.get(name);
		if (logger == null)
		{
			logger = new DefaultLogger(name);
			_loggersByName.put(name, logger);
		}
		return logger;
	}

	@Override
	public Logger getLogger(Class<?> javaClass)
	{
		// Lookups by class share the name cache through the fully qualified class name.
		return getLogger(javaClass.getName());
	}
}
