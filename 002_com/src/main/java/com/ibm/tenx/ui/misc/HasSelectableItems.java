package com.ibm.tenx.ui.misc;

import com.ibm.tenx.ui.event.HasSelectionListeners;

import java.util.Collection;

/**
 * Offers items of which the user selects some.
 */
public interface HasSelectableItems<T> extends HasItems<T>, HasSelectionListeners
{
    Collection<T> getSelectedItems();

    /**
     * Sets which items are selected; clearSelection leaves none.
     */
    void setSelectedItems(Collection<T> items);

    void clearSelection();
}
