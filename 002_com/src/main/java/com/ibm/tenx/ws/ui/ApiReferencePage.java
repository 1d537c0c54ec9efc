/*
 * Page showing the API reference without console links, under the page title and an API reference
 * heading.
 */
package com.ibm.tenx.ws.ui;

import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;

/**
 * The page documenting the web services (no sign-in needed): the API reference built from the
 * metadata.
 */
public class ApiReferencePage
    extends Page
{
    private static final long serialVersionUID = 1L;

    public ApiReferencePage()
    {
        super(WebServiceMessages.API_REFERENCE);
        // These style sheets style the panels the reference adds, such as API_REFERENCE, OPERATION
        // and INPUT.
        setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, StyleSheet.WEB_SERVICES_DOCUMENTATION });
    }

    @Override
    protected Component createContent()
    {
        VerticalPanel content = new VerticalPanel();
        content.setFullWidth();
        content.add(new Heading(getTitle(), 1));
        content.add(new Heading(WebServiceMessages.API_REFERENCE, 2));
        // Passing false makes operation names plain headings, so the JSON media type is never used
        // for a link here.
        content.add(ApiReference.create(false, MediaType.JSON));
        return content;
    }
}
