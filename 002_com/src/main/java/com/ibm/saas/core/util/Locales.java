package com.ibm.saas.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registry of supported locales, seeded with a fixed set of language and country pairs that
 * callers may replace, extend or trim.
 */
public class Locales {
	
	private static List<Locale> s_locales = new ArrayList<Locale>();
	
	// Initialize the default locales
	static {
		
		s_locales.add(getLocale("de", "DE"));
		s_locales.add(getLocale("en", "US"));
		s_locales.add(getLocale("es", "ES"));
		s_locales.add(getLocale("fr", "FR"));
		s_locales.add(getLocale("it", "IT"));
		s_locales.add(getLocale("ja", "JP"));
		s_locales.add(getLocale("ko", "KR"));
		s_locales.add(getLocale("nl", "NL"));
		s_locales.add(getLocale("pt", "BR"));
		s_locales.add(getLocale("ru", "RU"));
		s_locales.add(getLocale("zh", "CN"));
		s_locales.add(getLocale("zh", "TW"));
		
	}
	
	private Locales() {
	}
	
	/**
	 * Returns the locale for the given language without a country
	 * 
	 * @param language
	 *            ISO-639 alpha-2 or alpha-3 language code
	 * @return The locale for the given language code
	 */
	private static Locale getLocale(String language) {
		return getLocale(language, null);
	}
	
	/**
	 * Returns the locale that exactly matches the language and country
	 * 
	 * @param language
	 *            ISO-639 alpha-2 or alpha-3 language code
	 * @param country
	 *            ISO-3166 2-letter country code or UN M.49 3-digit area code
	 * @return The locale for the given language and country code
	 */
	private static Locale getLocale(String language, String country) {
		
		for (Locale locale : Locale.getAvailableLocales()) {
			
			// The country == null condition makes the comparison against a null country, so with a
			// country given this loop never matches and a new Locale is built below.
			if (locale.getLanguage().equals(language) && (country == null && locale.getCountry().equals(country))) {
				return locale;
			}
		}
		
		if (country == null) {
			return new Locale(language);
		}
		
		return new Locale(language, country);
	}
	
	/**
	 * Sets the locales that are returned by 'getLocales()'.
	 * 
	 * @param locales
	 *            The locales
	 */
	public static void setLocales(Collection<Locale> locales) {
		
		s_locales.clear();
		s_locales.addAll(locales);
	}
	
	public static void addLocale(Locale locale) {
		s_locales.add(locale);
	}
	
	public static void removeLocale(Locale locale) {
		s_locales.remove(locale);
	}
	
	/**
	 * Returns a list of the registered locales.
	 * 
	 * @return The registered locales
	 */
	public static List<Locale> getLocales() {
		return getLocales(null);
	}
	
	/**
	 * Returns a list of the locales that are registered for use in the system in the specified locale.
	 * 
	 * @param locale
	 *            The locale to get display names in (if null, then the default locale will be used)
	 * @return The locales registered to the system
	 */
	public static List<Locale> getLocales(Locale locale) {
		
		List<String> names = new ArrayList<String>();
		Map<String, Locale> localesByName = new HashMap<String, Locale>();
		
		for (Locale aLocale : s_locales) {
			
			String name = null;
			
			if (locale == null) {
				name = aLocale.getDisplayName();
			} else {
				name = aLocale.getDisplayName(locale);
			}
			
			names.add(name);
			// Locales sharing a display name collapse to one entry, which is then listed once per
			// duplicate name.
			localesByName.put(name, aLocale);
		}
		
		Collections.sort(names);
		
		List<Locale> locales = new ArrayList<Locale>();
		
		for (String name : names) {
			locales.add(localesByName.get(name));
		}
		
		return locales;
	}
	
}
