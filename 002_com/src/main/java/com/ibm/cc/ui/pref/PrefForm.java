/*
 * Builds the form for TablePref records, putting the creation date, user, column name, column
 * width and table type in one General group.
 */
package com.ibm.cc.ui.pref;

import com.ibm.cc.model.TablePref;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class PrefForm extends EntityForm {

	public PrefForm() {
		super(TablePref.DEFINITION);
		addGroup(CoreMessages.GENERAL);
		addField(TablePref.CREATION_DATE);
		addField(TablePref.USER);
		addField(TablePref.COLUMN_NAME);
		addField(TablePref.COLUMN_WIDTH);
		addField(TablePref.TYPE_OF_TABLE);
	}
}
