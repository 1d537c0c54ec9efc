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
 * Interface for the Calendar:updateCalendar service
 *
 *
 *
 *
 * @svc.service
 */
public interface UpdateCalendarService extends Serializable
{

    /**
     * The factory ties this to the Calendar definition. requestedHash is the entity's hash from
     * when it was last saved, and the parameter order matches the internal update variant.
     */
    static final ServiceFactory<UpdateCalendarService> FACTORY = new ServiceFactory<UpdateCalendarService>(Calendar.DEFINITION,
            UpdateCalendarService.class);

    /**
     * Update calendar.
     *
     * @param entity the entity to update.
    *
     * @param requestedHash The hash value of the entity when the entry is last saved.
    *
     * @param name The name of the calendar.
    *
     * @param startDate The time the calendar becomes effective.
    *
     * @param endDate The time the calendar stops being effective. This can be left blank if the calendar does not need to be manually deactivated.
    *
     * @param timeZone The time zone where the calendar becomes active.
    *
     * @param locale Locale used by calendar.
    *
     * @param type The type of calendar, indicating the purpose of this list.
            Valid values are:
<UL>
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
</UL>
     *
     * @param status Status of calendar.
            Valid values are:
<UL>
            * <LI> <EM>active</EM> - Active</LI>
            * <LI> <EM>inactive</EM> - Inactive</LI>
</UL>
     *
     * @param category Category of calendar.
            Valid values are:
<UL>
            * <LI> <EM>memberinclusive</EM> - Member Inclusive</LI>
            * <LI> <EM>memberexclusive</EM> - Member Exclusive</LI>
</UL>
     *
     * @param externalId External Id.
    *
     * @param priority The priority of the calendar.
    *
     * @param ownerUserId The owners user id who is the filter
    *
     * @param dates The date array for the calendar
    *
     * @param displayListSortOrder The order the item is presented in with other list items in general list views
    *
     * @param authorizationRoleList The list of authorized roles that have access to this object
    *
     * @param commit Whether this operation should be committed to the database or not.
     */
    public void update(Calendar entity, Object requestedHash, String name, Date startDate, Date endDate, String timeZone, String locale,
            Integer type, Integer status, Integer category, String externalId, Integer priority, Integer ownerUserId,
            Collection<CalendarDate> dates, int displayListSortOrder, Collection<Role> authorizationRoleList, boolean commit)
        throws BaseException;

}
