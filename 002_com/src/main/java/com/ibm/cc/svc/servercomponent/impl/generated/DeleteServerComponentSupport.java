package com.ibm.cc.svc.servercomponent.impl.generated;

import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.svc.servercomponent.DeleteServerComponentService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteServerComponentSupport extends DeleteService<ServerComponent> implements DeleteServerComponentService {

    /**
     * Checks that the service is enabled and authorized and that the input is valid.
     * If the input is valid, calls takeSnapshot() and delete(), then commits if requested.
     * In general, the implementation should not override this method; use the delete() method instead.
     * 
     * @param serverComponent 
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public void delete(ServerComponent serverComponent, boolean commit) throws BaseException {
        // Enabled and authorized checks come first, so no input validation or snapshot happens for
        // a rejected caller.
        validateEnabled();
        validateAuthorized();
        validateInput(serverComponent);
        // The snapshot is taken before delete() so the component's prior state is captured before
        // it is removed.
        takeSnapshot(serverComponent);
        delete(serverComponent);
        // Without commit the deletion remains pending in the current persistence session.
        if (commit) {
            commit();
        }
    }

    /**
     * Checks that the input arguments for this operation are valid
     * 
     * @param serverComponent
     * @throws ValidationException if any of the arguments are invalid
     */
    protected void validateInput(ServerComponent serverComponent) throws ValidationException {
        Map<String, Object> inputMap = createInputMap();
        // The component is validated as the target object with no version and no extra arguments.
        validateInput(serverComponent, null, inputMap);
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
     * @param serverComponent
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract void delete(ServerComponent serverComponent) throws BaseException;

    /**
     * The definition comes from the interface factory, so it matches the ServerComponent
     * definition registered there.
     */
    protected DeleteServerComponentSupport() {
        super(DeleteServerComponentService.FACTORY.getDefinition());
    }
}
