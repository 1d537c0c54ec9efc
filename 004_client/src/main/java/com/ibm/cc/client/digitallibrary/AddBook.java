/*
 * Builds a Book from the request's form fields, serializes it with bookToByteArray and sends it as
 * the text of a JavaStringRecord to host program DLINS over the connection the servlet opened. The
 * outcome is reported only through the statusMessage request attribute, and the status page is
 * shown whether the insert worked or not.
 */
package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.digitallibrary.data.Book;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides the implementation class for adding a book to the library. Uses the
 * string references to the Book sample.
 * 
 */
public class AddBook implements ActionClass {

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#execute(HttpServletRequest
	 *      , HttpServletResponse, CCConnection)
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		addBook(request, response,ccc);
	}

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
	 */
	public String getNextJSP() {
		return "/others/status.jsp";
	}

	/**
	 * Adds a book to the existing books available in the library.
	 */
	private void addBook(HttpServletRequest request, HttpServletResponse response,CCConnection ccc) {

		Book aBook = new Book();
		// The status field is sent blank on insert; the other fields come straight from request
		// parameters of the same names.
		aBook.setStatus(" ");
		aBook.setBookCode(request.getParameter("bookcode"));
		aBook.setBookName(request.getParameter("bookname"));
		aBook.setAuthor(request.getParameter("author"));
		aBook.setPublisher(request.getParameter("publisher"));
		aBook.setCategory(request.getParameter("category"));
		aBook.setDate(request.getParameter("date"));
		aBook.setCost(request.getParameter("cost"));
		aBook.setPages(request.getParameter("pages"));
		JavaStringRecord ccRec = new JavaStringRecord();
		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName("DLINS");
		try {
			
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			// new String(byte[]) decodes with the platform default charset, so the text sent
			// matches the bytes only where that charset maps them one to one.
			ccRec.setText(new String(aBook.bookToByteArray()));
			// The reply record is ignored; success means only that execute threw no
			// ResourceException.
			cci.execute(ccis,ccRec);
			request.setAttribute("statusMessage", "Successfully added the book record with Book Code: " + aBook.getBookCode());
		} catch (ResourceException e) {
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
			e.printStackTrace();
		}
	}
}
