/*
 * Applies an update to a simple SLC by rewriting the SLC record that shares its id. The update
 * method first validates the schedule and the file or process fields for the chosen type, and
 * clears the fields that type does not use. It then rebuilds the catch and ignore rules, one
 * schedule and one milestone through a SimpleSLCUtil, and hands them to the SLC update service.
 * getSlcActionGroupIfSimple captures the old simple-SLC action group before the rebuild, so that
 * group can be deleted afterwards if the caller switched to a different group.
 */
package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.impl.generated.UpdateSimpleSLCInternalSupport;
import com.ibm.cc.svc.slc.UpdateSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.UIMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class UpdateSimpleSLCInternalServiceImpl extends UpdateSimpleSLCInternalSupport {

    @Override
    protected void update(SimpleSLC simpleSLC, Object version, String description, boolean active,
            DataVisibilityGroup dataVisibilityGroup, String typeString, String fileTypeString,
            String subTypeString, String process, String sourceFile, String destinationFile,
            String submitter, String remoteServer, Set<ServerGroup> serverGroups, Set<Server> servers,
            Schedule schedule, ActionGroup actionGroup) throws BaseException {

        // One util, bound to the new data visibility group, builds the rules and the milestone
        // below and later adjusts rule priorities.
        SimpleSLCUtil util = new SimpleSLCUtil(dataVisibilityGroup);

        SLC slc = SLC.findByKey(simpleSLC.getId());

        // Read before the rules are passed to createOrUpdateRules along with the new action group.
        ActionGroup oldSimpleActionGroup = getSlcActionGroupIfSimple(slc);

        // Parse out some enumerations
        com.ibm.cc.model.generated.SimpleSLC.Type simpleSLCType = SimpleSLC.parseType(typeString);
        com.ibm.cc.model.generated.SimpleSLC.SubType simpleSLCSubType = SimpleSLC.parseSubType(subTypeString);

        // Schedule
        schedule.validateSimpleSLCSchedule(simpleSLCSubType);

        switch (simpleSLCType) {
            case FILE_TRANSFER:
                // The file type code decides which file is kept. A SOURCE code needs sourceFile
                // and drops destinationFile. Any other value, including null, needs
                // destinationFile and drops sourceFile.
                if (com.ibm.cc.model.generated.SimpleSLC.FileType.SOURCE.getCode().equals(fileTypeString)) {
                    if (sourceFile == null) {
                        throw new ValidationException(
                                UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.SOURCE_FILE.getLabel()));
                    }
                    destinationFile = null;
                } else {
                    if (destinationFile == null) {
                        throw new ValidationException(
                                UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.FILE.getLabel()));
                    }
                    sourceFile = null;
                }
                break;
            case PROCESS:
                if (process == null) {
                    throw new ValidationException(
                            UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(SimpleSLC.PROCESS.getLabel()));
                }
                // A process SLC keeps neither file, so no path reaches createMilestone. Types
                // other than these two pass all values through unchanged.
                sourceFile = destinationFile = null;
                break;
            default:
                break;
        }

        // Initialise schedule and action group
        SimpleSLCUtil.initScheduleAndActionGroup(slc.getName(), schedule, actionGroup);

        // Get rules (there are two, catch and ignore)
        Collection<Rule> rulesToSave = slc.getRules();
        Rule catchRule = null, ignoreRule = null;
        // Rules are sorted only when the SLC holds exactly two. With any other count, both stay
        // null and createOrUpdateRules receives nulls. For rules named "nightly" and
        // "nightly_ignored_msgs", the second becomes the ignore rule and the first the catch rule.
        // If both names end in the suffix, catchRule stays null and the exception below is thrown.
        if (rulesToSave.size() == 2) {
            for (Rule rule : rulesToSave) {
                if (rule.getName().endsWith("_ignored_msgs")) {
                    ignoreRule = rule;
                } else {
                    catchRule = rule;
                }
            }
            if (catchRule == null || ignoreRule == null) {
                throw new BaseRuntimeException("Could not find ignored_msgs rule: " + rulesToSave);
            }
        }
        // pass in the found rules
        rulesToSave = util
                .createOrUpdateRules(catchRule, ignoreRule, slc.getName(), active, simpleSLCSubType,
                        actionGroup, serverGroups, servers, true);

        // Schedules and milestones for the SLC update
        Collection<Schedule> schedulesToSave = new ArrayList<Schedule>(1);
        schedulesToSave.add(schedule);

        // The milestone is built from the file fields after the switch has cleared the unused
        // ones.
        Collection<SLCMilestone> milestonesToSave = new ArrayList<SLCMilestone>(1);
        milestonesToSave.add(util.createMilestone(slc.getName(), description, process, sourceFile,
                destinationFile, submitter, remoteServer, serverGroups, servers, schedule,
                simpleSLCSubType));

        UpdateSLCService slcService =
                (UpdateSLCService) UpdateSLCService.FACTORY.newInstance();

        // Saves the SLC under the SIMPLE_SLC type code with the rebuilt rules and the one-element
        // schedule and milestone collections, passing a null version.
        slcService.update(slc, null, description, active,
                com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC.getCode(),
                dataVisibilityGroup, rulesToSave, schedulesToSave, milestonesToSave, 1, false);

        util.adjustRulePriorities();

        // The old group is deleted only when it was simple-SLC owned and the new group is not. If
        // the new group is itself simple, or no simple group existed, nothing is removed.
        if (!actionGroup.isSimpleSLC() && oldSimpleActionGroup != null) {
            oldSimpleActionGroup.delete();
        }
    }

    protected void validateUnique(Object entity, HasNamedValues values,
            Collection<Attribute> attributes) throws ValidationException {
        // Intentionally skips the unique-attribute check
    }

    /**
     * Walks a copy of the SLC's rules and returns the action group of the last rule whose group is
     * flagged simple-SLC. It returns null when there are no rules, no groups or no simple ones.
     */
    private com.ibm.cc.model.ActionGroup getSlcActionGroupIfSimple(SLC slc) {
        com.ibm.cc.model.ActionGroup ag = null;
        Collection<Rule> rules = slc.getRules();
        if (rules != null) {
            Collection<Rule> rules2 = new ArrayList<Rule>(rules);
            for (Rule rule : rules2) {

                if (rule.getActionGroup() != null) {

                    if (rule.getActionGroup().isSimpleSLC()) {

                        ag = rule.getActionGroup();
                    }

                }

            }
        }
        return ag;
    }
}
