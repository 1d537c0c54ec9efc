package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.Extent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses several items with one check box each, laid out in a grid; an optional check box
 * selects or clears them all.
 */
public class CheckBoxPanel<T> extends Composite implements FieldEditor<Collection<T>>, ValueListener
{
    private static final long serialVersionUID = 1L;

    /**
     * A linked map keeps the items in the order they were added, so getValue lists them in that
     * order.
     */
    private Map<T, CheckBox> _checkBoxes = new LinkedHashMap<T, CheckBox>();
    private CheckBox _selectAll;
    /**
     * True while setValue sets the boxes, so their change events are ignored and no listener is
     * told.
     */
    private boolean _updating;
    /**
     * The widths are kept so that the new grid made by setLayout gets them again.
     */
    private Map<Integer, Extent> _columnWidths = new HashMap<Integer, Extent>();

    public CheckBoxPanel(int columns)
    {
        super(new Grid(columns));
        addStyle(CheckBoxPanel.class.getSimpleName());
    }

    private Grid grid()
    {
        return (Grid)getCompositeRoot();
    }

    /**
     * Lay the check boxes out in a number of columns (ACROSS_THEN_DOWN) or rows (DOWN_THEN_ACROSS).
     *
     * @param count The number of columns or rows.
     * @param orientation The order the check boxes fill the grid in.
     */
    void setLayout(int count, Grid.Orientation orientation)
    {
        // At least one column or row: a count of zero or less gives 1.
        Grid grid = new Grid(Math.max(1, count), orientation);
        // The check boxes move to the new grid in their current order, the select-all box
        // included.
        for (Component c : grid().getComponents())
        {
            grid.add(c);
        }
        for (Map.Entry<Integer, Extent> e : _columnWidths.entrySet())
        {
            grid.setColumnWidth(e.getKey(), e.getValue());
        }
        setCompositeRoot(grid);
    }

    public void setColumnWidth(int column, Extent width)
    {
        _columnWidths.put(column, width);
        grid().setColumnWidth(column, width);
    }

    void addItem(T item, Object display)
    {
        CheckBox checkBox = new CheckBox(display);
        checkBox.addValueListener(this);
        // Adding an item that is already present maps it to the new check box.
        _checkBoxes.put(item, checkBox);
        grid().add(checkBox);
    }

    void removeAllItems()
    {
        _checkBoxes.clear();
        grid().removeAll();
        // The select-all box is kept and put back as the only component of the grid.
        if (_selectAll != null)
        {
            grid().add(_selectAll);
        }
    }

    /**
     * Offer a check box that selects or clears all items.
     *
     * @param show Whether to offer it.
     */
    void setShowSelectAll(boolean show)
    {
        if (show && _selectAll == null)
        {
            _selectAll = new CheckBox(UIMessages.SELECT_ALL);
            _selectAll.addStyle("SELECT_ALL");
            _selectAll.addValueListener(this);
            // The select-all box goes first, before all items.
            grid().add(_selectAll, 0);
        }
        else if (!show && _selectAll != null)
        {
            grid().remove(_selectAll);
            _selectAll = null;
        }
    }

    /**
     * Whether the user may change the check box of one item.
     */
    void setEditable(T item, boolean editable)
    {
        CheckBox checkBox = _checkBoxes.get(item);
        if (checkBox != null)
        {
            checkBox.setEnabled(editable);
        }
    }

    public Collection<T> getValue()
    {
        List<T> selected = new ArrayList<T>();
        for (Map.Entry<T, CheckBox> e : _checkBoxes.entrySet())
        {
            if (e.getValue().isChecked())
            {
                selected.add(e.getKey());
            }
        }
        return selected;
    }

    public void setValue(Collection<T> value)
    {
        _updating = true;
        try
        {
            for (Map.Entry<T, CheckBox> e : _checkBoxes.entrySet())
            {
                // A null value clears every box; items not in the value are cleared.
                e.getValue().setValue(value != null && value.contains(e.getKey()));
            }
            updateSelectAll();
        }
        finally
        {
            _updating = false;
        }
    }

    private void updateSelectAll()
    {
        if (_selectAll != null)
        {
            // Checked only when every item is checked; never when there are no items.
            _selectAll.setValue(!_checkBoxes.isEmpty() && getValue().size() == _checkBoxes.size());
        }
    }

    /**
     * A check box changed: "select all" sets all (that may be changed); the listeners are told.
     */
    public void onValueChanged(ValueEvent e)
    {
        if (_updating)
        {
            return;
        }
        // Select all changes only enabled boxes, so items locked by setEditable keep their state.
        if (e.getSource() == _selectAll)
        {
            boolean all = _selectAll.isChecked();
            for (CheckBox checkBox : _checkBoxes.values())
            {
                if (checkBox.isEnabled())
                {
                    checkBox.setValue(all);
                }
            }
        }
        else
        {
            updateSelectAll();
        }
        // Listeners are told of either kind of change, with the selected items as the value.
        fireValueChanged();
    }

    @Override
    protected Object getEventValue()
    {
        return getValue();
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
