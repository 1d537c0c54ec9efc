/*
 * Defines an entity table listing RuleCriteria with a linked flag column and a token map column.
 */
package com.ibm.cc.ui.rule.editor.deprecated;

import com.ibm.cc.model.RuleCriteria;
import com.ibm.tenx.app.ui.table.EntityTable;

@SuppressWarnings("serial")
public class RuleCriteriaTable extends EntityTable {

  public RuleCriteriaTable() {
    super(RuleCriteria.DEFINITION);
    addColumn(RuleCriteria.LINKED, true);
    addColumn(RuleCriteria.TOKEN_MAP);
  }

}
