/*
 * Declares the pause-monitoring action for a server group, with a shared factory built from the
 * server group definition and this interface.
 */
package com.ibm.cc.action.servergroup;

import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Action interface for Pause Monitoring.
 * 
 */
public interface PauseMonitoringAction extends Serializable {
    public static final ActionFactory<PauseMonitoringAction> FACTORY = new ActionFactory<PauseMonitoringAction>(ServerGroup.DEFINITION, PauseMonitoringAction.class);

    /**
     * When commit is false the implementation saves but leaves committing to the caller.
     */
    public void pauseMonitoring(ServerGroup serverGroup, boolean commit) throws BaseException;
}
