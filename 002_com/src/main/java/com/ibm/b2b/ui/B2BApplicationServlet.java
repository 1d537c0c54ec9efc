/*
 * Gives every application servlet subclass a B2BResourceManager, so URIs under /resources/b2b/ are
 * served as well as the base resources.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.app.ApplicationServlet;

/**
 * @see ApplicationServlet
 */
public abstract class B2BApplicationServlet extends ApplicationServlet {

  protected B2BApplicationServlet() {
    setResourceManager(new B2BResourceManager(this));
  }

}
