package com.ibm.saas.core.util;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.exception.BaseRuntimeException;

public class CurrencyUtil {
	
	private CurrencyUtil() {
	}
	
	/**
	 * Returns the suppled object as a Currency
	 * 
	 * @param o
	 *            The Currency or string representation of a currency code
	 * @return The Currency or null if the object is null
	 */
	public static Currency toCurrency(Object o) {
		// A null argument yields null here; the base currency is substituted only by the
		// two-argument form.
		return toCurrency(o, false);
	}
	
	/**
	 * Converts the specified object to a currency.  Support conversion from following objects:
	 * <ol>
	 * <li>null</li>
	 * <li>{@link com.ibm.icu.util.Currency}</li>
	 * <li>{@link java.util.Currency}</li>
	 * <li>3-character currency code</li>
	 * </ol>
	 * 'null' is converted to a valid Currency based on the following rules:
	 * 
	 * <ol>
	 * <li>If 'returnDefaultCurreuncyIfNull==false', then null is returned.</li>
	 * <li>If 'returnDefaultCurreuncyIfNull==true', then Context.currentContext().getBaseCurrency() is returned.</li>
	 * </ol>
	 * Any other type of object results in a BaseRuntimeException.
	 * 
	 * @param o
	 *            The object to convert.
	 * @param returnDefaultCurrencyIfNull
	 *            Whether null should be converted to a valid Currency or not.
	 * @return The valid Currency if the given object is recognized. 'null' may be converted to a Currency if
	 *         'returnDefaultCurrencyIfNull==true' as described above.
	 */
	public static Currency toCurrency(Object o, boolean returnDefaultCurrencyIfNull) {
		
		Currency currency = null;
		
		if (o == null) {
			if (returnDefaultCurrencyIfNull) {
				currency = Context.currentContext().getBaseCurrency();
			}
		} else if (o instanceof Currency) {
			currency = (Currency)o;
		} else if (o instanceof java.util.Currency) {
			// Bridged by ISO code so a JDK currency becomes the equivalent ICU instance.
			currency = Currency.getInstance(((java.util.Currency)o).getCurrencyCode());
		} else if (o instanceof String) {
			// Upper-cased first so "usd" resolves the same as "USD"; ICU rejects unknown codes
			// with its own exception instead of returning null.
			currency = Currency.getInstance(((String)o).toUpperCase());
		} else {
			// Unsupported types fail loudly instead of returning null, so null always means a null
			// input.
			throw new BaseRuntimeException("Don't know how to convert " + o.getClass().getName() + " into a Currency!");
		}
		
		return currency;
	}
	
}
