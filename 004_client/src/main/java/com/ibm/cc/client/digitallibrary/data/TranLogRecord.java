package com.ibm.cc.client.digitallibrary.data;

import com.ibm.cc.client.utils.CCUtils;

import java.nio.ByteBuffer;

/**
 * Fixed-width transaction log record of RECORD_SIZE bytes, field after field in the order of the
 * size constants: 1+4+10+8+10+8+80+64 = 185. The last 64 bytes are filler.
 */
public class TranLogRecord {

	public static final short RECORD_SIZE = 185;
	public static final short STATUS_SIZE = 1;
	public static final short RBN_SIZE = 4;
	public static final short DATE_SIZE = 10;
	public static final short TIME_SIZE = 8;
	public static final short OPERATION_SIZE = 10;
	public static final short CODE_SIZE = 8;
	public static final short NAME_SIZE = 80;

	/**
	 * These sizes cover 121 bytes, so the 64-byte filler is never read; the status is read but not
	 * kept.
	 */
	private static final short[] SIZES = { STATUS_SIZE, RBN_SIZE, DATE_SIZE, TIME_SIZE, OPERATION_SIZE, CODE_SIZE,
			NAME_SIZE };

	String rbn;
	String date;
	String time;
	String operation;
	String bookCode;
	String bookName;

	/**
	 * Must be set before reading, since there is no default buffer.
	 */
	ByteBuffer byteBuffer;

	public String getRbn() {
		return rbn;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getOperation() {
		return operation;
	}

	public String getBookCode() {
		return bookCode;
	}

	public String getBookName() {
		return bookName;
	}

	public void setByteBuffer(ByteBuffer byteBuffer) {
		this.byteBuffer = byteBuffer;
	}

	/**
	 * Reads the buffer from the start into the fields, trimming each one; returns null when the RBN
	 * is not a number.
	 */
	public TranLogRecord byteArrayToTranLogRecord() {
		String[] values = Book.readFields(byteBuffer, SIZES);
		// For example, a blank RBN field rejects the record, and the other fields stay unset.
		if (!CCUtils.isValidPositiveInteger(values[1])) {
			return null;
		}
		rbn = values[1];
		date = values[2];
		time = values[3];
		operation = values[4];
		bookCode = values[5];
		bookName = values[6];
		return this;
	}
}
