package com.ibm.cc.client.digitallibrary.data;

import java.nio.ByteBuffer;

/**
 * Fixed-width book record of RECORD_SIZE bytes, field after field in the order of the size
 * constants: 1+8+80+50+50+40+10+8+6 = 253. Each field is blank padded; a longer value is cut.
 */
public class Book {

	/**
	 * Must equal the sum of SIZES, 253, since the buffer is allocated at this size.
	 */
	public static final short RECORD_SIZE = 253;
	public static final short STATUS_SIZE = 1;
	public static final short CODE_SIZE = 8;
	public static final short NAME_SIZE = 80;
	public static final short AUTHOR_SIZE = 50;
	public static final short PUBLISHER_SIZE = 50;
	public static final short CATEGORY_SIZE = 40;
	public static final short DATE_SIZE = 10;
	public static final short COST_SIZE = 8;
	public static final short PAGES_SIZE = 6;

	/**
	 * This order is the byte order of the record; the values arrays in bookToByteArray and
	 * byteArrayToBook follow it.
	 */
	private static final short[] SIZES = { STATUS_SIZE, CODE_SIZE, NAME_SIZE, AUTHOR_SIZE, PUBLISHER_SIZE,
			CATEGORY_SIZE, DATE_SIZE, COST_SIZE, PAGES_SIZE };

	String status;
	String bookCode;
	String bookName;
	String author;
	String publisher;
	String category;
	String date;
	String cost;
	String pages;

	ByteBuffer byteBuffer = ByteBuffer.allocate(RECORD_SIZE);

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBookCode() {
		return bookCode;
	}

	public void setBookCode(String bookCode) {
		this.bookCode = bookCode;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getPages() {
		return pages;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}

	public void setByteBuffer(ByteBuffer byteBuffer) {
		this.byteBuffer = byteBuffer;
	}

	/**
	 * Writes the fields at their fixed offsets into the buffer and returns its backing array; a
	 * null field is left blank.
	 */
	public byte[] bookToByteArray() {
		String[] values = { status, bookCode, bookName, author, publisher, category, date, cost, pages };
		// Starts from 0 on each call, so a second call overwrites the record instead of running
		// past the end.
		byteBuffer.position(0);
		for (int i = 0; i < SIZES.length; i++) {
			byte[] field = new byte[SIZES[i]];
			// Sizes count bytes of the default charset, so a long value is cut by bytes, not by
			// characters.
			byte[] value = values[i] == null ? new byte[0] : values[i].getBytes();
			for (int k = 0; k < field.length; k++) {
				field[k] = k < value.length ? value[k] : (byte) ' ';
			}
			// A buffer given through setByteBuffer needs room for RECORD_SIZE bytes, or put throws
			// BufferOverflowException.
			byteBuffer.put(field);
		}
		// This is the backing array itself, so a later call changes what an earlier caller holds.
		return byteBuffer.array();
	}

	/**
	 * Reads the buffer from the start into the fields, trimming each one; returns null when the
	 * book code is blank.
	 */
	public Book byteArrayToBook() {
		String[] values = readFields(byteBuffer, SIZES);
		// An all-blank record trims to an empty code and counts as no book.
		if (values[1].isEmpty()) {
			return null;
		}
		status = values[0];
		bookCode = values[1];
		bookName = values[2];
		author = values[3];
		publisher = values[4];
		category = values[5];
		date = values[6];
		cost = values[7];
		pages = values[8];
		return this;
	}

	/**
	 * Reads the buffer from the start, field after field of the given sizes (a field cut short by
	 * the end of the buffer is read as far as it goes), trimming each one; the book and the
	 * transaction log record read their records this way.
	 */
	static String[] readFields(ByteBuffer byteBuffer, short[] sizes) {
		String[] values = new String[sizes.length];
		byteBuffer.position(0);
		for (int i = 0; i < sizes.length; i++) {
			// Past the end of a short buffer, the remaining fields read as empty strings.
			byte[] field = new byte[Math.min(sizes[i], byteBuffer.remaining())];
			byteBuffer.get(field);
			// Trim drops the blank padding, and also any leading or trailing spaces of the value.
			values[i] = new String(field).trim();
		}
		return values;
	}
}
