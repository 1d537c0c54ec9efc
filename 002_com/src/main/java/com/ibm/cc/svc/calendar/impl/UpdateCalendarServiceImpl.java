/*
 * Public entry point for updating a calendar. The protected update validates the new description,
 * roles and schedule, then hands the same values to the internal update service obtained from its
 * factory. The public update forwards to the generated support class and, only when commit is
 * true, marks the calendar's parents valid afterwards.
 */
package com.ibm.cc.svc.calendar.impl;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.calendar.UpdateCalendarInternalService;
import com.ibm.cc.svc.calendar.impl.generated.UpdateCalendarSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * The default implementation of the Update service.
 * 
 */
public class UpdateCalendarServiceImpl extends UpdateCalendarSupport
{
    @Override
    protected void update( Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType,
                           String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth,Integer recurrenceWeekOfMonth,
                           Set<CalendarDate> calendarDates, int visibility, Set<Role> roles )
            throws BaseException
    {
        ValidateUtil.validateEntityDescription( description );
        // Roles are checked against the calendar's current visibility and roles as well as the new
        // ones. This must run before the internal service overwrites visibility and roles, or the
        // old values would already be gone.
        ValidateUtil.validateRolesForUpdate( calendar, calendar.getVisibility(), calendar.getRoles(),visibility, roles);
        Calendar.validate(startDate, endDate, recurrenceType,recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates);
        // need to invoke internal service
        UpdateCalendarInternalService svc = UpdateCalendarInternalService.FACTORY.newInstance();                
        // The calendar entity itself is changed in place. False sits in the position where this
        // class's public update takes commit.
        svc.update( calendar, version, description,  startDate, endDate, recurrenceType,recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth,recurrenceWeekOfMonth, calendarDates, visibility, roles, false );
    }
    
    @Override
    public void update( Calendar calendar, Object version, String description, Date startDate, Date endDate, String recurrenceType,
            String recurrenceSubtype, Integer recurrenceFrequency, Integer recurrenceDayOfMonth,Integer recurrenceDayOfWeek, String recurrenceDaysOfWeek, Integer recurrenceMonth,Integer recurrenceWeekOfMonth,
            Collection<CalendarDate> calendarDates, int visibility, Collection<Role> roles, boolean commit ) throws BaseException
    {
        super.update( calendar, version, description,  startDate, endDate, recurrenceType,recurrenceSubtype, recurrenceFrequency, recurrenceDayOfMonth, recurrenceDayOfWeek, recurrenceDaysOfWeek, recurrenceMonth, recurrenceWeekOfMonth, calendarDates, visibility, roles, commit );
        // markParentsValid runs only after super.update returns normally with commit true. If the
        // update throws, or commit is false, the parents are left as they were.
        if ( commit )
            calendar.markParentsValid();
    }
}
