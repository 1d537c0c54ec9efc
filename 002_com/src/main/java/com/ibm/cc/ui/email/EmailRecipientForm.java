/*
 * Builds the edit form for an email recipient, showing type, email list, user, sub-type and
 * template fields in one general group.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.EmailRecipient;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * A form for editing email recipients.
 */
public class EmailRecipientForm
    extends EntityForm
{
    public EmailRecipientForm()
    {
        super(EmailRecipient.DEFINITION);

        addGroup(CoreMessages.GENERAL);
        addField(EmailRecipient.TYPE);
        addField(EmailRecipient.EMAIL_LIST);
        addField(EmailRecipient.USER);
        addField(EmailRecipient.SUB_TYPE);
        addField(EmailRecipient.TEMPLATE);
    }
}
