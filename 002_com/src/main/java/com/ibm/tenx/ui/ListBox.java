package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * A drop-down list (or, for multiple choice, a list) of items.
 */
public class ListBox<T> extends ListBoxBase<T>
{
    public ListBox()
    {
        this(false);
    }

    /**
     * With multiple set to true the box becomes a list that allows several choices.
     */
    public ListBox(boolean multiple)
    {
        super(multiple);
    }

    /**
     * A list box whose empty choice shows a text.
     *
     * @param multiple Whether several items may be chosen.
     * @param placeholder The text of the empty choice.
     */
    public ListBox(boolean multiple, Object placeholder)
    {
        // The base constructor runs first, so the MULTIPLE_SELECT property is already set when the
        // placeholder is added.
        this(multiple);
        setPlaceholder(placeholder);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.LIST_BOX;
    }

    /**
     * Show this many items without scrolling.
     *
     * @param items The number of items.
     */
    public void setHeightInTermsOfItems(int items)
    {
        set(Property.SIZE, items);
    }

    /**
     * Goes through setValue, so in a multiple-choice box this adds to the existing selection
     * rather than replacing it.
     */
    public void setSelectedItem(T item)
    {
        setValue(item);
    }

    public T getSelectedItem()
    {
        return getValue();
    }

    /**
     * Ask the browser to open the list.
     */
    public void showItems()
    {
        // This is a one-shot request. The value is set back to null at once, so every call is a
        // fresh change from null to true.
        setMisc("showItems", Boolean.TRUE);
        setMisc("showItems", null);
    }
}
