package com.ibm.tenx.ui.tree;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasText;

import java.util.List;

/**
 * A node of a tree: a value, shown as text or as a component, and child nodes, which the node
 * makes ({@link #createChildren()}) when they are first needed (when the node is expanded).
 */
public abstract class TreeNode extends Panel
{
    private static final long serialVersionUID = 1L;

    private Object _value;
    private Component _display;
    /**
     * Set once children are made, so createChildren runs at most once per node, even when it
     * returns null.
     */
    private boolean _childrenCreated;

    protected TreeNode(Object value)
    {
        // The value is also what is shown.
        this(value, value);
    }

    /**
     * @param value The value.
     * @param display Its text, or a component shown for it.
     */
    protected TreeNode(Object value, Object display)
    {
        _value = value;
        addStyle(TreeNode.class.getSimpleName());
        if (display instanceof Component)
        {
            _display = (Component)display;
        }
        else
        {
            // A null display shows as an empty label.
            _display = new Label(display == null ? "" : display);
        }
        add(_display);
    }

    /**
     * Make the child nodes (called once, when they are first needed).
     *
     * @return The children.
     */
    public abstract List<TreeNode> createChildren();

    public Object getValue()
    {
        return _value;
    }

    /**
     * The component shown for the node.
     *
     * @return The component.
     */
    public Component getComponent()
    {
        return _display;
    }

    /**
     * @param text A String or Message.
     */
    public void setText(Object text)
    {
        if (_display instanceof HasText)
        {
            ((HasText)_display).setText(text);
        }
        else
        {
            remove(_display);
            _display = new Label(text);
            // Inserted at position 0, where the constructor placed the display.
            add(_display, 0);
        }
    }

    public String getText()
    {
        if (_display instanceof HasText)
        {
            Object text = ((HasText)_display).getText();
            return text == null ? null : text.toString();
        }
        // Without a text display, the value's string stands in.
        return _value == null ? null : _value.toString();
    }

    public boolean isLeaf()
    {
        // A node is expandable unless EXPANDABLE is explicitly false.
        return getBoolean(Property.EXPANDABLE, true) == false;
    }

    /**
     * A leaf stores false; otherwise null is stored, so isLeaf falls back to expandable.
     */
    public void setLeaf(boolean leaf)
    {
        set(Property.EXPANDABLE, leaf ? Boolean.FALSE : null);
    }

    public boolean isExpanded()
    {
        return getBoolean(Property.EXPANDED);
    }

    /**
     * Show or hide the children (they are made when first shown).
     *
     * @param expanded Whether the children are shown.
     */
    public void setExpanded(boolean expanded)
    {
        if (expanded)
        {
            // Make the children before the node is marked as expanded.
            getChildren();
        }
        set(Property.EXPANDED, expanded ? Boolean.TRUE : null);
    }

    /**
     * The child nodes (made if they have not been).
     *
     * @return The children.
     */
    public List<TreeNode> getChildren()
    {
        // A leaf never makes children.
        if (!_childrenCreated && !isLeaf())
        {
            // Set before createChildren, so a call back into getChildren from it cannot make them
            // twice.
            _childrenCreated = true;
            List<TreeNode> children = createChildren();
            if (children != null)
            {
                for (TreeNode child : children)
                {
                    addElement(Property.ITEMS, child);
                }
            }
        }
        return getList(Property.ITEMS);
    }

    /**
     * Add a child node.
     *
     * @param child The child.
     */
    public void add(TreeNode child)
    {
        // Children added before the first expansion stay; the made ones are appended after them.
        addElement(Property.ITEMS, child);
    }

    public void remove(TreeNode child)
    {
        removeElement(Property.ITEMS, child);
    }

    /**
     * The node with this value among this node and its children made so far, or null.
     *
     * @param value The value.
     * @return The node.
     */
    TreeNode findByValue(Object value)
    {
        // A null value matches a node whose value is null.
        if (value == null ? _value == null : value.equals(_value))
        {
            return this;
        }
        // Only children already made are searched; createChildren is never called here.
        for (Object child : getList(Property.ITEMS))
        {
            TreeNode found = ((TreeNode)child).findByValue(value);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }
}
