/*
 * Defines the entity form for an alert comment: the comment text, the name field and the creator,
 * modifier and date fields, all in one general group.
 */
package com.ibm.cc.ui.alertcomment;

import com.ibm.cc.model.AlertComment;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class AlertCommentForm extends EntityForm {

  public AlertCommentForm() {
		super(AlertComment.DEFINITION);
		
		addGroup(CoreMessages.GENERAL);
		addField(AlertComment.ALERT_COMMENT);
		addField(AlertComment.CC_NAME);
		addField(AlertComment.CREATED_BY);
		addField(AlertComment.CREATION_DATE);
		addField(AlertComment.MODIFICATION_DATE);
		addField(AlertComment.MODIFIED_BY);
		
	}
}
