/*
 * Runs the enabled and authorization checks, sets the caller's row-level security choice on the
 * query, then passes the query to the subclass's read hook.
 */
package com.ibm.cc.svc.role.impl.generated;

import com.ibm.cc.model.Role;
import com.ibm.cc.svc.role.ReadRolesService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadRolesSupport extends ReadService<Role> implements ReadRolesService {

    protected ReadRolesSupport() {
        super(FACTORY.getDefinition());
    }

    public ReadResponse<Role> read(ObjectQuery<Role> query, boolean applyRowLevelSecurity)
        throws BaseException {
        validateEnabled();
        validateAuthorized();
        // The caller's query object is changed in place and keeps this setting after the call; the
        // one-argument read below is the abstract hook.
        query.setApplyRowLevelSecurity(applyRowLevelSecurity);
        return read(query);
    }

    protected abstract ReadResponse<Role> read(ObjectQuery<Role> query)
        throws BaseException;
}
