package com.ibm.tenx.app;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of the application layer. Keys are "com.ibm.tenx.app.AppMessages.<FIELD>"; the English texts are in
 * META-INF/AppResourceBundle.properties.
 */
public class AppMessages
{
    /**
     * The constructor is protected, so subclasses can add their own Message fields.
     */
    protected AppMessages()
    {
    }

    /**
     * initKeys derives each key from the field name. Renaming a field changes its key, so the
     * entry in the properties file must be renamed too.
     */
    public final static Message ATTRIBUTE_X_IS_NOT_ALLOWED_HERE = new Message();

    public final static Message CHANGE_HISTORY = new Message();

    public final static Message CLEAR = new Message();

    public final static Message EDIT_VALUE = new Message();

    public final static Message ENTITY_X_NOT_FOUND = new Message();

    public final static Message FORBIDDEN = new Message();

    public final static Message IDENTIFYING_ATTRIBUTE = new Message();

    public final static Message INVALID_USERNAME_PASSWORD = new Message();

    public final static Message MAXIMUM_NUMBER_OF_ENTITIES_REQUESTED_CANNOT_EXCEED_X = new Message();

    public final static Message MORE = new Message();

    public final static Message NEXT = new Message();

    public final static Message NOT_FOUND = new Message();

    public final static Message ONE_OR_MORE_REQUIRED_VALUES_WERE_NOT_SUPPLIED = new Message();

    public final static Message PREV = new Message();

    public final static Message TENANT_ATTRIBUTE = new Message();

    public final static Message UNIQUENESS_CONSTRAINT_VIOLATION = new Message();

    public final static Message WEB_SERVICE_BROWSER = new Message();

    public final static Message YOU_MUST_SUPPLY_A_VALUE_FOR_X = new Message();

    public final static Message COLLAPSE_ALL = new Message();

    public final static Message EXPAND_ALL = new Message();

    public final static Message X_WAS_CHANGED_BY_SOMEONE_ELSE = new Message();

    public final static Message SELECT_AN_ATTRIBUTE = new Message();

    public final static Message ADD = new Message();

    public final static Message REMOVE = new Message();

    public final static Message MOVE_UP = new Message();

    public final static Message MOVE_DOWN = new Message();

    public final static Message MATCH_ALL_OF = new Message();

    public final static Message ADD_CONDITION = new Message();

    public final static Message NO_VALUE = new Message();

    public final static Message AVAILABLE = new Message();

    public final static Message SELECTED = new Message();

    // Must run after the message fields above have been assigned
    static
    {
        // Static initializers run in source order, so a Message field declared below this block
        // would get no key. Put new fields above it.
        Message.initKeys(AppMessages.class);
    }
}
