package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The part the identifier formats share (DatabaseIdentifierFormat, JavaIdentifierFormat): a value
 * is written as it is; the trimmed text parses to itself when the format accepts it, else parsing
 * fails.
 */
abstract class IdentifierFormat extends Format
{
    private final Message _label;

    IdentifierFormat(Message label)
    {
        _label = label;
    }

    /**
     * Is the (trimmed) text an identifier of this format?
     */
    abstract boolean accepts(String text);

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
        // Whitespace around the text after the parse position is dropped before checking.
        String text = source.substring(pos.getIndex()).trim();
        if (!accepts(text))
        {
            // The index is left unchanged, so Format.parseObject(String) throws ParseException
            // with this offset.
            pos.setErrorIndex(pos.getIndex());
            return null;
        }
        // Marks the whole source as consumed, trailing whitespace included.
        pos.setIndex(source.length());
        return text;
    }

}
