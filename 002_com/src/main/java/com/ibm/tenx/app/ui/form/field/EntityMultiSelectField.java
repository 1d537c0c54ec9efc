/*
 * Offers a suggest box for choosing several entities of one type, with the items read lazily.
 * setWhere only stores the filter and marks the items stale; the next createEditor runs the shared
 * query in EntityField.selectItems and refills the items before the superclass builds the editor.
 */
package com.ibm.tenx.app.ui.form.field;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.form.field.MultiSelectField;

import java.util.Collection;

/**
 * A field whose value is a collection of entities of a type, chosen among the entities of the
 * type (or those matching setWhere).
 */
public class EntityMultiSelectField<E extends Entity>
    extends MultiSelectField<E>
{
    private static final long serialVersionUID = 1L;

    private final EntityDefinition _entityDefn;
    private Expression _where;
    private boolean _itemsLoaded;

    public EntityMultiSelectField(EntityDefinition entityDefn, Object label)
    {
        // The field is never required and always uses a suggest box.
        super(label, false, MultiSelectField.EditorType.SUGGEST_BOX);
        _entityDefn = entityDefn;
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * Limits the entities offered to those matching the expression (null: all).
     */
    public void setWhere(Expression where)
    {
        _where = where;
        // Nothing is queried here; the items are read again only at the next createEditor, so an
        // editor already built keeps its old items.
        _itemsLoaded = false;
    }

    @Override
    protected FieldEditor<Collection<E>> createEditor(EditMode editMode)
    {
        if (!_itemsLoaded)
        {
            loadItems();
        }
        return super.createEditor(editMode);
    }

    private void loadItems()
    {
        _itemsLoaded = true;
        // Clearing first makes a reload replace the earlier items rather than add to them.
        removeAllItems();
        for (E entity : EntityField.<E>selectItems(_entityDefn, _where))
        {
            addItem(entity, entity.toDisplay());
        }
    }

    @Override
    public String getFormattedValue(Object value)
    {
        if (value instanceof Entity)
        {
            // Entities are formatted by toDisplay, the same text loadItems gives their items.
            return ((Entity)value).toDisplay();
        }
        return super.getFormattedValue(value);
    }
}
