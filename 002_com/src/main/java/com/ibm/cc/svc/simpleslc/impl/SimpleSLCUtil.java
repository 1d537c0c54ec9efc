/*
 * Builds the rule pair, milestone and validations behind a simple SLC. The constructor takes a
 * one-time snapshot of the data visibility group's ordered rules and its highest priority.
 * createOrUpdateRules uses that snapshot to build or update a watched rule and an ignore rule,
 * assigns their priorities, and keeps both in fields. adjustRulePriorities reads those fields, so
 * it must run after createOrUpdateRules. The static helpers turn a schedule into a milestone's
 * time window, name unsaved schedules and action groups after the SLC, and check that schedule,
 * subtype and file or process fields fit together.
 */
package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.svc.rule.CreateRuleInternalService;
import com.ibm.cc.svc.rule.UpdateRuleInternalService;
import com.ibm.cc.ui.slc.SLCUtils;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.UniquenessViolationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class for simple SLC APIs
 */
public class SimpleSLCUtil {

    /**
     * Group that owns every rule built or updated here; it is passed as the rule's dvg to the
     * builder and to both rule services.
     */
    private DataVisibilityGroup _dvg;
    /**
     * Rules of the group in order, read once at construction; adjustRulePriorities renumbers from
     * this list, so rules added later are not included.
     */
    private List<Rule> _existingRules;
    /**
     * Highest existing priority at construction; it sets the new rules' priorities and the
     * threshold adjustRulePriorities uses.
     */
    private int _highestPriority;
    /**
     * Watched-message rule from the last createOrUpdateRules call; null until that call.
     */
    private Rule _rule;
    /**
     * Ignore rule from the last createOrUpdateRules call; null until that call.
     */
    private Rule _ignoreRule;


    /**
     * The snapshot fields are filled only here, so a single instance reflects the group's rules as
     * they were when it was built.
     */
    public SimpleSLCUtil(DataVisibilityGroup dvg) {
        this._dvg = dvg;
        this._existingRules = Rule.getRulesInOrder(dvg);
        this._highestPriority = Rule.getHighestPriority(dvg);
    }

    /**
     * Creates or updates rules to be used for SLC processing.
     */
    public Collection<Rule> createOrUpdateRules(Rule rule, Rule ignoreRule, String slcName, boolean enabled, SimpleSLC.SubType subType,
            ActionGroup actionGroup, Collection<ServerGroup> serverGroups, Collection<Server> servers, boolean isFromMonitorThis) {
        // There should always be an action group called no operation.
        List<ActionGroup> noop = ActionGroup.select().where(ActionGroup.NAME.isEqualTo("no operation")).execute();
        // Both new and updated ignore rules take the first match as their action, so at least one
        // group with this exact name must exist.
        if (noop.size() < 1) {
            throw new IllegalStateException("There's no no operation action to use for rule to be created.");
        }

        // Method call will only look at the first no operation action and use it as the new rule's action.

        // Create a new or update ignore rule (segment 1)
        if (ignoreRule == null) {
            // The ignore rule takes the no-operation action and gets no message-ID criterion,
            // because its id ends in ignored_msgs.
            this._ignoreRule = this.createRule(isFromMonitorThis, slcName, enabled, noop.get(0), serverGroups, servers, slcName + "_"
                    + "ignored_msgs", (String) null);
        }
        else {
            this.updateRule(ignoreRule, slcName, enabled, noop.get(0), serverGroups, servers, slcName + "_" + "ignored_msgs",
                    (String) null);
            // An updated rule keeps its identity; the caller's instance is stored so the
            // priorities set below apply to it.
            this._ignoreRule = ignoreRule;
        }

        // We will only capture either CSLC034E, CSLC038E and CSLC027E, or CSLC043E.
        // Create a new or update rule based on param rule (segment 2)
        switch(subType) {
            // Completion failures are watched by two message IDs, which addMsgIDCriteria joins
            // into the regex CSLC038E|CSLC027E.
            case DOES_NOT_COMPLETE_ON_TIME:
                if (rule == null) {
                    this._rule = this.createRule(isFromMonitorThis, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_"
                            + "watched_msgs", "CSLC038E", "CSLC027E");
                }
                else {
                    this.updateRule(rule, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_" + "watched_msgs",
                            "CSLC038E", "CSLC027E");
                    this._rule = rule;
                }
                break;
            // A single message ID produces a plain MATCHES criterion instead of a regex.
            case DOES_NOT_START_ON_TIME:
                if (rule == null) {
                    this._rule = this.createRule(isFromMonitorThis, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_"
                            + "watched_msgs", "CSLC034E");
                }
                else {
                    this.updateRule(rule, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_" + "watched_msgs",
                            "CSLC034E");
                    this._rule = rule;
                }
                break;
            // As in the other cases, the watched rule uses the caller's action group, unlike the
            // ignore rule.
            case TAKES_TOO_LONG:
                if (rule == null)
                    this._rule = this.createRule(isFromMonitorThis, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_"
                            + "watched_msgs", "CSLC043E");
                else {
                    this.updateRule(rule, slcName, enabled, actionGroup, serverGroups, servers, slcName + "_" + "watched_msgs",
                            "CSLC043E");
                    this._rule = rule;
                }
                break;
            default:
                // Any subtype without a case stops processing here, before a priority is set on a
                // null rule.
                throw new BaseRuntimeException();
        }
        // Default priorities for the watched and ignored rules
        int priority1 = 1000;
        // The ignore rule is always one number above the watched rule, in both the default and the
        // adjusted branch.
        int priority2 = 1001;

        // Adjust rule priority if necessary
        if (this._highestPriority > 0) {
            // Example: highest 50 gives 40 and 39; highest 5 gives max(-5, 2) = 2 and 1; a highest
            // of 0 or below keeps 1000 and 1001.
            priority2 = Math.max(this._highestPriority - 10, 2); // This also keeps priority1 at 1 or above
            priority1 = priority2 - 1;
        }

        // Add the rules to the list
        this._rule.setPriority(priority1);
        // Priorities are set on the instances after the create or update call has run.
        this._ignoreRule.setPriority(priority2);
        List<Rule> rules = new ArrayList<Rule>();
        rules.add(this._rule);
        rules.add(this._ignoreRule);
        // The returned list always holds the watched rule first and the ignore rule second.
        return rules;
    }

