/*
 * Builds the form for a FileCount entity. The constructor binds it to the entity's definition,
 * opens one group titled with the general core message, and then adds ten FileCount attributes as
 * fields in the order listed, one call each.
 */
package com.ibm.cc.ui.filecount;

import com.ibm.cc.model.FileCount;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * Form for {@link FileCount}. 
 */
public class FileCountForm
  extends EntityForm
{      
  //******************************************************************
  // CONSTRUCTOR
  //******************************************************************
 

  /**
   * Construct the new form
   */
  public FileCountForm()
  {
    super(FileCount.DEFINITION);
    addGroup(CoreMessages.GENERAL);
    addField(FileCount.BYTES_XMIT);
    addField(FileCount.CC_NAME);
    addField(FileCount.DATE_TIME);
    addField(FileCount.FILE_BYTES);
    addField(FileCount.FILES_RECEIVED);
    addField(FileCount.FILES_SENT);
    addField(FileCount.NODE_ID);
    addField(FileCount.NODE_TYPE);
    addField(FileCount.SEQ_NUM);
    addField(FileCount.YYYY_MM);
  }
}
