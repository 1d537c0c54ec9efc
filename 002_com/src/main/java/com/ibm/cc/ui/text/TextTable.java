/*
 * Entity table listing Text records by locale, text key and translated text.
 */
package com.ibm.cc.ui.text;

import com.ibm.cc.model.Text;
import com.ibm.tenx.app.ui.table.EntityTable;

public class TextTable extends EntityTable
{
  public TextTable()
  {
    super(Text.DEFINITION);

    addColumn(Text.LOCALE);

    addColumn(Text.TEXT_KEY, true);

    addColumn(Text.TRANSLATED_TEXT, true);
  }
}
