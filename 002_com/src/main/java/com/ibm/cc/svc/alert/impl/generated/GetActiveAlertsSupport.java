package com.ibm.cc.svc.alert.impl.generated;

import com.ibm.cc.model.Alert;
import com.ibm.cc.svc.alert.GetActiveAlertsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

/**
 * Base class for the &lt;em&gt;getActiveAlerts&lt;/em&gt; service in the 
 * &lt;em&gt;Alert&lt;/em&gt; feature.
 * This service retrieves all active alerts in the system.
 *
 * @svc.implementation
 */
public abstract class GetActiveAlertsSupport extends ReadService<Alert> implements GetActiveAlertsService
{
    
    protected GetActiveAlertsSupport()
    {
        // The service is bound to the definition from the interface's FACTORY.
        super(FACTORY.getDefinition());
    }
    
    @Override
    public ServiceResponse read(boolean commit) throws BaseException
    {
        // Validation runs before read, so an unauthorized call never queries alerts.
        validateEnabled();
        validateAuthorized();

        ServiceResponse result = read();

        // Commit only runs when read returns normally.
        if (commit)
        {
            commit();
        }

        return result;
    }


    /**
     * @return the service response
     */
    protected abstract ServiceResponse read() throws BaseException;
    
}
