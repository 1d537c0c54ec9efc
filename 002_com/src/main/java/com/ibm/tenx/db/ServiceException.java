package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;

/**
 * A service could not handle its input (e.g. a value it cannot convert).
 */
public class ServiceException extends BaseException
{
    public ServiceException(Object message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported along with this
     * one.
     */
    public ServiceException(Object message, Throwable cause)
    {
        super(message, cause);
    }
}
