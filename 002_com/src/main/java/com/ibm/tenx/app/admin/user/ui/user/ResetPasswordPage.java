/*
 * An abstract page on which a user who arrives with reset parameters sets a new password. The
 * constructor turns off inherited and form-based authentication, so authenticate is left to pass
 * the request parameters to UserManager.authenticateResetPassword. createContent lays out a
 * login-style box with a ChangePasswordForm and a reset button, and widens the box with a policy
 * panel when PasswordPolicyUtil.showPolicy() is true. The button calls resetPassword, which
 * validates the form, activates the account with the new password, enables auto authentication and
 * reopens the servlet URL. setTenant re-evaluates the tenant lock each time the tenant changes.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.util.UIUtil;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.PasswordTextBox;
import com.ibm.tenx.ui.Session;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.app.TopBanner;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.page.AuthenticatedPage;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.Calendar;
import java.util.Map;

/**
 * Used to capture the new password when resetting or activating passwords.
 */
public abstract class ResetPasswordPage
extends AuthenticatedPage
{
    public static final String ACTIVATION_NAME = "activate";
        
    public static final String EXPIRED_NAME = "expired";
        
    public static final String RESET_NAME = "reset";
        
    private String _instructions;
    private String _buttonText;
    private ChangePasswordForm _form;

    /**
     * Creates a new ResetPasswordPage object.
     */
    protected ResetPasswordPage(Object title, Object instructions, Object buttonText)
    {
        super(title);
        
        // Both values are turned into strings through StringUtil.toString; the title goes to the
        // superclass unchanged.
        _instructions = StringUtil.toString(instructions);
        _buttonText = StringUtil.toString(buttonText);
        
        // These three settings keep the page from using an inherited or form-based login, so only
        // the authenticate override below admits the user.
        setAuthenticationInheritanceEnabled(false);
        setAuthenticationCanBeInherited(false);
        setFormBasedAuthenticationEnabled(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected User authenticate(Map<String,String> parameters) throws AuthenticationException
    {
        // The request parameters are handed straight to the user manager, and any
        // AuthenticationException it throws reaches the caller.
        return UserManager.authenticateResetPassword(parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTenant(Tenant tenant)
    {
        super.setTenant(tenant);
        
        // The lock is recomputed after the superclass stores the tenant, so it always matches the
        // tenant just set.
        lockOrUnlockTenantAffiliation();
    }
    
    /*
     * Lock this page's tenant affiliation if the tenant has a domain pattern.
     */
    protected void lockOrUnlockTenantAffiliation()
    {
        // A null tenant, or a tenant whose domain pattern is null, leaves the page unlocked.
        // Otherwise the tenant is cast to the generated Tenant model to read its domain pattern.
        setTenantLocked(getTenant() != null && ((com.ibm.tenx.app.admin.user.model.generated.Tenant)getTenant()).getDomainPattern() != null);
    }

    @Override
    public Component createContent()
    {
        VerticalPanel content = new VerticalPanel();
        content.setFullWidth();
        content.add(new TopBanner(getTitle(), TopBanner.Style.TALL));
        
        // get password new / confirm new fields from a new change password form
        _form = new ChangePasswordForm(false);
        _form.addStyle(Style.LOGIN_FIELDS);
        StringField newPassword = _form.getNewPassword();
        StringField confirmNewPassword = _form.getConfirmNewPassword();
        
        // new password - styling to widen text boxes
        newPassword.setMarginLeft(100);
        newPassword.setWidth(274);
        newPassword.setHeight(40);
        // The cast expects the field's editor to be a PasswordTextBox; the inline font size only
        // enlarges the typed text.
        PasswordTextBox textBox = (PasswordTextBox)newPassword.getEditor();
        textBox.setStyle(new InlineStyle("font-size:16px"));

        // confirm new password  - styling to widen text boxes
        confirmNewPassword.setMarginLeft(100);
        confirmNewPassword.setWidth(274);
        confirmNewPassword.setHeight(40);
        textBox = (PasswordTextBox)confirmNewPassword.getEditor();
        textBox.setStyle(new InlineStyle("font-size:16px"));

        // initial container for the login box
        VerticalPanel loginBox = new VerticalPanel();
        loginBox.setStyle(Style.LOGIN_BOX);
        
        // login form
        VerticalPanel formVP = new VerticalPanel();
        formVP.setFullWidth();
        formVP.setMarginTop(59);
        
        // label above "Password" field
        Label formTitle = new Label(Messages.RESET_YOUR_PASSWORD);
        formTitle.setStyle(Style.LOGIN_TITLE);
        formVP.add(formTitle, CellLayoutData.centered());
        formVP.add(_form, CellLayoutData.centered());
        
        // reset password button
        Button resetPassword = new Button(UserMessages.RESET_PASSWORD);
        resetPassword.setPrimary(true);
        resetPassword.setDefault(true); // handle pressing 'enter' key from the password fields
        resetPassword.setMarginTop(27);
        resetPassword.setWidth(274);
        resetPassword.setHeight(40);
        resetPassword.setStyle(new InlineStyle("border-radius:0;font-size:20px;margin:0"));
        // The button's only handler calls resetPassword, which also runs when Enter is pressed
        // because the button is the default.
        resetPassword.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                resetPassword();
            }
        });
        formVP.add(resetPassword, CellLayoutData.centered());
        
        // if there is a password policy, show rules
        boolean showPolicy = PasswordPolicyUtil.showPolicy();
        // With a policy, the box is 833 by 406 and split 50/50 between the form and the rules.
        // Without one, the box is 527 by 395 and holds the form alone.
        if (showPolicy)
        {
            loginBox.setWidth(833);
            loginBox.setHeight(406);
            newPassword.setMarginLeft(57);
            confirmNewPassword.setMarginLeft(57);
            HorizontalPanel hp = new HorizontalPanel(10);
            hp.setFullWidth();
            hp.setFullHeight();
            hp.add(formVP, CellLayoutData.northwest());
            
            // password rules
            VerticalPanel rulePanel = new VerticalPanel();
            rulePanel.setMarginTop(72);
            Label policy = new Label(Messages.PASSWORD_POLICY);
            policy.setBold();
            policy.setMarginBottom(10);
            policy.setStyle(new InlineStyle("font-size:16px"));
            rulePanel.add(policy);
            // The rule text comes from the current password policy, and setInterpretNewlines shows
            // each newline as a line break.
            Label rules = new Label(UserManager.getPasswordPolicy().getPasswordRules());
            rules.setInterpretNewlines(true);
            rules.setStyle("CC_POLICY");
            rulePanel.add(rules);
            
            hp.add(rulePanel, CellLayoutData.northeast());
            hp.setWidth(formVP, Extent.PCT50);
            hp.setWidth(rulePanel, Extent.PCT50);
            loginBox.add(hp);
        }
        else
        {
            loginBox.setWidth(527);
            loginBox.setHeight(395);
            loginBox.add(formVP);
        }
        
        // add all that good stuff to a column
        VerticalPanel col = new VerticalPanel(30);
        col.setFullWidth();
        col.setMarginBottom(10);
        FlowPanel sep = new FlowPanel();
        sep.setBorderBottom(new Border(BorderStyle.DOTTED, 1, new Color("#AAA")));
        col.add(sep);
        loginBox.add(col);
        content.add(loginBox, CellLayoutData.north());
        
        // copyright message at the bottom
        content.add(UIUtil.generateCopyRight(), CellLayoutData.south());
        
        return content;
    }
    
    /**
     * Create the copyright message widget.
     */
    protected Component createCopyrightMessage()
    {
        // The current calendar year is prepended with an empty string to turn it into text for the
        // licensed material message.
        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        Label l = new Label(UIMessages.LICENSED_MATERIAL_MESSAGE.args(year));
        l.setStyle(Style.LOGIN_COPYRIGHT);
        return l;
    }
    
    /**
     * Create the title message widget.
     */
    protected Component createTitle(String title)
    {
        Label l = new Label(title);
        l.setStyle(Style.LOGIN_TITLE);
        return l;
    }
    
    /**
     * Create the logo for this app.
     * 
     * @return The image of a company logo.
     */
    protected Component createLogo()
    {
        FlowPanel logo = new FlowPanel();
        logo.setStyle(Style.LOGIN_LOGO);
        return logo;
    }

    /**
     * Reset the password of the current user.
     */
    protected void resetPassword()
    {
        try
        {
            // Validation happens before the user is read. On failure the error is shown as an
            // acknowledgement and nothing is activated.
            _form.validate();
        }
        catch (ValidationException e)
        {
            Acknowledgement.show(e);
            return;
        }
        
        // The user comes from getUser(true) and is cast to the app's User model, which is the type
        // activateAccount takes.
        com.ibm.tenx.app.admin.user.model.User user = (com.ibm.tenx.app.admin.user.model.User)getUser(true);
        String newClearTextPassword = (String)_form.getNewPassword().getValue();
        
        try
        {
            // The clear-text password goes to activateAccount. A ValidationException shows an
            // error dialog and returns, leaving the page open for another try.
            UserManager.activateAccount(user, newClearTextPassword);
        }
        catch (ValidationException e)
        {
            new ErrorDialog(e).setVisible(true);
            return;
        }
        
        // Notify the session that it may be re-authenticated, and refresh the
        // current page. 
        Session.currentSession().enableAutoAuthentication(user, 5000L);
        // Auto authentication is enabled before the servlet URL is opened, and the page is
        // disposed last.
        open(WebAppContext.currentWebAppContext().getServletURL());
        dispose();
    }
}
