package com.ibm.cc.client.utils;

import com.ibm.ccw.CCConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This interface is implemented by all action classes supported by the
 * samples.
 */
public interface ActionClass
{

/* This method should contain the logic required for the action to be performed. */
public abstract void execute(HttpServletRequest request,HttpServletResponse response, CCConnection CCConnection);


/* This method should return the path of the JSP file to which the client 
 * should be redirected to
 */
public abstract String getNextJSP();
}
