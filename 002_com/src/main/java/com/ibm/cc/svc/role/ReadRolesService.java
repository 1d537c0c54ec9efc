/*
 * Service contract for reading Role objects, either through a query with a chosen row-level
 * security setting or one at a time by key, where the key lookup is declared to throw
 * NoSuchObjectException.
 */
package com.ibm.cc.svc.role;

import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

public interface ReadRolesService extends Serializable {
	static final ServiceFactory<ReadRolesService> FACTORY = new ServiceFactory<ReadRolesService>(
			Role.DEFINITION, ReadRolesService.class);

	/**
	 * Read Role objects based on the given query.
	 */
	ReadResponse<Role> read(ObjectQuery<Role> query,
			boolean applyRowLevelSecurity) throws BaseException;
	
	/**
	 * Find a Role by its key.
	 */
	Role findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException;
}
