/*
 * Imports rules from an uploaded export archive. The upload listener copies the first uploaded
 * file into the temp directory and has ZipUtil and RuleImporter turn it into rules keyed by name,
 * plus per-rule conflict and missing-reference messages; these fill the entries table. On OK, the
 * selected rules are committed in ascending priority order. A rule whose name already exists in
 * the database overwrites the stored copy, while a new rule is committed after its references are
 * resolved against database rows. The _emailUsers map, shared by the resolution helpers, makes
 * repeated references to one user resolve to a single object; OK is disabled in the constructor
 * and only the upload listener enables it, so doOkay relies on the maps that listener sets.
 */
package com.ibm.cc.ui.rule.migration;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.rule.RuleTable;
import com.ibm.cc.util.ZipUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.file.FileEvent;
import com.ibm.tenx.ui.file.FileListener;
import com.ibm.tenx.ui.file.FileUpload;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.io.FilenameUtils;

public class RuleImportDialog extends Dialog {

	private static final long serialVersionUID = 1L;

	private VerticalPanel _panel;
	private ImportEntriesTable _table;
	/**
	 * Imported rules keyed by rule name; doOkay looks the selected table keys up here.
	 */
	private Map<String, Rule> _rules;
	/**
	 * Resolved email users keyed by username, kept for the dialog's lifetime so later references
	 * reuse the first object seen, whether it came from the database or from the import.
	 */
	private Map<String, ControlCenterUser> _emailUsers;
	/**
	 * Missing-reference messages from RuleImporter keyed by rule name; a key with a non-blank
	 * message marks that rule as having unresolved references.
	 */
	private Map<String, String> _missingRefMsgs;
	/**
	 * Conflict messages from RuleImporter, keyed by rule name like the missing-reference map.
	 */
	private Map<String, String> _conflictingMsgs;

	/**
	 * Last uploaded file name with any directory part stripped, shown in _l.
	 */
	private String _currentUploadedFileName = "";
	private Label _l;

	private RuleTable _ruleTable;

	private static final String STYLE_IMPORT_RULE = "IMPORT_RULE";

	/**
	 * When checked, imported priorities are applied to new and existing rules instead of a
	 * generated priority for new rules.
	 */
	private CheckBox _savePriority;

	public RuleImportDialog(RuleTable ruleTable, Object title, Buttons buttons) {
		super(Messages.IMPORT_RULE.translate(), 800, 600, true, buttons);
		_ruleTable = ruleTable;
		_table = new ImportEntriesTable();
		_emailUsers = new HashMap<String, ControlCenterUser>();

		_panel = new VerticalPanel();
		_panel.setFullWidth();

		FileUpload upload = createFileUpload();
		_panel.add(upload);

		_l = new Label(_currentUploadedFileName);
		_l.setHeight(30);
		_panel.add(_l);

		_savePriority = new CheckBox(Messages.KEEP_IN_PRIORITY_ORDER);
		// Hidden and disabled until an upload whose archive reports a set priority.
		_savePriority.setEnabled(false);
		_savePriority.setVisible(false);

		_panel.add(_savePriority);

		_panel.add(_table);
		setContent(_panel);
		// OK starts disabled; only the upload listener turns it on, once at least one rule can be
		// imported.
		getOkayButton().setEnabled(false);
	}

