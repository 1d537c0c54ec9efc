package com.ibm.tenx.ui;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists side by side: items to choose from and chosen items, with buttons that move the
 * selected items from one to the other. The value is the list of chosen items in order.
 */
public class AddRemovePanel<K, V> extends HorizontalPanel
{
    private ListBox<K> _chooseFrom;
    private ListBox<V> _selected;

    public AddRemovePanel(Object chooseFromTitle, ListBox<K> chooseFrom, Object selectedTitle, ListBox<V> selected)
    {
        _chooseFrom = chooseFrom;
        _selected = selected;

        VerticalPanel left = new VerticalPanel();
        left.add(new Label(chooseFromTitle));
        left.add(chooseFrom);
        add(left);

        VerticalPanel buttons = new VerticalPanel();
        Button addButton = new Button(UIMessages.ADD);
        addButton.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                addSelected();
            }
        });
        buttons.add(addButton);
        Button removeButton = new Button(UIMessages.REMOVE);
        removeButton.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                removeSelected();
            }
        });
        buttons.add(removeButton);
        add(buttons, CellLayoutData.centered());

        VerticalPanel right = new VerticalPanel();
        right.add(new Label(selectedTitle));
        right.add(selected);
        add(right);
    }

    /**
     * The chosen item for an item of the first list (the same object unless overridden).
     *
     * @param item The item.
     * @return The chosen item.
     */
    @SuppressWarnings("unchecked")
    protected V toSelected(K item)
    {
        // Because of erasure, this cast checks nothing here. An item that is not a V fails only
        // where it is later used as one.
        return (V)item;
    }

    /**
     * The inverse of toSelected, used to find a chosen item's text in the first list.
     */
    @SuppressWarnings("unchecked")
    protected K toChooseFrom(V item)
    {
        return (K)item;
    }

    void addSelected()
    {
        for (K item : _chooseFrom.getSelectedItems())
        {
            V v = toSelected(item);
            // Items already chosen are skipped, so the chosen list holds no duplicates by its
            // containsItem test.
            if (!_selected.containsItem(v))
            {
                // The chosen item is shown with the text of its item in the first list.
                _selected.addItem(v, _chooseFrom.getFormattedItemValue(item));
            }
        }
        // The selection is cleared and a change is fired even when nothing was added.
        _chooseFrom.clearSelection();
        fireValueChanged();
    }

    void removeSelected()
    {
        // Removed items are only dropped from the chosen list; the first list is not touched.
        for (V item : _selected.getSelectedItems())
        {
            _selected.removeItem(item);
        }
        fireValueChanged();
    }

    /**
     * The chosen items in order.
     *
     * @return The items.
     * @throws ValidationException If the chosen items are not valid.
     */
    public List<V> getValue() throws ValidationException
    {
        return new ArrayList<V>(_selected.getItems());
    }

    /**
     * Unlike adding and removing, setting the value fires no value change.
     */
    public void setValue(List<V> value)
    {
        _selected.removeAllItems();
        // A null value just empties the chosen list.
        if (value != null)
        {
            for (V v : value)
            {
                K k = toChooseFrom(v);
                // Items missing from the first list are shown by String.valueOf, so a null item
                // shows as "null".
                _selected.addItem(v, _chooseFrom.containsItem(k) ? _chooseFrom.getFormattedItemValue(k) : String.valueOf(v));
            }
        }
    }

    @Override
    protected Object getEventValue()
    {
        return new ArrayList<V>(_selected.getItems());
    }
}
