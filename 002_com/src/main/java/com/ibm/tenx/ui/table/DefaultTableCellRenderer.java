package com.ibm.tenx.ui.table;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.TimeStyle;

import java.util.Collection;
import java.util.Date;

/**
 * Renders a cell value for display: messages are translated, dates and numbers formatted for the
 * current context, collections joined with commas; components are shown as they are.
 */
public class DefaultTableCellRenderer implements TableCellRenderer
{
    private static final long serialVersionUID = 1L;

    private Table _table;

    public DefaultTableCellRenderer(Table table)
    {
        _table = table;
    }

    protected Table getTable()
    {
        return _table;
    }

    public Object render(TableRow row, TableColumn col)
    {
        Object value = row.getValue(col.getName());
        // A column format takes precedence but is applied only to non-null values. A null value
        // goes to format and comes back as null.
        if (value != null && col.getFormat() != null)
        {
            return col.getFormat().format(value);
        }
        return format(value);
    }

    /**
     * A value formatted for the current context: messages translated, dates and numbers formatted,
     * collections joined with commas; any other value is returned as it is. Fields show their
     * values this way too (Field.getFormattedValue).
     *
     * @param value A value.
     * @return The formatted value.
     */
    public static Object format(Object value)
    {
        if (value instanceof Message)
        {
            return ((Message)value).translate();
        }
        if (value instanceof Date)
        {
            return Context.currentContext().getDateTimeFormat(DateStyle.DEFAULT, TimeStyle.DEFAULT).format(value);
        }
        // Only Integer, Long and Short use the integer format; Byte, BigInteger and other numbers
        // use the general number format.
        if (value instanceof Integer || value instanceof Long || value instanceof Short)
        {
            return Context.currentContext().getIntegerFormat().format(value);
        }
        if (value instanceof Number)
        {
            return Context.currentContext().getNumberFormat().format(value);
        }
        if (value instanceof Collection)
        {
            StringBuilder sb = new StringBuilder();
            // Elements are formatted recursively, so nested collections are joined into one flat
            // string. An empty collection gives "".
            for (Object element : (Collection<?>)value)
            {
                if (sb.length() > 0)
                {
                    sb.append(", ");
                }
                sb.append(format(element));
            }
            return sb.toString();
        }
        // Components, strings, null and any other types are returned as they are.
        return value;
    }
}
