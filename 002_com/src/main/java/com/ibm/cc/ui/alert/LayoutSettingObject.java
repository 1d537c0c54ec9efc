/*
 * Supplies a layout's default, invalid and persisted columns and its labels, and receives the
 * chosen attributes through updateTableLayout.
 */
package com.ibm.cc.ui.alert;

import com.ibm.tenx.db.metadata.Attribute;

import java.util.List;
import java.util.Map;

public interface LayoutSettingObject {
  List<Attribute> getDefaultColumns();

  List<Attribute> getInvalidColumns();

  List<Attribute> getPersistenceColumnList();

  void updateTableLayout(List<Attribute> selectedAttributes);

  LayoutSettingEntity getLayoutSettingEntity();
  
  Map<Attribute, String> getAttributeLabel();
}
