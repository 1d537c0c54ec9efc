/*
 * Creates a SimpleSLC through a fixed sequence on the internal create path. The public create
 * method checks that the service is enabled and the caller authorized, then validates the inputs
 * as a name-keyed map. It lets the subclass build the entity from sets, validates the result,
 * saves it, and commits only when asked. Subclasses supply only the abstract create, while the
 * checks and persistence around it stay here.
 */
package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.CreateSimpleSLCInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateSimpleSLCInternalSupport extends CreateService<SimpleSLC>
    implements CreateSimpleSLCInternalService
{
    protected CreateSimpleSLCInternalSupport()
    {
        // The definition comes from the service interface's FACTORY, which ties the CreateService
        // base to this service.
        super(FACTORY.getDefinition());
    }
    
    public SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup, boolean commit)
        throws BaseException
    {
        // The enabled and authorization checks run before any input is looked at.
        validateEnabled();
        validateAuthorized();
        validateInput(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, serverGroups, servers, schedule, actionGroup);
        // The collection arguments pass through toSet, so the abstract create receives Set values;
        // everything else is forwarded as given.
        SimpleSLC simpleSLC = create(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, toSet(serverGroups), toSet(servers), schedule, actionGroup);
        validatePostcondition(simpleSLC);
        // Saving follows the postcondition check, so an entity that fails it is not persisted.
        // With commit false, the save is left uncommitted here.
        saveOrUpdate(simpleSLC);
        if (commit)
            commit();
        return simpleSLC;
    }
    
    protected void validateInput(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup)
        throws ValidationException
    {
        Map<String, Object> inputMap = createInputMap(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, serverGroups, servers, schedule, actionGroup);
        validateInput(inputMap);
    }
    
    /**
     * Each key is the parameter name, enabled is boxed to a Boolean, and the collections are
     * stored as given. This map is what the map-based validateInput checks.
     */
    protected Map<String, Object> createInputMap(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("name", name);
        inputMap.put("description", description);
        inputMap.put("enabled", enabled);
        inputMap.put("dataVisibilityGroup", dataVisibilityGroup);
        inputMap.put("type", type);
        inputMap.put("fileType", fileType);
        inputMap.put("subType", subType);
        inputMap.put("process", process);
        inputMap.put("sourceFile", sourceFile);
        inputMap.put("file", file);
        inputMap.put("submitter", submitter);
        inputMap.put("remoteServer", remoteServer);
        inputMap.put("serverGroups", serverGroups);
        inputMap.put("servers", servers);
        inputMap.put("schedule", schedule);
        inputMap.put("actionGroup", actionGroup);
        return inputMap;
    }
    
    /**
     * The caller validates, saves and commits the returned entity, so an implementation only has
     * to build it from the given values.
     */
    protected abstract SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Set<ServerGroup> serverGroups, Set<Server> servers, Schedule schedule, ActionGroup actionGroup)
        throws BaseException;
}
