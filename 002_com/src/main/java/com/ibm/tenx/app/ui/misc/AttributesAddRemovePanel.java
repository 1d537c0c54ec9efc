/*
 * Lets a user build an ordered list of attributes from two views: a multi-select attribute tree to
 * pick from, and a list box holding the chosen attributes, which is this editor's value. The
 * button listeners collect the current selections and pass them to doAdd, doRemove or move, and
 * each of these ends by firing a value-changed event, whose value is a fresh copy of the list. Two
 * flags, both off by default, make adding prune the tree and removing put attributes back below
 * its root. The move buttons stay hidden until setReorderable(true).
 */
package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.MultiSelectListBox;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Chooses an ordered list of attributes: an attribute tree to choose from and the list of the
 * attributes chosen, with buttons to add the attributes selected in the tree, remove those
 * selected in the list, and (if reorderable) move them up or down.
 */
public class AttributesAddRemovePanel
    extends HorizontalPanel
    implements FieldEditor<Collection<Attribute>>
{
    private static final long serialVersionUID = 1L;

    /**
     * Multi-select tree; its nodes are built by the filter, or replaced by the given choices.
     */
    private final AttributeTree _chooseFrom;
    private final MultiSelectListBox<Attribute> _selected;
    private final Button _moveUp;
    private final Button _moveDown;
    /**
     * Both flags start false, so by default the tree is left unchanged by adding and removing.
     */
    private boolean _removeAddedItemsFromChooseFrom;
    private boolean _addRemovedItemsToChooseFrom;

    /**
     * @param choices the attributes offered below the root (null: the type's attributes the
     *        filter offers)
     * @param orientation how the tree and the list are placed (side by side or one above the other)
     */
    public AttributesAddRemovePanel(EntityDefinition entityDefn, AttributeFilter filter, Collection<Attribute> choices,
        AttributeTree.Display display, Object chooseFromTitle, Object selectedTitle, Orientation orientation)
    {
        addStyle(AttributesAddRemovePanel.class.getSimpleName());
        _chooseFrom = new AttributeTree(entityDefn, filter, display);
        _chooseFrom.setMultipleSelect(true);
        // With choices, the root's generated children are removed and one top-level node is added
        // per given attribute. The loop walks a copy of the child list so that removing nodes does
        // not disturb the list being iterated. With null choices the tree keeps the attributes the
        // filter offers.
        if (choices != null)
        {
            TreeNode root = _chooseFrom.getRoot();
            for (TreeNode child : new ArrayList<TreeNode>(root.getChildren()))
            {
                root.remove(child);
            }
            for (Attribute attribute : choices)
            {
                _chooseFrom.addItem(attribute);
            }
        }
        _selected = new MultiSelectListBox<Attribute>();

        VerticalPanel from = new VerticalPanel();
        from.add(new Label(chooseFromTitle == null ? "" : chooseFromTitle));
        from.add(_chooseFrom);

        VerticalPanel buttons = new VerticalPanel();
        Button add = new Button(AppMessages.ADD);
        add.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                List<Attribute> items = new ArrayList<Attribute>();
                for (TreeNode node : _chooseFrom.getSelectedNodes())
                {
                    // Only nodes holding an Attribute are taken; the root holds the entity
                    // definition, so selecting it adds nothing.
                    if (node.getValue() instanceof Attribute)
                    {
                        items.add((Attribute)node.getValue());
                    }
                }
                doAdd(items);
            }
        });
        buttons.add(add);
        Button remove = new Button(AppMessages.REMOVE);
        remove.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                // The selection is copied first because doRemove changes the list box it comes
                // from.
                doRemove(new ArrayList<Attribute>(_selected.getSelectedItems()));
            }
        });
        buttons.add(remove);
        _moveUp = new Button(AppMessages.MOVE_UP);
        _moveUp.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                move(-1);
            }
        });
        _moveDown = new Button(AppMessages.MOVE_DOWN);
        _moveDown.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                move(1);
            }
        });
        // Hidden here; setReorderable is the only place that shows them.
        _moveUp.setVisible(false);
        _moveDown.setVisible(false);
        buttons.add(_moveUp);
        buttons.add(_moveDown);

        VerticalPanel to = new VerticalPanel();
        to.add(new Label(selectedTitle == null ? "" : selectedTitle));
        to.add(_selected);

        // With VERTICAL, the three parts go into a nested vertical panel, which is then added to
        // this horizontal panel. Any other value, including null, lays them out directly in this
        // panel, side by side.
        Panel parts = (orientation == Orientation.VERTICAL) ? new VerticalPanel() : this;
        parts.add(from);
        parts.add(buttons);
        parts.add(to);
        if (parts != this)
        {
            add(parts);
        }
    }

    /**
     * @return the attribute tree chosen from
     */
    public Component getChooseFrom()
    {
        return _chooseFrom;
    }

    /**
     * @return the list of the attributes chosen
     */
    public Component getSelected()
    {
        return _selected;
    }

    public void setReorderable(boolean reorderable)
    {
        _moveUp.setVisible(reorderable);
        _moveDown.setVisible(reorderable);
    }

    /**
     * Whether an attribute added to the list leaves the tree.
     */
    public void setRemoveAddedItemsFromChoseFrom(boolean remove)
    {
        _removeAddedItemsFromChooseFrom = remove;
    }

    /**
     * Whether an attribute removed from the list comes back to the tree.
     */
    public void setAddRemovedItemsToChooseFrom(boolean add)
    {
        _addRemovedItemsToChooseFrom = add;
    }

    /**
     * The text of a node of the tree.
     */
    protected String getChooseFromDisplayValue(TreeNode item)
    {
        return item.getText();
    }

    /**
     * The text of an attribute in the list.
     */
    protected String getSelectedDisplayValue(Attribute attribute)
    {
        return attribute.getLabel();
    }

    /**
     * Puts an attribute (back) into the tree, below its root.
     */
    protected void addItemToChooseFrom(Attribute item)
    {
        // getNode only searches nodes built so far, so an attribute already shown under an
        // expanded node is not duplicated. One whose place under an unexpanded node has not been
        // built yet is still added at the top level.
        if (_chooseFrom.getNode(item) == null)
        {
            TreeNode node = _chooseFrom.addItem(item);
            // Passes the new node through getChooseFromDisplayValue so a subclass can relabel it;
            // the default returns the node's current text, leaving it unchanged.
            node.setText(getChooseFromDisplayValue(node));
        }
    }

    /**
     * Adds attributes to the end of the list (those already there are skipped).
     */
    protected void doAdd(Collection<Attribute> items)
    {
        for (Attribute attribute : items)
        {
            // Attributes already in the list are skipped; new ones go to the end in iteration
            // order.
            if (!_selected.containsItem(attribute))
            {
                _selected.addItem(attribute, getSelectedDisplayValue(attribute));
                if (_removeAddedItemsFromChooseFrom)
                {
                    // The node may sit at any depth. It is detached only if it has already been
                    // built and its parent is a TreeNode.
                    TreeNode node = _chooseFrom.getNode(attribute);
                    if (node != null && node.getParent() instanceof TreeNode)
                    {
                        ((TreeNode)node.getParent()).remove(node);
                    }
                }
            }
        }
        // Fires even when every item was skipped or the collection was empty.
        fireValueChanged();
    }

    /**
     * Removes attributes from the list.
     */
    protected void doRemove(Collection<Attribute> items)
    {
        // A null collection returns without firing; an empty one still fires.
        if (items == null)
        {
            return;
        }
        for (Attribute attribute : items)
        {
            _selected.removeItem(attribute);
            if (_addRemovedItemsToChooseFrom)
            {
                // A returned attribute goes below the root, not back to the place it was taken
                // from.
                addItemToChooseFrom(attribute);
            }
        }
        fireValueChanged();
    }

    /**
     * Moves only the first selected attribute by delta places. For example, with [a, b, c] and b
     * selected, move(-1) gives index 1 and target 0, so the list becomes [b, a, c]. Moving a up
     * gives target -1, and moving c down gives target 3 (equal to the size); both return without a
     * change or an event.
     */
    private void move(int delta)
    {
        List<Attribute> items = new ArrayList<Attribute>(_selected.getItems());
        List<Attribute> moving = _selected.getSelectedItems();
        if (moving.isEmpty())
        {
            return;
        }
        Attribute attribute = moving.get(0);
        int index = items.indexOf(attribute);
        int target = index + delta;
        if (index < 0 || target < 0 || target >= items.size())
        {
            return;
        }
        items.remove(index);
        items.add(target, attribute);
        // setValue rebuilds the list box and drops its selection, so the moved attribute is
        // selected again afterwards.
        setValue(items);
        List<Attribute> selection = new ArrayList<Attribute>();
        selection.add(attribute);
        _selected.setSelectedItems(selection);
        // setValue fires nothing itself, so the change is announced here.
        fireValueChanged();
    }

    /**
     * @return the attributes of the list, in order
     */
    @Override
    public Collection<Attribute> getValue()
    {
        // Returns a new list, so callers changing it do not change the list box.
        return new ArrayList<Attribute>(_selected.getItems());
    }

    @Override
    public void setValue(Collection<Attribute> attributes)
    {
        // Replaces the whole list; null leaves it empty. No event is fired, and the tree is not
        // pruned even when _removeAddedItemsFromChooseFrom is set.
        _selected.removeAllItems();
        if (attributes != null)
        {
            for (Attribute attribute : attributes)
            {
                _selected.addItem(attribute, getSelectedDisplayValue(attribute));
            }
        }
    }

    @Override
    public Component getComponent()
    {
        return this;
    }

    @Override
    public void addValueListener(ValueListener l)
    {
        // Value listeners are kept as VALUE_CHANGED listeners of this component.
        addListener(EventType.VALUE_CHANGED, l);
    }

    @Override
    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    @Override
    protected Object getEventValue()
    {
        return getValue();
    }
}
