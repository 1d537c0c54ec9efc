package com.ibm.tenx.ws.ui;

import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.VerticalPanel;

/**
 * The home view of the interactive console: the operations of the web services, each linking to
 * its form (which shows the request and runs it).
 */
public class DefaultWebServiceContent
    extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    public DefaultWebServiceContent(WebServiceBrowser browser, MediaType mediaType)
    {
        setFullWidth();
        addStyle(DefaultWebServiceContent.class.getSimpleName());
        add(new Heading(browser.getTitle(), 1));
        add(new Heading(WebServiceMessages.INTERACTIVE_CONSOLE, 2));
        // The console links are still dropped when the interactive console is disabled in the
        // system properties.
        add(ApiReference.create(true, mediaType));
    }
}
