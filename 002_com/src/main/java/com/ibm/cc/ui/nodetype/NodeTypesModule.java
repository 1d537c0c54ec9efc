/*
 * Builds a configuration page whose left side is a tree of server node types and whose right side
 * is an editor for the selected tree entry. The tree has a null-valued defaults root followed by
 * one root per non-system node type read from the database, and each root lazily expands into tag
 * labels, tag mappings and table views. Selecting a node calls refresh, which asks that node,
 * through the ContentNode interface, to build the right-hand component, and it keeps the selected
 * form tab by matching its title. Table view nodes load a stored view for the node type, or else
 * build an unsaved one from a type-neutral stored view or from the table classes' default columns.
 */
package com.ibm.cc.ui.nodetype;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.EventType;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.Alert;
import com.ibm.cc.model.generated.TableView;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.filetransfer.FileTransferTable;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.ui.tableview.TableViewForm;
import com.ibm.cc.ui.taglabel.TagLabelsForm;
import com.ibm.cc.ui.tagmapping.TagMappingTable;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.SplitPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.tree.HighVolumeTreeNode;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Module entry point whose createContent assembles the page: a heading in the north strip and the
 * split tree/editor panel in the centre.
 */
public class NodeTypesModule extends Module {
  public NodeTypesModule() {
    super(Messages.CUSTOM_VIEWS);

    setIcon(IconDefinition.VIEW);
  }

  @Override
  public Component createContent() {
    DockPanel content = new DockPanel();

    Heading h = new Heading(Messages.CUSTOMIZE_VIEWS_WITH_SERVERSPECIFIC_DATA, 1);
    h.setMargin(10, 0, 0, 20);
    // The north region is fixed at 40 high for the heading, and the split content fills the rest.
    content.setNorth(h, 40);
    content.setCenter(new NodeTypesContent());

    setDisplayTitleInSecondLevelBanner(false);

    return content;
  }

  /**
   * Split panel with the tree on the left, 300 wide, and the editor on the right; it registers
   * itself as the tree's selection listener, so every selection change rebuilds the right side.
   */
  private static final class NodeTypesContent extends SplitPanel implements SelectionListener {
    private ServerTypesTree _tree;

    NodeTypesContent() {
      super(SplitPanel.SplitOrientation.LEFT_RIGHT, 300);

      _tree = new ServerTypesTree();
      _tree.setRequiresScrollPanel(false);
      _tree.setRequiresMargin(true);
      // Single selection means getSelectedNode yields at most one node for refresh to render.
      _tree.setMultipleSelect(false);
      _tree.addSelectionListener(this);

      ScrollPanel scroll = new ScrollPanel(_tree);
      scroll.setBackgroundColor(Color.WHITE);
      setLeft(scroll);

      // Runs once at construction while nothing is selected, so the right side first shows the
      // hint label.
      refresh();
    }

    @Override
    public void onSelectionChanged(SelectionEvent e) {
      refresh();
    }

    private void refresh() {
      // The cast relies on every node in ServerTypesTree implementing ContentNode, which all node
      // classes below do.
      ContentNode node = (ContentNode)_tree.getSelectedNode();

      if (node == null) {
        Label l = new Label(Messages.SELECT_ANY_ELEMENT_ON_THE_LEFT_TO_GET_STARTED);
        l.addStyle(Style.SUBTLE_TEXT);
        l.setEmphasized(true);
        setRight(l);
      } else {
        Component right = getRightComponent();
        Component newRight = node.createContent();

        // Tab carry-over is only attempted when both the outgoing and incoming components are
        // forms; any other pairing just replaces the right side.
        if (right instanceof Form && newRight instanceof Form) {
          Form form = (Form)right;
          HasContent selectedTab = form.getSelectedTab();

          // maintain selected tab when switching between node types
          outer:
          for (HasContent tab : ((Form)newRight).getTabs()) {
            // Tabs are matched by title text and the first match wins; if no tab in the new form
            // has that title, the new form keeps whatever tab it selects itself.
            if (tab.getTitle().equals(selectedTab.getTitle())) {
              ((Form)newRight).setSelectedTab(tab);
              break outer;
            }
          }
        }

        // The new component is installed only after its tab has been chosen, so it appears on the
        // matching tab.
        setRight(newRight);
      }
    }

