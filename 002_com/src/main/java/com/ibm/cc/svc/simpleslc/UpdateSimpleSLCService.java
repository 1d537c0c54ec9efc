/*
 * Declares the public update contract for a Simple SLC, taking the existing entity, its id and the
 * editable fields; the signature matches UpdateSimpleSLCInternalService.update parameter for
 * parameter.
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
 * Update service for 'Simple SLC'
 *
 */
public interface UpdateSimpleSLCService extends Serializable {

	/**
	 * Pairs the SimpleSLC definition with this interface so callers can get an implementation from
	 * FACTORY.newInstance().
	 */
	ServiceFactory<UpdateSimpleSLCService> FACTORY = new ServiceFactory<UpdateSimpleSLCService>(SimpleSLC.DEFINITION, UpdateSimpleSLCService.class);

	/**
	 * Performs an 'update' operation on the service for the specified entity
	 */
	void update(SimpleSLC simpleSLC, Object id, String name, boolean enabled, DataVisibilityGroup dataVisibilityGroup, String type, String fileType, String subType, String process, String sourceFile, String file, String submitter, String server, Collection<ServerGroup> serverGroups, Collection<Server> servers, Schedule schedule, ActionGroup actionGroup, boolean allowInternalChanges) throws BaseException;
}
