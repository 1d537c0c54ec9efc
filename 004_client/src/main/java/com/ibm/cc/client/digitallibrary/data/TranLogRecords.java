package com.ibm.cc.client.digitallibrary.data;

import java.util.ArrayList;

/**
 * The transaction log records gathered over the DLLOG calls, in RBN order.
 */
public class TranLogRecords {

	ArrayList<TranLogRecord> tranLogRecords = new ArrayList<TranLogRecord>();

	/**
	 * Records stay in the order added; nothing here sorts by RBN, so the caller must add them in
	 * that order.
	 */
	public void addTranLogRecord(TranLogRecord tranLogRecord) {
		tranLogRecords.add(tranLogRecord);
	}

	public TranLogRecord getTranLogRecord(int index) {
		return tranLogRecords.get(index);
	}

	public int size() {
		return tranLogRecords.size();
	}
}
