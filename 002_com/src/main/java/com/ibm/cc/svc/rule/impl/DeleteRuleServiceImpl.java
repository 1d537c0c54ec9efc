/*
 * Deletes a rule through the current persistence session, after a precondition that also refuses
 * rules flagged as simple SLC.
 */
package com.ibm.cc.svc.rule.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Rule;
import com.ibm.cc.svc.rule.impl.generated.DeleteRuleSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceSession;

public class DeleteRuleServiceImpl extends DeleteRuleSupport {
    @Override
    protected void validatePrecondition(Entity entity) throws ValidationException {
        // The base precondition runs first, so its checks apply before the simple-SLC refusal.
        super.validatePrecondition(entity);

        Rule rule = (Rule)entity;
        if(rule.isSimpleSLC()){
            throw new ValidationException(Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
        }
    }

    @Override
    protected void delete(Rule rule) throws BaseException {
        // Deletion goes through PersistenceSession.currentSession(), so it joins the session
        // currently open.
        PersistenceSession.currentSession().delete(rule);
    }
}
