/*
 * Builds the list view for SLC milestones, with a column for each scalar attribute that
 * SLCMilestoneForm edits. The property collection has no column.
 */
package com.ibm.cc.ui.slcmilestone;

import com.ibm.cc.model.SLCMilestone;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * The Class SLCMilestoneTable.
 */
public class SLCMilestoneTable
    extends EntityTable
{

    /**
     * Instantiates a new SLC milestone table.
     */
    public SLCMilestoneTable()
    {
        super(SLCMilestone.DEFINITION);
        // Only this first column passes the extra true argument; the others use the shorter call.
        addColumn(SLCMilestone.CORRELATOR_SOURCE, true);
        addColumn(SLCMilestone.DESCRIPTION);
        addColumn(SLCMilestone.MAX_DURATION);
        addColumn(SLCMilestone.MIN_DURATION);
        addColumn(SLCMilestone.NAME);
        addColumn(SLCMilestone.NORMAL_END_RANGE_END_TIME);
        addColumn(SLCMilestone.NORMAL_END_RANGE_START_TIME);
        addColumn(SLCMilestone.NORMAL_START_RANGE_END_TIME);
        addColumn(SLCMilestone.NORMAL_START_RANGE_START_TIME);
        addColumn(SLCMilestone.ORDER);
        addColumn(SLCMilestone.WORKFLOW_SLC);
    }

}
