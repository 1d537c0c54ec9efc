package com.ibm.cc.svc.schedule.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.schedule.UpdateScheduleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for Schedule updates: the public update runs the checks, the snapshot, persistence
 * and commit, and a subclass applies the changes.
 */
public abstract class UpdateScheduleSupport extends UpdateService<Schedule>
    implements UpdateScheduleService
{
  protected UpdateScheduleSupport()
  {
    // The service definition comes from the interface's FACTORY.
    super(UpdateScheduleService.FACTORY.getDefinition());
  }

  /**
   * Update an existing Schedule. 
   *
   * @param schedule the Schedule to update. 
   *
   * @param version The version of the Schedule to be used. 
   *
   * @param description the description of the Schedule. 
   *
   * @param type the type of the Schedule. 
   *
   * @param calendar the reference of the Calendar of the Schedule. 
   *
   * @param checkScheduleAgainstEvent the checkScheduleAgainstEvent of the Schedule. 
   *
   * @param timeZone the timeZone of the Schedule. 
   *
   * @param startTime the startTime of the Schedule. 
   *
   * @param endTime the endTime of the Schedule. 
   *
   * @param endDayOffset the endDayOffset of the Schedule. 
   *
   * @param minDuration the minDuration of the Schedule. 
   *
   * @param maxDuration the maxDuration of the Schedule. 
   *
   * @param normalStartRangeStartTime the normalStartRangeStartTime of the Schedule. 
   *
   * @param normalStartRangeEndTime the normalStartRangeEndTime of the Schedule. 
   *
   * @param visibility the visibility of the Schedule. 
   *
   * @param roles the association of Role objects with the Schedule. 
   *
   * @throws BaseException if an error occurs. 
   */
  public void update(Schedule schedule, Object version, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles, boolean commit) throws BaseException 
  {
    // Preconditions
    validateEnabled();
    validateAuthorized();

    // Both the Schedule and its version are passed to validation, so the version check happens
    // before any field changes.
    validateInput(schedule, version, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, roles);

    // The snapshot is taken after validation but before the subclass changes any fields, so it
    // holds the state before the update.
    takeSnapshot(schedule);
    
    // Roles pass through toSet, so the subclass gets a Set and duplicate roles are not passed on
    // as separate entries.
    update(schedule, version, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, toSet(roles));
    
    // Postconditions
    validatePostcondition(schedule);

    // Saving happens only after the postcondition check succeeds.
    saveOrUpdate(schedule);

    // With commit false the change stays in the caller's transaction, and the caller must commit
    // it.
    if (commit) commit();
  }


  protected void validateInput(Schedule schedule, Object version, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles) throws ValidationException
  {
    // name is not among the update parameters, so the map has no name entry and update cannot
    // change it.
    Map<String, Object> inputMap = createInputMap(description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, roles);
    validateInput(schedule, version, inputMap);
  }


  /**
   * Keys must match what the validator expects; null values are stored as null, not left out.
   */
  protected Map<String, Object> createInputMap(String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles)
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("description", description);
    inputMap.put("enabled", enabled);
    inputMap.put("type", type);
    inputMap.put("calendar", calendar);
    inputMap.put("checkScheduleAgainstEvent", checkScheduleAgainstEvent);
    inputMap.put("timeZone", timeZone);
    inputMap.put("startTime", startTime);
    inputMap.put("endTime", endTime);
    inputMap.put("endDayOffset", endDayOffset);
    inputMap.put("minDuration", minDuration);
    inputMap.put("maxDuration", maxDuration);
    inputMap.put("normalStartRangeStartTime", normalStartRangeStartTime);
    inputMap.put("normalStartRangeEndTime", normalStartRangeEndTime);
    inputMap.put("visibility", visibility);
    inputMap.put("roles", roles);
    return inputMap;
  }

  /**
   * Applies the validated values to the existing Schedule; the version is passed through as well.
   */
  protected abstract void update(Schedule schedule, Object version, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Set<Role> roles) throws BaseException;
}
