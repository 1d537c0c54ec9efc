/*
 * Entity form for audit log records that lists every field in one general group, in alphabetical
 * order of constant name.
 */
package com.ibm.cc.ui.auditlog;

import com.ibm.cc.model.AuditLog;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

@SuppressWarnings("serial")
public class AuditLogForm extends EntityForm
{
    public AuditLogForm()
    {
        // The audit log definition passed up is the entity the field constants below belong to.
        super(AuditLog.DEFINITION);
        
        addGroup(CoreMessages.GENERAL);
        addField(AuditLog.CC_NAME);
        addField(AuditLog.CUR_VALUE);
        addField(AuditLog.LOG_DATE_TIME);
        addField(AuditLog.LOG_ID);
        addField(AuditLog.MSG_ID);
        addField(AuditLog.NODE_ID);
        addField(AuditLog.OBJECT_ID);
        addField(AuditLog.OBJECT_TYPE);
        addField(AuditLog.OPERATION);
        addField(AuditLog.PART_KEY);
        addField(AuditLog.PREV_VALUE);
        addField(AuditLog.SHORT_MSG);
        addField(AuditLog.USER_ID);
    }
}
