package com.ibm.saas.core;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.util.HasId;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

/**
 * Interface that defines a tenant.
 */
public interface Tenant extends Serializable, HasId
{
    
    /**
     * Get the ID of the tenant.
     * @return The ID.
     */
    @Override
    Object getId();
    
    /**
     * Get the full name of the tenant.
     * @return The full name.
     */
    String getName();
    
    /**
     * Get the currencies the tenant supports.
     * @return The currencies, or <code>null</code> to support all currencies.
     */
    Collection<Currency> getCurrencies();
    
    /**
     * Get the locales the tenant supports. An individual user can set his preferred locale. If
     * it is one of the tenant's locales, this locale is used for the user interface and
     * messages. If not, the first value of this list is used.
     * @return The client's locales, or <code>null</code> if all locales are supported.
     */
    Collection<Locale> getLocales();

}
