/*
 * Builds an entity form over the email definition that shows thirteen email attributes in one
 * general group, covering addresses, bodies, status, retry count and timestamps, added in
 * alphabetical order of attribute name.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.Email;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * A form for editing emails.
 */
public class EmailForm
extends EntityForm
{
    public EmailForm()
    {
        super(Email.DEFINITION);

        addGroup(CoreMessages.GENERAL);
        addField(Email.BCC);
        addField(Email.CC);
        addField(Email.DATE_TIME);
        addField(Email.ERROR_MESSAGE);
        addField(Email.FROM);
        addField(Email.HTML_BODY);
        addField(Email.PLAIN_TEXT_BODY);
        addField(Email.REPLY_TO);
        addField(Email.RETRY_COUNT);
        addField(Email.SENT_DATE);
        addField(Email.STATUS);
        addField(Email.SUBJECT);
        addField(Email.TO);
    }
}
