package com.ibm.tenx.ui.canvas;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Color;

/**
 * An element drawn on a canvas: an image with a text, at a position and size, with connections
 * to other elements. The user may move it (unless FIXED) and select it.
 */
public class CanvasElement extends Component
{
    private static final long serialVersionUID = 1L;

    /** Whether the user may move the element. */
    public enum Mode
    {
        MOVABLE,
        FIXED
    }

    /** Where the text goes: below the image or on it. */
    public enum TextLocation
    {
        BELOW,
        INSIDE
    }

    /**
     * @param image The image (URL).
     * @param text The text.
     * @param tooltip The tooltip (null: none).
     * @param textColor The color of the text.
     * @param left The left edge.
     * @param top The top edge.
     * @param width The width.
     * @param height The height.
     */
    public CanvasElement(String image, String text, Object tooltip, Color textColor, int left, int top, int width, int height)
    {
        // Each argument is stored through its setter, so these values can still be changed later.
        setImage(image);
        setText(text);
        setTooltip(tooltip);
        setColor(textColor);
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CANVAS;
    }

    public String getImage()
    {
        // The image URL is kept under Property.URL.
        return getString(Property.URL);
    }

    public void setImage(String image)
    {
        set(Property.URL, image);
    }

    public void setText(String text)
    {
        set(Property.TEXT, text);
    }

    public String getText()
    {
        return getString(Property.TEXT);
    }

    public void setLeft(int left)
    {
        set(Property.LEFT, left);
    }

    public void setTop(int top)
    {
        set(Property.TOP, top);
    }

    /**
     * The mode is sent by its name. A null mode throws NullPointerException.
     */
    public void setMode(Mode mode)
    {
        setMisc("mode", mode.name());
    }

    public void setDrawShadows(boolean drawShadows)
    {
        setMisc("drawShadows", drawShadows);
    }

    public void setMaxTextWidth(int width)
    {
        setMisc("maxTextWidth", width);
    }

    public void setTextLocation(TextLocation location)
    {
        // The location is sent by its name. A null location throws here.
        setMisc("textLocation", location.name());
    }

    /**
     * Connect this element to another one.
     *
     * @param target The other element.
     * @return The connection.
     */
    public CanvasConnection addConnection(CanvasElement target)
    {
        // The connection is kept in this source element's ITEMS, and the target is referenced only
        // by its id. Each call makes a new connection, so connecting the same pair twice gives
        // two.
        CanvasConnection connection = new CanvasConnection(this, target);
        addElement(Property.ITEMS, connection);
        return connection;
    }
}
