/*
 * Defines the navigation module for Files entities. It is titled with the properties message,
 * carries the settings icon and is registered under the shared module ID declared here. Each call
 * to createContent returns a new FilesTable.
 */
package com.ibm.cc.ui.files;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.IconDefinition;

/**
 * File module
 */
public class FilesModule
  extends ControlCenterModule
{
  //******************************************************************
  // ATTRIBUTES
  //******************************************************************
  private static final long serialVersionUID = 1L;
  /**
   * Module ID
   */
  public static final Identifier ID = new Identifier("module.Files");

  public FilesModule()
  {
    super(Messages.PROPERTIES, ID);
    setIcon(IconDefinition.SETTINGS);
  }

  protected Component createContent()
  {
    return new FilesTable();
  }
}
