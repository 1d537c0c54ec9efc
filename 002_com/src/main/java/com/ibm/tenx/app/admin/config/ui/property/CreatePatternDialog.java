/*
 * A modal dialog lets the user edit a list of text patterns that a StringField holds as XML.
 * Before each show, the inner table reloads that XML into an in-memory list through
 * EnhancedPasswordPolicy.toPatternsList, and both fetch methods build rows from that list only.
 * Each pattern is both its row's key and its "pattern" column value. Adding a pattern rejects
 * duplicates, and deleting removes the selected keys from the list. On OK the table's rows are
 * turned back into patterns XML and written to the field; OK and cancel both clear the list before
 * closing.
 */
package com.ibm.tenx.app.admin.config.ui.property;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.app.admin.user.EnhancedPasswordPolicy;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.List;

public class CreatePatternDialog extends Dialog {

    private static final long serialVersionUID = 1L;

    /**
     * Serves as the column key and as the value key set on every row, so the two must stay the
     * same.
     */
    private static final String KEY_PATTERN = "pattern";

    private StringField field;

    private PatternTable table;

    public CreatePatternDialog(StringField field) {
        super("Define Patterns", 800, 600, true, Buttons.OK_CANCEL);

        this.field = field;
        // The table constructor already loads the field once, and show loads it again.
        this.table = new PatternTable(this);
        setContent(table);
    }

    @Override
    public void show() {
        // Reloading just before showing makes the table match the field's current value, including
        // changes made since the dialog last closed.
        table.initData();
        super.show();
    }

    @Override
    protected void doOkay() {
        // The patterns are read from the table's rows, whose keys are the pattern strings, and are
        // serialized back to XML for the field.
        field.setValue(EnhancedPasswordPolicy.toPatternsXML(table.getPatterns()).toXML());
        table.resetData();
        close();
    }

    /**
     * Cancel leaves the field untouched, so the next show rebuilds the list from the stored XML
     * and discards any adds or deletes.
     */
    protected void doCancel() {
        table.resetData();
        close();
    }

    private static class PatternTable extends Table {
        private CreatePatternDialog dialog;
        /**
         * Holds the working list of patterns, which is the only source for both fetch methods and
         * for duplicate checks.
         */
        private List<String> newData = new ArrayList<String>();;

        private PatternTable(CreatePatternDialog dialog) {
            super(Actions.DEFAULT, false);

            setUpdateTotalRowsOnEveryFetch(true);
            setNoRecordsFoundMode(NoRecordsFoundMode.DISPLAY_NO_RECORDS_FOUND);
            this.dialog = dialog;
            setSortable(false);
            setPageSize(7);
            addColumn(KEY_PATTERN, "Pattern");
            initData();
        }

        private void initData() {
            // reload from the field so repeated calls don't duplicate entries
            newData.clear();
            String value = (String) dialog.field.getValue();
            if (value != null && !value.isEmpty()) {
                List<String> list;
                try {
                    // If the XML is invalid, the exception is swallowed and the table opens empty,
                    // because the list was cleared above.
                    list = EnhancedPasswordPolicy.toPatternsList(new XMLDocument(value));
                    newData.addAll(list);
                } catch (InvalidXMLException e) {
                }
            }
        }

        public List<String> getPatterns() {
            List<? extends TableRow> rows = this.getRows();
            List<String> patterns = new ArrayList<String>();
            for (TableRow row : rows) {
                patterns.add(row.getKey());
            }
            return patterns;
        }

        public void resetData() {
            newData.clear();
        }

        @Override
        public void delete() throws BaseException {
            // Removing the keys from the list first keeps later fetches from returning the deleted
            // rows.
            for (String key : getSelectedKeys()) {
                newData.remove(key);
            }
            super.delete();
        }

        @Override
        public TableData fetch(List<String> keys) {
            List<String> got = new ArrayList<String>();
            for (String key : keys) {
                if (newData.contains(key)) {
                    got.add(key);
                }
            }
            DefaultTableData data = new DefaultTableData(got.size());
            for (String p: got) {
                DefaultTableRow row = new DefaultTableRow(p);
                row.setValue(KEY_PATTERN, p);
                data.addRow(row);
            }
            return data;
        }

        @Override
        public TableData fetch(TableDataRequest request) {
            DefaultTableData data = new DefaultTableData(newData.size());
            for (String p: newData) {
                DefaultTableRow row = new DefaultTableRow(p);
                row.setValue(KEY_PATTERN, p);
                data.addRow(row);
            }
            return data;
        }

        /**
         * Opens a small dialog with one text box, and the pattern is added only when that dialog's
         * OK succeeds.
         */
        public Object create() {
            VerticalPanel panel = new VerticalPanel();
            final TextBox text = new TextBox();
            text.setWidth(Extent.PCT99);
            panel.add(text);

            Dialog dialog = new Dialog("Add Pattern", 400, 180, true, Buttons.OK_CANCEL) {
                @Override
                protected void doOkay() {
                    // Because the pattern is also the row key, an exact duplicate is refused with
                    // an error dialog, and the add dialog stays open because of the early return.
                    if (newData.contains(text.getValue())) {
                        ErrorDialog error = new ErrorDialog(Messages.ERROR.translate(), "Same pattern already exists");
                        error.setVisible(true);
                        return;
                    } else {
                        newData.add(text.getValue());
                        // A refresh makes the table fetch again, so the new row appears.
                        PatternTable.this.refresh();
                    }
                    hide();
                }
            };
            dialog.setContent(panel);
            dialog.setVisible(true);
            return dialog;
        }
    }

}