    private static final class ServerTypesTree extends Tree {
      private ServerTypesTree() {
        // The null-valued node is added first, so the defaults entry sits above all real node
        // types.
        ServerTypeNode allServerTypes = new ServerTypeNode(null);
        addRoot(allServerTypes, false);

        // System node type ids are excluded in the query itself, and the remaining types are
        // ordered by description so the roots appear alphabetically.
        Expression isNotSystemId = NodeType.ID.isNotIn(NodeType.getSystemNodeTypeIds());
        ObjectQuery<NodeType> query = NodeType.select().where(isNotSystemId).orderBy(NodeType.DESCRIPTION);

        for (NodeType serverType : query.execute()) {
        	// node type 6 gets no entry in the tree
        	if (!(serverType != null && serverType.getId() != null && serverType.getId().equals(6))) {
        		addRoot(new ServerTypeNode(serverType), false);
        	}
        }
      }
    }

    /**
     * Root node whose value is a NodeType, or null for the defaults entry; its text and children
     * both depend on which case applies.
     */
    private static final class ServerTypeNode extends TreeNode implements ContentNode {
      private ServerTypeNode(NodeType serverType) {
        super(serverType);

        if ( serverType == null) {
          setText(Messages.DEFAULTS_FOR_ALL_SERVER_TYPES);
        } else {
          setText(serverType.getDescription());
        }
      }

      @Override
      public List<TreeNode> createChildren() {
        NodeType serverType = (NodeType)getValue();
        List<TreeNode> children = new ArrayList<TreeNode>();

        // Every root gets three children in a fixed order: tag labels, tag mappings, then views.
        children.add(new TagLabelsNode(serverType));

        if (serverType == null) {
          // The defaults root has no type to list servers for, so it gets one plain mapping node
          // with creation turned off instead of the paged per-server list.
          TagMappingNode tagMappings = new TagMappingNode(Messages.TAG_MAPPINGS, null, null, null);
          tagMappings.setAllowCreate(false);
          children.add(tagMappings);
        } else {
          children.add(new TagMappingsNode(serverType));
        }
        
        children.add(new ViewsNode(serverType));
        return children;
      }

      @Override
      public Component createContent() {
        NodeType serverType = (NodeType)getValue();

        // The defaults root shows only explanatory text, because there is no node type to edit.
        if (serverType == null) {
          VerticalPanel vp = new VerticalPanel();

          Heading h = new Heading(Messages.DEFAULTS_FOR_ALL_SERVER_TYPES, 1);
          vp.add(h);

          Label l = new Label(Messages.CONFIGURE_DEFAULTS_THAT_WILL_BE_USED_WHEN_NOT_SPECIFICALLY_CONFIGURED_OTHERWISE);
          l.setMarginTop(5);
          vp.add(l);

          return vp;
        }

        // The form edits a refetched copy of the node type rather than the instance held as the
        // tree node's value.
        return new NodeTypeForm(serverType.refetch(false));
      }
    }

    /**
     * Leaf node for editing tag labels of one node type, or of the defaults when the value is
     * null.
     */
    private static final class TagLabelsNode extends TreeNode implements ContentNode {
      private TagLabelsNode(NodeType serverType) {
        super(serverType, Messages.TAG_LABELS);
        setLeaf(true);
      }

      @Override
      public List<TreeNode> createChildren() {
        // Because the constructor marks the node as a leaf, children are not expected to be
        // requested; a call here throws.
        throw new UnsupportedOperationException();
      }

      @Override
      public Component createContent() {
        return new TagLabelsForm((NodeType)getValue());
      }
    }

