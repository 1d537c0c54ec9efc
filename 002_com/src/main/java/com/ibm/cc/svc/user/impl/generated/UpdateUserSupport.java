/*
 * Applies new field values to an existing user through a fixed pipeline. It checks that the
 * service is enabled and the caller authorized, and validates the entity together with the ten new
 * values. It snapshots the entity, lets the abstract update implemented by subclasses change it,
 * checks postconditions, saves, and commits only on request. The subclass changes the entity it
 * was passed; it returns nothing, so the same reference flows through every later step.
 */
package com.ibm.cc.svc.user.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.user.UpdateUserService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateUserSupport
        extends UpdateService<ControlCenterUser> implements UpdateUserService {

	protected UpdateUserSupport() {
        // The definition from UpdateUserService.FACTORY is handed to the superclass before any
        // update can be called.
        super(UpdateUserService.FACTORY.getDefinition());
    }

    /**
     * См. документацию на UpdateService#update.
     */
    @Override
    public void update(ControlCenterUser controlCenterUser, String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword, boolean commit) throws BaseException {
        validateEnabled();
        validateAuthorized();
        // Validation sees the entity's current state alongside the proposed values, before
        // anything has been changed.
        validateInput(controlCenterUser, displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        // This must stay before the update call, or the snapshot would capture the already
        // modified user rather than its prior state.
        takeSnapshot(controlCenterUser);
        // The abstract overload, chosen because no boolean argument is passed, changes the given
        // entity in place.
        update(controlCenterUser, displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        // The postcondition check runs on the changed entity before saveOrUpdate, so a failing
        // entity is not saved by this method.
        validatePostcondition(controlCenterUser);
        saveOrUpdate(controlCenterUser);

        // When commit is false, the change is saved but the transaction is left for the caller to
        // commit.
        if (commit) {
            commit();
        }
    }

    /**
     * См. документацию на UpdateService#validateInput.
     */
    protected void validateInput(ControlCenterUser controlCenterUser, String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) throws ValidationException {
        Map<String, Object> inputMap = createInputMap(displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        // The map and entity go to the inherited three-argument validateInput with null as the
        // middle argument.
        validateInput(controlCenterUser, null, inputMap);
    }

    /**
     * Создает Map входной информации.
     *
     * @return Map входных данных, где ключи — имена атрибутов/параметров,
     *         а значения — соответствующие значения.
     */
    protected Map<String, Object> createInputMap(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) {
        // The keys match those built by the create support class, and null values are kept as
        // entries rather than omitted.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("displayName", displayName);
        inputMap.put("username", username);
        inputMap.put("role", role);
        inputMap.put("externalAuthentication", externalAuthentication);
        inputMap.put("externalID", externalID);
        inputMap.put("emailAddress", emailAddress);
        inputMap.put("description", description);
        inputMap.put("accountStatus", accountStatus);
        inputMap.put("hashedPassword", hashedPassword);
        inputMap.put("hashedResetPassword", hashedResetPassword);
        return inputMap;
    }

    /**
     * См. #update.
     */
    protected abstract void update(ControlCenterUser controlCenterUser, String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) throws BaseException;
}
