/*
 * Adds an "Import Events..." menu entry that opens a dialog for loading archived events from a zip
 * upload. Choosing the menu item opens a fresh ImportEventsDialog, and its drag-and-drop panel
 * reports each upload back to that dialog. The dialog unzips the first uploaded file under the JVM
 * temp directory and turns every .json file found at any depth into an ArchivedEvent. It then
 * swaps its content for an ImportedEventsTable built from those events, ordered by occurred and
 * then sequence, both descending.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.event.ArchivedEvent;
import com.ibm.cc.event.Event;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.app.MenuModule;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.file.FileEvent;
import com.ibm.tenx.ui.file.FileListener;
import com.ibm.tenx.ui.file.FileUploadDragAndDropPanel;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImportEventsModule
    extends MenuModule
    implements ActionListener
{
    /**
     * Registers the module as the menu item's action listener, so every click reaches
     * onActionPerformed.
     */
    public ImportEventsModule(){
        super(new MenuItem("Import Events..."));
        ((MenuItem)getMenuComponent()).addActionListener(this);
    }

    @Override
    protected Component createContent()
    {
        // Throws on every call, so the module shows nothing inline and works only through the
        // dialog opened from the menu action.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActionPerformed(ActionEvent e)
    {
        // Each click builds a new dialog, so no upload state carries over from one import to the
        // next.
        new ImportEventsDialog().setVisible(true);
    }

    /**
     * Receives upload callbacks from its own drag-and-drop panel and replaces that panel with the
     * results table once an upload is unpacked.
     */
    private static final class ImportEventsDialog
        extends Dialog
        implements FileListener
    {
        private ImportEventsDialog() {
            // The title carries the time the dialog was opened, formatted with the current
            // context's default date and time styles.
            super("Import Events - " + Context.currentContext().getDateTimeFormat(DateStyle.DEFAULT, TimeStyle.DEFAULT).format(new Date()), 800, 600, false, Buttons.NONE);
            setClosable(true);
            setMaximizable(true);
            setMinimizable(true);

            FileUploadDragAndDropPanel dnd = new FileUploadDragAndDropPanel();
            dnd.setText("Drag-n-drop events here (*.zip)");
            dnd.setHeight(400);
            // Without this registration, onUploaded, onCancel and onError would never be called.
            dnd.addListener(this);
            setContent(dnd);
        }

        @Override
        public void onUploaded(FileEvent e)
        {
            // Only the first uploaded file is read, and any others in the same upload are ignored.
            IFile f = e.getFiles().get(0);
            IFile tempDir = new LocalFile(new File(System.getProperty("java.io.tmpdir")));
            // Everything is unpacked under a cc folder in java.io.tmpdir, which is created on
            // first use.
            IFile dir = tempDir.create("cc");

            if(!dir.exists()){
                dir.mkdirs();
            }

            // The millisecond count gives each import its own folder named events- plus that
            // count, so files from earlier uploads are not mixed into this one.
            IFile unzippedDir = dir.create("events-" + System.currentTimeMillis());

            try
            {
                FileUtil.unzipFile(f, unzippedDir);
            }
            catch(FileException ex)
            {
                // A failed unzip shows the error and returns before any table is built, leaving
                // the drop panel in place for another try.
                new ErrorDialog(ex).setVisible(true);
                return;
            }

            List<Event> events = new ArrayList<Event>();
            // Every .json file in the unpacked tree becomes one event, and other files are
            // skipped.
            for(IFile aFile : getEventFiles(unzippedDir)){
                events .add(new ArchivedEvent(aFile));
            }

            // Replaces the drop panel, so this dialog takes no further uploads after a successful
            // import.
            setContent(new ImportedEventsTable(events));
            Acknowledgement.show(Context.currentContext().getIntegerFormat().format(events.size()) + " events imported!");
        }

        /**
         * Walks the folder depth-first, recursing into subfolders, and returns matches in listing
         * order; the suffix test is case-sensitive, so a file ending in .JSON is left out.
         */
        private static List<IFile> getEventFiles(IFile dir){
            List<IFile> allFiles = new ArrayList<IFile>();

            for(IFile f : dir.list()){
                if(f.isDirectory()){
                    allFiles.addAll(getEventFiles(f));
                }
                else if(f.getName().endsWith(".json")){
                    allFiles.add(f);
                }
            }

            return allFiles;
        }

        @Override
        public void onCancel(FileEvent e)
        {
            //ignore
        }

        @Override
        public void onError(FileEvent e)
        {
            // Upload failures are shown in an error dialog, while cancellations are ignored.
            new ErrorDialog(e.getError()).setVisible(true);
        }
    }

    /**
     * Table of imported events whose column names double as the keys passed to Event.getValue.
     */
    private static final class ImportedEventsTable
        extends Table
    {
        private ImportedEventsTable(List<Event> events){
            super(TableStyle.DEFAULT, Actions.NONE, true);
            addStyle(Style.SUPER_COMPACT);
            addColumn("occurred");
            addColumn("sequence");
            addColumn("nodeId");
            addColumn("component");
            addColumn("service");
            addColumn("location");
            addColumn("event");
            addColumn("msgId");
            addColumn("msgText");
            addColumn("processId");
            addColumn("processName");
            addColumn("stepName");
            addColumn("status");
            addColumn("returnCode");
            setPagingBarsVisible(false);
            setPageSize(0);

            List<OrderBy> orderBy = new ArrayList<OrderBy>();
            // The default order is occurred descending, then sequence descending, which is the
            // same pair the setOrderBy override would build for a single descending occurred
            // entry.
            orderBy.add(new OrderBy("occurred", false));
            orderBy.add(new OrderBy("sequence", false));
            setOrderBy(orderBy);

            List<TableRow> rows = new ArrayList<TableRow>();
            for(Event event : events)
            {
                // Rows are built only after all columns exist, because createRow copies one value
                // for each registered column.
                rows.add(createRow(event));
            }

            setRows(rows);
        }

        private TableRow createRow(Event event){
            DefaultTableRow row = new DefaultTableRow();

            for(TableColumn col : getColumns())
            {
                // Each cell is filled from event.getValue with the column name, and is stored in
                // the row under that same name.
                row.setValue(col.getName(), event.getValue(col.getName()));
            }

            return row;
        }

        private void addColumn(String name){
            // Uses the name as both the column key and its header.
            addColumn(name, name);
        }

        @Override
        public void setOrderBy(List<OrderBy> orderBy)
        {
            //Force second order-by for occurred column.
            if(orderBy != null && orderBy.size() == 1 && orderBy.get(0).getName().equals("occurred")){
                // Only a lone occurred entry is widened. Sorting by occurred ascending becomes
                // occurred ascending, then sequence ascending, so events with equal occurred
                // values keep their sequence order. Any other list, including null or a two-entry
                // list, passes through unchanged.
                boolean ascending = orderBy.get(0).isAscending();
                orderBy = new ArrayList<OrderBy>();
                orderBy.add(new OrderBy("occurred", ascending));
                orderBy.add(new OrderBy("sequence", ascending));
            }

            super.setOrderBy(orderBy);
        }
    }
}