    /**
     * Paged node listing an any-server entry followed by every server of this node type, with at
     * most 500 nodes loaded per page.
     */
    private static final class TagMappingsNode extends HighVolumeTreeNode implements ContentNode {
      private TagMappingsNode(NodeType serverType) {
        super(serverType, Messages.TAG_MAPPINGS);

        setPageSize(500);
      }

      @Override
      public Component createContent() {
        NodeType serverType = (NodeType)getValue();
        return new TagMappingTable(serverType);
      }

      @Override
      protected List<TreeNode> createChildren(int startNode, int maxNodes, String searchText) {
        List<TreeNode> children = new ArrayList<TreeNode>();

        NodeType serverType = (NodeType)getValue();

        // Page zero starts with the synthetic any-server entry, which uses up one slot, so a
        // 500-node page holds that entry plus 499 servers.
        if (startNode == 0) {
          TagMappingNode anyServer = new TagMappingNode(Messages.ANY_SERVER, serverType, null, null);
          children.add(anyServer);
          maxNodes--;
        }

        Expression isThisType = Server.TYPE.isEqualTo(serverType);

        Expression where = isThisType;
        // With search text, a server is kept when either its name or its display name is like the
        // text; with null, all servers of the type are listed.
        if (searchText != null) {
          Expression matchesText = Server.NAME.isLike(searchText).or(Server.DISPLAY_NAME.isLike(searchText));
          where = where.and(matchesText);
        }

        ObjectQuery<Server> query = Server.select().where(where).orderBy(Server.DISPLAY_NAME);
        // startNode counts the synthetic entry on page zero, so from page two on one is
        // subtracted from it to give the row offset for the server query.
        query.setFirstResult(startNode == 0 ? 0 : startNode - 1);
        // Continuing the example: page two arrives with startNode 500, reads from offset 499 and
        // so begins at the 500th server, with none skipped or repeated.
        query.setMaxResults(maxNodes);

        for (Server server : query.execute()) {
          children.add(new TagMappingNode(server.getDisplayName(), serverType, server, null));
        }

        return children;
      }

      @Override
      protected int getTotalNodes() {
        NodeType serverType = (NodeType)getValue();
        // The count adds one for the any-server entry and does not apply the search text, so it
        // counts all servers of the type.
        return Server.select().where(Server.TYPE.isEqualTo(serverType)).executeCount() + 1;
      }
    }

    /**
     * Groups the five table views of a node type; its own content is only a hint label.
     */
    private static final class ViewsNode extends TreeNode implements ContentNode {
      private ViewsNode(NodeType serverType) {
        super(serverType, Messages.VIEWS);
      }

      @Override
      public List<TreeNode> createChildren() {
        NodeType serverType = (NodeType)getValue();
        List<TreeNode> children = new ArrayList<TreeNode>();

        // Each label uses the same name key that TableViewNode.createContent later queries with,
        // so label and stored view stay paired.
        children.add(new TableViewNode(
            serverType,
            new EnglishMessage("view.default.COMPLETED_FILE_TRANSFERS.name", Messages.COMPLETED_FILE_TRANSFERS.translate()).translate(),
            TableView.Type.FILE_TRANSFER));

        children.add(new TableViewNode(
            serverType,
            new EnglishMessage("view.default.COMPLETED_PROCESSES.name", Messages.COMPLETED_PROCESSES.translate()).translate(),
            TableView.Type.PROCESS));

        children.add(new TableViewNode(
            serverType,
            new EnglishMessage("view.default.QUEUED_PROCESSES.name", Messages.QUEUED_PROCESSES.translate()).translate(),
            TableView.Type.QUEUED_PROCESS));

        children.add(new TableViewNode(
            serverType,
            new EnglishMessage("view.default.ACTIVE_ALERTS.name", Messages.ACTIVE_ALERTS.translate()).translate(),
            TableView.Type.ACTIVE_ALERT));

        children.add(new TableViewNode(
            serverType,
            new EnglishMessage("view.default.HANDLED_ALERTS.name", Messages.HANDLED_ALERTS.translate()).translate(),
            TableView.Type.HANDLED_ALERT));

        return children;
      }

