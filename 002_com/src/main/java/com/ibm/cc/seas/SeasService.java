package com.ibm.cc.seas;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

/**
 * External authentication of users flagged for it: the user name and password are checked by a
 * simple bind against an LDAP directory.
 * <p>
 * Settings (system properties): {@value #URL_PROPERTY} (e.g. ldaps://ldap.example:636), and
 * {@value #DN_PATTERN_PROPERTY}, the DN of a user with {0} for the user name (e.g.
 * uid={0},ou=people,dc=example,dc=com). Without a URL no user is authenticated.
 */
public class SeasService
{
    private static final Logger s_log = LogManager.getLogger(SeasService.class);

    public static final String URL_PROPERTY = "cc.seas.ldap.url";
    public static final String DN_PATTERN_PROPERTY = "cc.seas.ldap.userDnPattern";

    private static final SeasService s_instance = new SeasService();

    private SeasService()
    {
    }

    public static SeasService getInstance()
    {
        return s_instance;
    }

    /**
     * True when the directory accepts the user name and password. An empty password is refused
     * (it would be an anonymous bind).
     */
    public boolean authenticate(String username, String password)
    {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.trim().length() == 0)
        {
            s_log.warn("External authentication is not configured (" + URL_PROPERTY + "); user " + username + " is not authenticated.");
            return false;
        }
        // This is checked after the URL, so a missing configuration is logged for every attempt.
        if (username == null || username.length() == 0 || password == null || password.length() == 0)
        {
            return false;
        }
        String pattern = System.getProperty(DN_PATTERN_PROPERTY, "{0}");
        // The user name is escaped before substitution, so a ',' or '=' in it cannot add DN
        // components. Every "{0}" is replaced, and the default pattern makes the escaped name
        // itself the DN.
        String dn = pattern.replace("{0}", escapeDnValue(username));

        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url.trim());
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, dn);
        env.put(Context.SECURITY_CREDENTIALS, password);
        try
        {
            // The bind happens when the context is created, so successful creation means the
            // credentials were accepted. Wrong credentials or an unreachable server both end as
            // NamingException and so as false.
            new InitialDirContext(env).close();
            return true;
        }
        catch (NamingException e)
        {
            s_log.info("External authentication of " + username + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Escapes the characters that have a meaning in a DN (RFC 4514).
     */
    private static String escapeDnValue(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // RFC 4514 specials are escaped anywhere, a leading space or '#' only at the start,
            // and a trailing space only at the end. For example, "#a b " becomes "\#a b\ ".
            if (",+\"\\<>;=".indexOf(c) >= 0 || (i == 0 && (c == ' ' || c == '#')) || (i == value.length() - 1 && c == ' '))
            {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
