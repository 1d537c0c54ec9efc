/*
 * Gives web service servlet subclasses a B2BResourceManager so they can serve the B2B style
 * sheets.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ws.WebServiceServlet;

/**
 * @see WebServiceServlet
 */
public abstract class B2BWebServiceServlet extends WebServiceServlet {

  protected B2BWebServiceServlet() {
    setResourceManager(new B2BResourceManager(this));
  }

}
