/*
 * Defines an entity table listing rule criteria elements, with columns for criteria, parameter,
 * operator, token and value; the criteria column is added with an extra true flag.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.tenx.app.ui.table.EntityTable;

public class RuleCriteriaElementTable extends EntityTable {

  public RuleCriteriaElementTable() {
    super(RuleCriteriaElement.DEFINITION);
    addColumn(RuleCriteriaElement.CRITERIA, true);
    addColumn(RuleCriteriaElement.PARAMETER);
    addColumn(RuleCriteriaElement.OPERATOR);
    addColumn(RuleCriteriaElement.TOKEN);
    addColumn(RuleCriteriaElement.VALUE);
  }
}
