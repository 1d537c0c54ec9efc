/*
 * Builds the servers page as a tab panel whose first tab lists servers and whose other tabs, added
 * according to the current user's role, show processes, alerts and events. Alert, process and
 * event tab titles carry a row count taken from the static count helpers at the bottom. Each
 * helper builds a query expression and, when pagination is enabled, fetches at most the threshold
 * plus one rows, so a title can show the threshold followed by "+". The constructor chooses the
 * selected tab from a tab type and a redirection filter map, then schedules title updates. refresh
 * recounts every tab and force-refreshes the selected table, with a flag that blocks nested calls.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.Alert;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Event;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Process;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.ui.alert.AlertBuiltInTab;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.event.EventTable;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.cc.ui.process.ProcessBuiltInTab;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Live;
import com.ibm.tenx.ui.Task;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.table.Table;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Basic description of Servers page.
 */
class ServersView extends TabPanel implements LiveData
{
    /**
     * Wraps each alert, process and event tab in an UpdateTitleTask and hands it to that tab's own
     * schedule method, so counts are not run inline here; the servers tab is not scheduled.
     */
    private void updateTabTitles()
    {
        Iterator iter = getTabs().iterator();
        while (iter.hasNext())
        {
            // Every element of getTabs must implement HasContent, or this cast throws
            // ClassCastException.
            HasContent tab = (HasContent) iter.next();
            if (tab instanceof AlertsTab)
            {
                ((AlertsTab) tab).schedule(new UpdateTitleTask(
                        (AlertsTab) tab));
            }
            else if (tab instanceof ProcessesTab)
            {
  
                ((ProcessesTab) tab).schedule(new UpdateTitleTask(
                        (ProcessesTab) tab));
            }
            else if (tab instanceof ServerEventsTab)
            {
                ((ServerEventsTab) tab)
                .schedule(new UpdateTitleTask(
                        (ServerEventsTab) tab));
            }
           
        }
    }


