/*
 * Declares the handled-alerts module under a fixed identifier, with icon names built from the
 * class's simple name plus a "-selected" variant, secondary content turned off, and shared alert
 * content as its body.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.app.Module;

public class HandledAlertsModule extends Module {

  public static final Identifier ID = new Identifier("module.HANDLED_ALERTS");

  public HandledAlertsModule() {
    super(Messages.HANDLED_ALERTS, ID);
    setIcon(new Icon("MODULE " + getClass().getSimpleName()));
    setSelectedIcon(new Icon("MODULE " + getClass().getSimpleName()
        + "-selected"));
    setSecondaryContentEnabled(false);
  }

  @Override
  protected Component createContent() {
    // Same content class as the other alert views, built here with the handled-alerts title and a
    // false flag.
    return new AlertModuleContent(Messages.HANDLED_ALERTS, false);
  }

}
