/*
 * Builds a table over the MetaDataLabel entity definition with three columns, passing true only
 * for the EP_NAME column.
 */
package com.ibm.cc.ui.metadatalabel;

import com.ibm.cc.model.MetaDataLabel;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * Meta data label table
 */
public class MetaDataLabelTable
    extends EntityTable
{
    public MetaDataLabelTable()
    {
        super(MetaDataLabel.DEFINITION);
        addColumn(MetaDataLabel.EP_NAME, true);
        addColumn(MetaDataLabel.USER_DATA_FIELD);
        addColumn(MetaDataLabel.USER_DATA_TITLE);
    }
}
