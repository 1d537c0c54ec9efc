package com.ibm.tenx.ui.form;

/**
 * Why a field is edited: for data being created, or for data that exists already (a field may
 * offer a different editor for each).
 */
public enum EditMode
{
    /**
     * CREATE applies when the form's data is TRANSIENT (see Form.getEditMode); UPDATE applies in
     * every other case, including when there is no data.
     */
    CREATE,
    UPDATE
}
