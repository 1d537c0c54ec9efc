package com.ibm.cc.action.process;

import com.ibm.cc.model.Process;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

/**
 * The factory ties this action to the Process definition; callers obtain instances through FACTORY
 * rather than constructing the Impl.
 */
public interface ClearProcessAction
    extends Serializable {
    
    /**
     * The ClearProcessAction factory instance.
    */
    public static final ActionFactory<ClearProcessAction> FACTORY =
        new ActionFactory<ClearProcessAction>(
            Process.DEFINITION,
            ClearProcessAction.class);
    
    /**
     * Invoke this action on an entity.
     *
     * @param process
     * @param commit If enabled, the transaction is committed. If disabled, the transaction is not committed.
     */
    public void clearProcess(Process process, boolean commit)
        throws BaseException;
}
