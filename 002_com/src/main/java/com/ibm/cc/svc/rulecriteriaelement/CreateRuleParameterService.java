package com.ibm.cc.svc.rulecriteriaelement;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * CreateRuleParameterService provides a means of creating a {@link RuleCriteriaElement} for the purpose of creating or modifying a rule.
 * 
 */
public interface CreateRuleParameterService extends Serializable {
    
	/**
	 * The static interface for using the default implementation of CreateRuleParameterService.
	 */
    public static final ServiceFactory<CreateRuleParameterService> FACTORY = new ServiceFactory<CreateRuleParameterService>(RuleCriteriaElement.DEFINITION, CreateRuleParameterService.class);
    
	/**
	 * Creates a RuleCriteriaElement object from the parameter, operator and value.
	 * 
	 * @param parameter The parameter name of this rule parameter.
	 * @param operator The operator of this rule criteria element.
	 * @param value The value of the rule parameter. It cannot exceed 255 characters.
	 * @param applyRowLevelSecurity True if row-level security should be applied to the create operation and false otherwise.
	 * 
	 * @return RuleCriteriaElement The newly created element
	 * 
	 * @throws BaseException If an unrecoverable error occurs.
	 */
	RuleCriteriaElement create(String parameter, String operator, String value, boolean applyRowLevelSecurity) throws BaseException;
}
