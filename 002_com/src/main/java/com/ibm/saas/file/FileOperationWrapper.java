package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Holds one file object and runs lambdas against it. Checked exceptions thrown inside the lambdas
 * come out as BaseRuntimeException, and get/perform turn those back into FileException.
 */
public class FileOperationWrapper<R>
{
    private static Logger s_logger = LogManager.getLogger(FileOperationWrapper.class);
    private final R _file;

    /** Constructor
     *
     * @param file the file to operate on
     */
    public FileOperationWrapper(R file)
    {
        _file = file;
    }

    /**
     * Lets a lambda that throws checked exceptions be passed where a Consumer is expected.
     */
    @SuppressWarnings("checkstyle:hideutilityclassconstructor")
    @FunctionalInterface
    public interface ThrowingConsumer<T> extends Consumer<T>
    {
        @Override
        default void accept(final T t)
        {
            try
            {
                acceptThrows(t);
            }
            catch (Exception e)
            {
                // Every failure is logged here before it is rethrown, so callers that log again
                // will record it twice.
                s_logger.error(e);
                throw new BaseRuntimeException(e);
            }
        }

        void acceptThrows(T t) throws Exception;
    }

    /**
     * Lets a lambda that throws checked exceptions be passed where a Function is expected.
     */
    @SuppressWarnings("checkstyle:hideutilityclassconstructor")
    @FunctionalInterface
    public interface ThrowingFunction<T, R> extends Function<T, R>
    {
        @Override
        default R apply(final T t)
        {
            try
            {
                return applyThrows(t);
            }
            catch (Exception e)
            {
                s_logger.error(e);
                throw new BaseRuntimeException(e);
            }
        }

        R applyThrows(T t) throws Exception;
    }

    /** Gets the function if it throws a BaseRuntimeException it re-throws it as a
     * FileException.  If you would like to get the Base exception, call getUnchecked.
     *
     * @param function The function to execute
     * @return The return value of the function
     * @throws FileException if the function throws a BaseRuntimeException (it has been wrapped into a FileException
     */
    public <T> T get(ThrowingFunction<R, T> function) throws FileException
    {
        try
        {
            return function.apply(_file);
        }
        catch (BaseRuntimeException e)
        {
            // Only the cause is kept, so the BaseRuntimeException layer added by apply is dropped.
            throw new FileException(e.getCause());
        }
    }

    /** Gets the function that doesn't throw an exception
     *
     * @param function The function to execute
     * @return The return value of the function
     */
    public <T> T getUnchecked(ThrowingFunction<R, T> function)
    {
        // Failures escape as BaseRuntimeException, with the original exception as the cause.
        return function.apply(_file);
    }

    /** Performs the consumer if it throws a BaseRuntimeException it re-throws it as a
     * FileException.  If you would like to get the Base exception, call performUnchecked.
     *
     * @param operation Perform the operation
     * @throws FileException if the function throws a BaseRuntimeException (it has been wrapped into a FileException
     */
    public void perform(ThrowingConsumer<R> operation) throws FileException
    {
        try
        {
            operation.accept(_file);
        }
        catch (BaseRuntimeException e)
        {
            // The BaseRuntimeException wrapper is dropped and its cause becomes the FileException
            // cause.
            throw new FileException(e.getCause());
        }
    }

    /** Perform the consumer that does not throw a checked exception
     * @param operation The operation to execute
     */
    public void performUnchecked(ThrowingConsumer<R> operation)
    {
        // Failures escape as BaseRuntimeException, with the original exception as the cause.
        operation.accept(_file);
    }
}
