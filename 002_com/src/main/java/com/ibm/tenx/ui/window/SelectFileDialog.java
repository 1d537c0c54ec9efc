/*
 * Keeps the listed directory in _directory and the confirmed pick in _selected. showDirectory
 * refills the list box when the user picks a directory entry or goes up. doOkay checks the list's
 * current value against the mode before storing it, so getSelectedFile stays null until an
 * accepted OK.
 */
package com.ibm.tenx.ui.window;

import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user pick a file or a directory of the server's file system: it lists the current
 * directory (choosing a directory opens it, "Up" goes to the parent). OK takes the chosen entry, or
 * in DIRECTORY mode the current directory when nothing is chosen; the listeners then read
 * {@link #getSelectedFile()}.
 */
public class SelectFileDialog extends Dialog
{
    public enum SelectionMode
    {
        FILE,
        DIRECTORY
    }

    private SelectionMode _mode;
    private IFile _directory;
    private IFile _selected;
    private Label _path;
    private ListBox<IFile> _entries;

    public SelectFileDialog(Object title, SelectionMode mode, IFile start)
    {
        super(title, 600, 450, true, Buttons.OK_CANCEL);
        _mode = mode;
        _path = new Label();
        _entries = new ListBox<IFile>(false);
        _entries.setHeightInTermsOfItems(15);
        _entries.setFullWidth();
        _entries.addValueListener(new ValueListener()
        {
            public void onValueChanged(ValueEvent e)
            {
                IFile chosen = _entries.getValue();
                // Choosing a file does nothing here; it stays as the list's value for doOkay to
                // read.
                if (chosen != null && chosen.isDirectory())
                {
                    showDirectory(chosen);
                }
            }
        });
        Button up = new Button(UIMessages.BACK);
        up.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                // At a root getParent is null, so the button then does nothing.
                if (_directory != null && _directory.getParent() != null)
                {
                    showDirectory(_directory.getParent());
                }
            }
        });
        VerticalPanel vp = new VerticalPanel();
        vp.setFullWidth();
        vp.add(_path);
        vp.add(up);
        vp.add(_entries);
        setContent(vp);

        // Without a start, listing begins at the JVM's working directory.
        if (start == null)
        {
            start = new LocalFile(System.getProperty("user.dir"));
        }
        // A start that is a file opens its parent; a file with no parent is passed as is.
        showDirectory(start.isDirectory() || start.getParent() == null ? start : start.getParent());
    }

    public SelectionMode getSelectionMode()
    {
        return _mode;
    }

    /**
     * List a directory.
     *
     * @param directory The directory.
     */
    void showDirectory(IFile directory)
    {
        _directory = directory;
        _path.setText(directory.getPath());
        List<IFile> entries = new ArrayList<IFile>();
        Collection<IFile> children = directory.list();
        // A null listing leaves the list empty instead of failing.
        if (children != null)
        {
            for (IFile f : children)
            {
                // DIRECTORY mode hides files; FILE mode lists both kinds so the user can still
                // move between directories.
                if (_mode == SelectionMode.FILE || f.isDirectory())
                {
                    entries.add(f);
                }
            }
        }
        Collections.sort(entries, new Comparator<IFile>()
        {
            public int compare(IFile a, IFile b)
            {
                // Directories sort before files, and names compare ignoring case, e.g. "bin",
                // "Docs", then "a.txt".
                if (a.isDirectory() != b.isDirectory())
                {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // Cleared first so a new directory never keeps the previous one's items.
        _entries.removeAllItems();
        for (IFile f : entries)
        {
            // Directory labels end in "/" to tell them from files; the item value stays the IFile.
            _entries.addItem(f, f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }

    /**
     * What the user picked (after OK).
     *
     * @return The file or directory, or null.
     */
    public IFile getSelectedFile()
    {
        return _selected;
    }

    @Override
    protected void doOkay()
    {
        IFile chosen = _entries.getValue();
        // In DIRECTORY mode, OK with nothing chosen confirms the directory being shown.
        if (chosen == null && _mode == SelectionMode.DIRECTORY)
        {
            chosen = _directory;
        }
        // A missing pick or one of the wrong kind shows an error and returns before super.doOkay,
        // so the dialog stays open.
        if (chosen == null || (_mode == SelectionMode.FILE && chosen.isDirectory()) || (_mode == SelectionMode.DIRECTORY && !chosen.isDirectory()))
        {
            new ErrorDialog(UIMessages.ERROR, UIMessages.REQUIRED_VALUE_IS_MISSING).setVisible(true);
            return;
        }
        // Stored before closing so the window listeners, told by the close, can already read it.
        _selected = chosen;
        super.doOkay();
    }
}
