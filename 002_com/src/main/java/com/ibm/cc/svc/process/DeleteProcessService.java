/*
 * Service contract for deleting a Process, with an optional commit; its FACTORY supplies the
 * Process definition that DeleteProcessSupport hands to its superclass constructor.
 */
package com.ibm.cc.svc.process;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Service API for deleting <code>Process</code> objects.
 */
public interface DeleteProcessService extends Serializable {
	static final ServiceFactory<DeleteProcessService> FACTORY = new ServiceFactory<DeleteProcessService>(
			com.ibm.cc.model.Process.DEFINITION, DeleteProcessService.class);

	/**
	 * Delete the given Process.
	 */
	void delete(com.ibm.cc.model.Process process, boolean commit) throws BaseException;
}
