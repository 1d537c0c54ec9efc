/*
 * Confirmation dialog for activating the users selected through an ActionInitiator. The message
 * counts the selection and, under SEND_EMAIL, mentions the email each user will get. On OK,
 * SEND_EMAIL first checks the mail service. Then SEND_EMAIL or ADMIN_PROVIDED calls the user
 * manager's activate, with the flag true only for SEND_EMAIL, and shows an acknowledgement. Any
 * ValidationException or BaseException shows an error and keeps the dialog open. On success the
 * dialog closes and the table selection is cleared.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManagementServices;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.List;

public class ActivateAccountDialog extends Dialog implements ValueListener {
  private ActionInitiator<User> _action;
  private Table _table;

  public ActivateAccountDialog(ActionInitiator<User> action, Table table) {
    super("Activate user", 500, 220, true, Buttons.OK_CANCEL);
    _action = action;
    _table = table;
    RadioButtonGroup<Integer> group = new RadioButtonGroup<Integer>();
    group.addValueListener(this);

    VerticalPanel content = new VerticalPanel();
    // The count comes from the initiator's selection at construction; three selected users read
    // "selected 3 user(s)".
    String str = "Are you sure you want to activate account for selected "
        + _action.getSelectedEntities().size() + " user(s) below?";
    if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
      str = str + " An email will be sent to each user with instructions on how to activate their password.";
    }
    Label message = new Label(str);
    message.setHeight(30);
    content.add(message);
    onValueChanged(null);
    setContent(content);

  }

  @Override
  public void onValueChanged(ValueEvent e) {

  }

  @Override
  protected void doOkay() {
    // Mail readiness is checked before any account changes, so a mail setup problem shows an error
    // and leaves every selected user and the dialog as they were.
    if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
      try {
        MailService.getInstance().validate();
      } catch (ValidationException e) {
        new ErrorDialog(UIMessages.SORRY, UserMessages.EMAIL_CANNOT_BE_SENT_AT_THIS_TIME
            .args(e.getMessage())).setVisible(true);
        return;
      }
    }

    // The selection is read again at OK time, so it is the initiator's list at that moment that
    // gets activated.
    List<User> users = _action.getSelectedEntities();

    try {
      if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) {
        UserManagementServices.getInstance().getUserManager().activate(users, true);
        Acknowledgement.show(UserMessages.ACTIVATION_EMAILS_HAVE_BEENS_SENT);
      } else if (User.getPasswordManagementStrategy() == PasswordManagementStrategy.ADMIN_PROVIDED) {
        UserManagementServices.getInstance().getUserManager().activate(users, false);
        Acknowledgement.show(UserMessages.ACCOUNTS_ACTIVATED);
      }
    } catch (BaseException e) {
      new ErrorDialog(e).setVisible(true);
      return;
    }
    // Reached only when activate threw no BaseException; the dialog closes first, then the table
    // selection is cleared.
    super.doOkay();
    _table.clearSelection();
  }

  private static final class SelectedUsernamePanel extends BorderPanel {
    private SelectedUsernamePanel() {
      addStyle("SELECTED_ITEM");
    }
  }
}
