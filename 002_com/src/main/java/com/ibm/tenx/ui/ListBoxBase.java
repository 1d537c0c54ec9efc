/*
 * Keeps the offered items, their display texts and the chosen items on the server and mirrors them
 * into ITEMS and SELECTED_KEYS. Every change to the item list ends in writeItems, which rebuilds
 * all entries and then the selection, because keys are positions and shift when items move. The
 * selection is stored as items, not keys, and its keys are recomputed each time; keys coming back
 * from the browser are turned into items in setFromClient.
 */
package com.ibm.tenx.ui;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.HasItems;
import com.ibm.tenx.ui.misc.InvalidItemMode;
import com.ibm.tenx.ui.util.ValueUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of components that offer a list of items to choose from. The browser gets the items as
 * ITEMS ([{"key", "text"}]; the key is the item's position) and the chosen ones as SELECTED_KEYS;
 * it sends SELECTED_KEYS back when the user chooses.
 */
public abstract class ListBoxBase<T> extends Component implements FieldEditor<T>, HasItems<T>, HasSelectionListeners
{
    /**
     * Parallel to _texts: the item at index i is shown with the text at index i, so every add, set
     * and remove changes both lists at the same index.
     */
    private List<T> _items = new ArrayList<T>();
    private List<Object> _texts = new ArrayList<Object>();
    /**
     * Chosen items in the order they were chosen; getValue and getSelectedIndex use the first one.
     */
    private List<T> _selected = new ArrayList<T>();
    private boolean _multiple;
    /**
     * REJECT by default: select ignores items that are not offered unless this is ADD.
     */
    private InvalidItemMode _invalidItemMode = InvalidItemMode.REJECT;

    protected ListBoxBase(boolean multiple)
    {
        _multiple = multiple;
        set(Property.MULTIPLE_SELECT, multiple ? Boolean.TRUE : null);
        setCanReceiveFocus(true);
    }

    public void setInvalidItemMode(InvalidItemMode invalidItemMode)
    {
        _invalidItemMode = invalidItemMode;
    }

    // ------------------------------------------------------------------ items

    public void addItem(T item)
    {
        addItem(item, item);
    }

    public void addItem(T item, Object text)
    {
        _items.add(item);
        _texts.add(text);
        writeItems();
    }

    /**
     * Replace the item at a position.
     *
     * @param index The position.
     * @param item The item.
     * @param text Its text.
     */
    public void setItem(int index, T item, Object text)
    {
        // The selection follows the position: if the replaced item was chosen, the new item takes
        // its place among the chosen ones.
        T old = _items.set(index, item);
        _texts.set(index, text);
        int selected = _selected.indexOf(old);
        if (selected != -1)
        {
            _selected.set(selected, item);
        }
        writeItems();
    }

    public void removeItem(T item)
    {
        // Only the first equal entry is removed, with its text at the same index; writeItems then
        // renumbers later keys, e.g. with a, b, c offered and c chosen, removing a changes c's key
        // from 2 to 1.
        int index = _items.indexOf(item);
        if (index != -1)
        {
            _items.remove(index);
            _texts.remove(index);
            _selected.remove(item);
            writeItems();
        }
    }

    public void removeAllItems()
    {
        _items.clear();
        _texts.clear();
        _selected.clear();
        writeItems();
    }

    public void setItems(Collection<T> items)
    {
        _items.clear();
        _texts.clear();
        for (T item : items)
        {
            _items.add(item);
            _texts.add(item);
        }
        // Chosen items that are no longer offered are dropped; the rest stay chosen.
        _selected.retainAll(_items);
        writeItems();
    }

    public int getItemCount()
    {
        return _items.size();
    }

    public T getItem(int index)
    {
        return _items.get(index);
    }

    public Collection<T> getItems()
    {
        return new ArrayList<T>(_items);
    }

    public boolean containsItem(T item)
    {
        return _items.contains(item);
    }

    public String getFormattedItemValue(T item)
    {
        int index = _items.indexOf(item);
        // An item not in the list is formatted from itself; a null text gives an empty string, a
        // Message is translated and any other object uses toString.
        Object text = index == -1 ? item : _texts.get(index);
        if (text == null)
        {
            return "";
        }
        if (text instanceof Message)
        {
            return ((Message)text).translate();
        }
        if (text instanceof Enum<?>)
        {
            return StringUtil.createLabel(((Enum<?>)text).name()).translate(); // COMPACT shows "Compact"
        }
        return text.toString();
    }

    private void writeItems()
    {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < _items.size(); ++i)
        {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            // The key is the current position as a string, so a key only holds until the next
            // change to the items.
            entry.put("key", String.valueOf(i));
            entry.put("text", getFormattedItemValue(_items.get(i)));
            items.add(entry);
        }
        set(Property.ITEMS, items);
        writeSelection();
    }

    private void writeSelection()
    {
        List<String> keys = new ArrayList<String>();
        for (T item : _selected)
        {
            int index = _items.indexOf(item);
            if (index != -1)
            {
                keys.add(String.valueOf(index));
            }
        }
        set(Property.SELECTED_KEYS, keys);
    }

    // ------------------------------------------------------------------ selection

    public List<T> getSelectedItems()
    {
        return new ArrayList<T>(_selected);
    }

    public void setSelectedItems(Collection<T> items)
    {
        // Replaces the selection entirely; null or an empty collection clears it, and each item
        // goes through select, so null and unknown items are skipped unless the mode is ADD.
        _selected.clear();
        if (items != null)
        {
            for (T item : items)
            {
                select(item);
            }
        }
        writeSelection();
    }

    private void select(T item)
    {
        if (item == null)
        {
            return;
        }
        // In ADD mode an unknown item is appended with itself as its text, and the items are
        // rewritten before it is chosen.
        if (!_items.contains(item))
        {
            if (_invalidItemMode != InvalidItemMode.ADD)
            {
                return;
            }
            _items.add(item);
            _texts.add(item);
            writeItems();
        }
        if (!_selected.contains(item))
        {
            _selected.add(item);
        }
    }

    public void clearSelection()
    {
        _selected.clear();
        writeSelection();
    }

    /**
     * The chosen item (the first chosen one of a multiple-choice box), or null.
     *
     * @return The value.
     */
    public T getValue()
    {
        return _selected.isEmpty() ? null : _selected.get(0);
    }

    /**
     * Choose an item (an item that is not offered is refused, or added in InvalidItemMode.ADD).
     *
     * @param value The item, or null for none.
     */
    public void setValue(T value)
    {
        // A single-choice box drops the previous choice, a multiple-choice box adds to it, and
        // null clears either kind.
        if (!_multiple || value == null)
        {
            _selected.clear();
        }
        select(value);
        writeSelection();
    }

    public int getSelectedIndex()
    {
        // Position of the first chosen item, or -1 when nothing is chosen.
        return _selected.isEmpty() ? -1 : _items.indexOf(_selected.get(0));
    }

    @Override
    protected void setFromClient(Property property, Value value)
    {
        if (property == Property.SELECTED_KEYS || property == Property.VALUE)
        {
            // The browser may send one key or a collection of keys; both are handled as a list.
            Object keys = ValueUtil.fromValue(value);
            List<Object> list = new ArrayList<Object>();
            if (keys instanceof Collection)
            {
                list.addAll((Collection<?>)keys);
            }
            else if (keys != null)
            {
                list.add(keys);
            }
            _selected.clear();
            for (Object key : list)
            {
                try
                {
                    int index = Integer.parseInt(String.valueOf(key));
                    // Non-numeric, out-of-range and repeated keys are ignored, e.g. with three
                    // items the keys 5, x, 1, 1 choose only the second item.
                    if (index >= 0 && index < _items.size() && !_selected.contains(_items.get(index)))
                    {
                        _selected.add(_items.get(index));
                    }
                }
                catch (NumberFormatException e)
                {
                    // not one of our keys
                }
                // A single-choice box keeps only the first valid key: with three items, 7, 2, 0
                // chooses the third item.
                if (!_multiple && !_selected.isEmpty())
                {
                    break;
                }
            }
            // The stored keys are recomputed from the accepted items, so the property matches
            // _selected rather than the raw keys that were sent.
            List<String> selectedKeys = new ArrayList<String>();
            for (T item : _selected)
            {
                selectedKeys.add(String.valueOf(_items.indexOf(item)));
            }
            set(Property.SELECTED_KEYS, selectedKeys, false);
        }
        else
        {
            super.setFromClient(property, value);
        }
    }

    @Override
    protected Object getEventValue()
    {
        // Listeners get the list of chosen items for a multiple-choice box, and the single chosen
        // item (or null) otherwise.
        return _multiple ? getSelectedItems() : getValue();
    }

    public void setPlaceholder(Object placeholder)
    {
        set(Property.PLACEHOLDER, placeholder);
    }

    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }

    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public Component getComponent()
    {
        return this;
    }
}
