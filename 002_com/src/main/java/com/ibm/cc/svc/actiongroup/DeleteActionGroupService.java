package com.ibm.cc.svc.actiongroup;

import com.ibm.cc.model.ActionGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 *
 * Service wrapper used to delete action group entity.
 *
 */
public interface DeleteActionGroupService extends Serializable {

    /**
     * Factory used to instantiate this service.
     */
	public static final ServiceFactory<DeleteActionGroupService> FACTORY =
			new ServiceFactory<DeleteActionGroupService>(
					ActionGroup.DEFINITION, DeleteActionGroupService.class);

	/**
	 * Delete action group entity with db commit or not.
	 * @param actionGroup : action group entity need to delete.
	 * @param commit : db commit.
	 * @throws BaseException : saas exception.
	 */
	public void delete(ActionGroup actionGroup, boolean commit) throws BaseException;
}
