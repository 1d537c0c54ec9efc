package com.ibm.tenx.ui.app;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.List;

/**
 * The banner at the top of an application or page: one panel holding the title, the module menu
 * bar and, at the right, a panel with the user and help menu bars.
 */
public class TopBanner extends Component
{
    public enum Style
    {
        SHORT,
        TALL
    }

    private Style _bannerStyle;

    public TopBanner(Object title, Style style)
    {
        this(title, style, (MenuBar[])null);
    }

    /**
     * A banner with menu bars: the last two (user and help menus) stand at the right, any others
     * after the title.
     *
     * @param title The title.
     * @param style The style.
     * @param menuBars The menu bars (null entries are left out).
     */
    public TopBanner(Object title, Style style, MenuBar... menuBars)
    {
        _bannerStyle = style;
        addStyle("TOP_BANNER");
        // Adds the size style, e.g. TOP_BANNER_TALL for TALL. A null style throws here.
        addStyle("TOP_BANNER_" + style.name());
        FlowPanel root = new FlowPanel();
        root.setFullWidth();
        Label titleLabel = new Label(title);
        titleLabel.addStyle(com.ibm.tenx.ui.Style.TITLE);
        root.add(titleLabel);
        // A null array, as passed by the two-argument constructor, counts as no menu bars. The
        // banner then holds only the title and an empty right panel.
        int n = menuBars == null ? 0 : menuBars.length;
        FlowPanel right = new FlowPanel();
        right.addStyle("TOP_BANNER_RIGHT");
        for (int i = 0; i < n; ++i)
        {
            if (menuBars[i] == null)
            {
                continue;
            }
            // The side depends on position, not on how many bars are non-null. With four bars,
            // indexes 0 and 1 follow the title and 2 and 3 go to the right, even when some of them
            // are null.
            if (i < n - 2)
            {
                root.add(menuBars[i]);
            }
            else
            {
                right.add(menuBars[i]);
            }
        }
        // The right panel is added last, so it follows the title and the other bars.
        root.add(right);
        addElement(Property.COMPONENTS, root);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.PANEL;
    }

    public Style getBannerStyle()
    {
        return _bannerStyle;
    }

    /**
     * Components added here sit beside the root panel, after it, not inside it.
     */
    public void add(Component c)
    {
        addElement(Property.COMPONENTS, c);
    }

    @Override
    public List<Component> getComponents()
    {
        return getList(Property.COMPONENTS);
    }
}
