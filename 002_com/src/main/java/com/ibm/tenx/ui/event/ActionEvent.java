/*
 * Carries only its source, with no other detail for listeners.
 */
package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * A component was activated.
 */
public class ActionEvent extends EventObject
{
    public ActionEvent(Object source)
    {
        super(source);
    }
}
