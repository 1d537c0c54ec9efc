/*
 * Declares the mail package's message constants. The static block runs once, when the class is
 * first initialized: it adds the mail resource bundle base name, then calls Message.initKeys on
 * this class.
 */
package com.ibm.saas.mail;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

/**
 * Internationalized messages for the mail package.
 * 
 */
public class MailMessages extends CoreMessages {
    //
    // @formatter:off (don't format the following lines)
    //
    public static final Message FILE_BASED_MAILBOX_DESCRIPTION = new Message();
    public static final Message INVALID_FILE_NAME = new Message();
    public static final Message LAST_ATTEMPT_TO_SEND_EMAIL_FAILED = new Message();
    public static final Message MAILBOX_HAS_NOT_YET_BEEN_INITIALIZED = new Message();
    public static final Message NO_ATTEMPTS_TO_SEND_EMAIL_YET = new Message();
    public static final Message OK = new Message();
    // @formatter:on
    //
    //
    // End field definitions
    //

    static {
        PlatformResourceBundle.addPlatformBundleBaseName("META-INF/MailResourceBundle");
        Message.initKeys(MailMessages.class);
    }

    /**
     * Protected, so only subclasses and same-package code can construct it.
     */
    protected MailMessages() {
    }
}
