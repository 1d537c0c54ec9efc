/*
 * Resets a user's password through a fixed sequence: enabled, authorization and empty-input
 * checks, a snapshot, the subclass resetUserPassword hook, a postcondition check, save, action
 * record and, when commit is true, a commit.
 */
package com.ibm.cc.action.user.impl.generated;

import com.ibm.cc.action.user.ResetUserPasswordAction;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class ResetUserPasswordSupport extends EntityAction implements ResetUserPasswordAction
{
	protected ResetUserPasswordSupport()
	{
		super(FACTORY.getDefinition());
	}
	
	public void resetUserPassword(ControlCenterUser controlCenterUser, boolean commit) 
		throws BaseException
	{
		validateEnabled();
		validateAuthorized();
		validateInput(controlCenterUser);
		takeSnapshot(controlCenterUser);
	
		// The hook runs only after every check above has passed; if it throws, the user is neither
		// saved nor recorded.
		resetUserPassword(controlCenterUser);

		validatePostcondition(controlCenterUser);
		saveOrUpdate(controlCenterUser);
		recordAction(controlCenterUser);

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
	 * A reset takes no inputs beyond the user, so the map is empty.
	 */
	protected Map<String, Object> createInputMap()
	{
		Map<String, Object> inputMap = new HashMap<>();
		
		return inputMap;
	}

	protected abstract void resetUserPassword(ControlCenterUser controlCenterUser)
		throws BaseException;
}
