/*
 * Entity table for audit log records with one column per field, in the same order as the audit log
 * form.
 */
package com.ibm.cc.ui.auditlog;

import com.ibm.cc.model.AuditLog;
import com.ibm.tenx.app.ui.table.EntityTable;

public class AuditLogTable extends EntityTable
{
    public AuditLogTable()
    {
        super(AuditLog.DEFINITION);
        
        // Only this first column passes the extra true argument; the rest use the one-argument
        // form.
        addColumn(AuditLog.CC_NAME, true);
        addColumn(AuditLog.CUR_VALUE);
        addColumn(AuditLog.LOG_DATE_TIME);
        addColumn(AuditLog.LOG_ID);
        addColumn(AuditLog.MSG_ID);
        addColumn(AuditLog.NODE_ID);
        addColumn(AuditLog.OBJECT_ID);
        addColumn(AuditLog.OBJECT_TYPE);
        addColumn(AuditLog.OPERATION);
        addColumn(AuditLog.PART_KEY);
        addColumn(AuditLog.PREV_VALUE);
        addColumn(AuditLog.SHORT_MSG);
        addColumn(AuditLog.USER_ID);
    }
}
