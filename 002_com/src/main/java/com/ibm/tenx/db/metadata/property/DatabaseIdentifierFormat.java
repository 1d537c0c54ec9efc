package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

/**
 * Accepts a database identifier (table, column or sequence name): a letter followed by letters,
 * digits or underscores, at most 30 characters, so it works on every supported database.
 */
public class DatabaseIdentifierFormat extends IdentifierFormat
{
    public static final int MAX_LENGTH = 30;

    public DatabaseIdentifierFormat(Message label)
    {
        super(label);
    }

    @Override
    boolean accepts(String text)
    {
        return isValid(text);
    }

    public static boolean isValid(String text)
    {
        // E.g. "ORDER_ITEM" passes; "1ST", "_X", "A-B", null, empty or 31 characters fail.
        return text != null && text.length() > 0 && text.length() <= MAX_LENGTH && text.matches("[A-Za-z][A-Za-z0-9_]*");
    }

}
