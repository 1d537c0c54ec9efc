/*
 * Builds the table of Files entities with the file name as its only column. Row actions are
 * hidden, and the title is the translated properties message.
 */
package com.ibm.cc.ui.files;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Files;
import com.ibm.cc.ui.misc.table.CCEntityTable;

/**
 * Table for {@link Files}.
 */
public class FilesTable
  extends CCEntityTable
{
  //******************************************************************
  // CONSTRUCTOR
  //******************************************************************
  private static final long serialVersionUID = 1L;

  public FilesTable()
  {
    super(Files.DEFINITION);
    addColumn(Files.FILE_NAME, true);
    setActionsVisible(false);
    setTitle(Messages.PROPERTIES.translate());
  }
}
