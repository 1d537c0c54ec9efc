/*
 * Defines the entity form for a server message: a General group with server type, category and
 * message id, the id on its own stretched row, plus a Description tab.
 */
package com.ibm.cc.ui.servermessage;

import com.ibm.cc.model.ServerMessage;
import com.ibm.cc.ui.text.TranslationsPanel;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.tab.Tab;

/**
 * Form definition for server messages.
 */
public class ServerMessageForm extends EntityForm
{
	private static final long serialVersionUID = 1L;

	public ServerMessageForm()
	{
		super(ServerMessage.DEFINITION);
		addGroup(CoreMessages.GENERAL);
		addField(ServerMessage.SERVER_TYPE);
		addField(ServerMessage.CATEGORY);
		addField(ServerMessage.MSG_ID, Form.FieldLayout.START_NEWLINE_AND_STRETCH);
		addTab(new DescriptionsTab());
	}

	/**
	 * Tab holding the translations of the message description.
	 */
	private static final class DescriptionsTab extends Tab
	{
		private DescriptionsTab()
		{
			super(UIMessages.DESCRIPTION);
		}

		protected Component createContent()
		{
			// The tab is built from the form's current data, which must be a ServerMessage or the
			// cast fails.
			ServerMessage msg = (ServerMessage) getForm().getData();
			TranslationsPanel translations = new TranslationsPanel(true);
			translations.reset();
			// Lists the one description key, labelled with the local description column's label.
			translations.add(msg.getDescriptionKey(), ServerMessage.LOCAL_DESCRIPTION.getColumnLabel());
			return translations;
		}
	}
}
