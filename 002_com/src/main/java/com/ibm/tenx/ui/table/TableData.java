package com.ibm.tenx.ui.table;

import java.io.Serializable;
import java.util.List;

/**
 * The rows a table fetched, with the total number of rows (-1 if unknown).
 */
public interface TableData extends Serializable
{
    /**
     * The rows (typed as the caller needs them; they are the rows the data holds).
     *
     * @return The rows.
     */
    public <R extends TableRow> List<R> getRows();

    /**
     * -1 when the total is not known.
     */
    public int getTotalRows();
}
