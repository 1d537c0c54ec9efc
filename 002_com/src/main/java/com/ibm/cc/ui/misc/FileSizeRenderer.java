/*
 * Table cell renderer that shows a Long byte count as FileSizeFormat text in a label that does not
 * wrap.
 */
package com.ibm.cc.ui.misc;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.text.Format;

/**
 * Renderer for file sizes
 */
public class FileSizeRenderer implements TableCellRenderer
{
    private Attribute _attribute;
    private Format _format = new FileSizeFormat();

    public FileSizeRenderer(Attribute attribute)
    {
        _attribute = attribute;
    }

    @Override
    public Object render(TableRow row, TableColumn col)
    {
        Long fileSize = (Long)row.getValue(_attribute.getName());
        
        // A null size passes straight to FileSizeFormat, which appends nothing, so the cell gets
        // an empty label.
        String text = _format.format(fileSize);
        Label l = new Label(text);
        l.setWordWrap(false);
        return l;
    }
}