    /**
     * Builds an in-memory milestone; each matching field becomes a named property, and the time
     * window comes from the schedule.
     */
    public SLCMilestone createMilestone(String name, String description, String process, String sourceFile, String file, String submitter,
            String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, SimpleSLC.SubType subType) {
        SLCMilestone milestone = SLCMilestone.newInstance();
        milestone.setName(name);
        milestone.setDescription(description);
        addProperty(milestone, "processName", process);
        addProperty(milestone, "sourceFile", sourceFile);
        addProperty(milestone, "destFile", file);
        addProperty(milestone, "submitterId", submitter);
        addProperty(milestone, "remoteNode", remoteServer);

        // Group names are joined with commas, for example groups A and B give "A,B"; a separator
        // is added only before names after the first.
        if (serverGroups != null && !serverGroups.isEmpty()) {
            StringBuffer serverGroupNames = new StringBuffer();
            for (ServerGroup serverGroup : serverGroups) {
                if (serverGroupNames.length() > 0) {
                    serverGroupNames.append(",");
                }
                serverGroupNames.append(serverGroup.getName());
            }

            addProperty(milestone, "serverGroup", serverGroupNames.toString());
        }

        // Server names use a pipe separator instead, for example "n1|n2"; a null or empty
        // collection adds no nodeId property.
        if (servers != null && !servers.isEmpty()) {
            StringBuffer serverNames = new StringBuffer();
            for (Server server : servers) {
                if (serverNames.length() > 0) {
                    serverNames.append("|");
                }
                serverNames.append(server.getName());
            }

            addProperty(milestone, "nodeId", serverNames.toString());
        }

        updateMilestoneBasedOnSchedule(milestone, schedule, subType);

        return milestone;
    }

