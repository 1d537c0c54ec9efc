/*
 * Extends a string form field with a vertical column of buttons placed as the label trailer. The
 * column starts with an insert-variable link that opens a VariableSelectWindow bound to this
 * field. The column is hidden in view mode and shown in every other mode. Callers can append more
 * buttons or set a tooltip on the link.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.TextComponent;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;

public class StringFieldWithButtons extends StringField
{
  private VerticalPanel _buttons;
  private HyperlinkButton insertVar;

  public StringFieldWithButtons(Object label, boolean required, int length, EditorType editorType)
  {
    super(label, required, length, editorType);

    switch (editorType)
    {
      case TEXT_AREA:
        // Text-area editors get a fixed height of 100 so multi-line text has room; other editor
        // types keep their default size.
        getEditor().getComponent().setHeight(100);
        break;

      default:
        break;
    }

    _buttons = new VerticalPanel(5);

    insertVar = new HyperlinkButton(Messages.INSERT_VARIABLE);

    insertVar.addActionListener(new ActionListener()
    {
      public void onActionPerformed(ActionEvent e)
      {
        showVariables();
      }
    });

    _buttons.add(insertVar);

    setLabelTrailer(_buttons, FormMode.EDIT);
  }

  @Override
  public void setMode(FormMode mode)
  {
    super.setMode(mode);
    // Any mode other than VIEW shows the buttons again, so switching back from view mode restores
    // them.
    if (FormMode.VIEW == mode)
    {
      setButtonVisible(false);
    }
    else
    {
      setButtonVisible(true);
    }
  }

  public void setButtonVisible(boolean visible)
  {
    _buttons.setVisible(visible);
  }

  /**
   * Turns off the Trim Spaces properly of the internal Text Component
   * so we don't wipe out the leading or trailing spaces or make it empty
   */
  public void setTrimSpaces()
  {
    // The cast assumes the editor is a TextComponent; any other editor type throws
    // ClassCastException here.
    TextComponent comp = (TextComponent) getEditor();
    comp.setTrimSpaces(false);
  }

  private void showVariables()
  {
    VariableSelectWindow window = new VariableSelectWindow(this);
    window.setVisible(true);
  }

  public void addButton(Button button)
  {
    // Added buttons are stretched to the panel width so they line up under the insert-variable
    // link.
    button.setFullWidth();
    _buttons.add(button);
  }

  public void addToolTip(String tip)
  {
    insertVar.setTooltip(tip);
  }




}
