package com.ibm.tenx.app.admin.user;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.PasswordHistory;

import java.util.Collection;

/**
 * The rules a new password must follow.
 */
public interface PasswordPolicy
{
    /**
     * Checks a new password of the specified user against the rules.
     *
     * @param newClearTextPassword the new password
     * @param username the user's username
     * @param previousPasswords the user's password history, may be null
     * @throws ValidationException naming the first rule the password breaks
     */
    public void validate(String newClearTextPassword, String username, Collection<PasswordHistory> previousPasswords)
        throws ValidationException;

    /**
     * @return the rules as text to show to users, one numbered line per rule
     */
    public String getPasswordRules();
}
