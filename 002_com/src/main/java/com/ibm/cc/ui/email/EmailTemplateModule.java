/*
 * A control center module whose content is a new EmailTemplateTable each time createContent is
 * called. ID is the identifier passed to the base class.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

public class EmailTemplateModule extends ControlCenterModule
{
    public static final Identifier ID = new Identifier("module.EmailTemplate");

    public EmailTemplateModule()
    {
        super("X Email Templates", ID);
    }

    @Override
    protected Component createContent()
    {
        return new EmailTemplateTable();
    }
}
