package com.ibm.tenx.db.metadata;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Stands for a type known to the metadata manager in serialized form: an entity definition is
 * written as its class name and read back as the manager's definition.
 */
public class TypeProxy implements Serializable
{
    private final String _className;

    public TypeProxy(String className)
    {
        _className = className;
    }

    /**
     * Deserializing yields the manager's type for the class name instead of a proxy, so every
     * reader shares that one definition.
     */
    private Object readResolve() throws ObjectStreamException
    {
        return MetadataManager.getInstance().getType(_className);
    }
}
