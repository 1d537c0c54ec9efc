package com.ibm.cc.svc.alert.impl.generated;

import com.ibm.cc.model.Alert;
import com.ibm.cc.svc.alert.GetActiveAlertsBySeverityService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for the &lt;em&gt;getActiveAlertsBySeverity&lt;/em&gt; service in the 
 * &lt;em&gt;Alert&lt;/em&gt; feature.
 * This service retrieves all active alerts of a given severity.
 *
 * @svc.implementation
 */
public abstract class GetActiveAlertsBySeveritySupport extends ReadService<Alert> implements GetActiveAlertsBySeverityService
{
    
    protected GetActiveAlertsBySeveritySupport()
    {
        // The service is bound to the definition from the interface's FACTORY.
        super(FACTORY.getDefinition());
    }
    
    @Override
    public ServiceResponse read(int severity, boolean commit) throws BaseException
    {
        // Checks run in order: enabled, then authorized, then input. Invalid input is only
        // reported to callers who pass the first two checks.
        validateEnabled();
        validateAuthorized();

        // Input validation runs before read(severity), so the subclass only sees values that
        // passed validation.
        validateInput(severity);

        ServiceResponse result = read(severity);

        if (commit)
        {
            // Commit happens only after a successful read; with commit false the caller commits.
            commit();
        }

        return result;
    }


    /**
     * Validate input parameters prior to executing read operation.
     *
     * @param severity
     * @exception ValidationException if any validation errors are found
     */
    protected void validateInput(int severity) throws ValidationException
    {
        // The input is keyed by name, so the key "severity" has to match the operation's parameter
        // name.
        Map<String, Object> inputMap = createInputMap(severity);

        // Validate entire object:
        validateInput((Object) null, (Object) null, inputMap);
    }

    /**
     * @return map of input names to input values.
     */
    protected Map<String, Object> createInputMap(int severity)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // The int is autoboxed to an Integer; the map has one entry.
        inputMap.put("severity", severity);
        return inputMap;
    }

    /**
     * @return the service response
     */
    protected abstract ServiceResponse read(int severity) throws BaseException;
    
}