    /**
     * Duration schedules copy the min and max only when both are set; other schedules fill a start
     * or an end window chosen by subtype.
     */
    private static void updateMilestoneBasedOnSchedule(SLCMilestone milestone, Schedule schedule, SimpleSLC.SubType subType) {
        if (schedule.isTypeDurationoftime()) {
            if (schedule.getMinDuration() != null && schedule.getMaxDuration() != null) {
                milestone.setMinDuration(schedule.getMinDuration());
                milestone.setMaxDuration(schedule.getMaxDuration());
            }
        }
        else {
            switch (subType) {
                case DOES_NOT_START_ON_TIME:
                    if (schedule.getNormalStartRangeEndTime() != null && schedule.getNormalStartRangeStartTime() != null) {
                        // The window is stored relative to the schedule start: it opens at 00:00
                        // and closes after the elapsed span from start to end.
                        milestone.setNormalStartRangeStartTime("00:00");
                        milestone.setNormalStartRangeEndTime(getEndTime(schedule.getNormalStartRangeStartTime(), schedule.getNormalStartRangeEndTime()));
                    }
                    break;
                case DOES_NOT_COMPLETE_ON_TIME:
                case TAKES_TOO_LONG:
                default:
                    // Completion and too-long subtypes, and any other, fill the end window from
                    // the schedule's own start and end times.
                    if (schedule.getEndTime() != null && schedule.getStartTime() != null) {
                        milestone.setNormalEndRangeStartTime("00:00");
                        milestone.setNormalEndRangeEndTime(getEndTime(schedule.getStartTime(), schedule.getEndTime()));
                    }
                    break;
            }
        }

    }

    /**
     * Returns the elapsed time from start to end, with both given as HHMM integers, and formats
     * the result through SLCUtils.
     */
    private static String getEndTime(Integer start, Integer end) {
        boolean straddlesMidnight;
        // An end earlier than the start counts as the next day, for example 2230 to 0115.
        if (end.intValue() < start.intValue())
            straddlesMidnight = true;
        else {
            straddlesMidnight = false;
        }
        int startMinute = start.intValue() % 100;
        int startHour = start.intValue() / 100;
        int endMinute = end.intValue() % 100;
        int endHour = end.intValue() / 100;

        // Borrow an hour when the minutes go negative: for 2230 to 0115, 15 - 30 = -15 becomes 45
        // and the end hour drops from 1 to 0.
        endMinute -= startMinute;
        if (endMinute < 0) {
            endMinute += 60;
            endHour--;
        }
        if (straddlesMidnight)
            endHour += 24;
        endHour -= startHour;

        int endTime = endHour * 100 + endMinute;

        return SLCUtils.formatDate(Integer.toString(endTime));
    }

    /**
     * Adds a literal (non-regex) property only when the converted value is non-null, so absent
     * fields leave no property.
     */
    private static void addProperty(SLCMilestone milestone, String name, String value) {
        // no regex support
        value = StringUtil.toString(value);

        if (value != null) {
            SLCMilestoneProperty prop = SLCMilestoneProperty.newInstance();
            prop.setIsRegex(false);
            prop.setName(name);
            prop.setValue(value);
            milestone.addToMilestoneProperties(prop);
        }
    }

    /**
     * Assembles an unsaved rule from every field; the priority 1 is a placeholder that
     * createOrUpdateRules overwrites, and the status starts as VALID.
     */
    private Rule createRule(String name, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Set<Schedule> schedules,
            ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Set<Server> servers, Set<ServerGroup> serverGroups) {
        Rule rule = (Rule) Rule.DEFINITION.newInstance();

        rule.setName(name);
        rule.setDescription(description);
        rule.setDvg(dvg);
        rule.setEnabled(enabled);
        rule.setCriteria(criteria);
        rule.setSchedules(schedules);
        rule.setActionGroup(actionGroup);
        rule.setLinkedRuleEnabled(linkedRuleEnabled);
        rule.setResolutionActionGroup(resolutionActionGroup);
        rule.setNonResolutionActionGroup(nonResolutionActionGroup);
        rule.setLinkedRuleCriteria(linkedRuleCriteria);
        rule.setLinkedRuleTimeout(linkedRuleTimeout);
        rule.setPriority(1);
        rule.setSlc(slc);
        rule.setSimpleSLC(simpleSLC);
        rule.setServers(servers);
        rule.setServerGroups(serverGroups);
        rule.setStatus(com.ibm.cc.model.generated.Rule.Status.VALID);

        return rule;
    }

