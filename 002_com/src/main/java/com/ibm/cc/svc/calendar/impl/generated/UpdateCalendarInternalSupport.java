/*
 * Applies changes to an existing calendar through UpdateCalendarInternalService, leaving only the
 * field changes to a subclass. The public update checks enable state and authorization, then
 * validates the arguments together with the calendar and version. It takes a snapshot, lets the
 * subclass change the calendar in place, checks and saves it, and commits only on request. No name
 * argument exists, so this path cannot change a calendar's name. The steps match
 * UpdateCalendarSupport apart from the service definition.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.UpdateCalendarInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.UpdateService;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UpdateCalendarInternalSupport extends UpdateService<Calendar> implements UpdateCalendarInternalService
{
   
   /**
    * Gives the base class the definition from UpdateCalendarInternalService.FACTORY, binding this
    * type to the internal update service.
    */
   protected UpdateCalendarInternalSupport()
   {
      super(UpdateCalendarInternalService.FACTORY.getDefinition());
   }
   
   /**
    * Any exception ends the sequence. A failed validation comes before the snapshot, and a failed
    * postcondition leaves saveOrUpdate and commit unrun.
    */
   public void update(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      validateInput(calendar, version, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      
      // Taken after validation and before the subclass changes anything, so it records the
      // calendar as it stood before this update.
      takeSnapshot(calendar);
      
      // The subclass changes the given calendar in place and returns nothing. It receives the
      // collections through toSet, while validation checked the originals.
      update(calendar, version, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, toSet(calendarDates), visibility, toSet(roles));
      
      // Checks the calendar as modified, before it is saved.
      validatePostcondition(calendar);
      
      saveOrUpdate(calendar);
      
      // With commit false the change stays uncommitted, so a caller can combine several updates
      // and commit them once.
      if (commit)
      {
         commit();
      }
   }
   
   /**
    * The calendar and version go to the inherited validateInput beside the map rather than inside
    * it, so the map holds only the 14 changeable values.
    */
   protected void validateInput(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles) throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      validateInput(calendar, version, inputMap);
   }
   
   /**
    * Keys equal the parameter names and null arguments are kept as values, so all 14 keys are
    * always present. visibility is boxed, so 1 becomes Integer 1.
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
    * Must apply the new values to the calendar itself; saving and committing happen in the public
    * update after it returns.
    */
   protected abstract void update(Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Set<CalendarDate> calendarDates, int visibility, Set<Role> roles) throws BaseException;
}
