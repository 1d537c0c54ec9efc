/*
 * Builds a settings screen where the current user picks a server type in a tree and edits which
 * columns each table view shows for that type. The module puts a heading above a split panel whose
 * left side holds the tree. The tree's first root is a "defaults for all server types" entry
 * backed by a null value, followed by one root per non-system server type. Each root expands to a
 * views node and then five table-view leaves. Selecting any node calls refresh, which asks the
 * node, through the ContentNode interface, for the component shown on the right. Leaves look up
 * the user's stored TableView, or build a new one whose column list falls back through user,
 * server-type and global defaults before the table's built-in columns.
 */
package com.ibm.cc.ui.nodetype;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.Alert;
import com.ibm.cc.model.generated.TableView;
import com.ibm.cc.ui.alert.AlertTable;
import com.ibm.cc.ui.filetransfer.FileTransferTable;
import com.ibm.cc.ui.process.ProcessTable;
import com.ibm.cc.ui.tableview.TableViewForm;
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
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Application module whose content is a heading plus the UserNodeTypesContent split panel.
 */
public class UserNodeTypesModule extends Module
{
	private static final long serialVersionUID = 1L;

	// ------------------------------------------------------------------------
	// Constructors
	// ------------------------------------------------------------------------

	public UserNodeTypesModule()
	{
		// The message passed to Module is the module's title, and the view icon is its icon.
		super(Messages.USER_CUSTOM_VIEWS);
		setIcon(IconDefinition.VIEW);
	}

	@Override
	public Component createContent()
	{
		// The dock panel gives the heading a fixed north strip of 40 and lets the split panel fill
		// the rest.
		DockPanel content = new DockPanel();

		Heading h = new Heading(Messages.CUSTOMIZE_VIEWS_WITH_SERVERSPECIFIC_DATA, 1);
		h.setMargin(10, 0, 0, 20);
		content.setNorth(h, 40);

		content.setCenter(new UserNodeTypesContent());
		// The page shows its own heading in the north strip, so the title is not repeated in the
		// second-level banner.
		setDisplayTitleInSecondLevelBanner(false);

		return content;
	}

	// ------------------------------------------------------------------------
	// Nested Classes
	// ------------------------------------------------------------------------

	/**
	 * Split panel with the server types tree on the left and the selected node's content on the right
	 */
	private static final class UserNodeTypesContent extends SplitPanel implements SelectionListener
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Single-select tree whose current selection decides what the right pane shows.
		 */
		private UserServerTypesTree _tree;

		UserNodeTypesContent()
		{
			// The left side holds the scrolling tree and the right side holds the selected node's
			// content, with 300 passed as the split position.
			super(SplitOrientation.LEFT_RIGHT, 300);

			_tree = new UserServerTypesTree();
			// The tree is wrapped in its own ScrollPanel below, so it does not ask for one itself.
			_tree.setRequiresScrollPanel(false);
			_tree.setRequiresMargin(true);
			// With single selection, getSelectedNode in refresh has at most one node to return.
			_tree.setMultipleSelect(false);
			// Listening before the first refresh means every later selection change rebuilds the
			// right pane.
			_tree.addSelectionListener(this);

			ScrollPanel scroll = new ScrollPanel(_tree);
			scroll.setBackgroundColor(Color.WHITE);

			setLeft(scroll);
			// Nothing is selected yet, so this first call puts the "select an element" prompt on
			// the right.
			refresh();
		}

		@Override
		public void onSelectionChanged(SelectionEvent e)
		{
			refresh();
		}

