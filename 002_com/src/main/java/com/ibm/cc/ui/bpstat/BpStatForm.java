/*
 * Entity form for business process statistics records, placing all twenty-one fields in a single
 * general group in alphabetical order of constant name.
 */
package com.ibm.cc.ui.bpstat;

import com.ibm.cc.model.BpStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

@SuppressWarnings("serial")
public class BpStatForm extends EntityForm
{
    public BpStatForm()
    {
        // The form is bound to the BpStat definition, and its fields follow the same order
        // BpStatTable uses for its columns.
        super(BpStat.DEFINITION);
        
        addGroup(CoreMessages.GENERAL);
        addField(BpStat.ACTIVITYINFO_ID);
        addField(BpStat.ADV_STATUS);
        addField(BpStat.BASIC_STATUS);
        addField(BpStat.CC_NAME);
        addField(BpStat.END_TIME);
        addField(BpStat.EVENT_ID);
        addField(BpStat.IS_BP);
        addField(BpStat.LOG_DATE_TIME);
        addField(BpStat.NAME);
        addField(BpStat.NEXT_AI_ID);
        addField(BpStat.NODEEXECUTED);
        addField(BpStat.PART_KEY);
        addField(BpStat.PROCESS_DATA);
        addField(BpStat.SERVICE_NAME);
        addField(BpStat.START_TIME);
        addField(BpStat.STEP_ID);
        addField(BpStat.WFD_ID);
        addField(BpStat.WFD_NAME);
        addField(BpStat.WFD_VERSION);
        addField(BpStat.WFE_STATUS);
        addField(BpStat.WORKFLOW_ID);
    }
}
