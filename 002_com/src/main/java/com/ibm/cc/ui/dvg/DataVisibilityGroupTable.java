/*
 * Shows data visibility groups in an entity table with a name column, passed the true flag, and a
 * description column.
 */
package com.ibm.cc.ui.dvg;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.tenx.app.ui.table.EntityTable;

public class DataVisibilityGroupTable
extends EntityTable
{
    public DataVisibilityGroupTable()
    {
        super(DataVisibilityGroup.DEFINITION);

        addColumn(DataVisibilityGroup.NAME, true);
        addColumn(DataVisibilityGroup.DESCRIPTION);
    }
}
