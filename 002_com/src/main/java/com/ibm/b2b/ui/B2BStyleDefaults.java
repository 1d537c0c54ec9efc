/*
 * Singleton style defaults built on the IDL defaults: field groups shown as an accordion, labels
 * placed above fields, caret icons for collapsed and expanded panels, and a primary icon color set
 * from a hex string.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.StyleDefaults;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.misc.Orientation;

/**
 * @see StyleDefaults
 */
public class B2BStyleDefaults extends StyleDefaults.IDLStyleDefaults {

  /**
   * Built once when the class loads; B2BAuthenticatedApplication and the Control Center password
   * pages all install this same object.
   */
  private static final StyleDefaults s_instance = new B2BStyleDefaults();

  private B2BStyleDefaults() {
    setFieldGroupStyle(Form.FieldGroupStyle.ACCORDION);
    setFieldLabelOrientation(Orientation.VERTICAL);

    setCollapsablePanelCollapsedIcon(
        new Icon(IconDefinition.CARET_RIGHT, getPrimaryIconColor(), null, Boolean.valueOf(true)));
    setCollapsablePanelExpandedIcon(
        new Icon(IconDefinition.CARET_DOWN, getPrimaryIconColor(), null, Boolean.valueOf(true)));
    setPrimaryIconColor(new Color("#FF8300"));
  }

  public static StyleDefaults getInstance() {
    return s_instance;
  }

}