	private FileUpload createFileUpload() {
		FileUpload upload = new FileUpload(false);
		upload.setText(null);
		upload.setWidth(32);
		upload.setHeight(32);
		upload.addListener(new FileListener() {

			private static final long serialVersionUID = 1L;

			@Override
			public void onUploaded(FileEvent e) {
				// File is available. e.getFiles() returns the uploaded files.
				List<IFile> filesUploaded = e.getFiles();
				// Only the first uploaded file is processed; a null or empty list leaves the
				// dialog unchanged.
				if (filesUploaded != null && filesUploaded.size() > 0) {
					try {
						IFile exportedFile = filesUploaded.get(0);
						String fileNameOnly = exportedFile.getName();
						if (fileNameOnly != null) {
							// Strips any directory part sent with the upload, so the temp path is
							// built from the bare file name.
							fileNameOnly = FilenameUtils.getName(fileNameOnly);
						}
						_currentUploadedFileName = fileNameOnly;
						String tmpFileName = Constants.TMP_DIR + Constants.FILE_SEPARATOR + fileNameOnly;
						LocalFile target = new LocalFile(tmpFileName);
						// The upload is copied to a local file because ZipUtil reads the archive
						// by path.
						FileUtil.copy(exportedFile, target);
						Map<String, Map<String, XMLDocument>> ruleRelatedXMLs = ZipUtil.getRuleRelatedEntityXMLs(tmpFileName);
						RuleImporter importer = new RuleImporter();
						// The importer's rules and both message maps replace those from any
						// earlier upload.
						importer.importRules(ruleRelatedXMLs);
						_rules = importer.getRules();
						_conflictingMsgs = importer.getConflictWarningMsg();
						_missingRefMsgs = importer.getRuleWarningMsg();
						_table.initTable(_rules, _conflictingMsgs, _missingRefMsgs);
						_table.refresh();
						_l.setText(Messages.CONTENTS_OF_0.args(_currentUploadedFileName).translate());

						// Keeping priorities is offered only when the archive says displayed
						// priorities were set.
						boolean exportHasDisplayedPriority = ZipUtil.isPrioritySet(tmpFileName);
						if (exportHasDisplayedPriority) {
							_savePriority.setEnabled(true);
							_savePriority.setVisible(true);
						}

						// delete the temp file after processing
						target.delete();

						// Counts are compared, not names: with 3 rules and 3 missing-reference
						// messages OK is disabled, with 3 rules and 2 messages it is enabled.
						if (_rules.size() != _missingRefMsgs.size()) {
							getOkayButton().setEnabled(true);
						} else {
							getOkayButton().setEnabled(false);
						}
					} catch (Throwable t) {
						new ErrorDialog(Messages.ERROR.translate(), t.getLocalizedMessage()).setVisible(true);
					}

				}
			}

			@Override
			public void onError(FileEvent e) {
			}

			@Override
			public void onCancel(FileEvent e) {
			}

		});

		upload.addStyle(STYLE_IMPORT_RULE);

		return upload;
	}

