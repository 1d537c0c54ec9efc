package com.ibm.tenx.ui;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.PlatformResourceBundle;

/**
 * Log texts of the UI framework. Each Message field gets its key (com.ibm.tenx.ui.LogMessages.FIELD) from its field name when initKeys runs; the
 * English texts are in META-INF/UIResourceBundle_en.properties.
 */
@SuppressWarnings("squid:ClassVariableVisibilityCheck")
public class LogMessages extends CoreMessages
{
    /**
     * Each field must be a fresh Message object, because initKeys gives it its key from the field
     * name.
     */
    public static final Message PAGE_NOT_FOUND = new Message();

    public static final Message PAGE_TENANT_IS_NOT_THE_SAME_AS_THE_CURRENT_TENANT = new Message();

    public static final Message PAGE_USER_IS_NOT_THE_SAME_AS_THE_CURRENT_USER = new Message();

    public static final Message UNABLE_TO_PARSE_REQUEST = new Message();

    /**
     * Static field initializers run before this block, so all the Message fields exist when
     * initKeys runs. The bundle is registered before the keys are set.
     */
    static
    {
        PlatformResourceBundle.addPlatformBundleBaseName("META-INF/UIResourceBundle");
        Message.initKeys(LogMessages.class);
    }
}
