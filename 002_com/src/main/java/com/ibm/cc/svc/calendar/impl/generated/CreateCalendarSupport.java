/*
 * Creates a calendar through CreateCalendarService by running a fixed series of steps around one
 * abstract construction method. The public create checks that the service is enabled and the
 * caller authorized. It then validates the arguments as a name-keyed map and lets the subclass
 * build the Calendar from Set-typed collections. Finally it checks the result, saves it and
 * commits only on request.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.CreateCalendarService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateCalendarSupport extends CreateService<Calendar> implements CreateCalendarService
{
   
   /**
    * Passes the definition from CreateCalendarService.FACTORY to the base class, which ties this
    * type to that service.
    */
   protected CreateCalendarSupport()
   {
      super(CreateCalendarService.FACTORY.getDefinition());
   }
   
   /**
    * The order matters: checks come before construction, and construction comes before the
    * postcondition and save. An exception at any step ends the call, so nothing after it runs.
    */
   public Calendar create(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      // The collections are validated in their original form; the conversion to sets happens only
      // in the next step.
      validateInput(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      
      // toSet bridges the Collection parameters of this method to the Set parameters of the
      // abstract create. The subclass never receives the raw collections.
      Calendar calendar = create(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, toSet(calendarDates), visibility, toSet(roles));
      
      // The calendar built by the subclass is checked before saveOrUpdate, so a calendar that
      // fails this check is not stored.
      validatePostcondition(calendar);
      
      saveOrUpdate(calendar);
      
      // Leaving commit false skips the commit here, which lets the caller group this creation with
      // other changes before committing.
      if (commit)
      {
         commit();
      }
      
      return calendar;
   }
   
   /**
    * Turns the argument list into a map and passes it to the inherited validateInput(Map).
    * Overriding createInputMap is the way to change what gets validated.
    */
   protected void validateInput(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles) throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      validateInput(inputMap);
   }
   
   /**
    * Keys match the parameter names, giving 15 entries. Null arguments are still put in as null
    * values, so a missing key never stands for a null argument. The int visibility is boxed, for
    * example 2 is stored as Integer 2.
    */
   protected Map<String, Object> createInputMap(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles)
   {
      Map<String, Object> inputMap = new HashMap<String, Object>();
      inputMap.put("name", name);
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
    * The subclass supplies this to build the Calendar from validated input and return it. The
    * public create then checks, saves and optionally commits that same object.
    */
   protected abstract Calendar create(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Set<CalendarDate> calendarDates, int visibility, Set<Role> roles) throws BaseException;
}
