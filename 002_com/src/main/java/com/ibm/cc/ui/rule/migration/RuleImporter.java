/*
 * Turns exported rule data, given as XML documents grouped by entity kind, into model objects and
 * ties them to this Control Center before they are saved. Calendars, schedules, email lists,
 * action groups and rules are first parsed into name-keyed maps. checkIntegrity then walks each
 * rule and swaps every reference for the parsed object of the same name, or, for servers, server
 * groups and data visibility groups, for the object already stored in the database. Name clashes
 * with stored objects go into the conflict maps and per-rule conflict text, and unresolved target
 * references go into per-rule warning text. Callers run importRules first and then read the
 * results through the getters.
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
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.core.xml.XMLDocument;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance holds the state of one import: the maps below are filled by importRules and never
 * cleared, so a second call adds to what the first left behind.
 */
public class RuleImporter {

    /**
     * Separator appended after each message, so a rule's warning or conflict text holds one
     * message per line.
     */
    private static final String NEW_LINE = "\r\n";

    /**
     * Parsed rules keyed by the name read from each parsed object, not by the key of the incoming
     * XML map. A later document with the same name replaces an earlier one.
     */
    private Map<String, Rule> _rules = new HashMap<String, Rule>();

    private Map<String, ActionGroup> _actions = new HashMap<String, ActionGroup>();

    private Map<String, Schedule> _schedules = new HashMap<String, Schedule>();

    private Map<String, Calendar> _calendars = new HashMap<String, Calendar>();

    private Map<String, EmailList> _emailLists = new HashMap<String, EmailList>();

    /**
     * Database objects whose names match parsed objects, keyed by name. They are filled only while
     * checkIntegrity runs, as each reference is resolved.
     */
    private Map<String, Rule> _conflictRules = new HashMap<String, Rule>();

    private Map<String, ActionGroup> _conflictActions = new HashMap<String, ActionGroup>();

    private Map<String, Schedule> _conflictSchedules = new HashMap<String, Schedule>();

    private Map<String, Calendar> _conflictCalendars = new HashMap<String, Calendar>();

    private Map<String, EmailList> _conflictEmailLists = new HashMap<String, EmailList>();

    /**
     * Per-rule text of target references that could not be found. It stays null until
     * checkIntegrity runs on a non-empty rule set, and blank entries are removed after each rule,
     * so the remaining keys name the rules that have warnings.
     */
    private Map<String, String> _ruleWarningMsg;

    /**
     * Per-rule text of name clashes with stored objects, trimmed of blank entries the same way as
     * the warning map.
     */
    private Map<String, String> _conflictWarningMsg;

    /**
     * Reads the five groups under fixed keys. A missing key gives a null map, which the construct
     * methods skip. The boolean from checkIntegrity is dropped, so callers judge the outcome from
     * getRuleWarningMsg.
     */
    public void importRules(Map<String, Map<String, XMLDocument>> ruleRelatedEntities) {
        Map<String, XMLDocument> ruleXMLs = ruleRelatedEntities.get("rules");
        Map<String, XMLDocument> actionXMLs = ruleRelatedEntities.get("actions");
        Map<String, XMLDocument> scheduleXMLs = ruleRelatedEntities.get("ruleSchedules");
        Map<String, XMLDocument> calendarXMLs = ruleRelatedEntities.get("calendars");
        Map<String, XMLDocument> emailListXMLs = ruleRelatedEntities.get("emailLists");
        // All five maps must be filled before checkIntegrity, because resolution looks each
        // referenced name up in them and throws when a name is absent.
        constructCalendars(calendarXMLs);
        constructSchedules(scheduleXMLs);
        constructEmailLists(emailListXMLs);
        constructActions(actionXMLs);
        constructRules(ruleXMLs);
        checkIntegrity(_rules.values());
    }

