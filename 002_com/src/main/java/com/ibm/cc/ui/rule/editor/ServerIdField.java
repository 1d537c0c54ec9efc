/*
 * A form string field for a server ID, whose text box is disabled and which gets its value from a
 * server selection window opened by a trailing "more" icon button. When a value is set while the
 * field sits in an internal table, the value is also written into the "value" column of every
 * table row whose parameter is "nodeId". The field's own value is set afterwards.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.ui.misc.ServerSelectWindow;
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

public class ServerIdField extends StringField {
	 ServerSelectWindow window;
	 public ServerIdField(String placeholder) {
		  super(null, false, 255, EditorType.TEXT_BOX);
		  this.setPlaceholder(placeholder);
		  IconButton b = new IconButton(new Icon("MORE"), "...", "...");
		  
		  window = new ServerSelectWindow(this);
		  b.addActionListener(new ActionListener() {
		   @Override
		   public void onActionPerformed(ActionEvent e) {
			   window.show();
		   }
		  });
		  this.setEditorTrailer(b);

		  // the value is only chosen through the server selection window
		  if(this.getEditor() instanceof TextBox){
			  TextBox editor = (TextBox) this.getEditor();
			  editor.setEnabled(false);
		  }
		  this.setMode(FormMode.EDIT);
		 } 
	 @Override
	public void setValue(String value, boolean fireValueChanged) {
		Component comp = this.getParent();
		
		// The parent is cast to InternalTable without a check, so a null parent skips the row
		// update.
		InternalTable table = (InternalTable) comp;
		
		if(table != null){
			
		
			try {
				TableData td = table.fetch();
			
		
				if(td != null){
					List<NewRuleCriteriaEditor.RuleCriteriaElementRow> trs = td.getRows();
			
					if(trs != null && trs.size() > 0){
						for(NewRuleCriteriaEditor.RuleCriteriaElementRow r: trs){
							if(r != null){
								String param = r.getParameter();
				
								if(param != null && param.equals("nodeId")){
									// A null value leaves the rows untouched but is still passed
									// to the superclass below.
									if(value != null){
										r.setValue("value", value);
									}
								}
							}
						}
					}
				}
			} catch (BaseException e) {
				// A failed fetch is only printed, and the field value is still set.
				e.printStackTrace();
			}
		}
        super.setValue(value, fireValueChanged);
       
	}
}
