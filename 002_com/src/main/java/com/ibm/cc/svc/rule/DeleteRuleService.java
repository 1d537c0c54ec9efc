/*
 * Declares the rule deletion contract, obtained through FACTORY.
 */
package com.ibm.cc.svc.rule;

import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface DeleteRuleService extends Serializable {
    public static final ServiceFactory<DeleteRuleService> FACTORY = new ServiceFactory<DeleteRuleService>(Rule.DEFINITION, DeleteRuleService.class);

    /**
     * The implementation rejects rules flagged as simple SLC with a ValidationException.
     */
    public void delete(Rule rule, boolean commit) throws BaseException;
}
