package com.ibm.saas.mail;

import com.ibm.saas.core.config.Properties;

/**
 * This class is used to specify the properties of the mail library. You can specify values for the properties in your
 * resources/default.properties file. Example:<br>
 * <br>
 * <code>saas.mail.jndiName=mail/Session</code>
 * 
 */
public class MailProperties extends Properties {
    private MailProperties() {
    }

    /**
     * If set, the mail service will look up a mail session from JNDI with this name. It will be used instead of the default mail session.
     */
    public static String JNDI_NAME = Properties.getString("saas.mail.jndiName", null);

    /**
     * The default mailbox directory if not configured.
     */
    public static String DEFAULT_MAILBOX_DIR = Properties.getString("saas.mail.defaultMailbox.dir", "mail");

    /**
     * The username for the default mail delivery service.
     */
    public static String USERNAME = Properties.getString("saas.mail.username", null);

    /**
     * The desired password for the default mail delivery service.
     */
    public static String PASSWORD = Properties.getString("saas.mail.password", null);
}
