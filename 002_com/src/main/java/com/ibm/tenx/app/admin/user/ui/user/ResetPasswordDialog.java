/*
 * Builds a confirmation dialog for resetting the passwords of the users selected through an
 * ActionInitiator. The constructor reads User.getPasswordManagementStrategy() to choose the
 * content: a plain message for ADMIN_PROVIDED or SEND_EMAIL, or, for PROMPT, a radio group
 * offering either a reset email or an assigned password. doOkay reads the same strategy again,
 * together with the email radio's state, and decides whether to take the email path. On that path
 * it checks the mail service, then resets the selected users' passwords before closing through
 * super.doOkay. A failure at either step shows an error dialog and leaves this dialog open.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserManagementServices;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Position;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.List;

/**
 * A dialog window to allow the user to select method of resetting password.
 */
public class ResetPasswordDialog
extends Dialog
implements ValueListener
{
    /**
     * The initiator's selected entities are counted for the message and are the list handed to
     * resetPassword in doOkay.
     */
    private ActionInitiator<User>    _action;
    /**
     * Only the PROMPT branch creates the two radio buttons and the password field; under the other
     * strategies they stay null, which is why doOkay checks _sendEmail for null.
     */
    private RadioButton<Integer>     _sendEmail;
    private RadioButton<Integer>     _assignPassword;
    private StringField              _password;

    public ResetPasswordDialog(ActionInitiator<User> action)
    {
        super("Reset password", 500, 220, true, Buttons.OK_CANCEL);

        _action = action;

        VerticalPanel vp = new VerticalPanel();

        // The count is taken once, at construction; for example, three selected users give "Are
        // you sure you want to reset password for selected 3 user(s) below?".
        String message = "Are you sure you want to reset password for selected " + 
        _action.getSelectedEntities().size() + " user(s) below?";

        // Any strategy outside these three cases throws BaseRuntimeException, so the dialog cannot
        // be built for it.
        switch (User.getPasswordManagementStrategy())
        {
        case ADMIN_PROVIDED:
            vp.add(new Label(message));
            setHeight(200);
            break;
        case SEND_EMAIL:
            vp.add(new Label(message + " An email will be sent to each user with instructions on how to reset their password."));
            setHeight(200);
            break;
        case PROMPT:
            // The dialog registers itself as a listener on the group, so changing the choice calls
            // this dialog's onValueChanged.
            RadioButtonGroup<Integer> group = new RadioButtonGroup<Integer>();
            group.addValueListener(this);

            VerticalPanel content = new VerticalPanel();
            // Group value 0 stands for the email option and 1 for the assigned password option;
            // group.setValue below selects by these values.
            _sendEmail = new RadioButton<Integer>(group, 0, UserMessages.SEND_PASSWORD_RESET_EMAIL);
            _sendEmail.removeStyle(Style.TEXT_ONLY);
            _sendEmail.removeStyle(Style.RADIO_BUTTON);
            _sendEmail.addStyle(Style.BOLD);
            _sendEmail.getLabelComponent().setMarginLeft(10);
            content.add(_sendEmail);

            // The email button has just been added, so the spacer goes between the two options.
            if (content.getComponentCount() > 0)
            {
                content.add(new Spacer(0, 5));
            }

            _assignPassword = new RadioButton<Integer>(group, 1, UserMessages.ASSIGN_PASSWORD);
            _assignPassword.removeStyle(Style.TEXT_ONLY);
            _assignPassword.removeStyle(Style.RADIO_BUTTON);
            _assignPassword.addStyle(Style.BOLD);
            _assignPassword.getLabelComponent().setMarginLeft(10);
            content.add(_assignPassword);

            // The password field is in edit mode but starts disabled, and it is shifted 20 to the
            // right with relative positioning so it sits under its radio button.
            _password = new StringField(null, true, 30, StringField.EditorType.PASSWORD);
            _password.setMode(FormMode.EDIT);
            _password.setEnabled(false);
            _password.setLeft(20);
            _password.setPosition(Position.RELATIVE);
            _password.setWidth(200);
            content.add(_password);

            // Preselects the email option, value 0, before the content is shown.
            group.setValue(0);
            onValueChanged(null);
            vp.add(content);
            break;
        default:
            throw new BaseRuntimeException();
        }
        setContent(vp);
    }

    @Override
    public void onValueChanged(ValueEvent e)
    {
    }

    @Override
    protected void doOkay()
    {
        // The email path is taken when the strategy is SEND_EMAIL, or under PROMPT when the email
        // radio is selected. The mail service is validated before any user is touched, so a failed
        // check stops the reset and shows the exception message in the error text.
        if ( (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) || 
             (_sendEmail != null && _sendEmail.isSelected()) )
        {
            try
            {
                MailService.getInstance().validate();
            }
            catch (ValidationException e)
            {
                new ErrorDialog(UIMessages.SORRY, UserMessages.EMAIL_CANNOT_BE_SENT_AT_THIS_TIME.args(e.getMessage())).setVisible(true);
                return;
            }
        }

        List<User> users = _action.getSelectedEntities();
        try
        {
            // The same condition is tested again, so resetPassword and the acknowledgement happen
            // only on the email path.
            if ( (User.getPasswordManagementStrategy() == PasswordManagementStrategy.SEND_EMAIL) || 
                 (_sendEmail != null && _sendEmail.isSelected()) )
            {
                // All selected users go to the manager in one call, and the acknowledgement
                // appears only if that call does not throw.
                UserManagementServices.getInstance().getUserManager().resetPassword(users);
                Acknowledgement.show(UserMessages.PASSWORD_RESET_EMAILS_HAVE_BEEN_SENT);
            }
        }
        catch (BaseException e)
        {
            // Returning here skips super.doOkay, so the dialog stays open after the error.
            new ErrorDialog(e).setVisible(true);
            return;
        }

        // This is reached only when no check or reset has failed, and it completes the standard OK
        // handling.
        super.doOkay();
    }
}