    /**
     * Returns true only when no rule is left with warning text; conflicts do not affect the
     * result. It throws when there are no rules, for example when every parsed rule was flagged
     * simple SLC and filtered out.
     */
    private boolean checkIntegrity(Collection<Rule> rules) {
        boolean integrity = false;
        if (rules != null && rules.size() > 0) {
            _ruleWarningMsg = new HashMap<String, String>();
            _conflictWarningMsg = new HashMap<String, String>();
            for (Rule rule : rules) {
                String ruleName = rule.getName();
                // Seeds an empty entry so the later appends build on "" and do not start from
                // null. Java string concatenation would otherwise put the text "null" in front of
                // the first message.
                _conflictWarningMsg.put(ruleName, "");
                // On a name clash this replaces the empty seed with the rule-exists message. The
                // appends that follow add to that message.
                checkConflictRule(ruleName);
                String serverWarningMsg = checkServers(rule);
                String serverGroupMissingMsg = checkServerGroups(rule);
                String dvgMissingMsg = checkDvgs(rule);
                // The rule's warning entry must exist before getImportedActionGroup and
                // updateSchedules append to it, which is why this put comes before those calls.
                _ruleWarningMsg.put(ruleName, serverWarningMsg + serverGroupMissingMsg + dvgMissingMsg);
                // The rule's action group reference is replaced by the parsed ActionGroup of the
                // same name. If no such group was exported, the whole import stops with a
                // RuntimeException.
                ActionGroup actionGroup = getImportedActionGroup(ruleName, rule.getActionGroup().getName());
                rule.setActionGroup(actionGroup);
                // The resolution and non-resolution groups are resolved, and must be present in
                // the export, only for rules with linked rules enabled.
                if (rule.isLinkedRuleEnabled()) {
                    ActionGroup resolutionActionGroup = getImportedActionGroup(ruleName, rule.getResolutionActionGroup()
                            .getName());
                    rule.setResolutionActionGroup(resolutionActionGroup);
                    ActionGroup nonResolutionActionGroup = getImportedActionGroup(ruleName,
                            rule.getNonResolutionActionGroup().getName());
                    rule.setNonResolutionActionGroup(nonResolutionActionGroup);
                }
                updateSchedules(rule);
                // Removal happens only after every append for this rule. For example, a rule with
                // no missing servers, groups or DVG and no missing action server ends with "",
                // loses its entry, and counts toward integrity being true.
                removeMsgFromMap(ruleName, _ruleWarningMsg);
                removeMsgFromMap(ruleName, _conflictWarningMsg);
            }
            if (_ruleWarningMsg.size() == 0) {
                integrity = true;
            }
        } else {
            throw new RuntimeException(
                    Messages.THERE_ARE_NO_RULES_IN_THIS_FILE_SELECT_A_ZIP_FILE_THAT_CONTAINS_RULES_TO_IMPORT.translate());
        }
        return integrity;
    }

    /**
     * Drops the entry when its text is empty or only whitespace once trimmed. A key whose value is
     * null is left in place.
     */
    private void removeMsgFromMap(String ruleName, Map<String, String> messages) {
        String message = messages.get(ruleName);
        if (message != null && message.trim().length() == 0) {
            messages.remove(ruleName);
        }
    }

    /**
     * Unlike the other conflict checks, this one also writes the rule's conflict text, using put,
     * so it sets the text rather than appending to it.
     */
    private void checkConflictRule(String name) {
        Rule objectInDB = Rule.findByName(name);
        if (objectInDB != null) {
            _conflictRules.put(name, objectInDB);
            _conflictWarningMsg.put(name, Messages.RULE_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER.translate() + NEW_LINE);
        }
    }

    /**
     * Records only the clashing group. The caller adds the per-rule message, so a group shared by
     * several rules is reported under each of them.
     */
    private void checkConflictAction(String name) {
        ActionGroup objectInDB = ActionGroup.findByName(name);
        if (objectInDB != null) {
            _conflictActions.put(name, objectInDB);
        }
    }

    private void checkConflictSchedule(String name) {
        // The lookup is limited to schedules of the rule-schedule type, so a stored schedule of
        // another type with the same name is not a conflict.
        Schedule objectInDB = Schedule.findByNameAndType(name,
                com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.getCode());
        if (objectInDB != null) {
            _conflictSchedules.put(name, objectInDB);
        }
    }

    private void checkConflictCalendar(String name) {
        Calendar objectInDB = Calendar.findByName(name);
        if (objectInDB != null) {
            _conflictCalendars.put(name, objectInDB);
        }
    }

    private void checkConflictEmailList(String name) {
        EmailList objectInDB = EmailList.findByName(name);
        if (objectInDB != null) {
            _conflictEmailLists.put(name, objectInDB);
        }
    }

