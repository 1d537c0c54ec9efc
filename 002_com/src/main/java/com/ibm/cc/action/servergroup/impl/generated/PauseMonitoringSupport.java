/*
 * Runs the group pause action as a fixed sequence: enabled and authorized checks, input
 * validation, snapshot, the subclass's pause step, postcondition check, save, action record and an
 * optional commit. Subclasses supply only the pause step. The input map given to the inherited
 * validation is empty for this action.
 */
package com.ibm.cc.action.servergroup.impl.generated;

import com.ibm.cc.action.servergroup.PauseMonitoringAction;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class PauseMonitoringSupport extends EntityAction implements PauseMonitoringAction {

    protected PauseMonitoringSupport() {
        // The definition comes from the interface's shared factory, binding subclasses to the
        // server group definition.
        super(FACTORY.getDefinition());
    }

    @Override
    public void pauseMonitoring(ServerGroup serverGroup, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        validateInput(serverGroup);
        takeSnapshot(serverGroup);
        pauseMonitoring(serverGroup);
        validatePostcondition(serverGroup);
        saveOrUpdate(serverGroup);
        recordAction(serverGroup);
        // With commit false nothing is committed here, and the caller must commit.
        if (commit) {
            commit();
        }
    }

    protected void validateInput(ServerGroup serverGroup) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        validateInput(serverGroup, null, inputMap);
    }

    protected  Map<String, Object> createInputMap() {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }

    protected abstract void pauseMonitoring(ServerGroup serverGroup) throws BaseException;
}
