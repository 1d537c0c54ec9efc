package com.ibm.saas.file.xlsx;

/**
 * Processor interface to process spreadsheet rows as they are read.
 */
public interface RowProcessor {

	/**
	 * Called when processing begins.
	 */
	void onStart();
	
	
	/**
	 * Called after each row is read.
	 * 
	 * @param row
	 * 	The row just read.
	 * @return
	 * 	True to continue processing, false to stop processing.
	 */
	boolean onRead(Row row);
	
	
	/**
	 * Called when processing ends.
	 */
	void onEnd();
	
}
