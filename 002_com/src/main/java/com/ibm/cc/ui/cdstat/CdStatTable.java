/*
 * Shows CdStat records newest event first, with the event ID column always first and then the
 * columns from a static, replaceable attribute list. Because that list is static, replacing it
 * through setAttributesToDisplay changes the columns of every CdStatTable built afterwards, while
 * tables already built keep their columns.
 */
package com.ibm.cc.ui.cdstat;

import com.ibm.cc.model.CdStat;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.table.Table;

import java.util.ArrayList;
import java.util.List;

public class CdStatTable extends EntityTable
{
    /**
     * Default columns, filled once by the static block; setAttributesToDisplay replaces the list
     * object itself rather than its contents.
     */
    private static List<Attribute> s_attributesToDisplay =
        new ArrayList<Attribute>();

    static
    {
        s_attributesToDisplay.add(CdStat.GENERATED);
        s_attributesToDisplay.add(CdStat.LOCAL_MSG_ID);
        s_attributesToDisplay.add(CdStat.RECORD_CATEGORY);
        s_attributesToDisplay.add(CdStat.START_TIME);
        s_attributesToDisplay.add(CdStat.STOP_TIME);
        s_attributesToDisplay.add(CdStat.SOURCE_MEMBER_NAME);
        s_attributesToDisplay.add(CdStat.TARGET_MEMBER_NAME);
        s_attributesToDisplay.add(CdStat.TYPE);
        s_attributesToDisplay.add(CdStat.STATUS);
    }

    public CdStatTable()
    {
        super(CdStat.DEFINITION);
        setNoRecordsFoundMode(Table.NoRecordsFoundMode.DISPLAY_NO_RECORDS_FOUND);
        addColumn(CdStat.EVENT_ID, true);
        // The list is read only during construction, in its current order; an empty list leaves
        // just the event ID column.
        for (Attribute attribute : s_attributesToDisplay)
        {
            addColumn(attribute);
        }
        setOrderBy(CdStat.EVENT_ID, OrderBy.Direction.DESCENDING);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes the columns
     * of later tables.
     */
    public static List<Attribute> getAttributesToDisplay()
    {
        return s_attributesToDisplay;
    }

    public static void setAttributesToDisplay(
        List<Attribute> attributesToDisplay)
    {
        s_attributesToDisplay = attributesToDisplay;
    }
}
