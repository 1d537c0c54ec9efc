package com.ibm.tenx.app.admin.user.model.generated;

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

/**
 * Generated class providing basic access to Role instances. The fields are plain; the OpenJPA
 * enhancer adds the state-manager hooks at build time.
 */
public abstract class Role
    extends Entity
{
    /**
     * Resolved once at class load; the attribute constants below depend on it, so it must stay
     * declared above them. An application overrides the entity (same id, its own class extending
     * this one), so the definition found is the application's and its instances are of its class.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.tenx.app.admin.user.model.Role");

    /**
     * The id is a String, unlike the Long ids of User, Tenant and PasswordHistory.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute NAME = DEFINITION.getAttribute("name");

    private String _id;
    private String _name;

    protected Role()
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
        return getId();
    }

    /**
     * Parses the string representation of a key (from getIdentity().toString()).
     */
    public static Object parseIdentity(String key)
    {
        if (key == null)
        {
            // A null key fails here, before any conversion is tried.
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        // The text is converted with the id attribute's type, which reverses
        // getIdentity().toString().
        return ID.getType().toValue(key);
    }

    /**
     * @return a new instance of Role (of the concrete class the metadata names).
     */
    public static com.ibm.tenx.app.admin.user.model.Role newInstance()
    {
        return (com.ibm.tenx.app.admin.user.model.Role)DEFINITION.newInstance();
    }

    /**
     * Finds a role by its key, or throws a NoSuchObjectException.
     */
    public static com.ibm.tenx.app.admin.user.model.Role findByKey(String key)
        throws NoSuchObjectException
    {
        Object id = parseIdentity(key);
        // The first choice is the read service for (true, false). Failing that it is the one for
        // (false, false), and with neither the current session reads the key directly.
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null)
        {
            svc = DEFINITION.getDefaultReadService(false, false); // try any
        }
        if (svc == null)
        {
            // The lookup is by the definition's Java class, so an application's subclass is looked
            // up, not this base.
            return (com.ibm.tenx.app.admin.user.model.Role)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        return (com.ibm.tenx.app.admin.user.model.Role)svc.findByKey(id, false);
    }

    /**
     * Re-fetch this entity to ensure data is not stale.
     */
    public com.ibm.tenx.app.admin.user.model.Role refetch(boolean refresh)
    {
        // This only narrows the return type; the base class does the fetching.
        return (com.ibm.tenx.app.admin.user.model.Role)super.refetch(refresh);
    }

    /**
     * @return a new query builder to fetch instances of Role.
     */
    public static ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> select()
    {
        return new ObjectQuery<com.ibm.tenx.app.admin.user.model.Role>(DEFINITION);
    }

    /**
     * @return a new bulk update builder for instances of Role.
     */
    public static ObjectUpdate<com.ibm.tenx.app.admin.user.model.Role> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.tenx.app.admin.user.model.Role>(DEFINITION);
    }

    /**
     * @return a new bulk delete builder for instances of Role.
     */
    public static ObjectDelete<com.ibm.tenx.app.admin.user.model.Role> bulkDelete()
    {
        return new ObjectDelete<com.ibm.tenx.app.admin.user.model.Role>(DEFINITION);
    }

    /**
     * {@inheritDoc}
     */
    public String toDisplay()
    {
        // The value of the identifying attribute the metadata names comes first. Without that
        // attribute, or when its value is null, the text is Role(id), e.g. Role(null) while no id
        // is set.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object id = getValue(DEFINITION.getIdentifyingAttribute());
            if (id != null)
            {
                return id.toString();
            }
        }
        return "Role(" + getId() + ")";
    }

    public String getId()
    {
        return _id;
    }

    public void setId(String id)
    {
        _id = id;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }
}
