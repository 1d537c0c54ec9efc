/*
 * Entry point for Process reads: checks that the service is enabled and the caller authorized,
 * sets the row-level security flag on the query, then hands the query to the subclass's read.
 */
package com.ibm.cc.svc.process.impl.generated;

import com.ibm.cc.svc.process.ReadProcessesService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

public abstract class ReadProcessesSupport extends ReadService<com.ibm.cc.model.Process>
		implements ReadProcessesService {

	protected ReadProcessesSupport() {
		super(ReadProcessesService.FACTORY.getDefinition());
	}

	@Override
	public ReadResponse<com.ibm.cc.model.Process> read(ObjectQuery<com.ibm.cc.model.Process> query,
			boolean applyRowLevelSecurity) throws BaseException {
		validateEnabled();
		validateAuthorized();
		// This writes the flag onto the caller's own query object, so it stays set after the call
		// returns.
		query.setApplyRowLevelSecurity(applyRowLevelSecurity);
		return read(query);
	}

	@Override
	protected abstract ReadResponse<com.ibm.cc.model.Process> read(ObjectQuery<com.ibm.cc.model.Process> query)
			throws BaseException;
}
