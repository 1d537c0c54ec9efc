/*
 * Lists data visibility group criteria in an entity table with name, criteria, owning group and
 * description columns, left to right in the order added.
 */
package com.ibm.cc.ui.dvg;

import com.ibm.cc.model.DataVisibilityGroupCriteria;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * An entity table for data visibility group criteria.
 */
public class DataVisibilityGroupCriteriaTable
extends EntityTable
{
    public DataVisibilityGroupCriteriaTable()
    {
        super(DataVisibilityGroupCriteria.DEFINITION);

        // Only the name column passes the extra true flag.
        addColumn(DataVisibilityGroupCriteria.NAME, true);
        addColumn(DataVisibilityGroupCriteria.CRITERIA);
        addColumn(DataVisibilityGroupCriteria.DATA_VISIBILITY_GROUP);
        addColumn(DataVisibilityGroupCriteria.DESCRIPTION);
    }
}
