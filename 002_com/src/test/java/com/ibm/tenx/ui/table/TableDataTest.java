/*
 * Builds a Table of 25 rows, keyed k0 to k24 and named n00 to n24, in pages of 10, sorted on name
 * with false and showing page 1. It then asks its internal table for rows as a client DataRequest
 * would, and checks the total, the page length and the first row of the page.
 */
package com.ibm.tenx.ui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.value.MapValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TableDataTest
{
    @Test
    void tableServesTheRequestedPageInItsSortOrder() throws Exception
    {
        Table table = new Table();
        table.addColumn("name", "Name");
        List<DefaultTableRow> rows = new ArrayList<DefaultTableRow>();
        for (int i = 0; i < 25; i++)
        {
            DefaultTableRow row = new DefaultTableRow("k" + i);
            // Zero padding makes the text sort match the numeric order.
            row.setValue("name", String.format("n%02d", i));
            rows.add(row);
        }
        table.setRows(rows);
        table.setPageSize(10);
        table.setOrderBy("name", false);
        // The first row k14 shows that false sorts descending and that pages count from 0:
        // n24..n15 fill page 0, so page 1 starts at n14.
        table.setCurrentPage(1);

        InternalTable grid = table.getInternalTable();
        Data data = grid.getData(new DataRequest("page", grid.getId(), DataRequest.Type.ROWS, null, null));

        assertEquals(25, data.getTotalRows());
        assertEquals(10, data.getRows().size());
        // Each row is a MapValue whose "key" holds the row key and whose "values" map holds the
        // columns.
        MapValue first = (MapValue)data.getRows().get(0);
        assertEquals("k14", first.get().get("key").get());
        MapValue values = (MapValue)first.get().get("values");
        assertEquals("n14", values.get().get("name").get());
    }
}
