package com.ibm.tenx.core;

import com.ibm.saas.core.User;

/**
 * Decides, for one user, what is granted. An application creates one per user (its
 * createSecurityManager hook) and the context hands it out (Context.getSecurityManager).
 */
public interface ApplicationSecurityManager
{
    /**
     * Load the grants of the specified user.
     */
    public void init(User user);

    /**
     * Forget the loaded grants, so the next check loads them again.
     */
    public void reset();

    /**
     * Has the specified thing been granted to the user?
     */
    public boolean isGranted(Grantable grantable);
}
