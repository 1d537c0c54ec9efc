/*
 * Instantiates, by class name, the provider for a service interface. A ServiceProviderProperty
 * registered for the interface wins; otherwise a non-blank JVM system property keyed by the
 * interface's name is used; otherwise the default class. The resulting object is checked against
 * the interface.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.tenx.db.metadata.property.ServiceProviderProperty;

/**
 * Creates the provider of a pluggable service: the class configured through the service's
 * ServiceProviderProperty (a JVM system property named after the interface), else the default.
 */
public final class Factory
{
    private Factory()
    {
    }

    public static Object create(Class<?> serviceInterface, Class<?> defaultProvider)
    {
        String className = defaultProvider.getName();
        ServiceProviderProperty property = ServiceProviderProperty.forInterface(serviceInterface);
        if (property != null)
        {
            // When a property is registered, its class name is used even if a system property is
            // also set.
            className = property.getProviderClassName();
        }
        else
        {
            String configured = System.getProperty(serviceInterface.getName());
            if (configured != null && configured.trim().length() > 0)
            {
                className = configured.trim();
            }
        }

        try
        {
            Object provider = ClassUtil.newInstance(className);
            // A class that loads but does not implement the interface is rejected here, instead of
            // failing later with a ClassCastException at the caller.
            if (!serviceInterface.isInstance(provider))
            {
                throw new BaseRuntimeException(className + " does not implement " + serviceInterface.getName());
            }
            return provider;
        }
        catch (BaseException e)
        {
            // Checked errors from creating the class are wrapped, so create declares no checked
            // exceptions.
            throw new BaseRuntimeException(e);
        }
    }
}
