/*
 * Holds the account-lockout settings that LockManager reads: whether the policy is on, how many
 * failed logins trigger a lockout, for how many seconds, and whether multiple logins are allowed.
 * getLoginPolicy loads a shared instance through LoginPolicyUtil on its first call and returns
 * that same instance afterwards. createLoginPolicy builds a separate instance from XML and does
 * not cache it.
 */
package com.ibm.tenx.app.admin.user;

public class LoginPolicy
{
    private boolean enabled;
    /**
     * LockManager also uses this as the gap after which a user's fail count restarts at 1.
     */
    private int lockoutSeconds;
    private int maxFailedLogins;
    private boolean multipleLoginEnabled;
    private static LoginPolicy instance;
    
    public static LoginPolicy getLoginPolicy()
    {
        if (instance == null)
            instance = LoginPolicyUtil.getLoginPolicy();
        return instance;
    }
    
    public static LoginPolicy createLoginPolicy(String xml)
    {
        return LoginPolicyUtil.createLoginPolicy(xml);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public int getLockoutSeconds()
    {
        return lockoutSeconds;
    }

    public void setLockoutSeconds(int lockoutSeconds)
    {
        this.lockoutSeconds = lockoutSeconds;
    }

    public int getMaxFailedLogins()
    {
        return maxFailedLogins;
    }

    public void setMaxFailedLogins(int maxFailedLogins)
    {
        this.maxFailedLogins = maxFailedLogins;
    }
    
    public boolean isMultipleLoginEnabled()
    {
        return multipleLoginEnabled;
    }
    
    public void setMultipleLoginEnabled(boolean enableMultipleLogin)
    {
        multipleLoginEnabled = enableMultipleLogin;
    }
}
