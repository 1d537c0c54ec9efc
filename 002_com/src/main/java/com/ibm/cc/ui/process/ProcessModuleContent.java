/*
 * Builds the process search panel in one of two modes chosen at construction. The in-progress mode
 * shows a single multi-select ProcessTable of in-progress, queued and unknown processes. The
 * finished mode shows a TabPanel with one ProcessesTab per final status. The parent search panel
 * drives createContent and refreshContent with the current date range, server types and search
 * text. Each tab reads those filters back from this panel, counts matching processes for its
 * title, and sizes its table from an overhead value pushed down by updateRowsPerPage.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.action.process.CompleteProcessByUserAction;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Process.Status;
import com.ibm.cc.ui.misc.AbstractSearchPanel;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Live;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.event.ComponentExpandedEvent;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableEvent;
import com.ibm.tenx.ui.table.TableListener;
import com.ibm.saas.core.util.ObjectUtil;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Search panel whose content depends on _inProgress. The public refresh casts the content to
 * TabPanel, so it applies only to the tabbed, finished mode.
 */
class ProcessModuleContent extends AbstractSearchPanel {
    /**
     * Fixed at construction; createContent uses it to choose between the single table and the
     * tabs.
     */
    private boolean _inProgress;
    /**
     * Server types from the previous refreshContent call. The single-table branch compares against
     * it to choose between refreshing the table in place and rebuilding it.
     */
    private Collection<NodeType> _lastServerTypes;

    ProcessModuleContent(Object baseTitle, boolean inProgress) {
        // The flags passed to the parent come from inProgress: the second and third are its
        // negation, and the fifth is the value itself.
        super(baseTitle, !inProgress, !inProgress, true, inProgress, true, 8);
        _inProgress = inProgress;
    }

    @Override
    public void onCollapsed(ComponentExpandedEvent e) {
        super.onCollapsed(e);
        // Collapsing changes which north height updateRowsPerPage adds, so page sizes are
        // recalculated after the parent has updated its state.
        updateRowsPerPage();
    }

    @Override
    public void onExpanded(ComponentExpandedEvent e) {
        super.onExpanded(e);
        // Same recalculation as on collapse, now using the expanded north height.
        updateRowsPerPage();
    }

    @Override
    protected void updateRowsPerPage() {
        // Overhead starts at 300, gains 50 when the content is a TabPanel, then adds the expanded
        // or collapsed north height. For example, tabbed content with a collapsed north height of
        // 40 gives 390.
        int overhead = 300;
        Component content = getContent();
        if (content instanceof TabPanel) {
            overhead += 50;
        }
        if (isSearchCriteriaExpanded()) {
            overhead += getExpandedNorthHeight();
        } else {
            overhead += getCollapsedNorthHeight();
        }
        // Tabs store the overhead and resize only if selected; the single table applies it at
        // once.
        if (content instanceof TabPanel) {
            for (HasContent tab : ((TabPanel) content).getTabs()) {
                ((ProcessesTab) tab).updateRowsPerPage(overhead);
            }
        } else {
            ((CCEntityTable) content).setOverhead(overhead);
            ((CCEntityTable) content).updatePageSize();
        }
    }

