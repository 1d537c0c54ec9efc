/*
 * Checks a time of day given either as a number or as text. Both forms are reduced to an hours and
 * a minutes value before the same two range checks, and the first check that fails throws with its
 * translated message.
 */
package com.ibm.cc.validator;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.validator.Validator;

/**
 * Checks a time of day: an integer HHMM (905 is 09:05) or a text "HH:MM"; hours 0-23, minutes
 * 0-59.
 */
public class TimeValidator implements Validator
{
    @Override
    public void validate(Object value, String name) throws ValidationException
    {
        int hours;
        int minutes;
        if (value instanceof Number)
        {
            // intValue drops any fraction, so 9.5 is checked as 9, which means 00:09.
            int hhmm = ((Number) value).intValue();
            if (hhmm < 0)
            {
                throw new ValidationException(Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate());
            }
            // The last two digits are the minutes: 2359 gives 23 and 59, 2360 gives minutes 60 and
            // fails the minutes check, and 2400 fails on hours.
            hours = hhmm / 100;
            minutes = hhmm % 100;
        }
        else
        {
            // Null becomes the empty text, which fails the pattern below; the pattern also rejects
            // a text with seconds, such as "09:05:00".
            String text = (value == null) ? "" : value.toString().trim();
            if (!text.matches("\\d{1,2}:\\d{1,2}"))
            {
                throw new ValidationException(Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate());
            }
            String[] parts = text.split(":");
            hours = Integer.parseInt(parts[0]);
            minutes = Integer.parseInt(parts[1]);
        }
        // Hours can't be negative here, because the number branch rejects negatives and the text
        // pattern admits only digits.
        if (hours > 23)
        {
            throw new ValidationException(Messages.INVALID_HOURS_VALUE_SPECIFIED_HOURS_SHOULD_BE_IN_THE_RANGE_023.translate());
        }
        if (minutes > 59)
        {
            throw new ValidationException(Messages.INVALID_MINUTES_VALUE_SPECIFIED_MINUTES_SHOULD_BE_IN_THE_RANGE_059.translate());
        }
    }
}
