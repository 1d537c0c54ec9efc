package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.digitallibrary.data.Book;
import com.ibm.cc.client.digitallibrary.data.Books;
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
 * Provides the implementation class for viewing all available books. Uses the
 * string references to the Book sample.
 * 
 */
public class ViewAllBooks implements ActionClass {

	/**
	 * Becomes false only when the DLALL call fails, which sends the user to the status page.
	 */
	boolean status = true;

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#execute(HttpServletRequest
	 *      , HttpServletResponse, CCConnection)
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response,CCConnection ccc) {
		request.setAttribute("books", getAllBooks(request, response, ccc));
	}

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
	 */
	public String getNextJSP() {
		String nextJSP = null;
		if (status) {
			nextJSP = "/digitallibrary/viewallbooks.jsp";
		} else {
			nextJSP = "/others/status.jsp";
		}
		return nextJSP;
	}

	/**
	 * Retrieves all available books.
	 */
	private Books getAllBooks(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
		String response50Books = null;

		Books aBooks = new Books();

		// A single call with no paging, so at most 50 records come back.
		response50Books = get50Books(createInputCommarea(), request, response, ccc);

		// Empty or failed replies give an empty Books collection, not null.
		if (CCUtils.isValidString(response50Books)) {
			aBooks = getBooks(response50Books);
		}
		return aBooks;
	}

	/**
	 * Creates a commarea of fixed size filled with blanks.
	 */
	private byte[] createInputCommarea() {

		// 50 records of 253 bytes each, which gives 12650 blanks.
		int size = 50 * 253;
		byte[] tmpArray = new byte[size];

		for (int i = 0; i < tmpArray.length; i++) {
			tmpArray[i] = (byte) ' ';
		}
		return tmpArray;
	}

	/**
	 * This is where we do the actual JCA call to z/OS for fetching an array of
	 * records and then collect the corresponding response.
	 * 
	 * @param inputCommarea
	 *            - The commarea that needs to be sent to z/OS.
	 * @param request
	 *            - The HttpServletRequest used for the transaction.
	 * @param response
	 *            - The HttpServletResponse used for the transaction.
	 * @param ccc
	 *            - The connection used for the interaction.
	 * @return - The response string from z/OS, or null on failure.
	 */
	private String get50Books(byte[] inputCommarea, HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {

		JavaStringRecord ccRec = new JavaStringRecord();
		JavaStringRecord ccRC = new JavaStringRecord();

		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName("DLALL");
		try {
			
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(inputCommarea));
			ccRC = (JavaStringRecord) cci.execute(ccis, ccRec);
		} catch (ResourceException e) {
			status = false;
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));

			e.printStackTrace();
			return null;
		}
		return ccRC.getText();
	}

	/**
	 * Splits the response string into 253-byte segments and converts each one
	 * into a Book.
	 * 
	 * @param str
	 *            - The String that will be converted into Book collection.
	 * @return - The collection of Book records.
	 */
	public Books getBooks(String str) {
		Books aBooks = new Books();
		Book aBook = null;
		String inputStr = str;
		int startIdx = 0;
		int iStrLen = inputStr.length();
		int segmentSize = 253;
		int endIdx = segmentSize - 1;

		// For example, 600 characters makes two full 253-byte segments; the last 94 are dropped.
		while (iStrLen > endIdx) {
			String strSegment = inputStr.substring(startIdx, endIdx + 1);
			if (CCUtils.isValidString(strSegment)) {
				aBook = new Book();
				// Characters are converted to bytes with the default charset. If they come to more
				// than 253 bytes, put overflows.
				aBook.setByteBuffer(ByteBuffer.allocate(segmentSize).put(strSegment.getBytes()));
				Book tmpBook = aBook.byteArrayToBook();
				if (tmpBook != null) {
					aBooks.addBook(tmpBook);
				}
			}
			startIdx = startIdx + segmentSize;
			endIdx = endIdx + segmentSize;
		}
		return aBooks;
	}
}
