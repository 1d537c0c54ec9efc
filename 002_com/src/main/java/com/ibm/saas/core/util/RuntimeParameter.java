package com.ibm.saas.core.util;

/**
 * A value that stands for another one which is known only when it is used (for example the
 * current user); criteria resolve it before comparing.
 */
public interface RuntimeParameter {

  /**
   * The value this parameter stands for now.
   */
  Object resolve();
}
