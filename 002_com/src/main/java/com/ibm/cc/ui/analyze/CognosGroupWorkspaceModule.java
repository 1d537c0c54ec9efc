/*
 * Workspace module fixed to the group workspace type.
 */
package com.ibm.cc.ui.analyze;

public class CognosGroupWorkspaceModule extends CognosWorkspaceModule {
  
	public CognosGroupWorkspaceModule() {
		super(WorkspaceType.GROUP);
	}
	
}
