/*
 * Entity form for FgStat records that adds one General group holding 42 attributes, from
 * ARRIVEDFILE_KEY through WFID. The fields are the same ones, in the same order, as the columns of
 * FgStatTable, so a record lists its values in matching sequence in both views. The form sets no
 * preferred size, unlike EventTypeForm.
 */
package com.ibm.cc.ui.fgstat;

import com.ibm.cc.model.FgStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class FgStatForm
  extends EntityForm
{
  public FgStatForm()
  {
    super(FgStat.DEFINITION);

    addGroup(CoreMessages.GENERAL);
    // Adding, removing or reordering a field here leaves FgStatTable's column list out of step
    // unless it gets the same change.
    addField(FgStat.ARRIVEDFILE_KEY);
    addField(FgStat.CC_NAME);
    addField(FgStat.COMPLETE_TIME);
    addField(FgStat.CONS_ORG_KEY);
    addField(FgStat.CONSUMER_DOCID);
    addField(FgStat.CONSUMER_FILENAME);
    addField(FgStat.CONSUMER_MSGID);
    addField(FgStat.CREATEPROGID);
    addField(FgStat.CREATETS);
    addField(FgStat.CREATEUSERID);
    addField(FgStat.DATA_FLOW_ID);
    addField(FgStat.DELIVCHAN_KEY);
    addField(FgStat.DELIVERY_KEY);
    addField(FgStat.DELIVS_REMAIN);
    addField(FgStat.DOCUMENT_ID);
    addField(FgStat.EVENT_ATTR_KEY);
    addField(FgStat.EVENT_CODE);
    addField(FgStat.EVENT_ID);
    addField(FgStat.EVENT_KEY);
    addField(FgStat.FILE_NAME);
    addField(FgStat.LOCKID);
    addField(FgStat.LOG_DATE_TIME);
    addField(FgStat.MAILBOX_PATH);
    addField(FgStat.MESSAGE_ID);
    addField(FgStat.MODIFYPROGID);
    addField(FgStat.MODIFYTS);
    addField(FgStat.MODIFYUSERID);
    addField(FgStat.NAME);
    addField(FgStat.PFSTRUCT_KEY);
    addField(FgStat.PART_KEY);
    addField(FgStat.PROD_ORG_KEY);
    addField(FgStat.REPLAY_AF_KEY);
    addField(FgStat.REPLAY_COMMENT);
    addField(FgStat.REVIEWED);
    addField(FgStat.ROUTCHAN_KEY);
    addField(FgStat.ROUTE_EVENT_KEY);
    addField(FgStat.ROUTE_KEY);
    addField(FgStat.ROUTES_REMAIN);
    addField(FgStat.START_TIME);
    addField(FgStat.STATE);
    addField(FgStat.TIME);
    addField(FgStat.WFID);
  }
}
