package com.ibm.cc.svc.calendar;

import com.ibm.cc.model.Calendar;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

/**
 * Interface for the Calendar:readCalendars service
 *
 *
 *
 * @svc.service
 */
public interface ReadCalendarsService
{

    /**
     * The factory ties this to the Calendar definition. Here the boolean controls commit, while
     * the internal variant takes hasResources in that position.
     */
    static final ServiceFactory<ReadCalendarsService> FACTORY = new ServiceFactory<ReadCalendarsService>(Calendar.DEFINITION,
            ReadCalendarsService.class);

    /**
     * Return calendar entities given an selection support [ReadCalendars].
     *
     * @param query define query.
    *
     * @param commit Whether this operation should be committed to the database or not.
     */
    public ReadResponse<Calendar> read(ObjectQuery<Calendar> query, boolean commit) throws BaseException;

}
