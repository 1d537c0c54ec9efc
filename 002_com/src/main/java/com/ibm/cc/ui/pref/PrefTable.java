/*
 * Shows TablePref records in a table with the same five attributes, in the same order, as the
 * preference form.
 */
package com.ibm.cc.ui.pref;

import com.ibm.cc.model.TablePref;
import com.ibm.tenx.app.ui.table.EntityTable;

public class PrefTable extends EntityTable {

	public PrefTable() {
		super(TablePref.DEFINITION);
		// Only the creation date column passes the true flag.
		addColumn(TablePref.CREATION_DATE, true);
		addColumn(TablePref.USER);
		addColumn(TablePref.COLUMN_NAME);
		addColumn(TablePref.COLUMN_WIDTH);
		addColumn(TablePref.TYPE_OF_TABLE);
	}
}
