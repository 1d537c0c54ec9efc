/*
 * Each constant pairs two flags: whether a dialog shows an OK button and whether it shows a Cancel
 * button.
 */
package com.ibm.tenx.ui.window;

/**
 * The buttons a dialog shows at its bottom.
 */
public enum Buttons
{
    NONE(false, false),
    OK(true, false),
    CANCEL(false, true),
    OK_CANCEL(true, true),
    /**
     * Same flags as CANCEL; Dialog labels that button Close instead.
     */
    CLOSE(false, true);

    private boolean _okay;
    private boolean _cancel;

    private Buttons(boolean okay, boolean cancel)
    {
        _okay = okay;
        _cancel = cancel;
    }

    public boolean hasOkay()
    {
        return _okay;
    }

    public boolean hasCancel()
    {
        return _cancel;
    }
}
