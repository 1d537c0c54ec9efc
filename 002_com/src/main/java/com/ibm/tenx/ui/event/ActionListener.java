package com.ibm.tenx.ui.event;

/**
 * Told when a component is activated (clicked, Enter pressed...).
 */
public interface ActionListener extends EventListener
{
    /**
     * Called on activation; getSource gives the component.
     */
    void onActionPerformed(ActionEvent e);
}
