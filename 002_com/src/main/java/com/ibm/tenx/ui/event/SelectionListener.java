package com.ibm.tenx.ui.event;

/**
 * Told when the selection of a component changes.
 */
public interface SelectionListener extends EventListener
{
    void onSelectionChanged(SelectionEvent e);
}
