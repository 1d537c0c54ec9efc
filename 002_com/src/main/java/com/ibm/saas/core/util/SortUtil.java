package com.ibm.saas.core.util;

import com.ibm.saas.core.Context;

/**
 * Ordering of display strings by the rules of the current locale.
 */
public class SortUtil {

  private SortUtil() {
  }

  /**
   * Compares two strings with the collator of the current context's locale; null sorts first.
   */
  public static int compare(String s1, String s2) {
    if (s1 == s2) {
      return 0;
    }
    if (s1 == null) {
      return -1;
    }
    if (s2 == null) {
      return 1;
    }
    // The order depends on the locale of the current context, so the same strings can sort
    // differently per context.
    return Context.currentContext().getCollator().compare(s1, s2);
  }
}
