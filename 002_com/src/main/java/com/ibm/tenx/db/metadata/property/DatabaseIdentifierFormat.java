package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Accepts a database identifier (table, column or sequence name): a letter followed by letters,
 * digits or underscores, at most 30 characters, so it works on every supported database.
 */
public class DatabaseIdentifierFormat extends Format
{
    public static final int MAX_LENGTH = 30;

    private final Message _label;

    public DatabaseIdentifierFormat(Message label)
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

    public static boolean isValid(String text)
    {
        return text != null && text.length() > 0 && text.length() <= MAX_LENGTH && text.matches("[A-Za-z][A-Za-z0-9_]*");
    }

}
