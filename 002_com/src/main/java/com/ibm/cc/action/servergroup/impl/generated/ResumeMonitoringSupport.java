/*
 * Runs the group resume action as a fixed sequence: enabled and authorized checks, input
 * validation, snapshot, the subclass's resume step, postcondition check, save, action record and
 * an optional commit. The fromPausePoint flag is passed both to validation, through the input map,
 * and to the resume step. Subclasses supply the step and may extend validation.
 */
package com.ibm.cc.action.servergroup.impl.generated;

import com.ibm.cc.action.servergroup.ResumeMonitoringAction;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class ResumeMonitoringSupport extends EntityAction implements ResumeMonitoringAction {

    protected ResumeMonitoringSupport() {
        // The definition comes from the interface's shared factory, binding subclasses to the
        // server group definition.
        super(FACTORY.getDefinition());
    }

    @Override
    public void resumeMonitoring(ServerGroup serverGroup, boolean fromPausePoint, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        validateInput(serverGroup, fromPausePoint);
        takeSnapshot(serverGroup);
        resumeMonitoring(serverGroup, fromPausePoint);
        validatePostcondition(serverGroup);
        saveOrUpdate(serverGroup);
        recordAction(serverGroup);
        // With commit false nothing is committed here, and the caller must commit.
        if (commit) {
            commit();
        }
    }

    protected void validateInput(ServerGroup serverGroup, boolean fromPausePoint) throws ValidationException {
        Map<String, Object> inputMap = createInputMap(fromPausePoint);
        validateInput(serverGroup, null, inputMap);
    }

    protected  Map<String, Object> createInputMap(boolean fromPausePoint) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // The flag is autoboxed to a Boolean under the key "fromPausePoint", the only input this
        // action passes to the inherited validation.
        inputMap.put("fromPausePoint", fromPausePoint);
        return inputMap;
    }

    protected abstract void resumeMonitoring(ServerGroup serverGroup, boolean fromPausePoint) throws BaseException;
}
