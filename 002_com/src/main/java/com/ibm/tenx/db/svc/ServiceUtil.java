package com.ibm.tenx.db.svc;

import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.db.doc.Where.Operator;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers of the services.
 */
public final class ServiceUtil
{
    private ServiceUtil()
    {
    }

    /**
     * The criteria without the values of the inputs, as an expression: of an Expression the
     * comparisons of the inputs' attributes are dropped; other named values become "attribute
     * equals value" for each attribute of the entity, joined with AND.
     *
     * @return the expression, or null if nothing remains
     */
    public static Expression removeAttributesFromNamedValues(HasNamedValues criteria, List<Attribute> inputs, EntityDefinition entityDefn)
    {
        if (criteria == null)
        {
            return null;
        }
        Set<String> inputNames = new HashSet<String>();
        for (Attribute input : inputs)
        {
            inputNames.add(input.getName());
        }
        // An Expression is pruned rather than rebuilt, so its remaining comparisons keep their
        // operators.
        if (criteria instanceof Expression)
        {
            return remove((Expression) criteria, inputNames);
        }
        Expression expr = null;
        for (String name : criteria.nameSet())
        {
            // Inputs are left out, and so are names that the entity does not declare as
            // attributes.
            if (!inputNames.contains(name) && entityDefn.declaresAttribute(name))
            {
                // Starting from null, each kept value is ANDed onto the expression built so far.
                expr = Expression.and(expr, entityDefn.getAttribute(name).isEqualTo(criteria.getValue(name)));
            }
        }
        return expr;
    }

    private static Expression remove(Expression expr, Set<String> names)
    {
        // AND nodes are split and both sides pruned. The casts assume both operands of an AND are
        // Expressions.
        if (expr.getRelation() == Operator.AND)
        {
            return Expression.and(remove((Expression) expr.getLeft(), names), remove((Expression) expr.getRight(), names));
        }
        // A comparison whose left side is an input attribute is dropped whatever its operator. An
        // OR that contains one is kept whole, since only AND nodes are descended.
        if (expr.getLeft() instanceof Attribute && names.contains(((Attribute) expr.getLeft()).getName()))
        {
            return null;
        }
        return expr;
    }
}
