/*
 * Entity table of email templates with name, description and subject columns, with name first.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.EmailTemplate;
import com.ibm.tenx.app.ui.table.EntityTable;

public class EmailTemplateTable extends EntityTable
{
    public EmailTemplateTable()
    {
        super(EmailTemplate.DEFINITION);

        addColumn(EmailTemplate.NAME, true);
        addColumn(EmailTemplate.DECRIPTION);
        addColumn(EmailTemplate.SUBJECT);
    }
}
