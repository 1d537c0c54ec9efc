package com.ibm.cc.svc.alert.impl.generated;

import com.ibm.cc.model.Alert;
import com.ibm.cc.svc.alert.GetActiveAlertsByCountService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

/**
 * Base class for the &lt;em&gt;getActiveAlertsByCount&lt;/em&gt; service in the 
 * &lt;em&gt;Alert&lt;/em&gt; feature.
 * This service retrieves all active alerts counts of all severities.
 *
 * @svc.implementation
 */
public abstract class GetActiveAlertsByCountSupport extends ReadService<Alert> implements GetActiveAlertsByCountService
{
    
    protected GetActiveAlertsByCountSupport()
    {
        // The service is bound to the definition from the service interface's FACTORY.
        super(FACTORY.getDefinition());
    }
    
    @Override
    public ServiceResponse read(boolean commit) throws BaseException
    {
        // Enabled and authorized checks run before any data is read, so a rejected call reads
        // nothing.
        validateEnabled();
        validateAuthorized();

        ServiceResponse result = read();

        // With commit false the caller owns the transaction; an exception from read skips the
        // commit.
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
