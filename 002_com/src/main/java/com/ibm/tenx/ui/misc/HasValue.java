package com.ibm.tenx.ui.misc;

import com.ibm.saas.core.exception.ValidationException;

/**
 * Something that holds a value the user can edit (fields, editors, value widgets).
 */
public interface HasValue<T>
{
    /**
     * The current value.
     *
     * @return The value.
     * @throws ValidationException If what the user entered is not a valid value.
     */
    T getValue() throws ValidationException;

    /**
     * Declares no ValidationException, unlike getValue.
     */
    void setValue(T value);
}
