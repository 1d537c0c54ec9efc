/*
 * Declares the internal create contract for a Simple SLC, with the same parameters as
 * CreateSimpleSLCService. CreateSimpleSLCServiceImpl runs its validation, then obtains this
 * service through FACTORY and calls create, passing false for allowInternalChanges.
 */
package com.ibm.cc.svc.simpleslc;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * Internal create service for 'Simple SLC'
 *
 */
public interface CreateSimpleSLCInternalService extends Serializable {

	/**
	 * Pairs the SimpleSLC definition with this interface; callers get an implementation from
	 * FACTORY.newInstance().
	 */
	ServiceFactory<CreateSimpleSLCInternalService> FACTORY = new ServiceFactory<CreateSimpleSLCInternalService>(SimpleSLC.DEFINITION, CreateSimpleSLCInternalService.class);

	/**
	 * Performs a default 'create' operation on the service for the specified entity
	 */
	SimpleSLC create(String name, String description, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String server, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup, boolean allowInternalChanges) throws BaseException;
}
