/*
 * Lists calendar date entries in a table with calendar, modify date and modify type columns, the
 * same attributes CalendarDateForm edits.
 */
package com.ibm.cc.ui.calendardate;

import com.ibm.cc.model.CalendarDate;
import com.ibm.tenx.app.ui.table.EntityTable;

public class CalendarDateTable extends EntityTable
{
    public CalendarDateTable()
    {
        super(CalendarDate.DEFINITION);
        addColumn(CalendarDate.CALENDAR, true);
        addColumn(CalendarDate.MODIFY_DATE);
        addColumn(CalendarDate.MODIFY_TYPE);
    }
}
