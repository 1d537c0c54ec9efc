/*
 * Holds shared color constants for status displays and cannot be instantiated.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.misc.Color;

public class StatusColor
{
  public static final Color ERROR = new Color("");

  public static final Color OK_LIGHT_BLUE = new Color("#83d1f5");
  public static final Color WARNING_DARK = new Color("#31424d");
  public static final Color DOWN_ORANGE = new Color("#f19027");

  public static final Color DARK_BLUE = new Color("#31424d");
  public static final Color ACTIVE_GREEN = new Color("#8CD211");
  public static final Color DOWN_RED = new Color("#FF5050");
  public static final Color WARNING_YELLOW = new Color("#FDD600");
  public static final Color NOT_MONITORED_GRAY = new Color("#E0E0E0");
  public static final Color STOP_GRAY = new Color("#AEAEAE");
  public static final Color LINK_BLUE = new Color("#4178BE");
  public static final Color NO_TRANSFER_GRAY = new Color("#E0E0E0");

  /**
   * Private, so the constants are reached only statically.
   */
  private StatusColor()
  {
    // private to disallow instantiation
  }
}
