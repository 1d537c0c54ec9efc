/*
 * Module whose content is a TextTable, titled with the plural Text label.
 */
package com.ibm.cc.ui.text;

import com.ibm.cc.model.generated.Text;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

public class TextModule extends Module
{
  public TextModule()
  {
    super(Text.DEFINITION.getPlural());
  }

  @Override
  protected Component createContent()
  {
    return new TextTable();
  }
}
