package com.ibm.cc.svc.schedule;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * The CreateScheduleService interface defines a service for creating and persisting Schedules.
 * An instance of this interface can be obtained through its service factory {@link #FACTORY}.
 */
public interface CreateScheduleService extends Serializable
{
   /**
    * Factory bound to Schedule.DEFINITION through which implementations of this service are
    * obtained.
    */
   public static final ServiceFactory<CreateScheduleService> FACTORY = new ServiceFactory<CreateScheduleService>(Schedule.DEFINITION, CreateScheduleService.class);
   
   /**
    * Creates and persists a Schedule.
    * 
    * @param name the name of the Schedule.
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
    * @return the Schedule that was created and persisted.
    * @throws ValidationException if the Schedule is not properly valid before being saved. 
    */
   public Schedule create(String name, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime,
                          Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime,
                          int visibility, Collection<Role> roles, boolean commit)
      throws BaseException;
}
