/*
 * Turns raw request values into values an entity attribute can take. toValue dispatches on the
 * attribute: collections convert each element, entity references go through toEntityValue, and
 * other types are parsed. toEntityValue either finds an entity by key or, for privately owned
 * relationships, fills a new or existing child from nested values by calling toValue again, so
 * nesting recurses to any depth.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.RelationshipType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts request values: text to the attribute's type; for references the key (or the value of
 * the unique attribute of the entity's default read service) finds the entity; nested values
 * create or change a privately owned entity; for collections each element is converted.
 */
public class DefaultInputConverter implements InputConverter
{
    private final ExecutionContext _context;

    public DefaultInputConverter(ExecutionContext context)
    {
        _context = context;
    }

    public ExecutionContext getContext()
    {
        return _context;
    }

    public Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException
    {
        if (value == null)
        {
            return null;
        }

        // This is decided once per attribute and handed down, so every element of a collection is
        // treated the same way.
        boolean privatelyOwned = AttributeDefinition.getEffectiveRelationshipType(attribute) == RelationshipType.PRIVATELY_OWNED;
        if (attribute.isCollection())
        {
            EntityDefinition elementType = attribute.getElementType();
            // Text is split on commas: "3,7" becomes two elements, each looked up as a key.
            Collection<?> values = (value instanceof Collection) ? (Collection<?>) value : StringUtil.toList(value.toString(), ',');
            List<Object> elements = new ArrayList<Object>();
            for (Object element : values)
            {
                // Collection elements never start from an existing entity, so privately owned
                // elements given as nested values are always new instances.
                elements.add(toEntityValue(elementType, null, element, privatelyOwned));
            }
            return elements;
        }

        if (attribute.getType() instanceof EntityDefinition)
        {
            Entity existing = null;
            // Only a privately owned child is reused, so nested values change the current child in
            // place.
            if (parentEntity != null && privatelyOwned)
            {
                existing = (Entity) parentEntity.getValue(attribute);
            }
            return toEntityValue((EntityDefinition) attribute.getType(), existing, value, privatelyOwned);
        }

        if (value instanceof String)
        {
            return attribute.toValue((String) value);
        }
        return attribute.getType().toValue(value);
    }

    public Entity toEntityValue(EntityDefinition entityDefn, Entity existing, Object value, boolean privatelyOwned) throws NoSuchObjectException, BaseException
    {
        if (value == null)
        {
            return null;
        }
        // An entity given directly is returned as it is, without checking its type against
        // entityDefn.
        if (value instanceof Entity)
        {
            return (Entity) value;
        }

        HasNamedValues values = getNamedValues(value);
        if (values == null)
        {
            // A plain value is taken as a key and looked up with row-level security applied.
            return findByKey(entityDefn, StringUtil.toString(value), true);
        }

        if (!privatelyOwned)
        {
            // a reference given as an object: find it by its key values
            Entity entity = null;
            // Each key attribute that is given is looked up on its own value; when several are
            // given, the entity found for the last one is returned.
            for (AttributeDefinition keyAttribute : entityDefn.getKeyAttributes())
            {
                Object key = values.getValue(keyAttribute.getName());
                if (key != null)
                {
                    entity = entityDefn.findByKey(StringUtil.toString(key), true);
                }
            }
            if (entity == null)
            {
                throw new ServiceException("No key given for the " + entityDefn.getName() + ": " + value);
            }
            return entity;
        }

        // a privately owned entity is created or changed with the nested values
        Entity entity = (existing != null) ? existing : entityDefn.newInstance();
        for (String name : values.nameSet())
        {
            // Names the entity does not declare are ignored without error. Passing this entity as
            // the parent lets deeper privately owned children be reused.
            if (entityDefn.declaresAttribute(name) && !_context.isDirective(name))
            {
                Attribute attribute = entityDefn.getAttribute(name);
                entity.setValue(attribute, toValue(entity, attribute, values.getValue(name)));
            }
        }
        return entity;
    }

    public HasNamedValues getNamedValues(Object value)
    {
        return (value instanceof HasNamedValues) ? (HasNamedValues) value : null;
    }

    public String getProvidedVersion(EntityDefinition entityDefn, HasNamedValues values, String defaultVersion)
    {
        Attribute versionAttribute = entityDefn.getVersionAttribute();
        // The check is on whether the name is present, so a version given as null still takes the
        // place of the default.
        if (versionAttribute != null && values != null && values.nameSet().contains(versionAttribute.getName()))
        {
            Object version = values.getValue(versionAttribute.getName());
            if (version instanceof java.util.Date)
            {
                // A date version is turned into epoch milliseconds: one second after the epoch
                // gives "1000".
                return Long.toString(((java.util.Date) version).getTime());
            }
            return StringUtil.toString(version);
        }
        return defaultVersion;
    }

    public Entity findByAttribute(EntityDefinition entityDefn, Attribute attribute, String value, boolean applyRowLevelSecurity) throws BaseException
    {
        return entityDefn.findByAttribute(attribute, value, applyRowLevelSecurity);
    }

    public Entity findByKey(EntityDefinition entityDefn, String key, boolean applyRowLevelSecurity) throws BaseException
    {
        // When the default read service names a unique attribute, keys are matched against it, so
        // key "A1" is looked up as that attribute's value rather than as the primary key.
        Attribute uniqueAttribute = entityDefn.getDefaultReadServiceDefinition().getUniqueAttribute();
        if (uniqueAttribute != null)
        {
            return entityDefn.findByAttribute(uniqueAttribute, key, applyRowLevelSecurity);
        }
        return entityDefn.findByKey(key, applyRowLevelSecurity);
    }
}
