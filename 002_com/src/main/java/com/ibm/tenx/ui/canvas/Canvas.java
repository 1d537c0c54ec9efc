/*
 * Canvas elements are added as children. The ids stored under SELECTED_KEYS are turned back into
 * components and split by type into elements and connections. Display flags go out as misc
 * settings, a property or styles, and selection listeners are registered under SELECTION_CHANGED.
 */
package com.ibm.tenx.ui.canvas;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing area of a given size holding elements and the connections between them. The user
 * selects elements and connections (the browser sends their ids); the selection listeners are
 * told.
 */
public class Canvas extends Panel implements HasSelectionListeners
{
    private static final long serialVersionUID = 1L;

    /**
     * Besides the size, this adds the simple class name, Canvas, as a style.
     */
    public Canvas(int width, int height)
    {
        setWidth(width);
        setHeight(height);
        addStyle(Canvas.class.getSimpleName());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.CANVAS;
    }

    public void add(CanvasElement element)
    {
        super.add(element);
    }

    /**
     * Keeps only the CanvasElement entries of the resolved selection, in id order. An empty
     * selection gives an empty list.
     */
    public List<CanvasElement> getSelectedElements()
    {
        List<CanvasElement> elements = new ArrayList<CanvasElement>();
        for (Component c : getSelected())
        {
            if (c instanceof CanvasElement)
            {
                elements.add((CanvasElement)c);
            }
        }
        return elements;
    }

    /**
     * Keeps only the CanvasConnection entries of the resolved selection. Selected elements and any
     * other component types are left out.
     */
    public List<CanvasConnection> getSelectedConnections()
    {
        List<CanvasConnection> connections = new ArrayList<CanvasConnection>();
        for (Component c : getSelected())
        {
            if (c instanceof CanvasConnection)
            {
                connections.add((CanvasConnection)c);
            }
        }
        return connections;
    }

    /**
     * Builds a new list on each call, so changing the returned list does not change the stored
     * selection.
     */
    private List<Component> getSelected()
    {
        List<Component> selected = new ArrayList<Component>();
        // The ids come from the SELECTED_KEYS property. An id with no matching component is
        // skipped rather than failing.
        for (Object id : getList(Property.SELECTED_KEYS))
        {
            // String.valueOf turns ids stored as numbers or other values into the string form
            // getComponent is called with.
            Component c = getComponent(String.valueOf(id));
            // Drops ids that resolve to nothing and any id that resolves to the canvas itself, so
            // only its contents count as selected.
            if (c != null && c != this)
            {
                selected.add(c);
            }
        }
        return selected;
    }

    /**
     * Whether the user may move the elements.
     */
    public void setDraggable(boolean draggable)
    {
        set(Property.DRAGGABLE, draggable);
    }

    /**
     * Stored only as the misc setting gridVisible, and nothing here reads it back.
     */
    public void setGridVisible(boolean visible)
    {
        setMisc("gridVisible", visible);
    }

    /**
     * Stored only as the misc setting zoomOnMouseWheel, with no getter.
     */
    public void setZoomOnMouseWheelEnabled(boolean enabled)
    {
        setMisc("zoomOnMouseWheel", enabled);
    }

    /**
     * Whether the canvas keeps a margin around it.
     */
    public void setRequiresMargin(boolean requiresMargin)
    {
        // The flag lives only in the MARGIN style and is not kept in any field.
        if (requiresMargin)
        {
            addStyle("MARGIN");
        }
        else
        {
            removeStyle("MARGIN");
        }
    }

    /**
     * This only registers the listener under SELECTION_CHANGED. Nothing in this class fires that
     * event.
     */
    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }

    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }
}
