package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.tree.Tree;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree of the attributes of an entity type, as the filter offers them: its root is the entity,
 * its nodes the attributes; a node of an entity-valued attribute expands into the attributes of
 * that type, reached through it (attribute chains such as "process.server").
 */
public class AttributeTree
    extends Tree
{
    private static final long serialVersionUID = 1L;

    /** How nodes are labelled: with the attribute's label. */
    public enum Display
    {
        LABEL
    }

    private final EntityDefinition _entityDefn;
    private final AttributeFilter _filter;
    private final Display _display;
    private final TreeNode _root;

    public AttributeTree(EntityDefinition entityDefn, AttributeFilter filter, Display display)
    {
        _entityDefn = entityDefn;
        // A null filter offers every non-null attribute at every depth, and a null display falls
        // back to LABEL.
        _filter = (filter == null) ? new DefaultAttributeFilter() : filter;
        _display = (display == null) ? Display.LABEL : display;
        _root = new EntityNode();
        addRoot(_root, true);
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * @return the attribute's node among the nodes made so far, or null
     */
    public TreeNode getNode(Attribute attribute)
    {
        return findByValue(attribute);
    }

    /**
     * Adds a node for the attribute below the root.
     */
    public TreeNode addItem(Attribute attribute)
    {
        // The node gets the filter's filter for the attribute, so its children are filtered the
        // same way as nodes made by expansion.
        TreeNode node = new AttributeNode(attribute, _filter.getFilter(attribute));
        _root.getChildren();
        _root.add(node);
        return node;
    }

    /**
     * @return the attribute selected, or null
     */
    public Attribute getSelectedAttribute()
    {
        TreeNode node = getSelectedNode();
        // The root holds the entity type, not an attribute, so selecting it gives null.
        return (node != null && node.getValue() instanceof Attribute) ? (Attribute)node.getValue() : null;
    }

    /**
     * The text of an attribute's node (Display.LABEL: its label).
     */
    private static String labelOf(Attribute attribute)
    {
        return attribute.getLabel();
    }

    /**
     * The nodes of the attributes of a type that the filter offers; through is the attribute
     * leading to the type (null at the root).
     */
    private List<TreeNode> createAttributeNodes(EntityDefinition entityDefn, Attribute through, AttributeFilter filter)
    {
        List<TreeNode> nodes = new ArrayList<TreeNode>();
        for (Attribute attribute : entityDefn.getAttributes())
        {
            // Below the root, the node's value is the whole chain. For example, through "process"
            // and attribute "server" give "process.server". The filter judges the chain, not the
            // bare attribute.
            Attribute path = (through == null) ? attribute : through.append(attribute);
            if (filter.isValidToDisplay(path))
            {
                nodes.add(new AttributeNode(path, filter.getFilter(path)));
            }
        }
        return nodes;
    }

    /**
     * The root: the entity type, expanding into its attributes.
     */
    private final class EntityNode
        extends TreeNode
    {
        private static final long serialVersionUID = 1L;

        private EntityNode()
        {
            super(_entityDefn, _entityDefn.getName());
        }

        @Override
        public List<TreeNode> createChildren()
        {
            return createAttributeNodes(_entityDefn, null, _filter);
        }
    }

    /**
     * An attribute; one of an entity type expands into that type's attributes.
     */
    private final class AttributeNode
        extends TreeNode
    {
        private static final long serialVersionUID = 1L;

        private final AttributeFilter _childFilter;

        private AttributeNode(Attribute attribute, AttributeFilter childFilter)
        {
            super(attribute, labelOf(attribute));
            // With no child filter, the children use the tree's filter.
            _childFilter = (childFilter == null) ? _filter : childFilter;
            // Only attributes that are neither entity-valued nor collections are leaves.
            // Collections may expand into their element type.
            if (!(attribute.getType() instanceof EntityDefinition) && !attribute.isCollection())
            {
                setLeaf(true);
            }
        }

        @Override
        public List<TreeNode> createChildren()
        {
            Attribute attribute = (Attribute)getValue();
            // A collection expands into its element type's attributes, an entity-valued attribute
            // into its type's attributes. Any other type has no children.
            EntityDefinition type = attribute.isCollection() ? attribute.getElementType()
                : (attribute.getType() instanceof EntityDefinition ? (EntityDefinition)attribute.getType() : null);
            return (type == null) ? new ArrayList<TreeNode>() : createAttributeNodes(type, attribute, _childFilter);
        }
    }
}
