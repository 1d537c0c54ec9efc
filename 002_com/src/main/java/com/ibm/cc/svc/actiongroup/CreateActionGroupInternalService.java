/*
 * Internal contract for building an action group, obtained through FACTORY; the public create
 * service calls it only after validating input, and always passes commit as false.
 */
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
 *         Internal service used to create action group entity.
 *
 */
public interface CreateActionGroupInternalService extends Serializable {

	/**
	 * Factory used to instantiate this service.
	 */
	public static final ServiceFactory<CreateActionGroupInternalService> FACTORY =
			new ServiceFactory<CreateActionGroupInternalService>(
					ActionGroup.DEFINITION, CreateActionGroupInternalService.class);

	/**
	 * The implementation sets status from the email lists that the send-email actions reach.
	 */
	public ActionGroup create(
			String name,
			String description,
			Collection<Action> actions,
			Collection<Role> roles,
			int visibility,
			boolean commit) throws BaseException;
}
