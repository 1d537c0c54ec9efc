/*
 * Stores an entity type, a filter and a display mode, and builds from them an
 * AttributesAddRemovePanel as the editor for every edit mode. The tree shows what the filter
 * offers, because no fixed choices are passed. getFormattedValue shows a value as the attributes'
 * labels joined by commas.
 */
package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.misc.Orientation;

import java.util.Collection;

/**
 * A field whose value is an ordered list of attributes of an entity type, edited in an
 * add/remove panel (an attribute tree and the list chosen).
 */
public class AttributesField
    extends Field<Collection<Attribute>>
{
    private static final long serialVersionUID = 1L;

    /** How the attributes are chosen: an add/remove panel. */
    public enum EditorType
    {
        ADD_REMOVE_PANEL
    }

    private final EntityDefinition _entityDefn;
    private final AttributeFilter _filter;
    private final AttributeTree.Display _display;

    public AttributesField(Object label, boolean required, EditorType editorType, EntityDefinition entityDefn,
        AttributeFilter filter, AttributeTree.Display display)
    {
        super(label, required);
        _entityDefn = entityDefn;
        _filter = filter;
        _display = display;
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    @Override
    protected FieldEditor<Collection<Attribute>> createEditor(EditMode editMode)
    {
        // Null choices leave the tree built from the filter; the tree and list sit side by side,
        // titled AVAILABLE and SELECTED.
        return new AttributesAddRemovePanel(_entityDefn, _filter, null, _display, AppMessages.AVAILABLE, AppMessages.SELECTED,
            Orientation.HORIZONTAL);
    }

    @Override
    public String getFormattedValue(Object value)
    {
        // For example, attributes labelled Name and Owner format as "Name, Owner"; an empty
        // collection gives "". Elements that are not attributes use String.valueOf. Any value that
        // is not a collection goes to the superclass.
        if (value instanceof Collection<?>)
        {
            StringBuilder sb = new StringBuilder();
            for (Object element : (Collection<?>)value)
            {
                if (sb.length() > 0)
                {
                    sb.append(", ");
                }
                sb.append((element instanceof Attribute) ? ((Attribute)element).getLabel() : String.valueOf(element));
            }
            return sb.toString();
        }
        return super.getFormattedValue(value);
    }
}
