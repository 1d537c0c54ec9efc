/*
 * Pins the two hash methods of the PasswordManager singleton to known digests. It also checks that
 * createPassword returns passwords of the requested length with lower-case, upper-case, digit and
 * other characters.
 */
package com.ibm.tenx.app.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The password history and reset tokens rest on these hashes; reset passwords on createPassword.
 */
class PasswordManagerTest
{
    @Test
    void hashesAreStableAndTheSchemesDiffer()
    {
        PasswordManager mgr = PasswordManager.getInstance();
        // SHA-256 of "abc" (FIPS 180-2 test vector)
        assertEquals("ba7636373b41d9e2f21ad155e806639ad2ece9a3b7841b1c721466f4d865d212", mgr.getHashedPassword("abc"));
        // SHA-1 of "abc"
        assertEquals("a9d6c8324dd7c13bf798e82164c14c0bfe27f39f", mgr.getSecondaryHashedPassword("abc"));
        // One changed character must change the digest, and a null password yields null instead of
        // an exception.
        assertNotEquals(mgr.getHashedPassword("abc"), mgr.getHashedPassword("abd"));
        assertNull(mgr.getHashedPassword(null));
    }

    @Test
    void createdPasswordsHaveTheLengthAndEveryCharacterClass()
    {
        // Fifty rounds are run, since one random password could contain every class by chance and
        // hide a generator that sometimes leaves one out.
        for (int i = 0; i < 50; i++)
        {
            String password = PasswordManager.getInstance().createPassword(12);
            assertEquals(12, password.length());
            assertTrue(password.chars().anyMatch(Character::isLowerCase), password);
            assertTrue(password.chars().anyMatch(Character::isUpperCase), password);
            assertTrue(password.chars().anyMatch(Character::isDigit), password);
            // Anything that is neither a letter nor a digit counts as the special character.
            assertTrue(password.chars().anyMatch(c -> !Character.isLetterOrDigit(c)), password);
        }
    }
}
