/*
 * Builds a new SLC from the given rules, schedules and milestones and derives its status from
 * theirs. The rule loop validates the actions of each rule whose action group is not a no-op
 * operation, and it flags the SLC if any rule reports invalid status; the schedule loop flags it
 * if any schedule does. The new instance is then filled from the arguments plus fixed defaults,
 * and an invalid flag is pushed down onto the rules, schedules and their simple-SLC parts.
 */
package com.ibm.cc.svc.slc.impl;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.slc.impl.generated.CreateSLCSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

/**
 * Implementation of CreateSLCService
 * 
 */
public class CreateSLCServiceImpl extends CreateSLCSupport {

	/**
	 * @see com.ibm.cc.svc.slc.CreateSLCService#create
	 */
	@Override
	protected SLC create(
	String name
	,String description
	,boolean enabled
	,int type
	,DataVisibilityGroup dataVisibilityGroup
	,Set<Rule> rules
	,Set<Schedule> schedules
	,Set<SLCMilestone> milestones
	,Integer priority) throws BaseException {
		
		boolean isInvalid = false;
		// Every rule's action group is read without a null check, so each rule needs one here.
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
        
        // The values set after the arguments are constants applied to every new SLC regardless of
        // input.
        SLC slc = (SLC) SLC.DEFINITION.newInstance();
        slc.setName(name);
        slc.setDescription(description);
        slc.setEnabled(enabled);
		slc.setType(type);
		slc.setDataVisibilityGroup(dataVisibilityGroup);
		slc.setRules(rules);
		slc.setSchedules(schedules);
		slc.setMilestones(milestones);
		slc.setPriority(priority);
		slc.setSuppressMilestoneMessages(true);
		slc.setMissingEvent(true);
		slc.setMonitorToleranceEnd(6);
		slc.setMonitorToleranceStart(6);
		slc.setConcurrenceCount(1);
		
		// Example: two valid rules and one invalid schedule still set the flag, and both rules
		// then become INVALID. Every rule is marked invalid, but action groups, schedules and
		// calendars only when they are simple-SLC.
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
				
				// The calendar is dereferenced without a null check, so each schedule needs one on
				// this path.
				Calendar calendar = schedule.getCalendar();
				if (calendar.isSimpleSLC()){
					calendar.setStatus(Calendar.Status.INVALID);
				}
			}
		} else {
			slc.setStatus(SLC.Status.VALID);
		}
		
		return slc;
	}
}
