package com.ibm.cc.svc.calendar;

import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.CalendarDate;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Interface for CreateCalendarInternal service in Calendar entity.
 *
 *
 *
 *
 * @svc.service
 */
public interface CreateCalendarInternalService extends Serializable
{

    /**
     * The factory ties this interface to the Calendar definition, and base classes get their
     * definition from it. This internal variant skips license checks, so exposing it widens what
     * callers can create without a license.
     */
    static final ServiceFactory<CreateCalendarInternalService> FACTORY = new ServiceFactory<CreateCalendarInternalService>(
            Calendar.DEFINITION, CreateCalendarInternalService.class);

    /**
     * Create Calendar entities with specified values.
     * This service does not do any license checks!!.
     *
    * @param name The name of the calendar.
    *
    * @param startDate The time the calendar becomes effective.
    *
    * @param endDate The time the calendar stops being effective. This can be left blank if the calendar does not need to be manually deactivated.
    *
    * @param timeZone The time zone where the calendar becomes active.
    *
    * @param locale The local used by the calendar.
    *
    * @param type The type of calendar, indicating the purpose of this list.
        Valid values are:
 * <UL>
                        * <LI> <EM>notification</EM> - Notification</LI>
                        * <LI> <EM>blackout</EM> - Blackout</LI>
                        * <LI> <EM>other</EM> - Other</LI>
                        * <LI> <EM>incident</EM> - Incident</LI>
                        * <LI> <EM>sev1</EM> - Sev1</LI>
                        * <LI> <EM>sev2</EM> - Sev2</LI>
                        * <LI> <EM>sev3</EM> - Sev3</LI>
                        * <LI> <EM>cascade</EM> - Cascade</LI>
                        * <LI> <EM>publicholidays</EM> - Public Holidays</LI>
                        * <LI> <EM>avtickets</EM> - AV Tickets</LI>
                        * <LI> <EM>maintenance</EM> - Maintenance</LI>
                        * <LI> <EM>employee</EM> - Employee</LI>
                        * <LI> <EM>changerequest</EM> - Change</LI>


 * </UL>
    *
    * @param status The status (active, inactive) of the calendar.
        Valid values are:
 * <UL>
                        * <LI> <EM>active</EM> - Active</LI>
                        * <LI> <EM>inactive</EM> - Inactive</LI>


 * </UL>
    *
    * @param category The category of the calendar.
        Valid values are:
 * <UL>
                        * <LI> <EM>memberinclusive</EM> - Member Inclusive</LI>
                        * <LI> <EM>memberexclusive</EM> - Member Exclusive</LI>


 * </UL>
    *
    * @param externalID Optional external ID of this calendar to join Third Party Integration
    *
    * @param priority The priority of the calendar
    *
    * @param ownerUserID The owners user ID who is the filter
    *
    * @param dates The child dates objects of this calendar
    *
    * @param displayListSortOrder The order the item is presented in with other list type items in general list views
    *
    * @param authorizedRoles The roles that are allowed access to see this item
    *
    * @param commit If true, the operation will be committed to the database.
    * @return The new Calendar entity.
    */
    public Calendar create(String name, String code, Date startDate, Date endDate, String timeZone, String locale, Integer type,
            Integer status, Integer category, String externalID, Integer priority, Integer ownerUserID, Collection<CalendarDate> dates,
            int displayListSortOrder, Collection<Role> authorizedRoles, boolean commit) throws BaseException;

}
