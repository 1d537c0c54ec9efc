/*
 * Declares the contract for deleting a server component, with an optional commit, plus a factory
 * bound to the ServerComponent definition.
 */
package com.ibm.cc.svc.servercomponent;

import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface DeleteServerComponentService extends Serializable {

    public void delete(ServerComponent serverComponent, boolean commit) throws BaseException;

    /**
     * The support class passes this factory's definition to its base constructor.
     */
    public static final ServiceFactory<DeleteServerComponentService> FACTORY 
    = new ServiceFactory<DeleteServerComponentService>(ServerComponent.DEFINITION, DeleteServerComponentService.class);

}
