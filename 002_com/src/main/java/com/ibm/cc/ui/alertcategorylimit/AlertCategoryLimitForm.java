/*
 * Builds the edit form for an alert category limit. It has one general group holding the category
 * and its limit fields.
 */
package com.ibm.cc.ui.alertcategorylimit;

import com.ibm.cc.model.AlertCategoryLimit;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.tenx.core.CoreMessages;

public class AlertCategoryLimitForm extends CCEntityForm {
	
  private static final long serialVersionUID = 1L;
	
	AlertCategoryLimit _alertCategoryLimit;
	
	public AlertCategoryLimitForm() {
		
		super(AlertCategoryLimit.DEFINITION);
		
		addGroup(CoreMessages.GENERAL);
		addField(AlertCategoryLimit.CATEGORY_ID);
		addField(AlertCategoryLimit.CATEGORY_LIMIT);
		
	}
	
}
