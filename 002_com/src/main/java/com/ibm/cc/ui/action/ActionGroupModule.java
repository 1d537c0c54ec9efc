package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;

/**
 * Module showing the action groups.
 */
public class ActionGroupModule
  extends ControlCenterModule
{
  /*
   * Public constants
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  /**
   * The module ID.
   */
  public static final Identifier ID = new Identifier ("module.ActionGroup");

  /*
   * Constructors
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */

  /**
   * Constructor
   */
  public ActionGroupModule ()
  {
    // Registered under the fixed ID so the module can be found by that identifier.
    super (Messages.ACTIONS, ID);
  }

  /*
   * Public methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */

  /**
   * Creates the action group table shown by this module.
   */
  protected Component createContent ()
  {
    // The content is the action group table; forms are opened from it.
    return new ActionGroupTable ();
  }
}
