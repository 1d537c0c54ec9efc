package com.ibm.cc.ui.widget;

import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This field refers to schedule
 * 
 * Normal Start Range Start Time is not null && Normal Start Range End Time is
 * not null and Normal Start Range End Time > 0 (Simple miss start schedules)
 * 
 * Start Time is not null and End Time is not null (Simple miss complete
 * schedules)
 * 
 * Min Duration is not null and Max Duration is not null (Simple take too long
 * schedules)
 */
class SimpleSLCScheduleField extends SingleSelectField<Schedule> {
	private static final long serialVersionUID = 1L;
	private SimpleSLC.SubType _subType;

	SimpleSLCScheduleField() {
		super(SimpleSLC.SCHEDULE.getLabel(), true);
		setPlaceholder(SimpleSLC.SCHEDULE.getPlaceholder());
		setValidateOnValueChanged(true);
	}

	/**
	 * Skips the query when the subtype is unchanged. The first call always runs because _subType
	 * starts null.
	 */
	void refresh(SimpleSLC.SubType subType) {
		if (_subType == subType) {
			return;
		}

		// Each subtype accepts only schedules whose type and populated fields match its check, as
		// the class comment lists.
		Expression where = null;
		switch (subType) {
		case DOES_NOT_START_ON_TIME:
			// Simple miss start schedules
			Expression isCalendarSchedule = Schedule.TYPE
					.isEqualTo(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT
							.getCode());
			Expression hasStartTime = Schedule.NORMAL_START_RANGE_START_TIME
					.isNotNull();
			Expression hasEndTime = Schedule.NORMAL_START_RANGE_END_TIME
					.isNotNull()
					.and(Schedule.NORMAL_START_RANGE_END_TIME
							.isGreaterThan(Integer.valueOf(0)));
			where = isCalendarSchedule.and(hasStartTime).and(hasEndTime);
			break;
		case DOES_NOT_COMPLETE_ON_TIME:
			// Simple miss complete schedules
			isCalendarSchedule = Schedule.TYPE.isEqualTo(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT
					.getCode());
			hasStartTime = Schedule.START_TIME.isNotNull();
			hasEndTime = Schedule.END_TIME.isNotNull();
			where = isCalendarSchedule.and(hasStartTime).and(hasEndTime);
			break;
		case TAKES_TOO_LONG:
			// Simple take too long schedules
			Expression isDurationSchedule = Schedule.TYPE
					.isEqualTo(Schedule.Type.DURATION_OF_TIME.getCode());
			hasStartTime = Schedule.MAX_DURATION.isNotNull();
			hasEndTime = Schedule.MIN_DURATION.isNotNull();
			where = isDurationSchedule.and(hasStartTime).and(hasEndTime);
			break;
		default:
			throw new BaseRuntimeException();
		}

		// Schedules owned by a simple SLC, where the flag is true, are never offered; a null flag
		// counts as not owned.
		Expression isNotSimpleSLCSchedule = Schedule.SIMPLE_SLC.isNull().or(
				Schedule.SIMPLE_SLC.isFalse());
		where = isNotSimpleSLCSchedule.and(where);

		List<Schedule> schedules = Schedule.select().where(where)
				.orderBy(Schedule.NAME).execute();
		List<Schedule> copyData = new ArrayList<Schedule>(schedules);

		// Re-sorts case-insensitively, so for example "alpha" sorts before "Beta", although the
		// query ordered by raw name.
		Collections.sort(copyData, new Comparator<Schedule>() {

			@Override
			public int compare(Schedule o1, Schedule o2) {
				String s1 = o1.getName().toLowerCase();
				String s2 = o2.getName().toLowerCase();
				return s1.compareTo(s2);
			}
		});

		// Keeps the current choice across the reload; only visible schedules are added back.
		Schedule existing = getValue();
		removeAllItems();
		for (Schedule schedule : copyData) {
			if (schedule.isVisible()) {
				addItem(schedule);
			}
		}
		setValue(existing);

		_subType = subType;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (getLabelTrailerPanel() != null) {
			getLabelTrailerPanel().setVisible(visible);
		}
	}
}
