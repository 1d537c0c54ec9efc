/*
 * Builds the controls under the login fields. Under the ADMIN_PROVIDED or SEND_EMAIL password
 * strategy it stacks the login button above a forgot-password link, and the link appears only when
 * PasswordPolicyUtil.showForgetPassword() allows it. Any other strategy gets the bare login
 * button. Clicking the link calls promptUser, which opens the servlet URL with "forget" appended.
 */
package com.ibm.tenx.app.admin.user.ui.login;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.LoginPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;

public class LoginPanelWithForgotPassword extends LoginPanel {

  public LoginPanelWithForgotPassword(Object title) {
    super(title);
  }

  @Override
  protected Component createLoginButtons() {
    Component loginButton = super.createLoginButton();
    // Both listed strategies share the panel branch, so the vertical panel is returned even when
    // the link is hidden, holding just the button.
    switch (User.getPasswordManagementStrategy()) {
    case ADMIN_PROVIDED:
    case SEND_EMAIL:
      VerticalPanel vp = new VerticalPanel();
      vp.add(loginButton);
      boolean showForget = PasswordPolicyUtil.showForgetPassword();
      if (showForget) {
        HyperlinkButton iForgot = new HyperlinkButton(Messages.FORGOT_PASSWORD);
        iForgot.setMarginTop(10);
        iForgot.addActionListener(new ActionListener() {
          public void onActionPerformed(ActionEvent e) {
            // open the forgot password page
            promptUser();
          }
        });
        vp.add(iForgot, CellLayoutData.centered());

      }
      return vp;
    default:
      return loginButton;
    }
  }

  protected void promptUser() {
    // "forget" is concatenated with no separator, so the final path depends on how getServletURL
    // ends; the method is protected so a subclass can send the user elsewhere.
    Application.currentPage().open(WebAppContext.currentWebAppContext().getServletURL() + "forget");
  }

}
