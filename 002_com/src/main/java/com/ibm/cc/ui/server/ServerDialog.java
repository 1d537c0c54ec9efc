package com.ibm.cc.ui.server;

import com.ibm.cc.model.Server;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.FormDialog;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.Map;

/**
 * Form dialog used to edit Server
 * 
 */
public class ServerDialog extends FormDialog
{
	private ServerDialog(Server server)
	{
		this(server, null, null);
	}

	/**
	 * Show a ServerDialog, or bring an existing one to the front
	 * 
	 * @param server
	 *            the associated server
	 */
	public static void show(Server server)
	{
		// An existing dialog for the same server is reused, so one server never gets two edit
		// dialogs.
		Dialog dialog = FormDialog.getExisting(server);
		if (dialog == null)
		{
			new ServerDialog(server).setVisible(true);
		}
		else
		{
			dialog.bringToFront();
		}
	}
	
	/**
	 * Creates a dialog with a ServerForm; save buttons are shown only when the
	 * user can update servers.
	 * 
	 * @param data the server to show
	 * @param expandSelectedTab the tab to pass to the form
	 * @param filters the redirection filter to pass to the form
	 */
	public ServerDialog(Server data, ServerForm.TabType expandSelectedTab, Map<String, Object> filters)
	{
		// Users without update rights get no buttons, which makes the form view-only.
		super(new ServerForm(data, true, expandSelectedTab, filters), false,
			(SecurityUtil.canUpdate(Server.DEFINITION) ? Buttons.OK_CANCEL : Buttons.NONE));
		// The toolbar and the save label depend on the same permission check as the buttons.
		if (SecurityUtil.canUpdate(Server.DEFINITION))
		{
			((ServerForm)(getContent())).setToolbarVisible(true);
			getOkayButton().setText(UIMessages.SAVE);
			getOkayButton().setTooltip(UIMessages.SAVE);
		}
	}
}
