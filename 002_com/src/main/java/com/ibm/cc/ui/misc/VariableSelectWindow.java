/*
 * Pops up a variable picker for a string field: choosing a row in the embedded VariableTable
 * appends that variable to the field and closes the window.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Window;

public class VariableSelectWindow extends Window
{
  private static final long serialVersionUID = 1L;
  private final StringField field;

  public VariableSelectWindow(StringField field)
  {
    super(Messages.SELECT_A_VARIABLE_TO_INSERT, 800, 600, true, true, true, true);

    this.field = field;

    setSelectContent();
  }

  private void setSelectContent()
  {
    VerticalPanel panel = new VerticalPanel();
    panel.setPadding(20);

    VariableTable table = new VariableTable()
    {
      private static final long serialVersionUID = 1L;

      @Override
      public void onSelectRow(String key)
      {
        String content = (String) field.getValue();
        if (content == null)
        {
          content = "";
        }

        // A null value counts as empty, so choosing key abc on an empty field gives " &abc;" with
        // a leading space; existing text gets a space before the new reference.
        field.setValue(content + " &" + key + ";");
        close();
      }
    };

    panel.add(table);
    setContent(panel);
  }

}
