package com.ibm.tenx.db;

import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;

import java.io.Serializable;

/**
 * An aggregate a group-by query computes per group: a function of an attribute (no attribute for
 * COUNT).
 */
public class Aggregation implements Serializable
{
    private final Function _operator;
    private final Attribute _attribute;

    /**
     * attribute is null for COUNT.
     */
    public Aggregation(Function operator, Attribute attribute)
    {
        _operator = operator;
        _attribute = attribute;
    }

    public Function getOperator()
    {
        return _operator;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    @Override
    public String toString()
    {
        // Prints, for example, "SUM(amount)"; COUNT, having no attribute, prints "COUNT()".
        return _operator.name() + "(" + ((_attribute == null) ? "" : _attribute.getName()) + ")";
    }
}
