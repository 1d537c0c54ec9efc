/*
 * Number subclass pairing a currency with a BigDecimal amount and an optional date. The Number
 * conversions read the amount, giving 0 when it is null. toJSON and toXML write the amount and
 * whichever of currency and date are set. equals compares all three fields, and hashCode uses
 * toString.
 */
package com.ibm.saas.core.util;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.xml.Element;

import java.math.BigDecimal;
import java.util.Date;

public class CurrencyValue extends Number {
	
	private Currency _currency;
	private BigDecimal _value;
	private Date _date;
	
	public CurrencyValue() {
		// Needs a current Context to supply the base currency; the amount starts at zero.
		this(Context.currentContext().getBaseCurrency(), new BigDecimal(0));
	}
	
	public CurrencyValue(Currency currency) {
		this(currency, 0, null);
	}
	
	public CurrencyValue(Currency currency, Number value) {
		this(currency, value, null);
	}
	
	public CurrencyValue(Currency currency, Number value, Date date) {
		
		_currency = currency;
		// Any Number is stored as a BigDecimal through NumberUtil.
		_value = NumberUtil.toBigDecimal(value);
		_date = date;
	}
	
	public Currency getCurrency() {
		return _currency;
	}
	
	public String getCurrencyCode() {
		
		if (_currency == null) {
			return null;
		}
		
		return _currency.getCurrencyCode();
	}
	
	public void setCurrency(Currency currency) {
		_currency = currency;
	}
	
	public BigDecimal getValue() {
		return _value;
	}
	
	public void setValue(BigDecimal value) {
		_value = value;
	}
	
	public Date getDate() {
		return _date;
	}
	
	public void setDate(Date date) {
		_date = date;
	}
	
	@Override
	public int intValue() {
		
		// A null amount reads as 0 here and in the other three Number conversions.
		if (_value == null) {
			return 0;
		}
		
		return _value.intValue();
	}
	
	@Override
	public long longValue() {
		if (_value == null) {
			return 0;
		}
		
		return _value.longValue();
	}
	
	@Override
	public float floatValue() {
		if (_value == null) {
			return 0;
		}
		
		return _value.floatValue();
	}
	
	@Override
	public double doubleValue() {
		if (_value == null) {
			return 0;
		}
		
		return _value.doubleValue();
	}
	
	public String toJSON(int indent) {
		
		JSONObject object = new JSONObject();
		
		object.setValue("value", _value);
		
		if (_currency != null) {
			object.setValue("currency", _currency.getCurrencyCode());
		}
		
		if (_date != null) {
			object.setValue("date", _date);
		}
		
		// An indent of -1 selects compact output; any other value is passed to toString(indent).
		if (indent == -1) {
			return object.toCompactString();
		}
		
		return object.toString(indent);
	}
	
	public Element toXML(String name) {
		
		Element e = new Element(name);
		
		// String concatenation writes "null" when the amount is null.
		e.setAttribute("value", "" + _value);
		
		if (_currency != null) {
			e.setAttribute("currency", _currency.getCurrencyCode());
		}
		
		if (_date != null) {
			// The date is written as ISO 8601 in the current context's time zone.
			e.setAttribute("date", DateUtil.toISO8601(_date, Context.currentContext().getTimeZone()));
		}
		
		return e;
	}
	
	@Override
	public int hashCode() {
		// toString covers currency and amount but not date, so values that are equal always hash
		// alike.
		return toString().hashCode();
	}
	
	@Override
	public boolean equals(Object that) {
		
		if (that == null) {
			return false;
		} else if (that == this) {
			return true;
		} else if (that instanceof CurrencyValue) {
			return ObjectUtil.equals(_currency, ((CurrencyValue)that).getCurrency()) &&
				ObjectUtil.equals(_value, ((CurrencyValue)that).getValue()) &&
				ObjectUtil.equals(_date, ((CurrencyValue)that).getDate());
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		
		if (_currency != null) {
			// Currency and amount are appended with no separator.
			sb.append(_currency);
		}
		
		if (_value != null) {
			sb.append(_value);
		}
		
		return sb.toString();
	}
	
}
