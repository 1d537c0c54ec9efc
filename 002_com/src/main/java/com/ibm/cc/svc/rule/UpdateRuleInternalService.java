/*
 * Declares the internal rule-update contract, obtained through FACTORY. It takes prebuilt
 * RuleCriteria, an SLC and a simpleSLC flag, and changes the given Rule in place.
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

public interface UpdateRuleInternalService extends Serializable {
    public static final ServiceFactory<UpdateRuleInternalService> FACTORY = new ServiceFactory<UpdateRuleInternalService>(Rule.DEFINITION, UpdateRuleInternalService.class);

    /**
     * There is no name parameter, so the implementation keeps the rule's name. It gives the rule a
     * new lowest priority only when dvg differs from the rule's current group.
     */
    public void update(Rule rule, Object version, String description, DataVisibilityGroup dvg, boolean enabled, RuleCriteria criteria, Collection<Schedule> schedules, ActionGroup actionGroup, boolean linkedRuleEnabled, ActionGroup resolutionActionGroup, ActionGroup nonResolutionActionGroup, RuleCriteria linkedRuleCriteria, Integer linkedRuleTimeout, SLC slc, Boolean simpleSLC, Collection<Server> servers, Collection<ServerGroup> serverGroups, boolean commit) throws BaseException;
}
