package com.ibm.cc.action.process;

import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * The factory binds this action to the Process definition; instances are obtained through FACTORY,
 * and commit false leaves committing to the caller.
 */
public interface CompleteProcessByUserAction
    extends Serializable {
    
    /**
     * The CompleteProcessByUserAction factory instance.
    */
    public static final ActionFactory<CompleteProcessByUserAction> FACTORY =
        new ActionFactory<CompleteProcessByUserAction>(
            Process.DEFINITION,
            CompleteProcessByUserAction.class);
    
    /**
     * Invoke this action on an entity.
     *
     * @param process
     * @param commit If enabled, the transaction is committed. If disabled, the transaction is not committed.
     */
    public void completeProcessByUser(Process process, boolean commit)
        throws BaseException;
}
