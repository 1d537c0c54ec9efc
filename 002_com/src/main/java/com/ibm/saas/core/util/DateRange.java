/*
 * Holds an optional start and end date, either of which may be null. toString picks a translated
 * "before", "after" or "between" message, formatting each set date with the current context's
 * short date format.
 */
package com.ibm.saas.core.util;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;

import java.text.Format;
import java.util.Date;

/**
 * Class used to represent a range of dates (from, to, or between).
 * 
 *
 */
public class DateRange {
	
	private Date _from;
	private Date _to;
	
	public DateRange() {
		this(null, null);
	}
	
	public DateRange(Date from, Date to) {
		
		_from = from;
		_to = to;
	}
	
	public Date getFrom() {
		return _from;
	}
	
	public void setFrom(Date from) {
		_from = from;
	}
	
	public Date getTo() {
		return _to;
	}
	
	public void setTo(Date to) {
		_to = to;
	}
	
	@Override
	public String toString() {

		if (_from == null && _to == null) {
			// With both bounds null there is nothing to format, so Object's default text is
			// returned.
			return super.toString();
		}
		
		Format format = Context.currentContext().getDateFormat(DateStyle.SHORT);
		
		// Only an end date set means the range is open at the start.
		if (_from == null) {
			return CoreMessages.BEFORE_X.args(format.format(_to)).translate();
		} else if (_to == null) {
			return CoreMessages.AFTER_X.args(format.format(_from)).translate();
		}
		
		return CoreMessages.BETWEEN_X_AND_Y.args(format.format(_from), format.format(_to)).translate();
	}
	
}
