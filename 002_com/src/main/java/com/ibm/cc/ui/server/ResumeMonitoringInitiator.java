/*
 * Adds a resume-monitoring action that is enabled only when the form's server is paused or
 * pausing. Running it opens a ResumeMonitoringDialog titled with the action label and the server's
 * display name. On a non-cancelled close, the dialog's Boolean value goes to resumeMonitoring,
 * which resumes every selected server with that choice and commits once.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.action.server.ResumeMonitoringAction;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.PromptDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 *  Initiator for resume monitoring action
 */
public class ResumeMonitoringInitiator extends ActionInitiator<Server>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateValidityOnForm()
	{
		// note, we are checking against data in the form
		if (getForm().getData() instanceof Server)
		{
			Server server = (Server)(getForm().getData());
			// This rule is the exact complement of the pause initiator's rule, so for any server
			// only one of the two actions is valid.
			setValid(server.isStatusPaused() || server.isStatusPausingmonitoring());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onActionPerformed(ActionEvent e)
	{
		StringBuffer title = new StringBuffer();
		title.append(ResumeMonitoringAction.FACTORY.getDefinition().getFormLabel());
		title.append(" - ");
		Server server = (Server)(getForm().getData());
		title.append(server.getDisplayName());
		ResumeMonitoringDialog dialog = new ResumeMonitoringDialog(title);
		// Replaces the 240 height that the dialog's constructor sets.
		dialog.setHeight(250);
		dialog.addListener(new WindowListener()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				if (!e.isCancelled())
				{
					PromptDialog promptDialog = (PromptDialog)e.getSource();
					
					// The prompt's value comes from the dialog's single boolean field, so unboxing
					// gives the chosen resume mode.
					boolean fromPausePoint = (Boolean)promptDialog.getValue();
					resumeMonitoring(fromPausePoint);
				}

			}
		});
		dialog.setVisible(true);
	}
	
	private void resumeMonitoring(boolean fromPausePoint)
	{
		ResumeMonitoringAction action = (ResumeMonitoringAction) ResumeMonitoringAction.FACTORY.newInstance();
		try
		{
			for (Server server : getSelectedEntities())
			{
				action.resumeMonitoring(server, fromPausePoint,false);
			}
			// As with pausing, one commit covers all servers; a BaseException skips the commit and
			// refresh and opens an error dialog.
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
