/*
 * Declares the core's messages as public constant Message objects, extending the saas core's
 * message class so both sets are reachable through this one. The static block at the end passes
 * the class to Message.initKeys only after every constant has been assigned.
 */
package com.ibm.tenx.core;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of the framework core. The keys are "com.ibm.tenx.core.CoreMessages.FIELD"; the English
 * texts are in META-INF/Core10xResourceBundle.properties. The saas core messages (YES, NO,
 * X_DOES_NOT_EXIST, ...) are inherited.
 */
public class CoreMessages extends com.ibm.saas.core.CoreMessages
{
    /**
     * Protected so that an application's own message class can extend this one, as this one
     * extends the saas core's, and inherit all its constants.
     */
    protected CoreMessages()
    {
    }

    /**
     * Each constant starts as a bare new Message with no arguments; the field it is stored in is
     * the only thing that tells the constants apart.
     */
    public final static Message DELETE_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y = new Message();

    public final static Message DELETE_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y_WITH_ROLES_Z_CONSIDERED = new Message();

    public final static Message DESCRIPTION = new Message();

    public final static Message DONE = new Message();

    public final static Message ENTITY_CREATED_DOES_NOT_PASS_CREATE_LEVEL_SECURITY = new Message();

    public final static Message ENTITY_CREATED_DOES_NOT_PASS_ROW_LEVEL_SECURITY = new Message();

    public final static Message ENTITY_UPDATED_DOES_NOT_PASS_ROW_LEVEL_SECURITY = new Message();

    public final static Message ENTITY_X_NOT_VALID_STATE_FOR_EXECUTING_Y_UNDER_STATE_Z = new Message();

    public final static Message EXECUTION_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y_WITH_ROLES_Z_CONSIDERED = new Message();

    public final static Message GENERAL = new Message();

    public final static Message INVALID_DATATYPE_SPECIFIED_FOR_X_OF_TYPE_A_WITH_VALUE_Y_OF_TYPE_B = new Message();

    public final static Message INVALID_VALUE_SPECIFIED_FOR_X_WITH_VALUE_Y = new Message();

    public final static Message IN_MEMORY_MAILBOX_DESCRIPTION = new Message();

    public final static Message LENGTH_TOO_LONG_FOR_X_MAX_LENGTH_IS_Y = new Message();

    public final static Message MAILBOX_IS_FULL = new Message();

    public final static Message NAME = new Message();

    public final static Message NONE = new Message();

    public final static Message READ_PERMISSION_NOT_GRANTED_FOR_X = new Message();

    public final static Message REQUIRED_VALUE_MISSING_FOR_X = new Message();

    public final static Message THIS_X_CANNOT_BE_DELETED = new Message();

    public final static Message X_AFTER_Y = new Message();

    public final static Message X_BEFORE_Y = new Message();

    public final static Message X_BETWEEN_Y_AND_Z = new Message();

    public final static Message YOU_MUST_SUPPLY_A_VALUE_FOR_X = new Message();

    // Must run after the message fields above have been assigned
    static
    {
        // Java runs static initializers in source order, so this block being last means every
        // field above already holds its Message when the class is passed in; above them, it would
        // see null fields.
        Message.initKeys(CoreMessages.class);
    }
}
