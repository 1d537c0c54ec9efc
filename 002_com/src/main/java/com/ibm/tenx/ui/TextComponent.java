/*
 * Base for text-entry components: the text lives in the VALUE property, getText normalizes it on
 * each read, and setFromClient takes the browser's updates of VALUE, cutting them to the maximum
 * length and storing them through set with false, unlike setText. Value listeners registered here
 * receive VALUE_CHANGED events whose value is getText's result, so they see the trimmed text or
 * null.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;

/**
 * Base of components the user types text into. The text is the VALUE property; what the user
 * types comes back as a client update of VALUE (trimmed unless trimming is turned off).
 */
public abstract class TextComponent<T> extends Component implements FieldEditor<T>
{
    private boolean _trimSpaces = true;

    protected TextComponent()
    {
        setCanReceiveFocus(true);
    }

    /**
     * The text as typed (after trimming); null when empty.
     *
     * @return The text.
     */
    public String getText()
    {
        // Trimming happens on read only; the stored VALUE keeps its spaces. With trimming on, "
        // ab " reads as "ab" and "   " reads as null; with it off, "   " is returned unchanged.
        String text = getString(Property.VALUE);
        if (text != null && _trimSpaces)
        {
            text = text.trim();
        }
        return text == null || text.isEmpty() ? null : text;
    }

    public void setText(String text)
    {
        set(Property.VALUE, text);
    }

    public void setTrimSpaces(boolean trimSpaces)
    {
        _trimSpaces = trimSpaces;
    }

    /**
     * A length of zero or less stores null, which removes the limit: getMaxLength then falls back
     * to 0 and setFromClient skips truncation.
     */
    public void setMaxLength(int maxLength)
    {
        set(Property.MAX_LENGTH, maxLength > 0 ? Integer.valueOf(maxLength) : null);
    }

    public void setLength(int length)
    {
        setMaxLength(length);
    }

    public int getMaxLength()
    {
        return getInt(Property.MAX_LENGTH, 0);
    }

    public void setPlaceholder(Object placeholder)
    {
        set(Property.PLACEHOLDER, placeholder);
    }

    public void setReadOnly(boolean readOnly)
    {
        set(Property.READ_ONLY, readOnly ? Boolean.TRUE : null);
    }

    public boolean isReadOnly()
    {
        return getBoolean(Property.READ_ONLY);
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.VALUE)
        {
            // A null Value or null content stores null; any other object is turned into text with
            // toString.
            Object text = value == null ? null : value.get();
            String s = text == null ? null : text.toString();
            int max = getMaxLength();
            // Example: with a maximum of 5, "abcdefg" from the browser is stored as "abcde"; with
            // a maximum of 0 nothing is cut.
            if (s != null && max > 0 && s.length() > max)
            {
                s = s.substring(0, max);
            }
            set(Property.VALUE, s, false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        return getText();
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public Component getComponent()
    {
        return this;
    }
}
