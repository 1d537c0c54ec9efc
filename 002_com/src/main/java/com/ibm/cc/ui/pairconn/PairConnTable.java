/*
 * Lists PairConn records in a table whose eleven columns match the fields of the PairConn form, in
 * the same order.
 */
package com.ibm.cc.ui.pairconn;

import com.ibm.cc.model.PairConn;
import com.ibm.tenx.app.ui.table.EntityTable;

public class PairConnTable extends EntityTable {

	public PairConnTable() {
		super(PairConn.DEFINITION);
		// Only this first column gets the extra true argument; the other columns use the
		// one-argument overload.
		addColumn(PairConn.CC_NAME, true);
		addColumn(PairConn.DISCOVERED_ID);
		addColumn(PairConn.DISCOVERY_START_TM);
		addColumn(PairConn.DISCOVERY_STOP_TIM);
		addColumn(PairConn.EXPLORER_ID);
		addColumn(PairConn.FROM_NETMAP);
		addColumn(PairConn.FROM_STATS);
		addColumn(PairConn.LAST_CONN_D2E);
		addColumn(PairConn.LAST_CONN_E2D);
		addColumn(PairConn.TIMES_CONN_D2E);
		addColumn(PairConn.TIMES_CONN_E2D);
	}
}
