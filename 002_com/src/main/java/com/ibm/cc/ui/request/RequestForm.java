/*
 * Entity form for Request records: one general group holding the request data, type, status and
 * comments fields, in that order.
 */
package com.ibm.cc.ui.request;

import com.ibm.cc.model.Request;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class RequestForm extends EntityForm {
	public RequestForm() {
		super(Request.DEFINITION);
		addGroup(CoreMessages.GENERAL);
		addField(Request.REQUEST_DATA);
		addField(Request.TYPE);
		addField(Request.STATUS);
		addField(Request.COMMENTS);
	}
}