    /**
     * The filter may be null; its "server" key marks a single-server drilldown and its
     * "serverType" key a server-type drilldown, and both keys decide the tab selection below.
     */
    ServersView(
        NodeType serverType,
        String location,
        Server.Status status,
        final String name,
        ServerForm.TabType tabType,
        Map<String, Object> filter,
        final ServerModule.ServerModuleContent parent)
    {
        // Added first so the servers tab always sits at index 0, the index that getTab(0) and the
        // default selection rely on.
        add(new ServersTab(com.ibm.cc.model.Server.DEFINITION.getPlural(), serverType, location));
        
        Role role = ControlCenterUser.currentUser().getRole();
        // Both flags are false for a null or empty filter; for example a filter holding only
        // "server" gives isSingleServer true and isServerType false.
        boolean isSingleServer = null != filter && !filter.isEmpty() && filter.containsKey("server");
        boolean isServerType = null != filter && !filter.isEmpty() && filter.containsKey("serverType");
        AlertsTab alertsTab = null;
        ProcessesTab processesTab = null;
        ServerEventsTab serverEventsTab=null;
        // The order of these add calls fixes the tab indexes: with every permission, servers is 0,
        // processes 1, alerts 2 and events 3; a missing permission shifts the later tabs down.
        if (role.isProcessesManage() || role.isProcessesViewonly())
        {
            processesTab = new ProcessesTab(serverType, filter, parent);
            add(processesTab);
        }

        if (role.isAlertsManage() || role.isAlertsViewonly())
        {
            alertsTab = new AlertsTab(parent, serverType, filter);
            add(alertsTab);
        }
        
        // The events tab is gated on the process permissions, not on a separate event permission.
        if (role.isProcessesManage() || role.isProcessesViewonly())
        {
        	serverEventsTab = new ServerEventsTab(serverType, filter);
            add(serverEventsTab);
        }
        
        int indexToSelect = 0;
        // Every branch of this switch yields 0, so indexToSelect is 0 for any status.
        if ((name == null) && (status != null))
        {
            switch (status)
            {
                case ACTIVE__STARTED:
                case READY:
                    indexToSelect = 0;
                    break;
                case DOWN:
                    indexToSelect = 0;
                    break;
                default:
                    indexToSelect = 0;
                    break;
            }
        }
       
        // Ensures the servers tab is selected before the name filter step below, which only acts
        // when it is.
        if (getSelectedTab() == null || indexOf(getSelectedTab()) != indexToSelect)
        {
            setSelectedTab(getTab(indexToSelect));
        }

        {
            // The name filter is applied to the servers tab only, and only when a name was given.
            if ((name != null) && (getSelectedTab() instanceof ServersTab))
            {
                ServersTab tab = (ServersTab) getSelectedTab();
                tab.filter(name);
            }
        }
        
        // A single-server filter always forces the servers tab; a server-type filter or a null
        // filter lets tabType pick the tab; any other non-null filter, including an empty map,
        // leaves the servers tab selected.
        if (tabType != null) 
        {
        	if (isSingleServer)
        	{
        		setSelectedTab(getTab(0));
        	}
        	else if (isServerType|| null == filter)
        	{
        		switch (tabType)
	            {
	            	// The static default on AlertBuiltInTab is set before the alerts tab is
	            	// selected: true for active alerts, false for handled ones.
	            	case ACTIVE_ALERTS:
	            		if (alertsTab != null)
	            		{
	            			AlertBuiltInTab.setDefaultBuiltInTab(true);
	            			setSelectedTab(alertsTab);
	            		}
	            		break;
	            	case HANDLED_ALERTS:
	            		if (alertsTab != null)
	            		{
	            			AlertBuiltInTab.setDefaultBuiltInTab(false);
	            			setSelectedTab(alertsTab);
	            		}
	            		break;
	            	// Queued processes set the process default to true; completed and history both
	            	// set it to false.
	            	case QUEUED_PROCESSES:
	            		if (processesTab != null)
	            		{
	            			ProcessBuiltInTab.setDefaultBuiltInTab(true);
	            			setSelectedTab(processesTab);
	            		}
	            		break;
	            	case COMPLETED_PROCESSES:
	            		if (processesTab != null)
	            		{
	            			ProcessBuiltInTab.setDefaultBuiltInTab(false);
	            			setSelectedTab(processesTab);
	            		}
	            		break;
	            	case HISTORY_PROCESSES:
	            		if (processesTab != null)
	            		{
	            			ProcessBuiltInTab.setDefaultBuiltInTab(false);
	            			setSelectedTab(processesTab);
	            		}
	            		break;
	            	// A statistics request selects the events tab, provided the user's role added
	            	// it.
	            	case STATISTICS:
	            		if (serverEventsTab != null)
	            		{
	            			setSelectedTab(serverEventsTab);
	            		}
	            		break;
	            	
	            	default:
	            		setSelectedTab(getTab(0));
	                    break;
	            }
        	}
        }

        // Runs last so every role-gated tab exists; until the tasks run, each title holds only its
        // plural label without a count.
        updateTabTitles();
    }
    
    /**
     * Set for the duration of refresh so a refresh triggered from inside one returns at once
     * instead of recursing.
     */
    private boolean isRefreshing = false;

    @Override
    public void refresh()
    {
        // A nested call does nothing; the outer call will finish the work.
        if (isRefreshing)
        {
            return;
        }

        try
        {
            isRefreshing = true;
          
            // For every tab the no-argument updateTitle is called, which on a LiveTab recounts
            // rows with its own re-entry guard.
            Iterator iter = getTabs().iterator();
            HasContent tab;
            while (iter.hasNext())
            {
                tab = (HasContent) iter.next();
                if (tab instanceof ServersTab)
                {
                    // service all Live properties
                    ((ServersTab) tab).updateTitle();
                }
                else if (tab instanceof AlertsTab)
                {
                    // service all Live properties
                    ((AlertsTab) tab).updateTitle();
                }
                else if (tab instanceof ProcessesTab)
                {
                    // service all Live properties
                    ((ProcessesTab) tab).updateTitle();
                }
                else if (tab instanceof ServerEventsTab)
                {
                    // service all Live properties
                    ((ServerEventsTab) tab).updateTitle();
                }
                
            }
            // The selected content must be a ServerTable or another Table; any other component
            // makes the cast below throw.
            Component content = getSelectedContent();
            if (content instanceof ServerTable)
            {
                // force refresh
                ((ServerTable) content).refresh(true);
            }
            else
            {
                // force refresh
                Table table = (Table) content;
                table.refresh(true);
            }
        }
        finally
        {
            // Cleared in finally so an exception during one refresh does not block every later
            // refresh.
            isRefreshing = false;
        }
    }

