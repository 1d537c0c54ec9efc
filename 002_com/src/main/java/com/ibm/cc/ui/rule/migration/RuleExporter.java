/*
 * Writes selected rules and the entities they refer to into a zip stream, staging each XML file in
 * a temporary directory first. exportRules creates the staging directory and a marker file, then
 * writes each rule. While doing so it gathers referenced entities into name-keyed maps, then
 * writes the action group, schedule, calendar and email list maps into their own zip folders.
 * Because the maps are keyed by name, an entity shared by several rules is written once. The maps
 * are never cleared, so a second call on one instance also writes what the first call gathered.
 */
package com.ibm.cc.ui.rule.migration;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.util.ZipUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.tenx.db.Entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipOutputStream;

public class RuleExporter {

	/**
	 * Each map is keyed by entity name; a later entity with the same name replaces an earlier one.
	 */
	private Map<String, ActionGroup> _exportedActionList = new HashMap<>();
	private Map<String, Schedule> _exportedScheduleList = new HashMap<>();
	private Map<String, Calendar> _exportedCalendarList = new HashMap<>();
	private Map<String, DataVisibilityGroup> _exportedDvgList = new HashMap<>();
	private Map<String, Server> _exportedServerList = new HashMap<>();
	private Map<String, ServerGroup> _exportedServerGroupList = new HashMap<>();
	private Map<String, EmailList> _exportedEmailList = new HashMap<>();
	/**
	 * The staging directory sits under java.io.tmpdir and is named with the current milliseconds.
	 * _export_conf_dir is its conf subfolder.
	 */
	private IFile _export_tmp_dir;
	private IFile _export_conf_dir;

	public void exportRules(List<Entity> exportEntries, ZipOutputStream out) throws FileException {
		createExportTmpDir(out);
		// Non-Rule entries are skipped.
		for (Entity entity : exportEntries) {
			if (entity instanceof Rule) {
				// Each rule is refetched, and its displayed priority is copied into its priority.
				// The exported XML then carries the priority the user sees, which the marker file
				// announces.
				Rule rule = (Rule) (entity.refetch(false));
				rule.setPriority(rule.getDisplayedPriority());//Set the priority as the displayed priority
				exportRule(rule, out);
			}
		}

		// Referenced entities are written only after every rule, because the maps fill while rules
		// are processed.
		exportRuleActions(this._exportedActionList.values(), out);
		exportRuleSchedules(this._exportedScheduleList.values(), out);
		exportCalendars(this._exportedCalendarList.values(), out);
		exportEmailLists(this._exportedEmailList.values(), out);

		// Removes the staging directory once all entries have been added to the zip.
		if (_export_tmp_dir.exists()) {
			_export_tmp_dir.delete();
		}

	}

	private void createExportTmpDir(ZipOutputStream out) throws FileException {
		// For example, "/tmp" + "/" + the millisecond count.
		String export_tmp_dir_name = Constants.TMP_DIR + Constants.FILE_SEPARATOR + System.currentTimeMillis();
		_export_tmp_dir = new LocalFile(export_tmp_dir_name);
		if (_export_tmp_dir.exists()) {
			_export_tmp_dir.delete();
		} else {
			_export_tmp_dir.mkdirs();
		}
		_export_conf_dir = _export_tmp_dir.create(Constants.ZIP_ROOT);
		// The marker entry goes directly under the zip root and states that rule priorities are
		// the displayed ones.
		IFile priorityTag = _export_conf_dir.create("priorityHasBeenSaved" + ".txt");
		addToConfInZip(priorityTag, "This zip has display priorities saved in the rules", out);
	}

