package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasText;

/**
 * A piece of plain text (String or Message; a Message is translated for the browser).
 */
public class Label extends Component implements HasText
{
    public Label()
    {
    }

    /**
     * The text may be a String or a Message, and it is stored unchanged under TEXT.
     */
    public Label(Object text)
    {
        setText(text);
    }

    public Label(Object text, Style style)
    {
        this(text);
        addStyle(style);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.LABEL;
    }

    public void setText(Object text)
    {
        set(Property.TEXT, text);
    }

    /**
     * The text as shown (a Message translated).
     *
     * @return The text.
     */
    public String getText()
    {
        return getString(Property.TEXT);
    }

    /**
     * Kept for callers that treat a label as a value holder; it is the same as setText.
     */
    public void setValue(String value)
    {
        setText(value);
    }

    /**
     * There is no way to undo this through this class, unlike setStrong and setEmphasized.
     */
    public void setBold()
    {
        addStyle(Style.BOLD);
    }

    public void setStrong(boolean strong)
    {
        if (strong)
        {
            addStyle(Style.STRONG);
        }
        else
        {
            removeStyle(Style.STRONG);
        }
    }

    public void setEmphasized(boolean emphasized)
    {
        if (emphasized)
        {
            addStyle("EMPHASIZED");
        }
        else
        {
            removeStyle("EMPHASIZED");
        }
    }

    /**
     * Whether line breaks in the text are shown as line breaks.
     *
     * @param interpretNewlines Whether to break lines.
     */
    public void setInterpretNewlines(boolean interpretNewlines)
    {
        // False is stored as null rather than Boolean.FALSE, unlike setWordWrap, which stores the
        // boolean either way.
        setMisc("interpretNewlines", interpretNewlines ? Boolean.TRUE : null);
    }

    public void setWordWrap(boolean wordWrap)
    {
        setMisc("wordWrap", wordWrap);
    }
}
