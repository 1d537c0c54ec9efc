package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.ServiceDefinition;

import java.lang.reflect.Method;

/**
 * Base of update services.
 */
public abstract class UpdateService<E extends Entity> extends EntityService<E>
{
    protected UpdateService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
    }

    /**
     * Update the entity from the named values: the service's update method is called with the
     * entity, the version (unless the method takes none, as UpdateUser's and UpdateRole's) and the
     * declared inputs.
     */
    public void update(E entity, Object version, HasNamedValues values, boolean commit) throws BaseException
    {
        // When passed, the version comes right after the entity. The commit flag is always passed
        // last, after the inputs.
        invoke(takesVersion() ? new Object[] { entity, version } : new Object[] { entity }, values, new Object[] { commit });
    }

    /**
     * Does the update method of the service's interface take a version (not only the entity, the
     * inputs and the commit flag)?
     */
    private boolean takesVersion()
    {
        for (Method method : getDefinition().getJavaInterface().getMethods())
        {
            // A method with exactly inputs + 2 parameters (entity, inputs, commit) takes no
            // version; for example, 3 inputs and 5 parameters. Any other count, or no method of
            // that name, counts as taking a version.
            if (method.getName().equals(getDefinition().getMethodName()) && method.getParameterCount() == getDefinition().getInputsInOrder(true).size() + 2)
            {
                return false;
            }
        }
        return true;
    }
}
