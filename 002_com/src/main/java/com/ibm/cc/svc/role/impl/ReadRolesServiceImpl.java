/*
 * Reads Role objects by running the query as distinct in the current persistence session and
 * wrapping the list with the query. Unlike the Process reader, it does not call
 * ServiceUtil.validateQuery first.
 */
package com.ibm.cc.svc.role.impl;

import com.ibm.cc.model.Role;
import com.ibm.cc.svc.role.impl.generated.ReadRolesSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.List;

public class ReadRolesServiceImpl extends ReadRolesSupport {

	@Override
	protected ReadResponse<Role> read(ObjectQuery<Role> query) throws BaseException {
		// This changes the caller's query object, so the distinct flag stays set after the call
		// returns.
		query.setDistinct(true);
		List<Role> roles = PersistenceSession.currentSession().getObjects(query);
		return new DefaultReadResponse<Role>(roles, query);
	}
	
	@Override
	public Role findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
		return super.findByKey(identity, applyRowLevelSecurity);
	}

}