    // Creates a rule; unless it comes from Monitor This, the rule is persisted through the service
    private Rule createRule(boolean isFromMonitorThis, String slcName, boolean enabled, ActionGroup actionGroup, Collection<ServerGroup> serverGroups,
            Collection<Server> servers, String id, String... matchMsgs) {
        // The new rule has no description, schedules, linked rule or SLC, and is flagged as a
        // simple SLC rule.
        String description = null;
        boolean simpleSLC = true;
        Collection<Schedule> schedules = null;
        boolean linkedRuleEnabled = false;
        ActionGroup resolutionActionGroup = null;
        ActionGroup nonResolutionActionGroup = null;
        RuleCriteria linkedRuleCriteria = null;
        Integer linkedRuleTimeout = null;
        SLC slc = null;

        RuleCriteria criteria = RuleCriteria.newInstance();
        // A fresh criteria object holds the group-name, event-type and optional message-ID
        // elements added below.
        criteria.setLinked(true);

        // Every rule created for an SLC shall have the following two criteria:
        // SLC corresponding group name and event type = 6
        this.addSLCGroupNameCriteria(slcName, criteria);
        this.addSLCEventTypeCriteria(criteria);

        // The ignore rule has no corresponding message ID.
        if (!id.contains("ignored_msgs")) {
            // The id serves as the rule name and also selects the kind of rule: ids containing
            // ignored_msgs get no message-ID element.
            this.addMsgIDCriteria(criteria, matchMsgs);
        }

        // Monitor This rules are only built in memory, with no servers or groups; the null
        // schedules become null through toSet.
        if (isFromMonitorThis) {
            return createRule(id, description, this._dvg, enabled, criteria, toSet(schedules), actionGroup, linkedRuleEnabled, resolutionActionGroup,
                    nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, Boolean.valueOf(simpleSLC), (Set<Server>) null,
                    (Set<ServerGroup>) null);

        }

        try {
            // Every other rule is created through the service; the serverGroups and servers
            // arguments are not passed on, and nulls go in their place.
            return ((CreateRuleInternalService) CreateRuleInternalService.FACTORY.newInstance()).create(id, description, this._dvg, enabled, criteria, schedules, actionGroup,
                    linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC,
                    (Collection<Server>) null, (Collection<ServerGroup>) null, false);
        }
        catch (UniquenessViolationException e) {
            // A duplicate name is reported as a uniqueness error that names the rule type, the
            // name label and the id.
            throw new BaseRuntimeException(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(Rule.DEFINITION
                    .getName(), Rule.NAME.getLabel(), id));
        }
        catch (BaseException e) {
            // Other checked service failures are rethrown unchecked, so callers need no throws
            // clause.
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * Ties the rule to the SLC by matching the event's groupId to the SLC name.
     */
    private void addSLCGroupNameCriteria(String slcName, RuleCriteria criteria) {
        RuleCriteriaElement criteriaElement = RuleCriteriaElement.newInstance();
        criteriaElement.setParameter("groupId");
        criteriaElement.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES);
        criteriaElement.setValue(slcName);
        criteria.addToElements(criteriaElement);
    }

    /**
     * Restricts the rule to events whose eventType matches the literal 6.
     */
    private void addSLCEventTypeCriteria(RuleCriteria criteria) {
        RuleCriteriaElement criteriaElement = RuleCriteriaElement.newInstance();
        criteriaElement.setParameter("eventType");
        criteriaElement.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES);
        criteriaElement.setValue("6");
        criteria.addToElements(criteriaElement);
    }

