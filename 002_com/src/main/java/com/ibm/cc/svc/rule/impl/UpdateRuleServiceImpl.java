/*
 * Validates an update to an existing rule, rebuilds its criteria and hands it to the internal
 * update service. The public update passes the caller's collections to the superclass. The
 * protected hook receives them as sets, runs the field checks, fills the rule's primary and linked
 * criteria from the parameter elements, and enforces the simple SLC limits before calling the
 * internal service with commit set to false. When the caller asked for a commit, the rule's
 * parents are marked valid after the superclass returns.
 */
package com.ibm.cc.svc.rule.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.UpdateRuleInternalService;
import com.ibm.cc.svc.rule.impl.generated.UpdateRuleSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.ObjectUtil;

import java.util.Collection;
import java.util.Set;

public class UpdateRuleServiceImpl extends UpdateRuleSupport {

	@Override
	protected void update(Rule rule, Object version, String description,
			DataVisibilityGroup dvg, boolean enabled, Set<Schedule> schedules,
			ActionGroup actionGroup, boolean linkedRuleEnabled,
			ActionGroup resolutionActionGroup,
			ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout,
			Set<Server> servers, Set<ServerGroup> serverGroups, Set<RuleCriteriaElement> ruleParameters,
			Set<RuleCriteriaElement> secondaryActionParameters) throws BaseException {
	    // All checks run before this method sets any field on the rule. The secondary action and
	    // secondary parameter checks run only when the linked rule is enabled.
	    ValidateUtil.validateEntityDescription(description);
	    DataVisibilityGroup.validateDVG(dvg);
	    Rule.validateUpdatable(rule);
	    Rule.validatePrimaryAction(actionGroup);
	    RuleCriteriaElement.validateRuleParameters(ruleParameters);
	    Rule.validateSchedule(schedules);
	    if(linkedRuleEnabled){
	    	Rule.validateSecondaryAction(resolutionActionGroup, nonResolutionActionGroup, linkedRuleTimeout);
	    	RuleCriteriaElement.validateSecondaryActionParameters(secondaryActionParameters);
	    }
	    // An existing criteria object is reused and only its elements are replaced; a new one is
	    // created only when the rule has none.
	    RuleCriteria criteria = rule.getCriteria();
	    if (criteria == null) {
	    	criteria = RuleCriteria.newInstance();
	    }
	    criteria.setElements(ruleParameters);
	    rule.setCriteria(criteria);
	    // The linked criteria are filled the same way, and they are set even when the linked rule
	    // is disabled.
	    RuleCriteria linkedRuleCriteria = rule.getLinkedRuleCriteria();
	    if(linkedRuleCriteria == null){
	    	linkedRuleCriteria = RuleCriteria.newInstance();
	    }
	    linkedRuleCriteria.setElements(secondaryActionParameters);
	    rule.setLinkedRuleCriteria(linkedRuleCriteria);
	    if (rule.isSimpleSLC()) {
	        // A simple SLC rule must keep its group id parameter and its DVG
	        RuleCriteriaElement groupIdElement = null;
	        // Only the first element whose parameter equals "groupId" is needed, so the search
	        // stops there. If no such element is present, the update fails.
	        for(RuleCriteriaElement rce : ruleParameters) {
	            if (ObjectUtil.equals(rce.getParameter(), "groupId") ) {
	                groupIdElement = rce;
	                break;
	            }
	            
	        }
	        if (groupIdElement == null) {
	            throw new ValidationException(Messages.GROUP_ID_PARAMETER_CANNOT_BE_UPDATED.translate());
	        }
	        // The DVG passed in must equal the rule's current one, so a simple SLC rule cannot be
	        // moved to another visibility group.
	        if (!ObjectUtil.equals(rule.getDvg(), dvg)) {
	            throw new ValidationException(Messages.DVG_CANNOT_BE_UPDATED.translate());
	        }
	    }
	    // The SLC and the simple SLC flag are read from the rule itself rather than taken from the
	    // caller. Commit is passed as false, and in UpdateRuleInternalSupport that flag is the
	    // only trigger for commit(), so this inner call never commits on its own.
	    final UpdateRuleInternalService service = (UpdateRuleInternalService) UpdateRuleInternalService.FACTORY.newInstance();
        service.update(rule, version, description, dvg, enabled, criteria, schedules, actionGroup, linkedRuleEnabled,
                resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, rule.getSlc(), rule.isSimpleSLC(), 
                servers, serverGroups, false);
	}

	@Override
	public void update(Rule rule, Object version, String description,
			DataVisibilityGroup dvg, boolean enabled,
			Collection<Schedule> schedules, ActionGroup actionGroup,
			boolean linkedRuleEnabled, ActionGroup resolutionActionGroup,
			ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout,
			Collection<Server> servers, Collection<ServerGroup> serverGroups,
			Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters,
			boolean commit) throws BaseException {
		super.update(rule, version, description, dvg, enabled, schedules, actionGroup,
				linkedRuleEnabled, resolutionActionGroup,
				nonResolutionActionGroup, linkedRuleTimeout, servers,
				serverGroups, ruleParameters, secondaryActionParameters, commit);
		// markParentsValid runs only on a committing call, and only after the superclass update
		// returns without throwing.
		if (commit) {
			rule.markParentsValid();
		}
	}
}
