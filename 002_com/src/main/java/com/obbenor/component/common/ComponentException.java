package com.obbenor.component.common;

/**
 * Checked failure of a component helper (XML parsing, XPath evaluation, ...).
 */
public class ComponentException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ComponentException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its type and stack trace are still reported.
     */
    public ComponentException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
