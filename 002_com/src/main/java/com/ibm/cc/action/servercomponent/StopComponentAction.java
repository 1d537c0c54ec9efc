/*
 * Declares the stop action for a server component, with a shared factory built from the server
 * component definition and this interface.
 */
package com.ibm.cc.action.servercomponent;

import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Action interface for Stop Component.
 * 
 */
public interface StopComponentAction extends Serializable {
    public static final ActionFactory<StopComponentAction> FACTORY = new ActionFactory<StopComponentAction>(ServerComponent.DEFINITION, StopComponentAction.class);

    /**
     * When commit is false the implementation saves but leaves committing to the caller.
     */
    public void stopComponent(ServerComponent serverComponent, boolean commit) throws BaseException;
}
