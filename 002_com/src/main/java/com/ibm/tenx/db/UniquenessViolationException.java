package com.ibm.tenx.db;

import com.ibm.saas.core.exception.ValidationException;

/**
 * A value that has to be unique is already taken.
 */
public class UniquenessViolationException extends ValidationException
{
    /**
     * Being a ValidationException, it is caught by any handler of validation failures.
     */
    public UniquenessViolationException(Object message)
    {
        super(message);
    }
}
