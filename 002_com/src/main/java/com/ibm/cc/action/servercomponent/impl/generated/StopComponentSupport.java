/*
 * Runs the stop-component action as a fixed sequence: enabled and authorized checks, input
 * validation, snapshot, the subclass's stop step, postcondition check, save, action record and an
 * optional commit. Subclasses supply only the stop step and may extend input validation. The input
 * map passed to the inherited validation is empty for this action.
 */
package com.ibm.cc.action.servercomponent.impl.generated;

import com.ibm.cc.action.servercomponent.StopComponentAction;
import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class StopComponentSupport extends EntityAction implements StopComponentAction {

    protected StopComponentSupport() {
        // The definition comes from the interface's shared factory, so every subclass is bound to
        // the server component definition.
        super(FACTORY.getDefinition());
    }

    @Override
    public void stopComponent(ServerComponent serverComponent, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        validateInput(serverComponent);
        takeSnapshot(serverComponent);
        stopComponent(serverComponent);
        validatePostcondition(serverComponent);
        saveOrUpdate(serverComponent);
        recordAction(serverComponent);
        // With commit false nothing is committed here, and the caller must commit.
        if (commit) {
            commit();
        }
    }

    protected void validateInput(ServerComponent serverComponent) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        validateInput(serverComponent, null, inputMap);
    }

    protected  Map<String, Object> createInputMap() {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }

    protected abstract void stopComponent(ServerComponent serverComponent) throws BaseException;
}
