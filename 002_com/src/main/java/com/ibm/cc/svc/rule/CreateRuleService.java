/*
 * Declares the public rule-creation contract, obtained through FACTORY. Callers pass raw criteria
 * elements instead of RuleCriteria objects and cannot set an SLC.
 */
package com.ibm.cc.svc.rule;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

public interface CreateRuleService extends Serializable {
    public static final ServiceFactory<CreateRuleService> FACTORY = new ServiceFactory<CreateRuleService>(Rule.DEFINITION, CreateRuleService.class);

    /**
     * The implementation wraps ruleParameters in a new RuleCriteria. It wraps
     * secondaryActionParameters in one only when linkedRuleEnabled is true, then delegates to
     * CreateRuleInternalService.
     */
    public Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters, boolean commit) throws BaseException;
}
