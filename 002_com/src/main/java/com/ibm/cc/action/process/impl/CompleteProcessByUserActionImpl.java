/*
 * Marks a process as completed by the user but not yet summarized, stamps its end time with the
 * current moment, and saves it through the current persistence session.
 */
package com.ibm.cc.action.process.impl;

import com.ibm.cc.action.process.impl.generated.CompleteProcessByUserSupport;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

import java.util.Date;

public class CompleteProcessByUserActionImpl
    extends CompleteProcessByUserSupport {
    
    /**
     * {@inheritDoc}
    * 
    * Complete a process - mark its status as complete by user but not summarized
     */
    @Override
    protected void completeProcessByUser(com.ibm.cc.model.Process entity)
            throws BaseException {
        
        entity.setStatus(com.ibm.cc.model.generated.Process.Status.USER_COMPLETED_NOT_SUMMARIZED);
        entity.setEnded(new Date());
    	PersistenceSession.currentSession().saveOrUpdate(entity);
        // The cluster event is sent only after the new status and end time have been saved to the
        // session.
        com.ibm.cc.model.ClusterEvent.notifyEvent(entity, ClusterEvent.Type.COMPLETE_PROCESS);
    }
}
