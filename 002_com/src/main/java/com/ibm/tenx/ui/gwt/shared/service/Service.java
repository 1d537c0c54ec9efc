/*
 * Declares the calls the browser makes on the server; each can fail with ServiceException, whose
 * type tells the client whether the page is gone, out of sync or broken.
 */
package com.ibm.tenx.ui.gwt.shared.service;

import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;

import java.util.ArrayList;

/**
 * The RPC service the browser client calls (PageServlet implements it).
 */
public interface Service
{
    ArrayList<ClientFeature> getFeaturesToCheck() throws ServiceException;

    ComponentValues getPage(ClientInfo clientInfo) throws ServiceException;

    /**
     * Returns the updates the event caused, with the batch size for applying them.
     */
    ServerResponse fireEvent(ClientEvent e) throws ServiceException;

    Data getData(DataRequest request) throws ServiceException;

    ComponentValues initWidget(String pageId, String widgetName, String parameters) throws ServiceException;

    void log(String permutationStrongName, String level, String msg, StackTraceElement[] stackTrace) throws ServiceException;
}
