package com.ibm.tenx.ui;

import com.ibm.tenx.ui.event.EventListener;

/**
 * Told when a property of a component changes (from server code or from the browser).
 */
public interface PropertyListener extends EventListener
{
    /**
     * Called once per change of a single property.
     */
    void onPropertyChanged(PropertyEvent e);
}