    @Override
    protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes,
            String searchText) {
        // IN_PROGRESS, QUEUED and UNKNOWN together make up the in-progress view. Checkbox style
        // with MULTIPLE mode lets several rows be selected at once.
        if (_inProgress) {
            List<Status> status = new ArrayList<Status>();
            status.add(Status.IN_PROGRESS);
            status.add(Status.QUEUED);
            status.add(Status.UNKNOWN);
            ProcessTable processTable = new ProcessTable(status, dateRange, serverTypes, null, null,
                    searchText, null, false, true, true);
            processTable.setSelectionStyle(Table.SelectionStyle.CHECKBOX);
            processTable.setSelectionMode(Table.SelectionMode.MULTIPLE);
            addActions(processTable);
            return processTable;
        } else {
            // The order of the adds fixes the tab indexes that refresh relies on: 0 SUCCESS, 1
            // COMPLETE_WITH_ERRORS, 2 FAILED, 3 USER_COMPLETED.
            TabPanel tabPanel = new TabPanel();
            tabPanel.setBackgroundColor(new Color(239, 239, 241));
            tabPanel.add(new ProcessesTab(this, com.ibm.cc.model.generated.Process.Status.SUCCESS));
            tabPanel.add(new ProcessesTab(this,
                    com.ibm.cc.model.generated.Process.Status.COMPLETE_WITH_ERRORS));
            tabPanel.add(new ProcessesTab(this, com.ibm.cc.model.generated.Process.Status.FAILED));
            tabPanel
                    .add(new ProcessesTab(this, com.ibm.cc.model.generated.Process.Status.USER_COMPLETED));
            return tabPanel;
        }
    }
    
    /**
     * Adds the complete-by-user initiator only when the current user's role may manage processes.
     * Then every Action among the table's actions becomes icon-only.
     */
    private void addActions(ProcessTable processTable) {

        Role currentUserRole = ControlCenterUser.currentUser().getRole();

        if (currentUserRole.isProcessesManage()) {

            ActionDefinition actionDefn = CompleteProcessByUserAction.FACTORY.getDefinition();
            processTable.addActionLeft(actionDefn.createInitiator());
        }
        List<Component> actions = processTable.getActions();
        for (int i = 0; i < actions.size(); i++) {
            Object o = actions.get(i);
            if (o instanceof Action) {
                Action a = (Action) o;
                a.setActionStyle(Action.ActionStyle.ICON_ONLY);
            }
        }
        // An initiator whose text is exactly "Clear process" gets the translated label instead;
        // any other text is left as it is.
        for (Component action : processTable.getActions()) {
            if (action instanceof CompleteProcessByUserInitiator) {
                CompleteProcessByUserInitiator button = (CompleteProcessByUserInitiator) action;
                if (button != null && button.getText().equals("Clear process")) {
                    button.setText(Messages.CLEAR_PROCESS.translate());
                }
            }
        }
    }

    /**
     * Points the tabbed view at new filters and a status. It clears the search text, sets server
     * types and date range, builds content if none exists, selects the tab for the status, then
     * fires the date range slider's value change. Any status other than the four tabbed ones
     * throws BaseRuntimeException.
     */
    public void refresh(DateRange dateRange, Collection<NodeType> serverTypes,
            com.ibm.cc.model.generated.Process.Status status) {
        clearSearchText();
        setServerTypes(serverTypes);
        setDateRange(dateRange);
        TabPanel tabPanel = (TabPanel) getContent();
        // With no content yet, toValues is called and the content is read again before a tab can
        // be selected.
        if (tabPanel == null) {
            toValues();
            tabPanel = (TabPanel) getContent();
        }
        switch (status) {
        case SUCCESS:
            tabPanel.setSelectedTab(tabPanel.getTab(0));
            break;
        case COMPLETE_WITH_ERRORS:
            tabPanel.setSelectedTab(tabPanel.getTab(1));
            break;
        case FAILED:
            tabPanel.setSelectedTab(tabPanel.getTab(2));
            break;
        case USER_COMPLETED:
            tabPanel.setSelectedTab(tabPanel.getTab(3));
            break;
        default:
            throw new BaseRuntimeException();
        }
        // Fired only after the tab is chosen, so anything reacting to the event already sees the
        // new tab as selected.
        getDateRangeSlider().fireValueChanged();
    }

    /**
     * In tabbed mode each tab refreshes itself. In single-table mode the table refreshes in place
     * while the server types match the previous call; otherwise it is recreated through
     * createContent.
     */
    @Override
    protected void refreshContent(DateRange dateRange, Collection<NodeType> serverTypes,
            String searchText) {
        Component content = getContent();
        if (content instanceof TabPanel) {
            for (HasContent tab : ((TabPanel) content).getTabs()) {
                ((ProcessesTab) tab).refresh();
            }
        } else {
            if (ObjectUtil.equals(serverTypes, _lastServerTypes)) {
                ((ProcessTable) content).refresh(dateRange, serverTypes, null, null, searchText,
                        null);
            } else {
                setContent(createContent(dateRange, serverTypes, searchText));
            }
        }
        // Recorded in both modes, after the comparison, so the next call compares against this
        // one.
        _lastServerTypes = serverTypes;
    }

    /**
     * One tab per final status. It owns a ProcessTable inside a FlowPanel and listens to that
     * table to keep the count in its title current.
     */
    private static final class ProcessesTab extends Tab implements TableListener, Live {
        private ProcessModuleContent _explorer;
        private com.ibm.cc.model.generated.Process.Status _status;
        /**
         * Last overhead pushed down by the panel, kept so a table built later is sized with it.
         */
        private int _overhead;
        /**
         * Count last shown in the title, null until the first title is set; setTitleCount skips
         * retitling when the count is unchanged.
         */
        private Integer _lastCount;
        /**
         * Server types the current _table was built with.
         */
        private Collection<NodeType> _lastServerTypes;
        private ProcessTable _table;
        /**
         * Container whose child is swapped when the table must be rebuilt, so the tab's content
         * component stays the same.
         */
        private FlowPanel _tableWrapper;

        private ProcessesTab(ProcessModuleContent explorer,
                com.ibm.cc.model.generated.Process.Status status) {
            super(status.getDisplay());
            _explorer = explorer;
            _status = status;
            setStateful(false);
            // Each tab counts its processes once at construction, so building the tab panel runs
            // one count query per tab.
            updateTitle();
        }

        private void updateRowsPerPage(int overhead) {
            _overhead = overhead;
            // Only the selected tab resizes now; the others keep the value for when their table is
            // next built.
            if (getTabPanel().getSelectedTab() == this) {
                updateRowsPerPage(_table);
            }
        }

        private void updateRowsPerPage(CCEntityTable table) {
            table.setOverhead(_overhead);
            table.updatePageSize();
        }

        protected Component createContent() {
            // The count is taken before the table is built and passed to it as total rows; with
            // search text present it is -1.
            int count = getCount();
            Collection<NodeType> serverTypes = _explorer.getServerTypes();
            DateRange dateRange = _explorer.getDateRange();
            String searchText = _explorer.getSearchText();
            List<com.ibm.cc.model.generated.Process.Status> status = new ArrayList<com.ibm.cc.model.generated.Process.Status>();
            status.add(_status);
            _table = new ProcessTable(status, dateRange, serverTypes, null, null, searchText, null,
                    isMonitorEnabled(), true, true);
            _table.setTotalRows(count);
            updateRowsPerPage(_table);
            _table.addListener(this);
            _lastServerTypes = serverTypes;
            _tableWrapper = new FlowPanel();
            _tableWrapper.setFullWidth();
            _tableWrapper.add(_table);
            return _tableWrapper;
        }

        /**
         * Returns false for IN_PROGRESS, QUEUED and UNKNOWN. For the four statuses this class
         * creates tabs with, it returns true.
         */
        private boolean isMonitorEnabled() {
            return _status != null && _status != Status.IN_PROGRESS && _status != Status.QUEUED
                    && _status != Status.UNKNOWN;
        }

        /**
         * Only the selected tab reloads its table; the others just recount to update their titles.
         */
        private void refresh() {
            if (getTabPanel().getSelectedTab() == this) {
                int count = getCount();
                DateRange dateRange = _explorer.getDateRange();
                Collection<NodeType> serverTypes = _explorer.getServerTypes();
                String searchText = _explorer.getSearchText();
                if (ObjectUtil.equals(_lastServerTypes, serverTypes)) {
                    _table.setTotalRows(count);
                    _table.refresh(dateRange, serverTypes, null, null, searchText, null);
                } else {
                    // The old table stops notifying this tab before it is replaced, so its events
                    // can no longer change the title.
                    _table.removeListener(this);
                    List<Status> status = new ArrayList<Status>();
                    status.add(_status);
                    _table = new ProcessTable(status, dateRange, serverTypes, null, null,
                            searchText, null, isMonitorEnabled(), true, true);
                    _table.setTotalRows(count);
                    updateRowsPerPage(_table);
                    _table.addListener(this);
                    _tableWrapper.removeAll();
                    _tableWrapper.add(_table);
                }
                _lastServerTypes = serverTypes;
                // The count was already computed above, so the title is set from it directly
                // instead of querying again.
                setTitleCount(count);
            } else {
                updateTitle();
            }
        }

        private void setTitleCount(int count) {
            // Retitles only when the count differs from the last one shown. For example, 42 after
            // 42 keeps the title, while 43 gives the status display plus "(43)" in the context's
            // integer format.
            if (_lastCount == null || _lastCount.intValue() != count) {
                Format format = Context.currentContext().getIntegerFormat();
                // Over the threshold, the title shows the threshold followed by a plus sign,
                // because getCount stops counting at threshold plus one.
                if (EngineProperty.isOverPaginationThreshold(count)) {
                    setTitle(_status.getDisplay()
                            + " ("
                            + format.format(EngineProperty.getTablePaginationThreshold())
                            + "+)");

                } else if (count == -1) {
                    // A count of -1 comes from getCount when search text is set, so no number is
                    // shown.
                    setTitle(_status.getDisplay());
                } else {
                    setTitle(_status.getDisplay() + " (" + format.format(count) + ")");
                }
            }
            // Stored on every call, whether or not the title changed.
            _lastCount = count;
        }

        private void updateTitle() {
            int count = getCount();
            setTitleCount(count);
        }

        /**
         * Counts processes with this tab's status under the panel's date range and server types.
         * Whenever search text is non-empty it returns -1 without querying.
         */
        private int getCount() {

            DateRange dateRange = _explorer.getDateRange();
            Collection<NodeType> serverTypes = _explorer.getServerTypes();
            String searchText = _explorer.getSearchText();

            if (searchText != null && searchText.length() > 0) {
                return -1;
            }

            List<Status> status = new ArrayList<Status>();
            status.add(_status);
            Expression exp = ProcessTable.createWhere(status, dateRange, serverTypes, null, null,
                    searchText, null);
            ObjectQuery<com.ibm.cc.model.Process> query = com.ibm.cc.model.Process.select().where(
                    exp);

            // With a threshold, at most threshold plus one IDs are fetched; a threshold of 1000
            // caps the fetch at 1001, enough to tell it was exceeded without counting every row.
            // Without a threshold, a full count query runs.
            if (EngineProperty.isTablePaginationThresholdEnabled()) {

                query.setFirstResult(0);
                query.setMaxResults(EngineProperty.getTablePaginationThreshold() + 1);
                return query.execute(com.ibm.cc.model.Process.ID).size();
            } else {
                return query.executeCount();
            }
        }

        public void tableChanged(TableEvent e) {
            // Negative totals, such as -1 during a search, leave the title unchanged.
            if (e.getTable().getTotalRows() >= 0) {
                updateTitle();
            }
        }

    }
}
