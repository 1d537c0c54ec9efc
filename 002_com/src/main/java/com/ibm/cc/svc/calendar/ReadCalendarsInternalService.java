package com.ibm.cc.svc.calendar;

import com.ibm.cc.model.Calendar;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

/**
 * Interface for ReadCalendarsInternal service which reads Calendar entities.
 * This service does not do any license checks!!
 *
 *
 *
 * @svc.service
 */
public interface ReadCalendarsInternalService
{

    /**
     * The factory ties this to the Calendar definition. This variant does no license checks,
     * unlike ReadCalendarsService.
     */
    static final ServiceFactory<ReadCalendarsInternalService> FACTORY = new ServiceFactory<ReadCalendarsInternalService>(
            Calendar.DEFINITION, ReadCalendarsInternalService.class);

    /**
     * Return calendar entities given an selection support [ReadCalendarsInternal].
     *
     * @param queryGrouper define query.
    *
     * @param hasResources still has resources.
     */
    public ReadResponse<Calendar> read(ObjectQuery<Calendar> queryGrouper, boolean hasResources) throws BaseException;

}
