/*
 * Marks the selected alerts as handled after asking the user for a required comment.
 * onActionPerformed opens a comment dialog, and a confirmed close passes the comment to
 * handleAlert. handleAlert splits the selected alerts into three filtered lists and runs one
 * HandleAlertAction over each list in turn, committing the current persistence session in batches.
 * On success an acknowledgement is shown and, if this initiator was built with a form, that form
 * is closed.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.action.alert.HandleAlertAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.EventComment;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.List;

public class HandleAlertInitiator extends ActionInitiator<Alert> {
  /**
   * Form to close after a successful run; it stays null with the no-argument constructor, and then
   * nothing is closed.
   */
  private EntityForm form = null;

  public HandleAlertInitiator() {

  }

  public HandleAlertInitiator(EntityForm form) {
    this.form = form;
  }

  public void onActionPerformed(ActionEvent e) {
    getSelectedEntities();

    Field<?> commentField = EventComment.TEXT.createField();
    commentField.setRequired(true);
    final AlertCommentPromptDialog dialog = new AlertCommentPromptDialog(
        Messages.HANDLE_ALERT, commentField);
    dialog.addListener(new WindowListener() {
      @Override
      public void windowClosed(WindowEvent e) {
        // A cancelled dialog leaves the alerts untouched; only a confirmed close reads the comment
        // text.
        if (!e.isCancelled()) {
          String comment = (String) ((AlertCommentPromptDialog) e.getSource())
              .getValue();
          boolean isSuccess = handleAlert(comment);
          if (isSuccess) {
            if (form != null) {
              form.close();
            }
            Acknowledgement.show(CoreMessages.DONE, 1000, false);
          }

        }
      }
    });

    dialog.setVisible(true);
  }

  /**
   * Returns false after showing the error when a BaseException escapes any group; batches
   * committed before the failure are not rolled back by this method.
   */
  private boolean handleAlert(String comment) {
    HandleAlertAction action = (HandleAlertAction) HandleAlertAction.FACTORY
        .newInstance();
    try {
      // Groups run in a fixed order: alerts passing isSlcAlert, then isLinkedRuleAlert, then
      // isRegularAlert; an alert for which none of the three checks holds is never handed to the
      // action.
      List<Alert> alertsToHandle = getSelectedEntities();
      handleAlert(action, getSlcAlerts(alertsToHandle), comment);
      handleAlert(action, getLinkedRuleAlerts(alertsToHandle), comment);
      handleAlert(action, getRegularAlerts(alertsToHandle), comment);

      Acknowledgement.show(CoreMessages.DONE, 1000, false);
      return true;

    } catch (BaseException e) {
      new ErrorDialog(e).setVisible(true);
      return false;
    }
  }

  private List<Alert> getRegularAlerts(List<Alert> alerts) {
    List<Alert> selectedAlerts = new ArrayList<Alert>();
    if (alerts != null) {
      for (Alert alert : alerts) {
        if (alert.isRegularAlert()) {
          selectedAlerts.add(alert);
        }
      }
    }
    return selectedAlerts;
  }

  private List<Alert> getLinkedRuleAlerts(List<Alert> alerts) {
    List<Alert> selectedAlerts = new ArrayList<Alert>();
    if (alerts != null) {
      for (Alert alert : alerts) {
        if (alert.isLinkedRuleAlert()) {
          selectedAlerts.add(alert);
        }
      }
    }
    return selectedAlerts;
  }

  private List<Alert> getSlcAlerts(List<Alert> alerts) {
    List<Alert> selectedAlerts = new ArrayList<Alert>();
    if (alerts != null) {
      for (Alert alert : alerts) {
        if (alert.isSlcAlert()) {
          selectedAlerts.add(alert);
        }
      }
    }
    return selectedAlerts;
  }

  private void handleAlert(HandleAlertAction action, List<Alert> alerts,
      String comment) throws BaseException {
    // Commits after every 500th alert and once more for any remainder: 1200 alerts commit at 500,
    // at 1000 and then for the last 200; exactly 1000 commit twice with no extra commit; an empty
    // list commits nothing.
    int batchSize = 500;
    int count = 0;
    for (Alert alert : alerts) {
      action.handleAlert(alert, comment, false);
      count++;
      if (count % batchSize == 0) {
        PersistenceSession.currentSession().commit();
      }
    }

    if (count % batchSize > 0) {
      PersistenceSession.currentSession().commit();
    }
  }
}
