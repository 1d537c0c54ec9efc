package com.ibm.tenx.ui.event;

import java.util.EventObject;

/**
 * The browser reloaded a page (the source).
 */
public class RefreshEvent extends EventObject
{
    public RefreshEvent(Object source)
    {
        // The source is the page that the browser reloaded.
        super(source);
    }
}
