package com.ibm.saas.core.util;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Utility class for locale/language management.
 * 
 * 
 */
public class LocaleUtil {
	
	/** Set to hold any locales that must have a strict country code matches */
	private static Set<Locale> s_strictLocales = new HashSet<Locale>();
	
	/**
	 * Sets the specified locales to perform strict comparison.
	 * 
	 * @param localesWithCountryCode
	 *            The locales to register
	 */
	public static void setLocalesForStrictComparison(Locale... localesWithCountryCode) {
		
		for (Locale l : localesWithCountryCode) {
			
			// Duplicates are skipped, though the Set alone would already ignore them.
			if (!s_strictLocales.contains(l)) {
				s_strictLocales.add(l);
			}
		}
	}
	
	/**
	 * For the given values, extract the locale description.
	 * 
	 * @param localeString
	 *            A single Locale string.
	 * @param requestedLanguages
	 *            A header value representing requested languages.
	 * @return The locale, or the default locale if not found.
	 */
	public static Locale getDefaultLocale(String localeString, String requestedLanguages) {
		
		localeString = StringUtil.toString(localeString);
		requestedLanguages = StringUtil.toString(requestedLanguages);
		
		StringBuffer sb = new StringBuffer();
		
		if (localeString != null) {
			sb.append(localeString);
		}
		
		if (requestedLanguages != null) {
			
			if (sb.length() > 0) {
				sb.append(',');
			}
			
			sb.append(requestedLanguages);
		}
		
		if (sb.length() > 0) {
			
			for (String requestedLanguage : sb.toString().split(",")) {
				
				requestedLanguage = requestedLanguage.trim();
				
				int index = requestedLanguage.indexOf(";");
				if (index != -1) {
					// Drops quality weights such as ";q=0.8"; entry order, not weight, decides
					// priority.
					requestedLanguage = requestedLanguage.substring(0, index).trim();
				}
				
				String requestedCountry = null;
				
				// Accepts both "en-US" and "en_US" separators.
				index = requestedLanguage.indexOf("-");
				if (index == -1) {
					index = requestedLanguage.indexOf("_");
				}
				
				if (index != -1) {
					
					requestedCountry = StringUtil.toString(requestedLanguage.substring(index + 1));
					requestedLanguage = requestedLanguage.substring(0, index).trim();
					
				}
				
				for (Locale locale : Locales.getLocales()) {
					if (locale.getLanguage().equalsIgnoreCase(requestedLanguage)
						&& (requestedCountry == null || requestedCountry.equalsIgnoreCase(locale.getCountry()))) {
						
						return locale;
					}
				}
				
				// If there are no strict locales for this language, then return the first matching language even if
				// the country code didn't match
				if (!isStrictLanguage(requestedLanguage)) {
					
					for (Locale locale : Locales.getLocales()) {
						if (locale.getLanguage().equalsIgnoreCase(requestedLanguage)) {
							return locale;
						}
					}
				}
			}
		}
		
		return Locale.getDefault();
	}
	
	private static boolean isStrictLanguage(String language) {
		for (Locale l : s_strictLocales) {
			if (l.getLanguage().equalsIgnoreCase(language)) {
				return true;
			}
		}
		return false;
	}
	
}
