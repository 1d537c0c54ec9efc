package com.ibm.tenx.app.ui.expression;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.FieldEditor;

/**
 * Edits an expression kept as text (its XML): an expression editor whose value is written as
 * XML and read back from it.
 */
public class ExpressionStringEditor
    implements FieldEditor<String>
{
    private final ExpressionEditor _editor;

    public ExpressionStringEditor(ExpressionEditor editor)
    {
        _editor = editor;
    }

    public ExpressionEditor getExpressionEditor()
    {
        return _editor;
    }

    /**
     * @return the XML of the expression, null for none
     */
    @Override
    public String getValue()
        throws ValidationException
    {
        Expression expression = _editor.getValue();
        // The expression's XML form, written as text; no expression gives null.
        return (expression == null) ? null : expression.toXML().toXML();
    }

    @Override
    public void setValue(String xml)
    {
        // Null or blank text gives no expression. Otherwise attributes are resolved against the
        // editor's entity type.
        _editor.setValue((xml == null || xml.trim().length() == 0) ? null
            : Expression.parseExpression(_editor.getEntityDefinition(), xml));
    }

    @Override
    public Component getComponent()
    {
        return _editor;
    }

    @Override
    public void addValueListener(ValueListener l)
    {
        _editor.addValueListener(l);
    }

    @Override
    public void removeValueListener(ValueListener l)
    {
        _editor.removeValueListener(l);
    }
}
