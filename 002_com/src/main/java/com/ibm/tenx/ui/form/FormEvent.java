package com.ibm.tenx.ui.form;

import java.util.EventObject;

/**
 * Something happened to a form (its source): data set, mode changed, saved or cancelled.
 */
public class FormEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The event carries only the form; listeners read the form's state from it.
     */
    public FormEvent(Form source)
    {
        super(source);
    }

}
