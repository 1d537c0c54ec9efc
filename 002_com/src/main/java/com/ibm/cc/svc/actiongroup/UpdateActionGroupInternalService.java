package com.ibm.cc.svc.actiongroup;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 *
 *         Internal service used to update action group entity.
 *
 */
public interface UpdateActionGroupInternalService extends Serializable {

	/**
	 * Factory used to instantiate this service.
	 */
	public static final ServiceFactory<UpdateActionGroupInternalService> FACTORY =
			new ServiceFactory<UpdateActionGroupInternalService>(
					ActionGroup.DEFINITION, UpdateActionGroupInternalService.class);

	/**
	 * Update action group entity.
	 * @param actionGroup : action group entity need to update.
	 * @param version : version.
	 * @param description : description.
	 * @param actions : actions.
	 * @param visibility : visibility.
	 * @param roles : roles.
	 * @param commit : commit DB. 
	 * @throws BaseException : Saas exception.
	 */
	public void update(
			ActionGroup actionGroup,
			Object version,
			String description,
			Collection<Action> actions,
			int visibility,
			Collection<Role> roles,
			boolean commit) throws BaseException;
}
