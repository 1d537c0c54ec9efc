/*
 * Runs activation as a fixed sequence: enabled, authorization and input checks, a snapshot, the
 * subclass activateUser hook, a postcondition check, save, action record, then an optional commit.
 * Each step can throw, so a failure stops the sequence there, and nothing after the failed step is
 * saved or committed.
 */
package com.ibm.cc.action.user.impl.generated;

import com.ibm.cc.action.user.ActivateUserAction;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivateUserSupport extends EntityAction implements ActivateUserAction
{
	protected ActivateUserSupport()
	{
		super(FACTORY.getDefinition());
	}
	
	public void activateUser(ControlCenterUser controlCenterUser, boolean commit) 
		throws BaseException
	{
		validateEnabled();
		validateAuthorized();
		validateInput(controlCenterUser);
		takeSnapshot(controlCenterUser);
	
		activateUser(controlCenterUser);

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
	 * Activation takes no inputs beyond the user, so the map handed to validateInput stays empty.
	 */
	protected Map<String, Object> createInputMap()
	{
		Map<String, Object> inputMap = new HashMap<>();
		
		return inputMap;
	}

	protected abstract void activateUser(ControlCenterUser controlCenterUser)
		throws BaseException;
}
