package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is an action class providing implementation to the addition of a new
 * book.
 * 
 */
public class NewBook implements ActionClass {

    /* (non-Javadoc)
     * @see com.ibm.cc.client.utils.ActionClass#execute(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, com.ibm.ccw.CCConnection)
     */
    public void execute(HttpServletRequest req, HttpServletResponse response, CCConnection ccc) {
    	
    }

    /* (non-Javadoc)
     * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
     */
    public String getNextJSP() {
    	// Only forwards to the entry form; the insert itself happens in AddBook.
    	return "/digitallibrary/addbook.jsp";
    }
}
