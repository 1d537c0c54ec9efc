/*
 * Validates and expands email recipients, each of which is one of three subtypes: a set of
 * addresses, an email list or a user. validate checks that the field matching the subtype is set,
 * and validateRecipients runs it over a whole collection, gathering every failure into one
 * exception. getRecipients replaces each address-type recipient with new user-type recipients
 * saved in the current persistence session. toString picks its text by the same subtype.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.UIMessages;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class EmailRecipient extends com.ibm.cc.model.generated.EmailRecipient {

	private static final long	serialVersionUID	= -1073159815333546248L;

	/**
	 * Null or empty input passes. Otherwise every recipient is checked before throwing, so one bad
	 * entry does not hide the errors of the others.
	 */
	public static void validateRecipients(Collection<EmailRecipient> recipients) throws ValidationException {
		if (recipients == null || recipients.isEmpty()) {
			return;
		}

		ValidationException exception = new ValidationException();
		for (EmailRecipient recipient : recipients) {
			try {
				recipient.validate();
			} catch (ValidationException e) {
				exception.add(e);
			}
		}

		if (!exception.isEmpty()) {
			throw exception;
		}
	}

	@Override
	public void validate() throws ValidationException {
		// The subtype decides which field is required, so it is checked first.
		if (getSubTypeEnum() == null) {
			throw new ValidationException(Messages.EMAIL_RECIPIENT_SUBTYPE_IS_MISSING);
		}

		switch (getSubTypeEnum()) {
		case EMAIL_ADDRESS:
			if (getEmailAddresses() == null)
				throw new ValidationException(Messages.YOU_MUST_SUPPLY_A_VALUE_FOR_EMAIL_ADDRESSES);
			break;
		case EMAIL_LIST:
			if (getEmailList() == null)
				throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_DIFFERENT_VALUE_FOR_X.args(EMAIL_LIST.getLabel()));
			break;
		case USER:
			if (getUser() == null)
				throw new ValidationException(UIMessages.YOU_MUST_SUPPLY_A_DIFFERENT_VALUE_FOR_X.args(USER.getLabel()));

			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	/**
	 * Null input gives null, and an empty collection gives an empty set. Recipients of the other
	 * subtypes are kept as they are.
	 */
	public static Set<EmailRecipient> getRecipients(Collection<EmailRecipient> recipients) throws ValidationException {
		if (recipients == null) {
			return null;
		}
		Set<EmailRecipient> r = new HashSet<EmailRecipient>();
		for (EmailRecipient recipient : recipients) {
			if (recipient.getSubTypeEnum() == SubType.EMAIL_ADDRESS) {
				// Expand the addresses into one user recipient per address
				String emailAddresses = StringUtil.toString(recipient.getEmailAddresses());
				// An address recipient whose addresses give null adds nothing, yet the continue
				// still drops it from the result.
				if (emailAddresses != null) {
					Collection<ControlCenterUser> users = EmailList.getOrCreateUsersByEmailAddress(emailAddresses);
					for (ControlCenterUser user : users) {
						EmailRecipient emailRecipient = EmailRecipient.newInstance();
						emailRecipient.setSubType(SubType.USER);
						emailRecipient.setUser(user);
						// Each new recipient is saved so the returned set holds persisted rows.
						// For example, one recipient holding two addresses yields two saved user
						// recipients in its place.
						PersistenceSession.currentSession().saveOrUpdate(emailRecipient);
						r.add(emailRecipient);
					}
				}
				continue;
			}
			r.add(recipient);
		}
		return r;
	}

	/**
	 * Get the name of the recipient
	 */
	@Override
	public String toString() {
		switch (getSubTypeEnum()) {
		case EMAIL_ADDRESS:
			return getEmailAddresses();
		case EMAIL_LIST:
			return getEmailList() != null ? getEmailList().toString() : "";
		case USER:
			return getUser() != null ? getUser().toString() : "";
		default:
			throw new BaseRuntimeException();
		}
	}

}
