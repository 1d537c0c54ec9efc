/*
 * Reads Process objects for ReadProcessesSupport: the query is validated, run against the current
 * persistence session, and the resulting list is wrapped with the query in a DefaultReadResponse.
 */
package com.ibm.cc.svc.process.impl;

import com.ibm.cc.svc.process.impl.generated.ReadProcessesSupport;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

public class ReadProcessesServiceImpl extends ReadProcessesSupport {

	@Override
	protected ReadResponse<com.ibm.cc.model.Process> read(ObjectQuery<com.ibm.cc.model.Process> query)
			throws BaseException {
		// Validation comes before the session is used, so if it throws, no query runs.
		ServiceUtil.validateQuery(query);
		List<com.ibm.cc.model.Process> processes = PersistenceSession.currentSession()
				.getObjects(query);
		return new DefaultReadResponse<com.ibm.cc.model.Process>(processes, query);
	}
	
	/**
	 * Only delegates to the inherited lookup, passing the row-level security flag through
	 * unchanged.
	 */
	@Override
	public com.ibm.cc.model.Process findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
		return super.findByKey(identity, applyRowLevelSecurity);
	}

}
