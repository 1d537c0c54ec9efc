package com.ibm.tenx.ui;

/**
 * A button showing only an icon; its text is the tooltip (and the accessible label).
 */
public class IconButton extends Button
{
    /**
     * The icon is the only visible content, and every other constructor starts here so each icon
     * button carries the ICON_BUTTON style.
     */
    public IconButton(Icon icon)
    {
        setIcon(icon);
        addStyle("ICON_BUTTON");
    }

    public IconButton(Icon icon, Object tooltip)
    {
        // The tooltip text doubles as the accessible label, because the button shows no text of
        // its own.
        this(icon);
        setTooltip(tooltip);
        setAriaAttribute(AriaAttribute.LABEL, tooltip);
    }

    public IconButton(Icon icon, Object label, Object tooltip)
    {
        // Use this form when the screen-reader label should differ from the hover text.
        this(icon);
        setAriaAttribute(AriaAttribute.LABEL, label);
        setTooltip(tooltip);
    }
}
