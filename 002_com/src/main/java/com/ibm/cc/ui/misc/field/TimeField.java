/*
 * Integer field holding a time of day encoded as HHMM, for example 930, which is shown and typed
 * as "09:30". TimeFieldFormat converts between the integer and the text in both directions.
 * TimeValidator runs on each value change. Any failure to read the editor value is replaced by a
 * translated HHMM message.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.validator.TimeValidator;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.form.field.AttributeFieldValidator;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.form.field.FieldValidator;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.misc.Extent;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class TimeField extends IntegerField {

	public TimeField(Attribute attribute) {
		this(attribute.getLabel(), attribute.isRequired());
		
		// Adds the attribute's name as a style on the field.
		addStyle(attribute.getName());
	}

	public TimeField(final Object label, boolean required) {
		super(label, required);
		
		setPlaceholder(Messages.TIME_FIELD_PLACEHOLDER);

		// This format drives both display and parsing, so the typed text must contain a colon.
		setFormat(new TimeFieldFormat());
		
		setReservedEditorTrailerWidth(new Extent(0));
		
		setValidators(new FieldValidator[] {new AttributeFieldValidator(new TimeValidator(), label)});
		setValidateOnValueChanged(true);
		setWidth(125);
	}
	
	@Override
	protected Integer getEditorValue() throws ValidationException {
		// Replaces the superclass exception with one translated message and does not chain the
		// original.
		try {
			return super.getEditorValue();
		} catch (ValidationException e) {
			throw new ValidationException(Messages.INVALID_TIME_VALUE_SPECIFIED_FORMAT_EXPECTED_HHMM.translate());
		}
	}
	
private static final class TimeFieldFormat extends Format {

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		Integer value = (Integer) obj;

		// Split the HHMM value into hours and minutes
		int min = value % 100;
		int hours = (value - min) / 100;

		if (hours < 10) {
			toAppendTo.append('0');
		}

		toAppendTo.append(hours);

		toAppendTo.append(":");

		if (min < 10) {
			toAppendTo.append('0');
		}

		toAppendTo.append(min);

		return toAppendTo;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		int index = source.indexOf(":");

		// Without a colon, parsing fails: errorIndex is set to 0, the parse index is left
		// unchanged and 0 is returned.
		if (index == -1) {
			pos.setErrorIndex(0);
			return 0;
		}

		String hourString = source.substring(0, index).trim();
		String minString = source.substring(index + 1).trim();

		// After trimming, each side may have at most two characters, so "123:00" and "9:300" are
		// both rejected.
		if (hourString.length() > 2 || minString.length() > 2) {
			pos.setErrorIndex(0);
			return 0;
		}

		int hours = 0;
		int min = 0;

		try {
			hours = Integer.parseInt(source.substring(0, index).trim());
		} catch (Throwable t) {
			pos.setErrorIndex(0);
			return 0;
		}

		try {
			min = Integer.parseInt(source.substring(index + 1).trim());

			// Minutes above 59 are rejected, so "10:75" fails while "10:59" gives 1059.
			if (min > 59) {
				pos.setErrorIndex(0);
				return 0;
			}

		} catch (Throwable t) {
			pos.setErrorIndex(0);
			return 0;
		}
		
		// Moving the index to the end of the input is what marks the parse as successful for
		// Format callers. For example, "9:30" returns 930.
		pos.setIndex(source.length());
		return hours * 100 + min;
	}
}

}
