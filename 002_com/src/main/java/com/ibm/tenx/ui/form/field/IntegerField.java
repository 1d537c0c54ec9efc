/*
 * Whole-number field: text typed without a format goes through parse, and a number a format parsed
 * goes through convert, so both paths give an Integer.
 */
package com.ibm.tenx.ui.form.field;

/**
 * A whole-number field.
 */
public class IntegerField extends NumberField<Integer>
{
    private static final long serialVersionUID = 1L;

    public IntegerField()
    {
        this(null, false);
    }

    public IntegerField(Object label, boolean required)
    {
        this(label, required, EditorType.TEXT_BOX);
    }

    public IntegerField(Object label, boolean required, EditorType editorType)
    {
        super(label, required, editorType);
    }

    @Override
    protected Integer parse(String text)
    {
        return Integer.valueOf(text);
    }

    /**
     * Number.intValue drops any fraction, so a Double of 3.7 from a format becomes 3.
     */
    @Override
    protected Integer convert(Number n)
    {
        return n.intValue();
    }
}
