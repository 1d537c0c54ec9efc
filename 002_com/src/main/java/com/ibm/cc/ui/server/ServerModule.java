/*
 * Builds the individual-servers screen: a heading bar holding an error-filter check box and a view
 * toggle, over a split panel with a server-type tree on the left and the servers for the selected
 * type on the right. All navigation goes through ServerModuleContent.showServers, which picks the
 * view based on whether the type has locations. It then calls ServerModuleSplitPanel.showServers,
 * which syncs the tree selection and builds a LocationsView, LocationView or ServersView. Tree
 * selections, toggle clicks and the module's public entry points all follow this path. The public
 * methods act on the content from the latest createContent call, so that call must come first.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.cc.ui.server.ServerForm.TabType;
import com.ibm.cc.ui.server.ServerTypeTree.ServerTypeNode;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.Map;

public class ServerModule extends ControlCenterModule
{
	
	public static final Identifier ID = new Identifier("module.Server");
	
	/**
	 * Holds only the newest content; the module's public methods act on it alone.
	 */
	private ServerModuleContent _lastContentCreated;
	
	public ServerModule()
	{
		super(Messages.INDIVIDUAL_SERVERS, ID);
		setSecondaryContentEnabled(false);
		setIcon(IconDefinition.DATABASE_SERVER);
	}
	
	
	protected Component createContent()
	{
		_lastContentCreated = new ServerModuleContent(getTitle());
		
		return _lastContentCreated;
	}
	

	

	
	/**
	 * Returns the first ServerModuleContent found among c's components, and throws
	 * BaseRuntimeException if there is none.
	 */
	public static ServerModuleContent getContent(Component c)
	{
		for (Component child : c.getComponents(true))
		{
			if (child instanceof ServerModuleContent)
				return (ServerModuleContent)child;
		}
		
		throw new BaseRuntimeException();
	}
	
	
	public void showServer(Server server)
	{	
		// Opens the server's type in the SERVERS view with the server's name as the name argument.
		_lastContentCreated.showServers(server.getType(), null, ServerView.SERVERS, null, server.getName(), null, null);
	}
	
	
	public void showServers(NodeType nodeType, TabType tabType, Map<String, Object> filter)
	{	
		_lastContentCreated.showServers(nodeType, null, ServerView.SERVERS, null, nodeType.getTypeName(), tabType, filter);
	}
	
	 /**
	  * Goes through the split panel's refresh, which also stores the tab type and filter for later
	  * tree selections.
	  */
	 public void refresh(NodeType serverType, TabType tabType, Map<String, Object> filter)
	    {
	    	((ServerModuleSplitPanel)((DockPanel)_lastContentCreated).getCenter()).refresh(serverType, tabType, filter);
	    }

	public static final class ServerModuleContent extends DockPanel implements ValueListener, ActionListener
	{
		private CheckBox _onlyShowErrors;
		private ServerViewToggle _view;
		
		private HorizontalPanel _northEast;
	    private DockPanel _content = null;
	    private TabType _tabType;
	    private Map<String, Object> _filter;
		
		private ServerModuleContent(Object title)
		{
			HorizontalPanel north = new HorizontalPanel();
			north.setStyle(new InlineStyle("display: block;"));
			north.setPadding(7, 10, 10, 10);
			
			Heading h = new Heading(title, 1);
			h.setMarginLeft(10);
			north.add(h, CellLayoutData.west());
			
			// Hidden until a server type with locations is shown.
			_northEast = new HorizontalPanel(30);
			_northEast.setVisible(false);
			
			// Check box for only showing servers in error
			_onlyShowErrors = new CheckBox(Messages.ONLY_SHOW_ERRORS);
			_onlyShowErrors.setValue(false);
			_onlyShowErrors.addValueListener(this);
			_northEast.add(_onlyShowErrors);
				
			// View toggle
			_view = new ServerViewToggle(ServerView.LOCATION);
			_view.addActionListener(this);
			_northEast.add(_view);
			
			north.add(_northEast, CellLayoutData.east());
			setNorth(north, 40);
			
			// The split panel must be the center before selectAllServers runs, because the
			// selection leads back into showServers, which casts getCenter.
			ServerModuleSplitPanel split = new ServerModuleSplitPanel(this);
			setCenter(split);
			split.selectAllServers();
		}
		
		private ServerView getSelectedView()
		{
			return (ServerView)_view.getValue();
		}
		
		/**
		 * The view is forced to SERVERS when it is null or the type has no locations; for example,
		 * a null server type hides the options and shows the SERVERS view.
		 */
		public void showServers(NodeType serverType, String location, ServerView view, 
				com.ibm.cc.model.generated.Server.Status status, String name, TabType tabType, Map<String, Object> filter)
		{
			// Change the view based on whether the selected server type has locations
			boolean hasLocations = false;
			if (serverType != null)
				hasLocations = serverType.hasLocations();
			
			_northEast.setVisible(hasLocations);
			
			if (view == null || !hasLocations)
				view = ServerView.SERVERS;
			
			// If this view has options, update them accordingly
			if (_northEast.isVisible())
			{
				// Syncs the toggle with the chosen view so that updateShowErrors sets the check
				// box visibility from it.
				_view.setValue(view, false);
				updateShowErrors();
			}
			
			// Change the selected server type on the tree and change the view
			ServerModuleSplitPanel split = (ServerModuleSplitPanel)getCenter();
			split.showServers(serverType, location, view, status, name, _onlyShowErrors.getValue(), tabType, filter);
		}

		

		/**
		 * Pushes the new check box value into a location view without rebuilding it; any other
		 * right component ignores the change.
		 */
		public void onValueChanged(ValueEvent e)
		{
			Component right = ((ServerModuleSplitPanel)getCenter()).getRightComponent();
			if (right instanceof LocationsView)
				((LocationsView)right).setOnlyShowErrors(_onlyShowErrors.getValue());
			else if (right instanceof LocationView)
				((LocationView)right).setOnlyShowErrors(_onlyShowErrors.getValue());
		}
		
		/**
		 * Rebuilds the right side for the current tree selection and status with no name argument,
		 * using the view just picked on the toggle.
		 */
		public void onActionPerformed(ActionEvent e)
		{
			updateShowErrors();
			
			ServerModuleSplitPanel split = (ServerModuleSplitPanel)getCenter();
			NodeType serverType = split.getSelectedServerType();
			String location = split.getSelectedLocation();
			
			com.ibm.cc.model.generated.Server.Status status = split.getSelectedStatus();
			showServers(serverType, location, _view.getValue(), status, null, _tabType, _filter);
		}
		
		/**
		 * The check box is visible only in the LOCATION view.
		 */
		private void updateShowErrors()
		{
			ServerView view = _view.getValue();
			
			if (view == ServerView.LOCATION)
				_onlyShowErrors.setVisible(true);
			else
				_onlyShowErrors.setVisible(false);
			
		}
		
		public DockPanel getContent()
		{
			return _content;
		}
	}
	
	/**
	 * Split panel whose left tree drives the right side; it calls back into its parent content so
	 * that the view options stay in step.
	 */
	public static final class ServerModuleSplitPanel extends SplitPanel
		implements SelectionListener
	{
		private ServerModuleContent _parent;
		
		private ServerTypeTree _tree;
		
		private TabType _tabType;
	    private Map<String, Object> _redirectionFilter;	
		
		private ServerModuleSplitPanel(ServerModuleContent parent)
		{
			super(SplitOrientation.LEFT_RIGHT, 300);
			_parent = parent;
			
			_tree = new ServerTypeTree();
			_tree.setRequiresScrollPanel(false);
			_tree.setRequiresMargin(true);
			_tree.addSelectionListener(this);
			
			ScrollPanel scroll = new ScrollPanel(_tree);
			scroll.setBackgroundColor(Color.WHITE);
			setLeft(scroll);
		}
		
		private void selectAllServers()
		{
			// Selects the first root and fires the event explicitly, so onSelectionChanged fills
			// the right side.
			_tree.setSelectedNode(_tree.getRoots().get(0));
			_tree.fireSelectionChanged();
		}
		
		/**
		 * Both getters require a selected node.
		 */
		private String getSelectedLocation()
		{
			return ((ServerTypeNode)_tree.getSelectedNode()).getLocation();
		}
		
		private NodeType getSelectedServerType()
		{
			return ((ServerTypeNode)_tree.getSelectedNode()).getServerType();
		}
		
		@Override
		public void onSelectionChanged(SelectionEvent e)
		{
			ServerTypeNode node = (ServerTypeNode)_tree.getSelectedNode();
			
			if (node == null)
			{
				Label l = new Label(Messages.SELECT_ANY_SERVER_TYPE_TO_VIEW_DETAILS);
				l.addStyle(Style.SUBTLE_TEXT);
				l.setEmphasized(true);
				setRight(l);
			}
			else
			{				
				// A user selection drops any redirection filter from an earlier refresh, but the
				// stored tab type is kept.
				_redirectionFilter = null;
				_parent.showServers(getSelectedServerType(), getSelectedLocation(),
					_parent.getSelectedView(), getSelectedStatus(), null, _tabType, _redirectionFilter);
			}
		}
		
		/**
		 * Carries the status chosen in the current ServersView into the next view; it is null for
		 * any other right component.
		 */
		private com.ibm.cc.model.generated.Server.Status getSelectedStatus()
		{
			if (getRightComponent() instanceof ServersView)
				return ((ServersView)getRightComponent()).getSelectedStatus();
			
			return null;
		}
		
		private void showServers(NodeType serverType, String location, ServerView view, 
			com.ibm.cc.model.generated.Server.Status status, String name, boolean onlyShowErrors, TabType tabType, Map<String, Object> filter)
		{
			
			ServerTypeNode node = _tree.getNode(serverType, location);
			// When the tree is not on the requested node, it is selected and the server type is
			// read back from that node.
			if(_tree.getSelectedNode() != node)
			{
				_tree.setSelectedNode(node);
				serverType = getSelectedServerType();
			}
			
			// A filter on a single server resets the tree to its first item
			if(null!=filter && filter.containsKey("server"))
			{
				_tree.setSelectedNode(_tree.getItem(0));
				fireSelectionChanged();
			}
			
			switch (view)
			{
				case LOCATION:
					// A null location shows every location for the type, and a given location
					// shows just that one.
					if (location == null)
						setRight(new LocationsView(serverType, onlyShowErrors));
					else
						setRight(new LocationView(serverType, location, onlyShowErrors));
					break;
				case SERVERS:
					// The tab height default is set to 36 only while the ServersView is built and
					// is restored in finally, even if construction throws.
					int origTabHeight = Page.currentPage().getStyleDefaults().getTabHeight();
					try
					{
						Page.currentPage().getStyleDefaults().setTabHeight(36);					
						setRight(new ServersView(serverType, location, status, name, tabType, filter, _parent));
					}
					finally
					{
						Page.currentPage().getStyleDefaults().setTabHeight(origTabHeight);
					}
					break;
				default:
					// Any ServerView value other than LOCATION or SERVERS ends here.
					throw new BaseRuntimeException();
			}
			
			if (view == ServerView.LOCATION)
				setBackgroundColor(Color.WHITE);
			else
				setBackgroundColor(null);
		}
		
		private void refresh(NodeType serverType, TabType tabType, Map<String, Object> filter)
	    {
	    	// Stores the tab type and filter so that later tree selections pass the tab type on.
	    	_tabType = tabType;
	    	_redirectionFilter = filter;
	    	
	    	// Shows the SERVERS view with no location or status, the type name as the name
	    	// argument, and errors not filtered.
	    	showServers(serverType, null, ServerView.SERVERS, null, serverType.getTypeName(), false, tabType, filter);
	    }
	}
}
