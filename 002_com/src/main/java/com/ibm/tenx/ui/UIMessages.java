/*
 * Declares the UI framework's message constants and, when the class is first used, registers the
 * bundle holding their texts and gives every constant its key. The Message fields are created
 * without keys in declaration order, and only then does the static block run, first adding the
 * bundle base name and then letting Message.initKeys read this class's fields. A constant
 * therefore has its key only once the class has been initialized, and its key is what looks up its
 * text.
 */
package com.ibm.tenx.ui;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

/**
 * Texts of the UI framework. Each Message field gets its key (com.ibm.tenx.ui.UIMessages.FIELD) from its field name when initKeys runs; the
 * English texts are in META-INF/UIResourceBundle_en.properties.
 */
@SuppressWarnings("squid:ClassVariableVisibilityCheck")
public class UIMessages extends CoreMessages
{
    /**
     * The constants are kept in ASCII order of their names, where an underscore sorts after
     * letters, so A_SYSTEM_ERROR_HAS_OCCURRED follows ASCENDING and N_A follows
     * NO_SUCH_OBJECT_EXPLANATION; a new one goes in its sorted place above the static block.
     * Because the key comes from the field name, renaming a field changes its key, and the
     * matching bundle entry has to be renamed with it.
     */
    public static final Message ABOUT = new Message();

    public static final Message ACCESS_DENIED = new Message();

    public static final Message ADD = new Message();

    public static final Message ADD_FILTER = new Message();

    public static final Message ADD_VALUE = new Message();

    public static final Message ALL_OBJECTS = new Message();

    public static final Message ARE_YOU_SURE = new Message();

    public static final Message ASCENDING = new Message();

    public static final Message A_SYSTEM_ERROR_HAS_OCCURRED = new Message();

    public static final Message BACK = new Message();

    public static final Message BROWSE = new Message();

    public static final Message CANCEL = new Message();

    public static final Message CHANGES_SAVED = new Message();

    public static final Message CLOSE = new Message();

    public static final Message COLLAPSE_ALL = new Message();

    public static final Message CONFIRM = new Message();

    public static final Message CREATE = new Message();

    public static final Message CREATE_A_NEW_X = new Message();

    public static final Message CREATE_OBJECT = new Message();

    public static final Message CURRENCY = new Message();

    public static final Message DATE = new Message();

    public static final Message DELETE = new Message();

    public static final Message DESCENDING = new Message();

    public static final Message DESCRIPTION = new Message();

    public static final Message EDIT = new Message();

    public static final Message EDIT_IN_PROGRESS = new Message();

    public static final Message EDIT_IN_PROGRESS_WARNING = new Message();

    public static final Message EDIT_OBJECT = new Message();

    public static final Message ENABLED = new Message();

    public static final Message ERROR = new Message();

    public static final Message EXPAND_ALL = new Message();

    public static final Message FILE_TOO_BIG = new Message();

    public static final Message FILE_TOO_BIG_MAYBE = new Message();

    public static final Message FILE_WRONG_NAME = new Message();

    public static final Message FILTER = new Message();

    public static final Message HELP = new Message();

    public static final Message ID = new Message();

    public static final Message INFORMATION = new Message();

    public static final Message INVALID_USERNAME_PASSWORD = new Message();

    public static final Message INVALID_X_VALUE = new Message();

    public static final Message IS_NOT_X = new Message();

    public static final Message IS_X = new Message();

    public static final Message LICENSED_MATERIAL_MESSAGE = new Message();

    public static final Message LOCALE = new Message();

    public static final Message LOGIN = new Message();

    public static final Message LOGOUT = new Message();

    public static final Message NAME = new Message();

    public static final Message NEVER = new Message();

    public static final Message NEXT = new Message();

    public static final Message NO = new Message();

    public static final Message NO_SUCH_OBJECT_EXPLANATION = new Message();

    public static final Message N_A = new Message();

    public static final Message OK = new Message();

    public static final Message PASSWORD = new Message();

    public static final Message PLEASE_SELECT_A_FILTER = new Message();

    public static final Message PLEASE_WAIT = new Message();

    public static final Message PROPERTY = new Message();

    public static final Message RELATION = new Message();

    public static final Message REMOVE = new Message();

    public static final Message REQUIRED_VALUE_IS_MISSING = new Message();

    public static final Message RESUME_EDITING = new Message();

    public static final Message SAVE = new Message();

    public static final Message SAVE_X = new Message();

    public static final Message SEARCH = new Message();

    public static final Message SELECT = new Message();

    public static final Message SELECT_ALL = new Message();

    public static final Message SELECT_OPERATOR = new Message();

    public static final Message SELECT_X = new Message();

    /**
     * A title and its longer text are separate constants with separate keys, here
     * com.ibm.tenx.ui.UIMessages.SESSION_HAS_EXPIRED and
     * com.ibm.tenx.ui.UIMessages.SESSION_HAS_EXPIRED_DESCRIPTION, so each needs its own bundle
     * entry.
     */
    public static final Message SESSION_HAS_EXPIRED = new Message();

    public static final Message SESSION_HAS_EXPIRED_DESCRIPTION = new Message();

    public static final Message SORRY = new Message();

    public static final Message SORT_BY = new Message();

    public static final Message SUCCESS = new Message();

    public static final Message SYSTEM_ERROR = new Message();

    public static final Message TIME_ZONE = new Message();

    public static final Message TOO_MANY_TABS = new Message();

    public static final Message TOO_MANY_TABS_DESCRIPTION = new Message();

    public static final Message UNAUTHORIZED = new Message();

    public static final Message UNKNOWN = new Message();

    public static final Message UNTITLED = new Message();

    public static final Message USER_INTERFACE_IS_OUT_OF_SYNC = new Message();

    public static final Message VALUE = new Message();

    public static final Message WARNING = new Message();

    public static final Message X_IS_NOT_A_VALID_Y = new Message();

    public static final Message X_ROWS_SELECTED = new Message();

    public static final Message YES = new Message();

    public static final Message YOU_MUST_SUPPLY_A_DIFFERENT_VALUE_FOR_X = new Message();

    public static final Message YOU_MUST_SUPPLY_A_VALUE_FOR_X = new Message();

    /**
     * Static initializers run in textual order, so every Message field declared above already
     * exists when this block runs; a field declared below it would still be null when initKeys
     * reads the fields. Registering the bundle and assigning keys happen once per class loading.
     */
    static
    {
        // The _en properties file named in the class comment shares this base name.
        PlatformResourceBundle.addPlatformBundleBaseName("META-INF/UIResourceBundle");
        // Passing UIMessages.class names the class whose fields get keys; each key is the class's
        // full name, a dot and the field name, so SAVE gets com.ibm.tenx.ui.UIMessages.SAVE.
        Message.initKeys(UIMessages.class);
    }
}
