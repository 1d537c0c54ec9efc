/*
 * Builds the edit form for a single SLC milestone. It holds its scalar attributes, including the
 * normal start and end time ranges, and shows its properties on a tab.
 */
package com.ibm.cc.ui.slcmilestone;

import com.ibm.cc.model.SLCMilestone;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * The Class SLCMilestoneForm.
 */
public class SLCMilestoneForm
    extends EntityForm
{

    /**
     * Instantiates a new SLC milestone form.
     */
    public SLCMilestoneForm()
    {
        // Every field and the tab added below must belong to SLCMilestone.DEFINITION.
        super(SLCMilestone.DEFINITION);
        // General information
        addGroup(CoreMessages.GENERAL);
        addField(SLCMilestone.CORRELATOR_SOURCE);
        addField(SLCMilestone.DESCRIPTION);
        addField(SLCMilestone.MAX_DURATION);
        addField(SLCMilestone.MIN_DURATION);
        addField(SLCMilestone.NAME);
        addField(SLCMilestone.NORMAL_END_RANGE_END_TIME);
        addField(SLCMilestone.NORMAL_END_RANGE_START_TIME);
        addField(SLCMilestone.NORMAL_START_RANGE_END_TIME);
        addField(SLCMilestone.NORMAL_START_RANGE_START_TIME);
        addField(SLCMilestone.ORDER);
        addField(SLCMilestone.WORKFLOW_SLC);
        // Milestone properties are a collection, such as the ones createSLC builds, so they get a
        // tab instead of a field.
        addTab(SLCMilestone.MILESTONE_PROPERTIES);
    }

}