    /**
     * Maps the selected tab's position to a status: 0 gives null, 1 gives DOWN, 3 gives
     * ACTIVE__STARTED, and any other position, including 2 or -1 when the tab is not in the list,
     * gives WARNING.
     */
    Server.Status getSelectedStatus()
    {
        int selectedTabIndex = getTabs().indexOf(getSelectedTab());
        switch (selectedTabIndex)
        {
            case 0:
                return null;
            case 1:
                return Server.Status.DOWN;
            case 3:
                return Server.Status.ACTIVE__STARTED;
            default:
                return Server.Status.WARNING;
        }
    }

    /**
     * Alert tab whose title counts alerts for the node types in nodeTypes and whose content is an
     * AlertTable with active and handled sub-tabs.
     */
    public static final class AlertsTab extends LiveTab
    {
        public AlertsTab(
            ServerModule.ServerModuleContent parent,
            final NodeType serverType,
            final Map<String, Object> filter)
        {
            super(Alert.DEFINITION.getPlural());
            _redirectionFilter = filter;
            _serverType = serverType;
            _parent = parent;
            setStateful(false);
            // Starts with the plain plural title so no count query runs while the view is being
            // built.
            updateTitle(false);
        }

        /**
         * First rebuilds nodeTypes from the filter and the server type, then, only when
         * updateCount is true, queries the count and sets the title.
         */
        @Override
        public void updateTitle(boolean updateCount)
        {
            Integer nodeType = null;
            // A non-empty filter changes nodeTypes only when it has a "serverType" entry; without
            // that entry the list keeps its previous contents, which start empty and then mean all
            // node types.
            if (null != _redirectionFilter && !_redirectionFilter.isEmpty())
            {
                Object parameter = _redirectionFilter
                    .get("serverType");
                if (null != parameter)
                {
                    // The entry must be a String holding an integer, and _serverType must be
                    // non-null; a differing value is replaced by _serverType's id, so a filter "3"
                    // with server type id 5 yields nodeTypes [5].
                    nodeType = Integer.parseInt((String) parameter);
                    if (nodeType != _serverType.getId())
                    {
                        nodeType = _serverType.getId();
                    }
                    nodeTypes.clear();
                    nodeTypes.add(nodeType);
                }
            }
            else
            {
                nodeTypes.clear();
                if (null != _serverType)
                {
                    nodeTypes.add(_serverType.getId());
                }
            }
            // Counting path, reached from LiveTab.updateTitle() through refresh and
            // UpdateTitleTask.
            if (updateCount)
            {
                int count = getCountAlerts(nodeTypes);
                // Over the threshold the title shows the formatted threshold plus "+"; for example
                // a threshold of 500 and a count of 501 gives the plural followed by (500+).
                if (EngineProperty.isOverPaginationThreshold(count))
                {
                    setTitle(Alert.DEFINITION.getPlural()
                        + " ("
                        + ServerDataUtil.formatNubmer(
                            EngineProperty.getTablePaginationThreshold(),
                            ServerDataUtil.NumberType.LONG) + "+)");

                }
                else
                {
                    setTitle(Alert.DEFINITION.getPlural()
                        + " (" + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
                }
                // The first counted update only records the count; from the second one on the
                // existing AlertTable is force-refreshed, so getContent must return an AlertTable
                // by then.
                if (_lastCount != -1)
                {
                    AlertTable table = (AlertTable) getContent();
                    table.refresh(true);
                }
                _lastCount = count;

            }
            else
            {
                setTitle(Alert.DEFINITION.getPlural());
            }

        }

        /**
         * Builds the alert table; its server-type list ends up as [_serverType] when a server type
         * is set, unless the filter holds "server1" plus at least one other key, in which case it
         * is null and no type restriction is passed.
         */
        protected Component createContent()
        {
            // "server type", then only the "server type" alerts after the
            // chart drilldown
            // if "server type", then only "server type" alerts
            // if "server", then only "server type" alerts
            List<NodeType> serverTypes = new ArrayList<NodeType>();
            if (null == _redirectionFilter || _redirectionFilter.isEmpty())
            {
                if (null != _serverType)
                {
                    serverTypes.clear();
                    serverTypes.add(_serverType);
                }
                else
                {
                    serverTypes.clear();
                }
            }

            AlertBuiltInTab alertBuiltInTab = new AlertBuiltInTab();
           
            // When the built-in tab reports a change, refreshContent reselects this tab in the
            // parent's right-hand tab panel.
            alertBuiltInTab
                .addAlertBuiltInValueListener(new AlertBuiltInTab.AlertBuiltInTabValueListener()
                {
                    @Override
                    public void refresh()
                    {
                        refreshContent();
                    }
                });

            // An empty list is passed as null rather than as an empty restriction.
            if (serverTypes.isEmpty())
            {
                serverTypes = null;
            }
            
	        // This step decides the final list: "server1" with at least one other key clears it,
	        // otherwise a set _serverType replaces it; with no _serverType it stays null from the
	        // previous step.
	        if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1)
	        {
	        	serverTypes = null;
	        }
	        else if (_serverType != null)
	        {   
	        	serverTypes = new ArrayList<NodeType>();
	        	serverTypes.add(_serverType);       	
	        }
	        
            AlertTable table = AlertTable.createTableWithBuiltInTab(
                alertBuiltInTab,
                null,
                serverTypes, // serverTypes
                null, // pSites
                _redirectionFilter, _parent, this);

            // Uses nodeTypes as left by the last updateTitle call, so the total row count matches
            // the tab title's filter.
            int count = getCountAlerts(nodeTypes);
            table.setTotalRows(count);
			
            return table;
        }
        /**
         * Assumes the parent's center is a ServerModuleSplitPanel whose right component is a
         * TabPanel; either cast throws otherwise.
         */
        private void refreshContent()
        {
        	ServerModule.ServerModuleSplitPanel splitPanel =(ServerModule.ServerModuleSplitPanel)_parent.getCenter();
        	TabPanel tabPanel = (TabPanel) splitPanel.getRightComponent();    	 		
 			tabPanel.setSelectedTab(this);
        }
	     

