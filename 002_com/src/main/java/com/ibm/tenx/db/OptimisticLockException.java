package com.ibm.tenx.db;

/**
 * The entity was changed by someone else since it was read.
 */
public class OptimisticLockException extends PersistenceException
{
    public OptimisticLockException(Throwable cause)
    {
        // The error type is always OPTIMISTIC_LOCK, so callers can catch this class or test
        // getErrorType.
        super(cause, ErrorType.OPTIMISTIC_LOCK);
    }

    public OptimisticLockException(Object message)
    {
        super(message, ErrorType.OPTIMISTIC_LOCK);
    }
}
