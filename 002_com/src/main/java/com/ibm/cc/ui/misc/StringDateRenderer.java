/*
 * Renders a cell by passing the column's row value, whatever its type, to DateUtil.simpleFormat.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.table.DefaultTableCellRenderer;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class StringDateRenderer
    extends DefaultTableCellRenderer
{

  public StringDateRenderer(Table table)
  {
    super(table);
  }

  public Object render(TableRow row, TableColumn col)
  {
    return DateUtil.simpleFormat(row.getValue(col.getName()));
  }

}
