package com.ibm.tenx.ui.gwt.shared.service;

/**
 * Browser features the client is asked to check before it loads a page (getFeaturesToCheck).
 */
public enum ClientFeature
{
    /** Cookies must be enabled: the page id and the HTTP session travel in cookies. */
    COOKIES
}
