package com.ibm.tenx.ui.event;

/**
 * A component that fires value events.
 */
public interface HasValueListeners
{
    /**
     * Registers a listener for this component's value changes.
     */
    void addValueListener(ValueListener l);

    void removeValueListener(ValueListener l);
}