	public void exportRule(Rule rule, ZipOutputStream out) throws FileException {
		String ruleName = rule.getName();
		String ruleFileName = ruleName + Constants.XML_FILE_EXTENSION;
		IFile ruleFile = null;

		// A rule with a visibility group is staged under visibilityGroups/<group name>/, and any
		// other rule under rules/. In both cases addToZip is given the rules folder as its zip
		// folder.
		if (rule.getDvg() != null) {
			IFile visibilityGroupsDir = _export_conf_dir.create("visibilityGroups");
			IFile dvgDir = visibilityGroupsDir.create(rule.getDvg().getName());
			ruleFile = dvgDir.create(ruleFileName);
		} else {
			IFile rulesDir = _export_conf_dir.create(Constants.RULES_DIR);
			ruleFile = rulesDir.create(ruleFileName);
		}
		addToZip(ruleFile, rule.toXML().toXML(), Constants.RULES_DIR, out);

		// The main action group is collected for every rule; addToExportedEntityList ignores a
		// null group.
		ActionGroup actionGroup = rule.getActionGroup();
		this.addToExportedEntityList(actionGroup);
		this.addEmailListInActionToEntityList(actionGroup);

		// The resolution and non-resolution action groups, and their email lists, are collected
		// only when linked rules are enabled.
		if (rule.isLinkedRuleEnabled()) {
			ActionGroup resolutionActionGroup = rule.getResolutionActionGroup();
			this.addToExportedEntityList(resolutionActionGroup);
			this.addEmailListInActionToEntityList(resolutionActionGroup);

			ActionGroup nonResolutionActionGroup = rule.getNonResolutionActionGroup();
			this.addToExportedEntityList(nonResolutionActionGroup);
			this.addEmailListInActionToEntityList(nonResolutionActionGroup);
		}

		Set<Schedule> schedules = rule.getSchedules();
		if (schedules != null && schedules.size() > 0) {
			for (Schedule schedule : schedules) {
				this.addToExportedEntityList(schedule);
				// Each schedule's calendar is collected along with it.
				this.addToExportedEntityList(schedule.getCalendar());
			}
		}
		// A null visibility group is ignored by addToExportedEntityList.
		this.addToExportedEntityList(rule.getDvg());
		Set<Server> servers = rule.getServers();
		if (servers != null && servers.size() > 0) {
			for (Server server : servers) {
				this.addToExportedEntityList(server);
			}
		}
		Set<ServerGroup> serverGroups = rule.getServerGroups();
		if (serverGroups != null && serverGroups.size() > 0) {
			for (ServerGroup serverGroup : serverGroups) {
				this.addToExportedEntityList(serverGroup);
			}
		}
	}

