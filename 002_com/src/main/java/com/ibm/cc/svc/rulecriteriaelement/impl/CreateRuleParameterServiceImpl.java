package com.ibm.cc.svc.rulecriteriaelement.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.impl.generated.CreateRuleParameterSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

/**
 * Builds an unsaved criteria element from its three fields; the rule link is left for the caller.
 */
public class CreateRuleParameterServiceImpl extends CreateRuleParameterSupport {
// The created RuleCriteriaElement is not associated with a rule yet. It is up to the caller to set the rule
// field.
//
@Override
protected RuleCriteriaElement create(final String parameter, final String operator, final String value) throws BaseException {
	// A null value is allowed; only a value longer than 255 characters is rejected, and it is
	// rejected before any element is instantiated.
	if (value != null && value.length() > 255) {
		throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(new Object[] { parameter, value }));
	}
	RuleCriteriaElement elt = RuleCriteriaElement.DEFINITION.newInstance();
	
	elt.setParameter(parameter);
	elt.setOperator(operator);
	elt.setValue(value);
	
	return elt;
}

}
