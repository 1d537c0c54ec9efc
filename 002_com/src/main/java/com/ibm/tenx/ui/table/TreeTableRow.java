package com.ibm.tenx.ui.table;

import java.util.List;

/**
 * A row with child rows, shown as an expandable node.
 */
public interface TreeTableRow extends TableRow
{
    public List<TableRow> getChildren();

    public boolean isLeaf();

    /**
     * Inserts the child at the index among the existing children.
     */
    public void addChild(TableRow child, int index);

    public void removeChild(TableRow child);
}
