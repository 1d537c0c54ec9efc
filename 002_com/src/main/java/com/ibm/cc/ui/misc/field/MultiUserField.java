/*
 * Multi-select field of users identified by email address. Text typed into the suggest box becomes
 * a value through onNewValue when Tab, Space or Enter is pressed. onNewValue resolves the text to
 * an existing user or to a new email-only user. validate then rechecks every chosen address with
 * JavaMail's InternetAddress. The suggest box offers at most 30 users who have an email address
 * and are not already chosen, compared by address.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class MultiUserField extends MultiSelectField<ControlCenterUser> {
	
	private static final long serialVersionUID = 1L;
	
	public MultiUserField() {
		super(Messages.EMAIL_ADDRESSES, true, EditorType.SUGGEST_BOX);
		setPlaceholder(Messages.TYPE_EMAIL_ADDRESS);
		setSuggestBox(new DynamicUserSuggestBox(this));
		// Space commits the typed text as a value, just as Tab and Enter do.
		setNewValueKeyCodes(KeyCode.TAB, KeyCode.SPACE, KeyCode.ENTER);
		setInvalidValueMessage(UIMessages.INVALID_X_VALUE, ControlCenterUser.EMAIL_ADDRESS.getLabel());
	}
	
	@Override
	public ControlCenterUser onNewValue(String textEntered) throws ValidationException {
		if(!ValidateUtil.isEmail(textEntered)) {
			throw new ValidationException(Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + textEntered);
		}
		
		ControlCenterUser user = ControlCenterUser.getUserByEmail(textEntered);
		if (user == null) {
			user = (ControlCenterUser) ControlCenterUser.newInstance();
			user.setEmailOnly(true);
			user.setEmailAddress(textEntered);
			user.setName(textEntered);
	   } 

		return user;
	}
	

	@Override
	public void validate() throws ValidationException {
		// The superclass checks run first. Each selected user is then checked in turn; the first
		// failing address stops the loop and throws a message holding the address and JavaMail's
		// reason. A null value skips the loop.
		super.validate();
		
		Collection<ControlCenterUser> users = (Collection<ControlCenterUser>) getValue();

		if (users != null) {
			for (ControlCenterUser user : users) {
				try {
					// This applies JavaMail's address syntax check to every user in the value,
					// including users picked from suggestions rather than typed.
					new InternetAddress(user.getEmailAddress()).validate();
				} catch (AddressException e) {
				    throw new ValidationException(Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + " " + user.getEmailAddress() + " " + Messages.REASON.translate() + " " + e.getMessage().toString());
				}
			}
		}
	}
	
	/**
	 * Returns an empty list when nothing is selected, which is why getSuggestions can call isEmpty
	 * without a null check.
	 */
	private Collection<String> getSelectedEmailAddresses() {
		Collection<ControlCenterUser> selectedUsers = (Collection<ControlCenterUser>) getValue();
		List<String> selectedEmailAddresses = new ArrayList<String>();
		if (selectedUsers != null) {
			for (ControlCenterUser user : selectedUsers) {
				selectedEmailAddresses.add(user.getEmailAddress());
			}
		}
		return selectedEmailAddresses;
	}
	
	private static final class DynamicUserSuggestBox extends SuggestBox<ControlCenterUser> {

		private static final long serialVersionUID = 1L;

		private MultiUserField _field;
		
		private DynamicUserSuggestBox(MultiUserField field) {
			super(true);
			_field = field;
			// Caps the list at 30 suggestions.
			setMaxSuggestions(30);
			setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
		}

		@Override
		public String getKey(ControlCenterUser user) {
			return user.getKey();
		}
		
		@Override
		public ControlCenterUser findByKey(String key) {
			try {
				return (ControlCenterUser) ControlCenterUser.findByKey(key);
			} catch (NoSuchObjectException e) {
				throw new RuntimeException(e);
			}
		}
		
		protected Collection<? extends Suggestion> getSuggestions(String textEntered) {
			Collection<String> selectedEmailAddresses = _field.getSelectedEmailAddresses();
			Expression hasEmailAddress = ControlCenterUser.EMAIL_ADDRESS.isNotNull();

			Expression where = null;
			// The exclusion compares email addresses, not IDs. Any user record whose address is
			// already in the value is therefore left out, whichever record was chosen.
			if (selectedEmailAddresses.isEmpty()) {
				where = hasEmailAddress;
			} else {
				Expression notAlreadySelected = ControlCenterUser.EMAIL_ADDRESS.isNotIn(selectedEmailAddresses);
				where = hasEmailAddress.and(notAlreadySelected);
			}
				
			return ControlCenterUser.select().where(where).execute();
		}	
	}
	
}
