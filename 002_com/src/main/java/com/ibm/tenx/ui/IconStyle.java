package com.ibm.tenx.ui;

/**
 * Special named icons.
 */
public enum IconStyle
{
    /** The "busy" spinner. */
    ACTIVITY_INDICATOR
}
