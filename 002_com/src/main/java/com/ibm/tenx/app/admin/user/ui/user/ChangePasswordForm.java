/*
 * Form of password fields: an optional current password, a new password and its confirmation.
 * validate runs the base Form checks, then checks the new password against the policy for the
 * current ControlCenterUser and compares it with the confirmation. Problems found in those two
 * steps are set as field errors, not thrown, so callers must look at the fields as well as catch
 * exceptions.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;

public class ChangePasswordForm extends Form {
  private StringField _oldPassword;
  private StringField _newPassword;
  private StringField _confirmPassword;

  public ChangePasswordForm(boolean validateCurrentPassword) {
    super(FormStyle.PLAIN, Actions.NONE);

    addGroup(null, 1);

    if (validateCurrentPassword) {
      // not administrator change the password, need to validate current password.
      _oldPassword = new StringField(null, true, 30, StringField.EditorType.PASSWORD);
      _oldPassword.setPlaceholder(Messages.ENTER_CURRENT_PASSWORD);
      _oldPassword.setMarginBottom(15);
      _oldPassword.setMarginTop(20);

      addField(_oldPassword);
    }
    _newPassword = new StringField(null, true, 30, StringField.EditorType.PASSWORD);
    _newPassword.setPlaceholder(Messages.ENTER_NEW_PASSWORD);
    _newPassword.setMarginBottom(15);
    addField(_newPassword);

    _confirmPassword = new StringField(null, true, 30, StringField.EditorType.PASSWORD);
    _confirmPassword.setPlaceholder(Messages.CONFIRM_NEW_PASSWORD);
    addField(_confirmPassword);

    setMode(FormMode.EDIT);
  }

  @Override
  public void validate(FormData data) throws ValidationException {
    super.validate(data);

    String newPassword = (String) _newPassword.getValue();
    String confirmPassword = (String) _confirmPassword.getValue();
    ControlCenterUser user = ControlCenterUser.currentUser();
    try {
      // Validate the new password
      UserManager.getPasswordPolicy().validate(newPassword, user.getUsername(),
          user.getPreviousPasswords());
    } catch (ValidationException e) {
      // A policy failure is recorded on the field and swallowed, so validate returns normally and
      // the match check below still runs.
      _newPassword.setError(e.getMessage());
    }
    // confirm passwords match
    if (!newPassword.equals(confirmPassword)) {
      _confirmPassword.setError(Messages.THE_PASSWORD_THAT_WAS_ENTERED_DOES_NOT_MATCH.translate());
    }
  }

  public StringField getOldPassword() {
    // Only a form built with validateCurrentPassword true has this field; otherwise asking for it
    // throws.
    if (_oldPassword == null) {
      throw new UnsupportedOperationException("Form wasn't created to validate the user's current password!");
    }
    return _oldPassword;
  }

  public StringField getNewPassword() {
    return _newPassword;
  }

  public StringField getConfirmNewPassword() {
    return _confirmPassword;
  }
}
