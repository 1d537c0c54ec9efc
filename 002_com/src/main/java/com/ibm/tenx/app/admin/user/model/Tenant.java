package com.ibm.tenx.app.admin.user.model;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.util.Locales;

import java.util.Collection;
import java.util.Locale;

/**
 * A tenant: an organisation whose users share the application.
 */
public class Tenant
    extends com.ibm.tenx.app.admin.user.model.generated.Tenant
{
    private static final long serialVersionUID = 1L;

    public Tenant()
    {
    }

    /**
     * A tenant offers the currencies of the locales it offers.
     */
    @Override
    public Collection<Currency> getCurrencies()
    {
        // A linked set keeps one entry when several locales share a currency. It keeps the order
        // in which each currency is first met.
        Collection<Currency> currencies = new java.util.LinkedHashSet<Currency>();
        for (Locale locale : getLocales())
        {
            // A locale without a country names no currency, so it adds nothing.
            if (locale.getCountry().length() > 0)
            {
                currencies.add(Currency.getInstance(locale));
            }
        }
        return currencies;
    }

    /**
     * A tenant offers the locales of the application.
     */
    @Override
    public Collection<Locale> getLocales()
    {
        return Locales.getLocales();
    }
}
