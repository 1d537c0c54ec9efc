/*
 * Confirms and then pauses monitoring for the server groups selected on the form.
 * onActionPerformed builds a warning whose title names the form's group, or uses a translated
 * console label for the group named ZZZZJAVA_CONSOLE_REDIRECT. The warning lists server types
 * whose activity during a pause cannot be captured. On OK, pauseMonitoring runs
 * PauseMonitoringAction on each selected group, then commits the current persistence session once
 * and shows a brief acknowledgement. The form's redirection filter is held in a field between the
 * two steps and attached to the matching group before its action runs.
 */
package com.ibm.cc.ui.servergroup;

import com.ibm.cc.action.servergroup.PauseMonitoringAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.server.ServerGroupForm;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.Map;

public class PauseMonitoringInitiator extends ActionInitiator<ServerGroup> {
    /**
     * Starts null and is assigned only when the form's group has the console-redirect name. The
     * close listener passes it on when the dialog is confirmed.
     */
    private Map<String, Object> _redirectionFilter = null;

    public void onActionPerformed(ActionEvent e) {
        StringBuffer title = new StringBuffer();
        title.append(PauseMonitoringAction.FACTORY.getDefinition().getFormLabel());
        title.append(" - ");
        ServerGroupForm sgf = (ServerGroupForm) getForm();
        ServerGroup sg = (ServerGroup) sgf.getData();
        String serverGroupName = sg.getName();
        // The name is compared ignoring case, here and in pauseMonitoring.
        if (serverGroupName.equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
            _redirectionFilter = sgf.get_redirectionFilter();
            title.append(Messages.CONSOLE_SELECTED_SERVERS.translate().toString());
        } else {
            title.append(serverGroupName);
        }

        // Each text is translated while the message is built, giving an intro paragraph, a warning
        // line and an ordered list of four server types.
        HTML msg = new HTML("<p>"
                + Messages.MONITORING_OF_SERVERS_WILL_BE_PAUSED.translate()+ "</p>\n"
                + Messages.WARNING_ACTIVITY_THAT_OCCURRED_WHILE_PAUSED_CANNOT_BE_CAPTURED_FOR_THESE_SERVER_TYPES.translate()+ "\n<ol>\n"
                + "    <li>" + Messages.STERLING_CONNECTENTERPRISE_FOR_ZOS.translate()+ "</li>\n"
                + "    <li>" + Messages.STERLING_CONNECTDIRECT_SELECT.translate()+ "</li>\n"
                + "    <li>" + Messages.FTP_ZOS.translate()+ "</li>\n"
                + "    <li>" + Messages.WS_FTP.translate()+ "</li>\n"
                + "</ol></p>");

        WarningDialog dialog = new WarningDialog(title.toString(), msg, Buttons.OK_CANCEL);
        dialog.setHeight(275);
        dialog.setWidth(600);
        dialog.addListener(new WindowListener() {
            public void windowClosed(WindowEvent e) {
                if (!e.isCancelled()) {
                    // Runs only on OK, since Buttons.OK_CANCEL makes cancel a cancelled close.
                    pauseMonitoring(_redirectionFilter);
                }
            }
        });
        dialog.setVisible(true);
    }

    private void pauseMonitoring(Map<String, Object> redirectionFilter) {
        PauseMonitoringAction action = (PauseMonitoringAction) PauseMonitoringAction.FACTORY.newInstance();
        try {
            // Acts on every selected entity, not only the one whose data the form shows.
            for (ServerGroup serverGroup : getSelectedEntities()) {
                if ((redirectionFilter != null) && (serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT"))) {
                    serverGroup.set_pauseResumeFilter(redirectionFilter);
                }
                action.pauseMonitoring(serverGroup, false);
            }
            // A single commit covers all groups. If any action throws BaseException, the commit
            // and the acknowledgement are skipped and the error dialog is shown.
            PersistenceSession.currentSession().commit();
            Acknowledgement.show(CoreMessages.DONE, 1000, false);
        } catch (BaseException e) {
            new ErrorDialog(e).setVisible(true);
        }
    }
}
