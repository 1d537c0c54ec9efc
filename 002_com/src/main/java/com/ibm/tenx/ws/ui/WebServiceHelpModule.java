package com.ibm.tenx.ws.ui;

import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Module;

/**
 * The help of the web service browser: how the web services are addressed, and a link to the
 * API reference page ("doc").
 */
public class WebServiceHelpModule
    extends Module
{
    private static final long serialVersionUID = 1L;

    public WebServiceHelpModule()
    {
        super(WebServiceMessages.HELP);
    }

    @Override
    protected Component createContent()
    {
        VerticalPanel content = new VerticalPanel();
        content.setFullWidth();
        Label text = new Label(WebServiceMessages.WEB_SERVICES_HELP_TEXT);
        text.setWordWrap(true);
        content.add(text);
        // The reference page lives under the reference servlet's URL followed by "/doc"; the
        // "_blank" target opens it in a new browser window or tab, so the console page stays open.
        content.add(new Hyperlink(WebServiceMessages.API_REFERENCE, ApiReference.getServletURL() + "/doc", "_blank"));
        return content;
    }
}