    /**
     * Resolves one action group for one rule. It records any clash, collects missing execution
     * servers as warnings, and resolves the email lists of send-email actions. Each rule that uses
     * a shared group repeats this work and gets its own messages.
     */
    private ActionGroup getImportedActionGroup(String ruleName, String actionGroupName) {
        ActionGroup actionGroup = _actions.get(actionGroupName);
        if (actionGroup != null) {
            checkConflictAction(actionGroupName);
            if (_conflictActions.get(actionGroupName) != null) {
                appendConflictMsgForRule(ruleName, Messages.ACTION_0_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER
                        .args(actionGroupName).translate() + NEW_LINE);
            }
            // checkAction also replaces found servers inside the group's actions, so the group
            // that is returned already points at stored servers.
            String missingRefMsg = checkAction(actionGroup);
            appendWarningMessageForRule(ruleName, missingRefMsg);
            Set<Action> actions = actionGroup.getActions();
            for (Action action : actions) {
                String actionType = action.getType();
                // Only send-email actions carry recipients whose lists need resolving.
                if (actionType.equals(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.getCode())) {
                    updateEmailLists(ruleName, action.getEmailTemplate());
                }
            }
        } else {
            throw new RuntimeException(Messages.MISSING_ACTION_0_IN_EXPORTED_FILE.args(actionGroupName).translate());
        }
        return actionGroup;
    }

    /**
     * Each recipient that has an email list gets the parsed list of the same name, and its users
     * and nested lists are then resolved. Recipients without a list are skipped, and a list name
     * missing from the export throws.
     */
    private void updateEmailLists(String ruleName, EmailTemplate emailTemplate) {
        String missingRolesMsg = "";
        Set<EmailRecipient> recipients = emailTemplate.getRecipients();
        if (recipients != null && recipients.size() > 0) {
            for (EmailRecipient recipient : recipients) {
                EmailList emailListRef = recipient.getEmailList();
                if (emailListRef != null) {
                    EmailList emailList = _emailLists.get(emailListRef.getName());
                    if (emailList != null) {
                        String emailListName = emailList.getName();
                        checkConflictEmailList(emailListName);
                        if (_conflictEmailLists.get(emailListName) != null) {
                            appendConflictMsgForRule(ruleName, Messages.EMAIL_LIST_0_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER
                                    .args(emailListName).translate() + NEW_LINE);
                        }
                        recipient.setEmailList(emailList);
                        // Users are resolved first because that step can move addresses that name
                        // parsed lists into the list's nested lists. checkEmailList then replaces
                        // the whole nested set with parsed instances.
                        checkEmailListUsers(emailList);
                        StringBuffer sb = new StringBuffer("");
                        checkEmailList(emailList, sb);
                        // Clashes found among nested lists are gathered in the buffer and added to
                        // this rule's conflict text in one append.
                        appendConflictMsgForRule(ruleName, sb.toString());
                    } else {
                        throw new RuntimeException(Messages.MISSING_EMAIL_LIST_0_IN_EXPORTED_FILE.args(
                                emailListRef.getName()).translate());
                    }
                }
            }
        }
        appendWarningMessageForRule(ruleName, missingRolesMsg);
    }

    /**
     * Returns the first user whose email address matches, or null when there is none. The result
     * is cast to ControlCenterUser.
     */
    public static ControlCenterUser getEmailUserInDB(String emailAddress) {
        List<User> res = ControlCenterUser.select().where(ControlCenterUser.EMAIL_ADDRESS.isEqualTo(emailAddress))
                .execute();
        if (res != null && res.size() > 0) {
            return (ControlCenterUser) res.get(0);
        }
        return null;
    }

    /**
     * Relies on checkIntegrity having seeded this rule's entry. Without the seed the text would
     * begin with "null".
     */
    private void appendConflictMsgForRule(String ruleName, String newMsg) {
        String oldMsg = _conflictWarningMsg.get(ruleName);
        _conflictWarningMsg.put(ruleName, oldMsg + newMsg);
    }

    private void appendWarningMessageForRule(String ruleName, String newMsg) {
        String oldMsg = _ruleWarningMsg.get(ruleName);
        _ruleWarningMsg.put(ruleName, oldMsg + newMsg);
    }

