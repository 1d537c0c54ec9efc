/*
 * Module for roles, built from the Role plural name and the module.Role identifier; its content is
 * a RoleTable with description and delete columns.
 */
package com.ibm.cc.ui.role;

import com.ibm.cc.model.Role;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

public class RoleModule extends ControlCenterModule {
	public static final Identifier ID = new Identifier("module.Role");
	
	public RoleModule() {
		super(Role.DEFINITION.getPlural(), ID);
	}

	@Override
	protected Component createContent() {
		return new RoleTable(true, true);
	}
}
