package com.ibm.tenx.app;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of the web service pages. Keys are "com.ibm.tenx.app.WebServiceMessages.<FIELD>"; the English texts are in
 * META-INF/WebServiceResourceBundle.properties.
 */
public class WebServiceMessages
{
    protected WebServiceMessages()
    {
    }

    /**
     * initKeys derives each key from the field name. Renaming a field changes its key and needs
     * the matching entry in WebServiceResourceBundle.properties.
     */
    public final static Message HOME = new Message();

    public final static Message INTERACTIVE_CONSOLE = new Message();

    public final static Message UNKNOWN_OPERATION = new Message();

    public final static Message API_REFERENCE = new Message();

    public final static Message HELP = new Message();

    public final static Message INPUTS = new Message();

    public final static Message METHODS = new Message();

    public final static Message NO_OPERATIONS = new Message();

    public final static Message REQUEST = new Message();

    public final static Message RESPONSE = new Message();

    public final static Message URL = new Message();

    public final static Message WEB_SERVICES_HELP_TEXT = new Message();

    // Must run after the message fields above have been assigned
    static
    {
        Message.initKeys(WebServiceMessages.class);
    }
}
