package com.ibm.tenx.app.admin.user;

import com.ibm.cc.model.UserLock;
import com.ibm.icu.util.Calendar;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.PersistenceSession;

import java.util.Date;

/**
 * This class is used to save user lock information.
 * 
 */
public class LockManager
{
    /**
     * Process-wide holder of login lockout state, backed by UserLock records.
     */
    private static final Logger s_log = LogManager.getLogger(LockManager.class);
    private static LockManager instance = null;

    private LoginPolicy policy;

    /**
     * Lazy creation is unsynchronized, so concurrent first calls may build separate instances; the
     * policy is read once, at construction.
     */
    public static LockManager getInstance()
    {
        if (instance == null)
        {
            instance = new LockManager();
        }

        return instance;
    }

    private LockManager()
    {
        policy = LoginPolicy.getLoginPolicy();
    }

    public void setLoginPolicy(LoginPolicy policy)
    {
        this.policy = policy;
    }

    /**
     * Return true if multiple login is allowed.
     * 
     * @return
     */
    public boolean isMultipleLoginEnabled()
    {
        // Without a policy, or when it is disabled, multiple logins are allowed by default.
        if (policy == null)
        {
            return true;
        }

        if (!policy.isEnabled())
        {
            return true;
        }
        return policy.isMultipleLoginEnabled();
    }

    /**
     * Return true if the account/password policy is on.
     * 
     * @return
     */
    public boolean isEnabled()
    {
        if (policy == null)
        {
            return false;
        }
        return policy.isEnabled();
    }

    /**
     * Check if a user is locked
     * 
     * @param userId
     * @return true if the user is locked
     */
    public boolean isUserLocked(String userId)
    {

        if (!isEnabled())
        {
            return false;
        }

        // With no lock record, or no lockout time set, the user is not locked, whatever the fail
        // count.
        UserLock uli = UserLock.findByUsername(userId);
        if (uli == null)
        {
            return false;
        }

        // Then check if the user is indeed locked
        if (uli.getLockOutTime() == null)
        {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(uli.getLockOutTime());
        // The lock expires lockoutSeconds after it was set; after that the user is unlocked with
        // no record deleted.
        cal.add(Calendar.SECOND, policy.getLockoutSeconds());

        long now = System.currentTimeMillis();
        // Both conditions must hold, so a lowered max-failed-logins setting takes effect on
        // existing records at once.
        if (now < cal.getTimeInMillis() && uli.getFailCount() >= policy.getMaxFailedLogins())
        {
            return true;
        }
        return false;
    }

    /**
     * Deletes all user locks and commits.
     */
    public void clearAllLocks()
    {
        // Deletes every lock record and commits right away in the current session, along with any
        // other pending changes.
        UserLock.bulkDelete().execute();
        PersistenceSession.currentSession().commit();
    }

    /**
     * Clears system lock if exists for a user, lock could have expired.
     * 
     * @param userId
     */
    private void clearUserLock(String userId)
    {
        UserLock lock = UserLock.findByUsername(userId);
        if (lock != null)
        {
            PersistenceSession.currentSession().delete(lock);
        }
    }

    /**
     * Clears the user's lock on success; otherwise records the failure and
     * locks the user out once the maximum number of failed logins is reached.
     * 
     * @param userId
     */
    public void updateUserAuthInfo(String userId, boolean success)
    {
        UserLock uli = null;

        if (!isEnabled())
        {
            return;
        }

        // A success removes the record, so the failure count starts again from zero.
        if (success)
        {
            clearUserLock(userId);
        }
        else
        {
            uli = addToFailureCount(userId);
            Long count = uli.getFailCount();
            // With max failed logins 3, the third failure within the window sets the lockout time.
            // A maximum of zero or less locks on the first failure.
            if (count != null && count >= policy.getMaxFailedLogins())
            {
                lockoutUser(userId);
            }
        }

        // Commits the current session once, after the delete or the updates, so they persist
        // together.
        PersistenceSession.currentSession().commit();
    }

    private void lockoutUser(String userId)
    {
        // Reloads the record saved just before it in the same session.
        UserLock uli = UserLock.findByUsername(userId);
        if (uli == null)
        {
            return;
        }

        uli.setLockOutTime(new Date());
        PersistenceSession.currentSession().saveOrUpdate(uli);
        s_log.info("LockManager Locked out user=" + userId + " for " + policy.getLockoutSeconds()
                + " seconds at " + uli.getLockOutTime());

    }

    /**
     * Create UserLock if not exists and update user lock info. The fail count
     * is reset if the last failure is older than the lockout period.
     * 
     * @param userId
     * @return UserLock
     */
    private UserLock addToFailureCount(String userId)
    {
        UserLock uli = UserLock.findByUsername(userId);
        if (uli == null)
        {
            uli = UserLock.newInstance();
            uli.setUsername(userId);
            // A new record starts at 1 because it is created by this failure.
            uli.setFailCount(new Long(1));
            uli.setFirstFailTime(new Date());
        }
        else
        {
            // reset failCount if not continuous failure
            if ((System.currentTimeMillis() - uli.getLastFailTime().getTime()) > (policy
                    .getLockoutSeconds() * 1000))
            {
                // reset fail count
                uli.setFailCount(new Long(1));
                uli.setFirstFailTime(new Date());
                uli.setLockOutTime(null);
            }
            else
            {
                // increase the fail count
                Long failCount = uli.getFailCount() != null ? uli.getFailCount() : 0;
                uli.setFailCount(failCount + 1);
            }
        }
        // Updated on every failure so the next gap is measured from this attempt.
        uli.setLastFailTime(new Date());
        PersistenceSession.currentSession().saveOrUpdate(uli);

        return uli;
    }

}
