package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.ui.misc.EventTypeSelectWindow;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.table.InternalTable;
import com.ibm.tenx.ui.table.TableData;

import java.util.List;

/**
 * Read-only text field showing event type descriptions while keeping the '|'-joined ids for
 * saving.
 */
public class EventTypeField extends StringField {

  EventTypeSelectWindow window;
  
  private String realValue;
  
  public EventTypeField(String placeholder) {
    super(null, false, 255, StringField.EditorType.TEXT_BOX);
    setPlaceholder(placeholder);
    
    IconButton addButton = new IconButton(new Icon("MORE"), "...", "...");
    window = new EventTypeSelectWindow(this);
    
    addButton.addActionListener(new ActionListener(){
      @Override
      public void onActionPerformed(ActionEvent e) {
        window.updateTableValues();
        window.show();
      }
    });

    this.setEditorTrailer(addButton);
    // Typing is disabled so values only come through the selection window.
    if (getEditor() instanceof TextBox) {
      TextBox editor = (TextBox) getEditor();
      editor.setEnabled(false);
    }
    setMode(FormMode.EDIT);
  }

  @Override
  public void setValue(String value, boolean fireValueChanged) {
    //convert the event type descriptions to integer ids
    String descString = null;
    if (value != null)
      descString =  ControlCenterBundle.getInstance().convertDescriptionToEventTypes(value);
    // Kept as ids; getValue returns this, while the editor shows descriptions.
    realValue = descString;/*assign this value so that it can be accessed at save time for the value*/
    
    //get the parent table from the container and navigate through the child table rows and 
    //find the row whose "parameter" column value is "eventType" 
    //then update the value with the description of the eventType(s)
    //finally set the value of the "eventTypeField" itself with the description of that value
    
    Component comp = this.getParent();
    // The parent is assumed to be an InternalTable; any other parent type throws
    // ClassCastException.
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
                // Only rows whose parameter is "eventType" are updated, and only for a non-blank
                // incoming value.
                if (param != null && param.equals("eventType") && value != null && value.trim().length() > 0) {                  
                  r.setValue("value", ControlCenterBundle.getInstance().getEventTypeDisplay(realValue));
                }
              }
            }
          }
        }
      } catch (BaseException e) {
        e.printStackTrace();
      }

    }
    // The displayed text is the description form, e.g. ids "3|5" shown as their two descriptions
    // joined by '|'.
    super.setValue(ControlCenterBundle.getInstance().getEventTypeDisplay(realValue), fireValueChanged);
    
   }

  
  /**
   * This method returns the string that will be stored in the value column of the database
   * for the argument corresponding to eventTypes.
   * 
   * @see com.ibm.tenx.ui.form.field.StringField#getValue()
   */
  @Override
  public String getValue() {
    
    return realValue;
    
  }

}
