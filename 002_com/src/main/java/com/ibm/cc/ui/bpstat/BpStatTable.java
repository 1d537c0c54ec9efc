/*
 * Entity table for business process statistics with one column per BpStat field, in the same
 * alphabetical order the BpStat form uses.
 */
package com.ibm.cc.ui.bpstat;

import com.ibm.cc.model.BpStat;
import com.ibm.tenx.app.ui.table.EntityTable;

public class BpStatTable extends EntityTable
{
    public BpStatTable()
    {
        super(BpStat.DEFINITION);
        
        // Activity info id is the only column given the extra true argument; the other twenty use
        // the one-argument form.
        addColumn(BpStat.ACTIVITYINFO_ID, true);
        addColumn(BpStat.ADV_STATUS);
        addColumn(BpStat.BASIC_STATUS);
        addColumn(BpStat.CC_NAME);
        addColumn(BpStat.END_TIME);
        addColumn(BpStat.EVENT_ID);
        addColumn(BpStat.IS_BP);
        addColumn(BpStat.LOG_DATE_TIME);
        addColumn(BpStat.NAME);
        addColumn(BpStat.NEXT_AI_ID);
        addColumn(BpStat.NODEEXECUTED);
        addColumn(BpStat.PART_KEY);
        addColumn(BpStat.PROCESS_DATA);
        addColumn(BpStat.SERVICE_NAME);
        addColumn(BpStat.START_TIME);
        addColumn(BpStat.STEP_ID);
        addColumn(BpStat.WFD_ID);
        addColumn(BpStat.WFD_NAME);
        addColumn(BpStat.WFD_VERSION);
        addColumn(BpStat.WFE_STATUS);
        addColumn(BpStat.WORKFLOW_ID);
    }
}