        /**
         * May be null; read by both updateTitle and createContent.
         */
        private Map<String, Object> _redirectionFilter;
        /**
         * -1 until the first counted title update, which lets updateTitle skip the table refresh
         * that time.
         */
        private int _lastCount = -1;
        private NodeType _serverType;
        /**
         * Node type ids passed to getCountAlerts; an empty list means any non-null node type.
         */
        private List<Integer> nodeTypes = new ArrayList<Integer>();
        private ServerModule.ServerModuleContent _parent;
    }

   
    /**
     * Process tab built like AlertsTab, but its counted update also sets the table's total rows
     * before refreshing, and its table is limited to a date range.
     */
    private static final class ProcessesTab extends LiveTab
    {
        public ProcessesTab(
            NodeType serverType,
            final Map<String, Object> filter,
            final Component parent)
        {
            // Only the plain plural is shown until a counted update runs.
            super(Process.DEFINITION.getPlural());
            _redirectionFilter = filter;
            _serverType = serverType;
            _parent = parent;
            updateTitle(false);
        }

        @Override
        public void updateTitle(boolean updateCount)
        {
            // Same node-type rules as AlertsTab: a "serverType" filter value must be a numeric
            // String and _serverType must be non-null.
            Integer nodeType = null;
            if (null != _redirectionFilter && !_redirectionFilter.isEmpty())
            {
                Object parameter = _redirectionFilter
                    .get("serverType");
                if (null != parameter)
                {
                    nodeType = Integer.parseInt((String) parameter);
                    if (nodeType != _serverType.getId())
                    {
                        nodeType = _serverType.getId();
                    }

                    nodeTypes.clear();
                    nodeTypes.add(nodeType);
                }
            }
            else
            {
                nodeTypes.clear();
                if (null != _serverType)
                {
                    nodeTypes.add(_serverType.getId());
                }

            }

            if (updateCount)
            {

                // Counts processes that started or ended in the default range, restricted to
                // nodeTypes.
                int count = getCountProcesses(nodeTypes);

                if (EngineProperty.isOverPaginationThreshold(count))
                {
                    setTitle(Process.DEFINITION.getPlural()
                        + " ("
                        + ServerDataUtil.formatNubmer(
                            EngineProperty.getTablePaginationThreshold(),
                            ServerDataUtil.NumberType.LONG) + "+)");

                }
                else
                {
                    setTitle(Process.DEFINITION.getPlural()
                        + " (" + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
                }

                // Skipped on the first counted update; afterwards the existing ProcessTable gets
                // the new total before a forced refresh, so its row total matches the title.
                if (_lastCount != -1)
                {
                    ProcessTable table = (ProcessTable) getContent();
                    table.setTotalRows(count);
                    table.refresh(true);
                }
                _lastCount = count;

            }
            else
            {
                setTitle(Process.DEFINITION.getPlural());
            }
        }

        @Override
        protected Component createContent()
        {
            return createProcessContent();
        }

        /**
         * Builds the process table with a date range from one year ago to one day ahead, so
         * processes dated later today stay inside the range.
         */
        private ProcessTable createProcessContent()
        {
            // Two separate Calendar instances are used so each date is offset from the current
            // moment, not from the other.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -1);
            Date lastYear = cal.getTime();

            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            Date tomorrow = cal.getTime();
            DateRange dateRange = new DateRange(lastYear, tomorrow);
            List<NodeType> serverTypes = new ArrayList<NodeType>();
            // The server-type list follows the same rules as in AlertsTab: null unless _serverType
            // is set and the filter does not hold "server1" with another key.
            if (null == _redirectionFilter || _redirectionFilter.isEmpty())
            {
                if (null != _serverType)
                {
                    serverTypes.clear();
                    serverTypes.add(_serverType);
                }
                else
                {
                    serverTypes.clear();
                }
            }

            ProcessBuiltInTab processBuiltInTab = new ProcessBuiltInTab();
            
            // A change in the built-in tab reselects this tab in the parent's right-hand panel.
            processBuiltInTab
                .addProcessBuiltInValueListener(new ProcessBuiltInTab.ProcessBuiltInTabValueListener()
                {
                	private static final long serialVersionUID = 1L;

					@Override
					public void refresh()
                    {
                        refreshContent();
                    }
                });

            if (serverTypes.isEmpty())
            {
                serverTypes = null;
            }
            
            if (_redirectionFilter != null && _redirectionFilter.containsKey("server1") && _redirectionFilter.size() > 1)
	        {
	        	serverTypes = null;
	        }
	        else if (_serverType != null)
	        {   
	        	serverTypes = new ArrayList<NodeType>();
	        	serverTypes.add(_serverType);       	
	        }
            
            // Unlike the alert table, this table receives the date range computed above.
            ProcessTable table = ProcessTable.createTableWithBuiltInTab(
                processBuiltInTab,
                dateRange,
                null,
                serverTypes, // server types
                null, // pSites
                _redirectionFilter);

            // Total rows come from the same count as the title, using nodeTypes from the last
            // updateTitle call.
            int count = getCountProcesses(nodeTypes);
            table.setTotalRows(count);

            return table;

        }

        private Map<String, Object> _redirectionFilter;
        private static final boolean _inProgress = false;
        private int _lastCount = -1;
        private NodeType _serverType;
        /**
         * Node type ids for getCountProcesses; empty means any non-null node type.
         */
        private List<Integer> nodeTypes = new ArrayList<Integer>();
        /**
         * Declared as Component but cast to ServerModule.ServerModuleContent in refreshContent, so
         * it must be one.
         */
        private Component _parent;
        private void refreshContent()
        {
        	// The parent's center must be a ServerModuleSplitPanel whose right component is a
        	// TabPanel, or the casts throw.
        	ServerModule.ServerModuleSplitPanel splitPanel =(ServerModule.ServerModuleSplitPanel)((ServerModule.ServerModuleContent)_parent).getCenter();
        	TabPanel tabPanel = (TabPanel) splitPanel.getRightComponent();    	 		
 			tabPanel.setSelectedTab(this);
        }
    }
    
