/*
 * Creates a calendar through CreateCalendarInternalService, leaving only the building of the
 * Calendar object to a subclass. The public create runs the enable and authorization checks and
 * validates the arguments as a map keyed by parameter name. It then calls the abstract create with
 * Set-typed collections, checks the result, saves it and commits only when asked. The steps match
 * CreateCalendarSupport; only the service definition given to the base class differs.
 */
package com.ibm.cc.svc.calendar.impl.generated;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.CreateCalendarInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.CreateService;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CreateCalendarInternalSupport extends CreateService<Calendar> implements CreateCalendarInternalService
{
   
   /**
    * Gives the base class the definition held by CreateCalendarInternalService.FACTORY, which
    * binds this type to the internal service rather than to CreateCalendarService.
    */
   protected CreateCalendarInternalSupport()
   {
      super(CreateCalendarInternalService.FACTORY.getDefinition());
   }
   
   /**
    * Each step can throw, and an exception stops the sequence where it happens. A failed check
    * means the abstract create is never called, and a failed postcondition means saveOrUpdate and
    * commit never run.
    */
   public Calendar create(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit) throws BaseException
   {
      validateEnabled();
      
      validateAuthorized();
      
      // Validation sees both collections exactly as the caller passed them, before toSet is
      // applied.
      validateInput(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      
      // The abstract create declares Set parameters, so both collections go through toSet here.
      // The subclass works on those values, while validation checked the originals.
      Calendar calendar = create(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, toSet(calendarDates), visibility, toSet(roles));
      
      // Runs after the subclass has built the calendar and before anything is saved, so a rejected
      // result is never stored.
      validatePostcondition(calendar);
      
      saveOrUpdate(calendar);
      
      // With commit false the saved calendar stays uncommitted, so a caller can combine this with
      // further work and commit it all at once.
      if (commit)
      {
         commit();
      }
      
      return calendar;
   }
   
   /**
    * Flattens the arguments into a map and hands it to the inherited map-based validateInput. A
    * subclass that overrides createInputMap changes what that check sees.
    */
   protected void validateInput(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles) throws ValidationException
   {
      Map<String, Object> inputMap = createInputMap(name, description, startDate, endDate, recurrenceType, recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles);
      validateInput(inputMap);
   }
   
   /**
    * Each key equals its parameter name, giving 15 entries in all. Null arguments are kept as null
    * values, so every key is always present. visibility is boxed, so 3 becomes Integer 3 under
    * "visibility".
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
    * A subclass implements this to build the new Calendar from input that has already passed
    * validation. It must return the object to store; saving and committing are done by the public
    * create, not here.
    */
   protected abstract Calendar create(String name, String description, Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth, Set<CalendarDate> calendarDates, int visibility, Set<Role> roles) throws BaseException;
}
