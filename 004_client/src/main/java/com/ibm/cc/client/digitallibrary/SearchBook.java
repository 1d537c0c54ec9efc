/*
 * Looks up one book by the bookcode parameter through host program DLREAD, decodes the 253-byte
 * reply into a Book and stores it as the book request attribute. A ResourceException clears the
 * status flag, which getNextJSP then uses to send the user to the status page instead of the list
 * page.
 */
package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.digitallibrary.data.Book;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.nio.ByteBuffer;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides the implementation class for listing an existing book given the
 * reference book no. Uses the reference to Book sample.
 * 
 */
public class SearchBook implements ActionClass {

	Book aBook = null;
	/**
	 * Starts true and is only cleared on failure, so getNextJSP must be called after execute on
	 * the same instance, as the servlet does.
	 */
	boolean status = true;

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#execute(HttpServletRequest
	 *      , HttpServletResponse, CCConnection)
	 */
	public void execute(HttpServletRequest req, HttpServletResponse response, CCConnection ccc) {
		searchBook(req, response, ccc);
	}

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
	 */
	public String getNextJSP() {
		String nextJSP = null;
		if (status) {
			nextJSP = "/digitallibrary/listbook.jsp";
		} else {
			nextJSP = "/others/status.jsp";
		}
		return nextJSP;
	}

	/**
	 * Searches and lists an existing book.
	 */
	private void searchBook(HttpServletRequest req, HttpServletResponse response, CCConnection ccc) {

		Book aBook = new Book();
		aBook.setStatus(" ");
		aBook.setBookCode(req.getParameter("bookcode"));

		JavaStringRecord ccRec = new JavaStringRecord();
		JavaStringRecord ccRC = new JavaStringRecord();

		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName("DLREAD");
		
		try {
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(aBook.bookToByteArray()));
			// The reply is cast to JavaStringRecord; any other record type throws
			// ClassCastException up to the servlet.
			ccRC = (JavaStringRecord) cci.execute(ccis, ccRec);
			byte[] b =new byte[253];
			b = ccRC.getText().getBytes();
			// put throws BufferOverflowException when the reply exceeds 253 bytes; a shorter reply
			// leaves trailing zero bytes in the buffer.
			ByteBuffer bbuf = ByteBuffer.allocate(253).put(b);
			aBook.setByteBuffer(bbuf);
			req.setAttribute("book", aBook.byteArrayToBook());
		} catch (ResourceException e) {
			status = false;
			req.setAttribute("statusMessage", CCUtils.getErrorMessage(e));

			e.printStackTrace();
		}
	}
}
