package com.ibm.cc.action.process;

import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * The factory binds this action to the Process definition; pass commit false when the caller
 * controls the transaction.
 */
public interface RestartProcessAction
    extends Serializable {
    
    /**
     * The RestartProcessAction factory instance.
    */
    public static final ActionFactory<RestartProcessAction> FACTORY =
        new ActionFactory<RestartProcessAction>(
            Process.DEFINITION,
            RestartProcessAction.class);
    
    /**
     * Invoke this action on an entity.
     *
     * @param process
     * @param commit If enabled, the transaction is committed. If disabled, the transaction is not committed.
     */
    public void restartProcess(Process process, boolean commit)
        throws BaseException;
}
