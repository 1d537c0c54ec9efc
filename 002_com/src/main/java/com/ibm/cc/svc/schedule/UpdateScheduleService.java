package com.ibm.cc.svc.schedule;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * The UpdateScheduleService interface defines a service for updating Schedules.
 * An instance of this interface can be obtained through its service factory {@link #FACTORY}.
 */
public interface UpdateScheduleService extends Serializable
{
   /**
    * Factory bound to Schedule.DEFINITION; there is no name parameter, so an update cannot rename
    * a Schedule.
    */
   public static final ServiceFactory<UpdateScheduleService> FACTORY = new ServiceFactory<UpdateScheduleService>(Schedule.DEFINITION, UpdateScheduleService.class);
   
   /**
    * Updates a Schedule.
    * 
    * @param schedule the Schedule to update.
    * @param version the version of the Schedule to update.
    * @param description the description of the Schedule.
    * @param enabled the enabled flag of the Schedule.
    * @param type the type of the Schedule.
    * @param calendar the Calendar of the Schedule, may be null.
    * @param checkScheduleAgainstEvent whether to check the Schedule against the event, may be null.
    * @param timeZone the time zone of the Schedule, may be null.
    * @param startTime the start time of the Schedule, may be null.
    * @param endTime the end time of the Schedule, may be null.
    * @param endDayOffset the end day offset of the Schedule, may be null, i.e. == 0.
    * @param minDuration the minimum duration of the Schedule, may be null.
    * @param maxDuration the maximum duration of the Schedule, may be null.
    * @param normalStartRangeStartTime the normal start range start time of the Schedule, may be null.
    * @param normalStartRangeEndTime the normal start range end time of the Schedule, may be null.
    * @param visibility the visibility of the Schedule.
    * @param roles the Roles of the Schedule.
    * @param commit if true then commit the active TenX transaction.
    * @throws ValidationException if the Schedule is not properly valid before being saved. 
    */
   public void update(Schedule schedule, Object version, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime,
                      Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
                      int visibility, Collection<Role> roles, boolean commit)
      throws BaseException;
}
