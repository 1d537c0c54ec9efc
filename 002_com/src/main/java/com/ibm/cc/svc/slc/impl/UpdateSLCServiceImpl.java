/*
 * Applies new values to an existing SLC and recomputes its status the same way creation does. It
 * first validates rule actions and checks rule and schedule statuses. For an SLC of simple-SLC
 * type, it then deletes old simple-SLC schedules that are missing from the new set. After that it
 * replaces fields and relationships and reapplies the fixed defaults. The name is never changed
 * here.
 */
package com.ibm.cc.svc.slc.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.slc.impl.generated.UpdateSLCSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

/**
 * Implementation of UpdateSLCService
 * 
 */
public class UpdateSLCServiceImpl extends UpdateSLCSupport {

	/**
	 * @see com.ibm.cc.svc.slc.UpdateSLCService#update
	 */
	@Override
	protected void update(
	SLC slc
	,Object version
	,String description
	,boolean enabled
	,int type
	,DataVisibilityGroup dataVisibilityGroup
	,Set<Rule> rules
	,Set<Schedule> schedules
	,Set<SLCMilestone> milestones
	,Integer priority) throws BaseException {
		
		boolean isInvalid = false;
		for (Rule rule : rules) {
			ActionGroup actionGroup = rule.getActionGroup();
			if (!actionGroup.isNoOpOperationAction()) {
				ActionGroup.validateActions(actionGroup.getActions());
			}
			// do not throw exception here but mark the SLC invalid
			if(rule.isStatusInvalid()){
				isInvalid = true;
			}
		}
		
		for (Schedule schedule : schedules) {
			// mark SLC invalid
			if(schedule.isStatusInvalid()){
				isInvalid = true;
			}
		}
		
		
		// Pruning must run before setSchedules, since it walks the old collection. Example: old
		// {A, B}, new {B}, both simple-SLC: A and its simple-SLC calendar are deleted. Rules
		// dropped from the new set are only replaced, not deleted.
		if(slc.isTypeSimpleSLC() && slc.getScheduleCount() > 0) {
			
			for (Schedule schedule : slc.getSchedules()) {
				// A null new set would mark every simple-SLC schedule for deletion.
				boolean shouldDelete = schedule.isSimpleSLC() && (schedules == null || !schedules.contains(schedule));
				
				if(shouldDelete)  {
					//delete calendar first if we're deleting the schedule
					if(schedule.getCalendar() != null && schedule.getCalendar().isSimpleSLC()) {
						schedule.getCalendar().delete();
					}
					schedule.delete();
		   		}
			}
		}
		
        slc.setDescription(description);
        slc.setEnabled(enabled);
		slc.setType(type);
		slc.setDataVisibilityGroup(dataVisibilityGroup);
		slc.setRules(rules);
		slc.setSchedules(schedules);
		slc.setMilestones(milestones);
		slc.setPriority(priority);
		// These constants overwrite whatever values the SLC held before, on every update.
		slc.setSuppressMilestoneMessages(true);
		slc.setMissingEvent(true);
		slc.setMonitorToleranceEnd(6);
		slc.setMonitorToleranceStart(6);
		slc.setConcurrenceCount(1);
		
		// If nothing is invalid, only the SLC becomes VALID; rule, schedule, action group and
		// calendar statuses are left as they were.
		if(isInvalid){
			slc.setStatus(SLC.Status.INVALID);
			for (Rule rule : rules) {
				rule.setStatus(Rule.Status.INVALID);
				ActionGroup actionGroup = rule.getActionGroup();
				if (actionGroup.isSimpleSLC()) {
					actionGroup.setStatus(ActionGroup.Status.INVALID);
				}
			}
			
			for (Schedule schedule : schedules) {
				if (schedule.isSimpleSLC()) { 
					schedule.setStatus(Schedule.Status.INVALID);
				}
				
				// The calendar is read without a null check, so every schedule needs one here.
				Calendar calendar = schedule.getCalendar();
				if (calendar.isSimpleSLC()){
					calendar.setStatus(Calendar.Status.INVALID);
				}
			}
		} else {
			slc.setStatus(SLC.Status.VALID);
		}
	}
}
