package com.ibm.cc.ui.slcmessagelist;

import com.ibm.cc.model.SLCMessageList;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * The Class SLCMessageListTable.
 */
public class SLCMessageListTable
    extends EntityTable
{

    /**
     * Instantiates a new SLC message list table.
     */
    public SLCMessageListTable()
    {
        super(SLCMessageList.DEFINITION);
        // The description column is flagged true and comes first; the visibility column follows.
        addColumn(SLCMessageList.DESCRIPTION, true);
        addColumn(SLCMessageList.VISIBILITY);
    }

}
