/*
 * Deletes a user through the inherited pipeline. It runs enabled and authorization checks and
 * validates the entity against an empty parameter map. It then records a snapshot and calls the
 * abstract delete that subclasses implement, committing only on request. Unlike create and update,
 * it has no postcondition check and no save step.
 */
package com.ibm.cc.svc.user.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.svc.user.DeleteUserService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteUserSupport
        extends DeleteService<ControlCenterUser> implements DeleteUserService {

	protected DeleteUserSupport() {
        super(DeleteUserService.FACTORY.getDefinition());
    }

    /**
     * См. документацию на DeleteService#delete.
     */
    @Override
    public void delete(ControlCenterUser controlCenterUser, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        validateInput(controlCenterUser);
        // The snapshot is taken after validation and before the subclass delete, so it records the
        // user as it was before removal.
        takeSnapshot(controlCenterUser);
        delete(controlCenterUser);

        if (commit) {
            commit();
        }
    }

    /**
     * См. документацию на DeleteService#validateInput.
     */
    protected void validateInput(ControlCenterUser controlCenterUser) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        // The entity goes to the inherited three-argument validateInput with null as the middle
        // argument, the same form that update uses.
        validateInput(controlCenterUser, null, inputMap);
    }

    /**
     * Создает Map входной информации.
     *
     * @return Map входных данных, где ключи — имена атрибутов/параметров,
     *         а значения — соответствующие значения.
     */
    protected Map<String, Object> createInputMap() {
        // Always empty here, since delete takes no values besides the entity itself.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }

    /**
     * См. #delete.
     */
    protected abstract void delete(ControlCenterUser controlCenterUser) throws BaseException;
}
