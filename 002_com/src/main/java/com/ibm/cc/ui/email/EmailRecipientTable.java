/*
 * Shows email recipient records in an entity table with columns for type, email list, user, sub
 * type and template, in that order.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.EmailRecipient;
import com.ibm.tenx.app.ui.table.EntityTable;

public class EmailRecipientTable extends EntityTable
{
    public EmailRecipientTable()
    {
        super(EmailRecipient.DEFINITION);

        addColumn(EmailRecipient.TYPE, true);
        addColumn(EmailRecipient.EMAIL_LIST);
        addColumn(EmailRecipient.USER);
        addColumn(EmailRecipient.SUB_TYPE);
        addColumn(EmailRecipient.TEMPLATE);
    }
}
