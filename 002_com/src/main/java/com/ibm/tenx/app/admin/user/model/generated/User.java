/*
 * Holds the persistent state of a user: account status and text directions as short stored codes
 * with enum wrappers, profile and locale strings, hashed passwords, a password history, roles and
 * a tenant. Key lookups try a default read service first, calling it with its first flag true and
 * then false, and fall back to the current persistence session. The set-valued setters replace a
 * set through setValue. The add and remove helpers change the live sets in place, and adding a
 * history entry also sets that entry's back reference to this user.
 */
package com.ibm.tenx.app.admin.user.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.svc.ReadService;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Generated class providing basic access to User instances. The fields are plain; the OpenJPA
 * enhancer adds the state-manager hooks at build time.
 */
public abstract class User
    extends Entity
{
    /**
     * The account statuses; only the code is stored.
     */
    public enum AccountStatus
    {
        /**
         * Only the one-letter code is stored. Renaming a constant is harmless, but changing a code
         * leaves rows with the old code, and parseAccountStatus throws when it reads them.
         */
        ACTIVE("a", "Active"),
        INACTIVE("i", "Inactive"),
        PENDING_ACTIVATION("p", "Pending Activation"),
        SUSPENDED("s", "Suspended"),
        ;

        private String _code;
        private Message _display;

        private AccountStatus(String code, String display)
        {
            _code = code;
            // The message key is built from the English display text, spaces included, for example
            // entity.User.attributes.accountStatus.Pending Activation, so editing the text also
            // changes the key.
            _display = new EnglishMessage("entity.User.attributes.accountStatus." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            // The message is translated on each call, not once at construction.
            return _display.translate();
        }
    }

    /**
     * The text directions of the page and of text fields; only the code is stored.
     */
    public enum TextDirection
    {
        /**
         * The codes ltr and rtl are what the direction string fields hold; parseTextDirection maps
         * them back and throws on any other value.
         */
        LEFT_TO_RIGHT("ltr", "Left to right"),
        RIGHT_TO_LEFT("rtl", "Right to left"),
        ;

        private String _code;
        private Message _display;

        private TextDirection(String code, String display)
        {
            _code = code;
            // This follows the same key pattern, for example
            // entity.User.attributes.textDirection.Right to left.
            _display = new EnglishMessage("entity.User.attributes.textDirection." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            return _display.translate();
        }
    }

    /**
     * Resolved once at class load; the attribute constants below depend on it, so it must stay
     * declared above them. An application overrides the entity (same id, its own class extending
     * this one), so the definition found is the application's and its instances are of its class.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.tenx.app.admin.user.model.User");

    /**
     * Each name must match an attribute name in the metadata definition exactly, and each lookup
     * runs only after DEFINITION has been initialised above.
     */
    public static final Attribute ACCOUNT_STATUS = DEFINITION.getAttribute("accountStatus");
    public static final Attribute CURRENCY_CODE = DEFINITION.getAttribute("currencyCode");
    public static final Attribute DEFAULT_TEXT_DIRECTION = DEFINITION.getAttribute("defaultTextDirection");
    public static final Attribute DISPLAY_NAME = DEFINITION.getAttribute("displayName");
    public static final Attribute EMAIL_ADDRESS = DEFINITION.getAttribute("emailAddress");
    public static final Attribute FIRST_NAME = DEFINITION.getAttribute("firstName");
    public static final Attribute HASHED_PASSWORD = DEFINITION.getAttribute("hashedPassword");
    public static final Attribute HASHED_RESET_PASSWORD = DEFINITION.getAttribute("hashedResetPassword");
    public static final Attribute HIGH_CONTRAST = DEFINITION.getAttribute("highContrast");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute LAST_NAME = DEFINITION.getAttribute("lastName");
    public static final Attribute LOCALE_CODE = DEFINITION.getAttribute("localeCode");
    public static final Attribute PAGE_TEXT_DIRECTION = DEFINITION.getAttribute("pageTextDirection");
    public static final Attribute PREVIOUS_PASSWORDS = DEFINITION.getAttribute("previousPasswords");
    public static final Attribute ROLES = DEFINITION.getAttribute("roles");
    public static final Attribute TENANT = DEFINITION.getAttribute("tenant");
    public static final Attribute TIME_ZONE_ID = DEFINITION.getAttribute("timeZoneId");
    public static final Attribute USERNAME = DEFINITION.getAttribute("username");

    /**
     * The account status code is stored, not the enum; null means no status is set.
     */
    private String _accountStatus;
    private String _currencyCode;
    private String _defaultTextDirection;
    private String _displayName;
    private String _emailAddress;
    private String _firstName;
    private String _hashedPassword;
    private String _hashedResetPassword;
    /**
     * The value is boxed, so null is a third state beside true and false.
     */
    private Boolean _highContrast;
    private Long _id;
    private String _lastName;
    private String _localeCode;
    private String _pageTextDirection;
    /**
     * Both sets start empty rather than null and keep insertion order, so on a new instance the
     * getters return empty sets.
     */
    private Set<com.ibm.tenx.app.admin.user.model.PasswordHistory> _previousPasswords = new LinkedHashSet<com.ibm.tenx.app.admin.user.model.PasswordHistory>();
    private Set<com.ibm.tenx.app.admin.user.model.Role> _roles = new LinkedHashSet<com.ibm.tenx.app.admin.user.model.Role>();
    private com.ibm.tenx.app.admin.user.model.Tenant _tenant;
    private String _timeZoneId;
    private String _username;

    protected User()
    {
    }

    /**
     * {@inheritDoc}
     */
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * {@inheritDoc}
     */
    public Object getIdentity()
    {
        // The Long id is returned as an Object; parseIdentity turns its toString form back into a
        // value.
        return getId();
    }

    /**
     * Parses the string representation of a key (from getIdentity().toString()).
     */
    public static Object parseIdentity(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // The key is converted through the id attribute's type. For a Long id, the key "42"
        // becomes 42L, which the cast in findByKey(String) depends on.
        return ID.getType().toValue(key);
    }

    /**
     * @return a new instance of User (of the concrete class the metadata names).
     */
    public static com.ibm.tenx.app.admin.user.model.User newInstance()
    {
        // The result is cast to the model User. If the metadata names an application subclass,
        // that subclass still passes the cast.
        return (com.ibm.tenx.app.admin.user.model.User)DEFINITION.newInstance();
    }

    /**
     * Finds a user by its key, or throws a NoSuchObjectException.
     */
    public static com.ibm.tenx.app.admin.user.model.User findByKey(Long id)
        throws NoSuchObjectException
    {
        // The service chosen with the first flag true is preferred, then the one chosen with it
        // false. Only when neither exists is the user read from the current persistence session by
        // Java class and id.
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false); // try any
        }
        if (svc == null)
        {
            return (com.ibm.tenx.app.admin.user.model.User)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        return (com.ibm.tenx.app.admin.user.model.User)svc.findByKey(id, false);
    }

    /**
     * Finds a user by the string form of its key, or throws a NoSuchObjectException.
     */
    public static com.ibm.tenx.app.admin.user.model.User findByKey(String key)
        throws NoSuchObjectException
    {
        // The cast assumes the id type yields a Long; a key that parses to another type fails here
        // with a ClassCastException.
        return findByKey((Long)parseIdentity(key));
    }

    /**
     * Re-fetch this entity to ensure data is not stale.
     */
    public com.ibm.tenx.app.admin.user.model.User refetch(boolean refresh)
    {
        // The inherited result is narrowed to the model User type.
        return (com.ibm.tenx.app.admin.user.model.User)super.refetch(refresh);
    }

    /**
     * @return a new query builder to fetch instances of User.
     */
    public static ObjectQuery<com.ibm.tenx.app.admin.user.model.User> select()
    {
        return new ObjectQuery<com.ibm.tenx.app.admin.user.model.User>(DEFINITION);
    }

    /**
     * @return a new bulk update builder for instances of User.
     */
    public static ObjectUpdate<com.ibm.tenx.app.admin.user.model.User> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.tenx.app.admin.user.model.User>(DEFINITION);
    }

    /**
     * @return a new bulk delete builder for instances of User.
     */
    public static ObjectDelete<com.ibm.tenx.app.admin.user.model.User> bulkDelete()
    {
        return new ObjectDelete<com.ibm.tenx.app.admin.user.model.User>(DEFINITION);
    }

    /**
     * {@inheritDoc}
     */
    public String toDisplay()
    {
        // The value of the definition's identifying attribute is preferred, so if that attribute
        // holds "jdoe", this shows jdoe. It falls back to User(id) when there is no such attribute
        // or its value is null.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object id = getValue(DEFINITION.getIdentifyingAttribute());
            if (id != null)
            {
                return id.toString();
            }
        }
        return "User(" + getId() + ")";
    }

    public String getAccountStatus()
    {
        return _accountStatus;
    }

    public void setAccountStatus(String accountStatus)
    {
        _accountStatus = accountStatus;
    }

    public void setAccountStatus(AccountStatus accountStatus)
    {
        // Only the code is stored, so SUSPENDED becomes "s"; null clears the status.
        _accountStatus = (accountStatus == null ? null : accountStatus.getCode());
    }

    public AccountStatus getAccountStatusEnum()
    {
        // This throws a RuntimeException if the stored string is not one of the four codes.
        return parseAccountStatus(getAccountStatus());
    }

    public boolean isAccountStatusActive()
    {
        // The constant's code is the receiver of equals, so a null status gives false instead of
        // throwing.
        return AccountStatus.ACTIVE.getCode().equals(getAccountStatus());
    }

    public boolean isAccountStatusInactive()
    {
        return AccountStatus.INACTIVE.getCode().equals(getAccountStatus());
    }

    public boolean isAccountStatusPendingActivation()
    {
        return AccountStatus.PENDING_ACTIVATION.getCode().equals(getAccountStatus());
    }

    public boolean isAccountStatusSuspended()
    {
        return AccountStatus.SUSPENDED.getCode().equals(getAccountStatus());
    }

    /**
     * @return the enum value of a stored account status code, null for null
     */
    public static AccountStatus parseAccountStatus(String code)
    {
        if (code == null)
        {
            return null;
        }
        // The four constants are scanned in order; for "p" it returns PENDING_ACTIVATION.
        for (AccountStatus status : AccountStatus.values())
        {
            if (status.getCode().equals(code))
            {
                return status;
            }
        }
        // An unknown code is an error rather than null, so stored data outside the enum shows up
        // as soon as it is read.
        throw new RuntimeException("Unrecognized code value for accountStatus: " + code);
    }

    public String getCurrencyCode()
    {
        return _currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        _currencyCode = currencyCode;
    }

    public String getDefaultTextDirection()
    {
        return _defaultTextDirection;
    }

    public void setDefaultTextDirection(String defaultTextDirection)
    {
        // The raw code is stored unchecked, so a bad value fails only later, in
        // getDefaultTextDirectionEnum.
        _defaultTextDirection = defaultTextDirection;
    }

    public TextDirection getDefaultTextDirectionEnum()
    {
        return parseTextDirection(getDefaultTextDirection());
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String displayName)
    {
        _displayName = displayName;
    }

    public String getEmailAddress()
    {
        return _emailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        _emailAddress = emailAddress;
    }

    public String getFirstName()
    {
        return _firstName;
    }

    public void setFirstName(String firstName)
    {
        _firstName = firstName;
    }

    public String getHashedPassword()
    {
        return _hashedPassword;
    }

    public void setHashedPassword(String hashedPassword)
    {
        _hashedPassword = hashedPassword;
    }

    public String getHashedResetPassword()
    {
        return _hashedResetPassword;
    }

    public void setHashedResetPassword(String hashedResetPassword)
    {
        _hashedResetPassword = hashedResetPassword;
    }

    public Boolean isHighContrast()
    {
        return _highContrast;
    }

    public void setHighContrast(Boolean highContrast)
    {
        _highContrast = highContrast;
    }

    public Long getId()
    {
        return _id;
    }

    public void setId(Long id)
    {
        _id = id;
    }

    public String getLastName()
    {
        return _lastName;
    }

    public void setLastName(String lastName)
    {
        _lastName = lastName;
    }

    public String getLocaleCode()
    {
        return _localeCode;
    }

    public void setLocaleCode(String localeCode)
    {
        _localeCode = localeCode;
    }

    public String getPageTextDirection()
    {
        return _pageTextDirection;
    }

    public void setPageTextDirection(String pageTextDirection)
    {
        _pageTextDirection = pageTextDirection;
    }

    public TextDirection getPageTextDirectionEnum()
    {
        // This parses the same way as the default direction; the model User's toTextDirection then
        // maps the result to the page direction type, treating null as no direction.
        return parseTextDirection(getPageTextDirection());
    }

    /**
     * @return the enum value of a stored text direction code, null for null
     */
    public static TextDirection parseTextDirection(String code)
    {
        if (code == null)
        {
            return null;
        }
        // The match is exact and case-sensitive: "rtl" gives RIGHT_TO_LEFT, while "RTL" reaches
        // the throw below.
        for (TextDirection direction : TextDirection.values())
        {
            if (direction.getCode().equals(code))
            {
                return direction;
            }
        }
        throw new RuntimeException("Unrecognized code value for text direction: " + code);
    }

    /**
     * The passwords this user had, for the reuse rule of the password policy.
     */
    public Set<com.ibm.tenx.app.admin.user.model.PasswordHistory> getPreviousPasswords()
    {
        return _previousPasswords;
    }

    public void setPreviousPasswords(Set<com.ibm.tenx.app.admin.user.model.PasswordHistory> previousPasswords)
    {
        // Unlike the scalar setters, this goes through setValue with the attribute handle instead
        // of assigning the field.
        setValue(PREVIOUS_PASSWORDS, previousPasswords);
    }

    /**
     * Adds a password to the history; the entry gets this user as its back reference.
     */
    public void addToPreviousPasswords(com.ibm.tenx.app.admin.user.model.PasswordHistory previousPassword)
    {
        // The back reference is set before the membership check, so an entry that is already
        // present is still pointed at this user.
        previousPassword.setUser((com.ibm.tenx.app.admin.user.model.User)this);
        // Duplicates are judged by the entries' equals and hashCode; an entry that is already
        // present is not added again.
        if (!getPreviousPasswords().contains(previousPassword))
        {
            getPreviousPasswords().add(previousPassword);
        }
    }

    public Set<com.ibm.tenx.app.admin.user.model.Role> getRoles()
    {
        return _roles;
    }

    public void setRoles(Set<com.ibm.tenx.app.admin.user.model.Role> roles)
    {
        setValue(ROLES, roles);
    }

    public void addToRoles(com.ibm.tenx.app.admin.user.model.Role role)
    {
        // Unlike history entries, roles get no back reference; a role that is already in the set
        // is left as it is.
        if (!getRoles().contains(role))
        {
            getRoles().add(role);
        }
    }

    public void removeFromRoles(com.ibm.tenx.app.admin.user.model.Role role)
    {
        // Removing a role the user does not hold changes nothing.
        getRoles().remove(role);
    }

    public void removeAllRoles()
    {
        // The live set is emptied in place rather than replaced through setValue.
        getRoles().clear();
    }

    public com.ibm.tenx.app.admin.user.model.Tenant getTenant()
    {
        return _tenant;
    }

    public void setTenant(com.ibm.tenx.app.admin.user.model.Tenant tenant)
    {
        _tenant = tenant;
    }

    public String getTimeZoneId()
    {
        return _timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId)
    {
        _timeZoneId = timeZoneId;
    }

    public String getUsername()
    {
        return _username;
    }

    public void setUsername(String username)
    {
        _username = username;
    }
}
