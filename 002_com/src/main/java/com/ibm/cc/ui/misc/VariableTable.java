/*
 * Shows the keys and descriptions of the EventVariablesNWC resource bundle as a selectable,
 * searchable, sortable and paged table. fetch(TableDataRequest) loads the bundle for the current
 * locale, filters entries by the search text, sorts them by the requested columns and returns only
 * the requested page. fetch(List) rebuilds rows for given keys. Selecting a row and clicking the
 * primary hyperlink both call the abstract onSelectRow with the row key, which subclasses
 * implement.
 */
package com.ibm.cc.ui.misc;

import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableActionListener;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class VariableTable extends Table implements TableActionListener
{
  private static final long    serialVersionUID = 1L;
  private static final String  KEY_DESCRIPTION  = "description";
  private static final String  KEY_VARIABLE     = "variable";

  public VariableTable()
  {
    super(Actions.NONE, true);

    initTable();
  }

  private void initTable()
  {
    setFullHeight();
    setFullWidth();

    // Seven rows per page; fetch receives this window through the request's start row and max
    // rows.
    setPageSize(7);

    // add listener
    setSelectable(true);
    setSelectionMode(SelectionMode.SINGLE);

    addSelectionListener(new SelectionListener()
    {
      public void onSelectionChanged(SelectionEvent e)
      {
        // With single selection the first key is the only one; an empty or null selection calls
        // nothing.
        List<String> keys = getSelectedKeys();
        if (keys != null && keys.size() > 0)
        {
          onSelectRow(keys.get(0));
        }
      }
    });
    
    // add column
    addColumn(VariableTable.KEY_VARIABLE, UIMessages.NAME, true);
    addColumn(VariableTable.KEY_DESCRIPTION, UIMessages.DESCRIPTION, false);

  }

  /**
   * Clicking the primary hyperlink reports the same row key as selecting the row.
   */
  public void primaryHyperlinkClicked(TableRow row, TableColumn column)
  {
    String key = row.getKey();

    onSelectRow(key);
  }

  /**
   * This method will be called when a row in this table is selected
   * @param key this row's key
   */
  public abstract void onSelectRow(String key);

  @Override
  public TableData fetch(TableDataRequest request)
  {
    Locale locale = Context.currentContext().getLocale();

    ResourceBundle bundle = ResourceBundle.getBundle(EVENTVAR_BUNDLE_NAME, locale);
    // If lookup fell back to another bundle, its locale differs and English is loaded instead;
    // e.g. a request for fr_FR that only finds fr gets the English bundle.
    if (!bundle.getLocale().equals(locale))
    {

      bundle = ResourceBundle.getBundle(EVENTVAR_BUNDLE_NAME, new Locale("en"));

    }

    String text = request.getSearchText();

    List<Variable> vars = getVariables(bundle, text);

    List<OrderBy> orderBy = request.getOrderBy();

    DefaultTableData data = new DefaultTableData(vars.size());
    int startRow = request.getStartRow();
    int maxRows = request.getMaxRows();

    // Without a positive max rows every row from startRow on is returned; otherwise the end is
    // clamped, e.g. 20 variables, start 14, max 7 gives rows 14 to 19.
    int endRowInclusive = vars.size() - 1;
    if (maxRows > 0)
    {
      int lastRowOnPage = startRow + maxRows - 1;
      endRowInclusive = Math.min(vars.size() - 1, lastRowOnPage);
    }

    // Sorting runs before rows are copied, so each page is cut from the sorted list.
    sortVariables(vars, orderBy);

    // A start row past the last index skips the loop and returns an empty page.
    for (int i = startRow; i <= endRowInclusive; i++)
    {
      Variable var = vars.get(i);

      data.addRow(var.key);
      data.set(VariableTable.KEY_VARIABLE, var.key);

      // the description has been converted above
      data.set(VariableTable.KEY_DESCRIPTION, var.description);
    }

    return data;
  }

  private void sortVariables(List<Variable> vars, final List<OrderBy> orderBy)
  {
    Collections.sort(vars, new Comparator<Variable>()
    {
      // Null elements sort last. The first order-by entry naming a known column, with non-null
      // values on both sides, decides the result alone, compared case-insensitively and negated
      // for descending. If no entry applies, the result is 0 and the stable sort keeps enumeration
      // order.
      public int compare(Variable o1, Variable o2)
      {
        if (o1 == null)
          return 1;
        if (o2 == null)
          return -1;

        for (OrderBy ob : orderBy)
        {
          final int asc = ob.isAscending() ? 1 : -1;
          String name = ob.getName();

          if (VariableTable.KEY_VARIABLE.equals(name) && o1.key != null && o2.key != null)
          {
            // compare keys
            return o1.key.toLowerCase().compareTo(o2.key.toLowerCase()) * asc;
          }
          else if (VariableTable.KEY_DESCRIPTION.equals(name) && o1.description != null && o2.description != null)
          {
            // compare descriptions
            return o1.description.toLowerCase().compareTo(o2.description.toLowerCase()) * asc;
          }
        }

        return 0;
      }
    });
  }

  /**
   * Builds one Variable per bundle key. A non-empty filter keeps a key only when the filter
   * occurs, ignoring case, in the key or the description.
   */
  private List<Variable> getVariables(ResourceBundle bundle, String filter)
  {
    List<Variable> vars = new ArrayList<Variable>();

    Enumeration<String> keys = bundle.getKeys();

    while (keys.hasMoreElements())
    {
      String key = keys.nextElement();
      String desc = null;
      try
      {
        // the value is read as ISO-8859-1, so decode its bytes again as UTF-8
        desc = new String(bundle.getString(key).getBytes("ISO-8859-1"), "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // On this failure desc stays null; the variable is still listed, and only its key can
        // match the filter.
        e.printStackTrace();
      }

      if ((filter) != null && filter.length() > 0)
      {
        // lower-casing they key and description and the filter to do a case-insensitive comparison.
        if ((key != null && key.toLowerCase().contains(filter.toLowerCase())) || (desc != null && desc.toLowerCase().contains(filter.toLowerCase())))
          vars.add(new Variable(key, desc));
      }
      else
        vars.add(new Variable(key, desc));
    }

    return vars;
  }

  @Override
  public TableData fetch(List<String> keys)
  {
    // Uses the default-locale bundle and stores descriptions as returned, without the re-decoding
    // done in the paged fetch; getString throws MissingResourceException for an unknown key.
    ResourceBundle bundle = ResourceBundle.getBundle(EVENTVAR_BUNDLE_NAME);

    DefaultTableData data = new DefaultTableData();

    for (String key : keys)
    {
      String desc = bundle.getString(key);
      data.addRow(key);
      data.set(VariableTable.KEY_VARIABLE, key);
      data.set(VariableTable.KEY_DESCRIPTION, desc);
    }

    return data;
  }

  /**
   * Key and description pair used only while filtering, sorting and paging in fetch.
   */
  private static class Variable
  {
    String key;
    String description;

    public Variable(String key, String desc)
    {
      this.key = key;
      description = desc;
    }
  }

  // the property file with the values for this table
  private static final String EVENTVAR_BUNDLE_NAME = "EventVariablesNWC";
}
