package com.ibm.saas.core.util;

/**
 * Automatically closable resource interface
 *
 */
public interface AutoCloseable {

    void close() throws Exception;

}
