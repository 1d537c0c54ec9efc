package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseRuntimeException;

/**
 * The kinds of metadata elements. The name of each is also the name of its XML element
 * ("entity", "attribute", ...) and the first part of its identifier ("entity.Alert").
 */
public enum MetadataType
{
    /**
     * The third argument is the key property name. When it is omitted, the two-argument
     * constructor uses "name".
     */
    ENTITY("entity", EntityDefinition.class, "class-name"),
    ATTRIBUTE("attribute", AttributeDefinition.class),
    CONSTRAINED_VALUE("constrained-value", ConstrainedValue.class, "code"),
    VALIDATOR("validator", ValidatorDefinition.class),
    QUERY("query", QueryDefinition.class),
    ACTION("action", ActionDefinition.class),
    SERVICE("service", ServiceDefinition.class),
    STATE_TRANSITION_DIAGRAM("state-transition-diagram", StateTransitionDiagramDefinition.class),
    STATE("state", StateDefinition.class),
    TABLE("table", TableDefinition.class);

    private final String _name;
    private final Class<? extends MetadataElement> _elementClass;

    private final String _keyPropertyName;

    private MetadataType(String name, Class<? extends MetadataElement> elementClass)
    {
        this(name, elementClass, "name");
    }

    private MetadataType(String name, Class<? extends MetadataElement> elementClass, String keyPropertyName)
    {
        _name = name;
        _elementClass = elementClass;
        _keyPropertyName = keyPropertyName;
    }

    /**
     * The name of the property that identifies an element of this type among its siblings and in
     * the repository: the class name for entities, the name for everything else.
     */
    public String getKeyPropertyName()
    {
        return _keyPropertyName;
    }

    /**
     * The XML element name of this type.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Create an empty element of this type in the specified repository.
     */
    public MetadataElement newInstance(MetadataRepository repository)
    {
        try
        {
            // getConstructor finds only a public constructor. Any exception the constructor throws
            // arrives wrapped and is rethrown as BaseRuntimeException.
            return _elementClass.getConstructor(MetadataRepository.class).newInstance(repository);
        }
        catch (ReflectiveOperationException e)
        {
            throw new BaseRuntimeException("Unable to create a " + _name + " element", e);
        }
    }

    /**
     * The type whose XML element has the specified name, or null.
     */
    public static MetadataType forName(String name)
    {
        for (MetadataType type : values())
        {
            // The match is case-insensitive, like the element name checks in
            // MetadataRepository.load.
            if (type._name.equalsIgnoreCase(name))
            {
                return type;
            }
        }
        return null;
    }
}
