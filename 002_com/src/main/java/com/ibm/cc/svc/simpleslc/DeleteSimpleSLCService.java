package com.ibm.cc.svc.simpleslc;

import com.ibm.cc.model.SimpleSLC;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Delete service for 'Simple SLC'
 *
 */
public interface DeleteSimpleSLCService extends Serializable {

	/**
	 * The factory is tied to the SimpleSLC definition.
	 */
	ServiceFactory<DeleteSimpleSLCService> FACTORY = new ServiceFactory<DeleteSimpleSLCService>(SimpleSLC.DEFINITION, DeleteSimpleSLCService.class);

	/**
	 * Performs a default 'delete' operation on the service for the specified entity
	 */
	void delete(SimpleSLC simpleSLC, boolean allowInternalChanges) throws BaseException;
}
