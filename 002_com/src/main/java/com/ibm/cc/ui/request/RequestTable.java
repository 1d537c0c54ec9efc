/*
 * Entity table for Request records, with columns for request data, type, status and comments, in
 * that order.
 */
package com.ibm.cc.ui.request;

import com.ibm.cc.model.Request;
import com.ibm.tenx.app.ui.table.EntityTable;

public class RequestTable extends EntityTable {
	public RequestTable() {
		super(Request.DEFINITION);
		addColumn(Request.REQUEST_DATA, true);
		addColumn(Request.TYPE);
		addColumn(Request.STATUS);
		addColumn(Request.COMMENTS);
	}
}
