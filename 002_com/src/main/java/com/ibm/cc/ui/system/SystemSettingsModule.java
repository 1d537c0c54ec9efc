/*
 * Settings module that holds the event processors and node types modules as children; calling
 * createContent on it throws.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.nodetype.NodeTypesModule;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

public class SystemSettingsModule
  extends Module
{

  public SystemSettingsModule()
  {
    super(Messages.SETTINGS);

    add(new EventProcessorsModule());

    add(new NodeTypesModule());
  }

  protected Component createContent()
  {
    throw new UnsupportedOperationException();
  }
}
