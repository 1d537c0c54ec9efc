/*
 * Deletes a rule criteria element by passing it to the current persistence session.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.impl.generated.DeleteRuleParameterSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

public class DeleteRuleParameterServiceImpl extends DeleteRuleParameterSupport {

@Override
protected void delete(final RuleCriteriaElement ruleParameter) throws BaseException {
    // The element goes to the session as given, with no null check here.
    PersistenceSession.currentSession().delete(ruleParameter);  
}

}
