/*
 * Stand-in for the installer's log (outside code that cannot be had): a named logger that writes
 * each message, with its level and the logger's name, to standard error.
 */
package com.ibm.cic.agent.core.api;

public class IMLogger implements ILogger {

	private final String name;

	private IMLogger(String name) {
		this.name = name;
	}

	public static ILogger getLogger(String name) {
		return new IMLogger(name);
	}

	@Override
	public void log(int level, String message) {
		String levelName = level == ILogLevel.ERROR ? "ERROR" : level == ILogLevel.INFO ? "INFO" : String.valueOf(level);
		System.err.println("[" + levelName + "] " + name + ": " + message);
	}
}
