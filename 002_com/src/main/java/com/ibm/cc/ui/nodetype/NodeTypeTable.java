/*
 * Lists node types in an entity table with a single description column.
 */
package com.ibm.cc.ui.nodetype;

import com.ibm.cc.model.NodeType;
import com.ibm.tenx.app.ui.table.EntityTable;

public class NodeTypeTable extends EntityTable {

	public NodeTypeTable() {
		super(NodeType.DEFINITION);
		addColumn(NodeType.DESCRIPTION, true);
	}

}
