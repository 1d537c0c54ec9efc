/*
 * Shows a Button with the HYPERLINK type and the HYPERLINK_BUTTON style, so it is drawn as a link.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;

/**
 * A button that looks like a link.
 */
public class HyperlinkButton extends Button
{
    public HyperlinkButton()
    {
        addStyle(Style.HYPERLINK_BUTTON);
    }

    public HyperlinkButton(Object text)
    {
        super(text);
        addStyle(Style.HYPERLINK_BUTTON);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HYPERLINK;
    }
}
