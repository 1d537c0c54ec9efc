/*
 * Sends a Book holding only the requested code and name, with a blank status, to host program
 * DLDEL over the servlet's connection to remove that record. The result goes to the statusMessage
 * attribute, and the status page is shown in every case.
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
 * Provides the implementation class for deleting an existing book. Uses the
 * string references to the Book sample.
 * 
 */
public class DeleteBook implements ActionClass {

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#execute(HttpServletRequest
	 *      , HttpServletResponse, CCConnection)
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		deleteBook(request, response,ccc);
	}

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
	 */
	public String getNextJSP() {
		return "/others/status.jsp";
	}

	/**
	 * Deletes an existing book.
	 */
	private void deleteBook(HttpServletRequest request, HttpServletResponse response,CCConnection ccc) {

		Book aBook = new Book();
		aBook.setStatus(" ");
		aBook.setBookCode(request.getParameter("bookcode"));
		aBook.setBookName(request.getParameter("bookname"));

		JavaStringRecord ccRec = new JavaStringRecord();

		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName("DLDEL");
		try {
			// ccc must be non-null; the servlet opens it for every action except 23, and a
			// RuntimeException here passes to the servlet's catch, not the one below.
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(aBook.bookToByteArray()));
			cci.execute(ccis, ccRec);
			// Success is assumed once execute returns without a ResourceException; the reply is
			// not read.
			request.setAttribute("statusMessage", "Successfully deleted the book record with Book Code: " + aBook.getBookCode());
		} catch (ResourceException e) {
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));
			e.printStackTrace();
		}
	}
}
