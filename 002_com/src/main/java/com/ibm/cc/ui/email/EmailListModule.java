/*
 * Registers the control center module for email lists under identifier module.EmailList, titled
 * with the definition's plural name. Its content is an email list table with all columns shown.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.EmailList;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

public class EmailListModule
extends ControlCenterModule
{
	private static final long serialVersionUID = 1L;
	public static final Identifier ID = new Identifier("module.EmailList");
    public EmailListModule()
    {
        super(EmailList.DEFINITION.getPlural(), ID);
    }

    @Override
    protected Component createContent()
    {
        return new EmailListTable(true);
    }
}