      @Override
      public Component createContent() {
        return new Label(Messages.CONFIGURE_WHAT_COLUMNS_ARE_DISPLAYED_FOR_DIFFERENT_VIEWS);
      }
    }

    /**
     * Leaf node that opens the column editor for one table view type of one node type, or of the
     * defaults when the value is null.
     */
    private static final class TableViewNode extends TreeNode implements ContentNode {
    	private static final Logger s_log = LogManager.getLogger(NodeTypesModule.class);
      /**
       * The view type chosen by ViewsNode; it drives both the name key and which table's default
       * columns are used.
       */
      private TableView.Type _type;

      private TableViewNode(NodeType serverType, Object text, TableView.Type type) {
        super(serverType, text);
        _type = type;

        setLeaf(true);
      }

      @Override
      public List<TreeNode> createChildren() {
        throw new UnsupportedOperationException();
      }

      @Override
      public Component createContent() {
        NodeType serverType = (NodeType)getValue();
        
        // FILE_TRANSFER keeps these initial values; the switch sets the key and type for the other
        // four. A type outside these five would also keep the file transfer key.
        String nameKey = "view.default.COMPLETED_FILE_TRANSFERS.name";
        TableView.Type viewType = TableView.Type.FILE_TRANSFER;
        switch(_type){
        	case PROCESS:
        		nameKey="view.default.COMPLETED_PROCESSES.name"; 
        		viewType=TableView.Type.PROCESS;
        		break;
        	case QUEUED_PROCESS:
        		nameKey="view.default.QUEUED_PROCESSES.name";
        		viewType=TableView.Type.QUEUED_PROCESS;
        		break;
        	case ACTIVE_ALERT:
        		nameKey="view.default.ACTIVE_ALERTS.name";
        		viewType=TableView.Type.ACTIVE_ALERT;
        		break;
        	case HANDLED_ALERT:
        		nameKey="view.default.HANDLED_ALERTS.name";
        		viewType=TableView.Type.HANDLED_ALERT;
        }
        
        s_log.debug("System level COLUMN LIST content for server type: " +serverType+ " ,View type: "+viewType);
        // These predicates are combined in two lookups: first for this node type, then for views
        // with no node type.
        Expression isThisServerType=com.ibm.cc.model.TableView.SERVER_TYPE.isEqualTo(serverType);
        Expression isThisName=com.ibm.cc.model.TableView.NAME_KEY.isEqualTo(nameKey);
        Expression isThisViewType=com.ibm.cc.model.TableView.TYPE.isEqualTo(viewType);
        Expression notUserSpecific=com.ibm.cc.model.TableView.USER.isNull();
        Expression notSpecificServerType=com.ibm.cc.model.TableView.SERVER_TYPE.isEqualTo(null);
        
        
        // First lookup: a view stored for exactly this node type, view type and name key, and not
        // owned by any user.
        ObjectQuery<com.ibm.cc.model.TableView> query=com.ibm.cc.model.TableView.select().where(isThisServerType.and(isThisViewType.and(isThisName.and(notUserSpecific))));
        List<com.ibm.cc.model.TableView> views=query.execute();
        
        com.ibm.cc.model.TableView view=null;
        
        s_log.debug("System level query, with Server Type SET and User NULL, found " + views.size() + " records.  For Server type: " +serverType+ " ,View type: "+viewType);
        	
        // When no stored view matches, an unsaved view is built for this node type and filled with
        // a default column list.
        if (views.isEmpty()) {
        	//create a viewform but don't save it
            view=com.ibm.cc.model.TableView.newInstance();
            view.setType(_type);
            view.setServerType(serverType);
            view.setNameKey(nameKey);
            view.setUser(null);
          //   set default attributes
            StringBuffer attributesToDisplay= new StringBuffer();
            
            if(_type==TableView.Type.ACTIVE_ALERT || _type==TableView.Type.HANDLED_ALERT){
            	// Passing true selects the active-alert defaults and false the handled-alert
            	// defaults.
            	List<Attribute> defaultColumns=AlertTable.getDefaultColumns(_type==TableView.Type.ACTIVE_ALERT);
            	
            	//go select to see if standard defaults defined, fallback to code if not
            	views = com.ibm.cc.model.TableView.select().where(notSpecificServerType.and(isThisViewType.and(isThisName.and(notUserSpecific)))).execute();
            	
            	s_log.debug("System level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For Server type: " +serverType+ " ,View type: "+viewType);
            	
            	// Exactly one type-neutral stored view overrides the code defaults; zero or
            	// several matches keep the list from AlertTable.
            	if (views.size()==1){
            		defaultColumns=new ArrayList<Attribute>();
            		// The stored value is a comma-separated list of attribute names; each name is
            		// resolved through the alert definition in order.
            		String s= StringUtil.toString(views.get(0).getAttributesToDisplay());
            		if (s!=null)
            			 for (String attributeToDisplay : s.split(",")) {
            				 defaultColumns.add(Alert.DEFINITION.getAttribute(attributeToDisplay));
            			 }
            	}else{
            		s_log.debug("System level query, view size is not 1: "+" size: " + views.size() + " ,Server type: "+serverType+ " ,View type: "+viewType);
            	}
            	
                // Joins the attribute names with commas, adding a comma only before each name
                // after the first; three attributes x, y and z give "x,y,z".
                for (Attribute attribute : defaultColumns) {
                    if (attributesToDisplay.length() > 0) {
                      attributesToDisplay.append(',');
                    }

                    attributesToDisplay.append(attribute.getName());
                  }
            	
            }else if(_type==TableView.Type.FILE_TRANSFER){
            	// Same pattern as the alert branch, with defaults from FileTransferTable and names
            	// resolved against the file transfer definition.
            	List<Attribute> defaultColumns=FileTransferTable.getDefaultColumns();
            	
            	//go select to see if standard defaults defined, fallback to code if not
            	views = com.ibm.cc.model.TableView.select().where(notSpecificServerType.and(isThisViewType.and(isThisName.and(notUserSpecific)))).execute();
            	
            	s_log.debug("System level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For Server type: " +serverType+ " ,View type: "+viewType);
            	
            	if(views.size()==1){//Defined, define the list
            		defaultColumns=new ArrayList<Attribute>();
            		String s= StringUtil.toString(views.get(0).getAttributesToDisplay());
            		if (s!=null)
            			 for (String attributeToDisplay : s.split(",")) {
            				 defaultColumns.add(FileTransfer.DEFINITION.getAttribute(attributeToDisplay));
            			 }
            	}else{
            		s_log.debug("System level query, view size is not 1: "+" size: " + views.size() + " ,Server type: "+serverType+ " ,View type: "+viewType);
            	}
            	
                for (Attribute attribute : defaultColumns) {
                    if (attributesToDisplay.length() > 0) {
                      attributesToDisplay.append(',');
                    }

                    attributesToDisplay.append(attribute.getName());
                  }
            	
            }else{//Process or Queued Process:
            	// Completed-process views use the SUCCESS status and queued views use QUEUED; this
            	// list selects which process defaults apply.
            	List<com.ibm.cc.model.generated.Process.Status> status=new ArrayList<com.ibm.cc.model.generated.Process.Status>();
            	if(_type==TableView.Type.PROCESS) status.add(com.ibm.cc.model.generated.Process.Status.SUCCESS);
            	else status.add(com.ibm.cc.model.generated.Process.Status.QUEUED);
            	List<Attribute> defaultColumns=ProcessTable.getDefaultColumns(status);
            	
            	//go select to see if standard defaults defined, fallback to code if not
            	views = com.ibm.cc.model.TableView.select().where(notSpecificServerType.and(isThisViewType.and(isThisName.and(notUserSpecific)))).execute();
            	
            	s_log.debug("System level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For Server type: " +serverType+ " ,View type: "+viewType);
            	
            	if(views.size()==1){//Defined, define the list
            		defaultColumns=new ArrayList<Attribute>();
            		String s= StringUtil.toString(views.get(0).getAttributesToDisplay());
            		if (s!=null)
            			 for (String attributeToDisplay : s.split(",")) {
            				 defaultColumns.add(com.ibm.cc.model.Process.DEFINITION.getAttribute(attributeToDisplay));
            			 }
            	}else{
            		s_log.debug("System level query, view size is not 1: "+" size: " + views.size() + " ,Server type: "+serverType+ " ,View type: "+viewType);
            	}
            	
            	for (Attribute attribute : defaultColumns) {
                    if (attributesToDisplay.length() > 0) {
                      attributesToDisplay.append(',');
                    }

                    attributesToDisplay.append(attribute.getName());
                  }
            	
            }
            // The joined list becomes the unsaved view's columns; nothing in this method stores
            // the view.
            view.setAttributesToDisplay(attributesToDisplay.toString());
        }
        else{
        	// When several stored views match, the first one in the query result is used.
        	view=views.get(0);
        }
        
        // Whether the form may edit is decided by SecurityUtil rather than by which node was
        // selected.
        return new TableViewForm(view,SecurityUtil.isNodeTypeEditable());
      }
    }

