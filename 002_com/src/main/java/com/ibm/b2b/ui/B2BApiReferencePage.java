/*
 * Configures the API reference page to load the platform's desktop and web-services style sheets
 * and then both B2B style sheets, in that order.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ws.ui.ApiReferencePage;

/**
 * @see ApiReferencePage
 */
public class B2BApiReferencePage extends ApiReferencePage {

  protected B2BApiReferencePage() {
    setStyleSheets(
        new StyleSheet[] {StyleSheet.DESKTOP_IDL, StyleSheet.WEB_SERVICES_DOCUMENTATION,
            new B2BStyleSheet(), new B2BWebServicesStyleSheet()});
  }

}
