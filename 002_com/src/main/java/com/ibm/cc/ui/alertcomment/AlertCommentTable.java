/*
 * Lists alert comments in an entity table with the comment column first, followed by the name and
 * the audit columns.
 */
package com.ibm.cc.ui.alertcomment;

import com.ibm.cc.model.AlertComment;
import com.ibm.tenx.app.ui.table.EntityTable;

public class AlertCommentTable extends EntityTable {

	public AlertCommentTable() {
		super(AlertComment.DEFINITION);
			
		addColumn(AlertComment.ALERT_COMMENT, true);
		addColumn(AlertComment.CC_NAME);
		addColumn(AlertComment.CREATED_BY);
		addColumn(AlertComment.CREATION_DATE);
		addColumn(AlertComment.MODIFICATION_DATE);
		addColumn(AlertComment.MODIFIED_BY);		
	}
}
