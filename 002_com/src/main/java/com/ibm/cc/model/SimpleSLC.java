/*
 * Builds a flattened, single-milestone view of an SLC, copying its basic fields, its first
 * schedule and its first milestone's properties into file, process, server and submitter fields.
 * The type and sub-type are inferred rather than stored: a file property marks a file transfer, a
 * process name marks a process, and the sub-type depends on which time range or duration pair on
 * the milestone is fully set. Static helpers pick the one action group shared by the SLC's rules,
 * split delimited name lists and check required fields before saving.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.core.CoreMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class SimpleSLC extends com.ibm.cc.model.generated.SimpleSLC {

    public SimpleSLC() {
        //intentionally empty
    }

    public SimpleSLC(long id){
        setId(id);
    }

    /**
     * Only the first schedule and the first milestone returned by iteration are copied; any
     * further ones are ignored.
     */
    public SimpleSLC(SLC slc) {
        setActionGroup(getActionGroup(slc));
        setDataVisibilityGroup(slc.getDataVisibilityGroup());
        setDescription(slc.getDescription());
        setEnabled(slc.isEnabled());
        setId(slc.getId());
        setName(slc.getName());
        Set<Schedule> schedules = slc.getSchedules();
        if(schedules!=null && !schedules.isEmpty()){
            Schedule schedule = schedules.iterator().next();
            setSchedule(schedule);
        }

        Collection<SLCMilestone>milestones = slc.getMilestones();
        if (milestones != null && milestones.size() > 0) {
            SLCMilestone milestone = milestones.iterator().next();
            setSubType(getSubType(milestone));
            // Property names not listed here are skipped. Later properties overwrite earlier ones,
            // so if both destFile and processName appear, the type is set by whichever is read
            // last.
            for (SLCMilestoneProperty property : milestone.getMilestoneProperties()) {
                String name = property.getName();
                switch (name) {
                case "destFile":
                    setFile(property.getValue());
                    setType(Type.FILE_TRANSFER);
                    break;
                case "sourceFile":
                    setType(Type.FILE_TRANSFER);
                    break;
                case "processName":
                    setProcess(property.getValue());
                    setType(Type.PROCESS);
                    break;
                case "remoteNode":
                    setRemoteServer(property.getValue());
                    break;
                case "nodeId":
                    // Server names in nodeId are separated by "|", while serverGroup uses ","; for
                    // example "a|b" looks up servers named a and b.
                    setServers(new HashSet<Server>(Server.findByName(splitString(property.getValue(), "|"))));
                    break;
                case "serverGroup":
                    setServerGroups(new HashSet<ServerGroup>(ServerGroup.findByName(splitString(property.getValue(), ","))));
                    break;
                case "submitterId":
                    setSubmitter(property.getValue());
                    break;
                }

            }

        } else {
            // Without milestones, the sub-type falls back to the same value getSubType returns
            // when no pair is complete.
            setSubType(SubType.DOES_NOT_COMPLETE_ON_TIME);
        }

        if (getType() == null) { // default value needed by the front end
            setType(Type.PROCESS);
        }
    }

    @Override
    public void validate() throws com.ibm.saas.core.exception.ValidationException {
    }

    /**
     * Gets the single action group that's associated with the rules for the specified SLC.
     * Throws a runtime exception if more than 1 is found.
     * @param slc The SLC to get the action group for.
     * @return The action group on the rules.
     */
    public static ActionGroup getActionGroup(SLC slc) {

        Set<Rule> rules = slc.getRules();
        ActionGroup actionGroup = null;
        if (rules != null) {
            for (Rule rule : rules) {
                // Rules whose names end in "_ignored_msgs" are skipped, so their action group
                // never counts as a conflicting second group.
                if (rule.getName().endsWith("_ignored_msgs")) {
                    continue;
                }
                ActionGroup ruleActionGroup = rule.getActionGroup();
                // A differing group only throws when the group held so far is not named "no
                // operation". A "no operation" group followed by a real one is replaced by the
                // real one, but a real group followed by "no operation" throws. The result is the
                // group of the last rule checked.
                if ((actionGroup != null) && !ObjectUtil.equals(ruleActionGroup, actionGroup)
                        && !actionGroup.getName().equals("no operation")) {
                    throw new BaseRuntimeException("Encountered more than one ActionGroup configured for SLC!");
                }
                actionGroup = ruleActionGroup;
            }
        }
        return actionGroup;
    }

    /**
     * StringTokenizer drops empty tokens, so "a||b" with "|" yields [a, b], and an empty string
     * yields an empty list.
     */
    public static List<String> splitString(String str, String delim) {
        StringTokenizer token = new StringTokenizer(str, delim);
        List<String> strList = new ArrayList<String>();
        while (token.hasMoreTokens())
            strList.add(token.nextToken());
        return strList;
    }

    /**
     * The checks run in priority order: a complete start range wins over an end range, which wins
     * over a min/max duration. A half-set pair counts as unset, so a milestone with only a
     * start-range start time falls through to the next check.
     */
    public static SubType getSubType(SLCMilestone milestone) {
        if ((milestone.getNormalStartRangeStartTime() != null) && (milestone.getNormalStartRangeEndTime() != null)) {
            return SubType.DOES_NOT_START_ON_TIME;
        } else if ((milestone.getNormalEndRangeStartTime() != null) && (milestone.getNormalEndRangeEndTime() != null)) {
            return SubType.DOES_NOT_COMPLETE_ON_TIME;
        } else if ((milestone.getMinDuration() != null) && (milestone.getMaxDuration() != null)) {
            return SubType.TAKES_TOO_LONG;
        } else {
            return SubType.DOES_NOT_COMPLETE_ON_TIME;
        }
    }

    @Override
    public Set<Server> getServers() {
        // By default, logically deleted servers are filtered out; call getServers(true) to get the
        // stored set unchanged.
        return getServers(false);
    }

    public Set<Server> getServers(boolean includeLogicallyDeleted){
        if (includeLogicallyDeleted) {
            return super.getServers();
        }
        return Server.removeLogicallyDeletedServers(super.getServers());
    }

    @Override
    public String toString() {
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        return "" + getName();
    }

    /**
     * Null params validation for Simple SLC.
     * @param simpleType Maps to Milestone Type
     * @param simpleSLC_SubType Each Simple SLC maps to specific rule and number mapping.
     * @param serverGroups Mapping to SLC server group set.
     * @param servers Mapping to SLC server set.
     * @param schedule The schedule for SLC
     * @param actionGroup The action group to trigger upon rule conditions are met.
     */
    public static void validateNullParam(Type simpleType, SubType simpleSLC_SubType, Set<ServerGroup> serverGroups,
            Set<Server> servers, Schedule schedule, ActionGroup actionGroup) throws ValidationException {

        if (simpleType == null || simpleSLC_SubType == null) {
            throw new ValidationException(Messages._0_CANT_BE_NULL.args(Messages.TYPE_OR_SUBTYPE));
        }

        // At least one of the two sets must be non-empty. The checks run in order, so only the
        // first missing item is reported.
        if ( (serverGroups == null || serverGroups.size() == 0)
                && (servers == null || servers.size() == 0) ) {
            throw new ValidationException(
                    CoreMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(Messages.SERVER_OR_SERVERGROUP));
        }

        if (schedule == null) {
            throw new ValidationException(Messages._0_CANT_BE_NULL.args(Schedule.DEFINITION.getName()));
        }

        if (actionGroup == null) {
            throw new ValidationException(Messages._0_CANT_BE_NULL.args(ActionGroup.DEFINITION.getName()));
        }
    }
}