    /**
     * Resolves each user of the list in turn. An address found in the database becomes that stored
     * user. An address equal to the name of a parsed list becomes a nested list and is resolved
     * recursively. Any other user is kept as exported. For example, users "a@x" (stored) and "Ops"
     * (a parsed list) leave the stored "a@x" as the only user and add "Ops" as a child list.
     */
    private void checkEmailListUsers(EmailList emailList) {
        Set<EmailList> newChildEmailLists = new LinkedHashSet<EmailList>();
        if (emailList.getUserCount() > 0) {
            Set<ControlCenterUser> newEmailUsers = new LinkedHashSet<ControlCenterUser>();
            Set<ControlCenterUser> emailUsers = emailList.getUsers();
            for (ControlCenterUser emailUser : emailUsers) {
                ControlCenterUser emailUserInDB = getEmailUserInDB(emailUser.getEmailAddress());
                if (emailUserInDB != null) {
                    newEmailUsers.add(emailUserInDB);
                } else if (_emailLists.get(emailUser.getEmailAddress()) != null) {
                    String childEmailListName = emailUser.getEmailAddress();
                    EmailList childEmailList = _emailLists.get(childEmailListName);
                    newChildEmailLists.add(childEmailList);
                    checkEmailListUsers(childEmailList);
                } else {
                    newEmailUsers.add(emailUser);
                }
            }
            emailList.setUsers(newEmailUsers);
        }
        // New child lists are merged into an existing non-empty set, otherwise they become the
        // list's set, so child lists that were already exported are kept.
        if (newChildEmailLists.size() > 0) {
            Set<EmailList> oldEmailLists = emailList.getEmailLists();
            if (oldEmailLists != null && oldEmailLists.size() > 0) {
                oldEmailLists.addAll(newChildEmailLists);
            } else {
                emailList.setEmailLists(newChildEmailLists);
            }
        }
    }

    /**
     * Works depth-first through nested lists and replaces each child set with the parsed instances
     * of the same names. Clash messages for every level collect in the shared buffer, and a child
     * name missing from the export throws.
     */
    private void checkEmailList(EmailList emailList, StringBuffer conflictingMsg) {
        if (emailList.getEmailListCount() > 0) {
            Set<EmailList> newEmailLists = new LinkedHashSet<EmailList>();
            Set<EmailList> emailLists = emailList.getEmailLists();
            for (EmailList list : emailLists) {
                EmailList childEmailList = _emailLists.get(list.getName());
                if (childEmailList != null) {
                    String childEmailListName = childEmailList.getName();
                    checkConflictEmailList(childEmailListName);
                    if (_conflictEmailLists.get(childEmailListName) != null) {
                        conflictingMsg.append(Messages.EMAIL_LIST_0_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER.args(
                                childEmailListName).translate()
                                + NEW_LINE);
                    }
                    newEmailLists.add(childEmailList);
                    checkEmailList(childEmailList, conflictingMsg);
                } else {
                    throw new RuntimeException(Messages.MISSING_EMAIL_LIST_0_IN_EXPORTED_FILE
                            .args(list.getName()).translate());
                }
            }
            emailList.setEmailLists(newEmailLists);
        }
    }

    /**
     * Builds a new schedule set from the parsed schedules with the same names and replaces the
     * rule's set with it. A rule with no schedules gets an empty set. A schedule missing from the
     * export throws.
     */
    private void updateSchedules(Rule rule) {
        String name = rule.getName();
        String missingRefMsg = "";
        Set<Schedule> newSchedules = new LinkedHashSet<Schedule>();
        Set<Schedule> schedulRefs = rule.getSchedules();
        if (schedulRefs != null && schedulRefs.size() > 0) {
            for (Schedule scheduleRef : schedulRefs) {
                String scheduleName = scheduleRef.getName();
                Schedule newSchedule = _schedules.get(scheduleName);
                if (newSchedule != null) {
                    checkConflictSchedule(scheduleName);
                    if (_conflictSchedules.get(scheduleName) != null) {
                        appendConflictMsgForRule(name, Messages.SCHEDULE_0_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER.args(
                                scheduleName).translate()
                                + NEW_LINE);
                    }
                    newSchedules.add(newSchedule);
                    // updateCalendar must run before the lookup below, because it both swaps in
                    // the parsed calendar and fills _conflictCalendars for that name.
                    updateCalendar(newSchedule);
                    String calendarName = newSchedule.getCalendar().getName();
                    if (_conflictCalendars.get(calendarName) != null) {
                        appendConflictMsgForRule(name, Messages.CALENDAR_0_ALREADY_EXISTS_IN_THIS_CONTROL_CENTER.args(
                                calendarName).translate()
                                + NEW_LINE);
                    }
                } else {
                    throw new RuntimeException(Messages.MISSING_SCHEDULE_0_IN_EXPORTED_FILE.args(scheduleName)
                            .translate());
                }
            }
        }
        appendWarningMessageForRule(name, missingRefMsg);
        rule.setSchedules(newSchedules);
    }