    /**
     * Node for one tag mapping scope, given by node type, server and event type; the entries
     * labelled any server and any event type carry null for that part.
     */
    private static final class TagMappingNode extends TreeNode implements ContentNode {
      private NodeType _serverType;
      private Server _server;
      private EventType _eventType;
      private boolean _allowCreate;

      private TagMappingNode(Object text, NodeType serverType, Server server, EventType eventType) {
        // The node's own value is null, and the scope lives in the fields, so createContent reads
        // them instead of getValue.
        super(null, text);

        _allowCreate = true;
        _serverType = serverType;
        _server = server;
        _eventType = eventType;
        // Only nodes with an event type are leaves; a node without one expands into its event type
        // children.
        setLeaf(_eventType != null);
      }

      /**
       * With creation turned off, createContent uses the single-argument TagMappingTable
       * constructor, so server and event type are not passed.
       */
      private void setAllowCreate(boolean allowCreate) {
        _allowCreate = allowCreate;
      }

      @Override
      public List<TreeNode> createChildren() {
        List<TreeNode> children = new ArrayList<TreeNode>();

        TagMappingNode anyEventType = new TagMappingNode(Messages.ANY_EVENT_TYPE, _serverType, _server, null);
        // Marked as a leaf by hand because its null event type would otherwise make the
        // constructor leave it expandable.
        anyEventType.setLeaf(true);
        children.add(anyEventType);

        // All event types are fetched ordered by description; the switch below then keeps only
        // some of them.
        ObjectQuery<EventType> query = EventType.select().orderBy(EventType.DESCRIPTION);
        for (EventType eventType : query.execute()) {
          // only these event type ids get a node of their own
          switch (eventType.getId()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 9:
            case 16:
            case 17:
              children.add(new TagMappingNode(eventType.getDescription(), _serverType, _server, eventType));
              break;

            default:
              break;
          }
        }

        return children;
      }

      @Override
      public Component createContent() {
        // The defaults root's mapping node lands here and gets a table for the null node type
        // alone.
        if (!_allowCreate) {
          return new TagMappingTable(_serverType);
        }

        return new TagMappingTable(_serverType, _server, _eventType);
      }
    }

    /**
     * Shared contract of every tree node here: build the component shown on the right when the
     * node is selected.
     */
    private interface ContentNode {
      Component createContent();
    }
  }
}
