/*
 * Sign-in form placed as page content: a centered title, the name and password fields, an error
 * label and the button area are stacked in that order. Pressing the login button reads both fields
 * and passes them to the page's AuthenticatedApplication.login. If that succeeds, the application
 * rebuilds its own content. If it throws, this panel stays and reports the failure.
 */
package com.ibm.tenx.ui.app;

import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.PasswordTextBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;

/**
 * Asks for user name and password and signs in to the application of its page; a failed sign-in
 * shows the reason under the fields.
 */
public class LoginPanel extends VerticalPanel
{
    private TextBox _username;
    private PasswordTextBox _password;
    private Label _error;

    public LoginPanel(Object title)
    {
        addStyle(Style.LOGIN_BOX);
        Label titleLabel = new Label(title);
        titleLabel.setStyle(Style.LOGIN_TITLE);
        add(titleLabel, CellLayoutData.centered());

        VerticalPanel fields = new VerticalPanel();
        fields.addStyle(Style.LOGIN_FIELDS);
        _username = new TextBox();
        _username.setLabel(UIMessages.NAME);
        _username.setPlaceholder(UIMessages.NAME);
        fields.add(_username);
        _password = new PasswordTextBox();
        _password.setLabel(UIMessages.PASSWORD);
        _password.setPlaceholder(UIMessages.PASSWORD);
        fields.add(_password);
        add(fields, CellLayoutData.centered());

        _error = new Label();
        _error.addStyle("ERROR_MESSAGE");
        // Stays hidden until a sign-in fails; login() fills it with the exception's message and
        // shows it.
        _error.setVisible(false);
        add(_error, CellLayoutData.centered());

        // createLoginButtons is called from the constructor, so an override runs before a
        // subclass's own field initializers have run.
        add(createLoginButtons(), CellLayoutData.centered());
    }

    /**
     * What goes under the fields: the login button, or more.
     *
     * @return The component.
     */
    protected Component createLoginButtons()
    {
        return createLoginButton();
    }

    protected Component createLoginButton()
    {
        Button login = new Button(UIMessages.LOGIN);
        login.setPrimary(true);
        login.setDefault(true);
        login.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                login();
            }
        });
        return login;
    }

    /**
     * Sign in with what the user entered.
     */
    protected void login()
    {
        Page page = getPage();
        // Only an AuthenticatedApplication page offers login(String, String); a null page also
        // fails instanceof and ends up here, so the panel must be attached to such a page before
        // the button is pressed.
        if (!(page instanceof AuthenticatedApplication))
        {
            throw new IllegalStateException("A login panel needs an authenticated application");
        }
        try
        {
            ((AuthenticatedApplication)page).login(_username.getValue(), _password.getValue());
        }
        catch (AuthenticationException e)
        {
            // Only the password is cleared, so the user keeps the typed name and re-enters the
            // password.
            _password.setValue(null);
            // The text comes from whichever step refused: assertOkayToLogin, or authenticate with
            // INVALID_USERNAME_PASSWORD, including when it returned no user.
            _error.setText(e.getMessage());
            _error.setVisible(true);
        }
    }
}
