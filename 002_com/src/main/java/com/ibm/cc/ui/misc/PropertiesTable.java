/*
 * Shows a flat list of property names and values in a two-column table. The list can come from a
 * map, from the top-level elements of an XML string, or from an entity's attributes. The static
 * createProps helpers turn XML or an entity into a label-to-value map, dropping passwords and
 * other skipped fields. addRows then adds one row per entry in sorted name order. Along the way it
 * formats known date properties through the shared StringDateFormat and renames server-data and
 * user-data properties to include a configured metadata field name. The static lookup tables are
 * filled once at class load and afterwards only read.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.model.generated.MetaDataLabel;
import com.ibm.cc.util.PropertyNameUtil;
import com.ibm.cc.util.TruncateUIString;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertiesTable
    extends Table
{

  private static final Logger s_log = LogManager.getLogger(PropertiesTable.class);

  /**
   * Column keys shared by addColumn, setOrderBy and every row built in addRows.
   */
  private static final String NAME = "name";
  private static final String VALUE = "value";

  /**
   * Property names whose values are shown as formatted dates; matching is exact and
   * case-sensitive.
   */
  private static Set<String> dateFieldNames = new HashSet<String>();
  /**
   * Display labels of the ten server-data and four user-data titles, used to spot properties whose
   * row name gets a metadata-field prefix.
   */
  private static Set<String> metaDataNameSet = new HashSet<String>();
  /**
   * Keyed by raw upper-case property names rather than display labels; the Event attribute's name
   * and label feed the row name.
   */
  private static Map<String, Attribute> serverPropertiesSet = new HashMap<String, Attribute>();
  /**
   * Maps each label in metaDataNameSet to the Event attribute name that
   * MetaDataLabel.getMetaDataField expects.
   */
  private static Map<String, String> metaDataNameMap = new HashMap<String, String>();

  /**
   * One formatter shared by all instances; it only delegates to DateUtil.simpleFormat.
   */
  private static StringDateFormat formatter = new StringDateFormat();

  static {
    dateFieldNames.add("Date and time");
    dateFieldNames.add("Start time");
    dateFieldNames.add("End time");
    dateFieldNames.add("Log date time");
    dateFieldNames.add("Stop time");
    dateFieldNames.add("Actions completed");

    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_1.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_2.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_3.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_4.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_5.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_6.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_7.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_8.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_9.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.SERVER_DATA_10.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.USER_DATA_1.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.USER_DATA_2.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.USER_DATA_3.getDisplay());
    metaDataNameSet.add(MetaDataLabel.UserDataTitle.USER_DATA_4.getDisplay());

    serverPropertiesSet.put("SERVER_DATA_1", Event.SERVER_DATA1);
    serverPropertiesSet.put("SERVER_DATA_2", Event.SERVER_DATA2);
    serverPropertiesSet.put("SERVER_DATA_3", Event.SERVER_DATA3);
    serverPropertiesSet.put("SERVER_DATA_4", Event.SERVER_DATA4);
    serverPropertiesSet.put("SERVER_DATA_5", Event.SERVER_DATA5);
    serverPropertiesSet.put("SERVER_DATA_6", Event.SERVER_DATA6);
    serverPropertiesSet.put("SERVER_DATA_7", Event.SERVER_DATA7);
    serverPropertiesSet.put("SERVER_DATA_8", Event.SERVER_DATA8);
    serverPropertiesSet.put("SERVER_DATA_9", Event.SERVER_DATA9);
    serverPropertiesSet.put("SERVER_DATA_10", Event.SERVER_DATA10);

    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_1.getDisplay(), Event.SERVER_DATA1.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_2.getDisplay(), Event.SERVER_DATA2.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_3.getDisplay(), Event.SERVER_DATA3.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_4.getDisplay(), Event.SERVER_DATA4.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_5.getDisplay(), Event.SERVER_DATA5.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_6.getDisplay(), Event.SERVER_DATA6.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_7.getDisplay(), Event.SERVER_DATA7.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_8.getDisplay(), Event.SERVER_DATA8.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_9.getDisplay(), Event.SERVER_DATA9.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.SERVER_DATA_10.getDisplay(), Event.SERVER_DATA10.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.USER_DATA_1.getDisplay(), Event.USER_DATA1.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.USER_DATA_2.getDisplay(), Event.USER_DATA2.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.USER_DATA_3.getDisplay(), Event.USER_DATA3.getName());
    metaDataNameMap.put(MetaDataLabel.UserDataTitle.USER_DATA_4.getDisplay(), Event.USER_DATA4.getName());
  }

  public PropertiesTable(boolean quickFilterVisible)
  {
    // No row actions; the quick filter is shown only when the caller asks for it.
    super(TableStyle.DEFAULT, Actions.NONE, quickFilterVisible);
    addStyle(Style.COMPACT);
    setPageSize(0);
    setPagingBarsVisible(false);
    setSelectable(false);
    setNoRecordsFoundMessage(Messages.NO_PROPERTIES_FOUND);

    addColumn(NAME, Messages.NAME);
    addColumn(VALUE, Messages.VALUE);

    // Starts with an empty row list so later addRows calls append to it; the table is then ordered
    // by the name column.
    setRows(new ArrayList<>());
    setOrderBy(NAME);
  }

  /**
   * Adds one row per entry of props and may be called several times, each call appending. Each
   * value is first converted with StringUtil.toString before any check.
   */
  public void addRows(Map<String, ?> props)
  {
    List<String> names = new ArrayList<String>(props.keySet());
    // Sorting a copy of the keys fixes the insertion order, since the Map contract defines no
    // iteration order.
    Collections.sort(names);

    for (String name : names) {
      Object value = StringUtil.toString(props.get(name));
      // Drops entries whose text value equals their name ignoring case, such as an element that
      // only repeats its own name.
      if (ObjectUtil.equalsIgnoreCase(name, value)) {
        continue;
      }

      DefaultTableRow row = new DefaultTableRow();
      row.setValue(NAME, name);

      // Only exact names from dateFieldNames are date-formatted; any other value keeps its text
      // form.
      if (dateFieldNames.contains(name)) {

        // This property holds epoch milliseconds as text, so it becomes a Date before formatting;
        // for example "1000" gives a Date one second after the epoch.
        if ("Actions completed".equals(name)) {
          long millis;
          try {
            // A value that is null, not a String or not a whole number falls back to 0, so the row
            // shows the epoch instead of the whole call failing.
            millis = Long.parseLong((String) value);
          } catch (Exception ex) {
            // value can't be parsed as a long, fall back to 0
            millis = 0;
          }
          value = new Date(millis);
        }
        value = formatter.format(value);
      }

      // For a metadata label, the row name becomes "field(label)" when a field is configured for
      // the mapped Event attribute, then goes through TruncateUIString.truncate; otherwise the
      // plain name stays. For instance, label L with configured field F shows as "F(L)" before
      // truncation.
      if (metaDataNameSet.contains(name)) {
        String nameKey = metaDataNameMap.get(name);
        String metaDataField = com.ibm.cc.model.MetaDataLabel.getMetaDataField(nameKey);
        if (metaDataField != null) {
          row.setValue(NAME, TruncateUIString.truncate(metaDataField + "(" + name + ")"));
        } else {
          row.setValue(NAME, name);
        }
      }

      // Same renaming for raw SERVER_DATA_n keys, but the text in parentheses is the Event
      // attribute's label, not the key itself.
      if (serverPropertiesSet.containsKey(name)) {
        Attribute attribute = serverPropertiesSet.get(name);
        String attName = attribute.getName();
        String attLabel = attribute.getLabel();

        String metaDataField = com.ibm.cc.model.MetaDataLabel.getMetaDataField(attName);
        if (metaDataField != null) {
          row.setValue(NAME, TruncateUIString.truncate(metaDataField + "(" + attLabel + ")"));
        } else {
          row.setValue(NAME, name);
        }
      }

      // The value column gets the formatted date text for date properties and the
      // StringUtil.toString result for all others.
      row.setValue(VALUE, value);

      addRow(row);
    }
  }

  public void addRows(String xml)
  {
    // Parses with no extra ignored fields; null or invalid XML yields no rows.
    addRows(createProps(xml));
  }

  /**
   * Creates a map of name-value pairs from XML that can then be used to call the add() methods
   *
   * @param xml The XML to create properties for
   *
   * @return Map of name-value pairs
   */
  protected static Map<String, Object> createProps(String xml)
  {
    // A null ignore list means only password and nodeName elements, null values and
    // name-equals-value entries are dropped.
    return createProps(xml, null);
  }

  /**
   * Builds a label-to-value map from an entity, skipping any attribute named password in any
   * letter case, names found in ignoreFields by exact match, and null formatted values. Keys are
   * attribute labels, so two attributes sharing a label collapse into one entry; which one
   * survives depends on nameSet order.
   */
  protected static Map<String, Object> createProps(Entity entity, List<String> ignoreFields)
  {
    Map<String, Object> props = new HashMap<String, Object>();

    for (String name : entity.nameSet()) {
      if (name.equalsIgnoreCase("password")) {
        continue;
      }

      if (ignoreFields != null && ignoreFields.contains(name)) {
        continue;
      }

      Object value = entity.getFormattedValue(name);

      // Only String values are normalized with StringUtil.toString; other formatted values are
      // stored as they are.
      if (value instanceof String) {
        value = StringUtil.toString(value);
      }

      if (value == null) {
        continue;
      }

      // Keyed by the attribute's label rather than its name, which is what addRows matches against
      // dateFieldNames and metaDataNameSet.
      props.put(entity.getDefinition().getAttribute(name).getLabel(), value);
    }

    return props;
  }

  /**
   * Creates a map of name-value pairs from a list XML that can then be used to call the add()
   * methods
   *
   * @param xml The XML to create properties for
   *
   * @return Map of name-value pairs
   */
  protected static Map<String, Object> createProps(String xml, List<String> ignoreFields)
  {
    Map<String, Object> props = new HashMap<String, Object>();

    // Stays null when xml is null or fails to parse; the parse error is logged and an empty map is
    // returned instead of an exception.
    Element root = null;
    if (xml != null) {
      try {
        root = new XMLDocument(xml).getRoot();
      } catch (InvalidXMLException ex) {
        s_log.error(ex);
      }
    }
    if (root != null) {
      // Set before nameSet and getValue are called, so both read the root's element names under
      // the same non-nesting rule.
      root.setPeriodDenotesNesting(false);

      // Skips password and nodeName in any letter case, names in ignoreFields, null values and
      // values exactly equal to their name. That last check is case-sensitive here, while addRows
      // repeats it ignoring case.
      for (String name : root.nameSet()) {
        if (name.equalsIgnoreCase("password")) {
          continue;
        }

        if (name.equalsIgnoreCase("nodeName")) {
          continue;
        }

        if (ignoreFields != null && ignoreFields.contains(name)) {
          continue;
        }

        String value = StringUtil.toString(root.getValue(name));

        if (value == null) {
          continue;
        }

        if (name.equals(value)) {
          continue;
        }

        // Keys go through PropertyNameUtil.formatPropertyLabel, so two names that format to the
        // same label keep one value, chosen by nameSet order.
        props.put(PropertyNameUtil.formatPropertyLabel(name), value);
      }
    }

    return props;
  }
}
