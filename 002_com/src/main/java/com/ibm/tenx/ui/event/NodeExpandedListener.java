package com.ibm.tenx.ui.event;

import com.ibm.tenx.ui.table.TreeTableRow;

/**
 * Told when the user expands a node of a tree table.
 */
public interface NodeExpandedListener extends EventListener
{
    /**
     * The row is the tree-table row whose node was expanded.
     */
    void nodeExpanded(TreeTableRow row);
}
