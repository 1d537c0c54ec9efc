/*
 * Text field for a message id, with a trailing "..." button that opens a MessageSelectWindow built
 * with this field and the append flag. Setting a value also writes it into the "value" column of
 * each row in the parent table whose parameter is "messageId", and then stores it in the field
 * itself.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.ui.misc.MessageSelectWindow;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.table.InternalTable;
import com.ibm.tenx.ui.table.TableData;

import java.util.List;

public class MessageIdField extends StringField {

  MessageSelectWindow window;
  
  public MessageIdField(String placeholder, boolean append) {
    super(null, false, 255, StringField.EditorType.TEXT_BOX);
    setPlaceholder(placeholder);
    
    IconButton insertVar = new IconButton(new Icon("MORE"), "...", "...");
    window = new MessageSelectWindow(this, append);
    
    insertVar.addActionListener(new ActionListener() {
      @Override
      public void onActionPerformed(ActionEvent e) {
        window.show();
      }
    });

    this.setEditorTrailer(insertVar);
    setMode(FormMode.EDIT);
  }

  
  @Override
  public void setValue(String value, boolean fireValueChanged) {
    Component comp = this.getParent();
    // The parent is cast without a check, so the field must sit in an InternalTable or have no
    // parent; with no parent the table step is skipped.
    InternalTable table = (InternalTable) comp;
    if (table != null) {
      try {
        TableData td = table.fetch();
        if (td != null) {
          List<NewRuleCriteriaEditor.RuleCriteriaElementRow> trs = td.getRows();
          if (trs != null && trs.size() > 0) {
            for (NewRuleCriteriaEditor.RuleCriteriaElementRow r : trs) {
              if (r != null) {
                String param = r.getParameter();
                // A null value leaves the rows untouched, but it is still passed to the field
                // below.
                if (param != null && param.equals("messageId") && value != null) {                  
                  r.setValue("value", value);
                }
              }
            }
          }
        }
      } catch (BaseException e) {
        // A fetch failure is printed, and the field still takes the value below.
        e.printStackTrace();
      }

    }
    super.setValue(value, fireValueChanged);
  }


}
