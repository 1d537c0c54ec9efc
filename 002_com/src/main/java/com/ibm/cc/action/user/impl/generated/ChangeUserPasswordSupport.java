/*
 * Wraps a password change in the same check, snapshot, change, save, record and optional commit
 * sequence as the other user actions. It differs only in passing both passwords to input
 * validation and to the subclass hook.
 */
package com.ibm.cc.action.user.impl.generated;

import com.ibm.cc.action.user.ChangeUserPasswordAction;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

public abstract class ChangeUserPasswordSupport extends EntityAction implements ChangeUserPasswordAction
{
	protected ChangeUserPasswordSupport()
	{
		super(FACTORY.getDefinition());
	}
	
	public void changeUserPassword(ControlCenterUser controlCenterUser, String oldPassword, String newPassword, boolean commit) 
		throws BaseException
	{
		validateEnabled();
		validateAuthorized();
		validateInput(controlCenterUser, oldPassword, newPassword);
		takeSnapshot(controlCenterUser);
	
		changeUserPassword(controlCenterUser, oldPassword, newPassword);

		validatePostcondition(controlCenterUser);
		saveOrUpdate(controlCenterUser);
		recordAction(controlCenterUser);

		if (commit)
		{
			commit();
		}
	}

	protected void validateInput(ControlCenterUser controlCenterUser, String oldPassword, String newPassword) 
		throws ValidationException
	{
		Map<String, Object> inputMap = createInputMap(oldPassword, newPassword);
		validateInput(controlCenterUser, null, inputMap);
	}

	/**
	 * Builds the validation map under the keys oldPassword and newPassword. HashMap accepts null,
	 * so a null password is stored as a null value rather than rejected here. For example,
	 * passwords "a" and "b" give {oldPassword=a, newPassword=b}.
	 */
	protected Map<String, Object> createInputMap(String oldPassword, String newPassword)
	{
		Map<String, Object> inputMap = new HashMap<>();
		inputMap.put("oldPassword", oldPassword);
		inputMap.put("newPassword", newPassword);
		
		return inputMap;
	}

	protected abstract void changeUserPassword(ControlCenterUser controlCenterUser, String oldPassword, String newPassword)
		throws BaseException;
}
