/*
 * Style sheet whose URL points at b2b-ws.css under the current servlet; unlike B2BStyleSheet, it
 * requires an established web application context.
 */
package com.ibm.b2b.ui;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.page.StyleSheet;

/**
 * @see StyleSheet
 */
public class B2BWebServicesStyleSheet extends StyleSheet {
  public String getURL() {
    StringBuffer url = new StringBuffer();
    Context ctx = Context.currentContext();
    // Throws instead of falling back to a root-relative URL, so getURL can only be called while a
    // web request context is current.
    if (!((Object) ctx instanceof WebAppContext)) {
      throw new BaseRuntimeException("WebAppContext has not yet been established!");
    }
    url.append(((WebAppContext) (Object) ctx).getContextPath());
    url.append(((WebAppContext) (Object) ctx).getRequest().getServletPath());
    if (!url.toString().endsWith("/")) {
      url.append("/");
    }
    url.append("resources/b2b/");
    url.append("css");
    url.append("/");
    url.append("b2b-ws.css");
    return url.toString();
  }
}
