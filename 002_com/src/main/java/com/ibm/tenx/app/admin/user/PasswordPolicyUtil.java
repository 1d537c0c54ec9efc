/*
 * Supplies a fixed default password policy and applies it. applyPasswordPolicy installs that
 * default in UserManager, then copies the two expiry-day properties onto User and
 * ControlCenterUser, each defaulting to 0 when the property is absent. showForgetPassword and
 * showPolicy read whatever policy UserManager currently holds and report its two display flags.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.model.User;

public class PasswordPolicyUtil {

    private PasswordPolicyUtil() {
    }

    /**
     * Returns a new default object on each call; nothing is read from configuration here.
     */
    public static PasswordPolicy getPasswordPolicy() {

        // create default
        return createDefaultPolicy();
    }

    public static boolean showForgetPassword() {
        boolean showForget = false;
        PasswordPolicy policy = UserManager.getPasswordPolicy();

        // A policy of any other type, or none, gives false; the same rule holds in showPolicy.
        if (policy instanceof EnhancedPasswordPolicy) {
            EnhancedPasswordPolicy enhanced = (EnhancedPasswordPolicy)policy;
            showForget = enhanced.isShowForgetLink();
        }

        return showForget;
    }

    public static boolean showPolicy() {
        boolean showPolicy = false;
        PasswordPolicy policy = UserManager.getPasswordPolicy();

        if (policy instanceof EnhancedPasswordPolicy) {
            EnhancedPasswordPolicy enhanced = (EnhancedPasswordPolicy)policy;
            showPolicy = enhanced.isShowPolicy();
        }

        return showPolicy;
    }

    /**
     * Every numeric limit is zero, including username in the password is allowed, and both display
     * flags are off. So while this default is the installed policy, both show methods report
     * false.
     */
    private static EnhancedPasswordPolicy createDefaultPolicy() {

        EnhancedPasswordPolicy policy = new EnhancedPasswordPolicy();
        policy.setMinLowerCase(0);
        policy.setMinUpperCase(0);
        policy.setMinNumeric(0);
        policy.setMinSpecial(0);
        policy.setMinLength(0);
        policy.setMaxLength(0);
        policy.setMinNonAlphabetic(0);
        policy.setMinAlphabetic(0);
        policy.setMinIterationsBeforeReuseAllowed(0);
        policy.setMayIncludeUsername(true);
        policy.setRequiredMatches(0);
        policy.setExpireDays(0);
        policy.setExpireTempDays(0);
        policy.setMaxTries(0);
        policy.setShowPolicy(false);
        policy.setShowForgetLink(false);

        return policy;
    }

    /**
     * This method will apply the password policy and the password expire settings
     */
    public static void applyPasswordPolicy() {

        // 1. configure show forget password and show policy

        PasswordPolicy policy = getPasswordPolicy();

        // apply policy
        UserManager.setPasswordPolicy(policy);

        // 2. refresh passwordExpiresDays of User

        int expireDays = Property.getIntValue(PropertyDefinition.PASSWORD_EXPIRE_DAYS.getName(), 0);
        // Expiry days come from properties, not from the policy object, whose expire fields stay
        // zero; a missing property gives 0.
        User.setPasswordsExpireAfter(expireDays);

        // 3. refresh temParararyPasswordsExpireAfter of ControlCenterUser

        int tempExpireDays = Property.getIntValue(PropertyDefinition.PASSWORD_TEMP_EXPIRE_DAYS.getName(), 0);
        ControlCenterUser.setTempararyPasswordsExpireAfter(tempExpireDays);
    }
}
