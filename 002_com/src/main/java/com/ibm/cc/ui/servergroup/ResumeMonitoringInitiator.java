/*
 * Asks how to resume monitoring and then resumes it for the server groups selected on the form.
 * onActionPerformed titles a ResumeMonitoringDialog with the form's group name, or with a
 * translated console label for the group named ZZZZJAVA_CONSOLE_REDIRECT, whose redirection filter
 * it keeps in a field. When the dialog closes without being cancelled, the dialog's Boolean value
 * chooses whether to resume from the pause point. resumeMonitoring then runs
 * ResumeMonitoringAction on each selected group and commits the persistence session once.
 */
package com.ibm.cc.ui.servergroup;

import com.ibm.cc.action.servergroup.ResumeMonitoringAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.server.ResumeMonitoringDialog;
import com.ibm.cc.ui.server.ServerGroupForm;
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

import java.util.Map;

public class ResumeMonitoringInitiator extends ActionInitiator<ServerGroup> {
    /**
     * Null until a console-redirect group is shown on the form. The close listener forwards it to
     * resumeMonitoring.
     */
    private Map<String, Object> _redirectionFilter = null;

    public void onActionPerformed(ActionEvent e) {
        StringBuffer title = new StringBuffer();
        title.append(ResumeMonitoringAction.FACTORY.getDefinition().getFormLabel());
        title.append(" - ");
        ServerGroupForm sgf = (ServerGroupForm) getForm();
        ServerGroup sg = (ServerGroup) sgf.getData();
        String serverGroupName = sg.getName();
        if (serverGroupName.equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
            _redirectionFilter = sgf.get_redirectionFilter();
            title.append(Messages.CONSOLE_SELECTED_SERVERS.translate().toString());
        } else {
            title.append(sg.getName());
        }
        ResumeMonitoringDialog dialog = new ResumeMonitoringDialog(title);
        dialog.setHeight(250);
        dialog.addListener(new WindowListener() {
            public void windowClosed(WindowEvent e) {
                if (!e.isCancelled()) {
                    // The event source is the dialog that closed, and its value is read as the
                    // Boolean resume-from-pause-point choice.
                    boolean fromPausePoint = ((Boolean) ((PromptDialog) e.getSource())
                            .getValue()).booleanValue();
                    resumeMonitoring(Boolean.valueOf(fromPausePoint), _redirectionFilter);
                }
            }
        });

        dialog.setVisible(true);
    }

    private void resumeMonitoring(Boolean fromPausePoint,
            Map<String, Object> redirectionFilter) {
        ResumeMonitoringAction action = (ResumeMonitoringAction) ResumeMonitoringAction.FACTORY.newInstance();
        try {
            for (ServerGroup serverGroup : getSelectedEntities()) {
                // The filter is attached only to the group with the console-redirect name
                // (compared ignoring case), and only when one was captured.
                if ((redirectionFilter != null)
                        && (serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")))
                    serverGroup.set_pauseResumeFilter(redirectionFilter);
                action.resumeMonitoring(serverGroup, fromPausePoint, false);
            }
            // Commits once after all groups are processed. A BaseException from any action skips
            // the commit and the acknowledgement and shows an error dialog.
            PersistenceSession.currentSession().commit();
            Acknowledgement.show(CoreMessages.DONE, 1000, false);
        } catch (BaseException e) {
            new ErrorDialog(e).setVisible(true);
        }
    }
}
