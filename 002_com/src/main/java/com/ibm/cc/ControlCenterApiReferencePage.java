/*
 * Sets the Control Center title on the B2B API reference page.
 */
package com.ibm.cc;

import com.ibm.b2b.ui.B2BApiReferencePage;

/**
 * @see B2BApiReferencePage
 */
public class ControlCenterApiReferencePage extends B2BApiReferencePage {

  public ControlCenterApiReferencePage() {
    setTitle("IBM Control Center");
  }

}
