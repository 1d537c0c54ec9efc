package com.ibm.tenx.app.security;

import com.ibm.saas.core.exception.BaseRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.codec.binary.Hex;

/**
 * Hashes passwords (for the password history and the one-time reset tokens) and creates random
 * passwords. The primary hash is SHA-256; the secondary hash is the older SHA-1 scheme, so entries
 * written under it are still recognised.
 */
public class PasswordManager
{
    /**
     * getInstance always returns this one instance; its SecureRandom is shared by all callers.
     */
    private static final PasswordManager s_instance = new PasswordManager();

    private static final String PRIMARY_ALGORITHM = "SHA-256";
    private static final String SECONDARY_ALGORITHM = "SHA-1";

    /**
     * Characters of created passwords: letters and digits without the look-alikes 0/O and 1/l/I,
     * plus a few special characters.
     */
    private static final String LOWER = "abcdefghijkmnopqrstuvwxyz";
    private static final String UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "23456789";
    private static final String SPECIAL = "!#$%*+-=?@_";

    private final SecureRandom _random = new SecureRandom();

    protected PasswordManager()
    {
    }

    public static PasswordManager getInstance()
    {
        return s_instance;
    }

    /**
     * @return the hex SHA-256 hash of the password, or null for a null password
     */
    public String getHashedPassword(String clearTextPassword)
    {
        return hash(PRIMARY_ALGORITHM, clearTextPassword);
    }

    /**
     * @return the hex SHA-1 hash of the password (the older scheme), or null for a null password
     */
    public String getSecondaryHashedPassword(String clearTextPassword)
    {
        return hash(SECONDARY_ALGORITHM, clearTextPassword);
    }

    /**
     * Creates a random password of the given length. From length 4 on it holds at least one lower
     * case letter, one upper case letter, one digit and one special character.
     */
    public String createPassword(int length)
    {
        // The pool has 25 + 24 + 8 + 11 = 68 characters.
        String all = LOWER + UPPER + DIGITS + SPECIAL;
        // A length of zero gives an empty string; a negative length makes the array creation throw
        // NegativeArraySizeException.
        char[] chars = new char[length];
        String[] classes = { LOWER, UPPER, DIGITS, SPECIAL };
        for (int i = 0; i < length; i++)
        {
            // From length 4 on, positions 0 to 3 draw one character from each class. Length 8
            // gives one lower, one upper, one digit and one special character, then four from the
            // 68. Below length 4, every position draws from the whole pool, so no class is
            // guaranteed.
            String from = (i < classes.length && length >= classes.length) ? classes[i] : all;
            chars[i] = from.charAt(_random.nextInt(from.length()));
        }
        // shuffle, so the guaranteed characters are not always in front
        for (int i = length - 1; i > 0; i--)
        {
            // j is drawn from 0 to i inclusive, a Fisher-Yates shuffle, so every order is equally
            // likely.
            int j = _random.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return new String(chars);
    }

    private static String hash(String algorithm, String clearTextPassword)
    {
        if (clearTextPassword == null)
        {
            return null;
        }
        try
        {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // UTF-8 bytes give the same hash whatever the platform's default charset. The hex
            // string is 64 characters for SHA-256 and 40 for SHA-1.
            return Hex.encodeHexString(digest.digest(clearTextPassword.getBytes(StandardCharsets.UTF_8)));
        }
        catch (NoSuchAlgorithmException e)
        {
            // Java platforms must support both SHA-1 and SHA-256; the checked exception is wrapped
            // as unchecked.
            throw new BaseRuntimeException(e);
        }
    }
}