	@Override
	protected void doOkay() {

		boolean hasNewRule = false;
		Set<Entity> selectedItems = new HashSet<Entity>();

		// Read once so every rule in this import uses the same choice.
		Boolean keepPriority = _savePriority.getValue();
		List<String> keys = _table.getSelectedKeys();
		if (keys != null && keys.size() > 0) {
			// When every rule is selected, rules with a missing-reference message are dropped; a
			// partial selection keeps them. Example: 5 rules, 2 with messages, all 5 selected
			// leaves 3 keys.
			if(_rules.size() == keys.size()){
				if(_missingRefMsgs.size() > 0){
					keys.removeAll(_missingRefMsgs.keySet());
				}
			}
		}
		if (keys.size() > 0) {
			try {

				// Rules are keyed by priority so they are committed in ascending display order.
				// Rules sharing a priority are kept together in selection order.
				TreeMap<Integer, List<Rule>> rulesInDisplayPriorityOrder = new TreeMap<Integer, List<Rule>>();
				for (String ruleName : keys) {
					Rule rule = _rules.get(ruleName);
					Integer key = new Integer(rule.getPriority());
					if (!rulesInDisplayPriorityOrder.containsKey(key)) {
						rulesInDisplayPriorityOrder.put(key, new ArrayList<Rule>());
					}
					rulesInDisplayPriorityOrder.get(key).add(rule);
				}
				// Each pass takes the first rule of the lowest remaining priority, so priorities
				// {2:[A,B], 5:[C]} are processed as A, B, C.
				while (rulesInDisplayPriorityOrder.size() > 0) {
					Object key = rulesInDisplayPriorityOrder.firstKey();
					Rule rule = rulesInDisplayPriorityOrder.get(key).remove(0);

					// A rule with the same name in the database is updated in place rather than
					// duplicated.
					Rule ruleInDB = getRuleInDB(rule.getName());
					if (ruleInDB != null) {
						// References are resolved first so the stored rule ends up pointing at
						// database action groups and schedules rather than imported copies.
						updateRuleRelatedObjects(rule);
						updateRule(ruleInDB, rule, keepPriority);
						// Reattachment runs after updateRule because updateRule has just given
						// ruleInDB the imported DVG, server groups and servers.
						reattachDvgs(ruleInDB);
						reattachServerGroups(ruleInDB);
						reattachServers(ruleInDB);
						ruleInDB.commit();
						
					} else {
						// Tells the table refresh below to page to and select the new rules.
						hasNewRule = true;

						if (!noWarning(rule) || !noConflicting(rule)) {
							// if there are warnings or conflicts, pick up the
							// dependencies from what is in the DB and just
							// reference them.
							updateRuleRelatedObjects(rule);
						} else {
							// handle the email list, email users, and email
							// templates.
							ActionGroup actionGroup = rule.getActionGroup();
							// Without warnings or conflicts only email users and lists are
							// resolved, and only in the first send-email action of each group;
							// action groups and schedules are committed as imported.
							Action emailAction = getEmailAction(actionGroup);
							if (emailAction != null) {
								handleEmailAction(emailAction);
							}

							// Linked-rule action groups are handled only when the linked rule is
							// enabled.
							if(rule.isLinkedRuleEnabled()){
								ActionGroup resolutionActionGroup = rule.getResolutionActionGroup();
								Action resolutionEmailAction = getEmailAction(resolutionActionGroup);
								if (resolutionEmailAction != null) {
									handleEmailAction(resolutionEmailAction);
								}

								ActionGroup nonResolutionActionGroup = rule.getNonResolutionActionGroup();
								Action nonResolutionEmailAction = getEmailAction(nonResolutionActionGroup);
								if (nonResolutionEmailAction != null) {
									handleEmailAction(nonResolutionEmailAction);
								}
							}
						}
						reattachDvgs(rule);
						reattachServerGroups(rule);
						reattachServers(rule);
						// Priority is set after the DVG is reattached because both priority paths
						// query rules by the rule's DVG.
						setNewRulePriority(rule, keepPriority);
						rule.commit();
						// Only new rules are collected for selection in the table.
						selectedItems.add(rule);
					}
					// Removing a fully processed key moves firstKey on to the next priority.
					if (rulesInDisplayPriorityOrder.get(key).isEmpty()) {
						rulesInDisplayPriorityOrder.remove(key);
					}
				}

				// The dialog closes before the table is refreshed; an exception after this still
				// shows an error dialog.
				close();

				if(hasNewRule) {
					// With kept priorities the table returns to the first page; otherwise it moves
					// to the page index from getPageCount.
					if(keepPriority) {
						_ruleTable.setCurrentPage(0);
					}else {
						_ruleTable.setCurrentPage(_ruleTable.getPageCount());
					}
					_ruleTable.refreshAfterPriorityChanged();
					_ruleTable.setSelectedItems(selectedItems);
				}else {
					_ruleTable.refreshAfterPriorityChanged();
				}
			} catch (Throwable t) {
				new ErrorDialog(t).setVisible(true);
			}
		} else {
			// Reached when nothing is selected or every selected key was dropped above.
			new ErrorDialog(Messages.ERROR_, Messages.SELECT_RULES_TO_IMPORT.translate()).setVisible(true);
		}
	}

	/**
	 * When keepPriority is set but the DVG holds no rules yet, a priority is still generated, so
	 * the imported value is honoured only for a group that already has rules.
	 */
	private void setNewRulePriority(Rule rule, boolean keepPriority) {
		List<Rule> rules = Rule.getRulesInOrder(rule.getDvg());
		if (keepPriority && rules.size() > 0) {
			try {
				rule.updateDisplayedPriority(rule.getDvg(), rule.getPriority());
			} catch (BaseException e) {
				// The failure is shown but not rethrown, so doOkay still commits the rule.
				new ErrorDialog(e).setVisible(true);
			}
		} else {
			int priority = Rule.generateLowestNewPriority(rule.getDvg());
			rule.setPriority(priority);
		}
	}

