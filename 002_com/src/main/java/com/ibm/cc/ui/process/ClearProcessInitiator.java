/*
 * Clears the selected processes once the user confirms. Pressing the action only opens a
 * confirmation dialog titled with the clear action's form label. Closing it without cancelling
 * calls clearProcess, which runs the action on each selected process, commits once, closes the
 * form and briefly shows a done acknowledgement.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.action.process.ClearProcessAction;
import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class ClearProcessInitiator extends ActionInitiator<Process> {

	@Override
	public void onActionPerformed(ActionEvent e) {
		ConfirmationDialog dialog = new ConfirmationDialog(
				ClearProcessAction.FACTORY.getDefinition().getFormLabel(),
				UIMessages.ARE_YOU_SURE);
		dialog.addListener(new WindowListener() {
			public void windowClosed(WindowEvent e) {
				if (!e.isCancelled()) {
					clearProcess();
				}
			}
		});
		dialog.setVisible(true);
	}

	private void clearProcess() {
		ClearProcessAction action = (ClearProcessAction) ClearProcessAction.FACTORY
				.newInstance();
		try {
			for (Process process : getSelectedEntities()) {
				action.clearProcess(process, false);
			}
			// A single commit covers every selected process. If any call throws BaseException, the
			// commit, form close and acknowledgement are skipped and an error dialog shows
			// instead.
			PersistenceSession.currentSession().commit();
			getForm().close();
			Acknowledgement.show(CoreMessages.DONE, 1000, false);
		} catch (BaseException e) {
			new ErrorDialog(e).setVisible(true);
		}
	}
}
