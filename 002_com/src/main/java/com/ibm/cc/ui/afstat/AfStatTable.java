/*
 * Defines an entity table for AfStat records with one column per listed attribute, in the order
 * the columns are added.
 */
package com.ibm.cc.ui.afstat;

import com.ibm.cc.model.AfStat;
import com.ibm.tenx.app.ui.table.EntityTable;

public class AfStatTable extends EntityTable {

   /**
    * Binds the table to AfStat's definition, and each column below is one of its attributes;
    * moving a call changes the column order.
    */
   public AfStatTable() {
      super(AfStat.DEFINITION);
      // The adapter display name is the only column added with the extra true argument; every
      // other column uses the one-argument form.
      addColumn(AfStat.ADAPTER_DISP_NAME, true);
      addColumn(AfStat.ADAPTER_NAME);
      addColumn(AfStat.ADAPTER_TYPE);
      addColumn(AfStat.CC_NAME);
      addColumn(AfStat.CHILD_SESSIONID);
      addColumn(AfStat.CON_END_TIME);
      addColumn(AfStat.CON_IS_SUCCESS);
      addColumn(AfStat.CON_START_TIME);
      addColumn(AfStat.DIS_END_TIME);
      addColumn(AfStat.DIS_IS_SUCCESS);
      addColumn(AfStat.DIS_START_TIME);
      addColumn(AfStat.DOC_ID);
      addColumn(AfStat.DOC_NAME);
      addColumn(AfStat.END_TIME);
      addColumn(AfStat.END_WFID);
      addColumn(AfStat.END_WFSTEP);
      addColumn(AfStat.E_NDPOINT1);
      addColumn(AfStat.E_NDPOINT2);
      addColumn(AfStat.E_NDPORT1);
      addColumn(AfStat.E_NDPORT2);
      addColumn(AfStat.ERROR_MSG);
      addColumn(AfStat.EVENT_ID);
      addColumn(AfStat.IS_BIN_XFER);
      addColumn(AfStat.IS_LOCAL_INIT);
      addColumn(AfStat.IS_PUT);
      addColumn(AfStat.IS_SECURE);
      addColumn(AfStat.IS_SUCCESS);
      addColumn(AfStat.KBYTES_XFER);
      addColumn(AfStat.LOG_DATE_TIME);
      addColumn(AfStat.MBOX_PATH);
      addColumn(AfStat.PART_KEY);
      addColumn(AfStat.PRINCIPAL);
      addColumn(AfStat.PROTOCOL);
      addColumn(AfStat.PS_INSTANCE);
      addColumn(AfStat.REMOTE_FILENAME);
      addColumn(AfStat.SECURE_MODE);
      addColumn(AfStat.SESS_ARCHIVE_ID);
      addColumn(AfStat.SESS_ID);
      addColumn(AfStat.START_TIME);
      addColumn(AfStat.START_WFID);
      addColumn(AfStat.START_WFSTEP);
      addColumn(AfStat.STATUS_CODE);
      addColumn(AfStat.WFID);
      addColumn(AfStat.WFSTEP);
      addColumn(AfStat.XFER_ERROR_MSG);
      addColumn(AfStat.XFER_ID);
      addColumn(AfStat.XFER_STATUS_CODE);

   }
}
