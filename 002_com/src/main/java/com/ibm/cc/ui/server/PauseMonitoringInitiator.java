/*
 * Adds a pause-monitoring action to server forms. The action is enabled only when the form's
 * server is neither paused nor pausing. Running it first turns away a non-legacy server with an
 * information dialog, then asks for confirmation. Only a non-cancelled close of that dialog calls
 * pauseMonitoring, which pauses every selected server with one action instance and commits once.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.action.server.PauseMonitoringAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.InformationDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 * Initiator for pause monitoring action
 */
public class PauseMonitoringInitiator extends ActionInitiator<Server>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateValidityOnForm()
	{
		// checking against data in form
		if (getForm().getData() instanceof Server)
		{
			Server server = (Server)(getForm().getData());
			// A server that is already paused or pausing cannot be paused again; any other status
			// enables the action, and validity is left unchanged when the form data is not a
			// Server.
			setValid(!server.isStatusPaused() && !server.isStatusPausingmonitoring());
		}		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onActionPerformed(ActionEvent e)
	{
		// only legacy servers can be paused
		Server server = (Server)(getForm().getData());
		// The legacy check reads the form's server, while the pause itself later applies to each
		// selected entity.
		if(!server.isLegacy()){
			InformationDialog infoDialog = new InformationDialog(PauseMonitoringAction.FACTORY.getDefinition().getFormLabel(),
                    Messages.THIS_TYPE_OF_SERVER_CANNOT_BE_PAUSED);
			infoDialog.setVisible(true);
			// Returning here skips the confirmation, so nothing is paused.
			return;
		}
		ConfirmationDialog dialog = new ConfirmationDialog(PauseMonitoringAction.FACTORY
				.getDefinition().getFormLabel(), UIMessages.ARE_YOU_SURE);
		dialog.addListener(new WindowListener()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{

				if (!e.isCancelled())
				{
					// Runs only on an accepted close; a cancelled dialog leaves every server
					// untouched.
					pauseMonitoring();
				}

			}
		});
		dialog.setVisible(true);
	}
	
	private void pauseMonitoring()
	{
		PauseMonitoringAction action = (PauseMonitoringAction) PauseMonitoringAction.FACTORY.newInstance();
		try
		{
			for (Server server : getSelectedEntities())
			{
				action.pauseMonitoring(server, false);
			}
			// One commit after the loop makes all pauses persist together; a BaseException from
			// any server skips the commit, the refresh and the acknowledgement, and shows the
			// error instead.
			PersistenceSession.currentSession().commit();
			refresh();
			Acknowledgement.show(CoreMessages.DONE, 1000, false);
		}
		catch (BaseException e)
		{
			new ErrorDialog(e).setVisible(true);
		}
		
	}
}
