package com.ibm.cc.ui.action;

import com.ibm.cc.model.Action;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.table.Table;

/**
 * Table for selecting multiple Actions on an
 * ActionGroup.
 */
class ActionTable
  extends CCEntityTable
{
  /*
   * Constructors
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  ActionTable ()
  {
    // No standard table actions; rows are cached so selections survive paging.
    super (Action.DEFINITION, Table.Actions.NONE, false);
    setCacheRows (true);
    
    addColumn (Action.TYPE, true);
    addColumn (Action.DESCRIPTION, "Details");
    
    // put an "Add Action:" label on the left hand side
    
    addActionLeft (new Label ("Add Action:"));
  }
}
