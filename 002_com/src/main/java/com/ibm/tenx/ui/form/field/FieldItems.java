package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.misc.HasItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The items a field offers (values with the text shown for them), kept in the field and given to
 * its editor when the editor holds items.
 */
class FieldItems<T> implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A LinkedHashMap keeps items in the order they were added, and fill and getItems give them
     * back in that order. Adding an item again replaces its display text but keeps its place.
     */
    private Map<T, Object> _displayByItem = new LinkedHashMap<T, Object>();

    @SuppressWarnings("unchecked")
    void add(T item, Object display, Object editor)
    {
        _displayByItem.put(item, display);
        if (editor instanceof HasItems)
        {
            ((HasItems<T>)editor).addItem(item, display);
        }
    }

    @SuppressWarnings("unchecked")
    void remove(T item, Object editor)
    {
        // The editor is emptied and refilled from the map, so it ends up holding the remaining
        // items in their original order.
        _displayByItem.remove(item);
        if (editor instanceof HasItems)
        {
            HasItems<T> items = (HasItems<T>)editor;
            items.removeAllItems();
            fill(items);
        }
    }

    @SuppressWarnings("unchecked")
    void removeAll(Object editor)
    {
        _displayByItem.clear();
        if (editor instanceof HasItems)
        {
            ((HasItems<T>)editor).removeAllItems();
        }
    }

    void fill(HasItems<T> editor)
    {
        for (Map.Entry<T, Object> e : _displayByItem.entrySet())
        {
            editor.addItem(e.getKey(), e.getValue());
        }
    }

    List<T> getItems()
    {
        return new ArrayList<T>(_displayByItem.keySet());
    }

    int size()
    {
        return _displayByItem.size();
    }

    boolean contains(Object item)
    {
        return _displayByItem.containsKey(item);
    }

    /**
     * The text shown for an item, or null if it is not an item.
     */
    String getDisplay(Object item)
    {
        Object display = _displayByItem.get(item);
        // An item stored with a null display also gives null here, the same as an item that is not
        // present.
        if (display == null)
        {
            return null;
        }
        // A Message is translated on every call, not when it is stored.
        return display instanceof Message ? ((Message)display).translate() : display.toString();
    }
}
