/*
 * Holds only a tenant name, which also serves as its id and string form; currencies and locales
 * are returned as null.
 */
package com.ibm.saas.core.auth;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Tenant;

import java.util.Collection;
import java.util.Locale;

/**
 * Simple implementation of the {@link Tenant} interface.
 * 
 */
public class SimpleTenant implements Tenant {
	
	private String _name;
	
	public SimpleTenant() {
		this("Unnamed");
	}
	
	public SimpleTenant(String name) {
		_name = name;
	}
	
	@Override
	public Object getId() {
		return getName();
	}
	
	@Override
	public String getName() {
		return _name;
	}
	
	@Override
	public Collection<Currency> getCurrencies() {
		// Callers get null rather than an empty collection, so they must check before iterating.
		return null;
	}
	
	@Override
	public Collection<Locale> getLocales() {
		return null;
	}
	
	@Override
	public String toString() {
		return getName();
	}
	
}
