/*
 * Builds and saves a new Rule. The public create checks that the service is enabled and
 * authorized, validates the input and calls the protected create to assemble the entity. It then
 * validates the result, saves it and commits only when asked. The protected create picks a
 * priority: about half the group's highest priority for simple-SLC rules, the lowest new priority
 * for others. It marks the rule INVALID when any linked action group or schedule is invalid.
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
import com.ibm.cc.svc.rule.impl.generated.CreateRuleInternalSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.UniquenessViolationException;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CreateRuleInternalServiceImpl extends CreateRuleInternalSupport {

    @Override
    protected Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Set<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Set<Server> servers, Set<ServerGroup> serverGroups) throws BaseException {
        // simpleSLC is unboxed here and below, so it must not be null. Simple-SLC rules skip the
        // server and server-group check.
        if (!simpleSLC) {
            Rule.validateServersAndServerGroups(servers, serverGroups);
        }

        int priority = 0;
        // Simple-SLC priority is the highest priority minus half of it, with integer division.
        // Highest 7 gives 7 - 3 = 4, highest 1 gives 1, and a highest of 0 or less leaves 1.
        if(simpleSLC) {
            int highestPriority = Rule.getHighestPriority(dvg);
            priority = 1;
            if(highestPriority > 0) { //If highestPriority = 0, then priority start at 1
                priority = Math.max(highestPriority - (highestPriority/2), 1);
            }
        }else {
            // Other rules take the lowest new priority that Rule generates for the group.
            priority = Rule.generateLowestNewPriority(dvg);
        }

        /*status
         * 1.if any of actionGroup, resolutionActionGroup, nonResolutionActionGroup or the schedules is invalid,
         *   then set the rule.status to invalid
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
        // Every schedule is checked without stopping early, and one invalid schedule is enough to
        // mark the rule INVALID. Null or empty schedules add nothing.
        if (schedules != null && schedules.size() > 0) {
            for (Schedule schedule : schedules) {
                if (schedule.isStatusInvalid()) {
                    isInvalid = true;
                }
            }
        }

        // The rule is only built here, not saved; the public create saves it after
        // validatePostcondition.
        Rule rule = Rule.DEFINITION.newInstance();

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
        rule.setPriority(priority);
        rule.setSlc(slc);
        rule.setSimpleSLC(simpleSLC);
        rule.setServers(servers);
        rule.setServerGroups(serverGroups);
        
        if(isInvalid) {
            rule.setStatus(com.ibm.cc.model.generated.Rule.Status.INVALID);
        } else {
            rule.setStatus(com.ibm.cc.model.generated.Rule.Status.VALID);
        }
        
        return rule;
    }

    @Override
    public Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups, boolean commit) throws BaseException {
        // Service-enabled and authorization checks run before any input is examined.
        validateEnabled();
        validateAuthorized();

        String copyName = name;
        // For simple-SLC rules only the text before the first underscore is validated, so "Disk_7"
        // is checked as "Disk"; the full name is still stored.
        if (simpleSLC) {
            String[] splits = name.split("_");
            copyName = splits[0];
        }

        try {
            validateInput(copyName, description, dvg, enabled, criteria, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
        } catch (UniquenessViolationException e) {
            if (!simpleSLC) {
                throw e;
            } else {
                Map<String, Object> inputMap = createInputMap(name, description, dvg, enabled, criteria, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
                validateUnique(null, createNamedValues(inputMap));
            }
        }
        // toSet turns the collections into the Set form the protected create expects.
        Rule rule = create(name, description, dvg, enabled, criteria, toSet(schedules), actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, toSet(servers), toSet(serverGroups));
        validatePostcondition(rule);
        saveOrUpdate(rule);

        // With commit false the rule is saved but not committed here.
        if (commit) {
            commit();
        }

        return rule;
    }

}