	/**
	 * Copies the imported fields onto the stored rule and stamps the current user and time as its
	 * modifier.
	 */
	private void updateRule(Rule ruleInDB, Rule rule, boolean keepPriority) {
		
		ruleInDB.setActionGroup(rule.getActionGroup());
		ruleInDB.setModificationDate(new Date());
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		ruleInDB.setModifiedBy(currentUser);
		ruleInDB.setCriteria(rule.getCriteria());
		ruleInDB.setDescription(rule.getDescription());
		ruleInDB.setEnabled(rule.isEnabled());
		ruleInDB.setDvg(rule.getDvg());
		Boolean linkedRuleEnabled = rule.isLinkedRuleEnabled();
		ruleInDB.setLinkedRuleEnabled(linkedRuleEnabled);
		// When the imported rule has linked rules disabled, the stored linked criteria, timeout
		// and groups are left as they were.
		if(linkedRuleEnabled) {
			ruleInDB.setLinkedRuleCriteria(rule.getLinkedRuleCriteria());
			ruleInDB.setLinkedRuleTimeout(rule.getLinkedRuleTimeout());
			ruleInDB.setResolutionActionGroup(rule.getResolutionActionGroup());
			ruleInDB.setNonResolutionActionGroup(rule.getNonResolutionActionGroup());
		}
		ruleInDB.setSchedules(rule.getSchedules());
		ruleInDB.setServerGroups(rule.getServerGroups());
		ruleInDB.setServers(rule.getServers());
		Boolean simpleSLC = rule.isSimpleSLC();
		ruleInDB.setSimpleSLC(simpleSLC);
		// Likewise the SLC is copied only for simple SLC rules.
		if(simpleSLC) {
			ruleInDB.setSlc(rule.getSlc());
		}
		// Without keepPriority the stored rule keeps its current priority.
		if (keepPriority) {
			try {
				ruleInDB.updateDisplayedPriority(rule.getDvg(), rule.getPriority());
			} catch (BaseException e) {
				new ErrorDialog(e).setVisible(true);
			}
		}
	}

	/**
	 * Swaps the rule's action groups, schedules and calendars for same-named database rows after
	 * overwriting those rows with the imported values; names not in the database keep the imported
	 * object.
	 */
	private void updateRuleRelatedObjects(Rule rule) {
		ActionGroup actionGroup = rule.getActionGroup();
		updateEmailAction(actionGroup);
		ActionGroup actionGroupInDB = getUpdatedActionGroupInDB(actionGroup);
		if (actionGroupInDB != null) {
			rule.setActionGroup(actionGroupInDB);
		}

		Set<Schedule> schedules = rule.getSchedules();
		Set<Schedule> newSchedules = new LinkedHashSet<Schedule>();
		// A null or empty schedule set is left untouched.
		if (schedules != null && schedules.size() > 0) {
			for (Schedule schedule : schedules) {
				Calendar calendar = schedule.getCalendar();
				String calendarName = calendar.getName();
				Calendar calendarInDB = getCalendarInDB(calendarName);
				if (calendarInDB != null) {
					// The calendar is swapped before the schedule is looked up, so an updated
					// database schedule receives the database calendar through updateSchedule.
					updateCalendar(calendarInDB, calendar);
					schedule.setCalendar(calendarInDB);
				}
				// Schedules are matched by name among rule-type schedules only.
				Schedule scheduleInDB = getScheduleInDB(schedule.getName());
				if (scheduleInDB != null) {
					updateSchedule(scheduleInDB, schedule);
					newSchedules.add(scheduleInDB);
				} else {
					newSchedules.add(schedule);
				}
			}
			rule.setSchedules(newSchedules);
		}
		
		if(rule.isLinkedRuleEnabled()){
			ActionGroup resolutionActionGroup = rule.getResolutionActionGroup();
			updateEmailAction(resolutionActionGroup);
			ActionGroup resolutionActionGroupInDB = getUpdatedActionGroupInDB(resolutionActionGroup);
			if (resolutionActionGroupInDB != null) {
				rule.setResolutionActionGroup(resolutionActionGroupInDB);
			}
			
			ActionGroup nonResolutionActionGroup = rule.getNonResolutionActionGroup();
			updateEmailAction(nonResolutionActionGroup);
			ActionGroup nonResolutionActionGroupInDB = getUpdatedActionGroupInDB(nonResolutionActionGroup);
			if (nonResolutionActionGroupInDB != null) {
				rule.setNonResolutionActionGroup(nonResolutionActionGroupInDB);
			}
		}
	}

