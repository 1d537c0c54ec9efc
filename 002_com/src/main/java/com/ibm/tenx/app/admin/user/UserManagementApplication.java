package com.ibm.tenx.app.admin.user;

import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.admin.user.ui.user.UserProfileModule;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.app.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * An application whose users are the framework's persistent users: they sign in with their
 * username and password (refused for suspended or not yet active accounts), and their user menu
 * offers their profile.
 */
public abstract class UserManagementApplication
    extends AuthenticatedApplication
{
    private static final long serialVersionUID = 1L;

    protected UserManagementApplication(String name, Object title)
    {
        super(name, title);
    }

    /**
     * Signs in a user of the user store: the account must be active and the password the stored
     * (encrypted) one.
     */
    @Override
    protected User authenticate(String username, String password, boolean assignLoginCookie)
        throws AuthenticationException
    {
        ObjectQuery<com.ibm.tenx.app.admin.user.model.User> query =
            com.ibm.tenx.app.admin.user.model.User.select().where(com.ibm.tenx.app.admin.user.model.User.USERNAME.isEqualTo(username));
        query.setApplyRowLevelSecurity(false);
        List<com.ibm.tenx.app.admin.user.model.User> users = query.execute();
        // No match and several matches get the same message as a wrong password, so the reply
        // never shows whether the username exists.
        if (users.size() != 1)
        {
            throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
        }

        com.ibm.tenx.app.admin.user.model.User user = users.get(0);
        // Account checks run before the password check. A suspended or inactive user gets that
        // message even with a wrong password.
        if (user.isAccountStatusSuspended())
        {
            throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_SUSPENDED);
        }
        // A null account status is treated as active.
        if (user.getAccountStatus() != null && !user.isAccountStatusActive())
        {
            throw new AuthenticationException(UserMessages.YOUR_ACCOUNT_IS_NOT_ACTIVE);
        }

        String storedPassword = null;
        // A decryption failure is reported as a wrong password, not passed on.
        try
        {
            if (user.getHashedPassword() != null)
            {
                storedPassword = WebRootPassMgr.getInstance().decryptPassword(user.getHashedPassword());
            }
        }
        catch (Exception e)
        {
            throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
        }
        // A user without a stored password can never sign in.
        if (storedPassword == null || !ObjectUtil.equals(storedPassword, password))
        {
            throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
        }
        return user;
    }

    /**
     * The user menu offers the user's profile.
     */
    @Override
    protected List<Module> createUserModules()
    {
        List<Module> modules = new ArrayList<Module>();
        modules.add(new UserProfileModule());
        return modules;
    }
}
