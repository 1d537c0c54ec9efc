/*
 * Builds an entity form for AfStat records that shows each listed attribute, in the order added,
 * after a single general group is added.
 */
package com.ibm.cc.ui.afstat;

import com.ibm.cc.model.AfStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class AfStatForm extends EntityForm {

   /**
    * Binds the form to AfStat's definition before any group or field is added, since every field
    * below is one of AfStat's attributes.
    */
   public AfStatForm() {
      super(AfStat.DEFINITION);
      // This is the only group call, so every field added below comes after it; reordering the
      // calls below changes the order the fields are shown in.
      addGroup(CoreMessages.GENERAL);
      addField(AfStat.ADAPTER_DISP_NAME);
      addField(AfStat.ADAPTER_NAME);
      addField(AfStat.ADAPTER_TYPE);
      addField(AfStat.CC_NAME);
      addField(AfStat.CHILD_SESSIONID);
      addField(AfStat.CON_END_TIME);
      addField(AfStat.CON_IS_SUCCESS);
      addField(AfStat.CON_START_TIME);
      addField(AfStat.DIS_END_TIME);
      addField(AfStat.DIS_IS_SUCCESS);
      addField(AfStat.DIS_START_TIME);
      addField(AfStat.DOC_ID);
      addField(AfStat.DOC_NAME);
      addField(AfStat.END_TIME);
      addField(AfStat.END_WFID);
      addField(AfStat.END_WFSTEP);
      addField(AfStat.E_NDPOINT1);
      addField(AfStat.E_NDPOINT2);
      addField(AfStat.E_NDPORT1);
      addField(AfStat.E_NDPORT2);
      addField(AfStat.ERROR_MSG);
      addField(AfStat.EVENT_ID);
      addField(AfStat.IS_BIN_XFER);
      addField(AfStat.IS_LOCAL_INIT);
      addField(AfStat.IS_PUT);
      addField(AfStat.IS_SECURE);
      addField(AfStat.IS_SUCCESS);
      addField(AfStat.KBYTES_XFER);
      addField(AfStat.LOG_DATE_TIME);
      addField(AfStat.MBOX_PATH);
      addField(AfStat.PART_KEY);
      addField(AfStat.PRINCIPAL);
      addField(AfStat.PROTOCOL);
      addField(AfStat.PS_INSTANCE);
      addField(AfStat.REMOTE_FILENAME);
      addField(AfStat.SECURE_MODE);
      addField(AfStat.SESS_ARCHIVE_ID);
      addField(AfStat.SESS_ID);
      addField(AfStat.START_TIME);
      addField(AfStat.START_WFID);
      addField(AfStat.START_WFSTEP);
      addField(AfStat.STATUS_CODE);
      addField(AfStat.WFID);
      addField(AfStat.WFSTEP);
      addField(AfStat.XFER_ERROR_MSG);
      addField(AfStat.XFER_ID);
      addField(AfStat.XFER_STATUS_CODE);
   }

}
