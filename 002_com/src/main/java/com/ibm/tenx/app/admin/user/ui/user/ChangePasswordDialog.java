/*
 * Dialog for the signed-in user to change their own password, built around a ChangePasswordForm
 * that includes the current-password field. It shows either the form beside the password policy
 * rules or the form alone in a smaller dialog. On OK it runs the form's validation, compares the
 * entered old password with the decrypted stored one, and checks the new password against the
 * policy for this user. It then passes the new password to the UserProfileForm set through
 * setUserProfileForm. Any failure marks a field or shows a message and keeps the dialog open.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.svc.user.impl.UserServiceUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

public class ChangePasswordDialog extends Dialog {
  private ChangePasswordForm _form;
  private UserProfileForm _profileForm;

  public ChangePasswordDialog() {
    super(UserMessages.CHANGE_PASSWORD, 1000, 400, true, Buttons.OK_CANCEL);
    HorizontalPanel content = new HorizontalPanel(10);
    _form = new ChangePasswordForm(true);

    boolean showPolicy = PasswordPolicyUtil.showPolicy();
    // With the policy shown, the 1000-wide dialog splits into 400 for the form and 600 for the
    // rules. Otherwise the form alone gets 500 and the dialog shrinks to 500 by 300.
    if (showPolicy) {
      content.add(_form, CellLayoutData.northwest());

      VerticalPanel rulePanel = new VerticalPanel();
      Label policy = new Label(Messages.PASSWORD_POLICY);
      policy.setBold();
      policy.setMarginBottom(10);
      policy.setStyle(new InlineStyle("font-size:18px"));
      rulePanel.add(policy);

      Label rules = new Label(UserManager.getPasswordPolicy().getPasswordRules());
      rules.setInterpretNewlines(true);

      rulePanel.add(rules);
      content.add(rulePanel);
      content.setWidth(_form, 400);
      content.setWidth(rulePanel, 600);
    } else {
      content.add(_form, CellLayoutData.north());
      content.setWidth(_form, 500);
      setWidth(500);
      setHeight(300);
    }
    setContent(content);
  }

  @Override
  protected void doOkay() {
    try {
      _form.validate();
    } catch (ValidationException e) {
      Acknowledgement.show(e);
      return;
    }

    StringField oldPassword = _form.getOldPassword();
    StringField newPassword = _form.getNewPassword();
    // The context's user is cast to User, so it must be one.
    User user = (User) Context.currentContext().getUser(true);
    try {
      // A user with no stored password skips this check, so any old-password value is accepted.
      if (user.getHashedPassword() != null) {
        String oldDecryptedPassword = UserServiceUtil.decryptPassword(user.getHashedPassword());
        if (!oldDecryptedPassword.equals(oldPassword.getValue())) {
          throw new ValidationException(Messages.THIS_PASSWORD_IS_INVALID);
        }
      }
    } catch (ValidationException e) {
      oldPassword.setError(e.getMessage());
      return;
    }
    try {
      UserManager.getPasswordPolicy().validate((String) newPassword.getValue(),
          user.getUsername(), user.getPreviousPasswords());
      // setUserProfileForm must be called before OK, since _profileForm is used here without a
      // null check.
      _profileForm.setHashedPassword((String) newPassword.getValue());
    } catch (ValidationException e) {
      newPassword.setError(e.getMessage());
      return;
    }
    // The dialog closes and confirms only after the form validation, old-password check and policy
    // check have all passed.
    super.doOkay();
    Acknowledgement.show(UserMessages.YOUR_PASSWORD_HAS_BEEN_CHANGED);
  }

  public void setUserProfileForm(UserProfileForm form) {
    _profileForm = form;
  }
}
