package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.GetHealthStatusService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

public abstract class GetHealthStatusSupport extends ReadService<Server> implements GetHealthStatusService {

    /**
     * Checks that the service is enabled and authorized, calls read() and commits if requested.
     * In general, the implementation should not override this method; use the read() method instead.
     * 
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public ServiceResponse read(boolean commit) throws BaseException {
        // This read takes no arguments, so there is no validateInput step; only enabled and
        // authorized checks guard it.
        validateEnabled();
        validateAuthorized();
        // Any exception from read() propagates before the commit, leaving the session uncommitted.
        ServiceResponse result = read();
        if (commit) {
            commit();
        }
        return result;
    }

    /**
     * Gets the health status of the servers.
     * Called from read().
     * 
     * @return a ServiceResponse
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract ServiceResponse read() throws BaseException;

    protected GetHealthStatusSupport() {
        super(GetHealthStatusService.FACTORY.getDefinition());
    }
}
