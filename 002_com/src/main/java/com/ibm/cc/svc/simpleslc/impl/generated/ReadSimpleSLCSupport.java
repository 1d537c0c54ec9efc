/*
 * Runs a SimpleSLC query after the enabled and authorization checks, and lets the caller choose
 * whether row-level security applies.
 */
package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.ReadSimpleSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadSimpleSLCSupport extends ReadService<SimpleSLC>
    implements ReadSimpleSLCService
{
    protected ReadSimpleSLCSupport()
    {
        super(FACTORY.getDefinition());
    }

    @SuppressWarnings("unchecked")
    public ReadResponse<SimpleSLC> read(ObjectQuery<SimpleSLC> query, boolean isFiltered)
        throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        // This sets the flag on the caller's query object itself, so it stays set after the read
        // returns.
        query.setApplyRowLevelSecurity(isFiltered);
        return read(query);
    }
    
    protected abstract ReadResponse<SimpleSLC> read(ObjectQuery<SimpleSLC> query)
        throws BaseException;
}
