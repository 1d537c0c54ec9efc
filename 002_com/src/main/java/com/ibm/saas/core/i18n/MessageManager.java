package com.ibm.saas.core.i18n;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

/**
 * Keeps translations of messages in given locales for given messages keys
 */
public interface MessageManager extends Serializable {

    /** Get the text for the given message in the given locale */
    public String getText(Message msg, Locale locale);
    
    /** Set the translated text for the given message in the given locale */
    public void setText(Message msg, Locale locale, String text);
    
    /** Gets all the known messages. */
    public Collection<Message> getMessages();
}
