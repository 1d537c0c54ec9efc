package com.ibm.cc.svc.calendar;

import com.ibm.cc.model.Calendar;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;

/**
 * Interface for the Calendar:deleteCalendar service
 *
 *
 *
 * @svc.service
 */
public interface DeleteCalendarService extends Serializable
{

    /**
     * The factory ties this service to the Calendar definition.
     */
    static final ServiceFactory<DeleteCalendarService> FACTORY = new ServiceFactory<DeleteCalendarService>(Calendar.DEFINITION,
            DeleteCalendarService.class);

    /**
     * Delete calendar.
     *
     * @param entity the entity to delete.
    *
     * @param commit Whether this operation should be committed to the database or not.
     */
    public void delete(Calendar entity, boolean commit) throws BaseException;

}
