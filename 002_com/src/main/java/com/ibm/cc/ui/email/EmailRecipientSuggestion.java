/*
 * Wraps one of three sources (an existing recipient, a user or an email list) as a suggest box
 * entry and forwards key and text requests to whichever source is set. Each constructor fills only
 * its own field. Every getter checks the recipient first, then the user, then the list, so a
 * recipient set later through setRecipient takes precedence. The argument given to the constructor
 * must be non-null, because the final branches read the list without a check.
 */
package com.ibm.cc.ui.email;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.tenx.ui.SuggestBox;

public class EmailRecipientSuggestion implements SuggestBox.Suggestion
{
    private EmailRecipient _recipient;
    private ControlCenterUser _user;
    private EmailList _emailList;

    public EmailRecipientSuggestion(EmailRecipient recipient)
    {
        _recipient = recipient;
    }

    public EmailRecipientSuggestion(ControlCenterUser user)
    {
        _user = user;
    }

    public EmailRecipientSuggestion(EmailList emailList)
    {
        _emailList = emailList;
    }

    public EmailRecipient getRecipient()
    {
        return _recipient;
    }

    public void setRecipient(EmailRecipient recipient)
    {
        _recipient = recipient;
    }

    public ControlCenterUser getUser()
    {
        return _user;
    }

    public EmailList getEmailList()
    {
        return _emailList;
    }

    @Override
    public String getKey()
    {
        // Recipient keys are returned as they are, while user and list keys get a prefix so they
        // cannot collide: a user and a list that both have key "7" become "user:7" and "list:7".
        if (_recipient != null)
            return _recipient.getKey();
        else if (_user != null)
            return "user:" + _user.getKey();
        else
            return "list:" + _emailList.getKey();
    }

    @Override
    public String getPopupPanelText()
    {
        if (_recipient != null)
            return _recipient.getPopupPanelText();
        else if (_user != null)
            return _user.getPopupPanelText();
        else
            return _emailList.getPopupPanelText();
    }

    public String getTextBoxText()
    {
        if (_recipient != null)
            return _recipient.getTextBoxText();
        else if (_user != null)
            return _user.getTextBoxText();
        else
            return _emailList.getTextBoxText();
    }

    @Override
    public boolean equals(Object that)
    {
        if (that == this)
            return true;
        // Equality follows the derived key, so two separate wrappers around the same user compare
        // equal. The field's duplicate check does not rely on this; it compares popup text
        // instead.
        if (that instanceof EmailRecipientSuggestion)
            return getKey().equals(((EmailRecipientSuggestion)that).getKey());
        return false;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(this);
    }

    @Override
    public String toString()
    {
        return getTextBoxText();
    }
}
