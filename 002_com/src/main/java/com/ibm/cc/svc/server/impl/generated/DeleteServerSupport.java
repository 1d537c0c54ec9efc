package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.DeleteServerService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteServerSupport extends DeleteService<Server> implements DeleteServerService {

    /**
     * Checks that the service is enabled and authorized and that the input is valid.
     * If the input is valid, calls takeSnapshot() and delete(), then commits if requested.
     * In general, the implementation should not override this method; use the delete() method instead.
     * 
     * @param server
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public void delete(Server server, boolean commit) throws BaseException {
        // Validation runs before any snapshot or deletion, so a disabled, unauthorized or invalid
        // call throws without touching the session.
        validateEnabled();
        validateAuthorized();
        validateInput(server);
        // The snapshot is taken before delete() so the object's state prior to removal is
        // captured; moving it after the delete would record nothing useful.
        takeSnapshot(server);
        delete(server);
        // With commit false the deletion stays pending in the current session and the caller must
        // commit it.
        if (commit) {
            commit();
        }
    }

    /**
     * Checks that the input arguments for this operation are valid
     * 
     * @param server
     * @throws ValidationException if any of the arguments are invalid
     */
    protected void validateInput(Server server) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        // The server is passed as the target object with no version and an empty argument map, so
        // only the object itself is checked.
        validateInput(server, null, inputMap);
    }

    /**
     * @return Map containing the input arguments
     */
    protected Map<String, Object> createInputMap() {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }

    /**
     * Deletes the object.  Called from delete().
     * 
     * @param server
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract void delete(Server server) throws BaseException;

    /**
     * The service definition comes from the interface factory, tying this class to the Server
     * definition registered there.
     */
    protected DeleteServerSupport() {
        super(DeleteServerService.FACTORY.getDefinition());
    }
}
