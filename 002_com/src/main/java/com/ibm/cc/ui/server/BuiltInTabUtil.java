/*
 * Returns the current request's HTTP session inside a web app context, otherwise null.
 */
package com.ibm.cc.ui.server;

import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.WebAppContext;

import javax.servlet.http.HttpSession;

public class BuiltInTabUtil
{
  public static HttpSession getCurrentWebSession()
  {
    if (Context.currentContext() instanceof WebAppContext)
      return WebAppContext.currentWebAppContext().getRequest().getSession();
    return null;
  }
}
