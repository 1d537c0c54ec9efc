/*
 * Validates sets of rule criteria, finds the rule that owns a saved criterion, and renders a
 * criterion as text. The two public static entry points reject a null or empty set, take a
 * category from the RuleCriteriaData singleton, and then share one loop. That loop checks each
 * element against the category and counts how many elements use the parameter named by getDvgKey.
 * Each element's checks run in a fixed order: known parameter, allowed operator, integer value
 * where required, name lookups, and finally a ValidateRuleParameters instance. The first failure
 * throws ValidationException with a translated message.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.rule.editor.ControlCenterBundle;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;
import com.ibm.cc.ui.rule.editor.ValidateRuleParameters;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;

import java.util.List;
import java.util.Set;

public class RuleCriteriaElement extends com.ibm.cc.model.generated.RuleCriteriaElement
{
	private static final long serialVersionUID = -5526949648847257514L;

	public RuleCriteriaElement()
	{
		super();
	}

	public RuleCriteriaElement(String parameter, Operator oper, String value)
	{
		super();
		setDefaults();
		setParameter(parameter);
		setOperator(oper);
		setValue(value);
	}

	@Override
	public void validate() throws ValidationException
	{

	}

	public static void validateRuleParameters(Set<RuleCriteriaElement> elements) throws ValidationException
	{
		if (elements == null || elements.isEmpty())
			throw new ValidationException(Messages.NO_CRITERIA_SPECIFIED.translate());

		CriteriaLabelListCategory cate = RuleCriteriaData.getInstance().getRuleCriteriaList();
		validateParameterSet(elements, cate);
	}

	public static void validateSecondaryActionParameters(Set<RuleCriteriaElement> elements) throws ValidationException
	{
		if (elements == null || elements.isEmpty())
			throw new ValidationException(Messages.NO_LINKED_RULE_CRITERIA_SPECIFIED.translate());

		CriteriaLabelListCategory cate = RuleCriteriaData.getInstance().getLinkedRuleCriteriaList();
		validateParameterSet(elements, cate);
	}

	private static void validateParameterSet(Set<RuleCriteriaElement> elements, CriteriaLabelListCategory category)
			throws ValidationException
	{
		// Counts elements whose parameter equals the key from getDvgKey, so the rules after the
		// loop can be applied to the whole set.
		String dvgKey = RuleCriteriaData.getInstance().getDvgKey();
		int dvgCount = 0;

		ValidateRuleParameters validator = new ValidateRuleParameters();
		// Each element is fully validated inside the loop, so an invalid element throws before
		// either count rule is reached.
		for (RuleCriteriaElement e : elements)
		{
			if (dvgKey.equals(e.getParameter()))
				dvgCount++;

			validateParameter(validator, e, category);
		}

		// A set holding only that parameter fails here: dvgCount is 1 and size is 1. The parameter
		// must come with at least one other criterion.
		if (dvgCount > 0 && elements.size() == 1)
			throw new ValidationException(Messages.RULE_PARAMETER_OTHER_THAN_DATA_VISIBILITY_GROUP_IS_REQUIRED.translate());

		// Two distinct set elements with that same parameter give a count of 2 and are reported as
		// duplicated.
		if (dvgCount > 1)
			throw new ValidationException(Messages.RULE_PARAMETER_0_IS_DUPLICATED.args(dvgKey).translate());
	}

	private static void validateParameter(ValidateRuleParameters validator, RuleCriteriaElement e,
			CriteriaLabelListCategory category) throws ValidationException
	{
		final String param = e.getParameter();
		final String operator = e.getOperator();
		final RuleCriteriaElement.Operator operatorEnum = e.getOperatorEnum();
		final String value = e.getValue();

		// The unknown-parameter check comes first, so the category queries that follow only ever
		// see keys the category contains.
		if (!category.containsKey(param))
			throw new ValidationException(Messages.RULE_PARAMETER_0_IS_INVALID.args(param).translate());

		List<Operator> candiateOpers = category.getCandidateOperators(param);
		// Membership is tested on the operator enum, but the message shows the raw operator
		// string.
		if (!candiateOpers.contains(e.getOperatorEnum()))
			throw new ValidationException(Messages.RULE_PARAMETER_0_OPERATOR_1_IS_INVALID.args(param, operator).translate());

		// The integer check applies only to parameters the category flags as integer-valued.
		if (category.isIntParam(param) && !ValidateUtil.isInteger(value))
			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(param, value).translate());

		validateDvgValue(param, operatorEnum, value);

		validateNodeId(param, operatorEnum, value);

		validateEventType(param, operatorEnum, value);

		if (!validator.validate(param, e.getOperatorEnum(), value))
			throw new ValidationException(validator.getLastError());
	}

	/**
	 * The lookup runs only for the MATCHES operator; other operators pass this check without one.
	 */
	private static void validateDvgValue(String param, final RuleCriteriaElement.Operator operatorEnum, final String value)
			throws ValidationException
	{
		if (RuleCriteriaData.getInstance().getDvgKey().equals(param) && Operator.MATCHES.equals(operatorEnum)
				&& DataVisibilityGroup.findByName(value) == null)
			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(param, value).translate());
	}

	private static void validateNodeId(String param, final RuleCriteriaElement.Operator operatorEnum, final String value)
			throws ValidationException
	{
		if (RuleCriteriaData.getInstance().getNodeIdKey().equals(param) && Operator.MATCHES.equals(operatorEnum)
				&& Server.findByName(value) == null)
			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(param, value).translate());
	}

	private static void validateEventType(String param, final RuleCriteriaElement.Operator operatorEnum, final String value)
			throws ValidationException
	{
		// The value may list several event types. For example, "A|B" splits into "A" and "B", and
		// each must resolve through getEventTypeByKey. Java's split drops trailing empty strings,
		// so "A|" yields only "A". The message reports the whole value, not the failing segment.
		if (RuleCriteriaData.getInstance().getEventTypeKey().equals(param) && Operator.MATCHES.equals(operatorEnum))
		{
			if (value == null)
				throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(param, value).translate());
			// multiple event types are separated by '|'
			String[] segs = value.split("\\|");
			for (String seg : segs)
			{
				EventType type = ControlCenterBundle.getInstance().getEventTypeByKey(seg);
				if (type == null)
					throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(param, value).translate());
			}
		}
	}

	/**
	 * Returns null when the element is unsaved. Otherwise it returns the first rule whose CRITERIA
	 * equals this element's criteria, or null if no rule matches.
	 */
	public Rule getRule()
	{
		if (isSaved())
		{
			List<Rule> rules = Rule.select().where(Rule.CRITERIA.isEqualTo(getCriteria())).execute();
			if (rules.isEmpty())
				return null;
			return rules.get(0);
		}
		return null;
	}

	/**
	 * Produces "parameter operator value", using the operator's display text or "?" when there is
	 * no enum. A null parameter or value appears as "null".
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(getParameter());
		sb.append(" ");
		if (getOperatorEnum() != null)
		{
			sb.append(getOperatorEnum().getDisplay());
		}
		else
		{
			sb.append("?");
		}
		sb.append(" ");
		sb.append(getValue());
		return sb.toString();
	}
}
