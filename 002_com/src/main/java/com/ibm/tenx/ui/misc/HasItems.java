package com.ibm.tenx.ui.misc;

import java.util.Collection;

/**
 * Something that offers a list of items (list boxes, item tables).
 */
public interface HasItems<T>
{
    void addItem(T item);

    /**
     * Add an item shown with the given text.
     *
     * @param item The item.
     * @param displayValue Its text (String or Message).
     */
    void addItem(T item, Object displayValue);

    /**
     * The number of items, the upper bound for getItem indexes.
     */
    int getItemCount();

    T getItem(int index);

    Collection<T> getItems();

    void removeItem(T item);

    void removeAllItems();

    /**
     * The given items take the place of the current ones.
     */
    void setItems(Collection<T> items);

    /**
     * The text shown for an item.
     *
     * @param item The item.
     * @return The text.
     */
    String getFormattedItemValue(T item);
}
