package com.ibm.tenx.app.ui.expression;

import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.misc.DefaultAttributeFilter;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;

/**
 * A field whose value is an expression on the attributes of an entity type, kept as its XML.
 */
public class ExpressionStringField
    extends Field<String>
{
    private static final long serialVersionUID = 1L;

    /** How the expression is edited: in the form itself. */
    public enum EditorType
    {
        INLINE
    }

    private final EntityDefinition _entityDefn;

    public ExpressionStringField(Object label, boolean required, EntityDefinition entityDefn, EditorType editorType)
    {
        super(label, required);
        _entityDefn = entityDefn;
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    @Override
    protected FieldEditor<String> createEditor(EditMode editMode)
    {
        // Each call builds a new editor, with the default attribute filter.
        return new ExpressionStringEditor(new ExpressionEditor(_entityDefn, new DefaultAttributeFilter()));
    }

    /**
     * The expression as text (not its XML).
     */
    @Override
    public String getFormattedValue(Object value)
    {
        String xml = StringUtil.toString(value);
        // No value shows as empty text.
        if (xml == null)
        {
            return "";
        }
        try
        {
            // XML that does not parse is shown as it is rather than failing the display. Only
            // RuntimeException is caught.
            return Expression.parseExpression(_entityDefn, xml).toString();
        }
        catch (RuntimeException e)
        {
            return xml;
        }
    }
}
