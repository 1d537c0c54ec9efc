/*
 * Lists calendars in a single-selection table with status, name, description, role, simple SLC and
 * action columns, and refuses row editing for any calendar that fails the model's table-update
 * check.
 */
package com.ibm.cc.ui.calendar;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.table.Table;

public class CalendarTable extends CCEntityTable
{
    public CalendarTable()
    {
        super(Calendar.DEFINITION);
        // The code is taken from the generated Calendar class, because the Calendar imported here
        // is a different class with the same name.
        addStatusColumn(Calendar.DEFINITION, Calendar.STATUS,
            com.ibm.cc.model.generated.Calendar.Status.INVALID.getCode());
        addColumn(Calendar.NAME, true);
        addColumn(Calendar.DESCRIPTION);
        addRolesWhoUseColumn(Calendar.VISIBILITY);
        addRolesWhoEditColumn(Calendar.ROLES);
        addColumn(Calendar.SIMPLE_SLC);
        addActionColumn(Calendar.DEFINITION);
        setSelectionMode(Table.SelectionMode.SINGLE);
        getBottomPagingBar().setShowNumberRowsSelected(false);
        getTopPagingBar().setShowNumberRowsSelected(false);
        setUpdateTotalRowsOnEveryFetch(true);
    }

    @Override
    public boolean isUpdatable(Entity entity)
    {
        // Any exception from the validation, of any type, makes the row not updatable; only
        // calendars that pass reach the parent's own check.
        Calendar calendar = (Calendar)entity;
        try
        {
            Calendar.validateUpdatableFromTable(calendar);
        }
        catch (Exception e)
        {
            return false;
        }
        return super.isUpdatable(entity);
    }
}
