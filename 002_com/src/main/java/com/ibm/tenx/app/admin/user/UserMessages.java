/*
 * Holds the localizable Message constants that user management code passes around, for example to
 * AuthenticationException when a sign-in is refused. Each constant starts as a bare Message, and
 * the static block at the end gives every one its key from its field name. No text is held here:
 * the class is a set of named handles into the resource bundle.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of user management. Keys are "com.ibm.tenx.app.admin.user.UserMessages.<FIELD>"; the English texts are in
 * META-INF/AppResourceBundle.properties.
 */
public class UserMessages
{
    /**
     * Protected rather than private, so the class can be subclassed; callers need only the static
     * fields.
     */
    protected UserMessages()
    {
    }

    public final static Message ACCOUNTS_ACTIVATED = new Message();

    public final static Message ACTIVATE_ACCOUNT = new Message();

    public final static Message ACTIVATE_ACCOUNT_INSTRUCTIONS = new Message();

    public final static Message ACTIVATION_EMAILS_HAVE_BEENS_SENT = new Message();

    public final static Message ACTIVATION_EMAIL_HTML_BODY = new Message();

    public final static Message ACTIVATION_EMAIL_PLAIN_TEXT_BODY = new Message();

    public final static Message ACTIVATION_EMAIL_SUBJECT = new Message();

    public final static Message ADMIN_IS_A_RESERVED_USERNAME = new Message();

    /**
     * ADMIN_PROVIDED, PROMPT and SEND_EMAIL carry the same names as the three
     * PasswordManagementStrategy constants, one message for each constant.
     */
    public final static Message ADMIN_PROVIDED = new Message();

    public final static Message ASSIGN_PASSWORD = new Message();

    public final static Message AUTHENTICATION_ENABLED = new Message();

    public final static Message AUTHENTICATION_ENABLED_DESCRIPTION = new Message();

    public final static Message CHANGE_PASSWORD = new Message();

    public final static Message DATE = new Message();

    public final static Message DELIVERY_SERVICE = new Message();

    public final static Message EMAIL_ADDRESSES_ARE_MISSING = new Message();

    public final static Message EMAIL_CANNOT_BE_SENT_AT_THIS_TIME = new Message();

    public final static Message EMAIL_SERVER = new Message();

    public final static Message FROM = new Message();

    /**
     * The key is the field name verbatim, so this one ends in INVALID_USERNAMEPASSWORD, with no
     * underscore between the words, and the bundle entry must use that spelling.
     */
    public final static Message INVALID_USERNAMEPASSWORD = new Message();

    public final static Message JNDI_NAME = new Message();

    public final static Message LAST_EXECUTED = new Message();

    public final static Message MAILBOX = new Message();

    public final static Message MAIL_PRODUCT_TITLE_DESCRIPTION = new Message();

    public final static Message MY_PROFILE = new Message();

    public final static Message PASSWORD_MANAGEMENT_STRATEGY = new Message();

    public final static Message PASSWORD_MAY_NOT_BE_REUSED_FOR_X_ITERATIONS = new Message();

    public final static Message PASSWORD_MAY_NOT_INCLUDE_YOUR_USERNAME = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_LETTERS = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_LOWER_CASE_LETTERS = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_NON_ALPHABETIC_CHARACTERS = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_NUMBERS = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_SPECIAL_CHARACTERS = new Message();

    public final static Message PASSWORD_MUST_CONTAIN_AT_LEAST_X_UPPER_CASE_LETTERS = new Message();

    public final static Message PASSWORD_MUST_BE_AT_LEAST_X_CHARACTERS_LONG = new Message();

    public final static Message PASSWORD_RESET_EMAILS_HAVE_BEEN_SENT = new Message();

    public final static Message PASSWORD_RESET_HTML_BODY = new Message();

    public final static Message PASSWORD_RESET_PLAIN_TEXT_BODY = new Message();

    public final static Message PASSWORD_RESET_SUBJECT = new Message();

    public final static Message PLEASE_RESET_YOUR_PASSWORD = new Message();

    public final static Message PRODUCT_TITLE_FOR_EMAILS = new Message();

    public final static Message PROMPT = new Message();

    public final static Message RECIPIENT = new Message();

    public final static Message REDELIVERY_SCHEDULED = new Message();

    public final static Message REDELIVERY_SCHEDULED_MESSAGE = new Message();

    public final static Message RESET_PASSWORD = new Message();

    public final static Message RETRY_NOW = new Message();

    public final static Message SEND_EMAIL = new Message();

    public final static Message SEND_EMAILS_AS = new Message();

    public final static Message SEND_EMAIL_AS_DESCRIPTION = new Message();

    public final static Message SEND_EMAIL_AS_PLACEHOLDER = new Message();

    public final static Message SEND_PASSWORD_RESET_EMAIL = new Message();

    public final static Message SENT = new Message();

    public final static Message SENT_MAIL = new Message();

    public final static Message SETTINGS = new Message();

    public final static Message SMTP_HOST = new Message();

    public final static Message SMTP_HOST_DESCRIPTION = new Message();

    public final static Message SMTP_MAIL_CONFIGURATION_MESSAGE = new Message();

    public final static Message SMTP_PASSWORD = new Message();

    public final static Message SMTP_PORT = new Message();

    public final static Message SMTP_PORT_DESCRIPTION = new Message();

    public final static Message SMTP_USERNAME = new Message();

    public final static Message SORRY_YOU_CANT_DELETE_THE_SYSTEM_ADMINISTRATOR = new Message();

    public final static Message SORRY_YOU_CANT_DELETE_YOURSELF = new Message();

    public final static Message STARTTLS_COMMAND_ENABLED = new Message();

    public final static Message STARTTLS_COMMAND_ENABLED_DESCRIPTION = new Message();

    public final static Message STATUS = new Message();

    public final static Message SUBJECT = new Message();

    public final static Message SYSTEM_HOME = new Message();

    public final static Message UNSENT = new Message();

    public final static Message UNSENT_MAIL = new Message();

    public final static Message USERS_MISSING_USERNAME = new Message();

    public final static Message USERS_SUSPENDED = new Message();

    public final static Message USER_MISSING_USERNAME = new Message();

    /**
     * Thrown by UserManagementApplication.authenticate for an account whose status is set but not
     * active; a suspended account gets YOUR_ACCOUNT_IS_SUSPENDED instead, because that check runs
     * first.
     */
    public final static Message YOUR_ACCOUNT_IS_NOT_ACTIVE = new Message();

    /**
     * Raised before the password is checked, so a suspended user learns of the suspension even
     * when the password is wrong.
     */
    public final static Message YOUR_ACCOUNT_IS_SUSPENDED = new Message();

    public final static Message YOUR_PASSWORD_HAS_BEEN_CHANGED = new Message();

    public final static Message YOUR_PASSWORD_HAS_EXPIRED__PLEASE_CHANGE_IT_NOW = new Message();

    // Must run after the message fields above have been assigned
    static
    {
        // Each public static Message field takes its key from its own name, for example
        // com.ibm.tenx.app.admin.user.UserMessages.MY_PROFILE for MY_PROFILE. Renaming a field
        // therefore changes its key, and the matching entry in
        // META-INF/AppResourceBundle.properties has to be renamed with it. Adding a message means
        // adding a field here and an entry under its key there.
        Message.initKeys(UserMessages.class);
    }
}
