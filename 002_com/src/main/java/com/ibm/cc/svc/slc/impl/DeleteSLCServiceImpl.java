/*
 * Deletes an SLC through the current persistence session. For an SLC of simple-SLC type it first
 * removes and deletes its simple-SLC schedules, along with their simple-SLC calendars. It also
 * deletes simple-SLC action groups on its rules and then its simple-SLC rules. Both loops walk a
 * copy because the remove calls change the live collection.
 */
package com.ibm.cc.svc.slc.impl;

import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.slc.impl.generated.DeleteSLCSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.PersistenceSession;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implementation of DeleteSLCService
 * 
 */
public class DeleteSLCServiceImpl extends DeleteSLCSupport {

	/**
	 * @see com.ibm.cc.svc.slc.DeleteSLCService#delete
	 */
	@Override
	protected void delete(SLC slc) throws BaseException {
		
	    //Clean up SimpleSLC Join Records (Schedules, Rules, ActionGroups)
	    if(slc.isTypeSimpleSLC()) {
	    	Collection<Schedule> schedules = slc.getSchedules();
	    	if(schedules != null) {
	    		
	    		//Must copy collection to avoid ConcurrentModificationExceptions.
	    		ArrayList<Schedule> scheduleCopy = new ArrayList<Schedule>(schedules);
	    		for (Schedule schedule : scheduleCopy) {
	    			// Only simple-SLC schedules are removed; any others stay linked to the SLC
	    			// when it is deleted.
	    			if(schedule.isSimpleSLC()) {
	    				if(schedule.getCalendar() != null && schedule.getCalendar().isSimpleSLC()) {
	    					schedule.getCalendar().delete();
	    					// The calendar is deleted and detached before the schedule itself is
	    					// unlinked and deleted.
	    					schedule.setCalendar(null);
		    			}
    					slc.removeFromSchedules(schedule);
	    				schedule.delete();
	    			}
	    		}
	    	}
	    	
	    	Collection<Rule> rules = slc.getRules();
	    	if(rules != null) {
	    		
	    		//Must copy collection to avoid ConcurrentModificationExceptions.
	    		ArrayList<Rule> ruleCopy = new ArrayList<Rule>(rules);
	    		for (Rule rule : ruleCopy) {	    	    		
		    		//Delete action groups
	    			if(rule.getActionGroup() != null && rule.getActionGroup().isSimpleSLC()) {
	    				// This runs for any rule with a simple-SLC action group, even one that is
	    				// not simple-SLC and so stays linked with a null action group.
	    				rule.getActionGroup().delete();
	    				rule.setActionGroup(null);
	    			}
	    			
	    			//Delete rules
	    			if(rule.isSimpleSLC()) {	    		
	    				slc.removeFromRules(rule);
	    				rule.delete();
	    			}
	    		}
	    	}
	    }
	    
	    //delete the slc itself.
	    PersistenceSession.currentSession().delete(slc);
	}
}
