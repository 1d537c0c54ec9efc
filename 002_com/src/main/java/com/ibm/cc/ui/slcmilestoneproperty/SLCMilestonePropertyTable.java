/*
 * Defines the list table for SLCMilestoneProperty entities with one column per field. Only the
 * regex flag column passes true as addColumn's second argument.
 */
package com.ibm.cc.ui.slcmilestoneproperty;

import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.tenx.app.ui.table.EntityTable;

public class SLCMilestonePropertyTable
    extends EntityTable
{
  public SLCMilestonePropertyTable()
  {
    super(SLCMilestoneProperty.DEFINITION);
    
    addColumn(SLCMilestoneProperty.IS_REGEX, true);
    addColumn(SLCMilestoneProperty.MILESTONE);
    addColumn(SLCMilestoneProperty.NAME);
    addColumn(SLCMilestoneProperty.VALUE);
  }
}
