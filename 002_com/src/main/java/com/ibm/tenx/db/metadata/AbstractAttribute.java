package com.ibm.tenx.db.metadata;

/**
 * Base of attributes that are not definitions of their own (paths, proxies, markers): the key of
 * an attribute is its name, and two attributes are equal when they have the same name and are
 * declared by the same entity.
 */
public abstract class AbstractAttribute implements Attribute
{
    public String getKey()
    {
        return getName();
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        // Requires the exact same class, so a subclass with the same name is never equal; this
        // keeps equals symmetric.
        if (!(that instanceof AbstractAttribute) || that.getClass() != getClass())
        {
            return false;
        }
        Attribute other = (Attribute) that;
        // The declaring entity is compared by identity, so this depends on each entity having a
        // single EntityDefinition instance.
        return getName().equals(other.getName()) && getDeclaredBy() == other.getDeclaredBy();
    }

    @Override
    public int hashCode()
    {
        // Hashes the name alone, which stays consistent with equals. Same-named attributes of
        // different entities share a hash.
        return getName().hashCode();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
