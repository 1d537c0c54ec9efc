package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.utils.ActionClass;
import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides the implementation class for listing an existing book given the reference
 * book no.
 * 
 */
public class ListBook implements ActionClass {

    /* (non-Javadoc)
     * @see com.ibm.cc.client.utils.ActionClass#execute(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, com.ibm.ccw.CCConnection)
     */
    public void execute(HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {
    	
    }

    /* (non-Javadoc)
     * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
     */
    public String getNextJSP() {
    	// No host call here; the page is shown straight away.
    	return "/digitallibrary/listbook.jsp";
    }
}
