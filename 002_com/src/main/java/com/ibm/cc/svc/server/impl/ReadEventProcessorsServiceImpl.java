/*
 * Lists servers whose node type id is 0. The caller's existing where clause is kept and ANDed with
 * this type condition before the query runs.
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.impl.generated.ReadEventProcessorsSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

public class ReadEventProcessorsServiceImpl extends ReadEventProcessorsSupport
{

    @Override
    protected ReadResponse<Server> read(ObjectQuery<Server> query)
            throws BaseException
    {
        Expression where = Expression.and(
                query.getWhere(),
                Server.TYPE.append(NodeType.ID).isEqualTo(Integer.valueOf(0)));
        query.setWhere(where);
        // Row-level security is turned off, so the rows are not filtered by the caller's row
        // access.
        query.setApplyRowLevelSecurity(false);
        return new DefaultReadResponse<Server>(query.execute());
    }

}
