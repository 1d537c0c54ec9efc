/*
 * A persistence error of type ENTITY_NOT_FOUND that keeps the entity class and the key that was
 * looked up, for callers to inspect.
 */
package com.ibm.tenx.db;

/**
 * No entity of the class has the key.
 */
public class NoSuchObjectException extends PersistenceException
{
    private final Class<?> _entityClass;
    private final Object _key;

    public NoSuchObjectException(Class<?> entityClass, Object key)
    {
        // A null class reads as "object" in the message, for example "No object found with key 7".
        super("No " + ((entityClass == null) ? "object" : entityClass.getName()) + " found with key " + key, ErrorType.ENTITY_NOT_FOUND);
        _entityClass = entityClass;
        _key = key;
    }

    public Class<?> getEntityClass()
    {
        return _entityClass;
    }

    public Object getKey()
    {
        return _key;
    }
}
