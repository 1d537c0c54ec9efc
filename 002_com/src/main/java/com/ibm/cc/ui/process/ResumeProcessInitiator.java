/*
 * Asks for confirmation, then resumes the first selected process through ResumeProcessAction,
 * commits the current persistence session and closes the form. An information dialog then
 * estimates the wait from the server's polling interval. If computing that estimate throws
 * anything, a message without a time is shown instead. A BaseException from the resume or the
 * commit shows an error dialog and leaves the form open.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.action.process.ResumeProcessAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.InformationDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class ResumeProcessInitiator extends ActionInitiator<Process> {

    @Override
    public void onActionPerformed(ActionEvent e) {
        ConfirmationDialog dialog = new ConfirmationDialog(ResumeProcessAction.FACTORY
                .getDefinition().getFormLabel(), UIMessages.ARE_YOU_SURE);

        dialog.addListener(new WindowListener() {
            public void windowClosed(WindowEvent e) {
                // A cancelled confirmation leaves the process untouched.
                if (!e.isCancelled()) {
                    resumeProcess();
                }
            }
        });
        dialog.setVisible(true);
    }

    private void resumeProcess() {
        ResumeProcessAction action = (ResumeProcessAction) ResumeProcessAction.FACTORY
                .newInstance();

        try {
            // Only the first selected entity is acted on. Closing and messaging come after the
            // commit, so both are skipped if it fails.
            Process process = getSelectedEntities().get(0);
            action.resumeProcess(process, false);
            PersistenceSession.currentSession().commit();
            getForm().close();
            Object msg = null;
            try {
                // The interval is divided by 60 with integer division and one is added: 300 gives
                // 5 and shows 6, while 90 gives 1 and shows 2.
                int pollingRateMinutes = process.getServer().getPollingInterval().intValue() / 60;
                msg = Messages.A_REQUEST_TO_RESUME_THIS_PROCESS_HAS_BEEN_ISSUED__PLEASE_ALLOW_UP_TO_0_MINUTES_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON
                        .args(pollingRateMinutes + 1);
            } catch (Throwable t) {
                // Any Throwable from the estimate, such as a null server or interval, falls back
                // to the message without a time.
                msg = Messages.A_REQUEST_TO_RESUME_THIS_PROCESS_HAS_BEEN_ISSUED__PLEASE_ALLOW_SOME_TIME_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON;
            }
            new InformationDialog(Messages.RESUME_PROCESS, msg).setVisible(true);
        } catch (BaseException e) {
            new ErrorDialog(e).setVisible(true);
        }

    }
}
