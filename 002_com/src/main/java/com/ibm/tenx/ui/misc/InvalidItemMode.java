package com.ibm.tenx.ui.misc;

/**
 * What a list box does when it is given a value that is not one of its items: refuse it
 * (REJECT), or add it as an item (ADD).
 */
public enum InvalidItemMode
{
    /**
     * The list box keeps its items and does not take the value.
     */
    REJECT,
    ADD
}
