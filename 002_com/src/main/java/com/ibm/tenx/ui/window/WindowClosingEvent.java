package com.ibm.tenx.ui.window;

import java.util.EventObject;

/**
 * A window is about to close because the user closed it; a listener may keep it open with
 * {@link #cancel()}.
 */
public class WindowClosingEvent extends EventObject
{
    private boolean _cancelled;

    public WindowClosingEvent(Window source)
    {
        super(source);
    }

    /**
     * Keep the window open.
     */
    public void cancel()
    {
        // Once cancelled the event stays cancelled; a later listener cannot undo it.
        _cancelled = true;
    }

    public boolean isCancelled()
    {
        return _cancelled;
    }
}
