/*
 * Validates a duration by mapping the field type to one DurationCheck call, which splits the text
 * at colons and throws a ValidationException carrying the translated message of the first rule
 * broken. The type sets the number of parts, the digits and ceiling of the hours, and the format
 * and hours messages. The minutes, seconds and one-minute messages are the same for every type.
 */
package com.ibm.cc.validator;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.misc.field.DurationField;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.validator.Validator;

/**
 * Checks a duration text in the form of a {@link DurationField.Type}: HHH:MM:SS (hours 0-167),
 * HH:MM:SS (hours 0-23) or HH:MM (hours 0-23); minutes and seconds 0-59; at least one minute.
 */
public class DurationValidator implements Validator
{
    /**
     * Fixed at construction; on every call it selects the branch of the switch in validate.
     */
    private final DurationField.Type _type;

    public DurationValidator(DurationField.Type type)
    {
        _type = type;
    }

    @Override
    public void validate(Object value, String name) throws ValidationException
    {
        // A null value goes on as null, which DurationCheck treats as having no parts and so
        // rejects with the format message.
        String text = (value == null) ? null : value.toString();
        String minimum = Messages.INVALID_DURATION__VALUE_MUST_BE_AT_LEAST_1_MINUTE.translate();
        String minutes = Messages.INVALID_DURATION_MINUTES__MINUTES_SHOULD_BE_IN_THE_RANGE_059.translate();
        String seconds = Messages.INVALID_DURATION_SECONDS_SECONDS_SHOULD_BE_IN_THE_RANGE_059.translate();
        switch (_type)
        {
            case HHHMMSS:
                // Three parts with up to three hour digits: "167:59:59" passes, "168:00:00" fails
                // on hours, and "000:00:30" fails the minimum because 30 seconds is under 60.
                DurationCheck.check(text, 3, 3, 167, Messages.INVALID_DURATION_FORMAT__EXPECTED_HHHMMSS.translate(),
                    Messages.INVALID_DURATION_HOURS__HOURS_SHOULD_BE_IN_THE_RANGE_0167.translate(), minutes, seconds, minimum);
                break;
            case HHHMM:
                DurationCheck.check(text, 2, 3, 167, Messages.INVALID_DURATION_FORMAT__EXPECTED_HHHMM.translate(),
                    Messages.INVALID_DURATION_HOURS__HOURS_SHOULD_BE_IN_THE_RANGE_0167.translate(), minutes, seconds, minimum);
                break;
            case HHMMSS:
                // Two hour digits, but each part may have one or two digits, so "9:5:0" passes as
                // 9 h 5 min.
                DurationCheck.check(text, 3, 2, 23, Messages.INVALID_DURATION_FORMAT__EXPECTED_HHMMSS.translate(),
                    Messages.INVALID_DURATION_HOURS_HOURS_SHOULD_BE_IN_THE_RANGE_023.translate(), minutes, seconds, minimum);
                break;
            case HHMM:
                DurationCheck.check(text, 2, 2, 23, Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate(),
                    Messages.INVALID_DURATION_HOURS_HOURS_SHOULD_BE_IN_THE_RANGE_023.translate(), minutes, seconds, minimum);
                break;
            default:
                throw new IllegalStateException("Unknown duration type " + _type);
        }
    }
}
