package com.ibm.tenx.app.ui.form.field;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.FormDialog;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.window.Buttons;

import java.util.Collection;
import java.util.List;

/**
 * A field whose value is one entity of a type, chosen among the entities the query of the field
 * finds (all of the type, or those matching setWhere), unless the items are given with setItems.
 * A drillable field shows its value as a link that opens the entity's default form.
 */
public class EntityField<E extends Entity>
    extends SingleSelectField<E>
{
    private static final long serialVersionUID = 1L;

    /**
     * How the entity is chosen.
     */
    public enum EditorType
    {
        LIST_BOX,
        RADIO_BUTTONS,
        SUGGEST_BOX
    }

    private final EntityDefinition _entityDefn;
    private Expression _where;
    private boolean _itemsLoaded;
    private boolean _drillable;

    public EntityField(EntityDefinition entityDefn, Object label, boolean required)
    {
        this(entityDefn, label, required, EditorType.LIST_BOX);
    }

    public EntityField(EntityDefinition entityDefn, Object label, boolean required, EditorType editorType)
    {
        // The editor type is mapped by constant name, so every constant here needs a same-named
        // constant in SingleSelectField.EditorType, or valueOf throws IllegalArgumentException.
        super(label, required, SingleSelectField.EditorType.valueOf(editorType.name()));
        _entityDefn = entityDefn;
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * Limits the entities offered to those matching the expression (null: all); the items are read
     * again.
     */
    public void setWhere(Expression where)
    {
        _where = where;
        // An editor already built is refilled at once so it shows the new items; otherwise the
        // query waits for createEditor.
        if (hasEditor())
        {
            loadItems();
        }
        else
        {
            _itemsLoaded = false;
        }
    }

    public Expression getWhere()
    {
        return _where;
    }

    /**
     * Offers exactly these entities (no query).
     */
    @Override
    public void setItems(List<E> items)
    {
        // The cast picks the Collection overload; without it the call resolves to this method and
        // recurses endlessly.
        setItems((Collection<? extends Entity>)items);
    }

    /**
     * Offers exactly these entities (no query); they must be of the field's type (a query of a
     * supertype, e.g. the framework Role for the application's Role, gives them as such).
     */
    @SuppressWarnings("unchecked")
    public void setItems(Collection<? extends Entity> items)
    {
        // Marking the items loaded keeps createEditor from replacing the given items with a query
        // result.
        _itemsLoaded = true;
        removeAllItems();
        for (Entity item : items)
        {
            // Unchecked: an entity of another type is not caught here.
            addItem((E)item, item.toDisplay());
        }
    }

    @Override
    protected FieldEditor<E> createEditor(EditMode editMode)
    {
        // The query runs lazily, once, when the first editor is built, and again only after
        // setWhere without an editor.
        if (!_itemsLoaded)
        {
            loadItems();
        }
        return super.createEditor(editMode);
    }

    private void loadItems()
    {
        _itemsLoaded = true;
        removeAllItems();
        for (E entity : EntityField.<E>selectItems(_entityDefn, _where))
        {
            addItem(entity, entity.toDisplay());
        }
    }

    /**
     * The entities of the type that match the expression (null: all), as an entity field offers
     * them (EntityField, EntityMultiSelectField).
     */
    @SuppressWarnings("unchecked")
    static <E extends Entity> List<E> selectItems(EntityDefinition entityDefn, Expression where)
    {
        ObjectQuery<E> query = (ObjectQuery<E>)entityDefn.select();
        if (where != null)
        {
            query.where(where);
        }
        return query.execute();
    }

    /**
     * Whether the value is shown as a link to its form.
     */
    public void setDrillable(boolean drillable)
    {
        _drillable = drillable;
        updateDrillLink();
    }

    public boolean isDrillable()
    {
        return _drillable;
    }

    @Override
    public void setValue(E value, boolean fireValueChanged)
    {
        super.setValue(value, fireValueChanged);
        updateDrillLink();
    }

    private void updateDrillLink()
    {
        // The value is captured when the link is built; each setValue rebuilds the link, so it
        // always opens the current value.
        final E value = getValue();
        if (!_drillable || value == null)
        {
            clearViewerTrailer();
            return;
        }
        HyperlinkButton link = new HyperlinkButton(value.toString());
        link.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                // The form comes from the entity's own definition, which may be a subtype of the
                // field's type.
                FormDialog dialog = new FormDialog(value.getDefinition().createDefaultForm(), true, Buttons.CLOSE);
                dialog.getForm().setData(value);
                dialog.setVisible(true);
            }
        });
        setViewerTrailer(link);
    }

    @Override
    public String getFormattedValue(Object value)
    {
        if (value instanceof Entity)
        {
            // Entities are formatted with toString here, while the items are labelled with
            // toDisplay.
            return value.toString();
        }
        return super.getFormattedValue(value);
    }
}
