/*
 * Derives a runtime parameter from another one: resolving it resolves the root parameter and reads
 * one attribute of the resulting entity. Its name joins the root and attribute names with a dot,
 * so CURRENT_USER with an attribute named id becomes CURRENT_USER.id, written ${CURRENT_USER.id}.
 */
package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;

/**
 * An attribute of the value of a runtime parameter, e.g. the id of the current user.
 */
public class RuntimeAttributeParameter<R, V> extends RuntimeParameter<V>
{
    private final RuntimeParameter<R> _root;
    private final Attribute _attribute;

    public RuntimeAttributeParameter(RuntimeParameter<R> root, Attribute attribute)
    {
        // The type passed up is null; getType is overridden to report the attribute's Java class
        // instead.
        super(root.getName() + "." + attribute.getName(), null);
        _root = root;
        _attribute = attribute;
    }

    public RuntimeParameter<R> getRootParameter()
    {
        return _root;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    @Override
    public Class<?> getType()
    {
        return _attribute.getType().getJavaClass();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V resolve()
    {
        Object root = _root.resolve();
        if (root == null)
        {
            // A null root, such as no current user, gives null instead of an error.
            return null;
        }
        // A non-null root must be an Entity, or this cast throws ClassCastException.
        return (V) ((Entity) root).getValue(_attribute);
    }

    @Override
    public String toParameterString()
    {
        return "${" + getName() + "}";
    }
}
