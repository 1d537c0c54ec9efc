/*
 * Checked exception whose message always starts with the fixed prefix "SCIProvider Exception:"
 * followed by the given text.
 */
package com.ibm.cc.security.provider;

public class SCIProviderException extends Exception {
    private static final long serialVersionUID = -1405408049369511771L;

    public SCIProviderException(final String err) {
        super("SCIProvider Exception:" + err);
    }
}
