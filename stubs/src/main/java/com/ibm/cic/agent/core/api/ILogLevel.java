/*
 * Stand-in for the installer's log levels (outside code that cannot be had). The values are those
 * of org.eclipse.core.runtime.IStatus.INFO and ERROR.
 */
package com.ibm.cic.agent.core.api;

public interface ILogLevel {

	int INFO = 1;

	int ERROR = 4;
}
