/*
 * Entity form for email templates, built only from the template definition, with no fields added
 * here.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.EmailTemplate;
import com.ibm.tenx.app.ui.form.EntityForm;

public class EmailTemplateForm extends EntityForm
{
    public EmailTemplateForm()
    {
        super(EmailTemplate.DEFINITION);
    }
}
