package com.ibm.tenx.ui.event;

/**
 * Told when the value of a component changes.
 */
public interface ValueListener extends EventListener
{
    /**
     * The new value is in the event, so a listener need not query the source.
     */
    void onValueChanged(ValueEvent e);
}
