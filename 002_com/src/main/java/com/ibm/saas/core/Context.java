package com.ibm.saas.core;

import com.ibm.icu.text.Collator;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.auth.AuthenticationConfig;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.format.CurrencyValueFormat;
import com.ibm.saas.core.format.TimeAgoFormat;
import com.ibm.saas.core.util.Currencies;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.DayOfWeek;
import com.ibm.saas.core.util.Locales;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.saas.core.util.UnspecifiedTimeZone;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.core.Grantable;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The global context for the current request. To retrieve the current context,
 * call {@link #currentContext()}. You can use {@link #setCurrentContext(Context)}
 * and {@link #clear()} to alter the current context.
 * <p>
 * The default implementation contains information from the current session. A custom
 * implementation can be used to add additional context in the current application.
 */
public class Context
{

    /**
     * Holds either nothing, a single Context, or a List of Contexts used as a stack once a second
     * context is pushed. Any other type makes currentContext, push and pop throw.
     */
    private final static ThreadLocal<Object> s_context = new ThreadLocal<Object>();
    private Tenant _tenant;
    private User _user;
    private Locale _locale;
    private TimeZone _timeZone;
    private DayOfWeek _firstDayOfWeek;
    private Currency _baseCurrency;
    private Collator _collator;
    private AuthenticationConfig _authConfig;
    private Locale _formatLocale;
    private ApplicationSecurityManager _securityManager;
    
    /***
     * Constructor.
     * <p>
     * The tenant and user can be <code>null</code>. They are usually needed in the <code>getXxxFormat()</code> methods
     * so that items like dates during the daylight savings time period can be shown 
     * correctly. In addition, the user's preferences can also be obtained. If not 
     * specified, the global default will be used.
     * @param tenant(OPTIONAL) The tenant object, or <code>null</code> if the tenant is not known.
     * @param user(OPTIONAL) The user object, or <code>null</code> if the user is not known.
     */
    public Context( Tenant tenant, User user )
    {
        this(tenant, user, null);
    }
    
    
    /***
     * Constructor.
     * <p>
     * The tenant and user can be <code>null</code>. They are usually needed in the <code>getXxxFormat()</code> methods
     * so that items like dates during the daylight savings time period can be shown 
     * correctly. In addition, the user's preferences can also be obtained. If not 
     * specified, the global default will be used.
     * @param tenant(OPTIONAL) The tenant object, or <code>null</code> if the tenant is not known.
     * @param user(OPTIONAL) The user object, or <code>null</code> if the user is not known.
     * @param authConfig(OPTIONAL) The authentication configuration.
     */
    public Context( Tenant tenant, User user, AuthenticationConfig authConfig )
    {
        _tenant = tenant;
        _user = user;
        _authConfig = authConfig;
    }
    
    public Tenant getTenant()
    {
        return _tenant;
    }
    
    public void setTenant( Tenant tenant )
    {
        _tenant = tenant;
    }
    
    public User getUser()
    {
        return _user;
    }
    
    /**
     * The user; with refetch <code>true</code> it is loaded again from where it is stored (see
     * {@link User#refetch(boolean)}), so it can be used in the current persistence session.
     */
    public User getUser( boolean refetch )
    {
        return ( refetch && _user != null ) ? _user.refetch( false ) : _user;
    }

    public void setUser( User user )
    {
        _user = user;
    }
    
    public Collection<Locale> getLocales()
    {
        Tenant tenant = getTenant();
        Collection<Locale> locales = null;
        if ( tenant == null )
        {
            locales = Locales.getLocales();
        }
        else
        {
            locales = tenant.getLocales();
        }
        // A null collection, whether from the tenant (meaning all locales) or from Locales, is
        // replaced by a one-item list holding the JVM default locale.
        if ( locales == null )
        {
            locales = new ArrayList<Locale>();
            locales.add( Locale.getDefault() );
        }
        return locales;
    }
    
    public Locale getLocale()
    {
        // Each lazily filled field is worked out once from the user and then cached. Later changes
        // to the user, or a setUser call, do not reset it, and setting it to null makes it be
        // worked out again.
        if ( _locale == null )
        {
            if ( _user != null )
            {
                _locale = _user.getLocale();
            }
            if ( _locale == null )
            {
                _locale = Locale.getDefault();
            }
        }
        return _locale;
    }
    
    public void setLocale( Locale locale )
    {
        _locale = locale;
    }

    /**
     * The locale used to format numbers and dates: the one set with {@link #setFormatLocale(Locale)},
     * else {@link #getLocale()}.
     */
    public Locale getFormatLocale()
    {
        return ( _formatLocale != null ) ? _formatLocale : getLocale();
    }

    public void setFormatLocale( Locale formatLocale )
    {
        _formatLocale = formatLocale;
    }

    /**
     * The security manager of the application the user works in, or <code>null</code> if none is set.
     */
    public ApplicationSecurityManager getSecurityManager()
    {
        return _securityManager;
    }

    public void setSecurityManager( ApplicationSecurityManager securityManager )
    {
        _securityManager = securityManager;
    }

    /**
     * Asks the security manager whether the grantable (an operation, an action, a module, ...) is
     * granted to the user; with no security manager set nothing is restricted.
     */
    public boolean isGranted( Grantable grantable )
    {
        return ( _securityManager == null ) || _securityManager.isGranted( grantable );
    }
    
    public TimeZone getTimeZone()
    {
        if ( _timeZone == null )
        {
            if ( _user != null )
            {
                _timeZone = _user.getTimeZone();
            }
            if ( _timeZone == null )
            {
                // The fallback is GMT, not the JVM default time zone.
                _timeZone = TimeZone.GMT_ZONE;
            }
        }
        return _timeZone;
    }
    
    public void setTimeZone( TimeZone timeZone )
    {
        _timeZone = timeZone;
    }
    
    public DayOfWeek getFirstDayOfWeek()
    {
        if ( _firstDayOfWeek == null )
        {
            if ( _user != null )
            {
                _firstDayOfWeek = _user.getFirstDayOfWeek();
            }
            if ( _firstDayOfWeek == null )
            {
                // This matches User.getFirstDayOfWeek, where null means Sunday.
                _firstDayOfWeek = DayOfWeek.SUNDAY;
            }
        }
        return _firstDayOfWeek;
    }
    
    public void setFirstDayOfWeek( DayOfWeek firstDayOfWeek )
    {
        _firstDayOfWeek = firstDayOfWeek;
    }
    
    public Collection<Currency> getCurrencies()
    {
        Tenant tenant = getTenant();
        Collection<Currency> currencies = null;
        if ( tenant == null )
        {
            currencies = Currencies.getCurrencies();
        }
        else
        {
            currencies = tenant.getCurrencies();
        }
        if ( currencies == null )
        {
            currencies = new ArrayList<Currency>();
            // If the tenant does not limit its currencies, the list holds only the base currency,
            // not every currency.
            currencies.add( getBaseCurrency() );
        }
        return currencies;
    }
    
    public Currency getBaseCurrency()
    {
        if ( _baseCurrency == null )
        {
            if ( _user != null )
            {
                _baseCurrency = _user.getCurrency();
            }
            if ( _baseCurrency == null )
            {
                // This depends on getLocale, so the locale already cached decides the base
                // currency. A locale with no country may give no currency.
                _baseCurrency = Currency.getInstance(getLocale());
            }
        }
        return _baseCurrency;
    }
    
    public void setBaseCurrency( Currency baseCurrency )
    {
        _baseCurrency = baseCurrency;
    }
    
    /**
     * Get a date format for the specified style. The time zone of the context is used.
     * @param style The date style.
     * @return A format that can be used with {@link DateFormat} (e.g. {@link SimpleDateFormat}).
     */
    public Format getDateFormat( DateStyle style )
    {
        DateFormat dateFormat = null;
        switch (style)
        {
            case FULL:
            {
                dateFormat = DateFormat.getDateInstance(DateFormat.FULL, getFormatLocale());
                break;
            }
            case LONG:
            {
                dateFormat = DateFormat.getDateInstance(DateFormat.LONG, getFormatLocale());
                break;
            }
            case MEDIUM:
            {
                dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, getFormatLocale());
                break;
            }
            case MONTH:
            {
                dateFormat = new SimpleDateFormat("MMMM", getFormatLocale());
                break;
            }
            case MONTH_AND_YEAR:
            {
                dateFormat = new SimpleDateFormat("MMMM yyyy", getFormatLocale());
                break;
            }
            case SHORT:
            {
                dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getFormatLocale());
                break;
            }
            case YEAR:
            {
                dateFormat = new SimpleDateFormat("yyyy", getFormatLocale());
                break;
            }
            default:
            {
                // This throws for any date style that has no case above.
                throw new BaseRuntimeException();
            }
        }
        dateFormat.setTimeZone(getTimeZone());
        return dateFormat;
    }
    
    /**
     * Get a combined date/time format for the specified styles. The time zone of the context is used.
     * @param dateStyle The date style.
     * @param timeStyle The time style.
     * @return A format that can be used with {@link DateFormat} (e.g. {@link SimpleDateFormat}).
     */
    public Format getDateTimeFormat( DateStyle dateStyle, TimeStyle timeStyle )
    {
        return getDateTimeFormat(dateStyle, timeStyle, getTimeZone());
    }
    
    /**
     * Get a combined date/time format for the specified styles.
     * @param dateStyle The date style.
     * @param timeStyle The time style.
     * @param timeZone The time zone.
     * @return A format that can be used with {@link DateFormat} (e.g. {@link SimpleDateFormat}).
     */
    public Format getDateTimeFormat( DateStyle dateStyle, TimeStyle timeStyle, TimeZone timeZone )
    {
        Format format = null;
        // TIME_AGO ignores the date style and the time zone.
        if ( timeStyle == TimeStyle.TIME_AGO )
        {
            format = new TimeAgoFormat();
        }
        else
        {
            int dateStyleInt = 0;
            int timeStyleInt = 0;
            switch (dateStyle)
            {
                case FULL:
                    dateStyleInt = DateFormat.FULL;
                    break;
                case LONG:
                    dateStyleInt = DateFormat.LONG;
                    break;
                case SHORT:
                    dateStyleInt = DateFormat.SHORT;
                    break;
                // Any date style other than FULL, LONG or SHORT, such as MONTH or YEAR, becomes
                // MEDIUM here.
                default:
                    dateStyleInt = DateFormat.MEDIUM;
                    break;
            }
            switch (timeStyle)
            {
                case FULL:
                    timeStyleInt = DateFormat.FULL;
                    break;
                case LONG:
                    timeStyleInt = DateFormat.LONG;
                    break;
                case SHORT:
                    timeStyleInt = DateFormat.SHORT;
                    break;
                // MEDIUM and any other value end up here. TIME_AGO never reaches this switch
                // because it is handled above.
                default:
                    timeStyleInt = DateFormat.MEDIUM;
                    break;
            }
            DateFormat dateFormat = DateFormat.getDateTimeInstance(dateStyleInt, timeStyleInt, getFormatLocale());
            dateFormat.setTimeZone(timeZone);
            format = dateFormat;
        }
        return format;
    }

    /**
     * Get a time format for the specified style.
     * @param timeStyle The time style.
     * @return A format that can be used with {@link DateFormat} (e.g. {@link SimpleDateFormat}).
     */
    public Format getTimeFormat( TimeStyle timeStyle )
    {
        Format format = null;
        int timeStyleInt = 0;
        switch (timeStyle)
        {
            case FULL:
                timeStyleInt = DateFormat.FULL;
                break;
            case LONG:
                timeStyleInt = DateFormat.LONG;
                break;
            case SHORT:
                timeStyleInt = DateFormat.SHORT;
                break;
            case MEDIUM:
                timeStyleInt = DateFormat.MEDIUM;
                break;
            case TIME_AGO:
                return new TimeAgoFormat();
            default:
                // This is reached only for a time style with no case above.
                throw new BaseRuntimeException();
        }
        DateFormat dateFormat = DateFormat.getTimeInstance(timeStyleInt, getFormatLocale());
        dateFormat.setTimeZone(getTimeZone());
        format = dateFormat;
        return format;
    }
    
    /**
     * Get the currency format suitable for use with a {@link BigDecimal}.
     * No scale, precision, or currency is specified.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getCurrencyFormat()
    {
        return getCurrencyFormat(-1, -1, null);
    }
    
    /**
     * Get the currency format suitable for use with a {@link BigDecimal}.
     * @param precision The precision. The minimum value is 1 if the scale is greater than 0.
     * @param scale The scale.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getCurrencyFormat( int precision, int scale )
    {
        return getCurrencyFormat(precision, scale, null);
    }
    
    /**
     * Get the currency format suitable for use with a {@link BigDecimal}.
     * No scale or precision is specified.
     * @param currency The currency to display.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getCurrencyFormat( Currency currency )
    {
        return getCurrencyFormat(-1, -1, currency);
    }
    
    /**
     * Get the currency format suitable for use with a {@link BigDecimal}.
     * @param precision The precision. The minimum value is 1 if the scale is greater than 0.
     * @param scale The scale.
     * @param currency The currency to display.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getCurrencyFormat( int precision, int scale, Currency currency )
    {
        NumberFormat format =  NumberFormat.getCurrencyInstance(getFormatLocale());
        if ( currency == null )
        {
            format.setCurrency(getBaseCurrency());
        }
        else
        {
            format.setCurrency(currency);
        }
        // Precision and scale are applied only when precision is positive. A scale of -1 together
        // with a positive precision gives precision + 1 integer digits.
        if ( precision > 0 )
        {
            if ( precision <= scale )
            {
                // For example, precision 5 with scale 2 gives 2 fraction digits and at most 3
                // integer digits. Precision 2 with scale 2 throws here.
                throw new BaseRuntimeException("Precision must be greater than the scale.");
            }
            if ( scale >= 0 )
            {
                format.setMaximumFractionDigits(scale);
                format.setMinimumFractionDigits(scale);
            }
            // This is always true inside the enclosing precision > 0 block.
            if ( precision > 0 )
            {
                format.setMaximumIntegerDigits(precision - scale);
                format.setMinimumIntegerDigits(1);
            }
        }
        // Only the base-currency path is wrapped in CurrencyValueFormat, which is given the raw
        // precision and scale. A format for an explicit currency is returned bare.
        if ( currency == null )
        {
            return new CurrencyValueFormat(format, precision, scale);
        }
        else
        {
            return format;
        }
    }
    
    /**
     * Get the number format suitable for use with a {@link BigDecimal}.
     * No scale or precision is specified.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getNumberFormat()
    {
        return getNumberFormat(-1, -1);
    }
    
    /**
     * Get the number format suitable for use with a {@link BigDecimal}.
     * @param precision The precision. The minimum value is 1 if the scale is greater than 0.
     * @param scale The scale.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getNumberFormat( int precision, int scale )
    {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(getFormatLocale());
        numberFormat.setGroupingUsed(true);
        if ( scale >= 0 )
        {
            numberFormat.setMaximumFractionDigits(scale);
            numberFormat.setMinimumFractionDigits(scale);
        }
        if ( precision > 0 )
        {
            // Nothing checks that precision exceeds scale here. For example, precision 10 with
            // scale 4 gives at most 6 integer digits, and scale -1 gives precision + 1.
            numberFormat.setMaximumIntegerDigits(precision - scale);
            numberFormat.setMinimumIntegerDigits(1);
        }
        return numberFormat;
    }

    /**
     * Get the number format suitable for use with a {@link BigInteger}.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getIntegerFormat()
    {
    	NumberFormat format = NumberFormat.getIntegerInstance(getFormatLocale());
        format.setGroupingUsed(true);
        format.setParseIntegerOnly(true);
        return format;
    }
    
    /**
     * Get the number format suitable for use with a {@link BigInteger}.
     * No scale or precision is specified.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getScientificNotationFormat()
    {
        return getScientificNotationFormat(-1, -1);
    }
    
    /**
     * Get the number format suitable for use with a {@link BigInteger}.
     * @param precision The precision. The minimum value is 1 if the scale is greater than 0.
     * @param scale The scale.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getScientificNotationFormat( int precision, int scale )
    {
        NumberFormat numberFormat = NumberFormat.getScientificInstance(getFormatLocale());
        numberFormat.setGroupingUsed(true);
        if ( scale >= 0 )
        {
            numberFormat.setMaximumFractionDigits(scale);
            numberFormat.setMinimumFractionDigits(scale);
        }
        if ( precision > 0 )
        {
            numberFormat.setMaximumIntegerDigits(precision - scale);
            numberFormat.setMinimumIntegerDigits(1);
        }
        return numberFormat;
    }
    
    /**
     * Get the number format suitable for use with a {@link BigDecimal}.
     * The scale is 0.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getPercentFormat()
    {
        return getPercentFormat(0);
    }
    
    /**
     * Get the number format suitable for use with a {@link BigDecimal}.
     * @param scale The scale.
     * @return A format that can be used with {@link NumberFormat} (e.g. {@link DecimalFormat}).
     */
    public Format getPercentFormat( int scale )
    {
        NumberFormat format = NumberFormat.getPercentInstance(getFormatLocale());
        if ( scale >= 0 )
        {
            format.setMaximumFractionDigits(scale);
            format.setMinimumFractionDigits(scale);
        }
        return format;
    }
    
    /**
     * Get a calendar instance in the time zone of the context.
     * Clients can use {@link Calendar#setTimeInMillis(long)}, {@link Calendar#getTimeInMillis()},
     * and so on to manipulate this calendar.
     * @return The calendar.
     */
    public com.ibm.icu.util.Calendar getCalendar()
    {
        return getCalendar(getTimeZone());
    }

    /**
     * Get a calendar instance in the specified time zone.
     * Clients can use {@link Calendar#setTimeInMillis(long)}, {@link Calendar#getTimeInMillis()},
     * and so on to manipulate this calendar.
     * @param timeZone The time zone to use, or <code>null</code> to use the context's time zone (see {@link #getTimeZone()}).
     * @return The calendar.
     */
    public com.ibm.icu.util.Calendar getCalendar( TimeZone timeZone )
    {
        if ( timeZone == null )
        {
            timeZone = getTimeZone();
        }
        return com.ibm.icu.util.Calendar.getInstance(timeZone, getLocale());
    }
    
    public Collator getCollator()
    {
        if ( _collator == null )
        {
            // The collator is cached using the locale in force at its first use. A later setLocale
            // does not replace it.
            _collator = Collator.getInstance(getLocale()); 
        }
        return _collator;
    }
    
    /**
     * Establish the current context.
     * @param currentContext The context.
     * @throws BaseRuntimeException if a context has already been set.
     */
    public static void setCurrentContext( Context currentContext )
    {
        // The check fails even when a stack built by push is in place, so this method only
        // establishes the first context on a thread. Nested contexts must go through push.
        if ( s_context.get() != null )
        {
            throw new BaseRuntimeException("Context already set for " + Thread.currentThread() + "!");
        }
        s_context.set(currentContext);
    }
    
    /**
     * Get the current context. If not set, this returns
     * a non-<code>null</code> {@link NoContext} indicating "no context".
     * @return The current context.
     */
    public static Context currentContext()
    {
        Object existing = s_context.get();
        if ( existing == null )
        {
            // A new NoContext is made on every call, so settings changed on it are lost after that
            // call. It has no tenant or user, so every getter falls back to the global defaults.
            return new NoContext();
        }
        if ( existing instanceof Context )
        {
            return (Context)existing;
        }
        if ( existing instanceof List )
        {
            List<Context> stack = (List<Context>)existing;
            // With a stack in place the top, meaning the most recently pushed context, is the
            // current one.
            return stack.get(stack.size() - 1);
        }
        throw new BaseRuntimeException();
    }
    
    /**
     * Pop the current context off the stack. The context will not be set as the current
     * context after this.
     * @throws BaseRuntimeException if a context is still established after popping.
     */
    public static void clear()
    {
        // This pops exactly one level. It throws if a pushed context is still left underneath, so
        // it is only meant for a thread that holds a single context.
        if ( isEstablished() )
        {
            pop();
            if ( isEstablished() )
            {
                throw new BaseRuntimeException("Context still established after calling clear!");
            }
        }
    }

    /**
     * Determine if a context has been established.
     * @return <code>true</code> if a context has been established, <code>false</code> otherwise.
     */
    public static boolean isEstablished()
    {
        return s_context.get() != null;
    }
    
    public final static class NoContext extends Context
    {
        /**
         * The constructor is private, so instances come only from currentContext.
         */
        private NoContext()
        {
            super(null, null);
        }
    }

    public final static class TestContext extends Context
    {
        public TestContext( Tenant tenant, User user )
        {
            super(tenant, user);
        }
    }

    public AuthenticationConfig getAuthconfig()
    {
        if ( _authConfig == null )
        {
            // The global default config is cached on the first call when none was given.
            _authConfig = AuthenticationConfig.getDefaultConfig();
        }
        return _authConfig;
    }
    
    public void setAuthconfig( AuthenticationConfig authconfig )
    {
        _authConfig = authconfig;
    }
    
    public java.util.TimeZone getJavaTimeZone()
    {
        TimeZone tz = getTimeZone();
        if ( tz instanceof UnspecifiedTimeZone )
        {
            // Use the first Java time zone with the same raw offset
            for ( String id : java.util.TimeZone.getAvailableIDs(tz.getRawOffset()) )
            {
                return java.util.TimeZone.getTimeZone(id);
            }
            throw new BaseRuntimeException("Could not find any Java time zone with a raw offset of " + tz.getRawOffset() + "!");
        }
        else
        {
            // The zone is looked up again by its ID. java.util.TimeZone returns GMT for an ID it
            // does not recognise.
            return java.util.TimeZone.getTimeZone(tz.getID());
        }
    }

    @SuppressWarnings( "unchecked" )
    public static void push( Context ctx )
    {
        Object existing = s_context.get();
        if ( existing == null )
        {
            s_context.set(ctx);
        }
        else if ( existing instanceof Context )
        {
            // The second push turns the single stored context into a list with the older context
            // first and the new one on top.
            List<Context> stack = new ArrayList<Context>(2);
            stack.add((Context)existing);
            stack.add(ctx);
            s_context.set(stack);
        }
        else if ( existing instanceof List )
        {
            List<Context> stack = (List<Context>)existing;
            // The list already in the slot is changed in place, so no second set is needed.
            stack.add(ctx);
        }
        else
        {
            throw new BaseRuntimeException();
        }
    }
    
    @SuppressWarnings( "unchecked" )
    public static Context pop()
    {
        Object existing = s_context.get();
        if ( existing == null )
        {
            throw new BaseRuntimeException("No context to pop!");
        }
        if ( existing instanceof Context )
        {
            // A lone context is stored directly, so popping it empties the slot and isEstablished
            // turns false.
            s_context.set(null);
            return (Context)existing;
        }
        if ( existing instanceof List )
        {
            List<Context> stack = (List<Context>)existing;
            // The last element is the top of the stack. Once one element is left it is unwrapped
            // back to a plain Context, which keeps the storage in the same shape push creates.
            Context ctx = stack.remove(stack.size() - 1);
            if ( stack.isEmpty() )
            {
                s_context.set(null);
            }
            else if ( stack.size() == 1 )
            {
                s_context.set(stack.get(0));
            }
            return ctx;
        }
        throw new BaseRuntimeException();
    }
    
}
