/*
 * Reads action groups through the current persistence session. A query runs as given, and its
 * result list is wrapped with the query in a read response. Key lookup is passed straight to the
 * inherited implementation with the caller's row-level security flag.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.svc.actiongroup.impl.generated.ReadActionGroupsSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

@SuppressWarnings({
        "rawtypes"
})
public class ReadActionGroupsServiceImpl extends ReadActionGroupsSupport {
    @Override
    protected ReadResponse<ActionGroup> read(ObjectQuery<ActionGroup> query)
            throws BaseException
    {
        PersistenceSession session = PersistenceSession.currentSession();
        // An empty result gives a response over an empty list, not an error.
        List<ActionGroup> actionGroups = session.getObjects(query);
        return new DefaultReadResponse<ActionGroup>(actionGroups, query);
    }

    @Override
    public ActionGroup findByKey(Object identity, boolean applyRowLevelSecurity)
    		throws NoSuchObjectException
    {
        // Adds no behaviour; the result and any NoSuchObjectException come from the superclass.
        return super.findByKey(identity, applyRowLevelSecurity);
    }
}
