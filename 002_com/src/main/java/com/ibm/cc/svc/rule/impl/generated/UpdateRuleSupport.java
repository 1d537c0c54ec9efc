package com.ibm.cc.svc.rule.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.UpdateRuleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base for the rule update service: the public update runs the fixed sequence of checks, snapshot,
 * mutation, validation and save, and subclasses supply only the field changes through the abstract
 * update taking sets.
 */
public abstract class UpdateRuleSupport extends UpdateService<Rule> implements
		UpdateRuleService {
    
    /**
     * Binds the service to the definition exposed by the rule update factory, so the inherited
     * checks and persistence act on rule objects.
     */
    protected UpdateRuleSupport() {
    	super(UpdateRuleService.FACTORY.getDefinition());
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.cc.svc.rule.UpdateRuleService#update(com.ibm.cc.model.Rule, java.lang.Object, java.lang.String, com.ibm.cc.model.DataVisibilityGroup, boolean, java.util.Collection, com.ibm.cc.model.ActionGroup, boolean, com.ibm.cc.model.ActionGroup, com.ibm.cc.model.ActionGroup, java.lang.Integer, java.util.Collection, java.util.Collection, java.util.Collection, java.util.Collection, boolean)
	 */
	@Override
	public void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled,
			Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled,
			ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters, boolean commit
			) throws BaseException {
		// Service-enabled and authorization checks run before any input is looked at, so a
		// disabled or unauthorized call fails without touching the rule.
		validateEnabled();
		validateAuthorized();
		// Input validation comes before the snapshot and the mutation, so rejected input leaves
		// the rule unchanged and unsnapshotted.
		validateInput(rule, version, description, dvg, enabled, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleTimeout, servers, serverGroups, ruleParameters, secondaryActionParameters);
		// The snapshot is taken before the subclass mutates the rule; moving it after the update
		// call would capture the new state instead of the prior one.
		takeSnapshot(rule);
		// The collections are converted to sets here, so the subclass sees each schedule, server,
		// server group and parameter at most once even if the caller passed duplicates.
		update(rule, version, description, dvg, enabled, toSet(schedules), actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleTimeout, toSet(servers), toSet(serverGroups), toSet(ruleParameters), toSet(secondaryActionParameters));
		// Postcondition checks run on the mutated rule before saving, so a rule left in an invalid
		// state is never passed to saveOrUpdate.
		validatePostcondition(rule);
		saveOrUpdate(rule);
		// With commit false the change is saved into the current session but left for the caller
		// to commit, letting several updates share one transaction.
		if (commit) {
			commit();
		}
    }

		
	/**
	 * Validates the input to UpdateRuleService.update().
	 * 
	 * @param rule The value of the rule parameter.
	 * @param version The value of the version parameter.
	 * @param description The value of the description parameter.
	 * @param dvg The value of the dvg parameter.
	 * @param enabled The value of the enabled parameter.
	 * @param schedules The value of the schedules parameter.
	 * @param actionGroup The value of the actionGroup parameter.
	 * @param linkedRuleEnabled The value of the linkedRuleEnabled parameter.
	 * @param resolutionActionGroup The value of the resolutionActionGroup parameter.
	 * @param nonResolutionActionGroup The value of the nonResolutionActionGroup parameter.
	 * @param linkedRuleTimeout The value of the linkedRuleTimeout parameter.
	 * @param servers The value of the servers parameter.
	 * @param serverGroups The value of the serverGroups parameter.
	 * @param ruleParameters The value of the ruleParameters parameter.
	 * @param secondaryActionParameters The value of the secondaryActionParameters parameter.
	 * 
	 * @throws ValidationException If any validation errors are detected.
	 */
	protected void validateInput(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters
			) throws ValidationException {
		
		// Aggregate the input argument values into a map.
		Map<String, Object> inputMap = createInputMap(description, dvg, enabled, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleTimeout, servers, serverGroups, ruleParameters, secondaryActionParameters);
		
		// Delegate to the inherited map-based validation.
		validateInput(rule, version, inputMap);
	}

	/**
	 * Aggregates the input arguments to the UpdateRuleService.update() method into a map for further processing.
	 * 
	 * @param description The value of the description parameter.
	 * @param dvg The value of the dvg parameter.
	 * @param enabled The value of the enabled parameter.
	 * @param schedules The value of the schedules parameter.
	 * @param actionGroup The value of the actionGroup parameter.
	 * @param linkedRuleEnabled The value of the linkedRuleEnabled parameter.
	 * @param resolutionActionGroup The value of the resolutionActionGroup parameter.
	 * @param nonResolutionActionGroup The value of the nonResolutionActionGroup parameter.
	 * @param linkedRuleTimeout The value of the linkedRuleTimeout parameter.
	 * @param servers The value of the servers parameter.
	 * @param serverGroups The value of the serverGroups parameter.
	 * @param ruleParameters The value of the ruleParameters parameter.
	 * @param secondaryActionParameters The value of the secondaryActionParameters parameter.
	 * 
	 * @return The input argument map.
	 */
	protected Map<String, Object> createInputMap(String description, DataVisibilityGroup dvg, boolean enabled, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters
			) {
		// Keys match the parameter names, which the inherited map-based validation uses to look up
		// each value; renaming a key here changes what gets validated.
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("description", description);
		map.put("dvg", dvg);
		// The booleans are boxed, so the map always holds non-null values for enabled and
		// linkedRuleEnabled, while the other entries may be null.
		map.put("enabled", enabled);
		map.put("schedules", schedules);
		map.put("actionGroup", actionGroup);
		map.put("linkedRuleEnabled", linkedRuleEnabled);
		map.put("resolutionActionGroup", resolutionActionGroup);
		map.put("nonResolutionActionGroup", nonResolutionActionGroup);
		map.put("linkedRuleTimeout", linkedRuleTimeout);
		map.put("servers", servers);
		map.put("serverGroups", serverGroups);
		map.put("ruleParameters", ruleParameters);
		map.put("secondaryActionParameters", secondaryActionParameters);
		
		return map;
	}

	/**
	 * Performs the operation implemented by UpdateRuleService.update() once security checks and input validation are completed.
	 * 
	 * @param rule The value of the rule parameter.
	 * @param version The value of the version parameter.
	 * @param description The value of the description parameter.
	 * @param dvg The value of the dvg parameter.
	 * @param enabled The value of the enabled parameter.
	 * @param schedules The value of the schedules parameter.
	 * @param actionGroup The value of the actionGroup parameter.
	 * @param linkedRuleEnabled The value of the linkedRuleEnabled parameter.
	 * @param resolutionActionGroup The value of the resolutionActionGroup parameter.
	 * @param nonResolutionActionGroup The value of the nonResolutionActionGroup parameter.
	 * @param linkedRuleTimeout The value of the linkedRuleTimeout parameter.
	 * @param servers The value of the servers parameter.
	 * @param serverGroups The value of the serverGroups parameter.
	 * @param ruleParameters The value of the ruleParameters parameter.
	 * @param secondaryActionParameters The value of the secondaryActionParameters parameter.
	 * 
	 * @throws BaseException If an unrecoverable error occurs.
	 */
	protected abstract void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, Set<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Set<Server> servers, Set<ServerGroup> serverGroups, Set<RuleCriteriaElement> ruleParameters, Set<RuleCriteriaElement> secondaryActionParameters
			) throws BaseException;
	
}
