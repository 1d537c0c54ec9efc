package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.UpdateSimpleSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Supporting class for UpdateSimpleSLCService. It validates the input, takes a snapshot, delegates the
 * actual changes to the abstract update method and saves the instance.
 *
 * @see com.ibm.cc.svc.simpleslc.UpdateSimpleSLCService
 */
public abstract class UpdateSimpleSLCSupport extends UpdateService<SimpleSLC> implements UpdateSimpleSLCService {
protected UpdateSimpleSLCSupport() {
super(FACTORY.getDefinition());
}

/**
 * Update a SimpleSLC instance according to the passed parameters.
 * @param simpleSLC The instance to update
 * @param version The current version held by the client
 * @param description Value used to set the SimpleSLC description field.
 * @param enabled Value used to set the SimpleSLC enabled field.
 * @param dataVisibilityGroup Value used to set the SimpleSLC dataVisibilityGroup relationship.
 * @param type Value used to set the SimpleSLC type field.
 * @param fileType Value used to set the SimpleSLC fileType field.
 * @param subType Value used to set the SimpleSLC subType field.
 * @param process Value used to set the SimpleSLC process field.
 * @param sourceFile Value used to set the SimpleSLC sourceFile field.
 * @param file Value used to set the SimpleSLC file field.
 * @param submitter Value used to set the SimpleSLC submitter field.
 * @param remoteServer Value used to set the SimpleSLC remoteServer field.
 * @param serverGroups Value used to set the serverGroups relationship on the SimpleSLC instance.
 * @param servers Value used to set the servers relationship on the SimpleSLC instance.
 * @param schedule Value used to set the SimpleSLC schedule relationship.
 * @param actionGroup Value used to set the SimpleSLC actionGroup relationship.
 * @param commit If true, commit the current transaction
 * @throws BaseException If the service is not enabled or authorized, the input or postcondition
 *	validation fails, or the update cannot be performed.
 */
@Override public void update(
 SimpleSLC simpleSLC
,Object version
,String description
,boolean enabled
,DataVisibilityGroup dataVisibilityGroup
,String type
,String fileType
,String subType
,String process
,String sourceFile
,String file
,String submitter
,String remoteServer
,Collection<ServerGroup> serverGroups
,Collection<Server> servers
,Schedule schedule
,ActionGroup actionGroup
,boolean commit) throws BaseException {
// Enabled and authorization checks come first, so a disabled or unauthorized call fails before any
// input is validated or the instance is touched.
validateEnabled();
validateAuthorized();
// Input is validated against the raw collections before they are converted to sets, so a
// validation failure leaves the instance unchanged.
validateInput(simpleSLC,version,description,enabled,dataVisibilityGroup,type,fileType,subType,process,sourceFile,file,submitter,remoteServer,serverGroups,servers,schedule,actionGroup);
// The snapshot is taken after validation but before the abstract update mutates the instance, so
// it holds the pre-update state.
takeSnapshot(simpleSLC);
// The collections are converted to sets here because the abstract update only accepts Set
// parameters.
update(simpleSLC,version,description,enabled,dataVisibilityGroup,type,fileType,subType,process,sourceFile,file,submitter,remoteServer,toSet(serverGroups),toSet(servers),schedule,actionGroup);
// The postcondition runs on the mutated instance before it is saved, so a failure here keeps the
// changes from being persisted by this call.
validatePostcondition(simpleSLC);
saveOrUpdate(simpleSLC);
// With commit false the caller owns the transaction and must commit or roll back itself.
if (commit) commit();
}
/**
 * Builds a map of the new values keyed by field name and hands it, with the instance and version,
 * to the generic validation.
 */
protected void validateInput(
 SimpleSLC simpleSLC
,Object version
,String description
,boolean enabled
,DataVisibilityGroup dataVisibilityGroup
,String type
,String fileType
,String subType
,String process
,String sourceFile
,String file
,String submitter
,String remoteServer
,Collection<ServerGroup> serverGroups
,Collection<Server> servers
,Schedule schedule
,ActionGroup actionGroup) throws ValidationException {
// The instance and the version are kept out of the map and passed separately.
Map<String,Object> inputMap = createInputMap(description,enabled,dataVisibilityGroup,type,fileType,subType,process,sourceFile,file,submitter,remoteServer,serverGroups,servers,schedule,actionGroup);
validateInput(simpleSLC,version,inputMap);
}
/**
 * Keys must match the SimpleSLC field names, since the map feeds field-level validation. The
 * enabled value is stored boxed as a Boolean. Null arguments are stored as null values, not left
 * out.
 */
protected Map<String,Object> createInputMap(String description,boolean enabled,DataVisibilityGroup dataVisibilityGroup,String type,String fileType,String subType,String process,String sourceFile,String file,String submitter,String remoteServer,Collection<ServerGroup> serverGroups,Collection<Server> servers,Schedule schedule,ActionGroup actionGroup) {
Map<String,Object> inputMap = new HashMap<String,Object>();
inputMap.put("description",description);
inputMap.put("enabled",enabled);
inputMap.put("dataVisibilityGroup",dataVisibilityGroup);
inputMap.put("type",type);
inputMap.put("fileType",fileType);
inputMap.put("subType",subType);
inputMap.put("process",process);
inputMap.put("sourceFile",sourceFile);
inputMap.put("file",file);
inputMap.put("submitter",submitter);
inputMap.put("remoteServer",remoteServer);
inputMap.put("serverGroups",serverGroups);
inputMap.put("servers",servers);
inputMap.put("schedule",schedule);
inputMap.put("actionGroup",actionGroup);
return inputMap;
}
/**
 * Subclasses apply the changes here. The save and the optional commit happen afterwards in the
 * public update.
 */
abstract protected void update(
 SimpleSLC simpleSLC
,Object version
,String description
,boolean enabled
,DataVisibilityGroup dataVisibilityGroup
,String type
,String fileType
,String subType
,String process
,String sourceFile
,String file
,String submitter
,String remoteServer
,Set<ServerGroup> serverGroups
,Set<Server> servers
,Schedule schedule
,ActionGroup actionGroup) throws BaseException;
}
