package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.UpdateServerService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateServerSupport extends UpdateService<Server> implements UpdateServerService {

    /**
     * Checks that the service is enabled and authorized and that the input is valid.
     * If the input is valid, calls takeSnapshot() and update(), validates the postcondition,
     * saves the object and commits if requested.  In general, the implementation should not
     * override this method; use the update() method instead.
     * 
     * @param server
     * @param version
     * @param displayName
     * @param description 
     * @param serverAssignmentPolicy
     * @param serverFailoverPolicy
     * @param serverReassignmentPolicy
     * @param monitoredSvrReassignPolicy
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public void update(Server server, Object version, String displayName, String description, String serverAssignmentPolicy, String serverFailoverPolicy, String serverReassignmentPolicy, String monitoredSvrReassignPolicy, boolean commit) throws BaseException {
        // All checks run before the snapshot, so a rejected update leaves the server untouched.
        validateEnabled();
        validateAuthorized();
        // The version is passed through to validation along with the server.
        validateInput(server, version, displayName, description, serverAssignmentPolicy, serverFailoverPolicy, serverReassignmentPolicy, monitoredSvrReassignPolicy);
        // The snapshot must precede update() so it captures the server's values before the new
        // ones are applied.
        takeSnapshot(server);
        update(server, version, displayName, description, serverAssignmentPolicy, serverFailoverPolicy, serverReassignmentPolicy, monitoredSvrReassignPolicy);
        // The postcondition is checked after the subclass applies the changes and before saving,
        // so an invalid result is never saved.
        validatePostcondition(server);
        // The server is saved here whether or not commit is requested; commit only decides whether
        // the session is committed now.
        saveOrUpdate(server);
        if (commit) {
            commit();
        }
    }

    /**
     * Checks that the input arguments for this operation are valid
     * 
     * @param server
     * @param version
     * @param displayName
     * @param description
     * @param serverAssignmentPolicy
     * @param serverFailoverPolicy
     * @param serverReassignmentPolicy
     * @param monitoredSvrReassignPolicy
     * @throws ValidationException if any of the arguments are invalid
     */
    protected void validateInput(Server server, Object version, String displayName, String description, String serverAssignmentPolicy, String serverFailoverPolicy, String serverReassignmentPolicy, String monitoredSvrReassignPolicy) throws ValidationException {
        // Server and version are not in the map; they go to validation as the target object and
        // its version.
        Map<String, Object> inputMap = createInputMap(displayName, description, serverAssignmentPolicy, serverFailoverPolicy, serverReassignmentPolicy, monitoredSvrReassignPolicy);
        validateInput(server, version, inputMap);
    }

    /**
     * @return Map containing the input arguments
     */
    protected Map<String, Object> createInputMap(String displayName, String description, String serverAssignmentPolicy, String serverFailoverPolicy, String serverReassignmentPolicy, String monitoredSvrReassignPolicy) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // Each key matches its parameter name so validation can report and check arguments by
        // name; null values are stored as given.
        inputMap.put("displayName", displayName);
        inputMap.put("description", description);
        inputMap.put("serverAssignmentPolicy", serverAssignmentPolicy);
        inputMap.put("serverFailoverPolicy", serverFailoverPolicy);
        inputMap.put("serverReassignmentPolicy", serverReassignmentPolicy);
        inputMap.put("monitoredSvrReassignPolicy", monitoredSvrReassignPolicy);
        return inputMap;
    }

    /**
     * Updates the specified object.  Called from update().
     * 
     * @param server
     * @param version
     * @param displayName
     * @param description
     * @param serverAssignmentPolicy
     * @param serverFailoverPolicy
     * @param serverReassignmentPolicy
     * @param monitoredSvrReassignPolicy
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract void update(Server server, Object version, String displayName, String description, String serverAssignmentPolicy, String serverFailoverPolicy, String serverReassignmentPolicy, String monitoredSvrReassignPolicy) throws BaseException;

    protected UpdateServerSupport() {
        super(UpdateServerService.FACTORY.getDefinition());
    }
}
