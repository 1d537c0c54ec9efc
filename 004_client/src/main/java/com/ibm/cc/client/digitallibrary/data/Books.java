package com.ibm.cc.client.digitallibrary.data;

import java.util.ArrayList;

/**
 * The books of one DLALL reply, in the order received.
 */
public class Books {

	ArrayList<Book> books = new ArrayList<Book>();

	/**
	 * Nothing is checked, so a null or repeated book is kept as given.
	 */
	public void addBook(Book book) {
		books.add(book);
	}

	public Book get(int index) {
		return books.get(index);
	}

	public int size() {
		return books.size();
	}
}
