/*
 * Holds one sort key for a query: an attribute and a direction, fixed once built.
 * ObjectQuery.orderBy adds these to a query, and toString renders one as the attribute name
 * followed by asc or desc.
 */
package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;

import java.io.Serializable;

/**
 * An ordering of query results by an attribute.
 */
public class OrderBy implements Serializable
{
    public enum Direction { ASCENDING, DESCENDING }

    private final Attribute _attribute;
    private final Direction _direction;

    public OrderBy(Attribute attribute)
    {
        this(attribute, Direction.ASCENDING);
    }

    public OrderBy(Attribute attribute, Direction direction)
    {
        _attribute = attribute;
        // A null direction falls back to ascending, so getDirection never returns null and
        // toString always picks one of the two suffixes.
        _direction = (direction == null) ? Direction.ASCENDING : direction;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    public Direction getDirection()
    {
        return _direction;
    }

    @Override
    public String toString()
    {
        return _attribute.getName() + ((_direction == Direction.ASCENDING) ? " asc" : " desc");
    }
}
