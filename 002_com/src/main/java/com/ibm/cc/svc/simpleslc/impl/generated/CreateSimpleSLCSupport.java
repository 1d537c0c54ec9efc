/*
 * Creates a SimpleSLC through a fixed sequence on the public create path. The create method checks
 * that the service is enabled and the caller authorized, then validates every input as a map keyed
 * by parameter name. It lets the subclass build the entity with its collections turned into sets,
 * checks the postcondition, saves, and commits only when the flag is true. Subclasses provide only
 * the abstract create.
 */
package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.CreateSimpleSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateSimpleSLCSupport extends CreateService<SimpleSLC>
    implements CreateSimpleSLCService
{
    protected CreateSimpleSLCSupport()
    {
        // The FACTORY definition binds the CreateService base to this service.
        super(FACTORY.getDefinition());
    }
    
    public SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup, boolean commit)
        throws BaseException
    {
        // Enablement and authorization are checked before the inputs are examined.
        validateEnabled();
        validateAuthorized();
        validateInput(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, serverGroups, servers, schedule, actionGroup);
        // toSet turns the server group and server collections into sets before the subclass sees
        // them; the other arguments are forwarded as given.
        SimpleSLC simpleSLC = create(name, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, toSet(serverGroups), toSet(servers), schedule, actionGroup);
        validatePostcondition(simpleSLC);
        // Saving happens only after validatePostcondition returns, so an entity that fails it is
        // never persisted. Without the commit flag, the save stays uncommitted here.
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
     * The map keys repeat the parameter names, enabled is boxed to a Boolean, and the collections
     * are stored unconverted. The map-based validateInput receives this map.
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
     * Builds the SimpleSLC from already validated input; the caller performs the postcondition
     * check, the save and the optional commit.
     */
    protected abstract SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Set<ServerGroup> serverGroups, Set<Server> servers, Schedule schedule, ActionGroup actionGroup)
        throws BaseException;
}
