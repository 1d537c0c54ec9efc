/*
 * Holds an email template's body, sender and recipients, checks the sender, and notifies the
 * cluster after each update. getRecipients filters the stored recipients by type.
 * updateActionGroupModificationDate stamps the action group of the first action that uses this
 * template.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.util.StringUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class EmailTemplate extends com.ibm.cc.model.generated.EmailTemplate {

	private static final long	serialVersionUID	= -3526514089049720823L;

	/**
	 * Returns a new list, which is empty when no recipients are stored or none match the type.
	 */
	public Collection<EmailRecipient> getRecipients(com.ibm.cc.model.generated.EmailRecipient.Type type) {
		List<EmailRecipient> list = new ArrayList<EmailRecipient>();
		Collection<EmailRecipient> all = getRecipients();
		if (all != null) {
			for (EmailRecipient recipient : all) {
				if (recipient.getTypeEnum() == type) {
					list.add(recipient);
				}
			}
		}
		return list;
	}

	protected void postUpdate() {
		super.postUpdate();
		Cluster.notifyCreated(this);
	}

	protected void prePersist() {
		super.prePersist();
	}

	protected void preUpdate() {
		super.preUpdate();
	}

	protected void preRemove() {
		super.preRemove();
	}

	public String getBody() {
		final String result = super.getBody();
		// setBody stores a single space for empty input, so a body of exactly one space reads back
		// as empty.
		if (" ".equals(result)) {
			return "";
		} else {
			return result;
		}
	}

	public void setBody(String body) {
		// Null or empty bodies are stored as one space, and the text is then cut to 4000
		// characters. So setBody("") followed by getBody() gives "".
		if (null == body || body.isEmpty()) {
			body = " ";
		}
		body = StringUtil.truncateString(body, 4000);
		super.setBody(body);
	}

	@Override
	public void validate() throws ValidationException {
		super.validate();
		ControlCenterUser from = this.getFrom();
		if (from == null) {
			throw new ValidationException(Messages.FROM_USER_EMAIL_ADDRESS_IS_INVALID.translate());
		} else {
			// This exact address skips the format check.
			if ("noone@anywhere".equals(from.getEmailAddress())) {
				return;
			}

			ValidateUtil.validateEmailAddress(from.getEmailAddress(), "From user Email address is Invalid");
		}

	}

	/**
	 * Update the modification date of the action group associated to this template.
	 */
	public void updateActionGroupModificationDate() {
		List<Action> actions = Action.select().where(Action.EMAIL_TEMPLATE.isEqualTo(this.getId())).execute();
		if (actions != null && actions.size() > 0) {
			// Only the first matching action's group gets the new date, and it is set on the
			// object without being saved here.
			Action action = actions.get(0);
			ActionGroup actionGroup = action.getGroup();
			if (actionGroup != null) {
				actionGroup.setModificationDate(new Date());
			}
		}
	}
}
