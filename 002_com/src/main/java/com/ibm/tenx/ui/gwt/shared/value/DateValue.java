package com.ibm.tenx.ui.gwt.shared.value;

import java.util.Date;

/**
 * A date value (written to JSON as milliseconds since the epoch).
 */
public class DateValue extends Value
{
    private Date _value;

    /**
     * The date may be null; get then returns null and hashCode gives 0.
     */
    public DateValue(Date value)
    {
        _value = value;
    }

    @Override
    public Date get()
    {
        return _value;
    }
}
