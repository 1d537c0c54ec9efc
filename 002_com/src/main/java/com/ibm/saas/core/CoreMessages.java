/*
 * Holds public static Message constants for the core texts: yes and no, before, after and between
 * phrases, relative "ago" time phrases, and parse, validation, origin and authentication errors.
 * Each field is created once when the class loads. After all fields are assigned, the static block
 * hands the class to Message.initKeys. Callers only read the constants, so nothing here keeps
 * per-request state.
 */
package com.ibm.saas.core;

import com.ibm.saas.core.i18n.ComplexArgMessage;
import com.ibm.saas.core.i18n.Message;

public class CoreMessages
{
    
    /**
     * A protected constructor blocks creating the class from outside its package except through
     * subclasses, while still letting subclasses extend it.
     */
    protected CoreMessages()
    {
    }

    public final static Message AFTER_X = new Message();
    
    public final static Message BEFORE_X = new Message();
    
    public final static Message BETWEEN_X_AND_Y = new Message();

    public final static Message CHILD_NODES_IS_NULL = new Message();

    public final static Message DATABASE_IDENTIFIERS_SHOULD_BE_LIMITED_TO_30_CHARACTERS_OR_LESS = new Message();

    public final static Message DOC_IS_NULL = new Message();

    public final static Message FOUND_MORE_THAN_ONE_ROOT_NODE_FOR_THIS_DOCUMENT = new Message();

    public final static Message IBM_ERROR_MESSAGE = new Message();

    public final static Message INVALID_CHARACTER_FOR_THIS_FIELD = new Message();
    
    public final static Message INVALID_MESSAGE_ID = new Message();

    public final static Message INVALID_WHERE_CLAUSE = new Message();

    public final static Message NO = new Message();

    public final static Message NOT_SUPPORTED = new Message();
    
    public final static Message NUMBER = new Message();

    public final static Message ONE_DAY_AGO = new Message();

    public final static Message ONE_DAY_ONE_HOUR_AGO = new Message();
    
    /**
     * Each message that counts with an X (days, hours or minutes ago) is a ComplexArgMessage given
     * a one-element array holding false; all the other messages are plain Message.
     */
    public final static Message ONE_DAY_X_HOURS_AGO = new ComplexArgMessage(new boolean[]{ false });

    public final static Message ONE_HOUR_AGO = new Message();

    public final static Message ONE_HOUR_ONE_MINUTE_AGO = new Message();

    public final static Message ONE_HOUR_X_MINUTES_AGO = new ComplexArgMessage(new boolean[]{ false });
    
    public final static Message ONE_MINUTE_AGO = new Message();
    
    public final static Message ORIGIN_CANNOT_BE_PARSED = new Message();
    
    public final static Message ORIGIN_INVALID = new Message();
    
    public final static Message ORIGIN_INVALID_REQUEST_URL = new Message();
    
    public final static Message ORIGIN_MISSING = new Message();
    
    public final static Message REQUIRED_HEADER_MISSING = new Message();
    
    public final static Message SYSTEM_ERROR = new Message();
    
    public final static Message UNABLE_TO_AUTHENTICATE = new Message();
    
    public final static Message UNABLE_TO_CREATE_JAVA_IDENTIFIER = new Message();
    
    public final static Message UNABLE_TO_FIND_THE_ROOT_NODE_OF_THIS_DOCUMENT = new Message();
    
    public final static Message UNABLE_TO_PARSE_DATE = new Message();
    
    public final static Message UNABLE_TO_PARSE_TIMESTAMP = new Message();
    
    public final static Message X_DAYS_AGO = new ComplexArgMessage(new boolean[]{ false });

    public final static Message X_DOES_NOT_EXIST = new Message();
    
    public final static Message X_ELLIPSIS = new Message();

    public final static Message X_HOURS_AGO = new ComplexArgMessage(new boolean[]{ false });

    public final static Message X_IS_NOT_A_VALID_Y = new Message();

    public final static Message X_MINUTES_AGO = new ComplexArgMessage(new boolean[]{ false });

    public final static Message YES = new Message();

    // Must run after the message fields above have been assigned
    static
    {
        // Java runs static initializers in textual order, so a message field declared below this
        // block would still be null when initKeys receives the class.
        Message.initKeys(CoreMessages.class);
    }

}
