/*
 * Creates a user through a fixed pipeline. The public create first runs the inherited enabled and
 * authorization checks. It then validates the ten inputs by packing them into a name-keyed map.
 * Construction is handed to an abstract create overload that subclasses implement; the result is
 * checked against postconditions, saved, and committed only when the caller asks. Subclasses
 * supply only the construction step, and the service definition comes from
 * CreateUserService.FACTORY when the object is constructed.
 */
package com.ibm.cc.svc.user.impl.generated;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.user.CreateUserService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.HashMap;
import java.util.Map;

public abstract class CreateUserSupport
        extends CreateService<ControlCenterUser> implements CreateUserService {

	/**
	 * Protected, so only subclasses that implement the abstract create can build this service; the
	 * factory's definition is passed to the superclass before any call can run.
	 */
	protected CreateUserSupport() {
        super(CreateUserService.FACTORY.getDefinition());
    }

    /**
     * См. документацию на CreateService#create.
     */
    @Override
    public ControlCenterUser create(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword, boolean commit) throws BaseException {
        // The enabled and authorization checks come before any input is read or any entity is
        // built, so if either throws, nothing after it runs.
        validateEnabled();
        validateAuthorized();
        validateInput(displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        // Without the boolean argument, this call resolves to the protected abstract overload,
        // which must return the new, not yet saved entity.
        ControlCenterUser controlCenterUser = create(displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        // The postcondition check runs before saveOrUpdate, so an entity that fails it is never
        // saved by this method.
        validatePostcondition(controlCenterUser);
        saveOrUpdate(controlCenterUser);
 
        // With commit false, the entity is saved but the caller is left to commit the work.
        if (commit) {
            commit();
        }

        return controlCenterUser;
    }

    /**
     * См. документацию на CreateService#validateInput.
     */
    protected void validateInput(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) throws ValidationException {
        // This passes the map to the inherited one-argument validateInput.
        Map<String, Object> inputMap = createInputMap(displayName, username, role, externalAuthentication, externalID, emailAddress, description, accountStatus, hashedPassword, hashedResetPassword);
        validateInput(inputMap);
    }

    /**
     * Создает Map входной информации.
     *
     * @return Map входных данных, где ключи — имена атрибутов/параметров,
     *         а значения — соответствующие значения.
     */
    protected Map<String, Object> createInputMap(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) {
        // Each key equals its parameter name, and null arguments are stored as null values
        // (HashMap allows them). An omitted field therefore shows up as a key mapped to null, not
        // as a missing key.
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
     * См. #create.
     */
    protected abstract ControlCenterUser create(String displayName, String username, Role role, String externalAuthentication, String externalID, String emailAddress, String description, String accountStatus, String hashedPassword, String hashedResetPassword) throws BaseException;
}
