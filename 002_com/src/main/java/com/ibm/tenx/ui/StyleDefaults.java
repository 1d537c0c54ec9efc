/*
 * Holds a page's look settings as plain mutable fields with getters and setters; nothing here is
 * sent to the browser, and components read the values when they build themselves. Field
 * initializers give the defaults: two icon colors from hex strings, sizes for tabs, short and tall
 * top banners and dialog footers, horizontal field labels and text-only radio buttons. The field
 * group style and both collapsable panel icons start null until a subclass or caller sets them.
 * The class is abstract, so a page needs a concrete subclass such as IDLStyleDefaults, and because
 * it is Serializable, every value stored in its fields has to be serializable too.
 */
package com.ibm.tenx.ui;

import com.ibm.tenx.ui.app.TopBanner;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Orientation;

import java.io.Serializable;

/**
 * Look settings of a page that components read when they build themselves (icon colors, sizes of
 * banner, tabs and dialog footers, how forms group and label their fields, the icons of
 * collapsable panels). A page has one (Page.getStyleDefaults()); applications set their own.
 */
public abstract class StyleDefaults implements Serializable
{
    private Color _primaryIconColor = new Color("#4178be");
    private Color _secondaryIconColor = new Color("#5a6872");
    private int _tabHeight = 40;
    private int _shortTopBannerHeight = 50;
    private int _tallTopBannerHeight = 120;
    private int _dialogFooterHeights = 60;
    /**
     * No initializer, so this stays null unless set; IDLStyleDefaults leaves it null as well.
     */
    private Form.FieldGroupStyle _fieldGroupStyle;
    private Orientation _fieldLabelOrientation = Orientation.HORIZONTAL;
    private Icon _collapsablePanelCollapsedIcon;
    private Icon _collapsablePanelExpandedIcon;
    private boolean _textOnlyRadioButtons = true;

    protected StyleDefaults()
    {
    }

    public Color getPrimaryIconColor()
    {
        return _primaryIconColor;
    }

    public void setPrimaryIconColor(Color primaryIconColor)
    {
        _primaryIconColor = primaryIconColor;
    }

    public Color getSecondaryIconColor()
    {
        return _secondaryIconColor;
    }

    public void setSecondaryIconColor(Color secondaryIconColor)
    {
        _secondaryIconColor = secondaryIconColor;
    }

    public int getTabHeight()
    {
        return _tabHeight;
    }

    public void setTabHeight(int tabHeight)
    {
        _tabHeight = tabHeight;
    }

    /**
     * Any style other than TALL, null included, reads the short height: by default TALL gives 120
     * and every other style 50.
     */
    public int getTopBannerHeight(TopBanner.Style style)
    {
        return style == TopBanner.Style.TALL ? _tallTopBannerHeight : _shortTopBannerHeight;
    }

    /**
     * The same split applies on write, so passing null or any non-TALL style changes the short
     * height.
     */
    public void setTopBannerHeight(TopBanner.Style style, int height)
    {
        if (style == TopBanner.Style.TALL)
        {
            _tallTopBannerHeight = height;
        }
        else
        {
            _shortTopBannerHeight = height;
        }
    }

    public int getDialogFooterHeights()
    {
        return _dialogFooterHeights;
    }

    public void setDialogFooterHeights(int dialogFooterHeights)
    {
        _dialogFooterHeights = dialogFooterHeights;
    }

    public Form.FieldGroupStyle getFieldGroupStyle()
    {
        return _fieldGroupStyle;
    }

    public void setFieldGroupStyle(Form.FieldGroupStyle fieldGroupStyle)
    {
        _fieldGroupStyle = fieldGroupStyle;
    }

    public Orientation getFieldLabelOrientation()
    {
        return _fieldLabelOrientation;
    }

    public void setFieldLabelOrientation(Orientation fieldLabelOrientation)
    {
        _fieldLabelOrientation = fieldLabelOrientation;
    }

    public Icon getCollapsablePanelCollapsedIcon()
    {
        return _collapsablePanelCollapsedIcon;
    }

    public void setCollapsablePanelCollapsedIcon(Icon icon)
    {
        _collapsablePanelCollapsedIcon = icon;
    }

    public Icon getCollapsablePanelExpandedIcon()
    {
        return _collapsablePanelExpandedIcon;
    }

    public void setCollapsablePanelExpandedIcon(Icon icon)
    {
        _collapsablePanelExpandedIcon = icon;
    }

    public boolean isTextOnlyRadioButtons()
    {
        return _textOnlyRadioButtons;
    }

    public void setTextOnlyRadioButtons(boolean textOnlyRadioButtons)
    {
        _textOnlyRadioButtons = textOnlyRadioButtons;
    }

    /**
     * The defaults of the IDL look (carets for collapsable panels in the primary icon color).
     */
    public static class IDLStyleDefaults extends StyleDefaults
    {
        /**
         * Field initializers run before this constructor body, so getPrimaryIconColor already
         * returns the default color here. The icons keep the Color object they were given, so a
         * later setPrimaryIconColor does not recolor them; anyone changing the primary color has
         * to set both icons again.
         */
        public IDLStyleDefaults()
        {
            setCollapsablePanelCollapsedIcon(new Icon(com.ibm.tenx.ui.misc.IconDefinition.CARET_RIGHT, getPrimaryIconColor(), null, Boolean.TRUE));
            setCollapsablePanelExpandedIcon(new Icon(com.ibm.tenx.ui.misc.IconDefinition.CARET_DOWN, getPrimaryIconColor(), null, Boolean.TRUE));
        }
    }
}
