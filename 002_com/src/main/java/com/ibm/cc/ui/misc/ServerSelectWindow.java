package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Window;

/**
 * Window for selecting a server
 *
 * 
 */
public class ServerSelectWindow
    extends Window
{

  private final StringField field;

  private static final long serialVersionUID = 1L;

  /**
   * Create a new server selection window
   *
   * @param field The field to set to the selected server name
   */
  public ServerSelectWindow(StringField field)
  {
    // The window title is shown to users exactly as written here.
    super("Select sever", 800, 600, true, true, true, true);

    this.field = field;

    setSelectContent();
  }

  /**
   * Creates the content for the table window
   */
  private void setSelectContent()
  {
    VerticalPanel panel = new VerticalPanel();
    panel.setPadding(20);
    panel.add(new ServerTable()
    {

      // A selection writes the server name into the field and closes this window.
      public void onSelectRow(String key)
      {
        field.setValue(key, true);
        ServerSelectWindow.this.close();
      }
    });
    setContent(panel);
  }
}
