/*
 * Builds a new Role for the CreateRoleSupport create flow. A blank instance comes from the Role
 * definition, and every supplied value is copied onto it through its setter with no checks or
 * conversions. The commit flag is not passed to this hook, and the role is returned without being
 * committed here.
 */
package com.ibm.cc.svc.role.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.role.impl.generated.CreateRoleSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class CreateRoleServiceImpl extends CreateRoleSupport {

	/**
	 * The collections arrive here as Sets, while the public interface accepts any Collection.
	 */
	@Override
	protected Role create(String name, String description, String actions,
			String alerts, String scheduledReportGroup, String calendars,
			String autoRefresh, String consoleTimeout, String dvgs,
			Set<DataVisibilityGroup> dataVisibilityGroups, String emailLists,
			String functionalAuth, String initparms, String mobileDevice,
			String netmap, String processes, String reports, String roles,
			String rules, String slcs, String secureplus,
			Set<ServerGroup> serverGroups, String servers,
			String systemSettings, String templates, String userproxy,
			String userManagement, String webAccess,
			Boolean workspaceAdminister, Boolean workspaceGroup,
			Boolean workspaceIndividual) throws BaseException {
		Role role = (Role) Role.DEFINITION.newInstance();
		// The name is set only on creation; the update hook has no name argument.
		role.setName(name);
		role.setDescription(description);

		role.setActions(actions);
		role.setAlerts(alerts);
		role.setScheduledReportGroup(scheduledReportGroup);
		role.setCalendars(calendars);
		role.setAutoRefresh(autoRefresh);
		role.setConsoleTimeout(consoleTimeout);
		role.setDvgs(dvgs);
		// The group sets are handed to their setters exactly as received, including when null.
		role.setDataVisibilityGroups(dataVisibilityGroups);
		role.setEmailLists(emailLists);
		role.setFunctionalAuth(functionalAuth);
		role.setInitparms(initparms);
		role.setMobileDevice(mobileDevice);
		role.setNetmap(netmap);
		role.setProcesses(processes);
		role.setReports(reports);
		role.setRoles(roles);
		role.setRules(rules);
		role.setSlcs(slcs);
		role.setSecureplus(secureplus);
		role.setServerGroups(serverGroups);
		role.setServers(servers);
		role.setSystemSettings(systemSettings);
		role.setTemplates(templates);
		role.setUserproxy(userproxy);
		role.setUserManagement(userManagement);
		role.setWebAccess(webAccess);
		role.setWorkspaceAdminister(workspaceAdminister);
		role.setWorkspaceGroup(workspaceGroup);
		role.setWorkspaceIndividual(workspaceIndividual);

		// The new role is returned to the caller.
		return role;
	}
}
