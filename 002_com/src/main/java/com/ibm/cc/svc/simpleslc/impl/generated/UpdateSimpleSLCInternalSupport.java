/*
 * Updates an existing SimpleSLC on the internal update path. The public update method checks
 * enablement and authorization, then validates the inputs together with the entity and its
 * version. It snapshots the entity, lets the subclass apply the change with the collections turned
 * into sets, checks the postcondition, saves, and commits only when asked.
 * UpdateSimpleSLCServiceImpl calls this with commit false, and UpdateSimpleSLCInternalServiceImpl
 * supplies the abstract update.
 */
package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.UpdateSimpleSLCInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateSimpleSLCInternalSupport extends UpdateService<SimpleSLC>
    implements UpdateSimpleSLCInternalService
{
    protected UpdateSimpleSLCInternalSupport()
    {
        super(FACTORY.getDefinition());
    }
    
    public void update(SimpleSLC simpleSLC, Object version, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup, boolean commit)
        throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        validateInput(simpleSLC, version, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, serverGroups, servers, schedule, actionGroup);
        // The snapshot is taken before the subclass changes anything, so it holds the entity's
        // state as it was on entry.
        takeSnapshot(simpleSLC);
        // The collections become sets here, so the subclass receives Set<ServerGroup> and
        // Set<Server>.
        update(simpleSLC, version, description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, toSet(serverGroups), toSet(servers), schedule, actionGroup);
        validatePostcondition(simpleSLC);
        // With commit false, the saved changes are left uncommitted by this method;
        // UpdateSimpleSLCServiceImpl passes false.
        saveOrUpdate(simpleSLC);
        if (commit)
            commit();
    }
    
    protected void validateInput(SimpleSLC simpleSLC, Object version, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup)
        throws ValidationException
    {
        Map<String, Object> inputMap = createInputMap(description, enabled, dataVisibilityGroup, type, fileType, subType, process, sourceFile, file, submitter, remoteServer, serverGroups, servers, schedule, actionGroup);
        // Unlike the create paths, the map has no name key; instead, the entity and version are
        // passed alongside it.
        validateInput(simpleSLC, version, inputMap);
    }
    
    protected Map<String, Object> createInputMap(String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        // The keys match the parameter names, and enabled is boxed to a Boolean.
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
     * Implemented by UpdateSimpleSLCInternalServiceImpl, which rebuilds the underlying SLC; the
     * caller then runs the postcondition check, the save and the optional commit.
     */
    protected abstract void update(SimpleSLC simpleSLC, Object version, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String remoteServer, Set<ServerGroup> serverGroups, Set<Server> servers, Schedule schedule, ActionGroup actionGroup)
        throws BaseException;
}
