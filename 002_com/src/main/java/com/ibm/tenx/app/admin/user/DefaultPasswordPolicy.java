/*
 * Checks a proposed clear-text password against configurable rules and describes those rules as
 * text. validate runs length, reuse, character-class and username checks in a fixed order, and the
 * first failed check throws a ValidationException. Each setter changes one limit that later
 * validate and getPasswordRules calls read. Most limits take effect only when positive, so 0 turns
 * that rule off. getPasswordRules lists every active limit as a numbered line, and
 * EnhancedPasswordPolicy appends its own rules after them.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.tenx.app.admin.user.model.PasswordHistory;
import com.ibm.tenx.app.security.PasswordManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DefaultPasswordPolicy
    implements PasswordPolicy
{
    /**
     * The maximum-length check only runs when this is above 0, so the default of 0 means there is
     * no upper limit.
     */
    private int _maxLength = 0;
    private int _minLength = 8;
    /**
     * Number of sorted history entries the new password is compared against; 0 or less skips the
     * reuse check entirely.
     */
    private int _minIterationsBeforeReuseAllowed = 8;
    private int _minLowerCase = 0;
    private int _minUpperCase = 0;
    private int _minNumeric = 0;
    private int _minSpecial = 0;
    /**
     * With these two defaults a password needs at least one letter and at least one non-letter,
     * even when no other minimum is set.
     */
    private int _minAlphabetic = 1;
    private int _minNonAlphabetic = 1;
    /**
     * When false, the password may not contain the username anywhere, ignoring case.
     */
    private boolean _mayIncludeUsername = false;

    public DefaultPasswordPolicy()
    {
    }

    public void setMaxLength(int maxLength)
    {
        this._maxLength = maxLength;
    }

    public void setMinLength(int minLength)
    {
        this._minLength = minLength;
    }

    public void setMinIterationsBeforeReuseAllowed(int minIterationsBeforeReuseAllowed)
    {
        this._minIterationsBeforeReuseAllowed = minIterationsBeforeReuseAllowed;
    }

    public void setMinLowerCase(int minLowerCase)
    {
        this._minLowerCase = minLowerCase;
    }

    public void setMinUpperCase(int minUpperCase)
    {
        this._minUpperCase = minUpperCase;
    }

    public void setMinNumeric(int minNumeric)
    {
        this._minNumeric = minNumeric;
    }

    public void setMinSpecial(int minSpecial)
    {
        this._minSpecial = minSpecial;
    }

    public void setMinAlphabetic(int minAlphabetic)
    {
        this._minAlphabetic = minAlphabetic;
    }

    public void setMinNonAlphabetic(int minNonAlphabetic)
    {
        this._minNonAlphabetic = minNonAlphabetic;
    }

    public void setMayIncludeUsername(boolean mayIncludeUsername)
    {
        this._mayIncludeUsername = mayIncludeUsername;
    }

    @Override
    public void validate(String newClearTextPassword, String username,
            Collection<PasswordHistory> previousPasswords)
        throws ValidationException
    {
        // The checks run in this order and stop at the first failure, so only one message is
        // reported: a 3-character password that was also used before reports the length rule, not
        // the reuse rule.
        validateLength(newClearTextPassword);
        validateReuse(newClearTextPassword, previousPasswords);
        validateLowerCase(newClearTextPassword);
        validateUpperCase(newClearTextPassword);
        validateNumeric(newClearTextPassword);
        validateSpecial(newClearTextPassword);
        validateAlphabetic(newClearTextPassword);
        validateNonAlphabetic(newClearTextPassword);
        validateIncludesUsername(newClearTextPassword, username);
    }

    private void validateIncludesUsername(String newClearTextPassword, String username)
        throws ValidationException
    {
        // Both strings are lower-cased before the substring search, so username "Bob" rejects
        // "xxBOB123".
        if (!_mayIncludeUsername && newClearTextPassword.toLowerCase().indexOf(username.toLowerCase()) != -1)
        {
            throw new ValidationException(UserMessages.PASSWORD_MAY_NOT_INCLUDE_YOUR_USERNAME);
        }
    }

    private void validateNonAlphabetic(String newClearTextPassword)
        throws ValidationException
    {
        if (_minNonAlphabetic > 0)
        {
            int numNonAlphabetic = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                // Digits, spaces and symbols all count here, so "ab12!" has 3 non-alphabetic
                // characters.
                if (!Character.isLetter(c))
                {
                    numNonAlphabetic++;
                }
            }

            if (numNonAlphabetic < _minNonAlphabetic)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_NON_ALPHABETIC_CHARACTERS
                        .args(_minNonAlphabetic));
            }
        }
    }

    private void validateAlphabetic(String newClearTextPassword)
        throws ValidationException
    {
        if (_minAlphabetic > 0)
        {
            int numAlphabetic = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                if (Character.isLetter(c))
                {
                    numAlphabetic++;
                }
            }

            if (numAlphabetic < _minAlphabetic)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_LETTERS
                        .args(_minAlphabetic));
            }
        }
    }

    private void validateSpecial(String newClearTextPassword)
        throws ValidationException
    {
        if (_minSpecial > 0)
        {
            int numSpecial = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                // Special means neither a letter nor a digit, so "ab12!" has 1 special character,
                // while validateNonAlphabetic counts 3 for the same password.
                if (!Character.isLetter(c) && !Character.isDigit(c))
                {
                    numSpecial++;
                }
            }

            if (numSpecial < _minSpecial)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_SPECIAL_CHARACTERS
                        .args(_minSpecial));
            }
        }
    }

    private void validateNumeric(String newClearTextPassword)
        throws ValidationException
    {
        if (_minNumeric > 0)
        {
            int numNumeric = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                if (Character.isDigit(c))
                {
                    numNumeric++;
                }
            }

            if (numNumeric < _minNumeric)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_NUMBERS.args(_minNumeric));
            }
        }
    }

    private void validateUpperCase(String newClearTextPassword)
        throws ValidationException
    {
        if (_minUpperCase > 0)
        {
            int numUpperCase = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                // Character.isUpperCase is Unicode-aware, so accented capitals such as "É" count
                // as well as A to Z.
                if (Character.isUpperCase(c))
                {
                    numUpperCase++;
                }
            }

            if (numUpperCase < _minUpperCase)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_UPPER_CASE_LETTERS
                        .args(_minUpperCase));
            }
        }
    }

    private void validateLowerCase(String newClearTextPassword)
        throws ValidationException
    {
        if (_minLowerCase > 0)
        {
            int numLowerCase = 0;
            for (char c : newClearTextPassword.toCharArray())
            {
                if (Character.isLowerCase(c))
                {
                    numLowerCase++;
                }
            }

            if (numLowerCase < _minLowerCase)
            {
                throw new ValidationException(UserMessages.PASSWORD_MUST_CONTAIN_AT_LEAST_X_LOWER_CASE_LETTERS
                        .args(_minLowerCase));
            }
        }
    }

    private void validateReuse(String newClearTextPassword, Collection<PasswordHistory> previousPasswords)
        throws ValidationException
    {
        // A null history is treated the same as having no previous passwords.
        if (_minIterationsBeforeReuseAllowed <= 0 || previousPasswords == null)
        {
            // Nothing to do!
            return;
        }

        // The reuse window is applied to this sorted copy, so which entries count as the latest
        // depends on PasswordHistory's ordering.
        List<PasswordHistory> mostRecentFirst = getMostRecentFirst(previousPasswords);

        int iterationNum = 1;
        PasswordManager passManager = PasswordManager.getInstance();
        // The candidate is hashed once up front, and each history entry is compared by its stored
        // hash rather than by clear text.
        String hashedPassword = passManager.getHashedPassword(newClearTextPassword);

        // Also compare against the secondary hash, if there is one.
        String hashedPassword2 = passManager.getSecondaryHashedPassword(newClearTextPassword);

        // Only the first _minIterationsBeforeReuseAllowed entries are checked. With a value of 3
        // and 5 entries, entries 1 to 3 are compared and the method returns after the third. With
        // fewer entries the loop simply ends without error.
        for (PasswordHistory pwdHist : mostRecentFirst)
        {
            // A match on either the primary or the secondary hash counts as reuse; the secondary
            // hash is only compared when it is non-null.
            if (pwdHist.getHashedPassword().equals(hashedPassword) ||
                (hashedPassword2 != null && pwdHist.getHashedPassword().equals(hashedPassword2)))
            {
                throw new ValidationException(UserMessages.PASSWORD_MAY_NOT_BE_REUSED_FOR_X_ITERATIONS
                        .args(_minIterationsBeforeReuseAllowed));
            }

            if (iterationNum == _minIterationsBeforeReuseAllowed)
            {
                return;
            }

            iterationNum++;
        }
    }

    private static List<PasswordHistory> getMostRecentFirst(
            Collection<PasswordHistory> previousPasswords)
    {
        // Sorting a copy leaves the caller's collection in its original order. Collections.sort
        // uses PasswordHistory's own compareTo.
        List<PasswordHistory> mostRecentFirst = new ArrayList<PasswordHistory>(previousPasswords);
        Collections.sort(mostRecentFirst);
        return mostRecentFirst;
    }

    private void validateLength(String newClearTextPassword)
        throws ValidationException
    {
        // The maximum is checked before the minimum, and its message is fixed English text rather
        // than a UserMessages entry.
        if (_maxLength > 0 && newClearTextPassword.length() > _maxLength)
        {
            throw new ValidationException(
                    new EnglishMessage("Password must be at most {0} characters long")
                            .args(_maxLength));
        }

        if (_minLength > 0 && newClearTextPassword.length() < _minLength)
        {
            throw new ValidationException(UserMessages
                    .PASSWORD_MUST_BE_AT_LEAST_X_CHARACTERS_LONG.args(_minLength));
        }
    }

    @Override
    public String getPasswordRules()
    {
        String cr = "\r\n";
        StringBuffer sb = new StringBuffer();
        
        // values and defs are parallel arrays: defs[i] labels values[i], so both must be reordered
        // or extended together.
        int[] values = new int[] { _minLength, _maxLength, _minIterationsBeforeReuseAllowed, _minLowerCase, _minUpperCase,
                _minNumeric, _minSpecial, _minAlphabetic, _minNonAlphabetic };
        PropertyDefinition<?>[] defs = new PropertyDefinition<?>[] { PropertyDefinition.PASSWORD_MIN_LENGTH,
                PropertyDefinition.PASSWORD_MAX_LENGTH, PropertyDefinition.PASSWORD_MIN_ITERATION,
                PropertyDefinition.PASSWORD_MIN_LOWERCASE, PropertyDefinition.PASSWORD_MIN_UPPERCASE,
                PropertyDefinition.PASSWORD_MIN_NUMERIC, PropertyDefinition.PASSWORD_MIN_SPECIAL,
                PropertyDefinition.PASSWORD_MIN_ALPHABETIC, PropertyDefinition.PASSWORD_MIN_NON_ALPHABETIC};
        int number = 1;
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] > 0)
            {
                // Only positive settings are listed, numbered without gaps. With the defaults the
                // output is 1 minimum length 8, 2 reuse 8, 3 letters 1 and 4 non-letters 1,
                // followed by 5, the username rule.
                sb.append(number + ". " + defs[i].getLabel().translate() + ": " + values[i]);
                // Every rule line ends with CRLF, and EnhancedPasswordPolicy counts these lines to
                // continue the numbering.
                sb.append(cr);
                number++;
            }
        }

        if (!_mayIncludeUsername)
        {
            sb.append(number + ". " + "Must not contain your username as part of the password.");
            sb.append(cr);
            number++;
        }

        return sb.toString();
    }

}
