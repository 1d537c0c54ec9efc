package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.MenuItemSeparator;

/**
 * A separator between the menu bars of the top banner.
 */
public class BannerSeparator extends MenuItemSeparator
{
    public BannerSeparator()
    {
        // The extra style lets banner separators look different from ordinary menu separators.
        addStyle("BANNER_SEPARATOR");
    }
}
