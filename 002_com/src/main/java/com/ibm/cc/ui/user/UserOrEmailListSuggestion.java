/*
 * Wraps either a ControlCenterUser or an EmailList, chosen by the constructor used, as a
 * suggest-box entry, and takes its key and display text from the wrapped object.
 */
package com.ibm.cc.ui.user;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.tenx.ui.SuggestBox;

public class UserOrEmailListSuggestion implements SuggestBox.Suggestion {

    private ControlCenterUser _user;

    private EmailList _emailList;

    public UserOrEmailListSuggestion(ControlCenterUser user) {
        _user = user;
    }

    public UserOrEmailListSuggestion(EmailList emailList) {
        _emailList = emailList;
    }

    public EmailList getEmailList() {
        return _emailList;
    }


    public ControlCenterUser getUser() {
        return _user;
    }

    @Override
    public String getKey() {
        // The prefix keeps a user and a list with the same underlying key apart: a user keyed 42
        // gives "user:42", while a list keyed 42 gives "emailList:42".
        if(_user != null) {
            return "user:"+_user.getKey();
        }
        else {
            return "emailList:"+_emailList.getKey();
        }
    }

    @Override
    public String getPopupPanelText() {
        if(_user != null) {
            return _user.getPopupPanelText();
        }
        return _emailList.getPopupPanelText();
    }

    public String getTextBoxText() {
        if(_user != null) {
            return _user.getTextBoxText();
        }
        return _emailList.getTextBoxText();
    }

    @Override
    public boolean equals(Object that) {
        if(that == this) {
            return true;
        }
        if(that instanceof UserOrEmailListSuggestion) {
            // Equality rests on the prefixed key, so two separately built wrappers of the same
            // user compare equal.
            return this.getKey().equals(((UserOrEmailListSuggestion)that).getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return getTextBoxText();
    }

}
