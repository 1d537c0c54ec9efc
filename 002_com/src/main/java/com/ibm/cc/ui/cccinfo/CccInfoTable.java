/*
 * Lists CccInfo records in a table with last-modified and version number columns.
 */
package com.ibm.cc.ui.cccinfo;

import com.ibm.cc.model.CccInfo;
import com.ibm.tenx.app.ui.table.EntityTable;

public class CccInfoTable extends EntityTable
{
    public CccInfoTable()
    {
        super(CccInfo.DEFINITION);
        addColumn(CccInfo.LAST_MODIFIED, true);
        addColumn(CccInfo.VERSION_NUMBER);
    }
}
