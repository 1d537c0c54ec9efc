/*
 * Declares the server rebalancing contract. Callers get an implementation through FACTORY, which
 * is bound to the Controller definition, and call create with a commit flag.
 */
package com.ibm.cc.svc.controller;

import com.ibm.cc.model.Controller;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.io.Serializable;

public interface RebalanceServersService extends Serializable
{
    public static final ServiceFactory<RebalanceServersService> FACTORY = new ServiceFactory(Controller.DEFINITION, RebalanceServersService.class);

    public ServiceResponse create(boolean commit) throws BaseException;
}