	/**
	 * Returns null when no group of that name exists; callers then keep the imported group.
	 */
	private ActionGroup getUpdatedActionGroupInDB(ActionGroup actionGroup) {
		String actionGroupName = actionGroup.getName();
		ActionGroup actionGroupInDB = getActionGroupInDB(actionGroupName);
		if (actionGroupInDB != null) {
			updateActionGroup(actionGroupInDB, actionGroup);
		}
		return actionGroupInDB;
	}

	/**
	 * Unlike getEmailAction, every send-email action in the group is processed.
	 */
	private void updateEmailAction(ActionGroup actionGroup) {
		Set<Action> actions = actionGroup.getActions();
		for (Action action : actions) {
			String actionType = action.getType();
            if (actionType.equals(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.getCode())) {

				EmailTemplate emailTemplate = action.getEmailTemplate();
				ControlCenterUser fromUser = emailTemplate.getFrom();
				updateEmailActionFromUser(emailTemplate, fromUser);
				Set<EmailRecipient> recipients = emailTemplate.getRecipients();
				if (recipients != null && recipients.size() > 0) {
					for (EmailRecipient recipient : recipients) {
						ControlCenterUser recipientUser = recipient.getUser();
						if (recipientUser != null) {
							updateEmailActionRecipientUser(recipient, recipientUser);
						}
						EmailList emailList = recipient.getEmailList();
						if (emailList != null) {
							String emailListName = emailList.getName();
							EmailList emailListInDB = getEmailListInDB(emailListName);
							// An existing list is overwritten and swapped in; a new list keeps its
							// object but has its users resolved.
							if (emailListInDB != null) {
								updateEmailList(emailListInDB, emailList);
								recipient.setEmailList(emailListInDB);
							} else {
								// email list does not exist in the DB, resolve its users
								// and nested lists.
								handleEmailList(emailList);
							}
						}
					}
				}
				// an empty body is replaced by a single space
				if (emailTemplate.getBody() == null || emailTemplate.getBody().equals("")) {
					emailTemplate.setBody(" ");
				}
			}
		}
	}

	/**
	 * Overwrites the stored schedule with the imported values and stamps the modifier; SLCs are
	 * copied only for simple SLC schedules.
	 */
	private void updateSchedule(Schedule scheduleInDB, Schedule schedule) {
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		scheduleInDB.setCalendar(schedule.getCalendar());
		scheduleInDB.setDescription(schedule.getDescription());
		scheduleInDB.setEndDayOffset(schedule.getEndDayOffset());
		scheduleInDB.setEndTime(schedule.getEndTime());
		scheduleInDB.setStartTime(schedule.getStartTime());
		scheduleInDB.setMaxDuration(schedule.getMaxDuration());
		scheduleInDB.setMinDuration(schedule.getMinDuration());
		scheduleInDB.setModificationDate(new Date());
		scheduleInDB.setModifiedBy(currentUser);
		scheduleInDB.setNormalStartRangeEndTime(schedule.getNormalStartRangeEndTime());
		scheduleInDB.setNormalStartRangeStartTime(schedule.getNormalStartRangeStartTime());
		Boolean simpleSLC = schedule.isSimpleSLC();
		scheduleInDB.setSimpleSLC(simpleSLC);
		if (simpleSLC) {
			scheduleInDB.setSlcs(schedule.getSlcs());
		}
		scheduleInDB.setTimeZone(schedule.getTimeZone());
		scheduleInDB.setType(schedule.getType());
		scheduleInDB.setVisibility(schedule.getVisibility());
	}

