package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Accepts a (possibly qualified) Java identifier such as "com.acme.Order"; anything else fails to
 * parse.
 */
public class JavaIdentifierFormat extends Format
{
    private final Message _label;

    public JavaIdentifierFormat(Message label)
    {
        _label = label;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        if (obj != null)
        {
            toAppendTo.append(obj);
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos)
    {
        String text = source.substring(pos.getIndex()).trim();
        if (!isValid(text))
        {
            pos.setErrorIndex(pos.getIndex());
            return null;
        }
        pos.setIndex(source.length());
        return text;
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
        for (String part : text.split("\\.", -1))
        {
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
