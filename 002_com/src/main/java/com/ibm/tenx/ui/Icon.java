package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.DynamicIconDefinition;
import com.ibm.tenx.ui.misc.IconDefinition;

/**
 * An icon: either a named icon of the style sheet (a CSS class such as "STATUS ACTIVE" or
 * "MODULE ServersModule"), or a glyph of the icon font (IconDefinition) in a color and size.
 */
public class Icon extends Component
{
    /**
     * Sent to the browser by name, for example "SMALL".
     */
    public enum Size implements ComponentProperty
    {
        SMALL,
        MEDIUM,
        LARGE;

        public Value toValue()
        {
            return new StringValue(name());
        }
    }

    /**
     * A named icon (its CSS class names, separated by blanks).
     *
     * @param style The style names.
     */
    public Icon(String style)
    {
        // style must not be null. Splits on any run of whitespace after trimming, so " STATUS
        // ACTIVE " adds STATUS and ACTIVE.
        for (String s : style.trim().split("\\s+"))
        {
            addStyle(s);
        }
    }

    /**
     * A glyph that changes with the state of its component.
     *
     * @param definition The glyph.
     */
    public Icon(DynamicIconDefinition definition)
    {
        set(Property.ICON_DEFINITION, definition);
        set(Property.SIZE, Size.MEDIUM);
    }

    /**
     * A special icon (e.g. the activity indicator).
     *
     * @param style The icon.
     */
    public Icon(IconStyle style)
    {
        // The enum constant's name becomes the CSS class.
        this(style.name());
    }

    /**
     * An icon showing a glyphicon.
     *
     * @param glyphicon The glyphicon.
     */
    public Icon(Glyphicon glyphicon)
    {
        set(Property.CONTENT, glyphicon);
    }

    public Icon(IconDefinition definition)
    {
        // The cast picks the Color overload. MEDIUM is the default size.
        this(definition, (Color)null, Size.MEDIUM);
    }

    public Icon(IconDefinition definition, Size size)
    {
        this(definition, (Color)null, size);
    }

    public Icon(IconDefinition definition, Color color)
    {
        this(definition, color, Size.MEDIUM);
    }

    public Icon(IconDefinition definition, Color color, Size size)
    {
        set(Property.ICON_DEFINITION, definition);
        set(Property.COLOR, color);
        set(Property.SIZE, size);
    }

    /**
     * A glyph that may be a dynamic (animated) one.
     *
     * @param definition The glyph.
     * @param color The color (may be null).
     * @param size The size (may be null).
     * @param dynamic Whether the glyph reacts to hovering (TRUE) or not.
     */
    public Icon(IconDefinition definition, Color color, Size size, Boolean dynamic)
    {
        this(definition, color, size);
        // null counts as false.
        if (dynamic != null && dynamic)
        {
            addStyle("DYNAMIC");
        }
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.ICON;
    }

    public IconDefinition getDefinition()
    {
        // null for icons built from a style name or a glyphicon.
        return (IconDefinition)get(Property.ICON_DEFINITION);
    }

    /**
     * Text shown in a panel when the mouse is over the icon.
     *
     * @param text The text.
     */
    public void setMouseoverPanelText(Object text)
    {
        set(Property.TOOLTIP, text);
    }

    public static Icon questionMark()
    {
        // These factories build named icons, and each name must match a class in the style sheet.
        // Named icons have no SIZE unless it is given.
        return new Icon("QUESTION_MARK");
    }

    public static Icon error()
    {
        return new Icon("ERROR");
    }

    public static Icon warning()
    {
        return new Icon("WARNING");
    }

    public static Icon warning24()
    {
        return new Icon("WARNING24");
    }

    public static Icon check24()
    {
        return new Icon("CHECK24");
    }

    public static Icon clear()
    {
        return new Icon("CLEAR");
    }

    public static Icon close()
    {
        return new Icon("CLOSE");
    }

    public static Icon delete()
    {
        return new Icon("DELETE");
    }

    public static Icon edit()
    {
        return new Icon("EDIT");
    }

    public static Icon search()
    {
        return new Icon("SEARCH");
    }

    public static Icon arrowLeftBlue()
    {
        return new Icon("ARROW_LEFT_BLUE");
    }

    public static Icon arrowLeftBlue(Size size)
    {
        // Same icon as the one-argument factory, but with SIZE set too.
        return sized("ARROW_LEFT_BLUE", size);
    }

    public static Icon arrowRightBlue()
    {
        return new Icon("ARROW_RIGHT_BLUE");
    }

    public static Icon arrowRightBlue(Size size)
    {
        return sized("ARROW_RIGHT_BLUE", size);
    }

    public void setSize(Size size)
    {
        set(Property.SIZE, size);
    }

    public static Icon up(Size size)
    {
        return sized("UP", size);
    }

    public static Icon down(Size size)
    {
        return sized("DOWN", size);
    }

    public static Icon top(Size size)
    {
        return sized("TOP", size);
    }

    public static Icon bottom(Size size)
    {
        return sized("BOTTOM", size);
    }

    /**
     * Adds SIZE to a named icon. size may be null, which leaves the size unset.
     */
    private static Icon sized(String name, Size size)
    {
        Icon icon = new Icon(name);
        icon.set(Property.SIZE, size);
        return icon;
    }
}
