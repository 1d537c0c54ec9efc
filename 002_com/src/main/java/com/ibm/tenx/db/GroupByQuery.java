/*
 * A query over one entity that also holds group-by attributes. where changes this query in place,
 * while and returns a copy with the extra condition, and execute hands the query and its
 * aggregations to the current session's entity manager.
 */
package com.ibm.tenx.db;

import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.List;

/**
 * A query that groups the entities it finds by attributes and computes aggregates per group.
 */
public class GroupByQuery<E extends Entity> extends ObjectQuery<E>
{
    private final Attribute[] _groupByAttributes;

    public GroupByQuery(EntityDefinition from, Attribute... groupByAttributes)
    {
        super(from);
        // The varargs array is stored as given; with no attributes it is empty.
        _groupByAttributes = groupByAttributes;
    }

    @Override
    public GroupByQuery<E> where(Expression where)
    {
        setWhere(where);
        return this;
    }

    @Override
    public GroupByQuery<E> and(Expression expr)
    {
        // Copying leaves this query unchanged; and(null) returns a copy with the same where.
        GroupByQuery<E> query = copy();
        query.setWhere(Expression.and(getWhere(), expr));
        return query;
    }

    public Attribute[] getGroupByAttributes()
    {
        return _groupByAttributes;
    }

    /**
     * Run with one aggregate (attribute null for COUNT).
     */
    public List<GroupByResult> execute(Function operator, Attribute attribute)
    {
        // Wraps the single function and attribute in an Aggregation and delegates to the varargs
        // form.
        return execute(new Aggregation(operator, attribute));
    }

    public List<GroupByResult> execute(Aggregation... aggregations)
    {
        return getEntityManager().getGroupByResults(this, aggregations);
    }
}
