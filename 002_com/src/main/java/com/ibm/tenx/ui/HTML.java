package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasText;

/**
 * A piece of HTML markup, shown as markup (the caller is responsible for escaping what it puts in).
 * Clicking it fires its action listeners.
 */
public class HTML extends Component implements HasText
{
    public HTML()
    {
    }

    public HTML(Object html)
    {
        setHTML(html);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.HTML;
    }

    public void setHTML(Object html)
    {
        set(Property.HTML, html);
    }

    public void setText(Object html)
    {
        // The text is shown as markup too; nothing is escaped here.
        setHTML(html);
    }

    public String getText()
    {
        // Returns the markup as it was set.
        return getString(Property.HTML);
    }
}