    /**
     * Event tab whose content is an EventTable limited to events after
     * ServerDataUtil.getEventBeginDate and, when known, to one server or one node type.
     */
    private static final class ServerEventsTab extends LiveTab
    {
        public ServerEventsTab(
            NodeType serverType,
            final Map<String, Object> filter)
        {
            super(Event.DEFINITION.getPlural());
            _redirectionFilter = filter;
            _serverType = serverType;
            updateTitle(false);
        }

        @Override
        public void updateTitle(boolean updateCount)
        {
            // Event node types are kept as Strings, so nodeTypes holds ids in text form for
            // getCountEvents.
            String nodeType = null;
            if (null != _redirectionFilter && !_redirectionFilter.isEmpty())
            {
                Object parameter = _redirectionFilter
                    .get("serverType");
                if (null != parameter)
                {
                    nodeType = (String) parameter;
                    // The filter value must parse as an integer and _serverType must be non-null;
                    // a differing value is replaced by the server type's id in text form.
                    if (Integer.valueOf(nodeType) != _serverType.getId())
                    {
                        nodeType = String.valueOf(_serverType.getId());
                    }
                    nodeTypes.clear();
                    nodeTypes.add(nodeType);
                }
            }
            else
            {
                nodeTypes.clear();
                if (null != _serverType)
                {
                    nodeTypes.add(String.valueOf(_serverType.getId()));
                }

            }

            if (updateCount)
            {
                // Counts events after the event begin date for the node type in nodeTypes, or for
                // any node type when the list does not hold exactly one entry.
                int count = getCountEvents(nodeTypes);

                if (EngineProperty.isOverPaginationThreshold(count))
                {
                    setTitle(Event.DEFINITION.getPlural()
                        + " ("
                        + ServerDataUtil.formatNubmer(
                            EngineProperty.getTablePaginationThreshold(),
                            ServerDataUtil.NumberType.LONG) + "+)");

                }
                else
                {
                    setTitle(Event.DEFINITION.getPlural()
                        + " (" + ServerDataUtil.formatNubmer(count, ServerDataUtil.NumberType.LONG) + ")");
                }

                // The first counted update only records the count; later ones force-refresh the
                // existing EventTable.
                if (_lastCount != -1)
                {
                    EventTable table = (EventTable) getContent();
                    table.refresh(true);
                }
                _lastCount = count;

            }
            else
            {
                setTitle(Event.DEFINITION.getPlural());
            }
        }

