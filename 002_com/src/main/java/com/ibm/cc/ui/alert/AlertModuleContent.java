/*
 * Builds the alerts search panel as a tab panel with one alert-table tab for all severities and
 * one each for high, medium and low, indexed 0 to 3. The base search panel calls createContent and
 * refreshContent with the date range, server types and search text. refreshContent passes these to
 * every tab, but only the selected tab reloads its table; the others only recount for their
 * titles. Each title shows a row count, capped at the pagination threshold with a plus, or no
 * count when search text is present. updateRowsPerPage gives each tab the space used outside the
 * rows so its table can size its pages.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Alert;
import com.ibm.cc.model.NodeType;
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

public class AlertModuleContent
  extends AbstractSearchPanel
{
  private boolean _active;

  /**
   * _active also selects which alerts AlertTable queries, and it decides whether showActiveAlerts
   * may be called.
   */
  AlertModuleContent(Object baseTitle, boolean active)
  {
    super(baseTitle, !active, false, true, active, false);
    _active = active;
  }

  @Override
  public Collection<NodeType> getServerTypes()
  {
    Collection<NodeType> values = super.getServerTypes();
    int serverTypeCount = getServerTypeCount();
    // When exactly one server type exists and the selection holds one type, returns null instead
    // of a one-element filter.
    if((values != null) && (values.size() == serverTypeCount) && (serverTypeCount == 1))
      return null;
    return values;
  }

  @Override
  protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText)
  {
    TabPanel tabPanel = new TabPanel();
    tabPanel.setBackgroundColor(new Color(239, 239, 241));
    // Each index serves both as the severity code passed to the table and as the tab's position,
    // which showActiveAlerts relies on.
    tabPanel.add(new AlertsTab(Messages.ALL_ALERTS.translate(), this, 0));
    tabPanel.add(new AlertsTab(Messages.ALERTS_SEVERITY_HIGH.translate(), this, 1));
    tabPanel.add(new AlertsTab(Messages.ALERTS_SEVERITY_MEDIUM.translate(), this, 2));
    tabPanel.add(new AlertsTab(Messages.ALERTS_SEVERITY_LOW.translate(), this, 3));
    return tabPanel;
  }

  @Override
  protected void refreshContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText)
  {
    // The cast relies on createContent having built the tab panel.
    TabPanel tabPanel = (TabPanel)getContent();
    for (HasContent tab : tabPanel.getTabs())
    {
      ((AlertsTab)tab).refresh(dateRange, serverTypes, searchText);
    }
  }

  /**
   * @param severity
   */
  public void showActiveAlerts(int severity)
  {
    // Only an active-mode panel may jump to a severity tab.
    if(!_active)
      throw new BaseRuntimeException();
    selectAllServerTypes();
    clearSearchText();
    // The tab lookup below needs content to exist.
    if(getContent() == null)
      toValues();
    TabPanel tabPanel = (TabPanel)getContent();
    // severity doubles as the tab index: 0 all, 1 high, 2 medium, 3 low.
    tabPanel.setSelectedTab(tabPanel.getTab(severity));
  }

  @Override
  protected void updateRowsPerPage()
  {
    // Estimated space taken outside the table rows
    int overhead = 300;
    // For example, a collapsed criteria height of 100 gives each table an overhead of 400.
    if(isSearchCriteriaExpanded())
      overhead += getExpandedNorthHeight();
    else
      overhead += getCollapsedNorthHeight();
    TabPanel tabPanel = (TabPanel)getContent();
    for (HasContent tab : tabPanel.getTabs())
    {
      ((AlertsTab)tab).updateRowsPerPage(overhead);
    }
  }

  public static final class AlertsTab
    extends Tab
    implements TableListener
  {
    private AlertModuleContent _parent;
    private int _severity;
    private int _overhead;
    /**
     * Count last used for the title. It stays null until the first updateTitle, so the title is
     * always set once.
     */
    private Integer _lastCount;
    /**
     * Server types the current table was built with. When they differ on refresh, a new table
     * replaces the old one instead of reloading it.
     */
    private Collection<NodeType> _lastServerTypes;
    private AlertTable _table;
    private FlowPanel _tableWrapper;
    private Object _baseTitle;

    private AlertsTab(Object baseTitle, AlertModuleContent parent, int severity)
    {
      super(baseTitle);
      _baseTitle = baseTitle;
      _parent = parent;
      _severity = severity;
      TabLabel label = new TabLabel(this, baseTitle, baseTitle);
      label.addStyle("SEVERITY" + severity);
      setTitleComponent(label);
      setStateful(false);
      updateTitle();
    }

    private void updateRowsPerPage(int overhead)
    {
      _overhead = overhead;
      // Only the selected tab resizes now; any tab applies the stored overhead when it builds a
      // table.
      if(getTabPanel().getSelectedTab() == this)
        updateRowsPerPage(_table);
    }

    private void updateRowsPerPage(CCEntityTable table)
    {
      table.setOverhead(_overhead);
      table.updatePageSize();
    }

    public Component createContent()
    {
      int count = getCount();
      Collection<NodeType> serverTypes = _parent.getServerTypes();
      DateRange dateRange = _parent.getDateRange();
      String searchText = _parent.getSearchText();
      _table = new AlertTable(_parent._active, _severity, dateRange, serverTypes, searchText, this, _parent, null, null, null);
      updateRowsPerPage(_table);
      // Seeds the new table's total with the count computed before the table existed.
      _table.setTotalRows(count);
      _table.addListener(this);
      _lastServerTypes = serverTypes;
      _tableWrapper = new FlowPanel();
      _tableWrapper.add(_table);
      _tableWrapper.setFullWidth();
      return _tableWrapper;
    }

    private void refresh(DateRange dateRange, Collection<NodeType> serverTypes, String searchText)
    {
      if(getTabPanel().getSelectedTab() == this)
      {
        // With the same server types the existing table reloads in place. Otherwise a new table
        // replaces it in the wrapper, and this tab moves as listener from the old table to the new
        // one.
        if(ObjectUtil.equals(_lastServerTypes, serverTypes))
        {
          _table.refresh(dateRange, serverTypes, searchText, _severity, null, null, null);
        }
        else
        {
          _table.removeListener(this);
          _table = new AlertTable(_parent._active, _severity, dateRange, serverTypes, searchText, this, _parent, null, null, null);
          updateRowsPerPage(_table);
          _table.addListener(this);
          _tableWrapper.removeAll();
          _tableWrapper.add(_table);
        }
        _lastServerTypes = serverTypes;
        updateTitle();
      }
      else
      {
        // Unselected tabs keep their table and only recount for the title.
        updateTitle();
      }
    }

    private void updateTitle()
    {
      int count = getCount();
      // Skips retitling when the count is unchanged.
      if(_lastCount == null || _lastCount.intValue() != count)
      {
        Format format = Context.currentContext().getIntegerFormat();
        // getCount fetches at most threshold plus one IDs, so a tab past the limit is titled with
        // the threshold and a plus instead of the exact count.
        if(EngineProperty.isOverPaginationThreshold(count))
          setTitle(_baseTitle + " (" + format.format(EngineProperty.getTablePaginationThreshold()) + "+)");
        else
          if(count == -1)
            setTitle(_baseTitle);
          else
            setTitle(_baseTitle + " (" + format.format(count) + ")");
      }
      _lastCount = count;
    }

    private int getCount()
    {
      int count;
      // The selected tab takes its count from its table; other tabs query the database directly.
      if((getTabPanel() != null) && (getTabPanel().getSelectedTab() == this))
      {
        count = _table.getTotalRows();
      }
      else
      {
        Collection<NodeType> serverTypes = _parent.getServerTypes();
        DateRange dateRange = _parent.getDateRange();
        String searchText = _parent.getSearchText();
        if(searchText != null && searchText.length() > 0)
        {
          // We can't count this, so just return -1, which will cause the count not to display
          count = -1;
        }
        else
        {
          // Uses the same active flag, date range, server types and severity as the tab's table,
          // without search text.
          Expression exp = AlertTable.createWhere(_parent._active, dateRange, serverTypes, _severity, null, null);
          ObjectQuery<Alert> query = Alert.select().where(exp);
          if(EngineProperty.isTablePaginationThresholdEnabled())
          {
            // With a threshold of 500, at most 501 IDs are fetched. That is enough to tell the
            // threshold is passed without counting every row.
            query.setFirstResult(0);
            query.setMaxResults(EngineProperty.getTablePaginationThreshold()+1);
            count = query.execute(Alert.ID).size();
          }
          else
          {
            // Without a threshold the exact count is queried, then narrowed from long to int.
            count = (int)query.executeCount();
          }
        }
      }
      return count;
    }

    public void tableChanged(TableEvent e)
    {
      // Ignores table changes that report a negative total.
      if(e.getTable().getTotalRows() >= 0)
        updateTitle();
    }
  }

}
