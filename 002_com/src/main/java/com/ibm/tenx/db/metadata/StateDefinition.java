package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.xml.Element;
import com.ibm.saas.db.doc.Where.Operator;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.property.StringProperty;

/**
 * A state of a state transition diagram: &lt;state name="..."&gt; holding the expression an
 * entity in the state matches.
 */
public class StateDefinition extends MetadataElement
{
    public static final StringProperty NAME = new StringProperty(MetadataType.STATE, "name", MetadataMessages.NAME, true);

    /**
     * The expression is kept as raw XML and parsed again against the enclosing entity on each
     * getExpression call.
     */
    private Element _expr;

    public StateDefinition(MetadataRepository repository)
    {
        super(MetadataType.STATE, repository);
    }

    public String getName()
    {
        return getValue(NAME);
    }

    /**
     * The expression an entity in this state matches, or null.
     */
    public Expression getExpression()
    {
        if (_expr == null)
        {
            return null;
        }
        return Expression.parseExpression(getEnclosingEntityDefinition(), _expr);
    }

    /**
     * Put the entity into this state: give it the values the state's expression requires to be
     * equal.
     */
    public void setDefaults(Entity entity)
    {
        setDefaults(entity, getExpression());
    }

    private static void setDefaults(Entity entity, Expression expr)
    {
        if (expr == null)
        {
            return;
        }
        // Only AND nodes are descended; under OR or any other relation nothing is set. For
        // example, status = 'OPEN' AND priority = 1 sets both values.
        if (expr.getRelation() == Operator.AND)
        {
            setDefaults(entity, (Expression) expr.getLeft());
            setDefaults(entity, (Expression) expr.getRight());
        }
        else if (expr.getRelation() == Operator.EQUAL_TO && expr.getLeft() instanceof Attribute)
        {
            // The right side is set just as the expression holds it, without conversion.
            entity.setValue((Attribute) expr.getLeft(), expr.getRight());
        }
    }

    @Override
    void populate(MetadataElement parent, Element e, boolean populateChildren)
    {
        super.populate(parent, e, populateChildren);
        // Only the first child is the expression; any further children are ignored.
        _expr = e.hasChildren() ? e.getChild(0) : null;
    }

    @Override
    Element toXML()
    {
        // Already-built XML is returned as is, and the expression is not added again.
        if (_xml != null)
        {
            return _xml;
        }
        Element xml = super.toXML();
        if (_expr != null)
        {
            // A clone, so the returned tree never shares an element with _expr.
            xml.addChild((Element) _expr.clone());
        }
        return xml;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
