package com.ibm.tenx.ui.registry;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Component;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Component classes registered by name; creates a new instance of a registered class on request.
 * The first class registered (or the one registered without a name) is the default.
 */
public class ComponentRegistry<T extends Component> implements Serializable
{
    /**
     * Keeps registration order. Registering an existing name again replaces its class but keeps
     * its place.
     */
    private Map<String, Class<? extends T>> _classesByName = new LinkedHashMap<String, Class<? extends T>>();
    private String _default;

    public void register(String name, Class<? extends T> c)
    {
        _classesByName.put(name, c);
        // Only the first named registration becomes the default; later named ones never move it.
        if (_default == null)
        {
            _default = name;
        }
    }

    /**
     * Register the default class (under its simple name).
     *
     * @param c The class.
     */
    public void register(Class<? extends T> c)
    {
        String name = c.getSimpleName();
        _classesByName.put(name, c);
        // Always takes over as default, even after named registrations.
        _default = name;
    }

    public boolean isRegistered(String name)
    {
        return name != null && _classesByName.containsKey(name);
    }

    /**
     * The name of the default class.
     *
     * @return The name, or null if nothing is registered.
     */
    public String getDefault()
    {
        return _default;
    }

    /**
     * A new instance of the class registered under a name (the default class for null).
     *
     * @param name The name.
     * @return The new instance.
     */
    public T newInstance(String name)
    {
        if (name == null)
        {
            // With nothing registered the name stays null, and the lookup below fails with
            // "Nothing registered under null".
            name = _default;
        }
        Class<? extends T> c = _classesByName.get(name);
        if (c == null)
        {
            throw new BaseRuntimeException("Nothing registered under " + name);
        }
        try
        {
            java.lang.reflect.Constructor<? extends T> constructor = c.getDeclaredConstructor();
            // Lets non-public no-argument constructors be used. A class without one fails with
            // NoSuchMethodException, which is wrapped below.
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            // The constructor's own runtime exceptions reach the caller unchanged; checked ones
            // are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException)cause;
            }
            throw new BaseRuntimeException(cause);
        }
        catch (ReflectiveOperationException e)
        {
            throw new BaseRuntimeException(e);
        }
    }
}
