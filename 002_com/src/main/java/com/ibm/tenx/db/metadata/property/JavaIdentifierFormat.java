package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

/**
 * Accepts a (possibly qualified) Java identifier such as "com.acme.Order"; anything else fails to
 * parse.
 */
public class JavaIdentifierFormat extends IdentifierFormat
{
    public JavaIdentifierFormat(Message label)
    {
        super(label);
    }

    @Override
    boolean accepts(String text)
    {
        return isValid(text);
    }

    /**
     * Is the text a Java identifier, or several joined by dots?
     */
    public static boolean isValid(String text)
    {
        if (text == null || text.length() == 0)
        {
            return false;
        }
        // Limit -1 keeps empty parts, so ".a", "a." and "a..b" are rejected instead of being read
        // as shorter names.
        for (String part : text.split("\\.", -1))
        {
            // Each part must begin with a Java identifier start, so "com.1x" fails.
            if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
            {
                return false;
            }
            for (int i = 1; i < part.length(); i++)
            {
                if (!Character.isJavaIdentifierPart(part.charAt(i)))
                {
                    return false;
                }
            }
        }
        return true;
    }

}
