/*
 * Declares the internal rule-creation contract, whose FACTORY yields instances for the Rule
 * definition. Unlike the public create service, it takes prebuilt RuleCriteria, an SLC and a
 * simpleSLC flag, and returns the new Rule.
 */
package com.ibm.cc.svc.rule;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

public interface CreateRuleInternalService extends Serializable {
    public static final ServiceFactory<CreateRuleInternalService> FACTORY = new ServiceFactory<CreateRuleInternalService>(Rule.DEFINITION, CreateRuleInternalService.class);

    /**
     * CreateRuleServiceImpl calls this with slc null, simpleSLC false and commit false, so this
     * call itself does not commit.
     */
    public Rule create(String name, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups, boolean commit) throws BaseException;
}
