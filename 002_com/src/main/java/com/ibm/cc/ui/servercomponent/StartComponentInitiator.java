/*
 * Confirms and then issues a start request for the server component held by the form, through
 * StartComponentAction. The confirmation is asynchronous: onActionPerformed only opens the dialog,
 * and startComponent runs from its close listener when the user did not cancel. After a successful
 * request, a StartComponentInitiator is removed from the form's actions and a message gives an
 * estimated wait based on the server's polling rate. A BaseException from the request opens an
 * error dialog instead.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.action.servercomponent.StartComponentAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.InformationDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class StartComponentInitiator extends ActionInitiator<ServerComponent> {
    /**
     * Returns as soon as the dialog is shown, before anything has been started.
     */
    public void onActionPerformed(ActionEvent e) {
        ConfirmationDialog dialog = new ConfirmationDialog(StartComponentAction.FACTORY
                .getDefinition().getFormLabel(), UIMessages.ARE_YOU_SURE);
        dialog.addListener(new WindowListener() {
            public void windowClosed(WindowEvent e) {
                // A cancelled close skips the request entirely.
                if (!e.isCancelled()) {
                    startComponent();
                }
            }

        });
        dialog.setVisible(true);
    }

    private void startComponent() {
        StartComponentAction action = (StartComponentAction) StartComponentAction.FACTORY.newInstance();
        try {
            ServerComponent svrComp = (ServerComponent) getForm().getData();
            action.startComponent(svrComp, true);
            // Reached only when startComponent did not throw, so a failed request leaves the start
            // action on the form. The break removes just the first match.
            for (Component c : getForm().getActions()) {
                if (c instanceof StartComponentInitiator) {
                    getForm().removeAction(c);
                    break;
                }
            }
            Object msg = null;
            try {
                // Integer division by 60 rounds down and one is added, so 300 gives 6 minutes, 90
                // gives 2 and 0 gives 1.
                int statusPollingRateMinutes = svrComp.getServer().getPropertyInt("statusPollingRate") / 60;
                msg = Messages.A_REQUEST_TO_START_THIS_COMPONENT_HAS_BEEN_ISSUED__PLEASE_ALLOW_UP_TO_0_MINUTES_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON
                        .args(statusPollingRateMinutes + 1);
            } catch (Throwable t) {
                // Any failure while reading the property or formatting the message falls back to
                // the wording without a minute count.
                msg = Messages.A_REQUEST_TO_START_THIS_COMPONENT_HAS_BEEN_ISSUED__PLEASE_ALLOW_SOME_TIME_FOR_THE_REQUEST_TO_BE_RECEIVED_AND_ACTED_UPON;
            }
            new InformationDialog(Messages.START_REQUESTED, msg).setVisible(true);
        } catch (BaseException e) {
            new ErrorDialog(e).setVisible(true);
        }
    }
}
