package com.ibm.tenx.ui.tab;

import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.misc.HasContent;

/**
 * A title component for a tab: its text with a tooltip; subclasses add more (a badge, icons).
 */
public class TabLabel extends HorizontalPanel
{
    private static final long serialVersionUID = 1L;

    private HasContent _tab;
    private Label _text;

    public TabLabel(HasContent tab, Object text, Object tooltip)
    {
        _tab = tab;
        // The style is always "TabLabel", including for subclasses, because it comes from
        // TabLabel.class rather than getClass().
        addStyle(TabLabel.class.getSimpleName());
        _text = new Label(text);
        add(_text);
        setTooltip(tooltip);
    }

    public HasContent getTab()
    {
        return _tab;
    }

    public void setText(Object text)
    {
        _text.setText(text);
    }

    public Object getText()
    {
        return _text.getText();
    }
}
