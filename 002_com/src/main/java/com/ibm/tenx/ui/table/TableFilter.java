package com.ibm.tenx.ui.table;

import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.ui.form.field.Field;

import java.io.Serializable;
import java.util.List;

/**
 * A column a table's rows can be filtered on: its name and label, the operators it offers and the
 * field its value is entered with. Filters sort by label.
 */
public abstract class TableFilter implements Comparable<TableFilter>, Serializable
{
    private static final long serialVersionUID = 1L;

    private String _name;
    private Object _label;

    protected TableFilter(String name, Object label)
    {
        _name = name;
        _label = label;
    }

    public String getName()
    {
        return _name;
    }

    public Object getLabel()
    {
        return _label;
    }

    /**
     * The operators offered for this filter.
     *
     * @return The operators.
     */
    public abstract List<Where.Operator> getOperators();

    /**
     * A new field to enter a filter value with.
     *
     * @return The field.
     */
    public abstract Field<?> createField();

    public int compareTo(TableFilter that)
    {
        // Compares label text case-sensitively, so "b" sorts after "Z". Message labels compare by
        // their translation.
        return labelText().compareTo(that.labelText());
    }

    private String labelText()
    {
        if (_label instanceof Message)
        {
            return ((Message)_label).translate();
        }
        // A null label is empty text and sorts first.
        return _label == null ? "" : _label.toString();
    }
}
