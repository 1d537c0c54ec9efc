package com.ibm.tenx.app.admin.user.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Generated class providing basic access to Tenant instances. The fields are plain; the OpenJPA
 * enhancer adds the state-manager hooks at build time.
 */
public abstract class Tenant
    extends Entity
    implements com.ibm.saas.core.Tenant
{
    /**
     * Resolved once at class load; the attribute constants below depend on it, so it must stay
     * declared above them.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.tenx.app.admin.user.model.Tenant");

    public static final Attribute DOMAIN_PATTERN = DEFINITION.getAttribute("domainPattern");
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute NAME = DEFINITION.getAttribute("name");

    private String _domainPattern;
    private Long _id;
    private String _name;

    protected Tenant()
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
        // The identity is the Long id, which is null while no id is set.
        return getId();
    }

    /**
     * @return a new query builder to fetch instances of Tenant.
     */
    public static ObjectQuery<com.ibm.tenx.app.admin.user.model.Tenant> select()
    {
        return new ObjectQuery<com.ibm.tenx.app.admin.user.model.Tenant>(DEFINITION);
    }

    /**
     * {@inheritDoc}
     */
    public String toDisplay()
    {
        // The name is shown whenever it is non-null, even when empty. Only a null name gives
        // Tenant(id), e.g. Tenant(7).
        return getName() != null ? getName() : "Tenant(" + getId() + ")";
    }

    /**
     * The pattern of the host names that belong to this tenant; a tenant with one is bound to
     * its domain.
     */
    public String getDomainPattern()
    {
        return _domainPattern;
    }

    public void setDomainPattern(String domainPattern)
    {
        // The pattern is stored as given; nothing here checks it.
        _domainPattern = domainPattern;
    }

    public Long getId()
    {
        return _id;
    }

    public void setId(Long id)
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
