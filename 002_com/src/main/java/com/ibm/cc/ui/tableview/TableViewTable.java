/*
 * Lists TableView records in an entity table with columns for displayed attributes, name key,
 * server type, role, user and type.
 */
package com.ibm.cc.ui.tableview;

import com.ibm.cc.model.TableView;
import com.ibm.tenx.app.ui.table.EntityTable;

public class TableViewTable extends EntityTable {
    public TableViewTable() {
        super(TableView.DEFINITION);
        addColumn(TableView.ATTRIBUTES_TO_DISPLAY, true);
        addColumn(TableView.NAME_KEY);
        addColumn(TableView.SERVER_TYPE);
        addColumn(TableView.ROLE);
        addColumn(TableView.USER);
        addColumn(TableView.TYPE);
    }
}
