package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

/**
 * A dialog to choose an attribute of an entity type (or one reached through its relations) in an
 * attribute tree.
 */
public class AttributeSelectionDialog
    extends Dialog
{
    /**
     * Fixed 500 by 500 pixels, with OK and Cancel buttons.
     */
    private static final long serialVersionUID = 1L;

    private final AttributeTree _tree;

    /**
     * @param multipleSelect whether several nodes can be selected in the tree
     */
    public AttributeSelectionDialog(EntityDefinition entityDefn, boolean multipleSelect, AttributeFilter filter)
    {
        super(AppMessages.SELECT_AN_ATTRIBUTE, 500, 500, true, Buttons.OK_CANCEL);
        // Nodes here are always labelled with the attribute's label.
        _tree = new AttributeTree(entityDefn, filter, AttributeTree.Display.LABEL);
        _tree.setMultipleSelect(multipleSelect);
        // The tree sits in a full-size scroll panel, so deep expansions scroll inside the dialog.
        ScrollPanel scroll = new ScrollPanel(_tree);
        scroll.setFullSize();
        setContent(scroll);
    }

    public AttributeTree getTree()
    {
        return _tree;
    }

    /**
     * @return the attribute selected in the tree, or null
     */
    public Attribute getSelectedAttribute()
    {
        // With multiple selection, getTree().getSelectedNodes() gives every selected node.
        return _tree.getSelectedAttribute();
    }

    /**
     * Adds a button to the dialog's buttons.
     */
    public void addActionRight(Button button)
    {
        addAction(button);
    }
}