		/**
		 * Rebuilds the right pane from the selected node, or shows a prompt when nothing is
		 * selected. A new component is created on every call, so edits shown in the old component
		 * are replaced.
		 */
		private void refresh()
		{
			// The cast relies on every node in the tree implementing ContentNode; ServerTypeNode,
			// UserViewsNode and UserTableViewNode all do.
			ContentNode node = (ContentNode)_tree.getSelectedNode();
			if (node == null)
			{
				// Display a "select a node messages"
				Label l = new Label(Messages.SELECT_ANY_ELEMENT_ON_THE_LEFT_TO_GET_STARTED);
				l.addStyle(Style.SUBTLE_TEXT);
				l.setEmphasized(true);
				setRight(l);
			}
			else
			{
				Component right = getRightComponent();
				Component newRight = node.createContent();
				// Tab choice carries over only when the old and new components are both forms. For
				// example, if the old form was on a tab titled "Columns" and the new form has a
				// tab with that title, that tab is selected; otherwise the new form keeps its own
				// default tab.
				if (right instanceof Form && newRight instanceof Form)
				{
					// Record which tab is selected
					HasContent selectedTab = ((Form)right).getSelectedTab();

					// Look for a tab with the same name
					for (HasContent tab : ((Form)newRight).getTabs())
					{
						// Tabs are matched by title because the new form has new tab objects. The
						// loop stops at the first tab whose title matches.
						if (tab.getTitle().equals(selectedTab.getTitle()))
						{
							((Form)newRight).setSelectedTab(tab);
							break;
						}
					}
				}

				// Replace content
				setRight(newRight);
			}
		}

		// ------------------------------------------------------------------------
		// Nested Classes
		// ------------------------------------------------------------------------

		private static final class UserServerTypesTree extends Tree
		{

			private static final long serialVersionUID = 1L;

			private UserServerTypesTree()
			{
				// A null NodeType marks the "defaults for all server types" root; later code
				// treats null as "no specific server type".
				ServerTypeNode allServerTypes = new ServerTypeNode(null);
				addRoot(allServerTypes, false);

				// System node types are excluded in the query itself, and ordering by description
				// lists the remaining roots alphabetically after the defaults root.
				Expression isNotSystemId = NodeType.ID.isNotIn(NodeType.getSystemNodeTypeIds());

				ObjectQuery<NodeType> query = NodeType.select().where(isNotSystemId).orderBy(NodeType.DESCRIPTION);
				for (NodeType serverType : query.execute())
				{
					// User level shows all server types except the one with id 6
					if (serverType == null || serverType.getId() == null || !serverType.getId().equals(6))
						addRoot(new ServerTypeNode(serverType), false);
				}
			}
		}

		/**
		 * Tree node holding one NodeType, or null for the defaults root, as its value.
		 */
		private static final class ServerTypeNode extends TreeNode implements ContentNode
		{
			private static final long serialVersionUID = 1L;

			private ServerTypeNode(NodeType serverType)
			{
				// The NodeType passed to TreeNode is what getValue returns in createChildren and
				// createContent.
				super(serverType);
				if (serverType == null)
				{
					setText(Messages.DEFAULTS_FOR_ALL_SERVER_TYPES);
				}
				else
				{
					setText(serverType.getDescription());
				}
			}

			/**
			 * Every server type node has exactly one child, a views node carrying the same
			 * NodeType value.
			 */
			@Override
			public List<TreeNode> createChildren()
			{
				NodeType serverType = (NodeType)getValue();
				List<TreeNode> children = new ArrayList<TreeNode>();
				children.add(new UserViewsNode(serverType));
				return children;
			}

			@Override
			public Component createContent()
			{
				NodeType serverType = (NodeType)getValue();
				// The defaults root has no NodeType to edit, so it gets a heading and an
				// explanation instead of a form.
				if (serverType == null)
				{
					VerticalPanel vp = new VerticalPanel();

					Heading h = new Heading(Messages.DEFAULTS_FOR_ALL_SERVER_TYPES, 1);
					vp.add(h);

					Label l = new Label(Messages.CONFIGURE_DEFAULTS_THAT_WILL_BE_USED_WHEN_NOT_SPECIFICALLY_CONFIGURED_OTHERWISE);
					l.setMarginTop(5);
					vp.add(l);

					return vp;
				}
				else
				{
					// A specific server type is edited in a NodeTypeForm built on the NodeType
					// returned by refetch(false), not on the tree's stored object.
					return new NodeTypeForm(serverType.refetch(false));
				}
			}
		}

