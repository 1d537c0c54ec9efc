/*
 * Stand-in for an installer job (outside code that cannot be had): the offering it works on and
 * whether it installs or updates it.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

public interface IAgentJob {

	IOffering getOffering();

	boolean isInstall();

	boolean isUpdate();
}