	/**
	 * Overwrites the stored calendar's dates, recurrence and visibility with the imported values
	 * and stamps the modifier.
	 */
	private void updateCalendar(Calendar calendarInDB, Calendar calendar) {
		calendarInDB.setCalendarDates(calendar.getCalendarDates());
		calendarInDB.setDescription(calendar.getDescription());
		calendarInDB.setEndDate(calendar.getEndDate());
		calendarInDB.setStartDate(calendar.getStartDate());
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		calendarInDB.setModificationDate(new Date());
		calendarInDB.setModifiedBy(currentUser);
		calendarInDB.setRecurrenceDayOfMonth(calendar.getRecurrenceDayOfMonth());
		calendarInDB.setRecurrenceDayOfWeek(calendar.getRecurrenceDayOfWeek());
		calendarInDB.setRecurrenceDaysOfWeek(calendar.getRecurrenceDaysOfWeek());
		calendarInDB.setRecurrenceFrequency(calendar.getRecurrenceFrequency());
		calendarInDB.setRecurrenceMonth(calendar.getRecurrenceMonth());
		calendarInDB.setRecurrenceSubtype(calendar.getRecurrenceSubtype());
		calendarInDB.setRecurrenceType(calendar.getRecurrenceType());
		calendarInDB.setRecurrenceWeekOfMonth(calendar.getRecurrenceWeekOfMonth());
		calendarInDB.setSimpleSLC(calendar.isSimpleSLC());
		calendarInDB.setVisibility(calendar.getVisibility());
	}

	/**
	 * Users are replaced only when the imported list has some, so a list with no users leaves the
	 * stored users in place; nested lists are always replaced, so an import with none clears them.
	 */
	private void updateEmailList(EmailList emailListInDB, EmailList emailList) {
		emailListInDB.setDescription(emailList.getDescription());
		emailListInDB.setModificationDate(new Date());
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		emailListInDB.setModifiedBy(currentUser);
		emailListInDB.setType(emailList.getType());
		// replace the users with their resolved counterparts
		if (emailList.getUserCount() > 0) {
			Set<ControlCenterUser> newEmailListUsers = new LinkedHashSet<ControlCenterUser>();
			for (ControlCenterUser emailUser : emailList.getUsers()) {
				updateEmailUsersInEmailList(newEmailListUsers, emailUser);
			}
			emailListInDB.removeAllUsers();
			emailListInDB.setUsers(newEmailListUsers);
		}
		emailListInDB.setVisibility(emailList.getVisibility());
		// if there are nested email lists, update them one by one
		Set<EmailList> newEmailList = new LinkedHashSet<EmailList>();
		if (emailList.getEmailListCount() > 0) {
			for (EmailList list : emailList.getEmailLists()) {
				String childEmailListName = list.getName();
				EmailList childEmailListInDB = getEmailListInDB(childEmailListName);
				// Nested lists found by name are updated recursively; others are added as
				// imported, without resolving their users.
				if (childEmailListInDB != null) {
					updateEmailList(childEmailListInDB, list);
					newEmailList.add(childEmailListInDB);
				} else {
					newEmailList.add(list);
				}
			}
		}
		emailListInDB.setEmailLists(newEmailList);
	}

	/**
	 * Replaces the stored group's actions with the imported action set and stamps the modifier.
	 */
	private void updateActionGroup(ActionGroup actionGroupInDB, ActionGroup actionGroup) {
		actionGroupInDB.setActions(actionGroup.getActions());
		actionGroupInDB.setDescription(actionGroup.getDescription());
		actionGroupInDB.setModificationDate(new Date());
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		actionGroupInDB.setModifiedBy(currentUser);
		actionGroupInDB.setSimpleSLC(actionGroup.isSimpleSLC());
		actionGroupInDB.setVisibility(actionGroup.getVisibility());
	}

