package com.ibm.saas.core;

import com.ibm.icu.util.Currency;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.util.DayOfWeek;
import com.ibm.saas.core.util.HasId;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Interface that defines a user.
 */
public interface User extends Serializable, HasId
{
    
    /**
     * Get the locale which the user prefers for the user interface.
     * @return The locale.
     */
    Locale getLocale();

    /**
     * Get the currency which the user generally prefers to work in.
     * @return The currency.
     */
    Currency getCurrency();

    /**
     * Get the full name of the user.
     * @return The full name.
     */
    String getName();

    /**
     * Get the ID of the user.
     * @return The ID.
     */
    @Override
    Object getId(); 

    /**
     * Get the tenant (optional). If <code>null</code>,
     * this must be set by the caller.
     * @return The tenant, or <code>null</code> if not specified.
     */
    Tenant getTenant();
    
    /**
     * Get the roles this user belongs to.
     * @return The roles, or <code>null</code> if none.
     */
    List<Identifier> getRoleIds();
    
    /**
     * Get the first day of the week which the user generally prefers.
     * @return The first day of the week. If <code>null</code>, Sunday is assumed.
     */
    DayOfWeek getFirstDayOfWeek();
    
    /**
     * Get the time zone the user prefers.
     * @return The time zone. If <code>null</code>, the global default time zone is assumed.
     */
    TimeZone getTimeZone();

    /**
     * Load this user again from where it is stored.
     * @param refresh If <code>true</code>, the stored state replaces any cached state.
     * @return The user as stored now.
     */
    User refetch(boolean refresh);

    /**
     * Is the user an administrator of the system?
     * @return <code>true</code> if the user administers the system.
     */
    boolean isSystemAdministrator();
    
}
