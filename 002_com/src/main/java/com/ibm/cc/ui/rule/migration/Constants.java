/*
 * Holds the shared path pieces, directory names and file extensions used to build rule export zips
 * and their temporary files. The values read from system properties are read once, when the
 * interface is first initialized.
 */
package com.ibm.cc.ui.rule.migration;

public interface Constants {
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	public static final String TMP_DIR = System.getProperty("java.io.tmpdir");

	public static final String SLASH = "/";

	public static final String PARENT_DIR = "../";

	public static final String UNDERLINE = "_";

	public static final String XML_FILE_EXTENSION = ".xml";

	public static final String ZIP_FILE_EXTENSION = ".zip";

	/**
	 * Read from the CONFIG_DIR system property. If that property is unset this is null, and the
	 * concatenation below then yields a path starting with the text "null".
	 */
	public static final String CONF_DIR = System.getProperty("CONFIG_DIR");

	/**
	 * Gives the parent of the config directory. For example, "/opt/cc/config" + "/" + "../" gives
	 * "/opt/cc/config/../".
	 */
	public static final String CC_INSTALL_DIR = CONF_DIR + FILE_SEPARATOR + PARENT_DIR;

	public static final String RULES_DIR = "rules";

	public static final String ACTIONS_DIR = "actions";

	public static final String CALENDARS_DIR = "calendars";

	public static final String RULE_SCHEDULES_DIR = "ruleSchedules";

	public static final String SERVER_GROUP_DIR = "servergroups";

	public static final String DVG_DIR = "dataVisibilityGroups";

	public static final String SERVICE_DIR = "services";

	public static final String SERVER_DIR = "nodes";

	public static final String EMAIL_LISTS_DIR = "emailLists";

	public static final String ZIP_ROOT = "conf";

	public static final String PRIVATE = "private";

	public static final String CAL_DFORMAT_STRING = "yyyy/MM/dd";
}
