/*
 * Builds the list view for SLC entities, with one column for each scalar attribute that SLCForm
 * edits. The milestone, rule and schedule collections have no columns.
 */
package com.ibm.cc.ui.slc;

import com.ibm.cc.model.SLC;
import com.ibm.cc.ui.misc.table.CCEntityTable;

/**
 * The Class SLCTable.
 */
public class SLCTable
    extends CCEntityTable
{

    /**
     * Instantiates a new SLC table.
     */
    public SLCTable()
    {
        super(SLC.DEFINITION);
        // Only this first column passes the extra true argument; every later column uses the
        // one-argument call.
        addColumn(SLC.CONCURRENCE_COUNT, true);
        addColumn(SLC.CORRELATOR_SOURCE);
        addColumn(SLC.DATA_VISIBILITY_GROUP);
        addColumn(SLC.DESCRIPTION);
        addColumn(SLC.ENABLED);
        addColumn(SLC.FIRE_ONCE_MESSAGE_LIST);
        addColumn(SLC.JEOPARDY_MESSAGE_LIST);
        addColumn(SLC.MISSING_EVENT);
        addColumn(SLC.MONITOR_TOLERANCE_END);
        addColumn(SLC.MONITOR_TOLERANCE_START);
        addColumn(SLC.NAME);
        addColumn(SLC.PRIORITY);
        addColumn(SLC.RELATIVE_MILESTONE_SCHEDULES);
        addColumn(SLC.S_LCMESSAGE_LIST);
        addColumn(SLC.SUPPRESS_MILESTONE_MESSAGES);
        addColumn(SLC.TYPE);
    }

}
