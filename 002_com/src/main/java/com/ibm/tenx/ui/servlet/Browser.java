package com.ibm.tenx.ui.servlet;

/**
 * The browser a request comes from, as far as the server needs to know it.
 */
public enum Browser
{
    /**
     * Constant order fixes ordinal and compareTo; reordering changes both.
     */
    IE6,
    IE7,
    IE8,
    IE9,
    IE10,
    IE11,
    EDGE,
    CHROME,
    FIREFOX,
    SAFARI,
    OPERA,
    OTHER
}
