/*
 * OK/Cancel dialog that edits a StringField holding pipe-separated event type keys through an
 * EventTypeTable. updateTableValues copies the field into the table, and OK writes the table's
 * checked keys back.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.List;

public class EventTypeSelectWindow extends Dialog  {
	private static final long serialVersionUID = 1L;
	
	private EventTypeTable table;
	private StringField field;
	
	
	public EventTypeSelectWindow(StringField field) 
	{
		super(Messages.SELECT_EVENT_TYPES, 800, 600, true, Buttons.OK_CANCEL );
		this.field = field;
		table = new EventTypeTable();
		setContent(table);
	}
	
	public void updateTableValues()
	{
		table.setValue((String)field.getValue());
	}

	@Override
	protected void doOkay() 
	{	
		//save the types
		List<String> ids = table.getSelectedEventTypes();
		// Keys are joined in the order the table returns them, skipping null and empty ones, e.g.
		// "a", "", "b" becomes "a|b"; no selection clears the field to null.
		if(ids != null && ids.size() > 0 )
		{
			StringBuffer sb = new StringBuffer();
			boolean first = true;
			for(String id : ids)
			{
				if(id != null && !id.isEmpty())
				{
					if(first)
					{
						first = false;
					}
					else
					{
						sb.append("|");
					}
					sb.append(id);
				}
			}
			field.setValue(sb.toString(),true);
		}
		else
		{
			field.setValue(null,true);	
		}
		
		close();
	}

	
}
