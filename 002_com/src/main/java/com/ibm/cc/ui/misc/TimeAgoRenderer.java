/*
 * Renders a table cell by reading the row value stored under the attribute's name and formatting
 * it with DateUtil, with an empty string for null values.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class TimeAgoRenderer implements TableCellRenderer
{
  private Attribute _attribute;

  public TimeAgoRenderer(Attribute attribute)
  {
    _attribute = attribute;
  }

  @Override
  public Object render(TableRow row, TableColumn col)
  {
    final Object value = row.getValue(_attribute.getName());

    if (value == null)
    {
      return "";
    }

    return DateUtil.format(value);

  }
}
