/*
 * Workspace module fixed to the personal workspace type.
 */
package com.ibm.cc.ui.analyze;

public class CognosPersonalWorkspaceModule extends CognosWorkspaceModule {
  
	public CognosPersonalWorkspaceModule() {
    super(WorkspaceType.PERSONAL);
	}
	
}
