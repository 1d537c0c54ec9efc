package com.ibm.saas.log;

/**
 * Implementers of this interface are responsible for instantiating {@link Logger}s.
 */
public interface LoggerFactory
{
	/**
	 * Implementations need a public no-argument constructor, since LogManager creates them
	 * reflectively.
	 */
	public Logger getLogger(String name);
	public Logger getLogger(Class<?> javaClass);
}
