package com.ibm.tenx.db.metadata;

/**
 * The type of an attribute: a simple (Java value) type or an entity.
 */
public interface Type
{
    /**
     * The name of the Java class of the values.
     */
    public String getClassName();

    /**
     * The Java class of the values.
     */
    public Class<?> getJavaClass();

    /**
     * Convert a value (typically a String) to a value of this type.
     */
    public Object toValue(Object value);

    /**
     * Whether the values of this type are numbers.
     */
    public boolean isNumeric();
}
