/*
 * Window that lets the user pick a message key from a MessageTable and writes it into the given
 * StringField, then closes itself.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Window;

/**
 * Window for selecting a message to insert into a field
 */
public class MessageSelectWindow extends Window
{
	private static final long serialVersionUID = 1L;
	private final StringField field;
	private boolean append;

	public MessageSelectWindow(StringField field, boolean append)
	{
		super(Messages.SELECT_A_MESSAGE_TO_INSERT, 800, 600, true, true, true, true);
		this.field = field;
		this.append = append;
		setSelectContent();
	}

	private void setSelectContent()
	{
		VerticalPanel panel = new VerticalPanel();
		panel.setPadding(20);
		
		MessageTable table = new MessageTable()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public void onSelectRow(String key) 
			{
				String content = field.getValue();
				if (content == null)
					content = "";
				
				// In append mode, a field holding A and a pick of B gives A|B, while an empty or
				// null field gives just B. Keys already present are not checked, so picking A
				// again gives A|A. Otherwise the pick replaces the text.
				if (append)
				{
					if (content.length() == 0)
						content = key;
					else
						content = content + "|" + key;
				}
				else
					content = key;
				
				field.setValue(content, true);
				close();
			}
		};
		panel.add(table);
		
		setContent(panel);
	}

}
