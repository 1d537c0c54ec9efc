package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.ServiceDefinition;

import java.util.Map;

/**
 * Base of create services. An entity can be created as an element of a parent's collection (the
 * context set with setContext).
 */
public abstract class CreateService<E extends Entity> extends EntityService<E>
{
    private Entity _parent;
    private Attribute _attribute;

    protected CreateService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    /**
     * Create the entity as an element of the parent's attribute.
     */
    public void setContext(Entity parent, Attribute attribute)
    {
        // Both must be set for addToParent to act; a null in either disables adding.
        _parent = parent;
        _attribute = attribute;
    }

    public Entity getParent()
    {
        return _parent;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    /**
     * Validate the inputs of a create (there is no entity yet).
     */
    protected void validateInput(Map<?, Object> inputMap) throws ValidationException
    {
        // The nulls stand for the entity and the value a create does not have; the casts select
        // the overload taking objects.
        validateInput((Object) null, (Object) null, inputMap);
    }

    /**
     * Create an entity from the named values: the service's create method is called with the
     * declared inputs; the entity created is added to the parent's collection, if any.
     */
    @SuppressWarnings("unchecked")
    public E create(HasNamedValues values, boolean commit) throws BaseException
    {
        // No leading arguments: the create method takes the declared inputs, then commit.
        E created = (E) invoke(new Object[0], values, new Object[] { commit });
        // Runs only after the method returns, so a thrown exception adds nothing to the parent.
        addToParent(created);
        return created;
    }

    /**
     * Add the created entity to the parent's collection (when created in a parent's context).
     */
    protected void addToParent(Entity created)
    {
        // Only collection attributes take elements; a null result is skipped.
        if (_parent != null && _attribute != null && _attribute.isCollection() && created != null)
        {
            _parent.addElement(_attribute, created);
        }
    }
}