		/**
		 * Intermediate node labelled with Messages.VIEWS that groups the five table-view leaves of
		 * one server type.
		 */
		private static final class UserViewsNode extends TreeNode implements ContentNode
		{
			private static final long serialVersionUID = 1L;

			private UserViewsNode(NodeType serverType)
			{
				super(serverType, Messages.VIEWS);
			}

			@Override
			public List<TreeNode> createChildren()
			{
				NodeType serverType = (NodeType)getValue();
				List<TreeNode> children = new ArrayList<TreeNode>();

				// Each leaf's label is an EnglishMessage built from a name key with the translated
				// message as fallback. These keys match the nameKey values that createContent
				// later uses to find stored views. The Type passed beside each key is the one that
				// createContent maps back to that key.
				children.add(new UserTableViewNode(serverType, new EnglishMessage("view.default.COMPLETED_FILE_TRANSFERS.name", Messages.COMPLETED_FILE_TRANSFERS.translate()).translate(), TableView.Type.FILE_TRANSFER));
				children.add(new UserTableViewNode(serverType, new EnglishMessage("view.default.COMPLETED_PROCESSES.name", Messages.COMPLETED_PROCESSES.translate()).translate(), TableView.Type.PROCESS));
				children.add(new UserTableViewNode(serverType, new EnglishMessage("view.default.QUEUED_PROCESSES.name", Messages.QUEUED_PROCESSES.translate()).translate(), TableView.Type.QUEUED_PROCESS));
				children.add(new UserTableViewNode(serverType, new EnglishMessage("view.default.ACTIVE_ALERTS.name", Messages.ACTIVE_ALERTS.translate()).translate(), TableView.Type.ACTIVE_ALERT));
				children.add(new UserTableViewNode(serverType, new EnglishMessage("view.default.HANDLED_ALERTS.name", Messages.HANDLED_ALERTS.translate()).translate(), TableView.Type.HANDLED_ALERT));

				return children;
			}

			@Override
			public Component createContent()
			{
				return new Label(Messages.CONFIGURE_WHAT_COLUMNS_ARE_DISPLAYED_FOR_DIFFERENT_VIEWS);
			}
		}

		/**
		 * Leaf node for one view type of one server type; its content is the column editor for the
		 * current user.
		 */
		private static final class UserTableViewNode extends TreeNode implements ContentNode
		{
			private static final long serialVersionUID = 1L;
			private static final Logger s_log = LogManager.getLogger(UserNodeTypesModule.class);

			/**
			 * Which of the five views this leaf represents; it picks the name key, the default
			 * columns and the attribute definitions.
			 */
			private TableView.Type _type;

			private UserTableViewNode(NodeType serverType, Object text, TableView.Type type)
			{
				super(serverType, text);
				_type = type;
				// Marking the node as a leaf keeps the tree from asking it for children, which
				// createChildren does not provide.
				setLeaf(true);
			}

			@Override
			public List<TreeNode> createChildren()
			{
				throw new UnsupportedOperationException();
			}

