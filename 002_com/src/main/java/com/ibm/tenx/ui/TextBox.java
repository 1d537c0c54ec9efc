package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A one-line text box; its value is the text (null when empty).
 */
public class TextBox extends TextComponent<String>
{
    public TextBox()
    {
    }

    public TextBox(String value)
    {
        setValue(value);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.TEXT_BOX;
    }

    public String getValue()
    {
        // The value is the trimmed text, and blank text gives null. So setValue("  ") reads back
        // as null.
        return getText();
    }

    public void setValue(String value)
    {
        setText(value);
    }
}
