/*
 * Edit form for ServerProperty entities. It has one general group that shows the name, the
 * property value and the server, in that order.
 */
package com.ibm.cc.ui.serverproperty;

import com.ibm.cc.model.ServerProperty;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class ServerPropertyForm extends EntityForm
{
	public ServerPropertyForm()
	{
		super(ServerProperty.DEFINITION);
		
		addGroup(CoreMessages.GENERAL);
		addField(ServerProperty.NAME);
		addField(ServerProperty.PROPERTY_VALUE);
		addField(ServerProperty.SERVER);
	}
}
