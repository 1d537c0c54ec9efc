package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

/**
 * Converts the values of a request (texts, nested values) to attribute values and finds the
 * entities they name.
 */
public interface InputConverter
{
    public Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException;

    /**
     * The entity a value names: its key, or nested values (a new or changed privately owned one).
     */
    public Entity toEntityValue(EntityDefinition entityDefn, Entity existing, Object value, boolean privatelyOwned) throws NoSuchObjectException, BaseException;

    /**
     * The nested values of a value, or null if it has none.
     */
    public HasNamedValues getNamedValues(Object value);

    /**
     * The version the caller gives for the entity (its version attribute among the values), else
     * the default.
     */
    public String getProvidedVersion(EntityDefinition entityDefn, HasNamedValues values, String defaultVersion);

    /**
     * With applyRowLevelSecurity false, the current user's row-level security does not limit the
     * lookup.
     */
    public Entity findByAttribute(EntityDefinition entityDefn, Attribute attribute, String value, boolean applyRowLevelSecurity) throws BaseException;

    /**
     * The key is given as text.
     */
    public Entity findByKey(EntityDefinition entityDefn, String key, boolean applyRowLevelSecurity) throws BaseException;
}
