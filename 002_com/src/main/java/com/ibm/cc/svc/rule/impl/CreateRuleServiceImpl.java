/*
 * Creates a rule from raw criteria elements. It validates the name, description, group, primary
 * action, rule parameters and schedules, and the secondary action only when linked rules are
 * enabled. It then wraps the elements in RuleCriteria objects and hands everything to
 * CreateRuleInternalService.
 */
package com.ibm.cc.svc.rule.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.svc.rule.CreateRuleInternalService;
import com.ibm.cc.svc.rule.impl.generated.CreateRuleSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class CreateRuleServiceImpl extends CreateRuleSupport {
    @Override
    protected Rule create(String name,
                          String description,
                          DataVisibilityGroup dvg,
                          boolean enabled,
                          Set<Schedule> schedules,
                          ActionGroup actionGroup,
                          boolean linkedRuleEnabled,
                          ActionGroup resolutionActionGroup,
                          ActionGroup nonResolutionActionGroup,
                          Integer linkedRuleTimeout,
                          Set<Server> servers,
                          Set<ServerGroup> serverGroups,
                          Set<RuleCriteriaElement> ruleParameters,
                          Set<RuleCriteriaElement> secondaryActionParameters) throws BaseException {

        // These checks run before any RuleCriteria is built, so an exception from one leaves
        // nothing created.
        ValidateUtil.validateStrictEntityName(name);
        ValidateUtil.validateEntityDescription(description);
        DataVisibilityGroup.validateDVG(dvg);
        Rule.validatePrimaryAction(actionGroup);

        RuleCriteriaElement.validateRuleParameters(ruleParameters);

        Rule.validateSchedule(schedules);

        /* secondary action */
        if (linkedRuleEnabled) {
            Rule.validateSecondaryAction(resolutionActionGroup, nonResolutionActionGroup, linkedRuleTimeout);
            RuleCriteriaElement.validateSecondaryActionParameters(secondaryActionParameters);
        }
        /* secondary action */

        RuleCriteria criteria = RuleCriteria.newInstance();
        criteria.setElements(ruleParameters);

        // linkedRuleCriteria stays null for rules without a linked rule.
        RuleCriteria linkedRuleCriteria = null;
        if (linkedRuleEnabled) {
            linkedRuleCriteria = RuleCriteria.newInstance();
            linkedRuleCriteria.setElements(secondaryActionParameters);
        }

        CreateRuleInternalService service = CreateRuleInternalService.FACTORY.newInstance();
        // With slc null and simpleSLC false, the internal service runs the server checks, takes
        // the lowest new priority and rethrows any uniqueness violation. commit is false, so that
        // nested call does not commit.
        return service.create(name, description, dvg, enabled, criteria, schedules, actionGroup, linkedRuleEnabled, resolutionActionGroup, nonResolutionActionGroup, linkedRuleCriteria, linkedRuleTimeout, null, false, servers, serverGroups, false);
    }
}
