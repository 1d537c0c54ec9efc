package com.ibm.cc.action.process;

import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * The factory binds this action to the Process definition; pass commit false to keep the delete
 * inside a larger transaction.
 */
public interface DeleteProcessAction
    extends Serializable {
    
    /**
     * The DeleteProcessAction factory instance.
    */
    public static final ActionFactory<DeleteProcessAction> FACTORY =
        new ActionFactory<DeleteProcessAction>(
            Process.DEFINITION,
            DeleteProcessAction.class);
    
    /**
     * Invoke this action on an entity.
     *
     * @param process
     * @param commit If enabled, the transaction is committed. If disabled, the transaction is not committed.
     */
    public void deleteProcess(Process process, boolean commit)
        throws BaseException;
}
