/*
 * Changes an existing calendar through UpdateCalendarService, with a subclass supplying only the
 * field changes. The public update runs the enable and authorization checks and validates the new
 * values with the calendar and version. It snapshots the calendar, has the subclass modify it,
 * then checks it, saves it and commits only when asked. The name cannot be changed this way
 * because no name argument exists.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.UpdateCalendarService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateCalendarSupport extends UpdateService<Calendar> implements UpdateCalendarService
{
   
   /**
    * Passes the definition from UpdateCalendarService.FACTORY to the base class, tying this type
    * to that service.
    */
   protected UpdateCalendarSupport()
   {
      super(UpdateCalendarService.FACTORY.getDefinition());
   }
   
   /**
    * The steps run in a fixed order, and an exception at any of them stops the rest. A calendar
    * that fails validation is neither snapshotted nor changed, and one that fails the
    * postcondition is not saved.
    */
   public void update(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      validateInput(calendar, version, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      
      // Runs after validation and before the subclass's update, so it captures the calendar before
      // this call changes it.
      takeSnapshot(calendar);
      
      // toSet adapts the Collection parameters to the Set parameters of the abstract update. The
      // calendar object is changed in place, which is why nothing is returned.
      update(calendar, version, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, toSet(calendarDates), visibility, toSet(roles));
      
      // The calendar has already been modified in memory at this point, and it is checked before
      // saveOrUpdate.
      validatePostcondition(calendar);
      
      saveOrUpdate(calendar);
      
      // Skipping the commit when the flag is false leaves the caller free to commit this together
      // with other changes.
      if (commit)
      {
         commit();
      }
   }
   
   /**
    * The calendar and version are kept out of the map and passed alongside it to the inherited
    * validateInput. The map carries only the 14 new values.
    */
   protected void validateInput(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles) throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      validateInput(calendar, version, inputMap);
   }
   
   /**
    * Each key matches its parameter name, and null arguments are stored as null values, so every
    * key appears. The int visibility is boxed, for example 4 becomes Integer 4.
    */
   protected Map<String, Object> createInputMap(String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles)
   {
      Map<String, Object> inputMap = new HashMap<String, Object>();
      inputMap.put("description", description);
      inputMap.put("startDate", startDate);
      inputMap.put("endDate", endDate);
      inputMap.put("recurrenceType", recurrenceType);
      inputMap.put("recurrenceSubtype", recurrenceSubtype);
      inputMap.put("recurrenceFrequency", recurrenceFrequency);
      inputMap.put("recurrenceDayOfMonth", recurrenceDayOfMonth);
      inputMap.put("recurrenceDayOfWeek", recurrenceDayOfWeek);
      inputMap.put("recurrenceDaysOfWeek", recurrenceDaysOfWeek);
      inputMap.put("recurrenceMonth", recurrenceMonth);
      inputMap.put("recurrenceWeekOfMonth", recurrenceWeekOfMonth);
      inputMap.put("calendarDates", calendarDates);
      inputMap.put("visibility", visibility);
      inputMap.put("roles", roles);
      return inputMap;
   }
   
   /**
    * The subclass implements this to write the new values onto the calendar it is given. Saving
    * and optional committing follow in the public update.
    */
   protected abstract void update(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Set<CalendarDate> calendarDates, int visibility, Set<Role> roles) throws BaseException;
}
