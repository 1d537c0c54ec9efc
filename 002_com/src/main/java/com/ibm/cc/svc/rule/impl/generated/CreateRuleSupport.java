/*
 * Base for the public rule creation service, which takes the rule's primary and secondary
 * parameters as loose criteria elements and has no SLC inputs. Its create runs the enabled and
 * authorized checks and validates a name-keyed map of every argument. It then converts the
 * collections to sets for the abstract create hook, checks the postcondition on the result, saves
 * it and commits only on request. A subclass supplies only the hook that turns these inputs into a
 * Rule.
 */
package com.ibm.cc.svc.rule.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.CreateRuleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateRuleSupport extends CreateService<Rule> implements CreateRuleService {

    /**
     * Hands CreateService the definition taken from this service's factory.
     */
    protected CreateRuleSupport() {
        super(CreateRuleService.FACTORY.getDefinition());
    }

    @Override
    public Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled,
            Collection<Schedule> schedules, ActionGroup actionGroup,
            boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers,
            Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, 
            Collection<RuleCriteriaElement> secondaryActionParameters, boolean commit) throws BaseException {
    	// Enablement and authorization come first, so a disabled or unauthorized call fails before
    	// its input is validated or a rule is built.
    	validateEnabled();
        validateAuthorized();
        validateInput(name, description, dvg, enabled, schedules, actionGroup,
                linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                linkedRuleTimeout, servers, serverGroups, ruleParameters, secondaryActionParameters);
        
        // All five collection inputs, both parameter collections included, go through toSet before
        // the hook sees them. The hook therefore always receives Set arguments.
        Rule rule = create(name, description, dvg, enabled, 
        		toSet(schedules), actionGroup, linkedRuleEnabled,
                resolutionActionGroup, nonResolutionActionGroup, 
                linkedRuleTimeout, toSet(servers), toSet(serverGroups),
                toSet(ruleParameters), toSet(secondaryActionParameters));
        
        // A failing postcondition throws before saveOrUpdate, so nothing is saved or committed for
        // that rule.
        validatePostcondition(rule);
        saveOrUpdate(rule);
        // With commit false, saveOrUpdate still runs but commit() is not called here.
        if (commit) {
            commit();
        }
        return rule;
    }

    protected void validateInput(String name, String description, DataVisibilityGroup dvg,
            boolean enabled, Collection<Schedule> schedules,
            ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout,
            Collection<Server> servers, Collection<ServerGroup> serverGroups,
            Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters
            ) throws ValidationException {
        // The map passed to the inherited validator holds the original collections, not the sets
        // built later for the hook.
        Map<String, Object> inputMap =
            createInputMap(name, description, dvg, enabled, schedules, actionGroup,
                    linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                    linkedRuleTimeout, servers, serverGroups, ruleParameters, secondaryActionParameters);
        validateInput(inputMap);
    }

    protected Map<String, Object> createInputMap(String name, String description,
            DataVisibilityGroup dvg, boolean enabled,
            Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled,
            ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups,
            Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters) {
        // The map holds fourteen entries, one per argument except commit, keyed by parameter name.
        // The boolean flags are autoboxed, and null inputs are kept as null values under their
        // keys.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("name", name);
        inputMap.put("description", description);
        inputMap.put("dvg", dvg);
        inputMap.put("enabled", enabled);
        inputMap.put("schedules", schedules);
        inputMap.put("actionGroup", actionGroup);
        inputMap.put("linkedRuleEnabled", linkedRuleEnabled);
        inputMap.put("resolutionActionGroup", resolutionActionGroup);
        inputMap.put("nonResolutionActionGroup", nonResolutionActionGroup);
        inputMap.put("linkedRuleTimeout", linkedRuleTimeout);
        inputMap.put("servers", servers);
        inputMap.put("serverGroups", serverGroups);
        inputMap.put("ruleParameters", ruleParameters);
        inputMap.put("secondaryActionParameters", secondaryActionParameters);
        return inputMap;
    }
    
    /**
     * Hook that builds the Rule from the validated inputs. Its result is what gets checked, saved
     * and returned by create.
     */
    protected abstract Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled,
            Set<Schedule> schedules, ActionGroup actionGroup,
            boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Set<Server> servers, 
            Set<ServerGroup> serverGroups, Set<RuleCriteriaElement> ruleParameters, Set<RuleCriteriaElement> secondaryActionParameters) throws BaseException;
}
