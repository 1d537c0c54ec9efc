package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.List;

/**
 * A query for instances of an entity, e.g.
 * Server.select().where(Server.NAME.isLike(x)).orderBy(Server.NAME).execute().
 */
public class ObjectQuery<E extends Entity> extends ObjectOrientedQuery<E>
{
    /**
     * Builds a query over the entity definition; the where expression and orderings are set
     * afterwards by chaining.
     */
    public ObjectQuery(EntityDefinition from)
    {
        super(from);
    }

    /**
     * Set the where expression.
     *
     * @return this query
     */
    public ObjectQuery<E> where(Expression where)
    {
        setWhere(where);
        return this;
    }

    /**
     * A copy of this query with a condition added to its where expression (with AND); this query
     * stays as it is.
     *
     * @return the new query
     */
    public ObjectQuery<E> and(Expression expr)
    {
        ObjectQuery<E> query = copy();
        // where() changes this query in place, while and() works on a copy, so a base query can be
        // reused for several different conditions.
        query.setWhere(Expression.and(getWhere(), expr));
        return query;
    }

    /**
     * Order (further) by the attribute, ascending.
     *
     * @return this query
     */
    public ObjectQuery<E> orderBy(Attribute attribute)
    {
        return orderBy(attribute, OrderBy.Direction.ASCENDING);
    }

    public ObjectQuery<E> orderBy(Attribute attribute, OrderBy.Direction direction)
    {
        // Each call appends after the earlier orderings, so the first attribute given is the
        // primary sort key.
        addOrderBy(new OrderBy(attribute, direction));
        return this;
    }

    public ObjectQuery<E> orderBy(List<OrderBy> orderBy)
    {
        // A null list adds nothing; the orderings are appended after any already set, in list
        // order.
        if (orderBy != null)
        {
            for (OrderBy ob : orderBy)
            {
                addOrderBy(ob);
            }
        }
        return this;
    }

    /**
     * Run the query.
     */
    public List<E> execute()
    {
        return getEntityManager().getObjects(this);
    }

    /**
     * The values of an attribute of the entities the query finds.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute(Attribute attribute)
    {
        return (List<T>) getEntityManager().getValues(this, attribute);
    }

    /**
     * The number of entities the query finds.
     */
    public int executeCount()
    {
        return (int) getEntityManager().getCount(this);
    }

    @Override
    public List<?> executeValues()
    {
        // For an object query the selected values are the entities themselves.
        return execute();
    }
}
