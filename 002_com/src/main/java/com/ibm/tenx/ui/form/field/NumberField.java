package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasValue;

import java.text.Format;
import java.text.ParsePosition;

/**
 * A number field: the number is typed (in a text box or spinner) as text, which is parsed with the
 * field's format if it has one; it must lie between the minimum and maximum, if set.
 */
public abstract class NumberField<T extends Number> extends Field<T>
{
    private static final long serialVersionUID = 1L;

    public enum EditorType
    {
        TEXT_BOX,
        SPINNER
    }

    private EditorType _editorType;
    private T _minimumValue;
    private T _maximumValue;

    protected NumberField(Object label, boolean required, EditorType editorType)
    {
        super(label, required);
        _editorType = editorType;
    }

    public EditorType getEditorType()
    {
        return _editorType;
    }

    public T getMinimumValue()
    {
        return _minimumValue;
    }

    public void setMinimumValue(T minimumValue)
    {
        _minimumValue = minimumValue;
        if (hasEditor())
        {
            // The bound is pushed to an existing editor so the text box follows later changes. A
            // null bound is passed through as well.
            getEditor().getComponent().set(Property.MIN, minimumValue);
        }
    }

    public T getMaximumValue()
    {
        return _maximumValue;
    }

    public void setMaximumValue(T maximumValue)
    {
        _maximumValue = maximumValue;
        if (hasEditor())
        {
            getEditor().getComponent().set(Property.MAX, maximumValue);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected FieldEditor<T> createEditor(EditMode editMode)
    {
        TextBox box = new TextBox();
        if (_editorType == EditorType.SPINNER)
        {
            box.addStyle("SPINNER");
        }
        box.set(Property.MIN, _minimumValue);
        box.set(Property.MAX, _maximumValue);
        // The TextBox itself serves as the FieldEditor, and textEditor reads it as
        // HasValue<String>. SPINNER differs only by its style.
        return (FieldEditor)box;
    }

    @SuppressWarnings("unchecked")
    private HasValue<String> textEditor()
    {
        // The cast goes through Object because FieldEditor<T> and HasValue<String> are unrelated
        // generic types.
        return (HasValue<String>)(Object)getEditor();
    }

    /**
     * Parses the text typed (blank is no value).
     */
    @Override
    @SuppressWarnings("unchecked")
    protected T getEditorValue() throws ValidationException
    {
        String text = textEditor().getValue();
        if (text == null || text.trim().isEmpty())
        {
            return null;
        }
        text = text.trim();
        Format format = getFormat();
        try
        {
            if (format != null)
            {
                // parseObject stops at the first character it cannot read. For example, "12abc"
                // parses as 12 but ends at index 2, not 5, so it is rejected.
                ParsePosition pos = new ParsePosition(0);
                Object parsed = format.parseObject(text, pos);
                if (parsed == null || pos.getIndex() != text.length())
                {
                    throw new NumberFormatException(text);
                }
                return convert((Number)parsed);
            }
            return parse(text);
        }
        catch (RuntimeException e)
        {
            throw new FieldValidationException(this, UIMessages.X_IS_NOT_A_VALID_Y.args(text, getLabel()));
        }
    }

    @Override
    protected void setEditorValue(T value)
    {
        Format format = getFormat();
        // Null is shown as empty text, which getEditorValue reads back as null.
        textEditor().setValue(value == null ? "" : (format != null ? format.format(value) : value.toString()));
    }

    /**
     * @param text Text typed (not blank).
     * @return The number.
     * @throws NumberFormatException If the text is not a number of this field's type.
     */
    protected abstract T parse(String text);

    /**
     * @param n A number (as a format parsed it).
     * @return It as this field's type.
     */
    protected abstract T convert(Number n);

    @Override
    protected void validateValue(T value) throws ValidationException
    {
        // The bounds are inclusive, and the comparison uses doubles. The value is expected not to
        // be null.
        if ((_minimumValue != null && value.doubleValue() < _minimumValue.doubleValue())
            || (_maximumValue != null && value.doubleValue() > _maximumValue.doubleValue()))
        {
            throw new FieldValidationException(this, UIMessages.X_IS_NOT_A_VALID_Y.args(getFormattedValue(value), getLabel()));
        }
        super.validateValue(value);
    }
}
