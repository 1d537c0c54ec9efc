/*
 * Shows server groups as a single-select tree with one root per group in name order, each with
 * nested nodes for its subgroups. _groupsInTree mirrors the roots so that refresh can compare them
 * with a fresh query. Roots whose group has disappeared are removed, and new groups are added as
 * roots. Each node rebuilds its label on every toValues call.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.ui.misc.LiveData;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

public class ServerGroupTree extends Tree implements LiveData
{
	
	/**
	 * Kept in step with the roots; contains and remove depend on ServerGroup equality.
	 */
	private List<ServerGroup> _groupsInTree = new ArrayList<ServerGroup>();
	
	public ServerGroupTree()
	{
		setMultipleSelect(false);
		// Add a node for each of the server groups
		List<ServerGroup> groups = ServerGroup.select()
			.orderBy(ServerGroup.NAME)
			.execute();
		
		for (ServerGroup group : groups)
		{
			addRoot(new ServerGroupNode(group));
			_groupsInTree.add(group);
		}
	}
	
	
	
	@Override
	public void refresh()
	{
		List<ServerGroup> groups = ServerGroup.select()
				.orderBy(ServerGroup.NAME)
				.execute();
		
		// Check if any groups were deleted.
		for (ServerGroup groupInTree : new ArrayList<ServerGroup>(_groupsInTree))
		{
			if (!groups.contains(groupInTree))
			{
				removeRoot(findByValue(groupInTree));
				_groupsInTree.remove(groupInTree);
			}
		}
		
		// Check if any new groups were added.
		for (ServerGroup group : groups)
		{		
			if (!_groupsInTree.contains(group))
			{
				addRoot(new ServerGroupNode(group));
				_groupsInTree.add(group);
			}
		}
	}




	public static final class ServerGroupNode extends TreeNode implements LiveData
	{
		
		/**
		 * Builds the whole subtree in the constructor, recursing into subgroups; a group with no
		 * subgroups becomes a leaf.
		 */
		public ServerGroupNode(ServerGroup group)
		{
			super(group);
			// The group with this reserved name gets its own font here and its own label in
			// refresh.
			if (group.getName().equals("ZZZZJAVA_CONSOLE_REDIRECT"))
				setFont(new Font(1));
			
			if (group.getSubGroupCount() == 0)
			{
				 setLeaf(true);
			}
			else
			{
				for (ServerGroup subGroup : group.getSubGroups())
				{
					add(new ServerGroupNode(subGroup));
				}
			}
		}

		/**
		 * Returns an empty list because every child node is already added in the constructor.
		 */
		public List<TreeNode> createChildren()
		{
			return new ArrayList<TreeNode>();
		}

		@Override
		public ComponentValues toValues()
		{
			// Recomputes the label before serializing, so the server count is current each time
			// the node is sent.
			refresh();
			return super.toValues();
		}

		@Override
		public void refresh()
		{
			ServerGroup group = (ServerGroup)getValue();
			if(group.getName().equals("ZZZZJAVA_CONSOLE_REDIRECT"))
			{
				setText(Messages.CONSOLE_SELECTED_SERVERS.translate().toString());
			}
			else
			{
				// Counts servers whose groups include this one; a group with 1234 servers shows as
				// its name followed by "(1,234)" in an English integer format.
				int numServers = Server.select()
					.where(Server.GROUPS.anyAreEqualTo(group))
					.executeCount();
				
				Format format = Context.currentContext().getIntegerFormat();
				setText(group.getTranslatedName() + " (" 
					+ format.format(numServers) + ")");
			}
		}
		
	}

}