    /**
     * Needs at least one message ID: an empty array reaches matchMsgs[0] and throws.
     */
    private void addMsgIDCriteria(RuleCriteria criteria, String... matchMsgs) {
        RuleCriteriaElement criteriaElement = RuleCriteriaElement.newInstance();
        criteriaElement.setParameter("messageId");

        int msgCount = matchMsgs.length;
        if (msgCount > 1) {
            // Several message IDs are combined into a regular expression
            StringBuilder sb = new StringBuilder();
            for (String msgID : matchMsgs) {
                sb.append(msgID);
                // The counter counts down so that a pipe follows every ID but the last: two IDs A
                // and B give "A|B".
                if (--msgCount > 0) {
                    sb.append("|");
                }
            }
            // Several IDs need REG_EX, because MATCHES compares against one value.
            criteriaElement.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.REG_EX);
            criteriaElement.setValue(sb.toString());
        }
        else {
            criteriaElement.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES);
            criteriaElement.setValue(matchMsgs[0]);
        }

        criteria.addToElements(criteriaElement);
    }

    // Updates an existing persisted rule.
    private void updateRule(Rule rule, String slcName, boolean enabled, ActionGroup actionGroup, Collection<ServerGroup> serverGroups,
            Collection<Server> servers, String id, String... matchMsgs) {
        // Description, schedules, linked-rule settings and SLC are read back from the rule, so the
        // update leaves them as they were.
        String description = rule.getDescription();
        boolean simpleSLC = true;
        Collection<Schedule> schedules = rule.getSchedules();
        boolean linkedRuleEnabled = rule.isLinkedRuleEnabled();
        ActionGroup resolutionActionGroup = rule.getResolutionActionGroup();
        ActionGroup nonResolutionActionGroup = rule.getNonResolutionActionGroup();
        RuleCriteria linkedRuleCriteria = rule.getLinkedRuleCriteria();
        Integer linkedRuleTimeout = rule.getLinkedRuleTimeout();
        SLC slc = rule.getSlc();

        // The criteria are rebuilt from scratch, so any earlier criteria elements are replaced
        // instead of merged.
        RuleCriteria criteria = RuleCriteria.newInstance();
        criteria.setLinked(true);

        // Every rule created for an SLC shall have the following two criteria:
        // SLC corresponding group name and event type = 6
        this.addSLCGroupNameCriteria(slcName, criteria);
        this.addSLCEventTypeCriteria(criteria);

        // The id here only decides whether a message-ID element is added; the rule's name is not
        // changed.
        if (!id.contains("ignored_msgs")) {
            this.addMsgIDCriteria(criteria, matchMsgs);
        }

        // The rule's current modification date is passed with the update, and servers and server
        // groups go in as null.
        try {
            ((UpdateRuleInternalService) UpdateRuleInternalService.FACTORY.newInstance()).update(rule, rule.getModificationDate(), description, this._dvg, enabled, criteria,
                    schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout,
                    slc, simpleSLC, (Collection<Server>) null, (Collection<ServerGroup>) null, false);
        }
        catch (BaseException e) {
            // Checked service failures are wrapped in an unchecked exception, as in createRule.
            throw new BaseRuntimeException(e);
        }

    }

    /*
     * This method either loops through all existing rules and adjusts priorities or does nothing
     */
    void adjustRulePriorities() {
        // Renumbers only when a new rule priority reached the snapshot's highest; for example a
        // highest of 50 gives new priorities 39 and 40, so nothing changes.
        if (_rule.getPriority().intValue() >= this._highestPriority
                || _ignoreRule.getPriority().intValue() >= this._highestPriority) {
            // Example with a highest of 2: the rules got 1 and 2, so the ignore rule reaches the
            // threshold and numbering starts at 1 + 1000 = 1001.
            int newPriority = _rule.getPriority().intValue() + 1000;
            for (Rule existingRule : this._existingRules) {
                // Existing rules at or above the threshold are moved to 1001, 2001 and so on, each
                // saved in the current session and spaced 1000 apart.
                if (existingRule.getPriority().intValue() >= this._highestPriority) {
                    existingRule.setPriority(newPriority);
                    PersistenceSession.currentSession().saveOrUpdate(existingRule);
                    newPriority += 1000;
                }
            }
            // Shift the new rules' priorities as well
            _rule.setPriority(_rule.getPriority().intValue() + 990);
            // The new rules move to 991 and 992, below the first renumbered rule; these two are
            // only changed in memory here.
            _ignoreRule.setPriority(_ignoreRule.getPriority().intValue() + 990);
        }
    }

    /**
     * Only unsaved objects are named after the SLC and marked as simple SLC, so schedules,
     * calendars or action groups that are already saved are never renamed.
     */
    public static void initScheduleAndActionGroup(String slcName, Schedule schedule, ActionGroup actionGroup) {
        if (!schedule.isSaved()) {
            schedule.setName(slcName);
            schedule.setSimpleSLC(true);
            schedule.setPermissionsForSimpleSLC();
        }

        // The calendar is optional; a null calendar is skipped.
        if (schedule.getCalendar() != null && !schedule.getCalendar().isSaved()) {
            schedule.getCalendar().setName(slcName);
            schedule.getCalendar().setSimpleSLC(true);
            schedule.getCalendar().setPermissionsForSimpleSLC();
        }

        if (!actionGroup.isSaved()) {
            actionGroup.setName(slcName);
            actionGroup.setSimpleSLC(true);
            actionGroup.setPermissionsForSimpleSLC();
        }
    }

    /**
     * Accepts only certain schedule and subtype pairs; any other pair, or a failed range check,
     * leads to one invalid-schedule error naming the schedule and the subtype.
     */
    public static void validateSchedule(SimpleSLC.SubType subType, Schedule schedule) throws ValidationException {
        boolean validScheduleForSubType = false;
        try {
            switch (schedule.getTypeEnum()) {

                // Repeating calendar schedules fit the completion subtype, checked by end range,
                // and the start subtype, checked by start range; TAKES_TOO_LONG is rejected.
                case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
                    switch (subType) {
                        case DOES_NOT_COMPLETE_ON_TIME:
                            // Validate first so the schedule can be persisted without error
                            Schedule.validateEndRange(schedule.getStartTime(), schedule.getEndTime(), true);
                            validScheduleForSubType = true;
                            break;
                        case DOES_NOT_START_ON_TIME:
                            Schedule.validateStartRange(schedule.getNormalStartRangeStartTime(), schedule.getNormalStartRangeEndTime(), true);
                            validScheduleForSubType = true;
                            break;
                        case TAKES_TOO_LONG:
                        default:
                            break;
                    }
                    break;
                // Duration schedules fit only TAKES_TOO_LONG, with the min and max checked as a
                // pair.
                case DURATION_OF_TIME:
                    switch (subType) {
                        case TAKES_TOO_LONG:
                            Schedule.validateDurationSchedule(schedule.getMinDuration(), schedule.getMaxDuration());
                            validScheduleForSubType = true;
                            break;
                        case DOES_NOT_COMPLETE_ON_TIME:
                        case DOES_NOT_START_ON_TIME:
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
        catch (ValidationException e) {
            // The detailed validation message is dropped in favour of the single message thrown
            // below.
            validScheduleForSubType = false;
        }

        if (!validScheduleForSubType) {
            throw new ValidationException(Messages.INVALID_SCHEDULE_FOR_SIMPLE_SLC.args(schedule.getName(), subType.getDisplay()));
        }
    }

    /**
     * Checks the fields that must and must not be given for each SLC type, and throws on the first
     * field that breaks the rule.
     */
    public static void validateType(SimpleSLC.Type simpleType, SimpleSLC.FileType fileType, String process, String sourceFile, String destFile)
            throws ValidationException {
        switch (simpleType) {
            case FILE_TRANSFER:
                if (fileType == null) {
                    throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.FILE_TYPE.getLabel()));
                }

                // SOURCE needs a source file and forbids a destination file; any other file type
                // needs a destination and forbids a source.
                if (SimpleSLC.FileType.SOURCE == fileType) {
                    if (sourceFile == null) {
                        throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.SOURCE_FILE.getLabel()));
                    }

                    if (destFile != null) {
                        throw new ValidationException(Messages.YOU_CANT_SUPPLY_THE_VALUE_FOR_0.args(SimpleSLC.FILE.getLabel()));
                    }
                }
                else {
                    if (destFile == null) {
                        throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.FILE.getLabel()));
                    }

                    if (sourceFile != null) {
                        throw new ValidationException(Messages.YOU_CANT_SUPPLY_THE_VALUE_FOR_0.args(SimpleSLC.SOURCE_FILE.getLabel()));
                    }
                }

                break;
            case PROCESS:
                // Process SLCs need a process name and may not carry a file type or either file.
                if (fileType != null) {
                    throw new ValidationException(Messages.YOU_CANT_SUPPLY_THE_VALUE_FOR_0.args(SimpleSLC.FILE_TYPE.getLabel()));
                }

                if (process == null) {
                    throw new ValidationException(AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.PROCESS.getLabel()));
                }

                if (sourceFile != null) {
                    throw new ValidationException(Messages.YOU_CANT_SUPPLY_THE_VALUE_FOR_0.args(SimpleSLC.SOURCE_FILE.getLabel()));
                }

                if (destFile != null) {
                    throw new ValidationException(Messages.YOU_CANT_SUPPLY_THE_VALUE_FOR_0.args(SimpleSLC.FILE.getLabel()));
                }
                break;
            default:
                // Types without a case fail with an unchecked exception, not a validation error.
                throw new BaseRuntimeException();
        }
    }

    public static String capitalizeFirstLetter(String str) {
        // Example: "hELLO" gives "Hello"; the string needs at least one character, or substring(0,
        // 1) throws.
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Returns null for null, the same instance when the input is already a Set, and otherwise a
     * HashSet copy in which duplicates collapse.
     */
    protected <E> Set<E> toSet(Collection<E> collection) {
        Set<E> set = null;
        if (collection != null) {
            if (collection instanceof Set) {
                set = (Set<E>) collection;
            }
            else {
                set = new HashSet<E>(collection);
            }
        }
        return set;
    }

}
