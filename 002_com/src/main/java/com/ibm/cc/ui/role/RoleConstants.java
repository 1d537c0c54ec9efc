/*
 * Holds the string keys for a role's authorities: one per configurable area, the workspace flags,
 * the authority level strings and a few other keys. It also builds three lists once, when the
 * class is first used. RoleHelper.createGrantedAuths walks AUTH_LIST, reads each key's value from
 * the role, and turns it into a number through the level strings defined here.
 */
package com.ibm.cc.ui.role;

import java.util.ArrayList;
import java.util.List;

public class RoleConstants {
	
	public static final String SLASH	= "/";
	public static final String	LICENSED_ROLE				= "licensedRole";
	
	// Config authority list
	
	public static final String ALERTS					= "alerts";
	public static final String ACTIONS					= "actions";
	public static final String AUTOREFRESH				= "autorefresh";
	public static final String CALENDARS				= "calendars";
	public static final String CONSOLETIMEOUT			= "consoleTimeout";
	public static final String DVGS						= "dvgs";
	public static final String EMAIL_LISTS				= "emailLists";
	public static final String FUNCTIONALAUTHORITIES	= "functionalauth"; // Note truncated name
	public static final String INITPARMS				= "initparms";
	public static final String MOBILEDEVICE				= "mobileDevice";
	public static final String NETMAPS					= "netmap"; // Note truncated name
	public static final String PROCESSES				= "processes";
	public static final String REPORTS					= "reports";
	public static final String ROLES					= "roles";
	public static final String RULES					= "rules";
	public static final String SCHEDULED_REPORTS		= "scheduledReportGroup";
	public static final String SECUREPLUS				= "secureplus";
	public static final String SERVERS					= "servers";
	public static final String SLCS						= "slcs";
	public static final String SYSTEM_SETTINGS			= "systemSettings";
	public static final String TEMPLATES				= "templates";
	public static final String USERPROXIES				= "userproxy"; // Note truncated name
	public static final String USERS					= "users";
	public static final String WEB_ACCESS				= "webAccess";
	
	// WORKSPACES
	public static final String WORKSPACE = "workspace";
	/**
	 * RoleHelper treats any key beginning with "workspace" as a "true"/"false" flag rather than a
	 * level string. When the flag is "true" it looks up the key itself, giving 2 for group, 3 for
	 * individual and 10 for administer; otherwise the value is 0.
	 */
	public static final String WORKSPACE_GROUP = "workspace_group";
	public static final String WORKSPACE_INDIVIDUAL = "workspace_individual";
	public static final String WORKSPACE_ADMINISTER = "workspace_administer";
	
	public static final String ROLE						= "role";
	public static final String	ROLE_ID						= "id";
	
	public static final String	SERVER_GROUPS				= "serverGroups";
	public static final String	SERVER_GROUP				= "serverGroup";
	
	/**
	 * Same string as MOBILEDEVICE, so both constants name the same key.
	 */
	public static final String MOBILE_DEVICE = "mobileDevice";
	
	public static final String	VISIBILITY_GROUPS			= "visibilityGroups";
	public static final String	VISIBILITY_GROUP			= "visibilityGroup";
	
	public static final String DESCRIPTION = "desc";
	
	// Authorities
	public static final String	MANAGE	= "manage";
	/**
	 * Older level strings still found on roles: RoleHelper maps "man" to 0, and both "arview" and
	 * "arman" to 7, the same as "manage".
	 */
	public static String	MAN	= "man";
	public static String	ARVIEW	= "arview";
	public static String	ARMAN	= "arman";
	/**
	 * RoleHelper maps "view" to 1, "none" to 0 and "manage" to 7.
	 */
	public static final String VIEW						= "view";
	public static final String NONE						= "none";
	/**
	 * Package-private level string; RoleHelper maps it to 7.
	 */
	static String USE_SYSTEM_SETTINGS = "usesysset";
	
	public static final String IS_RESTRICTED = "isRestricted";
	public static final String IS_DVG_RESTRICTED = "isDvgRestricted";
	
	/**
	 * Untyped lists of String, filled by the static initialiser below, which runs before outside
	 * code can read them.
	 */
	public static List AUTH_LIST;
	public static List CONFIG_AUTH_LIST;
	public static List CONFIG_AUTH_LIST_TAGS;
	
	static {
		// These are the entities about which we are concerned when checking for 
		// configuration authorization, so let's create a list of them.
		AUTH_LIST = new ArrayList();
		
		// This order is the order in which RoleHelper.createGrantedAuths visits the keys, and only
		// keys listed here end up in its result. The list holds all 24 area keys above plus the
		// three workspace flags, but not the bare WORKSPACE key.
		AUTH_LIST.add(ALERTS);
		AUTH_LIST.add(SERVERS);
		AUTH_LIST.add(PROCESSES);
		AUTH_LIST.add(USERS);
		AUTH_LIST.add(ROLES);
		AUTH_LIST.add(SLCS);
		AUTH_LIST.add(DVGS);
		AUTH_LIST.add(RULES);
		AUTH_LIST.add(ACTIONS);
		AUTH_LIST.add(SYSTEM_SETTINGS);
		AUTH_LIST.add(WEB_ACCESS);
		AUTH_LIST.add(REPORTS);
		AUTH_LIST.add(EMAIL_LISTS);
		AUTH_LIST.add(SCHEDULED_REPORTS);
		AUTH_LIST.add(CALENDARS);
		AUTH_LIST.add(TEMPLATES);
		AUTH_LIST.add(NETMAPS);
		AUTH_LIST.add(INITPARMS);
		AUTH_LIST.add(USERPROXIES);
		AUTH_LIST.add(FUNCTIONALAUTHORITIES);
		AUTH_LIST.add(SECUREPLUS);
		AUTH_LIST.add(MOBILEDEVICE);
		AUTH_LIST.add(AUTOREFRESH);
		AUTH_LIST.add(CONSOLETIMEOUT);
		AUTH_LIST.add(WORKSPACE_GROUP);
		AUTH_LIST.add(WORKSPACE_INDIVIDUAL);
		AUTH_LIST.add(WORKSPACE_ADMINISTER);

		// special configuration authorities
		CONFIG_AUTH_LIST = new ArrayList();
		// Six keys, each also present in AUTH_LIST.
		CONFIG_AUTH_LIST.add(TEMPLATES);
		CONFIG_AUTH_LIST.add(NETMAPS);
		CONFIG_AUTH_LIST.add(INITPARMS);
		CONFIG_AUTH_LIST.add(USERPROXIES);
		CONFIG_AUTH_LIST.add(FUNCTIONALAUTHORITIES);
		CONFIG_AUTH_LIST.add(SECUREPLUS);
		
		// Gets the same six keys, in the same order, as CONFIG_AUTH_LIST.
		CONFIG_AUTH_LIST_TAGS = new ArrayList();
		CONFIG_AUTH_LIST_TAGS.add(TEMPLATES);
		CONFIG_AUTH_LIST_TAGS.add(NETMAPS);
		CONFIG_AUTH_LIST_TAGS.add(INITPARMS);
		CONFIG_AUTH_LIST_TAGS.add(USERPROXIES);
		CONFIG_AUTH_LIST_TAGS.add(FUNCTIONALAUTHORITIES);
		CONFIG_AUTH_LIST_TAGS.add(SECUREPLUS);

	}

}
