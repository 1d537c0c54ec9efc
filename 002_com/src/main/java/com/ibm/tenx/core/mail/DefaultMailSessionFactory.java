package com.ibm.tenx.core.mail;

import com.ibm.saas.mail.MailProperties;

/**
 * The mail session factory with its settings changeable at run time (from the settings page): the
 * JNDI name of a container mail session, or the SMTP user and password. The values live in
 * MailProperties, where the saas factory reads them when it creates a session.
 */
public class DefaultMailSessionFactory extends com.ibm.saas.mail.DefaultMailSessionFactory
{
    protected DefaultMailSessionFactory()
    {
    }

    /**
     * These setters change static fields shared by the whole JVM, so every session created
     * afterwards uses the new values.
     */
    public static void setJNDIName(String jndiName)
    {
        MailProperties.JNDI_NAME = jndiName;
    }

    public static String getJNDIName()
    {
        return MailProperties.JNDI_NAME;
    }

    public static void setUsername(String username)
    {
        MailProperties.USERNAME = username;
    }

    public static String getUsername()
    {
        return MailProperties.USERNAME;
    }

    public static void setPassword(String password)
    {
        MailProperties.PASSWORD = password;
    }

    public static String getPassword()
    {
        return MailProperties.PASSWORD;
    }
}
