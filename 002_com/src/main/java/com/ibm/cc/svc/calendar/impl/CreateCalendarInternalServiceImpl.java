/*
 * Builds a new calendar entity from the caller's values without checking any of them; the public
 * create service validates the input first and then calls this one. Every name, date, recurrence,
 * calendar date, visibility and role argument is copied onto the entity unchanged, and the entity
 * is returned to the caller.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.impl.generated.CreateCalendarInternalSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Date;
import java.util.Set;

/**
 * The default implementation of the Create service.
 * 
 */
public class CreateCalendarInternalServiceImpl extends CreateCalendarInternalSupport
{
	@Override
	protected Calendar create( String name, String description, Date startDate, Date endDate, String recurrenceType,
			String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek,String recurrenceDaysOfWeek,Integer recurrenceMonth,Integer recurrenceWeekOfMonth,
			Set<CalendarDate> calendarDates, int visibility, Set<Role> roles )
			throws BaseException
	{
		Calendar calendar = Calendar.DEFINITION.newInstance(); // persistent entity
		calendar.setName( name );
		calendar.setDescription( description );
		calendar.setStartDate(startDate);
		calendar.setEndDate(endDate);
		calendar.setRecurrenceType(recurrenceType);
		calendar.setRecurrenceSubtype(recurrenceSubtype);
		calendar.setRecurrenceFrequency(recurrenceFrequency);
		calendar.setRecurrenceDayOfMonth(recurrenceDayOfMonth);
		calendar.setRecurrenceDayOfWeek(recurrenceDayOfWeek);
		calendar.setRecurrenceDaysOfWeek(recurrenceDaysOfWeek);
		calendar.setRecurrenceMonth(recurrenceMonth);
		calendar.setRecurrenceWeekOfMonth(recurrenceWeekOfMonth);
		calendar.setCalendarDates(calendarDates);
		calendar.setVisibility(visibility);
		calendar.setRoles(roles);
		// Status is always set to VALID for a calendar built here, whatever the inputs were. The
		// entity comes from the model's definition rather than a plain constructor.
		calendar.setStatus(com.ibm.cc.model.generated.Calendar.Status.VALID);
		
		return calendar;
	}
}
