package com.ibm.tenx.ui.widget;

import com.ibm.saas.core.util.HasNamedValues;

/**
 * A component another web page embeds through a widget page; it is made by name and given the
 * embedding page's parameters.
 */
public interface Widget
{
    /**
     * Called once, right after the widget is made and before it is shown.
     */
    public void init(HasNamedValues parameters);
}
