package com.ibm.cc.validator;

import com.ibm.saas.core.exception.ValidationException;

/**
 * Checks a duration or time text of colon-separated parts, each of one or more digits, against
 * the limits of its form; the reasons are the translated texts of the given messages.
 */
final class DurationCheck
{
    private DurationCheck()
    {
    }

    /**
     * @param text         the value
     * @param parts        number of parts (2 = hours:minutes, 3 = hours:minutes:seconds)
     * @param maxHourDigits most digits of the hours part
     * @param maxHours     largest hours value
     * @param formatReason reason when the text does not have that form
     * @param hoursReason  reason when the hours are out of range
     * @param minutesReason reason when the minutes are out of range
     * @param secondsReason reason when the seconds are out of range
     * @param minimumReason reason when the whole is less than one minute, or null for no minimum
     * @throws ValidationException at the first rule broken
     */
    static void check(String text, int parts, int maxHourDigits, int maxHours, String formatReason,
        String hoursReason, String minutesReason, String secondsReason, String minimumReason)
        throws ValidationException
    {
        // Limit -1 keeps trailing empty parts, so "12:" has two parts and fails the digit check.
        // Null gives no parts and fails the format.
        String[] values = (text == null) ? new String[0] : text.trim().split(":", -1);
        // The part count is checked first so that values[0] exists. Too many hour digits is a
        // format error, not an hours error.
        if (values.length != parts || !values[0].matches("\\d{1," + maxHourDigits + "}"))
        {
            throw new ValidationException(formatReason);
        }
        for (int i = 1; i < parts; i++)
        {
            // Minutes and seconds take one or two digits, so "1:5" is read as 1 hour 5 minutes.
            if (!values[i].matches("\\d{1,2}"))
            {
                throw new ValidationException(formatReason);
            }
        }
        int hours = Integer.parseInt(values[0]);
        int minutes = Integer.parseInt(values[1]);
        int seconds = (parts > 2) ? Integer.parseInt(values[2]) : 0;
        // The rules are checked in this order, and the first broken one gives the reason.
        if (hours > maxHours)
        {
            throw new ValidationException(hoursReason);
        }
        if (minutes > 59)
        {
            throw new ValidationException(minutesReason);
        }
        if (seconds > 59)
        {
            throw new ValidationException(secondsReason);
        }
        // "0:00:59" is 59 seconds and fails; "0:01" is exactly 60 and passes.
        if (minimumReason != null && hours * 3600 + minutes * 60 + seconds < 60)
        {
            throw new ValidationException(minimumReason);
        }
    }
}
