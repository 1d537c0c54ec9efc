/*
 * Base for the rebalancing service. It binds the service to the Controller definition and wraps
 * the subclass's create() with enablement and authorization checks and an optional commit.
 * validateInput builds an input map, empty here, and passes it to the inherited overload.
 */
package com.ibm.cc.svc.controller.impl.generated;

import com.ibm.cc.model.Controller;
import com.ibm.cc.svc.controller.RebalanceServersService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class RebalanceServersSupport extends CreateService<Controller> implements RebalanceServersService
{
    protected RebalanceServersSupport()
    {
        super(RebalanceServersService.FACTORY.getDefinition());
    }

    @Override
    public ServiceResponse create(boolean commit) throws BaseException
    {
        // Both checks run before any work, so a disabled or unauthorized call never reaches
        // create().
        validateEnabled();
        validateAuthorized();

        ServiceResponse result = create();
            
        // With commit false, whatever create() changed is left uncommitted by this method.
        if (commit)
        {
            commit();
        }
        
        return result;
    }
    
    protected void validateInput() throws ValidationException
    {
        Map<String, Object> inputMap = createInputMap();
        
        validateInput(inputMap);
    }

    protected Map<String, Object> createInputMap()
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        
        return inputMap;
    }

    protected abstract ServiceResponse create() throws BaseException;
}
