package com.ibm.tenx.ui.table;

import java.io.Serializable;

/**
 * Criteria a table's rows are filtered with: a single condition on one column
 * ({@link TableFilterValue}) or conditions joined with AND/OR ({@link AdvancedTableSearchCriteria}).
 */
public interface TableSearchCriteria extends Serializable
{
    /**
     * Whether a row meets these criteria (used by tables that keep their rows themselves).
     *
     * @param row A row.
     * @return Whether the row matches.
     */
    public boolean matches(TableRow row);
}