        /**
         * Picks one restriction, checked in order: a "server" filter entry matches NODE_ID to that
         * server's name; else a "serverType" entry, or _serverType, matches NODE_TYPE; an empty
         * filter with a server type matches NODE_TYPE directly.
         */
        protected Component createContent()
        {
        	Expression isThisServer = null;
        	if (null != _redirectionFilter && !_redirectionFilter.isEmpty())
        	{
        		Object server = _redirectionFilter.get("server");
        		if (null != server)
        		{
        			// The "server" entry must be a model Server; it is kept in a field, so later
        			// calls keep it even if the filter changes.
        			_server = (com.ibm.cc.model.Server)server;
        		}
        		else
        		{
        			Object serverTypeId = _redirectionFilter.get("serverType");
        			if (null != serverTypeId)
        			{
        				_serverTypeId = (String)_redirectionFilter.get("serverType");
        			}
        			else
        			{
        				if (null != _serverType)
        				{
        					_serverTypeId = String.valueOf(_serverType.getId());
        				}
        				
        			}
        		}
        	} 
        	// redirectionFilter is null or empty
        	else
        	{
            	if (null != _serverType)
    			{     				
					isThisServer = Event.NODE_TYPE.isEqualTo(String.valueOf(_serverType.getId()));
					
    			}     		           
        	}
        	
        	// A server set here or by an earlier call takes precedence over any node-type
        	// expression built above.
        	if (null != _server)
            {
            	isThisServer = Event.NODE_ID.isEqualTo(_server.getName());   	
            }
            else if (null != _serverTypeId)
            {
            	isThisServer = Event.NODE_TYPE.isEqualTo(_serverTypeId); 
            }

            EventTable table = new EventTable();
            Expression fromLast30Days = Event.DATE_TIME.isGreaterThan(ServerDataUtil.getEventBeginDate());
            // With no restriction the table shows only the date filter, with sorting, total rows
            // and the quick filter turned off.
            if (null == _server && null == _serverTypeId && null == isThisServer)
            {
                table.setSortable(false);
                table.setSupportsTotalRows(false);
                table.setQuickFilterVisible(false);
                table.setWhere(fromLast30Days);
            }
            else
            {
            	// A node-type restriction also turns off sorting, total rows and the quick filter;
            	// a single-server NODE_ID restriction keeps them.
            	if (isThisServer!=null && isThisServer.getLeft().equals(Event.NODE_TYPE))
                {
                    table.setSortable(false);
                    table.setSupportsTotalRows(false);
                    table.setQuickFilterVisible(false);
                }
            	// isThisServer is non-null here: the else branch is only reached when it was set
            	// directly or when _server or _serverTypeId set it above.
            	table.setWhere(isThisServer.and(fromLast30Days));
            }
            
            // This decision overrides the setSupportsTotalRows calls above: total rows are turned
            // on whenever the count stays under the threshold.
            int count = getCountEvents(nodeTypes);
            
            if (EngineProperty.isOverPaginationThreshold(count))
            {
                table.setSupportsTotalRows(false);
            }
            else
            {
                table.setSupportsTotalRows(true);
            }
            return table;
        }
        /**
         * Kept across createContent calls once set from a "server" filter entry.
         */
        private com.ibm.cc.model.Server _server;
        private String _serverTypeId;
        private Map<String, Object> _redirectionFilter;
        private int _lastCount = -1;
        private NodeType _serverType;
        /**
         * Node type ids as text for getCountEvents; exactly one entry restricts the count to that
         * type.
         */
        private List<String> nodeTypes = new ArrayList<String>();
        
    }

