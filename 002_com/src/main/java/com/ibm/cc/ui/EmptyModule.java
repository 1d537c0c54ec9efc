/*
 * Banner menu entry whose only item is a separator, with no link or content.
 */
package com.ibm.cc.ui;

import com.ibm.tenx.ui.MenuItemSeparator;
import com.ibm.tenx.ui.app.MenuModule;

/**
 * EmptyModule for Banner header
 */
public class EmptyModule extends MenuModule
{
  /**
   * Constructor
   */
  public EmptyModule()
  {
    super(new MenuItemSeparator());
  }
}
