/*
 * Stand-in for an installer profile (outside code that cannot be had): an installation location
 * and the offerings installed in it.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

public interface IProfile {

	IOffering[] getInstalledOfferings();
}
