package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.RuleCriteria;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * RuleCriteriaForm displays the attributes of a Rule Criteria to the user, with a
 * tab that lists all the child Rule Criteria Elements in a table.
 */
public class RuleCriteriaForm extends EntityForm {

	/**
	 * General group with the linked and token map fields, plus a tab listing the child elements.
	 */
	public RuleCriteriaForm() {
		super(RuleCriteria.DEFINITION);
		addGroup(CoreMessages.GENERAL);
		addField(RuleCriteria.LINKED);
		addField(RuleCriteria.TOKEN_MAP);
		addTab(RuleCriteria.ELEMENTS);
	}
}
