package com.ibm.tenx.ui.tree;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.HasSelectionListeners;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree of nodes under one or more roots. The browser expands and collapses nodes (their
 * children are made when first expanded) and selects them (one, or several if multiple select
 * is on); the selection listeners are told.
 */
public class Tree extends Component implements HasSelectionListeners
{
    private static final long serialVersionUID = 1L;

    public Tree()
    {
        addStyle(Tree.class.getSimpleName());
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.TREE;
    }

    public void setMultipleSelect(boolean multipleSelect)
    {
        set(Property.MULTIPLE_SELECT, multipleSelect);
    }

    /**
     * Whether the tree scrolls inside its own panel.
     */
    public void setRequiresScrollPanel(boolean requiresScrollPanel)
    {
        set(Property.SCROLLABLE, requiresScrollPanel);
    }

    /**
     * Whether the tree keeps a margin around it.
     */
    public void setRequiresMargin(boolean requiresMargin)
    {
        if (requiresMargin)
        {
            addStyle("MARGIN");
        }
        else
        {
            removeStyle("MARGIN");
        }
    }

    // ------------------------------------------------------------------ roots

    public void addRoot(TreeNode root)
    {
        addRoot(root, false);
    }

    public void addRoot(TreeNode root, boolean expanded)
    {
        // Roots are kept in ITEMS, the list getRoots reads.
        addElement(Property.ITEMS, root);
        if (expanded)
        {
            // Expanding at once makes the root's children now.
            root.setExpanded(true);
        }
    }

    public void removeRoot(TreeNode root)
    {
        if (root != null)
        {
            // Drop the root from the selection so SELECTED_KEYS names no removed node; only the
            // root's own id is dropped, not those of its descendants.
            List<String> selected = getList(Property.SELECTED_KEYS);
            // The property is set again only if the id was in it.
            if (selected.remove(root.getId()))
            {
                set(Property.SELECTED_KEYS, selected);
            }
            removeElement(Property.ITEMS, root);
        }
    }

    public List<TreeNode> getRoots()
    {
        return getList(Property.ITEMS);
    }

    /**
     * The first root, or null.
     *
     * @return The root.
     */
    public TreeNode getRoot()
    {
        List<TreeNode> roots = getRoots();
        // Null when the tree has no roots.
        return roots.isEmpty() ? null : roots.get(0);
    }

    /**
     * The root at a position.
     *
     * @param index The position.
     * @return The root.
     */
    public TreeNode getItem(int index)
    {
        // The position is not checked; it must lie within the roots.
        return getRoots().get(index);
    }

    /**
     * The node with this value among the nodes made so far, or null.
     *
     * @param value The value.
     * @return The node.
     */
    public TreeNode findByValue(Object value)
    {
        // Roots are searched in order and the first match wins; children not made yet are not
        // searched, so nothing is created here.
        for (TreeNode root : getRoots())
        {
            TreeNode found = root.findByValue(value);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ selection

    /**
     * The (first) selected node, or null.
     *
     * @return The node.
     */
    public TreeNode getSelectedNode()
    {
        List<TreeNode> nodes = getSelectedNodes();
        // With multiple select, this is the first id in SELECTED_KEYS order.
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    public List<TreeNode> getSelectedNodes()
    {
        List<TreeNode> nodes = new ArrayList<TreeNode>();
        for (Object id : getList(Property.SELECTED_KEYS))
        {
            // Ids with no component, or naming something other than a node, are skipped.
            Component c = getComponent(String.valueOf(id));
            if (c instanceof TreeNode)
            {
                nodes.add((TreeNode)c);
            }
        }
        return nodes;
    }

    /**
     * Select one node (its ancestors are expanded so it shows); the listeners are told.
     *
     * @param node The node (null: none).
     */
    public void setSelectedNode(TreeNode node)
    {
        // The new selection replaces any earlier one, even with multiple select on.
        List<String> ids = new ArrayList<String>();
        if (node != null)
        {
            ids.add(node.getId());
            // Expanding an ancestor may make its children; the walk stops at the first parent that
            // is not a node.
            for (Component c = node.getParent(); c instanceof TreeNode; c = c.getParent())
            {
                ((TreeNode)c).setExpanded(true);
            }
        }
        set(Property.SELECTED_KEYS, ids);
        // Listeners are told even when the selection is cleared or has not changed.
        fireSelectionChanged();
    }

    public void addSelectionListener(SelectionListener l)
    {
        addListener(EventType.SELECTION_CHANGED, l);
    }

    public void removeSelectionListener(SelectionListener l)
    {
        removeListener(EventType.SELECTION_CHANGED, l);
    }

    /**
     * Expand or collapse the node the browser names (by id).
     */
    @Override
    public void fireEvent(ComponentEvent e)
    {
        switch (e.getType())
        {
            case NODE_EXPANDED:
            case NODE_COLLAPSED:
            {
                // The event data must be the node's id as a StringValue; other data or unknown ids
                // are ignored.
                Component c = e.getEventData() instanceof StringValue ? getComponent(((StringValue)e.getEventData()).get()) : null;
                if (c instanceof TreeNode)
                {
                    ((TreeNode)c).setExpanded(e.getType() == EventType.NODE_EXPANDED);
                }
                break;
            }
            default:
                // Every other event takes the default path.
                super.fireEvent(e);
                break;
        }
    }
}
