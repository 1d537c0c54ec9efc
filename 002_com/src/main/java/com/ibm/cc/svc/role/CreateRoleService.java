/*
 * Service contract for creating a Role from a name, a description, one string per permission area,
 * data visibility groups and server groups as collections, three Boolean workspace flags and a
 * commit flag. CreateRoleServiceImpl copies each value onto a new Role.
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
 * Service API for creating <code>Role</code> objects.
 */
public interface CreateRoleService extends Serializable {
	/**
	 * Binds the service to Role.DEFINITION; the read and update role services use the same
	 * definition.
	 */
	static final ServiceFactory<CreateRoleService> FACTORY = new ServiceFactory<CreateRoleService>(
			Role.DEFINITION, CreateRoleService.class);

	/**
	 * Create a new Role.
	 */
	Role create(String name, String description, String actions,
			String alerts, String scheduledReportGroup, String calendars,
			String autoRefresh, String consoleTimeout, String dvgs,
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
