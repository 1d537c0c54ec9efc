/*
 * Marks the selected processes as completed by the user after a confirmation. The dialog's wording
 * switches between singular and plural messages by selection size. On a close that is not
 * cancelled, completeProcessByUser runs the action per process, commits in batches, then shows a
 * done acknowledgement.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.action.process.CompleteProcessByUserAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

public class CompleteProcessByUserInitiator extends ActionInitiator<Process> {

	@Override
	public void onActionPerformed(ActionEvent e) {
		List<Process> processes = getSelectedEntities();
		int selectedNum = processes.size();

		// Both title and body use the plural messages only when more than one process is selected.
		ConfirmationDialog dialog = new ConfirmationDialog(

		selectedNum > 1 ? Messages.CLEAR_PROCESSES_FROM_VIEW.translate()
				: Messages.CLEAR_PROCESS_FROM_VIEW.translate(),
				selectedNum > 1 ? Messages.COMPLETE_PROCESSES_BY_USER_MESSAGE
						.translate()
						: Messages.COMPLETE_PROCESS_BY_USER_MESSAGE);
		dialog.addListener(new WindowListener() {
			public void windowClosed(WindowEvent e) {
				if (!e.isCancelled()) {
					completeProcessByUser();
				}
			}
		});
		dialog.setVisible(true);
	}

	private void completeProcessByUser() {
		CompleteProcessByUserAction action = (CompleteProcessByUserAction) CompleteProcessByUserAction.FACTORY
				.newInstance();
		List<Process> processes = getSelectedEntities();
		// Commits every 1000 processes, then once more for any remainder: 2500 selected gives
		// commits after 1000, 2000 and the final 500.
		int batch = 1000;
		int count = 0;
		// An empty selection does nothing and shows no acknowledgement.
		if (processes.size() > 0) {
			try {
				for (Process process : getSelectedEntities()) {
					action.completeProcessByUser(process, false);
					count++;
					if (count >= batch) {
						PersistenceSession.currentSession().commit();
						count = 0;
					}
				}
				if (count > 0) {
					PersistenceSession.currentSession().commit();
				}
				Acknowledgement.show(CoreMessages.DONE, 1000, false);
			} catch (BaseException e) {
				new ErrorDialog(e).setVisible(true);
			}
		}
	}

}
