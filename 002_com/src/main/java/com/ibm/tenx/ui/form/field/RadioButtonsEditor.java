/*
 * Edits a field's value with one radio button per item. Every button joins one shared group, which
 * holds the chosen value and fires the value events, while a panel lays the buttons out. The item
 * list keeps adding order for index lookups, and the map finds an item's button for removal,
 * enabling and label text. Listeners sit on the group, so they survive a layout change that swaps
 * the panel.
 */
package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.misc.HasItems;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits a value by one radio button per item (the editor of fields shown as RADIO_BUTTONS).
 */
class RadioButtonsEditor<T> implements FieldEditor<T>, HasItems<T>
{
    private RadioButtonGroup<T> _group = new RadioButtonGroup<T>();
    private RadioButtonPanel _panel;
    private List<T> _items = new ArrayList<T>();
    private Map<T, RadioButton<T>> _buttons = new HashMap<T, RadioButton<T>>();


    RadioButtonsEditor(RadioButtonPanel.RadioButtonLayout layout)
    {
        _panel = new RadioButtonPanel(layout);
    }

    /**
     * Lay the buttons out anew (the panel is replaced by one with the other layout).
     */
    void setLayout(RadioButtonPanel.RadioButtonLayout layout)
    {
        if (layout == _panel.getLayout())
        {
            return;
        }
        RadioButtonPanel panel = new RadioButtonPanel(layout);
        for (RadioButton<?> button : _panel.getRadioButtons())
        {
            panel.add(button);
        }
        // If the old panel sits in a parent panel, the new one takes its place at the same index;
        // otherwise the new panel is reachable only through getPanel and getComponent.
        Component parent = _panel.getParent();
        if (parent instanceof Panel)
        {
            Panel p = (Panel)parent;
            int index = p.indexOf(_panel);
            p.remove(_panel);
            p.add(panel, index);
        }
        // Visibility carries over, so a hidden set of buttons stays hidden after the swap.
        panel.setVisible(_panel.isVisible());
        _panel = panel;
    }

    RadioButtonPanel getPanel()
    {
        return _panel;
    }

    public void addItem(T item)
    {
        addItem(item, item);
    }

    public void addItem(T item, Object display)
    {
        // A duplicate item is listed twice, but the map keeps only its latest button.
        _items.add(item);
        RadioButton<T> button = new RadioButton<T>(_group, item, display);
        _buttons.put(item, button);
        _panel.add(button);
    }

    public void removeAllItems()
    {
        _items.clear();
        _buttons.clear();
        _panel.removeAll();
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

    public void removeItem(T item)
    {
        // An unknown item is ignored; the map lookup decides whether the list and panel are
        // touched.
        RadioButton<T> button = _buttons.remove(item);
        if (button != null)
        {
            _items.remove(item);
            _panel.remove(button);
        }
    }

    public void setItems(Collection<T> items)
    {
        // Replaces, not appends: each new item is shown with itself as its display.
        removeAllItems();
        for (T item : items)
        {
            addItem(item);
        }
    }

    public String getFormattedItemValue(T item)
    {
        RadioButton<T> button = _buttons.get(item);
        // Null for an unknown item; otherwise the button label's text as String.valueOf gives it.
        return button == null ? null : String.valueOf(button.getLabelComponent().getText());
    }

    /**
     * Enable or disable the button of one item.
     */
    void setEnabled(T item, boolean enabled)
    {
        RadioButton<T> button = _buttons.get(item);
        if (button != null)
        {
            button.setEnabled(enabled);
        }
    }

    public T getValue() throws ValidationException
    {
        return _group.getValue();
    }

    public void setValue(T value)
    {
        _group.setValue(value);
    }

    public Component getComponent()
    {
        return _panel;
    }

    public void addValueListener(ValueListener l)
    {
        _group.addValueListener(l);
    }

    public void removeValueListener(ValueListener l)
    {
        _group.removeValueListener(l);
    }
}
