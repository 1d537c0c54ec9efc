/*
 * Lists servers by name in a single-select table with seven rows per page, served from Server
 * searches. Selecting a row and clicking its primary link both pass the row key, which is the
 * server name, to the abstract onSelectRow that subclasses implement. fetch(request) serves one
 * page of a name search, and fetch(keys) rebuilds the rows for given names.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.Server;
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

import java.util.Iterator;
import java.util.List;

public abstract class ServerTable
    extends Table
    implements TableActionListener
{

  private static final String NAME = "name";

  private static final long serialVersionUID = 1L;

  public ServerTable()
  {
    super(Actions.NONE, true);
    initTable();
  }

  private void initTable()
  {
    setFullHeight();
    setFullWidth();
    setPageSize(7);
    setSelectable(true);
    setSelectionMode(SelectionMode.SINGLE);
    addSelectionListener(new SelectionListener()
    {

      public void onSelectionChanged(SelectionEvent e)
      {
        // Only the first selected key is passed on; an empty selection calls nothing.
        List<String> keys = getSelectedKeys();
        if (keys != null && keys.size() > 0) {
          onSelectRow(keys.get(0));
        }
      }
    });

    addColumn(NAME, UIMessages.NAME, true);
  }

  @Override
  public void primaryHyperlinkClicked(TableRow row, TableColumn column)
  {
    String key = row.getKey();
    onSelectRow(key);
  }

  public abstract void onSelectRow(String key);

  public TableData fetch(TableDataRequest request)
  {
    // build the criteria
    String text = request.getSearchText();

    // only the first order-by determines the sort direction
    List<OrderBy> orderBy = request.getOrderBy();

    // Ascending is the default when the request has no order-by.
    boolean asc = true;

    Iterator iterator = orderBy.iterator();
    if (iterator.hasNext()) {
      OrderBy ob = (OrderBy) iterator.next();
      asc = ob.isAscending();
    }


    List<Server> servers = Server.searchByName(text, asc);

    // Sized with the full match count, while only the current page's rows are added.
    DefaultTableData data = new DefaultTableData(servers.size());

    int startRow = request.getStartRow();
    int maxRows = request.getMaxRows();

    // With maxRows zero or less, every row from startRow to the end is returned; otherwise the
    // page is cut at the list end. For 20 servers, startRow 7 and maxRows 7, rows 7 to 13 are
    // added.
    int endRowInclusive = servers.size() - 1;

    if (maxRows > 0) {
      int lastRowOnPage = startRow + maxRows - 1;
      endRowInclusive = Math.min(servers.size() - 1, lastRowOnPage);
    }

    for (int i = startRow; i <= endRowInclusive; i++) {
      Server server = servers.get(i);

      // The server name is both row key and name column value, which onSelectRow and fetch(keys)
      // rely on.
      data.addRow(server.getName());
      data.set(NAME, server.getName());
    }

    return data;
  }

  @Override
  public TableData fetch(List<String> keys)
  {
    DefaultTableData data = new DefaultTableData();

    for (String key : keys) {
      Server msg = Server.findByName(key);

      data.addRow(key);
      data.set(NAME, msg.getName());
    }

    return data;
  }
}
