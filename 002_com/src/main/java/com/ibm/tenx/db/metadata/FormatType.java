package com.ibm.tenx.db.metadata;

/**
 * How the values of an attribute are formatted for display.
 */
public enum FormatType
{
    /**
     * The three date kinds choose which parts of a date are shown.
     */
    DEFAULT, DATE_ONLY, DATE_WITH_TIME, TIME_ONLY
}
