/*
 * A DateRange whose bounds are kept and returned as java.sql.Timestamp values.
 */
package com.ibm.saas.core.util;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampRange extends DateRange {

	private Timestamp _from;
	private Timestamp _to;

	public TimestampRange() {
		this(null, null);
	}

	public TimestampRange(Timestamp from, Timestamp to) {
		super(from, to);

		_from = from;
		_to = to;
	}

	@Override
	public Timestamp getFrom() {
		return _from;
	}

	@Override
	public Timestamp getTo() {
		return _to;
	}

	/**
	 * Keeps a Timestamp as given and converts any other Date through its millisecond value, so
	 * getFrom can narrow its return type to Timestamp.
	 */
	@Override
	public void setFrom(Date from) {
		if (from instanceof Timestamp) {
			_from = (Timestamp) from;
		} else {
			_from = new Timestamp(from.getTime());
		}
	}

	@Override
	public void setTo(Date to) {
		if (to instanceof Timestamp) {
			_to = (Timestamp) to;
		} else {
			_to = new Timestamp(to.getTime());
		}
	}

}
