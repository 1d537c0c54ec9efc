package com.ibm.tenx.ui.form;

/**
 * Whether a form or field shows its values (VIEW) or lets the user change them (EDIT).
 */
public enum FormMode
{
    /**
     * A field starts in VIEW mode until its mode is set.
     */
    VIEW,
    EDIT
}
