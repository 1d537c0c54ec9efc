package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.List;

/**
 * A bulk delete: deletes all entities matching the where expression, in the database.
 */
public class ObjectDelete<E extends Entity> extends ObjectOrientedQuery<E>
{
    public ObjectDelete(EntityDefinition from)
    {
        super(from);
    }

    /**
     * @return this delete
     */
    public ObjectDelete<E> where(Expression where)
    {
        // Changes this delete in place and returns it.
        setWhere(where);
        return this;
    }

    /**
     * Run the delete.
     *
     * @return the number of entities deleted
     */
    public long execute() throws PersistenceException
    {
        // Runs through the entity manager of the session current at the time of the call.
        return getEntityManager().delete(this);
    }

    @Override
    public List<?> executeValues()
    {
        // So a delete can't serve as the right side of an in-memory Expression evaluation.
        throw new UnsupportedOperationException("A delete selects no values");
    }
}
