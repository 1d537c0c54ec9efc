/*
 * Applies new description, actions, visibility and roles to an existing action group and
 * recomputes its status. It uses the same email-list scan as creation: any send-email recipient
 * whose email list is invalid marks the group INVALID. Unlike creation, the group's own no-op flag
 * decides whether actions are validated, and the name is never changed.
 */
package com.ibm.cc.svc.actiongroup.impl;

import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.ActionGroup.Status;
import com.ibm.cc.svc.actiongroup.impl.generated.UpdateActionGroupInternalSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

@SuppressWarnings("rawtypes")
public class UpdateActionGroupInternalServiceImpl extends UpdateActionGroupInternalSupport {
	@Override
	protected void update(
			ActionGroup actionGroup, 
			Object version,
			String description, 
			Set<Action> actions,
			int visibility,
			Set<Role> roles) throws BaseException 
	{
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
									isInvalid = true;
									// Only the recipient loop ends here; the action is still
									// linked to the group below.
									break;
								}
							}
						}
					}
				}
				action.setGroup(actionGroup);
			}
		}
		
		// The flag is read from the stored group, not from a name argument.
		if(!actionGroup.isNoOpOperationAction()){
			ActionGroup.validateActions(actions);
		}
		
		actionGroup.setDescription(description);
		actionGroup.setActions(actions);
		actionGroup.setVisibility(visibility);
		actionGroup.setRoles(roles);
		
		// Status is recomputed on every update, so a group that was INVALID becomes VALID once
		// none of its email lists is invalid.
		if(isInvalid)
		{
			actionGroup.setStatus(Status.INVALID);	
		}
		else
		{
			actionGroup.setStatus(Status.VALID);
		}
	}
}
