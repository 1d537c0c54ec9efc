package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.RuleCriteria;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * RuleCriteriaTable displays a list of all the Rule Criteria to the user, along with the
 * linked and token map attributes.
 */
public class RuleCriteriaTable extends EntityTable {

	/**
	 * Lists rule criteria, showing the linked and token map columns.
	 */
	public RuleCriteriaTable() {
		super(RuleCriteria.DEFINITION);
		addColumn(RuleCriteria.LINKED, true);
		addColumn(RuleCriteria.TOKEN_MAP);
	}
}
