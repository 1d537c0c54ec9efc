/*
 * Holds metadata for a named query belonging to an entity definition. The name and default flag
 * are stored as metadata properties, and the query expression is kept as an XML element. populate
 * reads that element as the first child of the query's XML, and toXML appends it back onto the
 * base XML and caches the result. Every change to the expression clears the cached XML so it gets
 * rebuilt. commit registers the query with its parent entity definition when no query of that name
 * is defined yet.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.MetadataProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;

public class QueryDefinition extends MetadataElement {

    public static final BooleanProperty DEFAULT = new BooleanProperty(MetadataType.QUERY, "default", MetadataMessages.DEFAULT);
    public static final StringProperty NAME = new StringProperty(MetadataType.QUERY, "name", MetadataMessages.NAME, true);

    /**
     * Kept outside the property values, so any change to it must clear the cached XML.
     */
    private Element _expr;

    public QueryDefinition(MetadataRepository repository) {
        super(MetadataType.QUERY, repository);
    }

    /**
     * The parent is cast directly, so a query attached to any other kind of element fails here
     * with ClassCastException.
     */
    public EntityDefinition getEntityDefinition() {
        return (EntityDefinition) getParent();
    }

    public String getName() {
        return (String) getValue((MetadataProperty) NAME);
    }

    public void setName(String name) {
        setValue((MetadataProperty) NAME, name);
    }

    public boolean isDefault() {
        return (Boolean) getValue((MetadataProperty) DEFAULT);
    }

    public void setDefault(boolean defalt) {
        setValue((MetadataProperty) DEFAULT, defalt);
    }

    public Element getExpression() {
        return _expr;
    }

    public void setExpression(Element expr) {
        _expr = expr;
        // Clearing the cache makes the next toXML include the new expression, or omit it when
        // null.
        clearXml();
    }

    public void clearExpression() {
        setExpression(null);
    }

    @Override
    public void commit() throws BaseException {
        // Lookup is by name, so committing again or committing another query with the same name
        // does not add a second entry.
        if (!getEntityDefinition().definesQuery(getName())) {
            getEntityDefinition().addQuery(this);
        }
        super.commit();
    }

    protected void attachSaveAsChildToParentIfApplicable(MetadataElement child) {
        // Calling this always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    void populate(MetadataElement parent, Element e, boolean populateChildren) {
        // false is passed so the base class does not treat children as metadata; the only child is
        // the expression taken below, and populateChildren is ignored.
        super.populate(parent, e, false);
        // the first child element, if any, is the query expression
        if (e.hasChildren()) {
            _expr = e.getChild(0);
        } else {
            _expr = null;
        }
    }

    @Override
    Element toXML() {
        if (_xml != null) {
            return _xml;
        }

        Element xml = super.toXML();

        // The result is cached only when an expression was appended. Without one, the base XML is
        // returned uncached.
        if (_expr != null) {
            xml.addChild(_expr);
            setXML(xml);
        }

        return xml;
    }

    @Override
    public void updateFrom(MetadataElement other) {
        super.updateFrom(other);
        QueryDefinition queryDefn = (QueryDefinition) other;
        // compare and update the expression
        if (queryDefn.getExpression() == null) {
            if (_expr != null) {
                // expression exists on current and not on new, clear it
                _expr = null;
                clearXml();
            }
        } else {
            // Expressions are compared by string form and replaced only when they differ. A clone
            // is stored rather than the other definition's own element.
            if (_expr == null || (!_expr.toString().equals(queryDefn.getExpression().toString()))) {
                _expr = (Element) queryDefn.getExpression().clone();
                clearXml();
            }
        }
    }

    @Override
    public String toString() {
        // Produces, for example, Order.openOrders for a query named openOrders on an entity class
        // Order.
        return getEntityDefinition().getSimpleClassName() + "." + getName();
    }
}
