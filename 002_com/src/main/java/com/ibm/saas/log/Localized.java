package com.ibm.saas.log;

import java.util.Locale;

/**
 * Represents a message, exception, or anything that is capable of translation into multiple spoken languages.
 */
public interface Localized
{
	/**
	 * Translates this object to the default (server) language.
	 */
	public String translate();
	/**
	 * Translates this object to the given locale.
	 */
	public String translate(Locale loc);
	/**
	 * Translates this object to the given locale, assuming the given parameters are required in the translation.
	 */
	public String translate(Locale loc, Object... params);
	/**
	 * Gets the key pattern associated with this object.
	 */
	public String getKey();
}
