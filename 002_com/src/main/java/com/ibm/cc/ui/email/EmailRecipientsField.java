/*
 * Provides a multi-select recipient field. Values are picked from a suggest box or typed as
 * addresses, and each value is held as an EmailRecipientSuggestion. Typed text is turned into a
 * user through onNewValue. validate rejects an empty required field and any repeated recipients.
 * The inner suggest box listens to the field's value and, whenever it changes, rebuilds its item
 * list so that lists and users already chosen are left out.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.generated.EmailRecipient;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmailRecipientsField extends MultiSelectField<EmailRecipientSuggestion>
{
    private static final String DUPLICATE_RECIPIENT_SPECIFIED = "Duplicate recipient specified";

    public EmailRecipientsField(EmailRecipient.Type type)
    {
        // The field is marked required only for the TO recipient type, and validate enforces that.
        super(
                        Messages.EMAIL_TO.translate(),
                        type == EmailRecipient.Type.TO,
                        MultiSelectField.EditorType.SUGGEST_BOX);

        setSuggestBox(new EmailRecipientSuggestBox(this));
        // Pressing Enter, Tab or Space commits the typed text, which the field then passes to
        // onNewValue.
        setNewValueKeyCodes(new KeyCode[] { KeyCode.ENTER, KeyCode.TAB, KeyCode.SPACE });
        setInvalidValueMessage(UIMessages.INVALID_X_VALUE, ControlCenterUser.EMAIL_ADDRESS.getLabel());
        setValidateOnValueChanged(true);
    }

    /**
     * The format check runs first, then the length is checked against the email address column.
     * Next it looks for a stored user with that address. If there is none, it builds an email-only
     * user in memory from the address and returns it wrapped as a suggestion.
     */
    @Override
    public EmailRecipientSuggestion onNewValue(String textEntered) throws ValidationException
    {
        if (!ValidateUtil.isEmail(textEntered))
            throw new ValidationException(Messages.INVALID_EMAIL_ADDRESS__ADDRESS.translate() + textEntered);
        int maxEmailLength = ControlCenterUser.EMAIL_ADDRESS.getLength();
        if (textEntered.length() > maxEmailLength)
            throw new ValidationException(Messages.THE_INPUT_EMAIL_ADDRESS_MUST_NOT_EXCEED_255_CHARACTERS);
        ControlCenterUser newUser = ControlCenterUser.getUserByEmail(textEntered);
        if (newUser == null)
        {
            newUser = (ControlCenterUser)ControlCenterUser.DEFINITION.newInstance();
            newUser.setEmailOnly(true);
            newUser.setEmailAddress(textEntered);
            // The username is cut to at most 200 characters
            newUser.setUsername(textEntered.length() > 200 ? textEntered.substring(0, 200) : textEntered);
        }

        EmailRecipientSuggestion suggestion = new EmailRecipientSuggestion(newUser);

        return suggestion;
    }

    @Override
    public void validate() throws ValidationException
    {
        // Right padding is 20 while the checks run, and each failing path resets it to 0 before
        // throwing.
        setPaddingRight(20);

        super.validate();
        // Checks run only while the field is editable and the form is in edit mode, so view-mode
        // forms never fail here.
        if (this.isEditable() && this.getMode() == FormMode.EDIT)
        {
            Collection<EmailRecipientSuggestion> value = (Collection)this.getValue();
            if (this.isRequired() && (value == null || value.isEmpty()))
            {
                setError(UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(this.getLabel()));

                setPaddingRight(0);
                throw new FieldValidationException(this, UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(this.getLabel()));
            }

            if (value != null)
            {
                // Duplicates are matched on popup text rather than on the key. For example, a
                // typed address and the stored user it resolves to are reported as a duplicate
                // when both show the same text.
                Set<String> added = new HashSet<>();
                for (EmailRecipientSuggestion sug : value)
                {
                    if (!added.add(sug.getPopupPanelText()))
                    {
                        setError(DUPLICATE_RECIPIENT_SPECIFIED);

                        setPaddingRight(0);
                        throw new FieldValidationException(this,
                                        DUPLICATE_RECIPIENT_SPECIFIED);
                    }
                }
            }
        }
    }

    /**
     * A null collection clears the field to an empty list. The suggest box is then refreshed
     * directly so that the new recipients drop out of the choices.
     */
    public void setRecipients(Collection<com.ibm.cc.model.EmailRecipient> recipients)
    {
        List<EmailRecipientSuggestion> suggestions = new ArrayList<>();
        if (recipients != null)
        {
            for (com.ibm.cc.model.EmailRecipient recipient : recipients)
            {
                suggestions.add(new EmailRecipientSuggestion(recipient));
            }
        }
        this.setValue(suggestions);
        ((EmailRecipientSuggestBox)getSuggestBox()).refresh();
    }

    /**
     * Offers visible email lists, then users that have an email address. Anything already present
     * in the parent field's value is left out.
     */
    private final static class EmailRecipientSuggestBox extends DefaultSuggestBox<EmailRecipientSuggestion>
            implements ValueListener
    {
        private EmailRecipientsField _parent;

        private EmailRecipientSuggestBox(EmailRecipientsField parent)
        {
            super(false);
            _parent = parent;
            this.setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm.CONTAINS);
            // The box is filled once before it registers as a value listener. After that, every
            // change to the field calls refresh again.
            refresh();
            _parent.addValueListener(EmailRecipientSuggestBox.this);
            setWidth(556);
        }

        /**
         * Clears all items and collects the lists and users already chosen. These come either
         * directly from a suggestion or from a wrapped recipient, depending on its sub type. It
         * then queries both entity types and adds only those not already chosen.
         */
        private void refresh()
        {
            removeAllItems();
            Set<EmailList> existingEmails = new HashSet<>();
            Set<ControlCenterUser> existingUsers = new HashSet<>();
            Collection<EmailRecipientSuggestion> suggests = (Collection)this._parent.getValue();
            if (suggests != null)
            {
                for (EmailRecipientSuggestion suggest : suggests)
                {
                    if (suggest.getEmailList() != null)
                    {
                        existingEmails.add(suggest.getEmailList());
                    }
                    if (suggest.getUser() != null)
                    {
                        existingUsers.add(suggest.getUser());
                    }
                    if (suggest.getRecipient() != null)
                    {
                        if (suggest.getRecipient().isSubTypeEmaillist() && suggest.getRecipient().getEmailList() != null)
                        {
                            existingEmails.add(suggest.getRecipient().getEmailList());
                        }
                        if (suggest.getRecipient().isSubTypeUser())
                        {
                            existingUsers.add(suggest.getRecipient().getUser());
                        }
                    }
                }
            }

            // Email lists are offered only when the current user may read them, and lists whose
            // isVisible returns false are always skipped.
            if (SecurityUtil.canRead(EmailList.DEFINITION))
            {
                ObjectQuery<EmailList> query = EmailList.select()
                                .orderBy(EmailList.NAME);
                query.setDistinct(true);
                for (EmailList emailList : query.execute())
                {
                    boolean alreadyAdded = existingEmails != null && existingEmails.contains(emailList);
                    if (!alreadyAdded && emailList.isVisible())
                    {
                        addItem(new EmailRecipientSuggestion(emailList));
                    }
                }
            }
            // Users are not subject to the read check above; every user with a non-null address is
            // listed, ordered by username.
            ObjectQuery<User> query = ControlCenterUser.select()
                                .where(ControlCenterUser.EMAIL_ADDRESS.isNotNull())
                            .orderBy(ControlCenterUser.USERNAME);
            query.setDistinct(true);
            for (User user : query.execute())
            {
                boolean alreadyAdded = existingUsers != null && existingUsers.contains(user);
                if (!alreadyAdded)
                {
                    addItem(new EmailRecipientSuggestion((ControlCenterUser)user));
                }
            }
        }

        @Override
        public void onValueChanged(ValueEvent e)
        {
            refresh();
        }
    }
}
