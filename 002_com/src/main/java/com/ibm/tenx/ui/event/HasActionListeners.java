package com.ibm.tenx.ui.event;

/**
 * A component that fires action events.
 */
public interface HasActionListeners
{
    /**
     * Registers a listener for this component's action events.
     */
    void addActionListener(ActionListener l);

    void removeActionListener(ActionListener l);
}
