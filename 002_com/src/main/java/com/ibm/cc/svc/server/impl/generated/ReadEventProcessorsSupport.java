package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.ReadEventProcessorsService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadEventProcessorsSupport extends ReadService<Server> implements ReadEventProcessorsService {

    /**
     * Checks that the service is enabled and authorized, applies the row level security
     * setting to the query and calls read().
     * In general, the implementation should not override this method; use the read() method instead.
     * 
     * @param query
     * @param applyRowLevelSecurity whether row level security applies to the query
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public ReadResponse<Server> read(ObjectQuery<Server> query, boolean applyRowLevelSecurity) throws BaseException {
        // The query is not validated here; only the service's enabled and authorized state is
        // checked.
        validateEnabled();
        validateAuthorized();
        // The row level security flag is set on the caller's query object itself, so the setting
        // stays on that query after this call returns.
        query.setApplyRowLevelSecurity(applyRowLevelSecurity);
        // There is no commit parameter, so this read never commits the session.
        return read(query);
    }

    /**
     * Reads the event processors matching the query.
     * Called from read().
     * 
     * @param query
     * @return a ReadResponse
     * @throws BaseException if the operation failed for any reason
     */
    @Override
    protected abstract ReadResponse<Server> read(ObjectQuery<Server> query) throws BaseException;

    protected ReadEventProcessorsSupport() {
        super(ReadEventProcessorsService.FACTORY.getDefinition());
    }
}
