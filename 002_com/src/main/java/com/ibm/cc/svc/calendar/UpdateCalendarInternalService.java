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
 * Interface for UpdateCalendarInternal service in Calendar entity.
 *
 *
 *
 *
 * @svc.service
 */
public interface UpdateCalendarInternalService extends Serializable
{

    /**
     * The factory ties this to the Calendar definition. Updates through it skip license checks;
     * requestedHash is the entity's hash from when it was last saved.
     */
    static final ServiceFactory<UpdateCalendarInternalService> FACTORY = new ServiceFactory<UpdateCalendarInternalService>(
            Calendar.DEFINITION, UpdateCalendarInternalService.class);

    /**
     * Update attributes of this Calendar entity using the given attribute values.
     * This service does not do any license checks!!.
     *
     *
     * @param calendar Calendar Entity to update.
    *
     * @param requestedHash The hash value of the entity when the entry is last saved.
    *
     * @param name The name of the calendar.
    *
     * @param startDate The time the calendar becomes effective.
    *
     * @param endDate The time the calendar stops being effective. This can be left blank if the calendar does not need to be manually deactivated. If left blank, the calendar will remain active until manually disabled.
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
     * @param dates The calendar dates
    *
     * @param displayListSortOrder The order the item is presented in with other list type items in general list views
    *
     * @param authorizedRoles The authorized roles
    *
     * @param commit If true, the operation will be committed to the database.
     */
    public void update(Calendar calendar, Object requestedHash, String name, Date startDate, Date endDate, String timeZone,
            String locale, Integer type, Integer status, Integer category, String externalID, Integer priority,
            Integer ownerUserID, Collection<CalendarDate> dates, int displayListSortOrder, Collection<Role> authorizedRoles,
            boolean commit) throws BaseException;

}
