package com.ibm.tenx.db;

import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.math.BigDecimal;
import java.util.List;

/**
 * A query for the values of one attribute of an entity, or for an aggregate of them (AVG, MAX,
 * MIN, SUM, COUNT). Also used as a sub-query (attribute.isIn(attributeQuery)).
 */
public class AttributeQuery<E extends Entity> extends ObjectOrientedQuery<E>
{
    private final Attribute _attribute;
    private final Function _operator;

    public AttributeQuery(EntityDefinition from, Attribute attribute)
    {
        this(from, attribute, null);
    }

    public AttributeQuery(EntityDefinition from, Attribute attribute, Function operator)
    {
        super(from);
        _attribute = attribute;
        _operator = operator;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    /**
     * The aggregate function, or null for the plain values.
     */
    public Function getOperator()
    {
        return _operator;
    }

    /**
     * Raw return type: the query is typed by its caller (a chain on Entity.select(Attribute)
     * may end in any AttributeQuery&lt;X&gt;).
     *
     * @return this query
     */
    @SuppressWarnings("rawtypes")
    public AttributeQuery where(Expression where)
    {
        setWhere(where);
        return this;
    }

    /**
     * Order (further) by the attribute, ascending.
     *
     * @return this query
     */
    @SuppressWarnings("rawtypes")
    public AttributeQuery orderBy(Attribute attribute)
    {
        // Appended after any earlier order, so earlier calls sort first.
        addOrderBy(new OrderBy(attribute, OrderBy.Direction.ASCENDING));
        return this;
    }

    @SuppressWarnings("rawtypes")
    public AttributeQuery orderBy(List<OrderBy> orderBy)
    {
        // A null list adds nothing.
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
     * The greatest value of the attribute (null if there are no rows).
     */
    public BigDecimal executeMax()
    {
        // Uses the attribute directly and ignores the aggregate function given to the constructor.
        return getEntityManager().getMax(this, _attribute);
    }

    /**
     * The smallest value of the attribute (null if there are no rows).
     */
    public BigDecimal executeMin()
    {
        return getEntityManager().getMin(this, _attribute);
    }

    /**
     * The values (or, with an aggregate function, a list holding the one aggregate value).
     */
    @SuppressWarnings("rawtypes")
    public List execute()
    {
        EntityManager em = getEntityManager();
        if (_operator == null)
        {
            return em.getValues(this, _attribute);
        }
        Object value;
        switch (_operator)
        {
        case AVG:
            value = em.getAvg(this, _attribute);
            break;
        case MAX:
            // Date attributes go to getNewest and getOldest because getMax and getMin return
            // BigDecimal.
            value = _attribute.isDate() ? em.getNewest(this, _attribute) : em.getMax(this, _attribute);
            break;
        case MIN:
            value = _attribute.isDate() ? em.getOldest(this, _attribute) : em.getMin(this, _attribute);
            break;
        case SUM:
            value = em.getSum(this, _attribute);
            break;
        // COUNT, and any function not listed above, counts rows without using the attribute.
        default:
            value = em.getCount(this);
            break;
        }
        // The list is immutable and always holds exactly one element.
        return java.util.Collections.singletonList(value);
    }

    /**
     * The number of rows the query finds.
     */
    public int executeCount()
    {
        return (int) getEntityManager().getCount(this);
    }

    @Override
    public List<?> executeValues()
    {
        return execute();
    }
}
