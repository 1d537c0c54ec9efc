/*
 * A required schedule picker for the simple-SLC form that lists only schedules matching the chosen
 * SLC subtype. refresh builds a database filter from the subtype and always excludes schedules
 * flagged as simple-SLC ones. It then reloads the items sorted by name without regard to case,
 * keeps the current selection and remembers the subtype. When the field is hidden or shown,
 * setVisible does the same to its label trailer panel.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class SimpleSLCScheduleField extends SingleSelectField<Schedule>
{
    private static final long serialVersionUID = 1L;
    /**
     * This is the subtype the item list was last built for; it starts as null, so the first
     * refresh with a subtype always loads.
     */
    private SimpleSLC.SubType _subType;
    
    SimpleSLCScheduleField() 
    {
        super(Messages.SCHEDULE_COLON.translate(), true);
        setWidth(522);
        setPlaceholder(SimpleSLC.SCHEDULE.getPlaceholder());
        setValidateOnValueChanged(true);
    }
    
    /**
     * A repeated call with the same subtype does nothing, so callers may invoke this on every
     * change.
     */
    void refresh(SimpleSLC.SubType subType)
    {
        if (_subType == subType) return;

        Expression where = null;
        
        // DOES_NOT_START_ON_TIME needs a repeating calendar schedule with a normal start range
        // whose end time is set and above zero. DOES_NOT_COMPLETE_ON_TIME needs a calendar
        // schedule with both a start and an end time. TAKES_TOO_LONG needs a duration schedule
        // with both a maximum and a minimum duration.
        switch (subType)
        {
        case DOES_NOT_START_ON_TIME:
        {
            Expression isCalendarSchedule = Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode());
            Expression hasStartTime = Schedule.NORMAL_START_RANGE_START_TIME.isNotNull();
            Expression hasEndTime = Schedule.NORMAL_START_RANGE_END_TIME.isNotNull().and(Schedule.NORMAL_START_RANGE_END_TIME.isGreaterThan(0));
            where = isCalendarSchedule.and(hasStartTime).and(hasEndTime);
        }
            break;
        case DOES_NOT_COMPLETE_ON_TIME:
        {
            Expression isCalendarSchedule = Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode());
            Expression hasStartTime = Schedule.START_TIME.isNotNull();
            Expression hasEndTime = Schedule.END_TIME.isNotNull();
            where = isCalendarSchedule.and(hasStartTime).and(hasEndTime);
        }
            break;
        case TAKES_TOO_LONG:
        {
            Expression isDurationSchedule = Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME.getCode());
            Expression hasStartTime = Schedule.MAX_DURATION.isNotNull();
            Expression hasEndTime = Schedule.MIN_DURATION.isNotNull();
            where = isDurationSchedule.and(hasStartTime).and(hasEndTime);
        }
            break;
        // Any other subtype throws before the items change, and _subType stays as it was.
        default:
            throw new BaseRuntimeException();
        }
        
        //Not simple slc schedule
        Expression isNotSimpleSLCSchedule = Schedule.SIMPLE_SLC.isNull().or(Schedule.SIMPLE_SLC.isFalse());
        where = isNotSimpleSLCSchedule.and(where);
        
        List<Schedule> schedules = Schedule.select().where(where).orderBy(Schedule.NAME).execute();
        // The query's name ordering is replaced by a lower-case comparison, so "beta" and "Alpha"
        // come out as Alpha, beta instead of following case-sensitive order.
        List<Schedule> copyData = new ArrayList<Schedule>(schedules);
        Collections.sort(copyData, new Comparator<Schedule>() {
        	@Override
			public int compare(Schedule o1, Schedule o2) {
        		String s1 = o1.getName().toLowerCase();
        		String s2 = o2.getName().toLowerCase();
				return s1.compareTo(s2);
			}	
		});
        // The current selection is captured before the items are cleared and set again afterwards.
        // This keeps it when the schedule is still offered.
        Schedule existing = getValue();
        
        removeAllItems();
		for (Schedule schedule : copyData) 
		{
		    // Schedules that are not visible are dropped from the list even though the query
		    // returned them.
		    if (schedule.isVisible())
		    {
		        addItem(schedule);
		    }
		}
		setValue(existing);
		
        // The subtype is cached only after the list has been rebuilt.
        _subType = subType;
    }
    
    /**
     * The label trailer panel is toggled as well, so it never shows for a hidden field.
     */
    @Override
    public void setVisible(boolean visible)
    {
    	super.setVisible(visible);
    	if(getLabelTrailerPanel() != null)
    	{
    		getLabelTrailerPanel().setVisible(visible);
    	}
    }
}
