/*
 * Applies changes to an existing Rule. The public update checks that the service is enabled and
 * authorized, validates the input with a simple-SLC rule's name briefly shortened, then snapshots
 * the rule. It calls the protected update, validates, saves and commits only when asked. The
 * protected update moves the rule to the lowest new priority of its new group when the group
 * changes. It also overwrites the editable fields, stamps the modification date and sets status
 * from the linked action groups and schedules.
 */
package com.ibm.cc.svc.rule.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.impl.generated.UpdateRuleInternalSupport;
import com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy;
import com.ibm.saas.core.exception.BaseException;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

public class UpdateRuleInternalServiceImpl extends UpdateRuleInternalSupport {

    @Override
    protected void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Set<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Set<Server> servers, Set<ServerGroup> serverGroups) throws BaseException {
        // This uses the stored rule's flag, not the simpleSLC parameter. For ordinary rules both
        // the current and the incoming servers and server groups are validated.
        if (!rule.isSimpleSLC()) {
            Rule.validateServersAndServerGroups(rule.getServers(), rule.getServerGroups());
            Rule.validateServersAndServerGroups(servers, serverGroups);
        }

        // This must be worked out before setDvg below overwrites the rule's current group.
        boolean changedDvg = false;
        if (rule.getDvg() == null && dvg == null) {
            changedDvg = false;
        } else {
            // The group counts as changed when exactly one side is null or the two differ by
            // equals. For example, an old group with a null new group counts as changed.
            changedDvg = (rule.getDvg() != null && !rule.getDvg().equals(dvg)) || (dvg != null && !dvg.equals(rule.getDvg()));
        }

        if (changedDvg) {
            // RulePrioritizeStrategy gives the lowest new priority in the new group; an unchanged
            // group keeps the current priority.
            int priority = RulePrioritizeStrategy.INSTANCE.generateLowestNewPriority(dvg);
            rule.setPriority(priority);
        }

        /*status
         * 1.if any of actionGroup, resolutionActionGroup, nonResolutionActionGroup or the schedules is invalid, set rule.status to invalid
         */
        boolean isInvalid = false;
        if (actionGroup != null && actionGroup.isStatusInvalid()) {
            isInvalid = true;
        }
        if (resolutionActionGroup != null && resolutionActionGroup.isStatusInvalid()) {
            isInvalid = true;
        }
        if (nonResolutionActionGroup != null && nonResolutionActionGroup.isStatusInvalid()) {
            isInvalid = true;
        }
        // Any invalid schedule marks the rule INVALID; null or empty schedules add nothing.
        if (schedules != null && schedules.size() > 0) {
            for (Schedule schedule : schedules) {
                if (schedule.isStatusInvalid()) {
                    isInvalid = true;
                }
            }
        }

        // Name is not set here, and priority changes only with the group.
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
        rule.setSlc(slc);
        rule.setSimpleSLC(simpleSLC);
        rule.setServers(servers);
        rule.setServerGroups(serverGroups);
        rule.setModificationDate(new Date());

        if(isInvalid) {
            rule.setStatus(com.ibm.cc.model.generated.Rule.Status.INVALID);
        } else {
            rule.setStatus(com.ibm.cc.model.generated.Rule.Status.VALID);
            // Only a VALID result calls markParentsValid; an INVALID result leaves parents as they
            // are.
            rule.markParentsValid();
        }
    }

    @Override
    public void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();

        String name = rule.getName();

        // simpleSLC is unboxed, so it must not be null. For simple-SLC updates the name is cut to
        // its part before the first underscore during validateInput, then restored at once. For
        // example, "Disk_7" is validated as "Disk" and stored again as "Disk_7".
        if (simpleSLC) {
            String[] splits = name.split("_");
            rule.setName(splits[0]);
        }

        validateInput(rule, version, description, dvg, enabled, criteria, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);

        rule.setName(name);

        // The snapshot is taken after the name is restored and before any field changes.
        takeSnapshot(rule);
        update(rule, version, description, dvg, enabled, criteria, toSet(schedules), actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, toSet(servers), toSet(serverGroups));
        validatePostcondition(rule);
        saveOrUpdate(rule);

        if (commit) {
            // With commit false the changes are saved but not committed here.
            commit();
        }
    }

}
