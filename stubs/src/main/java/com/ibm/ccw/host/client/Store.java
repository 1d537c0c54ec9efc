/*
 * Part of the transaction-server stand-in: the small store that the sample web app's server
 * programs work on. Cheese stock, books and employees are plain data files beside this class,
 * loaded into memory at first use; the queues and the book transaction log live in memory only.
 * Records are fixed-width ISO-8859-1 text, field after field, blank padded.
 */
package com.ibm.ccw.host.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

	/** Book: status, code, name, author, publisher, category, date, cost, pages (253 bytes). */
	public static final int[] BOOK = { 1, 8, 80, 50, 50, 40, 10, 8, 6 };
	/** Book log entry: status, RBN, date, time, operation, book code, book name, filler (185 bytes). */
	public static final int[] LOG = { 1, 4, 10, 8, 10, 8, 80, 64 };
	/** Employee: status, number, name, address, phone, date, amount, comments (96 bytes). */
	public static final int[] EMPLOYEE = { 1, 6, 20, 20, 10, 10, 8, 21 };

	/** A temporary-storage queue: its items and the position of the next read. */
	public static class Queue {
		public final List<String> items = new ArrayList<>();
		public int next;
	}

	private static Map<String, Integer> cheese;
	private static Map<String, byte[]> books;
	private static Map<String, byte[]> employees;
	private static final List<byte[]> bookLog = new ArrayList<>();
	private static final Map<String, Queue> queues = new LinkedHashMap<>();

	private Store() {
	}

	/** Cheese code to quantity in stock. */
	public static synchronized Map<String, Integer> cheese() {
		if (cheese == null) {
			cheese = new LinkedHashMap<>();
			for (String[] row : load("cheese.txt")) {
				cheese.put(row[0], Integer.valueOf(row[1]));
			}
		}
		return cheese;
	}

	/** Book code to book record, in the order added. */
	public static synchronized Map<String, byte[]> books() {
		if (books == null) {
			books = keyed("books.txt", BOOK);
		}
		return books;
	}

	/** Employee number (6 digits) to employee record. */
	public static synchronized Map<String, byte[]> employees() {
		if (employees == null) {
			employees = keyed("employees.txt", EMPLOYEE);
		}
		return employees;
	}

	/** The book transaction log; entry i has the RBN i + 1. */
	public static List<byte[]> bookLog() {
		return bookLog;
	}

	/** Queue name to queue. */
	public static Map<String, Queue> queues() {
		return queues;
	}

	/** Appends an entry for a change of the given book record to the log. */
	public static void log(String operation, byte[] book) {
		synchronized (bookLog) {
			LocalDateTime now = LocalDateTime.now();
			bookLog.add(record(LOG, " ", String.format("%04d", bookLog.size() + 1),
					now.format(DateTimeFormatter.ISO_LOCAL_DATE), now.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
					operation, field(book, BOOK, 1), field(book, BOOK, 2), ""));
		}
	}

	/** Builds a record from the values, each cut or blank padded to its width. */
	public static byte[] record(int[] widths, String... values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < widths.length; i++) {
			String value = i < values.length && values[i] != null ? values[i] : "";
			sb.append(pad(value, widths[i]));
		}
		return bytes(sb.toString());
	}

	/** Field number index of the record, without its padding ("" where the record is short). */
	public static String field(byte[] record, int[] widths, int index) {
		int offset = 0;
		for (int i = 0; i < index; i++) {
			offset += widths[i];
		}
		return text(record, offset, widths[index]).trim();
	}

	/** The text of length bytes from offset, as far as the commarea reaches. */
	public static String text(byte[] commarea, int offset, int length) {
		if (commarea == null || offset >= commarea.length) {
			return "";
		}
		return new String(commarea, offset, Math.min(length, commarea.length - offset), StandardCharsets.ISO_8859_1);
	}

	/** The value cut or blank padded to the width. */
	public static String pad(String value, int width) {
		StringBuilder sb = new StringBuilder(value.length() > width ? value.substring(0, width) : value);
		while (sb.length() < width) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/** The record cut or blank padded to the given length. */
	public static byte[] fit(byte[] record, int length) {
		byte[] fitted = Arrays.copyOf(record == null ? new byte[0] : record, length);
		for (int i = record == null ? 0 : record.length; i < length; i++) {
			fitted[i] = ' ';
		}
		return fitted;
	}

	public static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	private static Map<String, byte[]> keyed(String file, int[] widths) {
		Map<String, byte[]> map = new LinkedHashMap<>();
		for (String[] row : load(file)) {
			String[] values = new String[row.length + 1];
			values[0] = " ";
			System.arraycopy(row, 0, values, 1, row.length);
			map.put(row[0], record(widths, values));
		}
		return map;
	}

	/** The rows of a data file beside this class: one row a line, fields split at '|'. */
	private static List<String[]> load(String file) {
		List<String[]> rows = new ArrayList<>();
		try (InputStream in = Store.class.getResourceAsStream(file);
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					rows.add(line.split("\\|", -1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return rows;
	}
}
