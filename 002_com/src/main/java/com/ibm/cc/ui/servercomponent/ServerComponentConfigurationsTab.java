/*
 * Builds a configurations tab for a server component form. The component's properties string is
 * parsed as XML in which each child of the root is a version and each child of a version is a
 * property, both read through getValue("name"), with property values read through
 * getValue("value"). These values become a map from version name to property map. The map is shown
 * in a table with one row per property and one column per version. Invalid XML shows an error
 * message instead, and an empty map shows an emphasized label.
 */
package com.ibm.cc.ui.servercomponent;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ServerComponentConfigurationsTab extends Tab {
  ServerComponentConfigurationsTab() {
    super(Messages.CONFIGURATIONS);
  }

  @Override
  protected Component createContent() {
    // The form's data must be a model ServerComponent for this cast to succeed.
    ServerComponent svrComp = (ServerComponent) getForm().getData();
    Map<String, Map<String, Object>> propsByVersion = new HashMap();
    String props = StringUtil.toString(svrComp.getProperties());
    if (props != null) {
      try {
        XMLDocument doc = new XMLDocument(props);
        for (Element version : doc.getRoot().getChildren()) {
          Map<String, Object> properties = new HashMap();
          for (Element prop : version.getChildren()) {
            // If a property name repeats within one version, the last value wins.
            properties.put((String) prop.getValue("name"), prop.getValue("value"));
          }

          // A repeated version name replaces the properties read earlier for that name.
          propsByVersion.put((String) version.getValue("name"), properties);
        }
      } catch (InvalidXMLException e) {
        return new ErrorMessage(e);
      }
    }

    // Also reached when the component has no properties or the root has no children.
    if (propsByVersion.isEmpty()) {
      Label l = new Label(Messages.NO_CONFIGURATIONS_FOUND);
      l.setEmphasized(true);
      return l;
    } else {
      return new ServerComponentConfigurationsTable(propsByVersion);
    }
  }

  private static final class ServerComponentConfigurationsTable extends Table {
    private static final String PROPERTY = "property";

    private ServerComponentConfigurationsTable(Map<String, Map<String, Object>> propsByVersion) {
      super(Actions.NONE, true);
      setSelectable(false);
      setPageSize(0);
      setPagingBarsVisible(false);

      addColumn(PROPERTY, Messages.PROPERTY);
      Map<Long, String> versionsByNumber = new HashMap();
      List<Long> versionNumbers = new ArrayList();
      List<String> nonNumericVersions = new ArrayList();
      for (String version : propsByVersion.keySet()) {
        try {
          // longValue drops any fraction, so "2.7" sorts and is headed as 2. Text that is not a
          // number throws and is listed separately.
          long versionLong = new BigDecimal(version).longValue();
          versionNumbers.add(versionLong);
          versionsByNumber.put(versionLong, version);
        } catch (Throwable t) {
          nonNumericVersions.add(version);
        }
      }

      // Sorting numerically puts "1", "9", "10" in that order rather than string order.
      Collections.sort(versionNumbers);
      List<String> versions = new ArrayList();
      for (long versionNum : versionNumbers) {
        String version = versionsByNumber.get(versionNum);
        versions.add(version);
        addColumn(version, Messages.VERSION_0.args(versionNum));
      }

      // Non-numeric versions come after all numeric ones, in the map's unsorted key order.
      for (String version : nonNumericVersions) {
        versions.add(version);
        addColumn(version, Messages.VERSION_0.args(version));
      }

      // Collects the union of property names across all versions without duplicates, so each
      // property gets exactly one row.
      List<String> propNames = new ArrayList();
      for (Map<String, Object> props : propsByVersion.values()) {
        for (String key : props.keySet()) {
          if (!propNames.contains(key)) {
            propNames.add(key);
          }
        }
      }

      Collections.sort(propNames);
      List<DefaultTableRow> rows = new ArrayList();
      for (String propName : propNames) {
        DefaultTableRow row = new DefaultTableRow(propName);
        row.setValue(PROPERTY, propName);
        for (String version : versions) {
          // A property missing from a version leaves that cell null.
          row.setValue(version, propsByVersion.get(version).get(propName));
        }

        rows.add(row);
      }

      setRows(rows);
    }
  }
}
