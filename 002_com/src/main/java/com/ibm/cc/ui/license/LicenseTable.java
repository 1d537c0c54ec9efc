/*
 * Builds a table over the License entity definition with one column per license attribute, passing
 * true only for the added-by column.
 */
package com.ibm.cc.ui.license;

import com.ibm.cc.model.License;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * License table
 */
public class LicenseTable
    extends EntityTable
{
    public LicenseTable()
    {
        super(License.DEFINITION);
        addColumn(License.ADDED_BY, true);
        addColumn(License.ADDED_TIME);
        addColumn(License.CC_NAME);
        addColumn(License.ID);
        addColumn(License.LICENSE_TEXT);
        addColumn(License.VERSION);
    }
}
