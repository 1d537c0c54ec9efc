package com.ibm.tenx.ui;

/**
 * A menu shown as an icon (with a style that names the icon) and a tooltip.
 */
public class IconMenu extends Menu
{
    /**
     * The style is what names the icon, so a menu built without a meaningful style has nothing to
     * show.
     */
    public IconMenu(Style style, Object tooltip)
    {
        addStyle(style);
        setTooltip(tooltip);
    }
}
