/*
 * Base for the internal rule update service, which changes an existing rule from ready-built
 * RuleCriteria objects and SLC settings. Its update checks enablement and authorization and
 * validates the inputs against the rule and its version. It then snapshots the rule, applies the
 * changes through the abstract update hook, checks the postcondition, saves the rule and commits
 * only when asked. A subclass supplies only the hook that writes the new values into the Rule.
 */
package com.ibm.cc.svc.rule.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.UpdateRuleInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateRuleInternalSupport extends UpdateService<Rule> implements UpdateRuleInternalService {

    /**
     * Hands UpdateService the definition taken from this service's factory.
     */
    protected UpdateRuleInternalSupport() {
        super(UpdateRuleInternalService.FACTORY.getDefinition());
    }

    @Override
    public void update(Rule rule, Object version, String description, DataVisibilityGroup dvg,
            boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules,
            ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria,
            Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups,
            boolean commit) throws BaseException {
        // Enablement and authorization come first, so a rejected call neither validates nor
        // touches the rule.
        validateEnabled();
        validateAuthorized();
        // The rule and the version travel to validation apart from the input map, which carries
        // only the new field values.
        validateInput(rule, version, description, dvg, enabled, criteria, schedules, actionGroup,
                linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
        // The snapshot is taken after validation but before the hook runs, so it records the rule
        // as it was before this update.
        takeSnapshot(rule);
        // The three collection inputs are turned into sets with toSet, matching the Set parameters
        // of the hook.
        update(rule, version, description, dvg, enabled, criteria,
        		toSet(schedules), actionGroup, linkedRuleEnabled,
                resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria,
                linkedRuleTimeout, slc, simpleSLC, toSet(servers), toSet(serverGroups));
        
        // The postcondition is checked on the changed rule. If it throws, saveOrUpdate and commit
        // are skipped, though the hook has already changed the rule object in memory.
        validatePostcondition(rule);
        saveOrUpdate(rule);
        // With commit false, the rule is passed to saveOrUpdate but commit() is left to a later
        // call.
        if (commit) {
            commit();
        }
    }

    protected void validateInput(Rule rule, Object version, String description,
            DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria,
            Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled,
            ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, 
            Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups) throws ValidationException {
        // The inherited validateInput receives the rule and version together with a map of the
        // fifteen new values.
        Map<String, Object> inputMap =
            createInputMap(description, dvg, enabled, criteria, schedules, actionGroup,
                    linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                    linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
        validateInput(rule, version, inputMap);
    }

    protected Map<String, Object> createInputMap(String description, DataVisibilityGroup dvg,
            boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules,
            ActionGroup actionGroup, boolean linkedRuleEnabled,
            ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, 
            Collection<Server> servers, Collection<ServerGroup> serverGroups) {
        // Neither the rule nor the version is stored in the map. Each other argument except commit
        // appears under its parameter name, with booleans autoboxed and null inputs kept as null
        // values.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("description", description);
        inputMap.put("dvg", dvg);
        inputMap.put("enabled", enabled);
        inputMap.put("criteria", criteria);
        inputMap.put("schedules", schedules);
        inputMap.put("actionGroup", actionGroup);
        inputMap.put("linkedRuleEnabled", linkedRuleEnabled);
        inputMap.put("resolutionActionGroup", resolutionActionGroup);
        inputMap.put("nonResolutionActionGroup", nonResolutionActionGroup);
        inputMap.put("linkedRuleCriteria", linkedRuleCriteria);
        inputMap.put("linkedRuleTimeout", linkedRuleTimeout);
        inputMap.put("slc", slc);
        inputMap.put("simpleSLC", simpleSLC);
        inputMap.put("servers", servers);
        inputMap.put("serverGroups", serverGroups);
        return inputMap;
    }
    
    /**
     * Hook that writes the validated values into the given rule. It runs after the snapshot and
     * before the postcondition check.
     */
    protected abstract void update(Rule rule, Object version, String description,
            DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria,
            Set<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled,
            ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, 
            Set<Server> servers, Set<ServerGroup> serverGroups) throws BaseException;
}
