/*
 * Declares the resume-monitoring action for a server group, with a shared factory built from the
 * server group definition and this interface.
 */
package com.ibm.cc.action.servergroup;

import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * Action interface for Resume Monitoring.
 * 
 */
public interface ResumeMonitoringAction extends Serializable {
    public static final ActionFactory<ResumeMonitoringAction> FACTORY = new ActionFactory<ResumeMonitoringAction>(ServerGroup.DEFINITION, ResumeMonitoringAction.class);

    /**
     * The support class passes fromPausePoint to input validation and to the resume step; commit
     * controls the final commit.
     */
    public void resumeMonitoring(ServerGroup serverGroup, boolean fromPausePoint, boolean commit) throws BaseException;
}
