package com.ibm.tenx.ws.ui;

import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;

/**
 * The API reference as a module of the web service browser; each operation links to its form in
 * the interactive console.
 */
public class ApiReferenceModule
    extends Module
{
    private static final long serialVersionUID = 1L;

    public ApiReferenceModule()
    {
        super(WebServiceMessages.API_REFERENCE);
    }

    @Override
    protected Component createContent()
    {
        // The operations link to the console forms, which ask for JSON.
        return ApiReference.create(true, MediaType.JSON);
    }
}
