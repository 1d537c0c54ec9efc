/*
 * Builds a new Schedule from raw field values: the type string is parsed and checked for
 * authorization, the name is checked for uniqueness, then a per-type branch validates the fields
 * that type uses and fills a default time zone where it needs one. The schedule's status is set
 * from its calendar, and the filled entity is returned for the caller to save.
 */
package com.ibm.cc.svc.schedule.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Schedule.Status;
import com.ibm.cc.model.generated.Schedule.Type;
import com.ibm.cc.svc.schedule.impl.generated.CreateScheduleSupport;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.Set;

/**
 * Implementation of the Schedule service for creating and persisting
 * Schedules.
 */
public class CreateScheduleServiceImpl extends CreateScheduleSupport
{
   @Override
   protected Schedule create(String name, String description, boolean enabled, String typeString, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime,
            Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
            int visibility, Set<Role> roles)
      throws BaseException
   {
      Type type = Schedule.parseType(typeString);
      Schedule.validateAuthorized(type);
      Schedule schedule = (Schedule)Schedule.DEFINITION.newInstance();
      schedule.setType(type);

      // The type is set before this check, so the uniqueness check receives a schedule that
      // already carries it.
      ValidateUtil.validateUnique(schedule, name);

      // A missing end day offset is treated as 0 here, so the validation below and the stored
      // field both see 0, never null.
      if(endDayOffset == null)
      {
         endDayOffset = 0;
      }

      String minDurationPadded = Schedule.padWithZero(minDuration);
      String maxDurationPadded = Schedule.padWithZero(maxDuration);

      // Only the fields of the chosen type are validated; for example a DURATION_OF_TIME schedule
      // skips the time checks and drops any calendar passed in, while the calendar and rule types
      // check the calendar with no existing schedule and default a null time zone.
      switch(schedule.getTypeEnum())
      {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
            Schedule.validateCalendar(null, calendar);
            Schedule.validateCalendarSchedule(normalStartRangeStartTime, normalStartRangeEndTime, startTime, endTime, endDayOffset);
            if(timeZone == null)
            {
               timeZone = TimeZoneUtil.getDefault();
            }
            break;

         case DURATION_OF_TIME:
            calendar = null;
            Schedule.validateDurationSchedule(minDurationPadded, maxDurationPadded);
            break;

         case REPORT_SCHEDULE:
            throw new IllegalArgumentException("Creation of report schedules is not yet supported!");

         case RULE_SCHEDULE:
            Schedule.validateCalendar(null, calendar);
            Schedule.validateRuleSchedule(startTime, endTime, endDayOffset);
            if(timeZone == null)
            {
               timeZone = TimeZoneUtil.getDefault();
            }
            break;

         default:
            throw new BaseRuntimeException();
      }
      // A time zone given with a DURATION_OF_TIME schedule is not defaulted but is still validated
      // and stored.
      if(timeZone != null)
      {
         TimeZoneUtil.validateTimeZone(timeZone);
      }

      boolean isInvalid = false;
      // The status follows the calendar: a calendar whose status is invalid makes the schedule
      // INVALID, and a null calendar, as every duration schedule has after the switch, gives
      // VALID.
      if(calendar != null && calendar.isStatusInvalid())
      {
         isInvalid = true;
      }

      ValidateUtil.validateRolesForCreate(roles);

      schedule.setName(name);
      schedule.setDescription(description);
      schedule.setEnabled(enabled);
      schedule.setSimpleSLC(false);
      schedule.setCalendar(calendar);
      schedule.setCheckScheduleAgainstEvent(checkScheduleAgainstEvent);
      schedule.setTimeZone(timeZone);
      schedule.setStartTime(startTime);
      schedule.setEndTime(endTime);
      schedule.setEndDayOffset(endDayOffset);
      schedule.setMaxDuration(maxDurationPadded);
      schedule.setMinDuration(minDurationPadded);
      schedule.setNormalStartRangeEndTime(normalStartRangeEndTime);
      schedule.setNormalStartRangeStartTime(normalStartRangeStartTime);
      schedule.setVisibility(visibility);
      schedule.setRoles(roles);
      if(isInvalid)
      {
         schedule.setStatus(Status.INVALID);
      }
      else
      {
         schedule.setStatus(Status.VALID);
      }
      return schedule;
   }
}
