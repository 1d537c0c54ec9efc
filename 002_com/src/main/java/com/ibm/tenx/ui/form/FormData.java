package com.ibm.tenx.ui.form;

import java.io.Serializable;

/**
 * The data a form shows and edits.
 */
public interface FormData extends Serializable
{
    /**
     * The persistent state of this data, as FormDataState describes it.
     */
    public FormDataState getFormDataState();
}
