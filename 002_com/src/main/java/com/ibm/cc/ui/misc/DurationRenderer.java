/*
 * Table cell renderer that reads a Long millisecond value from the given attribute and shows it as
 * DurationFormat text, or an empty string when the value is null.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

/**
 * Renderer for durations
 */
public class DurationRenderer implements TableCellRenderer
{
    private Attribute _attribute;
    private DurationFormat _format = new DurationFormat();

    public DurationRenderer(Attribute attribute)
    {
        _attribute = attribute;
    }

    @Override
    public Object render(TableRow row, TableColumn col)
    {
        // The attribute value must be a Long or null; any other type fails the cast.
        Long duration = (Long)row.getValue(_attribute.getName());
        
        if (duration == null)
        {
            return "";
        }
        
        return _format.format(duration);
    }
}
