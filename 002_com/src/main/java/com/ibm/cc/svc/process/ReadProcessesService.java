/*
 * Service contract for reading Process objects through a query, with the caller choosing whether
 * row-level security applies.
 */
package com.ibm.cc.svc.process;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface ReadProcessesService extends Serializable {
	/**
	 * The definition held here is what ReadProcessesSupport passes to its superclass constructor.
	 */
	static final ServiceFactory<ReadProcessesService> FACTORY = new ServiceFactory<ReadProcessesService>(
			com.ibm.cc.model.Process.DEFINITION, ReadProcessesService.class);

	/**
	 * Read Process objects based on the given query.
	 */
	ReadResponse<com.ibm.cc.model.Process> read(ObjectQuery<com.ibm.cc.model.Process> query,
			boolean applyRowLevelSecurity) throws BaseException;
}
