/*
 * Validates a simple SLC duration with one DurationCheck call: two parts, at most three hour
 * digits and hours up to 167. These are the rules DurationValidator applies to its HHHMM type.
 */
package com.ibm.cc.validator;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.validator.Validator;

/**
 * Checks the duration of a simple SLC: HHH:MM, hours 0-167, minutes 0-59, at least one minute.
 */
public class SimpleSLCDurationValidator implements Validator
{
    @Override
    public void validate(Object value, String name) throws ValidationException
    {
        // Example: "12:5" passes as 12 h 5 min, "168:00" fails on hours, and "000:00" fails the
        // one-minute minimum.
        DurationCheck.check((value == null) ? null : value.toString(), 2, 3, 167,
            Messages.INVALID_DURATION_FORMAT__EXPECTED_HHHMM.translate(),
            Messages.INVALID_DURATION_HOURS__HOURS_SHOULD_BE_IN_THE_RANGE_0167.translate(),
            Messages.INVALID_DURATION_MINUTES__MINUTES_SHOULD_BE_IN_THE_RANGE_059.translate(),
            Messages.INVALID_DURATION_SECONDS_SECONDS_SHOULD_BE_IN_THE_RANGE_059.translate(),
            Messages.INVALID_DURATION__VALUE_MUST_BE_AT_LEAST_1_MINUTE.translate());
    }
}
