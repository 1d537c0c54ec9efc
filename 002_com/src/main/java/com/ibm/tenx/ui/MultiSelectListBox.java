package com.ibm.tenx.ui;

/**
 * A list box in which several items can be chosen.
 */
public class MultiSelectListBox<T> extends ListBox<T>
{
    /**
     * It is the same as new ListBox(true).
     */
    public MultiSelectListBox()
    {
        super(true);
    }
}
