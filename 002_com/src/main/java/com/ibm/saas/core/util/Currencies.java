/*
 * Keeps a shared, replaceable list of currencies and returns it sorted by display name in the
 * current context's locale. The list starts as every currency ICU reports. getCurrencies builds a
 * collation key per display name, sorts the keys, then maps each key's source string back to its
 * currency.
 */
package com.ibm.saas.core.util;

import com.ibm.icu.text.CollationKey;
import com.ibm.icu.text.Collator;
import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Currencies {
	
	/**
	 * Shared by every caller; setCurrencies changes what later getCurrencies calls return.
	 */
	private static List<Currency> s_currencies = new ArrayList<Currency>();
	
	// Initialize the available currencies
	static {
		for (Currency currency : Currency.getAvailableCurrencies()) {
			s_currencies.add(currency);
		}
	}
	
	private Currencies() {
	}
	
	public static void setCurrencies(Collection<Currency> currencies) {
		
		s_currencies.clear();
		s_currencies.addAll(currencies);
	}
	
	public static List<Currency> getCurrencies() {
		
		List<CollationKey> keys = new ArrayList<CollationKey>();
		Map<String, Currency> currenciesByName = new HashMap<String, Currency>();
		
		Locale locale = Context.currentContext().getLocale();
		// Collation keys sort by the locale's alphabet rules, not raw character codes.
		Collator coll = Collator.getInstance(locale);
		
		for (Currency currency : s_currencies) {
			
			String name = currency.getDisplayName(locale);
			CollationKey collatorKeyName = coll.getCollationKey(name);
			
			keys.add(collatorKeyName);
			// Currencies with the same display name share one entry, so the later one is returned
			// once for each of them.
			currenciesByName.put(name, currency);
		}
		
		Collections.sort(keys);
		
		List<Currency> currencies = new ArrayList<Currency>();
		
		for (CollationKey key : keys) {
			currencies.add(currenciesByName.get(key.getSourceString()));
		}
		
		return currencies;
	}
	
}
