/*
 * Public entry point for creating a calendar. The protected create checks the name, description,
 * roles and schedule values, then gets the internal create service from its factory and lets it
 * build the entity. The public create forwards every argument, including commit, to the generated
 * support class.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.CreateCalendarInternalService;
import com.ibm.cc.svc.calendar.impl.generated.CreateCalendarSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * The default implementation of the Create service.
 * 
 */
public class CreateCalendarServiceImpl extends CreateCalendarSupport
{
	@Override
	protected Calendar create(String name, String description, Date startDate, Date endDate, String recurrenceType,
			   String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek,String recurrenceDaysOfWeek,Integer recurrenceMonth,Integer recurrenceWeekOfMonth,
			   Set<CalendarDate> calendarDates, int visibility, Set<Role> roles) throws BaseException
	{
	    // The checks run in this order, and any one that throws ends the call, so no calendar is
	    // built from input that fails them. Calendar.validate receives the dates, recurrence
	    // fields and calendar dates together.
	    ValidateUtil.validateEntityName( name );
		ValidateUtil.validateEntityDescription( description );
		ValidateUtil.validateRolesForCreate( roles );
		Calendar.validate(startDate, endDate, recurrenceType, recurrenceSubtype,recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth,recurrenceWeekOfMonth,  calendarDates);
		
		// need to invoke internal service
		CreateCalendarInternalService svc = CreateCalendarInternalService.FACTORY.newInstance();				
		// The internal service gets the already validated values. Its last argument is false, in
		// the position where this class's public create takes commit.
		return svc.create(name, description, startDate, endDate, recurrenceType,recurrenceSubtype,recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth,recurrenceWeekOfMonth,  calendarDates, visibility, roles, false);
	    
	}
	
	/**
	 * create calendar
	 */
	@Override
	public Calendar create( String name, String description, Date startDate, Date endDate, String recurrenceType,
			String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth,Integer recurrenceWeekOfMonth,
			Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit ) throws BaseException
	{
		// The collections and commit pass unchanged to the support class, and its result is
		// returned as is.
		Calendar calendar = super.create( name, description, startDate, endDate, recurrenceType,recurrenceSubtype,recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek,  recurrenceDaysOfWeek,recurrenceMonth,recurrenceWeekOfMonth, calendarDates, visibility, roles, commit);		
		return calendar;
	}
}