			@Override
			public Component createContent()
			{
				// The switch maps _type to its name key and view type. FILE_TRANSFER has no case
				// and keeps the preset values, and in every listed case viewType equals _type.
				NodeType serverType = (NodeType)getValue();
				String nameKey = "view.default.COMPLETED_FILE_TRANSFERS.name";
				TableView.Type viewType = TableView.Type.FILE_TRANSFER;
				switch (_type)
				{
				case PROCESS:
					nameKey = "view.default.COMPLETED_PROCESSES.name";
					viewType = TableView.Type.PROCESS;
					break;
				case QUEUED_PROCESS:
					nameKey = "view.default.QUEUED_PROCESSES.name";
					viewType = TableView.Type.QUEUED_PROCESS;
					break;
				case ACTIVE_ALERT:
					nameKey = "view.default.ACTIVE_ALERTS.name";
					viewType = TableView.Type.ACTIVE_ALERT;
					break;
				case HANDLED_ALERT:
					nameKey = "view.default.HANDLED_ALERTS.name";
					viewType = TableView.Type.HANDLED_ALERT;
					break;
				}

				// The current user's id makes the lookups below user-specific.
				ControlCenterUser user = ControlCenterUser.currentUser();
				long userid = user.getId();

				s_log.debug("User level create COLUMN LIST content for userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);

				// Starting SELECT
				// Search for views matching this ServerType
				Expression isThisServerType = com.ibm.cc.model.TableView.SERVER_TYPE.isEqualTo(serverType);
				Expression isThisName = com.ibm.cc.model.TableView.NAME_KEY.isEqualTo(nameKey);
				Expression isThisViewType = com.ibm.cc.model.TableView.TYPE.isEqualTo(viewType);
				Expression isUserSpecific = com.ibm.cc.model.TableView.USER.isEqualTo(userid);
				Expression notSpecificServerType = com.ibm.cc.model.TableView.SERVER_TYPE.isEqualTo(null);
				Expression notUserSpecific = com.ibm.cc.model.TableView.USER.isNull();
				// The first lookup needs an exact match on server type, view type, name key and
				// current user. Only when it finds nothing is a new view built.
				ObjectQuery<com.ibm.cc.model.TableView> query = com.ibm.cc.model.TableView.select().where(isThisServerType.and(isThisViewType.and(isThisName.and(isUserSpecific))));
				List<com.ibm.cc.model.TableView> views = query.execute();

				// Hope we have only one ! and we match both User and NodeType keys !
				com.ibm.cc.model.TableView view = null;
				s_log.debug("User level query, with Server Type SET and User SET, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
				if (views.isEmpty())
				{
					// Create a new TableView for this serverType
					view = com.ibm.cc.model.TableView.newInstance();
					view.setType(_type);
					view.setServerType(serverType);
					view.setNameKey(nameKey);
					view.setUser(user);

					// Collects the chosen column names as one comma-separated string.
					StringBuffer attributesToDisplay = new StringBuffer();
					if (_type == TableView.Type.ACTIVE_ALERT || _type == TableView.Type.HANDLED_ALERT)
					{
						List<Attribute> defaultColumns;
						// The built-in alert columns are used unless a single stored default is
						// found below. The flag passed is true for active alerts and false for
						// handled alerts.
						defaultColumns = AlertTable.getDefaultColumns(_type == TableView.Type.ACTIVE_ALERT);

						// Search for record for this serverType
						if (serverType != null)
						{
							// Search for default for this user
							views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(isUserSpecific)))).execute();
							s_log.debug("User level query, with Server Type NULL and User SET, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
							// Search for default for all users
							if (views.isEmpty())
							{
								// First look for table views that match this server
								// type
								views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
								s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
								if (views.isEmpty())
								{
									views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(notUserSpecific)))).execute();
									s_log.debug("User level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
								}
							}
						}
						else
						{
							// First look for table views that match this server
							// type = null !
							views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
							s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
						}

						// Only a single match replaces the built-in columns. Zero or several
						// matches keep the built-in list. For example, a stored string "A,B"
						// becomes two attributes looked up by name in Alert.DEFINITION.
						if (views.size() == 1)
						{
							defaultColumns = new ArrayList<Attribute>();
							String s = StringUtil.toString(views.get(0).getAttributesToDisplay());
							if (s != null)
							{
								for (String attributeToDisplay : s.split(","))
									defaultColumns.add(Alert.DEFINITION.getAttribute(attributeToDisplay));
							}
						}
						s_log.debug("User level query, view size is not 1:  size: " + views.size() + " userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);

						// Joins the attribute names with commas, adding a comma only once the
						// buffer is non-empty. For example, columns X, Y and Z give "X,Y,Z".
						for (Attribute attribute : defaultColumns)
						{
							if (attributesToDisplay.length() > 0)
							{
								attributesToDisplay.append(',');
							}

							attributesToDisplay.append(attribute.getName());
						}
					}
					else
					{
						// File-transfer views use the same fallback queries, with
						// FileTransferTable defaults and FileTransfer attribute names.
						if (_type == TableView.Type.FILE_TRANSFER)
						{
							List<Attribute> defaultColumns = FileTransferTable.getDefaultColumns();
							if (serverType != null)
							{
								// Search for default for this user
								views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(isUserSpecific)))).execute();
								s_log.debug("User level query, with Server Type NULL and User SET, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
								// Search for default for all users
								if (views.isEmpty())
								{
									// First look for table views that match this server
									// type
									views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
									s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
									if (views.isEmpty())
									{
										views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(notUserSpecific)))).execute();
										s_log.debug("User level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
									}
								}
							}
							else
							{
								// First look for table views that match this server
								// type = null !
								views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
								s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
							}

