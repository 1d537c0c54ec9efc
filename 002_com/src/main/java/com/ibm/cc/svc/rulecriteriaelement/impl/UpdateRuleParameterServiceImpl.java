/*
 * Applies a new parameter, operator and value to an existing rule criteria element once two checks
 * pass.
 */
package com.ibm.cc.svc.rulecriteriaelement.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.svc.rulecriteriaelement.impl.generated.UpdateRuleParameterSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.ObjectUtil;

public class UpdateRuleParameterServiceImpl extends UpdateRuleParameterSupport {

	@Override
	protected void update(RuleCriteriaElement ruleParameter, Object version, final String parameter, final String operator, final String value) throws BaseException {
		// With a simple SLC rule attached, an element whose stored parameter is groupId may not
		// change its value; resending the same value passes.
		if (ruleParameter.getRule() != null && ruleParameter.getRule().isSimpleSLC() && ruleParameter.getParameter().equals("groupId") && !ObjectUtil.equals(ruleParameter.getValue(), value)) {
			throw new ValidationException(Messages.GROUP_ID_PARAMETER_CANNOT_BE_UPDATED.translate());
		}
		// Over 255 characters fails: 256 is refused, 255 passes; null is allowed.
		if (value != null && value.length() > 255) {
			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(new Object[] { parameter, value }));
		}

		// Set only after both checks, so a refusal leaves the element untouched.
		ruleParameter.setParameter(parameter);
		ruleParameter.setOperator(operator);
		ruleParameter.setValue(value);
	}

}
