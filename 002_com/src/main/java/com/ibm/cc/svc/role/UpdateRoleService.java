/*
 * Service contract for changing an existing Role in place. It takes the same values as role
 * creation except the name, so an update cannot rename a role. A commit flag decides whether the
 * change is committed in the same call.
 */
package com.ibm.cc.svc.role;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * Service API for updating <code>Role</code> objects.
 */
public interface UpdateRoleService extends Serializable {
	/**
	 * Binds the service to the same Role.DEFINITION as the create and read role services.
	 */
	static final ServiceFactory<UpdateRoleService> FACTORY = new ServiceFactory<UpdateRoleService>(
			Role.DEFINITION, UpdateRoleService.class);

	/**
	 * Update the given Role.
	 */
	void update(Role role, String description, String actions, String alerts,
			String scheduledReportGroup, String calendars, String autoRefresh,
			String consoleTimeout, String dvgs,
			Collection<DataVisibilityGroup> dataVisibilityGroups,
			String emailLists, String functionalAuth, String initparms,
			String mobileDevice, String netmap, String processes,
			String reports, String roles, String rules, String slcs,
			String secureplus, Collection<ServerGroup> serverGroups,
			String servers, String systemSettings, String templates,
			String userproxy, String userManagement, String webAccess,
			Boolean workspaceAdminister, Boolean workspaceGroup,
			Boolean workspaceIndividual, boolean commit) throws BaseException;
}
