package com.ibm.tenx.db.metadata.property;

import com.ibm.saas.core.i18n.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * A pluggable service provider: the implementation of a service interface, configurable with the
 * JVM system property named after the interface (e.g.
 * -Djavax.persistence.EntityManagerFactory=com.acme.MyFactory), else the default provider.
 * Factory.create consults the registered properties.
 */
public class ServiceProviderProperty
{
    /**
     * Keyed by interface: a later property for the same interface replaces the earlier one.
     */
    private static final Map<Class<?>, ServiceProviderProperty> s_propertiesByInterface = new HashMap<Class<?>, ServiceProviderProperty>();

    private final Message _category;
    private final Message _label;
    private final Class<?> _serviceInterface;
    private final Class<?> _defaultProvider;

    public ServiceProviderProperty(Message category, Message label, Class<?> serviceInterface, Class<?> defaultProvider)
    {
        _category = category;
        _label = label;
        _serviceInterface = serviceInterface;
        _defaultProvider = defaultProvider;

        synchronized (s_propertiesByInterface)
        {
            // All fields are assigned before registering, so a lookup through forInterface sees
            // them set.
            s_propertiesByInterface.put(serviceInterface, this);
        }
    }

    /**
     * The property registered for the service interface, or null.
     */
    public static ServiceProviderProperty forInterface(Class<?> serviceInterface)
    {
        synchronized (s_propertiesByInterface)
        {
            return s_propertiesByInterface.get(serviceInterface);
        }
    }

    public Message getCategory()
    {
        return _category;
    }

    public Message getLabel()
    {
        return _label;
    }

    public Class<?> getServiceInterface()
    {
        return _serviceInterface;
    }

    public Class<?> getDefaultProvider()
    {
        return _defaultProvider;
    }

    /**
     * The class name of the configured provider, or of the default one.
     */
    public String getProviderClassName()
    {
        // Read on every call, so a system property set later takes effect at the next lookup.
        String className = System.getProperty(_serviceInterface.getName());
        // A blank setting counts as unset; e.g. "-Djavax.persistence.EntityManagerFactory=" falls
        // back to the default.
        if (className == null || className.trim().length() == 0)
        {
            return _defaultProvider.getName();
        }
        // Surrounding spaces are dropped, so " com.acme.MyFactory " gives "com.acme.MyFactory".
        return className.trim();
    }
}
