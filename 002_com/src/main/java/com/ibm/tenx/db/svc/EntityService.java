package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.UniquenessViolationException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.ui.OperationForm;
import com.ibm.tenx.db.ui.ServiceForm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Base of entity services. A service class implements the Java interface of its definition; the
 * generic entry points (create/update/delete with named values, executeCustom) call the service's
 * method of the definition's method name by reflection, the declared inputs in order.
 */
public abstract class EntityService<E extends Entity> extends EntityOperation
{
    protected EntityService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    public ServiceDefinition getServiceDefinition()
    {
        return (ServiceDefinition) getDefinition();
    }

    /**
     * Run the service with the named values as its inputs: its method is called with the declared
     * inputs in order, then commit.
     *
     * @return the ServiceResponse the method returns, or null
     */
    public ServiceResponse executeCustom(HasNamedValues values, boolean commit) throws BaseException
    {
        // No leading arguments; commit is looked up as a primitive boolean parameter.
        Object result = invoke(new Object[0], values, new Object[] { commit });
        return (result instanceof ServiceResponse) ? (ServiceResponse) result : null;
    }

    /**
     * Call the method of the definition's method name with the leading arguments, the declared
     * inputs (from the values, converted to the parameter types) and the trailing arguments.
     */
    protected Object invoke(Object[] leading, HasNamedValues values, Object[] trailing) throws BaseException
    {
        OperationDefinition opDefn = getDefinition();
        // This order defines the parameter order the service method must declare.
        List<Attribute> inputs = opDefn.getInputsInOrder(true);
        // E.g. a delete with a version and two inputs: 2 + 2 + 1 = 5 parameters.
        Class<?>[] types = new Class<?>[leading.length + inputs.size() + trailing.length];
        Object[] args = new Object[types.length];
        int i = 0;
        for (Object arg : leading)
        {
            // Entities are typed by their definition's Java class; any other leading value, even a
            // version String, is typed Object and can match only through the fallback in
            // findMethod.
            types[i] = (arg instanceof Entity) ? ((Entity) arg).getDefinition().getJavaClass() : Object.class;
            args[i++] = arg;
        }
        for (Attribute input : inputs)
        {
            types[i] = getMethodType(input);
            // Without values, as in deletes, every input is passed as null.
            Object value = (values == null) ? null : values.getValue(input.getName());
            args[i] = toMethodValue(input.getName(), types[i], value);
            i++;
        }
        for (Object arg : trailing)
        {
            // A Boolean is looked up as primitive boolean, so the method must declare boolean, not
            // Boolean; neither lookup matches Boolean.
            types[i] = (arg instanceof Boolean) ? boolean.class : Object.class;
            args[i++] = arg;
        }

        Method method = findMethod(opDefn.getMethodName(), types);
        try
        {
            return method.invoke(this, args);
        }
        catch (IllegalAccessException e)
        {
            throw new BaseRuntimeException(e);
        }
        catch (InvocationTargetException e)
        {
            // Unwrap the method's exception so callers see it as thrown; only other checked
            // throwables are wrapped.
            Throwable t = e.getTargetException();
            if (t instanceof BaseException)
            {
                throw (BaseException) t;
            }
            if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            throw new BaseRuntimeException(t);
        }
    }

    private Method findMethod(String name, Class<?>[] types)
    {
        try
        {
            // Exact match first; getMethod sees only public methods, inherited ones included.
            return getClass().getMethod(name, types);
        }
        catch (NoSuchMethodException e)
        {
            // a method whose parameters accept the arguments (e.g. Date for Timestamp)
            for (Method method : getClass().getMethods())
            {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (!method.getName().equals(name) || parameterTypes.length != types.length)
                {
                    continue;
                }
                boolean match = true;
                for (int i = 0; i < types.length && match; i++)
                {
                    // Object stands for an unknown type: it matches any reference parameter but no
                    // primitive, since a null argument cannot fill one.
                    match = parameterTypes[i].isAssignableFrom(types[i]) || (types[i] == Object.class && !parameterTypes[i].isPrimitive());
                }
                if (match)
                {
                    // The first match in getMethods order wins; that order is unspecified, so two
                    // overloads that both match are ambiguous.
                    return method;
                }
            }
            // Unchecked: a class that does not fit its definition is only found at the first call.
            throw new BaseRuntimeException(getClass().getName() + " has no method " + name + " for " + getDefinition(), e);
        }
    }

    /**
     * Is the current user allowed to run the service: the permission of its type (create, read,
     * update, delete) on the entity?
     */
    protected void validateAuthorized() throws AuthorizationException
    {
        EntityDefinition entityDefn = getEntityDefinition();
        boolean granted;
        switch (getServiceDefinition().getType())
        {
        case CREATE:
            granted = entityDefn.isCreateGranted();
            break;
        case READ:
            granted = entityDefn.isReadGranted();
            break;
        case UPDATE:
            granted = entityDefn.isUpdateGranted();
            break;
        // Every other service type is checked against the delete permission.
        default:
            granted = entityDefn.isDeleteGranted();
            break;
        }
        if (!granted)
        {
            // E.g. "Permission to create Orders has not been granted."
            throw new AuthorizationException("Permission to " + getServiceDefinition().getType().name().toLowerCase() + " " + entityDefn.getPlural() + " has not been granted.");
        }
    }

    /**
     * Check that the value given for the unique attribute of the service (else the identifying
     * attribute of the entity) is not taken by another entity.
     *
     * @param entity the entity the values are for, or null for a new one
     * @throws UniquenessViolationException if another entity has the value
     */
    protected void validateUnique(Entity entity, HasNamedValues values) throws ValidationException
    {
        EntityDefinition entityDefn = getEntityDefinition();
        Attribute attribute = getServiceDefinition().getUniqueAttribute();
        // The service's unique attribute takes precedence over the entity's identifying attribute.
        if (attribute == null)
        {
            attribute = entityDefn.getIdentifyingAttribute();
        }
        // Only values actually given are checked; an absent or null value passes.
        if (attribute == null || !values.nameSet().contains(attribute.getName()))
        {
            return;
        }
        Object value = values.getValue(attribute.getName());
        if (value == null)
        {
            return;
        }
        ObjectQuery<Entity> query = new ObjectQuery<Entity>(entityDefn);
        // Both filters are off, so rows the user cannot see, or that fall outside the default
        // expression, still count as taken.
        query.setApplyRowLevelSecurity(false);
        query.setApplyDefaultExpression(false);
        for (Entity existing : query.where(attribute.isEqualTo(value)).execute())
        {
            // An update may find its own entity, which is allowed; for a create the entity is
            // null, so any match fails.
            if (!existing.equals(entity))
            {
                throw new UniquenessViolationException(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(entityDefn.getName(), attribute.getLabel(), value));
            }
        }
    }

    @Override
    protected RequestMethod getDefaultMethod()
    {
        switch (getServiceDefinition().getType())
        {
        case CREATE:
            return RequestMethod.POST;
        case READ:
            return RequestMethod.GET;
        case UPDATE:
            return RequestMethod.PUT;
        // Every other type maps to DELETE, as in validateAuthorized.
        default:
            return RequestMethod.DELETE;
        }
    }

    @Override
    public OperationForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
    {
        return new ServiceForm(entityDefn, opDefn, entity, url, mediaType);
    }
}
