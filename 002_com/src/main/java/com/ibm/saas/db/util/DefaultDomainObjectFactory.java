package com.ibm.saas.db.util;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.HasState;
import com.ibm.saas.core.util.State;
import com.ibm.saas.db.doc.Document;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Chooses a constructor once per source class and domain class, then reuses it for each
 * conversion.
 */
public class DefaultDomainObjectFactory<E extends Document> implements DomainObjectFactory<E>
{
    private Constructor<E> _const;
    private boolean _usingNoArgConstructor;

    public DefaultDomainObjectFactory(Object source, Class<E> domainClass)
    {
        // First, try to use the one-arg constructor that accepts exactly the same object as the source.  Like:
        //
        // public MyClass(Object source);
        //
        // for toDomainObject(Object source, Class<MyClass> domainClass)
        //

        try
        {
            // Matches only a constructor whose parameter is exactly the source's runtime class, of
            // any access level.
            _const = domainClass.getDeclaredConstructor(source.getClass());
        }
        catch (SecurityException e)
        {
            throw new BaseRuntimeException(e);
        }
        catch (NoSuchMethodException e)
        {
            // Move on
        }

        if (_const == null)
        {
            // That didn't work.  OK, try a public one-arg constructor whose parameter is assignable from the source.  Like:

            //
            // public MyClass(MySuperClass source);
            //
            // for toDomainObject(Object source, Class<MyClass> domainClass) where 'source' is some instance of MySuperClass
            //

            for (Constructor<?> aConst : domainClass.getConstructors())
            {
                // Only public constructors are checked here, and the first assignable one found
                // wins, in the order getConstructors returns.
                if (aConst.getParameterTypes().length == 1)
                {
                    Class<?> paramType = aConst.getParameterTypes()[0];
                    if (paramType.isAssignableFrom(source.getClass()))
                    {
                        _const = (Constructor<E>)aConst;
                        break;
                    }
                }
            }
        }

        if (_const == null)
        {
            // OK, that didn't work either.  Let's try a private/protected/public no-arg constructor
            try
            {
                // The fallback needs a JSONObject or JSON String source, turned into state through
                // updateFrom.
                _const = domainClass.getDeclaredConstructor();
                _usingNoArgConstructor = true;
            }
            catch (SecurityException ex)
            {
                throw new BaseRuntimeException(ex);
            }
            catch (NoSuchMethodException ex)
            {
                // No constructors that will work
                throw new BaseRuntimeException("Domain class (" + domainClass.getName() + ") must declare a public, no-arg constructor or a one-arg constructor that accepts a " + source.getClass() + "!");
            }
        }

        // If we get here, then we have a usable constructor.
        _const.setAccessible(true);

    }


    @Override
    public E toDomainObject(Object source, Class<E> domainClass)
    {
        // A null source gives null and never reaches the state step.
        if (source == null)
        {
            return null;
        }

        E e = null;
        try
        {
            if (_usingNoArgConstructor)
            {
                JSONObject obj = null;
                if (source instanceof JSONObject)
                {
                    obj = (JSONObject)source;
                }
                else if (source instanceof String)
                {
                    obj = new JSONObject((String)source);
                }
                else
                {
                    throw new BaseRuntimeException("Source must be a JSONObject or a String (was " + source.getClass().getName() + ")!");
                }

                e = _const.newInstance();

                e.updateFrom(obj, false);
            }
            else
            {
                e = _const.newInstance(source);
            }
        }
        catch (IllegalArgumentException ex)
        {
            throw new BaseRuntimeException(ex);
        }
        catch (InstantiationException ex)
        {
            throw new BaseRuntimeException(ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new BaseRuntimeException(ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new BaseRuntimeException(ex);
        }

        // Sources carrying a state pass it on; all others are marked SAVED.
        if (source instanceof HasState)
        {
            e.setState(((HasState)source).getState());
        }
        else
        {
            e.setState(State.SAVED);
        }

        return e;
    }


}
