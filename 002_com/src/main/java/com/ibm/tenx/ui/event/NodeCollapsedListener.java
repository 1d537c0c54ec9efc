package com.ibm.tenx.ui.event;

import com.ibm.tenx.ui.table.TreeTableRow;

/**
 * Told when the user collapses a node of a tree table.
 */
public interface NodeCollapsedListener extends EventListener
{
    /**
     * The row is the tree-table row whose node was collapsed.
     */
    void nodeCollapsed(TreeTableRow row);
}
