/*
 * Base for authenticated applications that installs the shared B2B behavior defaults and style
 * defaults, and loads the platform desktop style sheet followed by b2b.css.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ui.app.AuthenticatedApplication;
import com.ibm.tenx.ui.page.StyleSheet;

/**
 * @see AuthenticatedApplication
 */
public abstract class B2BAuthenticatedApplication extends AuthenticatedApplication {

  protected B2BAuthenticatedApplication(String name, Object title) {
    // Uses the three-argument constructor with singleton false, so both constructors apply the
    // same B2B settings.
    this(name, title, false);
  }

  protected B2BAuthenticatedApplication(String name, Object title, boolean singleton) {
    super(name, title, singleton);
    setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
    setStyleSheets(new StyleSheet[] {StyleSheet.DESKTOP_IDL, new B2BStyleSheet()});
    setStyleDefaults(B2BStyleDefaults.getInstance());
  }

}
