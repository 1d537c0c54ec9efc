/*
 * Base web service browser that ignores the browser time zone, turns off partial updates sent by
 * POST, turns on basic authentication, and loads the desktop style sheet plus both B2B style
 * sheets.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ws.ui.WebServiceBrowser;

/**
 * @see WebServiceBrowser
 */
public abstract class B2BWebServiceBrowser extends WebServiceBrowser {

  protected B2BWebServiceBrowser() {
    setIgnoreBrowserTimeZone(true);
    setAllowPartialUpdatesViaPost(false);
    setBasicAuthenticationEnabled(true);
    setStyleSheets(new StyleSheet[] {StyleSheet.DESKTOP_IDL, new B2BStyleSheet(),
        new B2BWebServicesStyleSheet()});
  }

}