    /**
     * Swaps the schedule's calendar for the parsed calendar of the same name and records any
     * stored calendar with that name. A calendar missing from the export throws.
     */
    private void updateCalendar(Schedule schedule) {
        String calendarName = schedule.getCalendar().getName();
        Calendar calendar = _calendars.get(calendarName);
        if (calendar != null) {
            checkConflictCalendar(calendarName);
            schedule.setCalendar(calendar);
        } else {
            throw new RuntimeException(Messages.MISSING_CALENDAR_0_IN_EXPORTED_FILE.args(calendarName).translate());
        }
    }

    /**
     * Only execute-server-command actions that name a server are checked. A server found in the
     * database is set on the action in place, and a missing one adds a line naming both the server
     * and the action group.
     */
    private String checkAction(ActionGroup actionGroup) {
        String missingRefMsg = "";
        Set<Action> actions = actionGroup.getActions();
        for (Action action : actions) {
            String actionType = action.getType();
            if (actionType.equals(com.ibm.cc.model.generated.Action.Type.EXECUTE_SERVER_COMMAND.getCode())) {
                Server serverRef = action.getServerToExecuteCommand();
                if (serverRef != null) {
                    Server server = Server.findByName(serverRef.getName());
                    if (server == null) {
                        missingRefMsg += Messages.REQUIRED_SERVER_0_DEFINITION_FOR_ACTION_1_NOT_FOUND_IN_CONTROL_CENTER
                                .args(serverRef.getName(), actionGroup.getName()).translate()
                                + NEW_LINE;
                    } else {
                        action.setServerToExecuteCommand(server);
                    }
                }
            }
        }
        return missingRefMsg;
    }

    /**
     * A DVG found by name replaces the reference on the rule. A missing one leaves the reference
     * as exported and returns one warning line; a rule without a DVG returns "".
     */
    private String checkDvgs(Rule rule) {
        String missingMsg = "";
        DataVisibilityGroup reference = rule.getDvg();
        if (reference != null) {
            String name = reference.getName();
            DataVisibilityGroup existing = DataVisibilityGroup.findByName(name);
            if (existing == null) {
                missingMsg += Messages.REQUIRED_DVG_DEFINITION_0_FOR_THIS_RULE_NOT_FOUND_IN_CONTROL_CENTER
                        .args(name).translate();
                missingMsg += NEW_LINE;
            } else {
                rule.setDvg(existing);
            }
        }
        return missingMsg;
    }

    /**
     * Edits the rule's own set in place. Found references are gathered during the loop and swapped
     * for stored groups after it, rather than changing the set while iterating it. Missing ones
     * stay in the set and each adds a warning line.
     */
    private String checkServerGroups(Rule rule) {
        String missingMsg = "";
        Set<ServerGroup> referenced = rule.getServerGroups();
        Set<ServerGroup> existings = new LinkedHashSet<ServerGroup>();
        Set<ServerGroup> toBeRemoved = new LinkedHashSet<ServerGroup>();
        if (referenced != null && referenced.size() > 0) {
            for (ServerGroup reference : referenced) {
                String name = reference.getName();
                ServerGroup existing = ServerGroup.findByName(name);
                if (existing == null) {
                    missingMsg += Messages.REQUIRED_SERVER_GROUP_DEFINITION_0_FOR_THIS_RULE_NOT_FOUND_IN_CONTROL_CENTER
                            .args(name).translate();
                    missingMsg += NEW_LINE;
                } else {
                    toBeRemoved.add(reference);
                    existings.add(existing);
                }
            }
            referenced.removeAll(toBeRemoved);
            referenced.addAll(existings);
        }
        return missingMsg;
    }

