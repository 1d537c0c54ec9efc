package com.ibm.cc.util;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.tenx.app.admin.user.UserManager;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * Mail settings used when actions and requests are created.
 */
public class EngineConfigUtil
{
    private EngineConfigUtil()
    {
    }

    /**
     * The sender of action emails that name no sender: the user whose address is the configured
     * default From address (10x.mail.defaultFrom, e.g. "Console &lt;console@mail.example&gt;"). If no
     * user has that address, a new, unsaved email-only user with that address and name is returned.
     */
    public static ControlCenterUser getEmailFromUser()
    {
        String from = UserManager.getDefaultFrom();
        // No configured default From address means no sender user at all.
        if (from == null || from.trim().length() == 0)
        {
            return null;
        }
        String address = from.trim();
        String personal = null;
        try
        {
            InternetAddress ia = new InternetAddress(from.trim());
            address = ia.getAddress();
            personal = ia.getPersonal();
        }
        catch (AddressException e)
        {
            // not in "name <address>" form: the whole text is taken as the address
        }
        // Looked up by the parsed address, not by the full configured text.
        ControlCenterUser user = ControlCenterUser.getUserByEmail(address);
        if (user == null)
        {
            // Not saved here; whether it is stored is up to the caller.
            user = (ControlCenterUser) ControlCenterUser.DEFINITION.newInstance();
            user.setEmailOnly(true);
            user.setEmailAddress(address);
            // The username is limited to 200 characters; the email address is kept whole.
            user.setUsername(address.length() > 200 ? address.substring(0, 200) : address);
            if (personal != null)
            {
                user.setDisplayName(personal);
            }
        }
        return user;
    }

    /**
     * Email address of the system administrator, to whom requests are sent; null when there is no
     * administrator or no address.
     */
    public static String getEmailAddress()
    {
        ControlCenterUser admin;
        // A failure while looking up the administrator counts as no address.
        try
        {
            admin = ControlCenterUser.getSystemAdministrator();
        }
        catch (RuntimeException e)
        {
            return null;
        }
        return (admin == null) ? null : admin.getEmailAddress();
    }
}
