/*
 * Stand-in for the connector's interaction spec (outside code that cannot be had): names the
 * server program to run.
 */
package com.ibm.ccw;

import javax.resource.cci.InteractionSpec;

public class CCInteractionSpec implements InteractionSpec {

	private static final long serialVersionUID = 1L;

	private String programName;

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}
}