	/**
	 * Resolves the sender, direct recipients and the users of every recipient list, recursing into
	 * nested lists; the lists themselves are not looked up in the database.
	 */
	private void handleEmailAction(Action emailAction) {
		EmailTemplate emailTemplate = emailAction.getEmailTemplate();
		ControlCenterUser fromUser = emailTemplate.getFrom();
		updateEmailActionFromUser(emailTemplate, fromUser);
		Set<EmailRecipient> recipients = emailTemplate.getRecipients();
		if (recipients != null && recipients.size() > 0) {
			for (EmailRecipient recipient : recipients) {
				ControlCenterUser recipientUser = recipient.getUser();
				if (recipientUser != null) {
					updateEmailActionRecipientUser(recipient, recipientUser);
				}
				EmailList emailList = recipient.getEmailList();
				if (emailList != null) {
					handleEmailList(emailList);
				}
			}
		}
	}

	/**
	 * Lookup order: database by email address, then the cache by username, else the imported user
	 * is cached unchanged. Example: two imported recipients with username u and no database match
	 * both end up with the first one's object.
	 */
	private void updateEmailActionRecipientUser(EmailRecipient recipient, ControlCenterUser recipientUser) {
		// check the email users in the db first and put the user in the _emailUsers
		// map if found, for subsequent references.
		ControlCenterUser recipientUserInDB = RuleImporter.getEmailUserInDB(recipientUser.getEmailAddress());
		if (recipientUserInDB != null) {
			recipient.setUser(recipientUserInDB);
			_emailUsers.put(recipientUserInDB.getUsername(), recipientUserInDB);
		} else {
			// if not in the db, then check if it is in the map.
			if (_emailUsers.get(recipientUser.getUsername()) != null) {
				recipient.setUser(_emailUsers.get(recipientUser.getUsername()));
			} else {
				// neither in db, nor in the map, put it in the map for subsequent references.
				_emailUsers.put(recipientUser.getUsername(), recipientUser);
			}
		}
	}

	/**
	 * Same resolution order as for recipients, applied to the template's sender.
	 */
	private void updateEmailActionFromUser(EmailTemplate emailTemplate, ControlCenterUser fromUser) {
		// check the email users in the db first and put the user in the _emailUsers
		// map if found, for subsequent references.
		ControlCenterUser fromUserInDB = RuleImporter.getEmailUserInDB(fromUser.getEmailAddress());
		if (fromUserInDB != null) {
			emailTemplate.setFrom(fromUserInDB);
			_emailUsers.put(fromUserInDB.getUsername(), fromUserInDB);
		} else {
			// if not in the db, then check if it is in the map.
			if (_emailUsers.get(fromUser.getUsername()) != null) {
				emailTemplate.setFrom(_emailUsers.get(fromUser.getUsername()));
			} else {
				// neither in db, nor in the map, put it in the map for subsequent references.
				_emailUsers.put(fromUser.getUsername(), fromUser);
			}
		}
	}

	/**
	 * Rebuilds the list's users from resolved ones and recurses into nested lists; the list
	 * objects themselves remain the imported ones.
	 */
	private void handleEmailList(EmailList emailList) {
		if (emailList.getUserCount() > 0) {
			Set<ControlCenterUser> newEmailUsers = new LinkedHashSet<ControlCenterUser>();
			Set<ControlCenterUser> emailUsers = emailList.getUsers();
			for (ControlCenterUser emailUser : emailUsers) {
				updateEmailUsersInEmailList(newEmailUsers, emailUser);
			}
			emailList.removeAllUsers();
			emailList.setUsers(newEmailUsers);
		}
		if (emailList.getEmailListCount() > 0) {
			Set<EmailList> emailLists = emailList.getEmailLists();
			for (EmailList list : emailLists) {
				handleEmailList(list);
			}
		}
	}

