package com.ibm.tenx.ui.window;

import java.util.EventObject;

/**
 * A window was closed; cancelled tells whether it was dismissed (cancel, close box) rather than
 * confirmed (OK).
 */
public class WindowEvent extends EventObject
{
    private boolean _cancelled;

    /**
     * The cancelled flag is fixed here; listeners can read it but not change it.
     */
    public WindowEvent(Window source, boolean cancelled)
    {
        super(source);
        _cancelled = cancelled;
    }

    public boolean isCancelled()
    {
        return _cancelled;
    }
}
