package com.ibm.cc.ui.server;

import com.ibm.cc.model.Server;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.table.Table;

public class ServerLink extends HyperlinkButton implements ActionListener
{
	private Server _server;
	
	public ServerLink(Server server)
	{
		super(server.getDisplayName());
		_server = server;
		addActionListener(this);
	}
	
	public void onActionPerformed(ActionEvent e)
	{
		// If the link was clicked on in a table, then just select the row
		// instead of popping up the server dialog
		Component parent = getParent();
		// Walks up to the nearest enclosing Table only; a table not in select mode ends the search
		// and the dialog opens.
		while (parent != null)
		{
            if (parent instanceof Table)
            {
			    Table table = (Table)parent;
			    if (table.getMode() == Table.TableMode.SELECT)
			    {
				    table.setSelectedKey(_server.getKey());
				    return;
			    }
			    break;
            }
			parent = parent.getParent();
		}
		
		// Reloads the server so the dialog shows current data, and keeps the reloaded copy for
		// later clicks.
		_server = _server.refetch(false);
		
		// Otherwise pop up the server dialog
		ServerDialog.show(_server);
	}
}
