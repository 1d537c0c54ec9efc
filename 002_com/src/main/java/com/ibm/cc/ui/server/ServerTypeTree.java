/*
 * Builds a single-select tree with an "all servers" root followed by one root per non-system node
 * type in description order, and one child per location under each type. Each label is its base
 * title plus the count of matching servers, recomputed whenever the node is rendered through
 * toValues or refreshed. Refreshing the tree or a node only adds types or locations not seen
 * before, tracked in _addedTypes and _locationsAdded, and never removes any. getNode finds the
 * node for a type and an optional location.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;
import com.ibm.saas.core.util.ObjectUtil;

import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServerTypeTree extends Tree implements LiveData {
	private List<NodeType> _addedTypes = new ArrayList<NodeType>();

	public ServerTypeTree() {
		setMultipleSelect(false);
		addRoot(new ServerTypeNode(Messages.ALL_SERVERS.translate()));
		refresh();
	}

	@Override
	public void refresh() {
		// Queries the distinct non-system type ids, ordered by description, and loads each one
		// with findByKey so that order is kept.
		Expression isNotSystemId = NodeType.ID.isNotIn(NodeType.getSystemNodeTypeIds());
		AttributeQuery<?> query = NodeType.select(NodeType.ID).where(isNotSystemId).orderBy(NodeType.DESCRIPTION);
		query.setDistinct(true);
		
		List<Integer> serverTypeIds = query.execute();
		
		List<NodeType> serverTypes = new ArrayList<NodeType>();
		for(int i=0; i<serverTypeIds.size(); i++) 
			serverTypes.add(NodeType.findByKey(serverTypeIds.get(i)));

		for (NodeType serverType : serverTypes) {
			if (_addedTypes.contains(serverType) == false) {
				addRoot(new ServerTypeNode(serverType, serverType.getDescription()));
				_addedTypes.add(serverType);
			}
		}
	}

	/**
	 * Throws BaseRuntimeException when no root holds the type. When a location is given but no
	 * child matches it, the type node itself is returned.
	 */
	public ServerTypeNode getNode(NodeType serverType, String location) {
		ServerTypeNode node = null;
		for (TreeNode root : getRoots()) {
			if (ObjectUtil.equals(root.getValue(), serverType)) {
				node = (ServerTypeNode) root;
				break;
			}
		}
		if (node == null) {
			throw new BaseRuntimeException();
		}
		if (location != null) {
			for (TreeNode child : node.getChildren()) {
				String aLocation = ((ServerTypeNode) child).getLocation();
				if (ObjectUtil.equals(aLocation, location)) {
					node = (ServerTypeNode) child;
					break;
				}
			}
		}
		return node;
	}

	public static final class ServerTypeNode extends TreeNode implements LiveData {
		private Object _baseTitle;
		private String _location;
		private List<String> _locationsAdded = new ArrayList<String>();

		private ServerTypeNode(Object baseTitle) {
			this(null, baseTitle);
		}

		private ServerTypeNode(NodeType serverType, Object baseTitle) {
			this(serverType, baseTitle, null);
		}

		/**
		 * A type root builds one leaf child per location from getLocations(true) and becomes a
		 * leaf itself when there are none. A location child uses the type as its value and the
		 * location as both title and location.
		 */
		private ServerTypeNode(NodeType serverType, Object baseTitle, String location) {
			super(serverType, baseTitle);
			_baseTitle = baseTitle;
			_location = location;
			if ((location == null) && (serverType != null)) {
				List<String> locations = serverType.getLocations(true);
				if (locations.isEmpty()) {
					setLeaf(true);
				} else {
					for (String aLocation : locations) {
						add(new ServerTypeNode(serverType, aLocation, aLocation));
						_locationsAdded.add(aLocation);
					}
					setLeaf(false);
				}
			} else {
				setLeaf(true);
			}
		}

		NodeType getServerType() {
			NodeType serverType = (NodeType) getValue();
			if (serverType == null) {
				return null;
			}
			return serverType.refetch(false);
		}

		String getLocation() {
			return _location;
		}

		/**
		 * Returns an empty list, because children are added directly in the constructor and in
		 * refresh.
		 */
		public List<TreeNode> createChildren() {
			return new ArrayList<TreeNode>();
		}

		@Override
		public ComponentValues toValues() {
			updateText();
			return super.toValues();
		}

		/**
		 * Adds new locations only to non-leaf nodes, so a type root that had no locations when
		 * built gains none here.
		 */
		public void refresh() {
			updateText();
			if (isLeaf() == false) {
				NodeType serverType = (NodeType) getValue();
				List<String> locations = serverType.getLocations(true);
				for (String aLocation : locations) {
					if (_locationsAdded.contains(aLocation) == false) {
						add(new ServerTypeNode(serverType, aLocation, aLocation));
						_locationsAdded.add(aLocation);
					}
				}
			}
		}

		/**
		 * Counts distinct servers matching the type and location. Example: base title "Web" with 3
		 * servers becomes "Web (3)", using the context's integer format; the text is set only when
		 * it changes.
		 */
		private void updateText() {
			Expression where = null;

			NodeType serverType = (NodeType) getValue();
			if (serverType != null) {
				where = Server.TYPE.isEqualTo(serverType);
			}

			if (_location != null) {
				where = where.and(Server.LOCATION.isEqualTo(_location));
			}

			ObjectQuery<Server> query = Server.select().where(where);
			query.setDistinct(true);
			int numServers = query.executeCount();
			Format format = Context.currentContext().getIntegerFormat();
			String text = StringUtil.toString(_baseTitle) + " (" + format.format(numServers) + ")";
			if (ObjectUtil.equals(getText(), text) == false) {
				setText(text);
			}
		}

	}

}
