/*
 * Entity table listing FgStat records with 42 columns, the same attributes in the same order as
 * FgStatForm. ARRIVEDFILE_KEY is the only column added with the extra boolean argument set to
 * true, as EventTypeTable does for DESCRIPTION and EventCommentTable's default constructor does
 * for TEXT.
 */
package com.ibm.cc.ui.fgstat;

import com.ibm.cc.model.FgStat;
import com.ibm.tenx.app.ui.table.EntityTable;

public class FgStatTable
  extends EntityTable
{
  public FgStatTable()
  {
    // Unlike the alert-based EventCommentTable, this table uses the single-argument constructor
    // and changes no setting for actions, selection, filter bar or ordering.
    super(FgStat.DEFINITION);

    addColumn(FgStat.ARRIVEDFILE_KEY,
              true);
    addColumn(FgStat.CC_NAME);
    addColumn(FgStat.COMPLETE_TIME);
    addColumn(FgStat.CONS_ORG_KEY);
    addColumn(FgStat.CONSUMER_DOCID);
    addColumn(FgStat.CONSUMER_FILENAME);
    addColumn(FgStat.CONSUMER_MSGID);
    addColumn(FgStat.CREATEPROGID);
    addColumn(FgStat.CREATETS);
    addColumn(FgStat.CREATEUSERID);
    addColumn(FgStat.DATA_FLOW_ID);
    addColumn(FgStat.DELIVCHAN_KEY);
    addColumn(FgStat.DELIVERY_KEY);
    addColumn(FgStat.DELIVS_REMAIN);
    addColumn(FgStat.DOCUMENT_ID);
    addColumn(FgStat.EVENT_ATTR_KEY);
    addColumn(FgStat.EVENT_CODE);
    addColumn(FgStat.EVENT_ID);
    addColumn(FgStat.EVENT_KEY);
    addColumn(FgStat.FILE_NAME);
    addColumn(FgStat.LOCKID);
    addColumn(FgStat.LOG_DATE_TIME);
    addColumn(FgStat.MAILBOX_PATH);
    addColumn(FgStat.MESSAGE_ID);
    addColumn(FgStat.MODIFYPROGID);
    addColumn(FgStat.MODIFYTS);
    addColumn(FgStat.MODIFYUSERID);
    addColumn(FgStat.NAME);
    addColumn(FgStat.PFSTRUCT_KEY);
    addColumn(FgStat.PART_KEY);
    addColumn(FgStat.PROD_ORG_KEY);
    addColumn(FgStat.REPLAY_AF_KEY);
    addColumn(FgStat.REPLAY_COMMENT);
    addColumn(FgStat.REVIEWED);
    addColumn(FgStat.ROUTCHAN_KEY);
    addColumn(FgStat.ROUTE_EVENT_KEY);
    addColumn(FgStat.ROUTE_KEY);
    addColumn(FgStat.ROUTES_REMAIN);
    addColumn(FgStat.START_TIME);
    addColumn(FgStat.STATE);
    addColumn(FgStat.TIME);
    addColumn(FgStat.WFID);
  }
}
