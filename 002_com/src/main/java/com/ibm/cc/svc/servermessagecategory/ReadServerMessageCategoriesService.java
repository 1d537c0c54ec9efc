/*
 * Declares the read contract for server message categories: a query read with a per-call row level
 * security flag, and a single lookup by key with an optional commit. The factory binds the
 * contract to the ServerMessageCategory definition.
 */
package com.ibm.cc.svc.servermessagecategory;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface ReadServerMessageCategoriesService extends Serializable {

    public ReadResponse<ServerMessageCategory> read(ObjectQuery<ServerMessageCategory> query, boolean applyRowLevelSecurity) throws BaseException;

    /**
     * The only checked exception declared here is NoSuchObjectException.
     */
    public ServerMessageCategory findByKey(Object key, boolean commit) throws NoSuchObjectException;

    public static final ServiceFactory<ReadServerMessageCategoriesService> FACTORY 
    = new ServiceFactory<ReadServerMessageCategoriesService>(ServerMessageCategory.DEFINITION, ReadServerMessageCategoriesService.class);

}
