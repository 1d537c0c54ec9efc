package com.ibm.tenx.ui;

import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;

/**
 * An error shown in place (with the error style): a message, or the message of an exception.
 */
public class ErrorMessage extends Component
{
    public ErrorMessage(Object error)
    {
        // A Throwable shows its message, or the simple name of its class when the message is null.
        if (error instanceof Throwable)
        {
            Throwable t = (Throwable)error;
            error = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
        }
        set(Property.TEXT, error);
        set(Property.ERROR, Boolean.TRUE);
        addStyle("ERROR_MESSAGE");
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.LABEL;
    }
}
