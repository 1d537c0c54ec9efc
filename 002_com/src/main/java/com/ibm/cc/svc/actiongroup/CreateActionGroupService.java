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
 * Service wrapper used to create action group entity.
 *
 */
public interface CreateActionGroupService extends Serializable {
	
	/**
	 * Factory used to instantiate this service.
	 */
	public static final ServiceFactory<CreateActionGroupService> FACTORY = 
			new ServiceFactory<CreateActionGroupService>(
					ActionGroup.DEFINITION, CreateActionGroupService.class);
	
	/**
	 * Create action group with name, description. action list and user roles.
	 * @param name : entity name.
	 * @param description : entity description.
	 * @param actions : list of actions.
	 * @param roles : list of user roles.
	 * @param visibility : action group visibility.
	 * @param commit : commit db transaction.
	 * @return : return created action group entity. 
	 * @throws BaseException : saas exception.
	 */
	public ActionGroup create(
			String name, 
			String description, 
			Collection<Action> actions,
			Collection<Role> roles,
			int visibility,
			boolean commit) throws BaseException;
}
