/*
 * Declares the public rule-update contract, obtained through FACTORY. Like the public create
 * service, it takes raw criteria elements for the main and secondary criteria and no SLC.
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

public interface UpdateRuleService extends Serializable {
    public static final ServiceFactory<UpdateRuleService> FACTORY = new ServiceFactory<UpdateRuleService>(Rule.DEFINITION, UpdateRuleService.class);

    /**
     * The rule's name is not among the parameters, so this call cannot rename it; version and
     * commit mirror the internal update contract.
     */
    public void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, Integer linkedRuleTimeout, Collection<Server> servers, Collection<ServerGroup> serverGroups, Collection<RuleCriteriaElement> ruleParameters, Collection<RuleCriteriaElement> secondaryActionParameters, boolean commit) throws BaseException;
}
