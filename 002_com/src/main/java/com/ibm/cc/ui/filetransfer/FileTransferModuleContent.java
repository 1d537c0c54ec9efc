/*
 * Builds the search panel for completed file transfers. Criteria held by the AbstractSearchPanel
 * base (date range, server types and search text) drive a TabPanel with one FileTransfersTab per
 * status: success, complete with errors and failed, in that order. Criteria refreshes go to every
 * tab, but only the selected tab reloads its table; the others only recount for their titles. The
 * public refresh overload sets the criteria from outside, selects the tab for a status and fires a
 * value change on the date-range slider. Row sizing is recomputed whenever the criteria area
 * expands or collapses.
 */
package com.ibm.cc.ui.filetransfer;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.cc.ui.misc.AbstractSearchPanel;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.event.ComponentExpandedEvent;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabLabel;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.table.TableEvent;
import com.ibm.tenx.ui.table.TableListener;
import com.ibm.saas.core.util.ObjectUtil;

import java.text.Format;
import java.util.Collection;

/**
 * Show completed file transfers
 */
class FileTransferModuleContent
  extends AbstractSearchPanel
{
  //******************************************************************
  // INSTANCE METHODS
  //******************************************************************

  FileTransferModuleContent()
  {
    super(Messages.COMPLETED_FILE_TRANSFERS, true, true, true, false, true, 8);
  }

  @Override
  public void onCollapsed(ComponentExpandedEvent e)
  {
    super.onCollapsed(e);
    // Rows per page depend on the height of the criteria area, so both collapsing and expanding
    // resize the tables after the base handling.
    updateRowsPerPage();
  }

  @Override
  public void onExpanded(ComponentExpandedEvent e)
  {
    super.onExpanded(e);
    updateRowsPerPage();
  }

  @Override
  protected void updateRowsPerPage()
  {
    int overhead;
    // The overhead is a fixed 340 plus the current north height. For example, an expanded height
    // of 200 gives an overhead of 540.
    overhead = 340;
    if (isSearchCriteriaExpanded())
    {
      overhead += getExpandedNorthHeight();
    }
    else
    {
      overhead += getCollapsedNorthHeight();
    }

    TabPanel tabPanel = (TabPanel)getContent();
    // Every tab stores the new overhead, but only the selected tab resizes its table at once. The
    // other tabs apply the value when they build a table.
    for (HasContent tab : tabPanel.getTabs())
    {
      ((FileTransfersTab)tab).updateRowsPerPage(overhead);
    }
  }

  @Override
  protected Component createContent(DateRange dateRange,
    Collection<NodeType> serverTypes,
    String searchText)
  {
    TabPanel tabPanel = new TabPanel();
    tabPanel.setBackgroundColor(new Color(239, 239, 241));
    // The order in which tabs are added fixes indices 0, 1 and 2, which refresh uses to select a
    // status.
    tabPanel.add(new FileTransfersTab(this, FileTransfer.Status.SUCCESS));
    tabPanel.add(new FileTransfersTab(this, FileTransfer.Status.COMPLETE_WITH_ERRORS));
    tabPanel.add(new FileTransfersTab(this, FileTransfer.Status.FAILED));
    return tabPanel;
  }

  @Override
  protected void refreshContent(DateRange dateRange,
    Collection<NodeType> serverTypes,
    String searchText)
  {
    TabPanel tabPanel = (TabPanel)getContent();
    for (HasContent tab : tabPanel.getTabs())
    {
      ((FileTransfersTab)tab).refresh(dateRange, serverTypes, searchText);
    }
  }

  public void refresh(DateRange dateRange, Collection<NodeType> serverTypes, FileTransfer.Status status)
  {
    // Search text is cleared first, because any search text makes the tab counts -1 and drops the
    // numbers from the titles.
    clearSearchText();
    setServerTypes(serverTypes);
    setDateRange(dateRange);

    TabPanel tabPanel = (TabPanel)getContent();
    // If the content has not been built yet, toValues is called and the content is fetched again
    // before any tab is selected.
    if (tabPanel == null)
    {
      toValues();
      tabPanel = (TabPanel)getContent();
    }

    // Each of the three statuses selects its tab by index. Any other value throws
    // BaseRuntimeException, and a null status throws NullPointerException from the switch.
    switch (status)
    {
      case SUCCESS:
      {
        tabPanel.setSelectedTab(tabPanel.getTab(0));
        break;
      }
      case COMPLETE_WITH_ERRORS:
      {
        tabPanel.setSelectedTab(tabPanel.getTab(1));
        break;
      }
      case FAILED:
      {
        tabPanel.setSelectedTab(tabPanel.getTab(2));
        break;
      }
      default:
        throw new BaseRuntimeException();
    }

    // The tab is selected before the slider event fires, so if that event leads to refreshContent,
    // the newly selected tab is the one that reloads its table.
    setDrillDownServerTypes(serverTypes);
    getDateRangeSlider().fireValueChanged();
  }

  /**
   * One tab per status. It remembers the last count so that the title is rewritten only when the
   * count changes. It also remembers the server types its table was built with, so that a change
   * in them replaces the table.
   */
  private static final class FileTransfersTab
    extends Tab
    implements TableListener
  {
    //******************************************************************
    // ATTRIBUTES
    //******************************************************************
    private FileTransferModuleContent _parent;
    private FileTransfer.Status _status;
    private int _overhead;
    /**
     * This is null until the first title update. After that it holds the count last shown, which
     * can be -1.
     */
    private Integer _lastCount;
    /**
     * refresh compares this to decide between refreshing the current table and replacing it.
     */
    private Collection<NodeType> _lastServerTypes;
    private FileTransferTable _table;
    /**
     * This wrapper is returned as the tab content, so a replacement table can be swapped inside
     * it.
     */
    private FlowPanel _tableWrapper;

    //******************************************************************
    // INSTANCE METHODS
    //******************************************************************

    private FileTransfersTab(FileTransferModuleContent parent, FileTransfer.Status status)
    {
      super(status.getDisplay());
      _parent = parent;
      _status = status;

      // The status code is added as a style name on the label.
      TabLabel label = new TabLabel(this, status.getDisplay(), status.getDisplay());
      label.addStyle(status.getCode());
      setTitleComponent(label);

      setStateful(false);
      // Computing the initial title runs a count query against the parent's current criteria
      // during construction, unless search text is set.
      updateTitle();
    }

    private void updateRowsPerPage(int overhead)
    {
      _overhead = overhead;
      // Only the selected tab resizes at once. The stored overhead is applied when a table is next
      // built.
      if (getTabPanel().getSelectedTab() == this)
      {
        updateRowsPerPage(_table);
      }
    }

    private void updateRowsPerPage(CCEntityTable table)
    {
      table.setOverhead(_overhead);
      table.updatePageSize();
    }


    @Override
    protected Component createContent()
    {
      // The count for the same criteria is set as the new table's total rows.
      int count = getCount();
      Collection<NodeType> serverTypes = _parent.getServerTypes();
      DateRange dateRange = _parent.getDateRange();
      String searchText = _parent.getSearchText();
      _table = new FileTransferTable(serverTypes,
        _status,
        dateRange,
        searchText,
        true);
      _table.setTotalRows(count);
      updateRowsPerPage(_table);
      // The tab listens to its table to update its title. When refresh replaces the table, it
      // removes this listener from the old table first.
      _table.addListener(this);
      _lastServerTypes = serverTypes;
      _tableWrapper = new FlowPanel();
      _tableWrapper.setFullWidth();
      _tableWrapper.add(_table);
      return _tableWrapper;
    }

    private void refresh(DateRange dateRange, Collection<NodeType> serverTypes, String searchText)
    {
      // Only the selected tab re-queries and reloads its table. Other tabs recompute only their
      // title count and leave their table as it is.
      if (getTabPanel().getSelectedTab() == this)
      {
        int count = getCount();
        // With unchanged server types the existing table is refreshed. Otherwise a new table is
        // built with the new criteria, sized, given the listener and swapped into the wrapper.
        if (ObjectUtil.equals(_lastServerTypes, serverTypes))
        {
          _table.setTotalRows(count);
          _table.refresh(serverTypes, dateRange, searchText);
        }
        else
        {
          _table.removeListener(this);
          _table = new FileTransferTable(serverTypes,
            _status,
            dateRange,
            searchText,
            true);
          _table.setTotalRows(count);
          updateRowsPerPage(_table);
          _table.addListener(this);
          _tableWrapper.removeAll();
          _tableWrapper.add(_table);
        }
        _lastServerTypes = serverTypes;
        setTitleCount(count);
      }
      else
      {
        updateTitle();
      }
    }
    
    private void setTitleCount(int count)
    {
      // The title text changes only when the count differs from the last one shown. The null check
      // comes first, so unboxing _lastCount never sees null.
      if (_lastCount == null || _lastCount != count)
      {       
        Format format = Context.currentContext().getIntegerFormat();
        // There are three cases. A count reported as over the pagination threshold shows the
        // formatted threshold followed by a plus; for example, threshold 1000 and count 1001 give
        // the formatted 1000 and "+". A count of -1 from search text shows the bare status.
        // Anything else shows the exact formatted count.
        if (EngineProperty.isOverPaginationThreshold(count))
        {
          setTitle(_status.getDisplay()  + " (" + format.format(EngineProperty.getTablePaginationThreshold()) + "+)");
        }
        else if (count == -1)
        {
          setTitle(_status.getDisplay());
        }
        else
        {
          setTitle(_status.getDisplay() + " (" + format.format(count) + ")");
        }
      } 
      _lastCount = count;
    }

    /**
     * Update the title for the amount of data.
     */
    private void updateTitle()
    {
      int count = getCount();
      setTitleCount(count);
    }
    
    private int getCount()
    {
      // use count of table limited by relationships and date
      Collection<NodeType> serverTypes = _parent.getServerTypes();
      DateRange dateRange = _parent.getDateRange();
      String searchText = _parent.getSearchText();
      
      // if we have search text return -1 and just display status
      if (searchText != null && searchText.length() > 0)
      {
        return -1;
      }

      Expression exp = FileTransferTable.createWhere(serverTypes,
        dateRange,
        searchText,
        _status);
      ObjectQuery<com.ibm.cc.model.FileTransfer> query = com.ibm.cc.model.FileTransfer.select().where(exp);
      
      // At most threshold + 1 IDs are fetched, which is enough to tell whether the count exceeds
      // the threshold without counting every row. For example, a threshold of 500 fetches up to
      // 501 IDs.
      if (EngineProperty.isTablePaginationThresholdEnabled())
      {
        query.setFirstResult(0);
        query.setMaxResults(EngineProperty.getTablePaginationThreshold() + 1);        
        return query.execute(com.ibm.cc.model.FileTransfer.ID).size();
      }
      else
      {
        // When the threshold is off, an exact count query runs.
        return query.executeCount();
      }
    }


    public void tableChanged(TableEvent e)
    {
      // A negative total row count, such as the -1 set while search text is active, leaves the
      // title unchanged.
      if (e.getTable().getTotalRows() >= 0)
      {
        updateTitle();
      }
    }
  }
}