    /**
     * Base for the counted tabs; the no-argument updateTitle always counts, and the flag stops a
     * nested call on the same tab from counting again.
     */
    private abstract static class LiveTab extends Tab implements
        Live
    {
        public LiveTab(Object title)
        {
            super(title);
        }

        public void updateTitle()
        {
            // A call made while this tab is already updating returns without work.
            if (isUpdating)
            {
                return;
            }

            try
            {
                isUpdating = true;
                updateTitle(true);
            }
            finally
            {
                // Reset in finally so a failed count does not block later title updates.
                isUpdating = false;
            }
        }

        /**
         * Subclasses rebuild their node-type list and set the title; updateCount false sets only
         * the plain plural.
         */
        public abstract void updateTitle(boolean updateCount);
       
        
        private boolean isUpdating = false;
    }

    /**
     * Task that runs a counted title update for one tab; the component passed in must be a
     * LiveTab, or the constructor's cast throws.
     */
    public static class UpdateTitleTask extends
        Task
    {
        public UpdateTitleTask(Component component)
        {
            super(component);
            tab = (LiveTab) component;
        }

        public void run()
        {
            // Calls the guarded no-argument updateTitle, so a run that overlaps an update already
            // in progress is skipped.
            tab.updateTitle();
        }

        private LiveTab tab;
    }
    
   

    /**
     * Counts alerts of the given node types, or of any non-null node type, limited to valid DVGS
     * values.
     */
    private static  int getCountAlerts(List<Integer> nodeTypes)
    {
    	
        Expression where = null;

        if (nodeTypes != null && nodeTypes.size() > 0)
        {
        	where = Alert.NODE_TYPE.isIn(nodeTypes);
        }
        else
        {
        	where = Alert.NODE_TYPE.isNotNull();
        }
    	/** Add additional filters for DVGS. **/
        where = Expression.and(where, Alert.getValidDvgs());
        
        // Counted alerts are active ones, plus handled ones modified within the default month
        // range whose severity is not SEVERITY_0.
        Expression isActive = Alert.STATUS_TYPE.isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.ACTIVE);
        DateRange dateRange = ServerDataUtil.getDefaultMonthRange();
        Expression isHandled = (Alert.STATUS_TYPE
            .isEqualTo(com.ibm.cc.model.generated.Alert.StatusType.HANDLED)
            .and(Alert.MODIFICATION_DATE.between(dateRange.getFrom(), dateRange
                .getTo())))
            .and(Alert.SEVERITY.isNotEqualTo(com.ibm.cc.model.generated.Alert.Severity.SEVERITY_0));
        
        where = where.and(isActive.or(isHandled));
    

        ObjectQuery<Alert> queryCount = Alert.select().where(where);
                 
        // With pagination enabled, at most the threshold plus one IDs are fetched, so a threshold
        // of 500 returns at most 501, which is enough for isOverPaginationThreshold to tell that
        // the limit is passed without counting every row.
        if (EngineProperty.isTablePaginationThresholdEnabled())
        {
            int count = EngineProperty.getTablePaginationThreshold() + 1;
            queryCount.setFirstResult(0);
            queryCount.setMaxResults(count);
            return queryCount
                .execute(Alert.ID).size();
        }
      
