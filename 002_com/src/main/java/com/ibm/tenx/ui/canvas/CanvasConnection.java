package com.ibm.tenx.ui.canvas;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A line on a canvas from one element (its source) to another (its target); it may carry a value
 * (what it stands for) and be selected by the user.
 */
public class CanvasConnection extends Component
{
    private static final long serialVersionUID = 1L;

    /** The side of an element a connection starts or ends at. */
    public enum Side
    {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * The value stays on the server and is never sent with the connection's settings.
     */
    private Object _value;

    /**
     * Package-private; CanvasElement.addConnection creates connections. Both ends are recorded by
     * id only, so each element must already have its id.
     */
    CanvasConnection(CanvasElement source, CanvasElement target)
    {
        setMisc("source", source.getId());
        setMisc("target", target.getId());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CANVAS;
    }

    public Object getValue()
    {
        return _value;
    }

    public void setValue(Object value)
    {
        _value = value;
    }

    /**
     * Takes the element's Mode, MOVABLE or FIXED, and sends its name. A null mode throws here.
     */
    public void setMode(CanvasElement.Mode mode)
    {
        setMisc("mode", mode.name());
    }

    public void setSmoothCurve(boolean smoothCurve)
    {
        setMisc("smoothCurve", smoothCurve);
    }

    public void setSourceTerminalSide(Side side)
    {
        setMisc("sourceTerminalSide", side.name());
    }

    public void setTargetTerminalSide(Side side)
    {
        setMisc("targetTerminalSide", side.name());
    }

    public void setSourceTerminalOverlap(int overlap)
    {
        setMisc("sourceTerminalOverlap", overlap);
    }

    public void setTargetTerminalOverlap(int overlap)
    {
        setMisc("targetTerminalOverlap", overlap);
    }
}
