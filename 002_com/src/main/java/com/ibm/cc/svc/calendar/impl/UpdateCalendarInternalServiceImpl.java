/*
 * Writes new values onto an existing calendar without validating them; the public update service
 * checks the input first and then calls this one. The calendar passed in is changed in place, and
 * nothing is returned.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.impl.generated.UpdateCalendarInternalSupport;
import com.ibm.saas.core.exception.BaseException;

import java.util.Date;
import java.util.Set;

/**
 * The default implementation of the Update service.
 * 
 */
public class UpdateCalendarInternalServiceImpl extends UpdateCalendarInternalSupport
{
	@Override
	protected void update( Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType,
			String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek,String recurrenceDaysOfWeek,Integer recurrenceMonth, Integer recurrenceWeekOfMonth,
			Set<CalendarDate> calendarDates, int visibility,Set<Role> roles )
			throws BaseException
	{
		// The name is not a parameter, so an update never changes it. Every other field set below
		// is overwritten with the argument given.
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
		
		// Status goes back to VALID on each update, whatever it was before.
		calendar.setStatus(com.ibm.cc.model.generated.Calendar.Status.VALID);
	}
}
