package com.ibm.cc.svc.actiongroup;

import com.ibm.cc.model.ActionGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 *
 * Service wrapper used to check users read privilege by query on models.
 *
 */
public interface ReadActionGroupsService extends Serializable {

    /**
     * Factory used to instantiate this service.
     */
	public static final ServiceFactory<ReadActionGroupsService> FACTORY =
			new ServiceFactory<ReadActionGroupsService>(
					ActionGroup.DEFINITION, ReadActionGroupsService.class);

	/**
	 * Get read response by query.
	 * @param query : db query.
	 * @param applyRowLevelSecurity : RLS.
	 * @return response object.
	 * @throws BaseException : saas exception.
	 */
	public ReadResponse<ActionGroup> read(
			ObjectQuery<ActionGroup> query, boolean applyRowLevelSecurity)
					throws BaseException;

	 /**
	  * Find action group entity be key.
	  * @param identity key of entity.
	  * @param applyRowLevelSecurity whether to apply row level security.
	  * @return object.
	  * @throws NoSuchObjectException : DB exception.
	  */
	ActionGroup findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException;
}
