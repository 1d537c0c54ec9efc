/*
 * Style sheet whose URL points at b2b.css under the current servlet, using the path that
 * B2BResourceManager serves.
 */
package com.ibm.b2b.ui;

import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.page.StyleSheet;

/**
 * @see StyleSheet
 */
public class B2BStyleSheet extends StyleSheet {
  public String getURL() {
    StringBuffer url = new StringBuffer();
    Context ctx = Context.currentContext();
    if ((Object) ctx instanceof WebAppContext) {
      url.append(((WebAppContext) (Object) ctx).getContextPath());
      url.append(((WebAppContext) (Object) ctx).getRequest().getServletPath());
    }
    // Adds the joining slash when it is missing, so with no web context the URL is
    // /resources/b2b/css/b2b.css, and with context /cc and servlet path /app it is
    // /cc/app/resources/b2b/css/b2b.css.
    if (!url.toString().endsWith("/")) {
      url.append("/");
    }
    url.append("resources/b2b/");
    url.append("css");
    url.append("/");
    url.append("b2b.css");
    return url.toString();
  }
}
