/*
 * Declares the start action for a server component, with a shared factory built from the server
 * component definition and this interface.
 */
package com.ibm.cc.action.servercomponent;

import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Action interface for Start Component.
 * 
 */
public interface StartComponentAction extends Serializable {
    public static final ActionFactory<StartComponentAction> FACTORY = new ActionFactory<StartComponentAction>(ServerComponent.DEFINITION, StartComponentAction.class);

    /**
     * When commit is false the implementation saves but leaves committing to the caller.
     */
    public void startComponent(ServerComponent serverComponent, boolean commit) throws BaseException;
}
