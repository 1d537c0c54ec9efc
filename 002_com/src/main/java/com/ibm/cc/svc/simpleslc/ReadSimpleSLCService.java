package com.ibm.cc.svc.simpleslc;

import com.ibm.cc.model.SimpleSLC;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Read service for 'Simple SLC'
 *
 */
public interface ReadSimpleSLCService extends Serializable {

	/**
	 * Both read and findByKey take an explicit row-level security flag rather than a default.
	 */
	ServiceFactory<ReadSimpleSLCService> FACTORY = new ServiceFactory<ReadSimpleSLCService>(SimpleSLC.DEFINITION, ReadSimpleSLCService.class);

	/**
	 * Performs a default 'read' operation on the service
	 */
	ReadResponse<SimpleSLC> read(ObjectQuery<SimpleSLC> query, boolean applyRowLevelSecurity) throws BaseException;

	/**
	 * Finds a single entity based on a unique key
	 */
	SimpleSLC findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException;
}