							if (views.size() == 1)
							{
								defaultColumns = new ArrayList<Attribute>();
								String s = StringUtil.toString(views.get(0).getAttributesToDisplay());
								if (s != null)
								{
									for (String attributeToDisplay : s.split(","))
										defaultColumns.add(FileTransfer.DEFINITION.getAttribute(attributeToDisplay));
								}
							}
							else
							{
								s_log.debug("User level query, view size is not 1:  size: " + views.size() + " userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
							}

							for (Attribute attribute : defaultColumns)
							{
								if (attributesToDisplay.length() > 0)
								{
									attributesToDisplay.append(',');
								}

								attributesToDisplay.append(attribute.getName());
							}
						}
						else
						{
							// The remaining types are process views. Completed processes take the
							// default columns for SUCCESS status, and queued processes take those
							// for QUEUED.
							List<com.ibm.cc.model.generated.Process.Status> status = new ArrayList<com.ibm.cc.model.generated.Process.Status>();
							if (_type == TableView.Type.PROCESS)
							{
								status.add(com.ibm.cc.model.generated.Process.Status.SUCCESS);
							}
							else
							{
								status.add(com.ibm.cc.model.generated.Process.Status.QUEUED);
							}

							List<Attribute> defaultColumns = ProcessTable.getDefaultColumns(status);
							if (serverType != null)
							{
								// Search for default for this user
								views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(isUserSpecific)))).execute();
								s_log.debug("User level query, with Server Type NULL and User SET, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
								// Search for default for all users
								if (views.isEmpty())
								{
									// First look for table views that match this server
									// type
									views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
									s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
									if (views.isEmpty())
									{
										views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(notSpecificServerType.and(isThisName.and(notUserSpecific)))).execute();
										s_log.debug("User level query, with Server Type NULL and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
									}
								}
							}
							else
							{
								// First look for table views that match this server
								// type = null !
								views = com.ibm.cc.model.TableView.select().where(isThisViewType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
								s_log.debug("User level query, with Server Type SET and User NULL, found " + views.size() + " records.  For userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);
							}

							if (views.size() == 1)
							{
								defaultColumns = new ArrayList<Attribute>();
								String s = StringUtil.toString(views.get(0).getAttributesToDisplay());
								if (s != null)
								{
									for (String attributeToDisplay : s.split(","))
										defaultColumns.add(com.ibm.cc.model.Process.DEFINITION.getAttribute(attributeToDisplay));
								}
							}
							s_log.debug("User level query, view size is not 1:  size: " + views.size() + " userid: " + userid + " ,Server type: " + serverType + " ,View type: " + viewType);

							for (Attribute attribute : defaultColumns)
							{
								if (attributesToDisplay.length() > 0)
								{
									attributesToDisplay.append(',');
								}

								attributesToDisplay.append(attribute.getName());
							}
						}
					}
					// Set the view attributes
					view.setAttributesToDisplay(attributesToDisplay.toString());
				}
				else
				{
					// When the first lookup returns several views, only the first is shown.
					view = views.get(0);
				}

				boolean isEditable = true;
				// The form is always opened editable, for both found and newly built views.
				return new TableViewForm(view, isEditable);
			}
		}

		/**
		 * Lets refresh ask any tree node for its right-pane component without knowing the node's
		 * class.
		 */
		private static interface ContentNode
		{
			Component createContent();
		}
	}
}
