package com.ibm.cc.svc.rulecriteriaelement;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * DeleteRuleParameterService provides a means of removing a {@link RuleCriteriaElement} which defines a rule parameter of a rule.
 * 
 */
public interface DeleteRuleParameterService extends Serializable {
    
	/**
	 * The static interface for using the default implementation of DeleteRuleParameterService.
	 */
    public static final ServiceFactory<DeleteRuleParameterService> FACTORY = new ServiceFactory<DeleteRuleParameterService>(RuleCriteriaElement.DEFINITION, DeleteRuleParameterService.class);
    
    /**
     * Removes the specified RuleCriteriaElement.
     *
     *  @param ruleParameter specify the rule parameter object to delete
     *  @param applyRowLevelSecurity True if row-level security should be applied to the delete operation and false otherwise.
     *  
     *  @throws BaseException If an unrecoverable error occurs.
     */
    void delete(RuleCriteriaElement ruleParameter, boolean applyRowLevelSecurity) throws BaseException;

}
