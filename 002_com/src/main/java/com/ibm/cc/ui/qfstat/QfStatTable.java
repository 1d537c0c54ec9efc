/*
 * Builds the list table for QfStat records. The constructor binds the table to QfStat's entity
 * definition and adds one column for each listed attribute, in the order written.
 */
package com.ibm.cc.ui.qfstat;

import com.ibm.cc.model.QfStat;
import com.ibm.tenx.app.ui.table.EntityTable;

public class QfStatTable extends EntityTable
{
  public QfStatTable()
  {
    super(QfStat.DEFINITION);

    // CC_NAME is the only column added with the extra true argument; every other column uses the
    // one-argument form.
    addColumn(QfStat.CC_NAME, true);
    addColumn(QfStat.EVENT_ID);
    addColumn(QfStat.FILE_NAME);
    addColumn(QfStat.LOG_DATE_TIME);
    addColumn(QfStat.OPERATION);
    addColumn(QfStat.PART_KEY);
    addColumn(QfStat.PKG_FILE_COUNT);
    addColumn(QfStat.PKG_ID);
    addColumn(QfStat.PKG_SUBJECT);
    addColumn(QfStat.PKG_TOT_SIZE);
    addColumn(QfStat.QF_EVENT_TYPE);
    addColumn(QfStat.RECP_USER_EMAIL);
    addColumn(QfStat.RECP_USER_FNAME);
    addColumn(QfStat.RECP_USER_ID);
    addColumn(QfStat.RECP_USER_REG);
    addColumn(QfStat.SERVER_NAME);
    addColumn(QfStat.SERVER_OS);
    addColumn(QfStat.SERVER_VERSION);
    addColumn(QfStat.STATUS_CODE);
    addColumn(QfStat.USER_EMAIL);
    addColumn(QfStat.USER_FNAME);
    addColumn(QfStat.USER_ID);
    addColumn(QfStat.USER_REG);
    addColumn(QfStat.UTC_OFFSET);
  }
}
