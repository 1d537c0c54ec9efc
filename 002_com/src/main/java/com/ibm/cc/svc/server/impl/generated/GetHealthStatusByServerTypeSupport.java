package com.ibm.cc.svc.server.impl.generated;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.GetHealthStatusByServerTypeService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class GetHealthStatusByServerTypeSupport extends ReadService<Server> implements GetHealthStatusByServerTypeService {

    /**
     * Checks that the service is enabled and authorized and that the input is valid.
     * If the input is valid, calls read() and commits if requested.
     * In general, the implementation should not override this method; use the read() method instead.
     * 
     * @param serverTypeId
     * @param commit whether to commit the session afterwards
     * @throws BaseException if the operation fails for any reason
     */
    @Override
    public ServiceResponse read(NodeType serverTypeId, boolean commit) throws BaseException {
        // Authorization is checked before the node type argument is examined.
        validateEnabled();
        validateAuthorized();
        validateInput(serverTypeId);
        // The overloaded read(NodeType) is the subclass hook; this public method wraps it with
        // validation and an optional commit.
        ServiceResponse result = read(serverTypeId);
        if (commit) {
            commit();
        }
        return result;
    }

    /**
     * Checks that the input arguments for this operation are valid
     * 
     * @param serverTypeId
     * @throws ValidationException if any of the arguments are invalid
     */
    protected void validateInput(NodeType serverTypeId) throws ValidationException {
        Map<String, Object> inputMap = createInputMap(serverTypeId);
        // No target object or version applies, so validation relies only on the "serverTypeId"
        // entry.
        validateInput(null, null, inputMap);
    }

    /**
     * @return Map containing the input arguments
     */
    protected Map<String, Object> createInputMap(NodeType serverTypeId) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // The map key "serverTypeId" must stay in step with the argument name the validator
        // expects.
        inputMap.put("serverTypeId", serverTypeId);
        return inputMap;
    }

    /**
     * Gets the health status of the servers of the specified type.
     * Called from read().
     * 
     * @param serverTypeId
     * @return a ServiceResponse
     * @throws BaseException if the operation failed for any reason
     */
    protected abstract ServiceResponse read(NodeType serverTypeId) throws BaseException;

    protected GetHealthStatusByServerTypeSupport() {
        super(GetHealthStatusByServerTypeService.FACTORY.getDefinition());
    }
}
