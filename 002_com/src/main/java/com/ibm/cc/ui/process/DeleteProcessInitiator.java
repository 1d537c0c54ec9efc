/*
 * Deletes the selected processes after a confirmation dialog titled with the delete action's form
 * label. Only a close that is not cancelled reaches deleteProcess. That method calls the action
 * for each selected process, commits once, closes the form and shows a short done acknowledgement.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.action.process.DeleteProcessAction;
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

public class DeleteProcessInitiator extends ActionInitiator<Process> {

	@Override
	public void onActionPerformed(ActionEvent e) {
		ConfirmationDialog dialog = new ConfirmationDialog(
				DeleteProcessAction.FACTORY.getDefinition().getFormLabel(),
				UIMessages.ARE_YOU_SURE);
		dialog.addListener(new WindowListener() {
			public void windowClosed(WindowEvent e) {
				if (!e.isCancelled()) {
					deleteProcess();
				}
			}
		});
		dialog.setVisible(true);
	}

	private void deleteProcess() {
		DeleteProcessAction action = (DeleteProcessAction) DeleteProcessAction.FACTORY
				.newInstance();
		try {
			for (Process process : getSelectedEntities()) {
				action.deleteProcess(process, false);
			}
			// Nothing is committed unless every deleteProcess call succeeds. A BaseException skips
			// the commit, close and acknowledgement and opens an error dialog.
			PersistenceSession.currentSession().commit();
			getForm().close();
			Acknowledgement.show(CoreMessages.DONE, 1000, false);
		} catch (BaseException e) {
			new ErrorDialog(e).setVisible(true);
		}
	}
}
