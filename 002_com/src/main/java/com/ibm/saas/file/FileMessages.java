/*
 * Declares the message constants for file errors. The static block adds the file resource bundle's
 * base name to the platform bundles and passes this class to Message.initKeys.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

@SuppressWarnings("squid:ClassVariableVisibilityCheck")
public class FileMessages extends CoreMessages
{

    /**
     * Each constant starts as a blank Message; the static block below prepares them.
     */
    public static final Message FILE_TOO_BIG = new Message();
    public static final Message FILE_TOO_BIG_MAYBE = new Message();
    public static final Message FILE_WRONG_NAME = new Message();
    public static final Message REQUEST_NOT_MULTI_PART = new Message();
    public static final Message X_IS_A_DIRECTORY = new Message();
    public static final Message X_IS_NOT_A_DIRECTORY = new Message();

    static
    {
        PlatformResourceBundle.addPlatformBundleBaseName("META-INF/FileResourceBundle");
        Message.initKeys(FileMessages.class);
    }

}
