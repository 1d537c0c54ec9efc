/*
 * Defines the edit form for SLCMilestoneProperty entities. It places the regex flag, milestone,
 * name and value fields in that order, inside one general group.
 */
package com.ibm.cc.ui.slcmilestoneproperty;

import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class SLCMilestonePropertyForm
    extends EntityForm
{
  public SLCMilestonePropertyForm()
  {
    super(SLCMilestoneProperty.DEFINITION);
    
    addGroup(CoreMessages.GENERAL);
    addField(SLCMilestoneProperty.IS_REGEX);
    addField(SLCMilestoneProperty.MILESTONE);
    addField(SLCMilestoneProperty.NAME);
    addField(SLCMilestoneProperty.VALUE);
  }
}
