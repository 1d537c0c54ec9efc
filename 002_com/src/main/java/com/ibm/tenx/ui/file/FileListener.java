/*
 * Callbacks a FileUpload invokes for each outcome: upload success, failure, or user cancel.
 */
package com.ibm.tenx.ui.file;

import com.ibm.tenx.ui.event.EventListener;

public interface FileListener extends EventListener
{
    public void onUploaded(FileEvent e);

    public void onError(FileEvent e);

    public void onCancel(FileEvent e);
}
