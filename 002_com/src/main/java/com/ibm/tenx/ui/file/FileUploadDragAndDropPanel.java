package com.ibm.tenx.ui.file;

/**
 * An area the user drops a file on to upload it (or clicks to choose one).
 */
public class FileUploadDragAndDropPanel extends FileUpload
{
    private static final long serialVersionUID = 1L;

    public FileUploadDragAndDropPanel()
    {
        // A drop area takes only one file at a time.
        super(false);
        addStyle(FileUploadDragAndDropPanel.class.getSimpleName());
        setMisc("dragAndDrop", Boolean.TRUE);
    }
}