    /**
     * Same in-place pattern as checkServerGroups, applied to the rule's servers.
     */
    private String checkServers(Rule rule) {
        String missingMsg = "";
        Set<Server> referenced = rule.getServers();
        Set<Server> existings = new LinkedHashSet<Server>();
        Set<Server> toBeRemoved = new LinkedHashSet<Server>();
        if (referenced != null && referenced.size() > 0) {
            for (Server reference : referenced) {
                String name = reference.getName();
                Server existing = Server.findByName(name);
                if (existing == null) {
                    missingMsg += Messages.REQUIRED_SERVER_DEFINITION_0_FOR_THIS_RULE_NOT_FOUND_IN_CONTROL_CENTER.args(
                            name).translate();
                    missingMsg += NEW_LINE;
                } else {
                    toBeRemoved.add(reference);
                    existings.add(existing);
                }
            }
            referenced.removeAll(toBeRemoved);
            referenced.addAll(existings);
        }
        return missingMsg;
    }

    /**
     * This and the three construct methods that follow skip objects flagged simple SLC, so rules
     * that refer to such objects later fail to resolve them and throw. Email lists are not
     * filtered this way.
     */
    private void constructCalendars(Map<String, XMLDocument> calendarXMLs) {
        if (calendarXMLs != null && calendarXMLs.size() > 0) {
            for (String calendarName : calendarXMLs.keySet()) {
                XMLDocument calendarXML = calendarXMLs.get(calendarName);
                Calendar calendar = Calendar.fromXML(calendarXML);
                if (!calendar.isSimpleSLC()) {
                    _calendars.put(calendar.getName(), calendar);
                }
            }
        }
    }

    private void constructSchedules(Map<String, XMLDocument> scheduleXMLs) {
        if (scheduleXMLs != null && scheduleXMLs.size() > 0) {
            for (String scheduleName : scheduleXMLs.keySet()) {
                XMLDocument scheduleXML = scheduleXMLs.get(scheduleName);
                Schedule schedule = Schedule.fromXML(scheduleXML);
                if (!schedule.isSimpleSLC()) {
                    _schedules.put(schedule.getName(), schedule);
                }
            }
        }
    }

    private void constructActions(Map<String, XMLDocument> actionXMLs) {
        if (actionXMLs != null && actionXMLs.size() > 0) {
            for (String actionName : actionXMLs.keySet()) {
                XMLDocument actionXML = actionXMLs.get(actionName);
                ActionGroup action = ActionGroup.fromXML(actionXML);
                if (!action.isSimpleSLC()) {
                    _actions.put(action.getName(), action);
                }
            }
        }
    }

    private void constructRules(Map<String, XMLDocument> ruleDocuments) {
        if (ruleDocuments != null && ruleDocuments.size() > 0) {
            for (String ruleName : ruleDocuments.keySet()) {
                XMLDocument xml = ruleDocuments.get(ruleName);
                Rule rule = Rule.fromXML(xml);
                if (!rule.isSimpleSLC()) {
                    _rules.put(rule.getName(), rule);
                }
            }
        }
    }

    /**
     * Every parsed list is kept, so nested lists and list-named users can be resolved by name
     * later.
     */
    private void constructEmailLists(Map<String, XMLDocument> emailListXMLs) {
        if (emailListXMLs != null && emailListXMLs.size() > 0) {
            for (String emailListName : emailListXMLs.keySet()) {
                XMLDocument emailListXML = emailListXMLs.get(emailListName);
                EmailList emailList = EmailList.fromXML(emailListXML);
                _emailLists.put(emailList.getName(), emailList);
            }
        }
    }

    /**
     * The getters return the live fields, not copies, so changes made by callers change the
     * importer's state. The two message maps are null until importRules has run.
     */
    public Map<String, Rule> getRules() {
        return _rules;
    }

    public Map<String, ActionGroup> getActions() {
        return _actions;
    }

    public Map<String, Schedule> getSchedules() {
        return _schedules;
    }

    public Map<String, Calendar> getCalendars() {
        return _calendars;
    }

    public Map<String, EmailList> getEmailLists() {
        return _emailLists;
    }

    public Map<String, Rule> getConflictRules() {
        return _conflictRules;
    }

    public Map<String, ActionGroup> getConflictActions() {
        return _conflictActions;
    }

    public Map<String, Schedule> getConflictSchedules() {
        return _conflictSchedules;
    }

    public Map<String, Calendar> getConflictCalendars() {
        return _conflictCalendars;
    }

    public Map<String, EmailList> getConflictEmailLists() {
        return _conflictEmailLists;
    }

    public Map<String, String> getRuleWarningMsg() {
        return _ruleWarningMsg;
    }

    public Map<String, String> getConflictWarningMsg() {
        return _conflictWarningMsg;
    }

}
