/*
 * Renders a table cell holding a set of data visibility groups as their names joined by "|", or as
 * an empty string when the set is null or empty.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.Set;

public class DVGRenderer
    implements TableCellRenderer
{
    private Attribute _attribute;
    
    public DVGRenderer(Attribute attribute)
    {
        _attribute = attribute;
    }
    
    @Override
    public Object render(TableRow row, TableColumn col)
    {
        Set<DataVisibilityGroup> dvgs =
            (Set<DataVisibilityGroup>) row.getValue(_attribute.getName());

        if ((dvgs == null) || dvgs.isEmpty())
        {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        boolean first = true;
        // The first flag puts a separator only between names, so groups A and B render as "A|B";
        // the order is whatever order the set iterates in.
        for (DataVisibilityGroup dvg : dvgs)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                buffer.append("|");
            }

            buffer.append(dvg.getName());
        }

        return buffer.toString();
    }

}
