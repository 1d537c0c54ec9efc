package com.ibm.tenx.ui.tree;

import java.util.List;

/**
 * A node with very many children: they are made a page at a time (the first page when the node is
 * expanded), optionally filtered by a search text.
 */
public abstract class HighVolumeTreeNode extends TreeNode
{
    private static final long serialVersionUID = 1L;

    /**
     * The most children one page holds, including the first page made on expansion.
     */
    private int _pageSize = 100;

    protected HighVolumeTreeNode(Object value, Object display)
    {
        super(value, display);
    }

    public void setPageSize(int pageSize)
    {
        // Set it before the node is first expanded: TreeNode makes the first page only once.
        _pageSize = pageSize;
    }

    /**
     * Make the children of one page.
     *
     * @param startNode The first child (from 0).
     * @param maxNodes How many at most.
     * @param searchText Only children matching this text (null: all).
     * @return The children.
     */
    protected abstract List<TreeNode> createChildren(int startNode, int maxNodes, String searchText);

    /**
     * How many children there are in all.
     *
     * @return The number.
     */
    protected abstract int getTotalNodes();

    /**
     * The first page of children; the browser is told how many there are in all.
     */
    @Override
    public List<TreeNode> createChildren()
    {
        // The total goes to the browser with the first page, so it knows how many children lie
        // beyond it.
        setMisc("totalNodes", getTotalNodes());
        // Start from child 0 with no search text, so no child is filtered out.
        return createChildren(0, _pageSize, null);
    }
}
