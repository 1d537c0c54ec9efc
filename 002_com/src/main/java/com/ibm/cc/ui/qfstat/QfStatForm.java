/*
 * Builds the edit form for one QfStat record. The constructor binds the form to QfStat's entity
 * definition, opens a single general group and then adds each listed attribute in the order
 * written, so reordering the calls reorders the form.
 */
package com.ibm.cc.ui.qfstat;

import com.ibm.cc.model.QfStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class QfStatForm extends EntityForm
{
  public QfStatForm()
  {
    // The definition is passed first, so every later addField call names an attribute of this same
    // entity type.
    super(QfStat.DEFINITION);

    addGroup(CoreMessages.GENERAL);
    addField(QfStat.CC_NAME);
    addField(QfStat.EVENT_ID);
    addField(QfStat.FILE_NAME);
    addField(QfStat.LOG_DATE_TIME);
    addField(QfStat.OPERATION);
    addField(QfStat.PART_KEY);
    addField(QfStat.PKG_FILE_COUNT);
    addField(QfStat.PKG_ID);
    addField(QfStat.PKG_SUBJECT);
    addField(QfStat.PKG_TOT_SIZE);
    addField(QfStat.QF_EVENT_TYPE);
    addField(QfStat.RECP_USER_EMAIL);
    addField(QfStat.RECP_USER_FNAME);
    addField(QfStat.RECP_USER_ID);
    addField(QfStat.RECP_USER_REG);
    addField(QfStat.SERVER_NAME);
    addField(QfStat.SERVER_OS);
    addField(QfStat.SERVER_VERSION);
    addField(QfStat.STATUS_CODE);
    addField(QfStat.USER_EMAIL);
    addField(QfStat.USER_FNAME);
    addField(QfStat.USER_ID);
    addField(QfStat.USER_REG);
    addField(QfStat.UTC_OFFSET);
  }
}