        // Without pagination the exact count is queried.
        return queryCount.executeCount();
    }
    
    /**
     * Counts processes that started or ended within the default range, of the given node types or
     * any non-null one, with a non-null status.
     */
    private static  int getCountProcesses(List<Integer> nodeTypes)
    {
    	
    	DateRange dateRange = ServerDataUtil.getDefaultRange();
        Expression onTheseCompletedDates = Process.ENDED.between(
            dateRange.getFrom(),
            dateRange.getTo());
        Expression onTheseQueuedDates = Process.STARTED.between(
            dateRange.getFrom(),
            dateRange.getTo());
    	Expression where= Expression.or(onTheseQueuedDates,onTheseCompletedDates);
    	
        if (nodeTypes != null && nodeTypes.size() > 0)
        {
        	where = where.and(Process.NODE_TYPE.isIn(nodeTypes));
        }
        else
        {
        	where = where.and(Process.NODE_TYPE.isNotNull());
        }
        where = where.and(Process.STATUS.isNotNull());
        ObjectQuery<Process> queryCount = Process.select().where(where);
        
        // Same capped fetch as for alerts: at most the threshold plus one process IDs.
        if (EngineProperty.isTablePaginationThresholdEnabled())
        {
            int count = EngineProperty.getTablePaginationThreshold() + 1;
            queryCount.setFirstResult(0);
            queryCount.setMaxResults(count);
            return queryCount
                .execute(Process.ID).size();
        }
        return queryCount.executeCount();
    }
    
        
    /**
     * nodeTypes must be non-null; exactly one entry restricts to that node type, and an empty list
     * or several entries count every non-null node type.
     */
    private static  int getCountEvents(List<String> nodeTypes)
    {
    	
    	Expression where = null;
    
    	// either only 1 serverType based on slider filter or drilldown
    	if (nodeTypes.size() == 1)
    	{
    		Expression isThisServerType = Event.NODE_TYPE.isIn(nodeTypes);
    		where = Expression.and(where, isThisServerType);
    	}
    	else
    	{
    		Expression isThisServerTypes = Event.NODE_TYPE.isNotNull();
    		where = Expression.and(where, isThisServerTypes);
    	}
   	   
        // The date bound is the same one the event table uses, so the title count and the table
        // rows cover the same period.
        Expression fromLast30Days = Event.DATE_TIME.isGreaterThan(ServerDataUtil.getEventBeginDate());
        
        where = where.and(fromLast30Days);
    	
       ObjectQuery<Event> queryCount = Event.select().where(where);
        
        // Same capped fetch as the other counts, returning at most the threshold plus one.
        if (EngineProperty.isTablePaginationThresholdEnabled())
        {
            int count = EngineProperty.getTablePaginationThreshold() + 1;
            queryCount.setFirstResult(0);
            queryCount.setMaxResults(count);
            return queryCount
                .execute(Event.EVENT_ID).size();
        }
        return queryCount.executeCount();
    }
    
    /**
     * Fetches up to limit plus one matching events and adds a toolbar label stating their number:
     * more than limit, exactly one, or the exact count; zero events add no label.
     */
    private static void setCountHint(EventTable table, 
    		Expression where,
    		int limit)
	{
	    ObjectQuery<Event> query = Event.select()
	      .where(where);
	
	    query.setFirstResult(0);
	    // The extra row tells "exactly limit" apart from "more than limit" without counting every
	    // event.
	    query.setMaxResults(limit + 1);
	
	    List<Event> events = query.execute();
	    int eventSize = events.size();
	    Label label = new Label();
	    // The label is built before the count is known; when there are no events it is never
	    // added.
	    label.setMarginTop(10);
	    
	    if (eventSize > limit)
	    {
	       label.setText("There are more than " + limit + " events");
	       table.getToolbar().addLeft(label);
	    }
	    else if (eventSize == 1)
	    {
	    	label.setText("There is " + eventSize + " event");
		       table.getToolbar().addLeft(label);
	    }
	    else if (eventSize == 0)
	       ;
	    else
	    {
	       label.setText("There are " + eventSize + " events");
	       table.getToolbar().addLeft(label);
	    }
	
	    
	 }

}
