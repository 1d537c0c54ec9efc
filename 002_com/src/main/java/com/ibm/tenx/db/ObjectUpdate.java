package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bulk update: sets attributes of all entities matching the where expression, in the database.
 */
public class ObjectUpdate<E extends Entity> extends ObjectOrientedQuery<E>
{
    /**
     * Insertion-ordered, so getAttributesToUpdate lists attributes in the order they were put.
     */
    private final Map<Attribute, Object> _values = new LinkedHashMap<Attribute, Object>();

    public ObjectUpdate(EntityDefinition from)
    {
        super(from);
    }

    public ObjectUpdate(EntityDefinition from, Attribute attribute, Object value)
    {
        this(from);
        _values.put(attribute, value);
    }

    /**
     * @return this update
     */
    public ObjectUpdate<E> where(Expression where)
    {
        setWhere(where);
        return this;
    }

    public Collection<Attribute> getAttributesToUpdate()
    {
        return _values.keySet();
    }

    /**
     * The value an attribute is set to.
     */
    public Object get(Attribute attribute)
    {
        // Null both for an attribute set to null and for one not updated; getAttributesToUpdate
        // tells them apart.
        return _values.get(attribute);
    }

    /**
     * Run the update.
     *
     * @return the number of entities updated
     */
    public long execute() throws PersistenceException
    {
        return getEntityManager().update(this);
    }

    @Override
    public List<?> executeValues()
    {
        // An update yields a count from execute(), never rows, so the value accessor refuses.
        throw new UnsupportedOperationException("An update selects no values");
    }
}
