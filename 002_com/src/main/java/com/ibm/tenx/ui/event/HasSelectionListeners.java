package com.ibm.tenx.ui.event;

/**
 * A component that fires selection events.
 */
public interface HasSelectionListeners
{
    /**
     * Registers a listener for this component's selection changes.
     */
    void addSelectionListener(SelectionListener l);

    void removeSelectionListener(SelectionListener l);
}
