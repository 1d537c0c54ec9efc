/*
 * Stand-in for the installer agent (outside code that cannot be had): whether it is running the
 * prerequisite checks, and the profiles it knows.
 */
package com.ibm.cic.agent.core.api;

public interface IAgent {

	boolean isCheckingPrerequisites();

	IProfile[] getAllProfiles();
}
