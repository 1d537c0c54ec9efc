package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.GetHealthStatusByServerIDService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class GetHealthStatusByServerIDSupport extends ReadService<Server> implements GetHealthStatusByServerIDService {

    /**
     * Checks that the service is enabled and authorized and that the input is valid.
     * If the input is valid, calls read() and commits if requested.
     * In general, the implementation should not override this method; use the read() method instead.
     * 
     * @param id
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public ServiceResponse read(Server id, boolean commit) throws BaseException {
        // Enabled and authorized checks run before the input is validated, so an unauthorized
        // caller gets no validation feedback about the argument.
        validateEnabled();
        validateAuthorized();
        validateInput(id);
        // read() runs only after validation succeeds; any exception it throws skips the commit.
        ServiceResponse result = read(id);
        // A commit is optional for a read; without it any session changes made during read()
        // remain uncommitted.
        if (commit) {
            commit();
        }
        return result;
    }

    /**
     * Checks that the input arguments for this operation are valid
     * 
     * @param id
     * @throws ValidationException if any of the arguments are invalid
     */
    protected void validateInput(Server id) throws ValidationException {
        Map<String, Object> inputMap = createInputMap(id);
        // Unlike the delete and update services, no target object is passed here; the server is
        // checked only as the "id" entry of the map.
        validateInput(null, null, inputMap);
    }

    /**
     * @return Map containing the input arguments
     */
    protected Map<String, Object> createInputMap(Server id) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // The key "id" must match the argument name known to the service definition for validation
        // to find it; a null server is still put into the map.
        inputMap.put("id", id);
        return inputMap;
    }

    /**
     * Gets the health status for the specified server.
     * Called from read().
     * 
     * @param id
     * @return a ServiceResponse
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract ServiceResponse read(Server id) throws BaseException;

    protected GetHealthStatusByServerIDSupport() {
        super(GetHealthStatusByServerIDService.FACTORY.getDefinition());
    }
}
