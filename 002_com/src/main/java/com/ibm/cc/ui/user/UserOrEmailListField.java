/*
 * Provides a multi-select suggest-box field whose values are UserOrEmailListSuggestion items, each
 * wrapping either a ControlCenterUser or an EmailList. Typed text goes through onNewValue, which
 * checks that it is an email address and then resolves it to an email list by name, to an existing
 * user by email, or to a newly committed email-only user. setValue loads existing users and lists
 * and records the entity name. The nested suggest box listens for value changes and rebuilds its
 * suggestions from the database, leaving out anything already selected. validate merges the
 * field's own checks with EmailList.validateEmailList.
 */
package com.ibm.cc.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserOrEmailListField extends MultiSelectField<UserOrEmailListSuggestion> {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the entity being edited, set by setValue and null until then; the suggest box uses
     * it to keep that email list, and any list for which isRecursive is true for that name, out of
     * the suggestions.
     */
    private String _entityName;

    public UserOrEmailListField() {
        super(Messages.EMAIL_ADDRESSES, true, EditorType.SUGGEST_BOX);
        setPlaceholder(Messages.USERADDRESSCOM);
		setDescription(Messages.TYPE_ONE_EMAIL_ADDRESS_OR_MULTIPLE_ADDRESSES_TO_IMPORT_A_LIST_OF_EMAIL_ADDRESSES_CLICK_IMPORT_ADDRESSES);
        setSuggestBox(new UserOrEmailListSuggestBox(this));
        setNewValueKeyCodes(new KeyCode[] {KeyCode.TAB, KeyCode.SPACE, KeyCode.ENTER});
        setInvalidValueMessage(UIMessages.INVALID_X_VALUE, ControlCenterUser.EMAIL_ADDRESS.getLabel());
        setValidateOnValueChanged(true);
    }

    @Override
    public UserOrEmailListSuggestion onNewValue(String textEntered) throws ValidationException {
        if(!ValidateUtil.isEmail(textEntered)) {
            throw new ValidationException(Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + textEntered);
        }
        // The length check comes after the format check, so a malformed long string reports the
        // format error first.
        int maxEmailLength = ControlCenterUser.EMAIL_ADDRESS.getLength();
        if(textEntered.length() > maxEmailLength) {
			throw new ValidationException(Messages.THE_INPUT_EMAIL_ADDRESS_MUST_NOT_EXCEED_255_CHARACTERS);
		}
        ControlCenterUser user = ControlCenterUser.getUserByEmail(textEntered);
        EmailList emailList = null;
        // The list lookup runs only when the text fits in the list name column; a longer address
        // can resolve only to a user or a new user.
        if(textEntered.length() <= EmailList.NAME.getLength()) {
            emailList = EmailList.getEmailListByName(textEntered, true);
        }
        if(user == null && emailList == null) {
            // unknown address: create an email-only user for it
            user = (ControlCenterUser) ControlCenterUser.newInstance();
            user.setEmailOnly(true);
            user.setEmailAddress(textEntered);
            // The new user is committed at once, before the surrounding form is saved; the
            // username is capped at 200 characters, so a 230-character address gives a username of
            // its first 200 characters.
            user.setUsername(textEntered.length() > 200 ? textEntered.substring(0, 200) : textEntered);
            user.commit();
        }
        // When both a user and a list match the text, the list wins.
        if(emailList != null) {
            return new UserOrEmailListSuggestion(emailList);
        }
        return new UserOrEmailListSuggestion(user);
    }

    /**
     * Builds the suggestions with users first and lists after, skipping null collections, then
     * replaces the field value and rebuilds the suggestion box so already chosen entries are not
     * offered again.
     */
    public void setValue(Collection<ControlCenterUser> users,  Collection<EmailList> emailLists, String _entityName) {
        List<UserOrEmailListSuggestion> l = new ArrayList<UserOrEmailListSuggestion>();
        this._entityName = _entityName;
        if(users != null) {
	        for(ControlCenterUser user : users) {
	            l.add(new UserOrEmailListSuggestion(user));
	        }
        }
        if(emailLists != null) {
            for(EmailList emailList : emailLists) {
                l.add(new UserOrEmailListSuggestion(emailList));
            }
        }
        setValue(l,true);
        ((UserOrEmailListSuggestBox) getSuggestBox()).refresh();
    }

    public String getEntityName(){
        return _entityName;
    }

    /**
     * Keeps only the selected entries that wrap a user; the result is a new list, empty rather
     * than null when nothing is selected.
     */
    public Collection<ControlCenterUser> getUsers() {
        Collection<UserOrEmailListSuggestion> userOrEmailLists = getValue();
        List<ControlCenterUser> users = new ArrayList<ControlCenterUser>();
        if(userOrEmailLists!=null) {
            for(UserOrEmailListSuggestion userOrEmailList : userOrEmailLists) {
                if(userOrEmailList.getUser() != null) {
                    users.add(userOrEmailList.getUser());
                }
            }
        }
        return users;
    }

    public Collection<EmailList> getEmailLists() {
        Collection<UserOrEmailListSuggestion> userOrEmailLists = getValue();
        List<EmailList> emailLists = new ArrayList<EmailList>();
        if(userOrEmailLists!=null) {
            for(UserOrEmailListSuggestion userOrEmailList : userOrEmailLists) {
                if(userOrEmailList.getEmailList() != null) {
                    emailLists.add(userOrEmailList.getEmailList());
                }
            }
        }
        return emailLists;
    }

    @Override
    public void validate() throws ValidationException {

        // Errors from both checks are gathered into one exception so all of them are reported
        // together, and setError shows the latest message on the field.
        ValidationException e = new ValidationException();
        try {
            super.validate();
        }
        catch(ValidationException cause) {
            e.add(cause);
            setError(cause.getLocalizedMessage());
        }

        try {
            EmailList.validateEmailList(getValue());
        }
        catch(ValidationException cause) {
            // The "must supply a value" reason from the list check is kept only when the field's
            // own validation found nothing, so an empty field does not report two errors; this
            // needs getReasons to hold at least one entry.
            if(cause.getReasons().get(0).equals(Messages.YOU_MUST_SUPPLY_A_VALUE_FOR_EMAIL_ADDRESSES.translate())) {
                if(e.getCauses().isEmpty()) {
                    e.add(cause);
                    setError(cause.getLocalizedMessage());
                }
            }
            else {
                e.add(cause);
                setError(cause.getLocalizedMessage());
            }
        }
        if(!e.isEmpty()) {
            // Throw the collected validation errors
            throw e;
        }
    }

    protected boolean isEmailList(String name) {
        // The name is trimmed before the equality query, and any matching row makes the result
        // true.
        ObjectQuery<EmailList> query = EmailList.select().where(EmailList.NAME.isEqualTo(name.trim()));
        List<EmailList> list = query.execute();
        if(list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    private static final class UserOrEmailListSuggestBox extends DefaultSuggestBox<UserOrEmailListSuggestion> implements ValueListener {

        private static final long serialVersionUID = 1L;

        private UserOrEmailListField _parent;

        /**
         * Registers itself as a value listener on the parent, so every change to the field's
         * selection triggers refresh.
         */
        private UserOrEmailListSuggestBox(UserOrEmailListField parent) {
            super(false);
            _parent = parent;
            setTooltip("");
            setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
            parent.addValueListener(this);
        }

        /**
         * Clears all items and reloads every user with an email address and every email list on
         * each call, so its cost grows with the whole user and list tables.
         */
        private void refresh(){
            removeAllItems();
            Collection<ControlCenterUser> selectedUsers = _parent.getUsers();
            Collection<EmailList> selectedEmailLists = _parent.getEmailLists();

            ObjectQuery<User> query = ControlCenterUser.select().where(ControlCenterUser.EMAIL_ADDRESS.isNotNull());
            query.setDistinct(true);
            List<User> users = query.execute();
            ObjectQuery<EmailList> queryEL = EmailList.select();
            queryEL.setDistinct(true);
            List<EmailList> emailLists = queryEL.execute();
            for(EmailList el: emailLists){
                // A list is offered only when isRecursive is false for its own name and for the
                // entity name, its name differs from the entity name, it is visible, and it is not
                // already selected.
                if(!el.isRecursive(el.getName())&&!(el.getName().equals(_parent.getEntityName())||el.isRecursive(_parent.getEntityName())||!el.isVisible()) && !selectedEmailLists.contains(el)) {
                    addItem(new UserOrEmailListSuggestion(el));
                }
            }
            // Users are added after the lists, and only those not already selected.
            for(User user : users) {
                if(!selectedUsers.contains(user)) {
                    addItem(new UserOrEmailListSuggestion((ControlCenterUser)user));
                }
            }
        }

        @Override
        public void onValueChanged(ValueEvent e) {
            refresh();
        }
    }

}
