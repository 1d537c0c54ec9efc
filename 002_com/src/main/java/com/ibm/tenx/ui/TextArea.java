package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A text box of several lines.
 */
public class TextArea extends TextBox
{
    public TextArea()
    {
    }

    @Override
    protected ComponentType getType()
    {
        // Only the client type differs from TextBox; the value, trimming and length rules are the
        // same.
        return ComponentType.TEXT_AREA;
    }
}
