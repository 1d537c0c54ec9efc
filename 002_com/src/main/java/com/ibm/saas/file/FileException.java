/*
 * Checked exception for file operations, built from a localized Message, from a wrapped cause, or
 * from plain text wrapped in a new Message.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.i18n.Message;

public class FileException extends BaseException
{
    public FileException(final Message reason)
    {
        super(reason);
    }

    public FileException(final Throwable cause)
    {
        super(cause);
    }

    public FileException(String reason)
    {
        super(new Message(reason));
    }

}
