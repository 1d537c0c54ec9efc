package com.ibm.cc.svc.rulecriteriaelement;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * UpdateRuleParameterService provides a means of updating a {@link RuleCriteriaElement} for the purpose of modifying a rule.
 * 
 */
public interface UpdateRuleParameterService extends Serializable {
    
	/**
	 * The static interface for using the default implementation of UpdateRuleParameterService.
	 */
    public static final ServiceFactory<UpdateRuleParameterService> FACTORY = new ServiceFactory<UpdateRuleParameterService>(RuleCriteriaElement.DEFINITION, UpdateRuleParameterService.class);
    
    /**
     * Update a rule criteria element.
     * This method updates the rule parameter passed as the ruleCriteriaElement argument with the parameter, operator and value parameters passed in.
     * 
	 * @param ruleCriteriaElement specify the rule criteria element object to update
	 * @param version specify the version of the specified object to update
	 * @param parameter The parameter name of this rule parameter.
	 * @param operator The operator of this rule criteria element.
	 * @param value The value of the rule parameter. It cannot exceed 255 characters.
	 * @param applyRowLevelSecurity True if row-level security should be applied to the update operation and false otherwise.
     * 
     * @throws ValidationException When the value of a "groupId" parameter of a simple SLC rule would change, or the value is too long.
	 * @throws BaseException If an unrecoverable error occurs.
     */
	void update(RuleCriteriaElement ruleCriteriaElement, Object version, String parameter, String operator, String value, boolean applyRowLevelSecurity) throws BaseException;
}
