/*
 * Looks up one attribute by table name, or lists all of them.
 */
package com.ibm.cc.ui.alert;

import com.ibm.tenx.db.metadata.Attribute;

import java.util.List;

public interface LayoutSettingEntity {

  Attribute getAttribute( String tableName);

  List<Attribute> getAttributes();

}
