/*
 * Edits a server file path as an IFile. The editor pairs a text box holding the path with a browse
 * button; the button opens SelectFileDialog with the field's label, mode and current value. Typing
 * and a confirmed pick both fire a value change.
 */
package com.ibm.tenx.ui.misc;

import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.window.SelectFileDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 * A field for a file or directory of the server: its path can be typed, or picked with a browse
 * button (SelectFileDialog).
 */
public class FileField extends Field<IFile>
{
    /**
     * Passed to each SelectFileDialog the browse button opens.
     */
    private SelectFileDialog.SelectionMode _mode;

    public FileField(Object label, boolean required, SelectFileDialog.SelectionMode mode)
    {
        super(label, required);
        _mode = mode;
    }

    public SelectFileDialog.SelectionMode getSelectionMode()
    {
        return _mode;
    }

    @Override
    protected FieldEditor<IFile> createEditor(EditMode editMode)
    {
        // Builds a new editor on each call and ignores editMode.
        return new FileEditor(this);
    }

    /**
     * A text box with the path and a browse button.
     */
    private static final class FileEditor extends HorizontalPanel implements FieldEditor<IFile>, ValueListener
    {
        private FileField _field;
        private TextBox _path = new TextBox();

        private FileEditor(FileField field)
        {
            _field = field;
            // Passes each edit of the typed path on as this editor's own value change.
            _path.addValueListener(this);
            add(_path);
            Button browse = new Button(UIMessages.BROWSE.ellipsis());
            browse.addActionListener(new ActionListener()
            {
                public void onActionPerformed(ActionEvent e)
                {
                    browse();
                }
            });
            add(browse);
        }

        private void browse()
        {
            final SelectFileDialog dialog = new SelectFileDialog(_field.getLabel(), _field.getSelectionMode(), getValue());
            dialog.addListener(new WindowListener()
            {
                public void windowClosed(WindowEvent e)
                {
                    // A cancelled dialog, or one closed with nothing selected, leaves the path as
                    // it was.
                    if (!e.isCancelled() && dialog.getSelectedFile() != null)
                    {
                        setValue(dialog.getSelectedFile());
                        // Tells this editor's listeners about the pick right after the path is
                        // written.
                        fireValueChanged();
                    }
                }
            });
            dialog.setVisible(true);
        }

        public IFile getValue()
        {
            String path = _path.getValue();
            // Makes a new LocalFile on every call; a null path gives null.
            return path == null ? null : new LocalFile(path);
        }

        public void setValue(IFile value)
        {
            // Keeps only the path, so any other IFile reads back as a LocalFile with the same
            // path.
            _path.setValue(value == null ? null : value.getPath());
        }

        public void onValueChanged(ValueEvent e)
        {
            fireValueChanged();
        }

        @Override
        protected Object getEventValue()
        {
            // Value events carry the current IFile, not the raw text.
            return getValue();
        }

        public void addValueListener(ValueListener l)
        {
            // Stores listeners on this panel, not on the inner text box.
            addListener(EventType.VALUE_CHANGED, l);
        }

        public void removeValueListener(ValueListener l)
        {
            removeListener(EventType.VALUE_CHANGED, l);
        }

        public Component getComponent()
        {
            return this;
        }
    }
}
