/*
 * Builds a new action group and sets its status from the state of the email lists that its
 * send-email actions use. Each action is scanned, and then linked to the group. Action validation
 * runs unless the name is the no-op name. The method returns the populated entity and does not
 * call a persistence session itself.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.ActionGroup.Status;
import com.ibm.cc.svc.actiongroup.impl.generated.CreateActionGroupInternalSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

@SuppressWarnings("rawtypes")
public class CreateActionGroupInternalServiceImpl extends CreateActionGroupInternalSupport {
	@Override
	protected ActionGroup create(String name, String description,
			Set<Action> actions, Set<Role> roles, int visibility)
			throws BaseException 
	{
		// A fresh instance each call; every field set below comes from the arguments.
		ActionGroup actionGroup = ActionGroup.DEFINITION.newInstance();
		boolean isInvalid = false;
		
		if(actions != null){
			for(Action action : actions){
				if(action.isTypeSendemail()){
					EmailTemplate et = action.getEmailTemplate();
					// a send-email action without template is left unattached
					if(et == null){
						continue;
					}
					Set<EmailRecipient> erSet = et.getRecipients();
					if(erSet != null && erSet.size() > 0){
						for(EmailRecipient er: erSet){
							if(er.isSubTypeEmaillist()){
								EmailList el = er.getEmailList();
								if(el != null && el.isStatusInvalid()){
									// The break leaves only the recipient loop, so this action
									// still gets its group and later actions are still scanned and
									// linked.
									isInvalid = true;
									break;
								}
							}
						}
					}
				}
				action.setGroup(actionGroup);
			}
		}
		
		// Only the exact name "no operation" skips validation; any other name, even one differing
		// only in case, is validated.
		if(!name.equals("no operation")){
			ActionGroup.validateActions(actions);
		}
		actionGroup.setName(name);
		actionGroup.setDescription(description);
		actionGroup.setActions(actions);
		actionGroup.setRoles(roles);
		actionGroup.setVisibility(visibility);
		
		// Example: two send-email actions, where the second has one recipient whose email list is
		// invalid, give INVALID; with no such list the result is VALID.
		if(isInvalid)
		{
			actionGroup.setStatus(Status.INVALID);	
		}
		else
		{
			actionGroup.setStatus(Status.VALID);
		}
		
		return actionGroup;
	}
}
