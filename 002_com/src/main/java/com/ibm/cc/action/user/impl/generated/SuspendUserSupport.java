/*
 * Suspends a user by running validation, a snapshot, the subclass suspendUser hook, a
 * postcondition check, save and action record in that order, committing only when asked.
 */
package com.ibm.cc.action.user.impl.generated;

import com.ibm.cc.action.user.SuspendUserAction;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class SuspendUserSupport extends EntityAction implements SuspendUserAction
{
	protected SuspendUserSupport()
	{
		super(FACTORY.getDefinition());
	}
	
	public void suspendUser(ControlCenterUser controlCenterUser, boolean commit) 
		throws BaseException
	{
		validateEnabled();
		validateAuthorized();
		validateInput(controlCenterUser);
		// The snapshot is taken only after all three checks pass and before the hook changes the
		// user, so a rejected call never reaches it.
		takeSnapshot(controlCenterUser);
	
		suspendUser(controlCenterUser);

		validatePostcondition(controlCenterUser);
		saveOrUpdate(controlCenterUser);
		recordAction(controlCenterUser);

		// With commit false the suspension stays in the caller's transaction.
		if (commit)
		{
			commit();
		}
	}

	protected void validateInput(ControlCenterUser controlCenterUser) 
		throws ValidationException
	{
		Map<String, Object> inputMap = createInputMap();
		validateInput(controlCenterUser, null, inputMap);
	}

	/**
	 * Suspension takes no extra inputs, so validation gets an empty map.
	 */
	protected Map<String, Object> createInputMap()
	{
		Map<String, Object> inputMap = new HashMap<>();
		
		return inputMap;
	}

	protected abstract void suspendUser(ControlCenterUser controlCenterUser)
		throws BaseException;
}
