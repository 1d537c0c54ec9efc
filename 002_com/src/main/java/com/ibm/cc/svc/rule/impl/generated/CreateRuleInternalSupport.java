/*
 * Base for the internal rule creation service, which takes ready-built RuleCriteria objects and
 * the SLC settings as direct inputs. The public create runs the service checks in a fixed order,
 * then builds the rule through the abstract create hook. It validates the result, saves it and
 * commits only when asked. Input validation packs every argument into a name-keyed map for the
 * inherited map validator, so a subclass only supplies the hook that builds the Rule.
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
import com.ibm.cc.svc.rule.CreateRuleInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateRuleInternalSupport extends CreateService<Rule> implements CreateRuleInternalService {

    /**
     * Hands CreateService the definition taken from this service's factory.
     */
    protected CreateRuleInternalSupport() {
        super(CreateRuleInternalService.FACTORY.getDefinition());
    }

    @Override
    public Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled,
            RuleCriteria criteria, Collection<Schedule> schedules, ActionGroup actionGroup,
            boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria,
            Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers,
            Collection<ServerGroup> serverGroups, boolean commit) throws BaseException {
        // Enablement and authorization are checked before any input is examined. A disabled or
        // unauthorized call therefore fails without validating or building anything.
        validateEnabled();
        validateAuthorized();
        validateInput(name, description, dvg, enabled, criteria, schedules, actionGroup,
                linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
        
        // Schedules, servers and server groups are turned into sets with toSet before the hook
        // sees them, which is why the hook's signature uses Set.
        Rule rule = create(name, description, dvg, enabled, criteria, 
        		toSet(schedules), actionGroup, linkedRuleEnabled,
                resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria,
                linkedRuleTimeout, slc, simpleSLC, toSet(servers), toSet(serverGroups));
        
        // The postcondition is checked on the built rule before it is saved. If the check throws,
        // saveOrUpdate and commit are skipped and no rule is returned.
        validatePostcondition(rule);
        saveOrUpdate(rule);
        // With commit false, the rule is still passed to saveOrUpdate, but commit() is not called
        // here.
        if (commit) {
            commit();
        }
        return rule;
    }

    protected void validateInput(String name, String description, DataVisibilityGroup dvg,
            boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules,
            ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria,
            Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers,
            Collection<ServerGroup> serverGroups) throws ValidationException {
        // The inherited validateInput(Map) sees each argument under its parameter name, not by its
        // position in the argument list.
        Map<String, Object> inputMap =
            createInputMap(name, description, dvg, enabled, criteria, schedules, actionGroup,
                    linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup,
                    linkedRuleCriteria, linkedRuleTimeout, slc, simpleSLC, servers, serverGroups);
        validateInput(inputMap);
    }

    protected Map<String, Object> createInputMap(String name, String description,
            DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria,
            Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled,
            ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup,
            RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC,
            Collection<Server> servers, Collection<ServerGroup> serverGroups) {
        // Each key matches its parameter name exactly. The two boolean flags are autoboxed to
        // Boolean. Null arguments are stored as null values, which HashMap allows, so all sixteen
        // keys are present even when an input is absent.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("name", name);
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
     * Hook that builds the Rule from inputs that have already passed validation. Whatever it
     * returns is what gets checked against the postcondition, saved and returned by create.
     */
    protected abstract Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled,
            RuleCriteria criteria, Set<Schedule> schedules, ActionGroup actionGroup,
            boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
            ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria,
            Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Set<Server> servers,
            Set<ServerGroup> serverGroups) throws BaseException;
}
