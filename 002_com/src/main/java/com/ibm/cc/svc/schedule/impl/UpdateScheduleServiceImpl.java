/*
 * Applies new field values to an existing Schedule, with the same per-type validation as creation,
 * and after a committed update marks the schedule's parents valid. The inner update checks
 * authorization for both the old and the new type, switches the type, validates the fields that
 * type uses, checks the role change against the schedule's current visibility and roles, then
 * overwrites every field and recomputes the status; saving and committing happen in the inherited
 * public update.
 */
package com.ibm.cc.svc.schedule.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Schedule.Status;
import com.ibm.cc.model.generated.Schedule.Type;
import com.ibm.cc.svc.schedule.impl.generated.UpdateScheduleSupport;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;

import java.util.Collection;
import java.util.Set;

/**
 * Implementation of the Schedule service for updating Schedules.
 */
public class UpdateScheduleServiceImpl extends UpdateScheduleSupport
{
   @Override
   protected void update(Schedule schedule, Object version, String description, boolean enabled, String typeString, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime,
            Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime,
            Integer normalStartRangeEndTime, int visibility, Set<Role> roles)
      throws BaseException
   {
      Type type = Schedule.parseType(typeString);

      // Authorization is checked for the type the schedule has now, and for the target type as
      // well only when the type changes, so changing a type needs rights for both.
      Schedule.validateAuthorized(schedule.getTypeEnum());
      if(schedule.getTypeEnum() != type)
      {
         Schedule.validateAuthorized(type);
      }

      if(endDayOffset == null)
      {
         endDayOffset = 0;
      }

      // The new type is set before the switch, so the branch taken and the fields validated are
      // those of the target type.
      schedule.setType(type);
      String minDurationPadded = Schedule.padWithZero(minDuration);
      String maxDurationPadded = Schedule.padWithZero(maxDuration);

      switch(schedule.getTypeEnum())
      {
         case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
            // Unlike creation, the existing schedule is passed to the calendar check.
            Schedule.validateCalendar(schedule, calendar);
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
            throw new IllegalArgumentException("Update of report schedules is not yet supported!");

         case RULE_SCHEDULE:
            Schedule.validateCalendar(schedule, calendar);
            Schedule.validateRuleSchedule(startTime, endTime, endDayOffset);
            if(timeZone == null)
            {
               timeZone = TimeZoneUtil.getDefault();
            }
            break;

         default:
            throw new BaseRuntimeException();
      }
      if(timeZone != null)
      {
         TimeZoneUtil.validateTimeZone(timeZone);
      }

      // This runs before the setters below, so it compares the stored visibility and roles against
      // the requested ones; moving it after the setters would compare the new values with
      // themselves.
      ValidateUtil.validateRolesForUpdate(schedule, schedule.getVisibility(), schedule.getRoles(), visibility, roles);

      boolean isInvalid = false;
      // A DURATION_OF_TIME schedule has its calendar cleared by the switch, so it always ends
      // VALID; otherwise an invalid calendar gives INVALID.
      if(calendar != null && calendar.isStatusInvalid())
      {
         isInvalid = true;
      }

      schedule.setDescription(description);
      schedule.setEnabled(enabled);
      schedule.setCalendar(calendar);
      schedule.setCheckScheduleAgainstEvent(checkScheduleAgainstEvent);
      schedule.setTimeZone(timeZone);
      schedule.setStartTime(startTime);
      schedule.setEndTime(endTime);
      schedule.setEndDayOffset(endDayOffset);
      schedule.setMinDuration(minDurationPadded);
      schedule.setMaxDuration(maxDurationPadded);
      schedule.setNormalStartRangeStartTime(normalStartRangeStartTime);
      schedule.setNormalStartRangeEndTime(normalStartRangeEndTime);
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
   }

   @Override
   public void update(Schedule schedule, Object version, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime,
            Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
            int visibility, Collection<Role> roles, boolean commit)
      throws BaseException
   {
      super.update(schedule, version, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime,
                   normalStartRangeEndTime, visibility, roles, commit);
      // Parents are marked valid only after the inherited update has committed; when commit is
      // false the caller commits and this step is skipped here.
      if(commit)
      {
         // Mark the parents of this Schedule valid once the change is committed
         schedule.markParentsValid();
      }
   }
}
