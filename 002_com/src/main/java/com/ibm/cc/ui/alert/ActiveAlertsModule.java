/*
 * Registers an alerts module with a warning icon and no secondary content; its content is an alert
 * search panel built in active mode.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.misc.IconDefinition;

public class ActiveAlertsModule
  extends Module
{
  public final static Identifier ID = new Identifier("module.ACTIVE_ALERTS");
  
  public ActiveAlertsModule()
  {
    super(Messages.ACTIVE_ALERTS, ID);
    
    setIcon(IconDefinition.WARNING);
    setSecondaryContentEnabled(false);
  }

  @Override
  protected Component createContent()
  {
    return new AlertModuleContent(Messages.ACTIVE_ALERTS, true);
  }
}
