package com.ibm.cc.svc.schedule.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.svc.schedule.CreateScheduleService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for Schedule creation: the public create runs the checks, persistence and commit, and
 * a subclass supplies only the abstract create that builds the object.
 */
public abstract class CreateScheduleSupport extends CreateService<Schedule>
    implements CreateScheduleService
{
  protected CreateScheduleSupport()
  {
    // The service definition comes from the interface's FACTORY, so every subclass shares one
    // definition for Schedule creation.
    super(CreateScheduleService.FACTORY.getDefinition());
  }

  /**
   * Create a new Schedule. 
   *
   * @param name the name of the new Schedule. 
   *
   * @param description the description of the new Schedule. 
   *
   * @param type the type of the new Schedule. 
   *
   * @param calendar the reference of the Calendar of the new Schedule. 
   *
   * @param checkScheduleAgainstEvent the checkScheduleAgainstEvent of the new Schedule. 
   *
   * @param timeZone the timeZone of the new Schedule. 
   *
   * @param startTime the startTime of the new Schedule. 
   *
   * @param endTime the endTime of the new Schedule. 
   *
   * @param endDayOffset the endDayOffset of the new Schedule. 
   *
   * @param minDuration the minDuration of the new Schedule. 
   *
   * @param maxDuration the maxDuration of the new Schedule. 
   *
   * @param normalStartRangeStartTime the normalStartRangeStartTime of the new Schedule. 
   *
   * @param normalStartRangeEndTime the normalStartRangeEndTime of the new Schedule. 
   *
   * @param visibility the visibility of the new Schedule. 
   *
   * @param roles the association of Role objects with the new Schedule. 
   *
   * @return Schedule the new Schedule object. 
   *
   * @throws BaseException if an error occurs. 
   */
  public Schedule create(String name, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles, boolean commit) throws BaseException
  {
    // Preconditions
    validateEnabled();
    // Enabled and authorization checks run before any input is looked at, so a caller without
    // rights gets no validation feedback on the input.
    validateAuthorized();
    // Validation runs on the raw Collection of roles, before toSet, so duplicate roles are still
    // visible to the validator at this point.
    validateInput(name, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, roles);

    // Roles pass through toSet here, so the subclass receives a Set and duplicates in the caller's
    // collection are not passed on as separate entries.
    Schedule schedule = create(name, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, toSet(roles));

    // Postconditions
    validatePostcondition(schedule);

    // Saving happens only after the postcondition check passes; if that check throws, nothing is
    // saved or committed.
    saveOrUpdate(schedule);

    // With commit false the new Schedule is saved but left in the caller's open transaction, and
    // the caller must commit it.
    if (commit) commit();

    return schedule;
  }


  /**
   * Builds the name-to-value map and hands it to the map-based validator, so a subclass can change
   * either the map or the checks.
   */
  protected void validateInput(String name, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles) throws ValidationException
  {
    Map<String, Object> inputMap = createInputMap(name, description, enabled, type, calendar, checkScheduleAgainstEvent, timeZone, startTime, endTime, endDayOffset, minDuration, maxDuration, normalStartRangeStartTime, normalStartRangeEndTime, visibility, roles);
    validateInput(inputMap);
  }


  /**
   * Keys match the parameter names exactly; a validator reads the values by these strings, so
   * renaming a key changes what it reads. Null values are stored as null, not left out.
   */
  protected Map<String, Object> createInputMap(String name, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Collection<Role> roles)
  {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    inputMap.put("name", name);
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
   * Builds the Schedule from already validated input; it runs before the postcondition check and
   * the save.
   */
  protected abstract Schedule create(String name, String description, boolean enabled, String type, Calendar calendar, Boolean checkScheduleAgainstEvent, String timeZone, Integer startTime, Integer endTime, Integer endDayOffset, String minDuration, String maxDuration, Integer normalStartRangeStartTime, Integer normalStartRangeEndTime, int visibility, Set<Role> roles) throws BaseException;
}
