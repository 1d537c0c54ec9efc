package com.ibm.tenx.ui.form;

/**
 * The persistent state of the data a form shows.
 */
public enum FormDataState
{
    /**
     * Data that has not been stored yet; SAVED data has been stored.
     */
    TRANSIENT,
    SAVED,
    TO_BE_DELETED,
    DELETED
}