	/**
	 * Adds the resolved user to newEmailUsers; as a LinkedHashSet it keeps the imported order and
	 * holds users that resolve to the same object only once.
	 */
	private void updateEmailUsersInEmailList(Set<ControlCenterUser> newEmailUsers, ControlCenterUser emailUser) {
		// check the email users in the db first and put the user in the _emailUsers
		// map if found, for subsequent references.
		ControlCenterUser emailUserInDB = RuleImporter.getEmailUserInDB(emailUser.getEmailAddress());
		if (emailUserInDB != null) {
			newEmailUsers.add(emailUserInDB);
			_emailUsers.put(emailUserInDB.getUsername(), emailUserInDB);
		} else {
			// if not in the db, then check if it is in the map.
			if (_emailUsers.get(emailUser.getUsername()) != null) {
				newEmailUsers.add(_emailUsers.get(emailUser.getUsername()));
			} else {
				// neither in db, nor in the map, put it in the map for subsequent references.
				newEmailUsers.add(emailUser);
				_emailUsers.put(emailUser.getUsername(), emailUser);
			}
		}
	}

	/**
	 * Returns the first send-email action in iteration order, or null when the group has none.
	 */
	private Action getEmailAction(ActionGroup actionGroup) {
		Set<Action> actions = actionGroup.getActions();
		for (Action action : actions) {
			String actionType = action.getType();
            if (actionType.equals(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.getCode())) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Callers treat a null result from these lookups as "not in the database".
	 */
	private Rule getRuleInDB(String ruleName) {
		return Rule.findByName(ruleName);
	}

	private ActionGroup getActionGroupInDB(String actionGroupName) {
		return ActionGroup.findByName(actionGroupName);
	}

	private Schedule getScheduleInDB(String name) {
        return Schedule.findByNameAndType(name, com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.getCode());
	}

	private EmailList getEmailListInDB(String name) {
		return EmailList.findByName(name);
	}

	private Calendar getCalendarInDB(String name) {
		return Calendar.findByName(name);
	}

	private ControlCenterUser getUserInDB(String name) {
		return ControlCenterUser.getUserByName(name);
	}

	/**
	 * True when there is no map, no entry for the rule's name, or only a blank message.
	 */
	private boolean noConflicting(Rule rule) {
		return !(_conflictingMsgs != null && _conflictingMsgs.get(rule.getName()) != null && !_conflictingMsgs.get(rule.getName()).trim().equals(""));
	}

	/**
	 * Same test against the missing-reference messages.
	 */
	private boolean noWarning(Rule rule) {
		return !(_missingRefMsgs != null && _missingRefMsgs.get(rule.getName()) != null &&!_missingRefMsgs.get(rule.getName()).trim().equals(""));
	}

	/**
	 * Replaces the rule's DVG with the result of refetch(false); a null DVG is left alone.
	 */
	private void reattachDvgs(Rule rule) {
			DataVisibilityGroup reference = rule.getDvg();
			if(null != reference) {
				DataVisibilityGroup dvg = reference.refetch(false);
				rule.setDvg(dvg);
			}
	}
			
	/**
	 * Swaps, within the rule's own set, each server group for the database group of the same name;
	 * unmatched groups stay. Replacements are collected first and applied after the loop, so the
	 * set is not changed while it is iterated.
	 */
	private void reattachServerGroups(Rule rule) {
		Set<ServerGroup> referenced = rule.getServerGroups();
		Set<ServerGroup> existings = new LinkedHashSet<>();
		Set<ServerGroup> toBeRemoved = new LinkedHashSet<>();
		if(referenced != null && referenced.size() > 0) {
			for(ServerGroup reference:referenced) {
				String name = reference.getName();
				ServerGroup existing = ServerGroup.findByName(name);
				if(existing != null) {
					toBeRemoved.add(reference);
					existings.add(existing);
				}
			}
			referenced.removeAll(toBeRemoved);
			referenced.addAll(existings);
		}
	}
	
	/**
	 * Same swap for servers, matched by name.
	 */
	private void reattachServers(Rule rule) {
		Set<Server> referenced = rule.getServers();
		Set<Server> existings = new LinkedHashSet<>();
		Set<Server> toBeRemoved = new LinkedHashSet<>();
		if(referenced != null && referenced.size() > 0) {
			for(Server reference:referenced) {
				String name = reference.getName();
				Server existing = Server.findByName(name);
				if(existing != null) {
					toBeRemoved.add(reference);
					existings.add(existing);
				}
			}
			referenced.removeAll(toBeRemoved);
			referenced.addAll(existings);
		}
	}	 
}
