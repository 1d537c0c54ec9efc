/*
 * Applies new values to an existing Role. The description, each permission string, both group sets
 * and the three workspace flags are overwritten through their setters, while the name is left as
 * it was. Nothing is saved or committed here, and the commit flag is not passed to this hook.
 */
package com.ibm.cc.svc.role.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.role.impl.generated.UpdateRoleSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class UpdateRoleServiceImpl extends UpdateRoleSupport {

	@Override
	protected void update(Role role, String description, String actions,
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
		// Every field is assigned without a condition, so a null argument is handed to its setter
		// rather than skipped.
		role.setDescription(description);

		role.setActions(actions);
		role.setAlerts(alerts);
		role.setScheduledReportGroup(scheduledReportGroup);
		role.setCalendars(calendars);
		role.setAutoRefresh(autoRefresh);
		role.setConsoleTimeout(consoleTimeout);
		role.setDvgs(dvgs);
		// The incoming sets are passed to their setters as received.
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
		// The workspace flags are boxed Booleans and may be null; they are passed on exactly as
		// given.
		role.setWorkspaceIndividual(workspaceIndividual);
	}
}
