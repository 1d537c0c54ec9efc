/*
 * Lays out a two-level breadcrumb trail in a flow panel: the given link, a ">" separator label,
 * then plain text for the current level.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.Label;

public class BreadCrumbs
    extends FlowPanel
{
    public BreadCrumbs(Hyperlink level1Link, Object level2Text)
    {
        level1Link.addStyle("BREADCRUMB");
        add(level1Link);

        Label sep = new Label(">");
        sep.addStyle("SEPARATOR");
        add(sep);

        Label text = new Label(level2Text);
        text.addStyle("BREADCRUMB");
        add(text);
    }
}
