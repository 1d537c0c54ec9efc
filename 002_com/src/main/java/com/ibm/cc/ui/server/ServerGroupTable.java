/*
 * Entity table that lists server groups by their name and description columns.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.misc.table.CCEntityTable;

public class ServerGroupTable extends CCEntityTable
{
	
	public ServerGroupTable()
	{
		super(ServerGroup.DEFINITION);
		
		addColumn(ServerGroup.NAME, true);
		addColumn(ServerGroup.DESCRIPTION);
	}

}
