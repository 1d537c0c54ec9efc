/*
 * Stand-in for the installer's logger (outside code that cannot be had).
 */
package com.ibm.cic.agent.core.api;

public interface ILogger {

	/** Logs the message at the level (ILogLevel.INFO or ILogLevel.ERROR). */
	void log(int level, String message);
}
