/*
 * Table of ServerProperty entities, with columns for the name, the property value and the server.
 */
package com.ibm.cc.ui.serverproperty;

import com.ibm.cc.model.ServerProperty;
import com.ibm.tenx.app.ui.table.EntityTable;

public class ServerPropertyTable extends EntityTable
{
	public ServerPropertyTable()
	{
		super(ServerProperty.DEFINITION);
		
		addColumn(ServerProperty.NAME, true);
		addColumn(ServerProperty.PROPERTY_VALUE);
		addColumn(ServerProperty.SERVER);
	}   
}
