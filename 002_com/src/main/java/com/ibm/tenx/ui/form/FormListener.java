/*
 * Callbacks for form events; SimpleFormToolbar answers each by showing itself only in EDIT mode.
 */
package com.ibm.tenx.ui.form;

import com.ibm.tenx.ui.event.EventListener;

public interface FormListener extends EventListener
{
    public void onDataSet(FormEvent e);

    public void onModeChanged(FormEvent e);

    public void onSave(FormEvent e);

    public void onCancel(FormEvent e);
}
