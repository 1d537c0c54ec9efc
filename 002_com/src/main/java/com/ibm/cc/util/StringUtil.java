package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * String helpers of the console: comparing, cutting strings to column sizes, and wording entity
 * names inside sentences.
 */
public class StringUtil
{
    private StringUtil()
    {
    }

    /**
     * True when both are null or equal.
     */
    public static boolean areEqual(Object o1, Object o2)
    {
        // The equals of the first argument decides.
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }

    /**
     * Cuts the string to at most maxLength characters; null stays null.
     */
    public static String truncateString(String s, int maxLength)
    {
        // Counts UTF-16 chars, so a cut can fall between the two halves of a surrogate pair.
        if (s == null || s.length() <= maxLength)
        {
            return s;
        }
        return s.substring(0, maxLength);
    }

    /**
     * Cuts the string so that, with the suffix appended, it has at most maxLength characters; the
     * suffix is added only when the string was cut.
     */
    public static String truncateString(String s, int maxLength, String suffix)
    {
        if (s == null || s.length() <= maxLength)
        {
            return s;
        }
        if (suffix == null)
        {
            suffix = "";
        }
        // keep never goes negative.
        int keep = Math.max(0, maxLength - suffix.length());
        return s.substring(0, keep) + suffix;
    }

    /**
     * Cuts the string so that its UTF-8 encoding has at most maxBytes bytes, without splitting a
     * character; null stays null.
     */
    public static String truncateStringUTF8(String s, int maxBytes)
    {
        // The string is encoded only for this check, and is returned unchanged when it fits.
        if (s == null || s.getBytes(StandardCharsets.UTF_8).length <= maxBytes)
        {
            return s;
        }
        int bytes = 0;
        int i = 0;
        while (i < s.length())
        {
            int cp = s.codePointAt(i);
            // UTF-8 length per code point: below 0x80 is 1 byte, below 0x800 is 2, below 0x10000
            // is 3, else 4. "aé€" is 1 + 2 + 3 = 6 bytes; with maxBytes 4 it becomes "aé".
            int len = (cp < 0x80) ? 1 : (cp < 0x800) ? 2 : (cp < 0x10000) ? 3 : 4;
            if (bytes + len > maxBytes)
            {
                break;
            }
            bytes += len;
            // A supplementary code point takes two chars, so both are kept or both are dropped.
            i += Character.charCount(cp);
        }
        return s.substring(0, i);
    }

    /**
     * The form of an entity name used inside a sentence ("Create a new email list"): each word is
     * lower-cased, except words written in capitals such as "SLC".
     */
    public static String toPeretzSuffix(String name)
    {
        if (name == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        // The limit -1 keeps trailing empty words, so repeated and trailing spaces are kept.
        String[] words = name.split(" ", -1);
        for (int i = 0; i < words.length; i++)
        {
            if (i > 0)
            {
                sb.append(' ');
            }
            String word = words[i];
            // An uppercase second letter marks an acronym: "SLC Schedule" becomes "SLC schedule"
            // and "Email List" becomes "email list". A one-letter word is always lower-cased.
            boolean acronym = word.length() > 1 && Character.isUpperCase(word.charAt(1));
            sb.append(acronym ? word : word.toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * Title for editing an entity: "Edit a schedule", "Edit an SLC schedule".
     */
    public static String getEditEntityMessage(String entityName)
    {
        String name = toPeretzSuffix(entityName);
        // A null or empty name takes "a".
        boolean an = name != null && name.length() > 0 && startsWithVowelSound(name);
        return (an ? Messages.EDIT_AN_0 : Messages.EDIT_A_0).args(name).translate();
    }

    private static boolean startsWithVowelSound(String name)
    {
        char c = Character.toLowerCase(name.charAt(0));
        // Tested on the lower-cased first letter.
        if ("aeiou".indexOf(c) >= 0)
        {
            return true;
        }
        // an acronym is read letter by letter: "an SLC", "an FTP server"
        String firstWord = name.split(" ")[0];
        boolean acronym = firstWord.length() > 1 && firstWord.equals(firstWord.toUpperCase(Locale.ROOT));
        // These are the letters whose spoken names begin with a vowel sound (ef, aitch, el, em,
        // en, ar, es, ex), so "an SLC" but "a CSV".
        return acronym && "fhlmnrsx".indexOf(c) >= 0;
    }
}
