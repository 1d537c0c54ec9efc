/*
 * Builds the table that lists FileCount entities. It binds the table to the entity definition and
 * adds one column for each of the same ten attributes that the matching form shows.
 */
package com.ibm.cc.ui.filecount;

import com.ibm.cc.model.FileCount;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * Table for {@link FileCount}. 
 */
public class FileCountTable
  extends EntityTable
{      
  //******************************************************************
  // CONSTRUCTOR
  //******************************************************************


  /**
   * Construct the new table
   */
  public FileCountTable()
  {
    super(FileCount.DEFINITION);
    // Only this first column passes the extra true flag. The other nine columns use the
    // single-argument overload.
    addColumn(FileCount.BYTES_XMIT, true);
    addColumn(FileCount.CC_NAME);
    addColumn(FileCount.DATE_TIME);
    addColumn(FileCount.FILE_BYTES);
    addColumn(FileCount.FILES_RECEIVED);
    addColumn(FileCount.FILES_SENT);
    addColumn(FileCount.NODE_ID);
    addColumn(FileCount.NODE_TYPE);
    addColumn(FileCount.SEQ_NUM);
    addColumn(FileCount.YYYY_MM);
  }
}