	/**
	 * Collects the email lists named as recipients of the group's send-email actions. A null
	 * group, or one with no actions, adds nothing.
	 */
	private void addEmailListInActionToEntityList(ActionGroup actionGroup) {
		if (actionGroup != null && actionGroup.getActionCount() > 0) {
			Set<Action> actions = actionGroup.getActions();
			for (Action action : actions) {
				String actionType = action.getType();
				// Actions are matched by type code, so only those whose type string equals the
				// send-email code are inspected.
				if (actionType.equals(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.getCode())) {
					Set<EmailRecipient> recipients = action.getEmailTemplate().getRecipients();
					if (recipients != null && recipients.size() > 0) {
						for (EmailRecipient recipient : recipients) {
							EmailList emailList = recipient.getEmailList();
							if (emailList != null) {
								this.addToExportedEntityList(emailList);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Files a non-null entity into the map for its type, keyed by its name. Email lists are
	 * followed into their nested lists by recursion. For example, list A holding B and C puts A, B
	 * and C into the email list map.
	 */
	private void addToExportedEntityList(Entity entity) {
		if (entity != null) {
			if (entity instanceof ActionGroup) {
				ActionGroup actionGroup = (ActionGroup) entity;
				this._exportedActionList.put(actionGroup.getName(), actionGroup);
			}
			if (entity instanceof Schedule) {
				Schedule schedule = (Schedule) entity;
				this._exportedScheduleList.put(schedule.getName(), schedule);
			}
			if (entity instanceof Calendar) {
				Calendar calendar = (Calendar) entity;
				this._exportedCalendarList.put(calendar.getName(), calendar);
			}
			if (entity instanceof DataVisibilityGroup) {
				DataVisibilityGroup dvg = (DataVisibilityGroup) entity;
				this._exportedDvgList.put(dvg.getName(), dvg);
			}
			if (entity instanceof Server) {
				Server server = (Server) entity;
				this._exportedServerList.put(server.getName(), server);
			}
			if (entity instanceof ServerGroup) {
				ServerGroup serverGroup = (ServerGroup) entity;
				this._exportedServerGroupList.put(serverGroup.getName(), serverGroup);
			}
			if (entity instanceof EmailList) {
				EmailList emailList = (EmailList) entity;
				this._exportedEmailList.put(emailList.getName(), emailList);
				if (emailList.getEmailListCount() > 0) {
					for (EmailList el : emailList.getEmailLists()) {
						this.addToExportedEntityList(el);
					}
				}

			}
		}
	}

	/**
	 * Writes the XML into the staging file, then adds that file to the zip under
	 * conf/<folderName>. For example, "actions" gives the zip path "conf/actions".
	 */
	private void addToZip(IFile file, String xml, String folderName, ZipOutputStream out) throws FileException {
		String zipPath = Constants.ZIP_ROOT + Constants.SLASH + folderName;
		FileUtil.write(file, xml, true);
		ZipUtil.addToZip(file, zipPath, out);
	}

	/**
	 * Works like addToZip but places the file directly under conf.
	 */
	private void addToConfInZip(IFile file, String content, ZipOutputStream out) throws FileException {
		String zipPath = Constants.ZIP_ROOT;
		FileUtil.write(file, content, true);
		ZipUtil.addToZip(file, zipPath, out);
	}

	/**
	 * Each schedule is staged as ruleSchedules/<name>.xml and added under conf/ruleSchedules.
	 */
	private void exportRuleSchedules(Collection<Schedule> schedules, ZipOutputStream out) throws FileException {
		IFile ruleSchedulesFolder = _export_conf_dir.create(Constants.RULE_SCHEDULES_DIR);
		for (Schedule schedule : schedules) {
			String scheduleName = schedule.getName();
			String scheduleXMLFileName = scheduleName + Constants.XML_FILE_EXTENSION;
			IFile scheduleXMLFile = ruleSchedulesFolder.create(scheduleXMLFileName);
			addToZip(scheduleXMLFile, schedule.toXML().toXML(), Constants.RULE_SCHEDULES_DIR, out);

		}
	}

	/**
	 * Each calendar is staged as calendars/<name>.xml and added under conf/calendars.
	 */
	private void exportCalendars(Collection<Calendar> calendars, ZipOutputStream out) throws FileException {
		IFile calendarFolder = _export_conf_dir.create(Constants.CALENDARS_DIR);
		for (Calendar calendar : calendars) {
			String calendarName = calendar.getName();
			String calendarXMLFileName = calendarName + Constants.XML_FILE_EXTENSION;
			IFile calendarXMLFile = calendarFolder.create(calendarXMLFileName);
			addToZip(calendarXMLFile, calendar.toXML().toXML(), Constants.CALENDARS_DIR, out);

		}
	}

	/**
	 * Each action group is staged as actions/<name>.xml and added under conf/actions.
	 */
	private void exportRuleActions(Collection<ActionGroup> actionGroups, ZipOutputStream out) throws FileException {
		IFile actionFolder = _export_conf_dir.create(Constants.ACTIONS_DIR);
		for (ActionGroup actionGroup : actionGroups) {
			String actionXMLFileName = actionGroup.getName() + Constants.XML_FILE_EXTENSION;
			IFile actionXMLFile = actionFolder.create(actionXMLFileName);
			addToZip(actionXMLFile, actionGroup.toXML().toXML(), Constants.ACTIONS_DIR, out);
		}
	}

	/**
	 * Each email list, including nested ones gathered earlier, is staged as emailLists/<name>.xml
	 * and added under conf/emailLists.
	 */
	private void exportEmailLists(Collection<EmailList> emailLists, ZipOutputStream out) throws FileException {
		IFile emailListsFolder = _export_conf_dir.create(Constants.EMAIL_LISTS_DIR);
		for (EmailList emailList : emailLists) {
			String emailListName = emailList.getName();
			String emailListXMLFileName = emailListName + Constants.XML_FILE_EXTENSION;
			IFile emailListXMLFile = emailListsFolder.create(emailListXMLFileName);
			addToZip(emailListXMLFile, emailList.toXML().toXML(), Constants.EMAIL_LISTS_DIR, out);

		}
	}

}
