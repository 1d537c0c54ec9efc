/*
 * Standalone page where someone enters a user ID to be sent an email. The constructor applies the
 * B2B look and turns off the page's authentication inheritance and form-based authentication, and
 * init builds the content. Send Email validates the form, then hides the form and button and shows
 * the same instructions text. Only after that is the ID looked up, and only a user that is found
 * gets the activation mail from UserManager. The hyperlink goes back to the servlet's base URL.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.b2b.ui.B2BBehaviorDefaults;
import com.ibm.b2b.ui.B2BStyleDefaults;
import com.ibm.b2b.ui.B2BStyleSheet;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.util.UIUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.mail.Mail;
import com.ibm.saas.mail.MailException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.UserManagementServlet;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.TopBanner;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.window.ValidationExceptionDialog;

public class ForgetPasswordPage extends Page {
  /**
   * Same string that LoginPanelWithForgotPassword appends to the servlet URL.
   */
  public static final String FORGET_NAME = "forget";
  private ForgetPasswordForm form;
  private Button sendEmail;
  private Label emailContent;

  public ForgetPasswordPage() {
    super(UserManagementServlet.getTitle());
    setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
    setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, new B2BStyleSheet() });
    setStyleDefaults(B2BStyleDefaults.getInstance());
    setAuthenticationInheritanceEnabled(false);
    setAuthenticationCanBeInherited(false);
    setFormBasedAuthenticationEnabled(false);
  }

  public void init() {
    // Content is built here rather than in the constructor; createContent is protected so a
    // subclass can replace the layout.
    setContent(createContent());
  }

  protected Component createContent() {
    VerticalPanel content = new VerticalPanel();
    content.setFullWidth();
    content.add(new TopBanner(getTitle(), TopBanner.Style.TALL));

    VerticalPanel loginBox = new VerticalPanel();
    loginBox.setStyle(Style.LOGIN_BOX);
    loginBox.setWidth(527);
    loginBox.setHeight(395);

    VerticalPanel formVP = new VerticalPanel();
    formVP.setFullWidth();
    formVP.setMarginTop(59);
    Label formTitle = new Label(Messages.FORGOT_YOUR_PASSWORD);
    formTitle.setStyle(Style.LOGIN_TITLE);
    formVP.add(formTitle, CellLayoutData.centered());

    form = new ForgetPasswordForm();
    formVP.add(form, CellLayoutData.centered());
    emailContent = new Label(
        Messages.INSTRUCTIONS_FOR_RESETTING_YOUR_PASSWORD_WERE_SENT_TO_YOUR_EMAIL_IF_YOU_DID_NOT_RECEIVE_AN_EMAIL_CONTACT_YOUR_SYSTEM_ADMINISTRATOR);
    emailContent.setStyle("CC_FORGET_PASSWORD");
    // Hidden until a submission passes validation, when it replaces the form and button.
    emailContent.setVisible(false);
    formVP.add(emailContent, CellLayoutData.centered());
    
    sendEmail = new Button(UserMessages.SEND_EMAIL);
    sendEmail.setPrimary(true);
    sendEmail.setDefault(true);
    sendEmail.setMarginTop(15);
    sendEmail.setWidth(274);
    sendEmail.setHeight(40);
    sendEmail.setStyle(new InlineStyle("border-radius:0;font-size:20px;margin:0"));
    sendEmail.addActionListener(new ActionListener() {
      @Override
      public void onActionPerformed(ActionEvent e) {
        try {
          // Only the base Form validation runs, since ForgetPasswordForm adds none; a failure
          // shows a dialog and leaves the form in place to try again.
          form.validate(form.getData());
        } catch (ValidationException e1) {
          new ValidationExceptionDialog(e1).setVisible(true);
          return;
        }

        // The view is swapped before the lookup, so the page looks the same whether or not the ID
        // matches a user, and the hidden button cannot be pressed again.
        form.setVisible(false);
        sendEmail.setVisible(false);
        emailContent.setVisible(true);

        StringField userIDField = form.getUserID();
        // When the lookup gives null, no mail is built or sent.
        ControlCenterUser user = ControlCenterUser.getUserByName((String) userIDField.getValue());
        if (user != null) {
        	Mail mail = new UserManager().createActivationMail(user);
        	try {
				MailService.getInstance().send(mail);
			} catch (MailException e1) {
				e1.printStackTrace();
			}
			// wakeup runs after each send attempt, whether the send succeeded or threw.
			MailService.getInstance().wakeup();
        	}
      }
    });
    formVP.add(sendEmail, CellLayoutData.centered());
    
    HyperlinkButton returnLogin = new HyperlinkButton(Messages.RETURN_TO_LOGIN.translate());
    returnLogin.setMarginTop(10);
    returnLogin.addActionListener(new ActionListener() {
      
      @Override
      public void onActionPerformed(ActionEvent e) {
        // Opens the servlet URL without the "forget" suffix.
        Application.currentPage().open(WebAppContext.currentWebAppContext().getServletURL());
      }
    });
    formVP.add(returnLogin, CellLayoutData.centered());
    loginBox.add(formVP);

    VerticalPanel col = new VerticalPanel(30);
    col.setFullWidth();
    col.setMarginBottom(10);
    // An empty flow panel with only a dotted bottom border draws the separator line under the
    // form.
    FlowPanel sep = new FlowPanel();
    sep.setBorderBottom(new Border(BorderStyle.DOTTED, 1, new Color("#AAA")));
    col.add(sep);

    loginBox.add(col);

    content.add(loginBox, CellLayoutData.north());
    content.add(UIUtil.generateCopyRight(), CellLayoutData.south());

    return content;
  }

}
