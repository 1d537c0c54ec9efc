/*
 * Builds the server-group screen: a heading over a split panel whose left side is a tree of groups
 * and whose right side is a ServerGroupForm for the selected group. A static map from group name
 * to position in name order is filled when the class loads and again on each construction.
 * refreshContent uses that map to select a group by code, passing a tab type and a redirection
 * filter on to the form. Tree selections and these calls both end in the no-argument refresh,
 * which rebuilds the form and keeps the previously selected tab index. refreshContent needs
 * createContent to have run first, since _content is null until then.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.ui.alert.AlertBuiltInTab;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.cc.ui.process.ProcessBuiltInTab;
import com.ibm.cc.ui.server.ServerForm.TabType;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.tab.Tab;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerGroupModule extends ControlCenterModule
{

	public static final Identifier ID = new Identifier("module.ServerGroup");
	
	/**
	 * Maps each group name to its position in name order, so A, B, C map to 0, 1, 2. It is static
	 * and shared by every module instance, which is why it is wrapped as a synchronized map.
	 */
	private static Map<String, Integer> SERVER_GROUPS = Collections.synchronizedMap(new HashMap<String, Integer>());

    /**
     * Assigned by createContent; refreshContent casts its center to ServerGroupModuleContent.
     */
    private DockPanel _content = null;
	
	/**
	 * Fills the map once per class load, before any instance exists.
	 */
	static
	{
		List<ServerGroup> groups = ServerGroup.select()
			.orderBy(ServerGroup.NAME)
			.execute();
		int index = 0;
		for (ServerGroup group : groups)
			SERVER_GROUPS.put(group.getName(), index++);
	}

	public ServerGroupModule()
	{
		super(ServerGroup.DEFINITION.getPlural(), ID);
		
		// Re-queries so that groups added since class load get an index; put overwrites an
		// existing name with its current position.
		List<ServerGroup> groups = ServerGroup.select()
			.orderBy(ServerGroup.NAME)
			.execute();
		int index = 0;
		for (ServerGroup group : groups)
			SERVER_GROUPS.put(group.getName(), index++);
		
		setSecondaryContentEnabled(false);
		setStateful(true);
	}
	
	
	/**
	 * The heading takes a 40-pixel north strip and the group tree and form fill the center; the
	 * panel is kept so refreshContent can reach the center later.
	 */
	protected Component createContent()
	{
		DockPanel content = new DockPanel();
		
		Heading h = new Heading(getTitle(), 1);
		h.setMargin(10, 0, 0, 20);
		content.setNorth(h, 40);

		content.setCenter(new ServerGroupModuleContent());
		
		_content = content;
		
		return content;
	}
	
	 public void refreshContent(ServerGroup group, ServerForm.TabType tabType, Map<String, Object> redirectionFilter)
	    {
	    	((ServerGroupModuleContent)_content.getCenter()).refresh(group, tabType, redirectionFilter);
	    }
	
	
	/**
	 * Split panel that listens to its own tree and swaps the right side between a placeholder
	 * label and a form for the selected group.
	 */
	public static final class ServerGroupModuleContent extends SplitPanel implements SelectionListener
	{

		private ServerGroupTree _tree = new ServerGroupTree();
		/**
		 * Maps each tab type to the index of the form tab that hosts it: both alert types map to
		 * 3, and the process and statistics types map to 2.
		 */
		private static Map<TabType, Integer> tabMap = new HashMap<TabType, Integer>();
		static
		{
			tabMap.put(TabType.ACTIVE_ALERTS, 3);
			tabMap.put(TabType.HANDLED_ALERTS, 3);	
			tabMap.put(TabType.QUEUED_PROCESSES, 2);
			tabMap.put(TabType.COMPLETED_PROCESSES, 2);
			tabMap.put(TabType.STATISTICS, 2);
			tabMap.put(TabType.HISTORY_PROCESSES, 2);
		}
		
		/**
		 * The tab type and filter are stored so that later tree selections, which call refresh
		 * without arguments, still pass them to new forms.
		 */
		private ServerGroup _group;
	    private TabType _tabType;
	    private Map<String, Object> _redirectionFilter;

		/**
		 * The left side is 300 pixels wide; the right side starts as the placeholder label until a
		 * group is selected.
		 */
		private ServerGroupModuleContent()
		{
			super(SplitOrientation.LEFT_RIGHT, 300);
			
			_tree.setRequiresScrollPanel(false);
			_tree.setRequiresMargin(true);
			_tree.addSelectionListener(this);
			
			ScrollPanel scroll = new ScrollPanel(_tree);
			scroll.setBackgroundColor(Color.WHITE);
			setLeft(scroll);
			
			Label l = new Label(Messages.SELECT_ANY_SERVER_GROUP_TO_VIEW_DETAILS);
			l.addStyle(Style.SUBTLE_TEXT);
			l.setEmphasized(true);
			setRight(l);
		}
		
		private void refresh(ServerGroup group, TabType tabType, Map<String, Object> redirectionFilter)
	    {	        
			_group = group;
			_tabType = tabType;
			_redirectionFilter = redirectionFilter;
		
			// Stays -1 when no group is given or its name has no index, in which case the selection and the right side are
			// left untouched.
			int groupShouldSelected = -1;
	        if (null != group)
	        {
	        	// The map index is used as a tree item index, which only matches while the tree's
	        	// items follow the same name order as the map.
	        	groupShouldSelected = getGroupIndex(group);
	        	if (groupShouldSelected < 0)
	        		return;
	        	 _tree.setSelectedNode(_tree.getItem(groupShouldSelected));		
	 	        // Called directly after selecting, so the right side is rebuilt with the newly
	 	        // stored tab type and filter.
	 	        refresh();
	        }
	    }

		/**
		 * Returns -1 when the name is not in SERVER_GROUPS, for example
		 * a group created after the last map rebuild.
		 */
		private int getGroupIndex(ServerGroup group)
	    {
			Integer index = SERVER_GROUPS.get(group.getName());
			return index != null ? index : -1;
	    }

		@Override
		public void onSelectionChanged(SelectionEvent e)
		{
			refresh();
		}
		
		private void refresh()
	    {
	        if(_tree.getSelectedNode()==null)
	        {
	        	Label l = new Label(Messages.SELECT_ANY_SERVER_GROUP_TO_VIEW_DETAILS);
			    l.addStyle(Style.SUBTLE_TEXT);
			    l.setEmphasized(true);
			    setRight(l);
	        }
	        else
	        {
	        	// Stays -1 when the right side is neither a form nor a label, and the form then
	        	// opens on tab 0.
	        	int selectedTabIndex = -1;
	            // Carries the tab index that is open on the current form over to the new group's
	            // form, so switching groups keeps the same tab.
	            if (getRightComponent() instanceof ServerGroupForm)
	            {
	                ServerGroupForm form = (ServerGroupForm) getRightComponent();
	                Tab selectedTab = (Tab) form.getSelectedTab();
	                selectedTabIndex = form.getTabIndex(selectedTab);
	            }
	            else if (getRightComponent() instanceof Label)
	            {
	            	// On the first form after the placeholder, an explicit tab type picks the tab;
	            	// otherwise tab 0 is used.
	            	if(null!=_tabType)
	            		selectedTabIndex = getSelectedIndex(_tabType);
	            	else
	                    selectedTabIndex = 0;
	            }
	            
	            ServerGroup group = (ServerGroup)(_tree.getSelectedNode()).getValue();
	            // The form is built from a freshly refetched group, and _group ends up holding it.
	            group = group.refetch(false);
	            if ((!(_group == group)) || (null == _group) )
	            {
	        	   _group = group;
	            }
	            // The tab height default is set to 36 only while the form is built and is restored
	            // in finally, so later components keep the page default even if construction
	            // throws.
	            int origTabHeight = Page.currentPage().getStyleDefaults().getTabHeight();
				try
				{
					Page.currentPage().getStyleDefaults().setTabHeight(36);
		            ServerGroupForm form = new ServerGroupForm(_group, _tabType, _redirectionFilter);
		            if(selectedTabIndex > 0)
		            	form.setSelectedTab(form.getTabs().get(selectedTabIndex));
		            else
		            	form.setSelectedTab(form.getTabs().get(0));
		            setRight(form);
				}
				finally
				{
					Page.currentPage().getStyleDefaults().setTabHeight(origTabHeight);
				}
        
	        }
	    }
		
		/**
		 * Besides returning the tab index, this sets which built-in sub-tab the process or alert
		 * tab opens on: queued versus completed or history, and active versus handled.
		 */
		private int getSelectedIndex(TabType showTabType)
	    {       		
			if(showTabType == TabType.COMPLETED_PROCESSES || showTabType == TabType.HISTORY_PROCESSES)
    		{
    			ProcessBuiltInTab.setDefaultBuiltInTab(false);
    		}
    		else if(showTabType == TabType.QUEUED_PROCESSES)
    		{
    			ProcessBuiltInTab.setDefaultBuiltInTab(true);
    		}
    		else if (showTabType == TabType.ACTIVE_ALERTS)
	        {
    			AlertBuiltInTab.setDefaultBuiltInTab(true);
    		}
	        else if (showTabType == TabType.HANDLED_ALERTS)
    		{
	        	AlertBuiltInTab.setDefaultBuiltInTab(false);
    		}	        
	        return tabMap.get(showTabType);
	    }
	}
}
