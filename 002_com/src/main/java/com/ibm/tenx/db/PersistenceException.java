/*
 * Carries a persistence failure together with an ErrorType naming its kind, so callers can branch
 * on the type rather than on the exception class. Subclasses such as OptimisticLockException fix
 * the type in their constructors.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseRuntimeException;

/**
 * A failure of the persistence layer, with its kind.
 */
public class PersistenceException extends BaseRuntimeException
{
    public enum ErrorType
    {
        GENERAL, CONSTRAINTS_VIOLATED, ENTITY_EXISTS, ENTITY_NOT_FOUND, LOCK_TIMEOUT, NON_UNIQUE_RESULT, NO_RESULT,
        OPTIMISTIC_LOCK, PESSIMISTIC_LOCK, QUERY_TIMEOUT, REQUIRED_VALUE_MISSING, ROLLBACK, TRANSACTION_REQUIRED
    }

    private final ErrorType _errorType;

    public PersistenceException(Object message, ErrorType errorType)
    {
        super(message);
        // Stored as given: nothing here turns a null type into GENERAL, so getErrorType can return
        // null.
        _errorType = errorType;
    }

    public PersistenceException(Throwable cause, ErrorType errorType)
    {
        super(cause);
        _errorType = errorType;
    }

    public PersistenceException(Object message, Throwable cause, ErrorType errorType)
    {
        super(message, cause);
        _errorType = errorType;
    }

    public ErrorType getErrorType()
    {
        return _errorType;
    }
}
