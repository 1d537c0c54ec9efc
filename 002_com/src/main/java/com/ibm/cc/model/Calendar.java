/*
 * Adds behaviour to a generated calendar entity: lookup by name, checks on recurrence values
 * before saving, a UTC-day copy for web service clients, an HTML summary, visibility for the
 * current user, and conversion to and from XML. validate builds an unsaved calendar only to hand
 * the pattern to DateCalculationUtil, which decides whether the pattern is valid and which days it
 * yields. fromXML reads back the elements toXML writes: the type code from patternType is split
 * again into recurrence type and subtype. Both directions format dates in the server's default
 * time zone.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.util.DateCalculationUtil;
import com.ibm.cc.util.SlcComponentXmlConstants;
import com.ibm.cc.util.StringUtil;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.cc.util.XMLUtil;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.XMLDocument;
import com.ibm.tenx.db.ObjectQuery;

import java.text.Format;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A calendar: the days (a recurrence pattern between a start and an optional end date, plus
 * included and excluded days) on which the schedules that use it apply. The days are computed by
 * {@link DateCalculationUtil}.
 */
public class Calendar extends com.ibm.cc.model.generated.Calendar
{
    private static final long serialVersionUID = 1L;

    /**
     * The calendar with the name, or null.
     */
    public static Calendar findByName(String name)
    {
        if (name == null)
        {
            return null;
        }
        // Row-level security is turned off so that the lookup finds the calendar whatever the
        // current user may see; when several match, the first row returned is used.
        ObjectQuery<Calendar> query = select().where(NAME.isEqualTo(name));
        query.setApplyRowLevelSecurity(false);
        List<Calendar> calendars = query.execute();
        return (calendars == null || calendars.isEmpty()) ? null : calendars.get(0);
    }

    /**
     * True when the day lies between the first and the last day (inclusive).
     */
    public static boolean isDateInRangeInOneMonth(int day, int firstDayOfMonth, int lastDayOfMonth)
    {
        // Both ends count, so day 1 with range 1 to 31 is true and day 31 with range 1 to 30 is
        // false.
        return day >= firstDayOfMonth && day <= lastDayOfMonth;
    }

    /**
     * Checks the values of a calendar before it is created or updated.
     *
     * @throws ValidationException at the first value that is missing, out of range or inconsistent
     */
    public static void validate(Date startDate, Date endDate, String recurrenceType, String recurrenceSubtype,
        Integer recurrenceFrequency, Integer recurrenceDayOfMonth, Integer recurrenceDayOfWeek,
        String recurrenceDaysOfWeek, Integer recurrenceMonth, Integer recurrenceWeekOfMonth,
        Collection<CalendarDate> calendarDates) throws ValidationException
    {
        // The checks run in a fixed order and the first failure ends validation. For example, an
        // end date before the start date is reported even when the pattern type is also invalid.
        if (startDate == null)
        {
            throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(null, START_DATE.getLabel()));
        }
        if (endDate != null && endDate.before(startDate))
        {
            throw new ValidationException(Messages.INVALID_RECURRENCE_RANGE.translate());
        }
        // The type is required, so a null or unknown code fails here and type is never null below.
        RecurrenceType type = parseEnum(recurrenceType, true, RECURRENCE_TYPE);
        RecurrenceSubtype subtype = parseSubtype(recurrenceSubtype);
        // An unsaved calendar that only carries the pattern values to DateCalculationUtil.
        Calendar pattern = (Calendar) DEFINITION.newInstance();
        pattern.setRecurrenceType(type);
        pattern.setRecurrenceSubtype(subtype);
        pattern.setRecurrenceFrequency(recurrenceFrequency);
        pattern.setRecurrenceDayOfMonth(recurrenceDayOfMonth);
        pattern.setRecurrenceDayOfWeek(recurrenceDayOfWeek);
        pattern.setRecurrenceDaysOfWeek(recurrenceDaysOfWeek);
        pattern.setRecurrenceMonth(recurrenceMonth);
        pattern.setRecurrenceWeekOfMonth(recurrenceWeekOfMonth);
        // A weekly pattern needs at least one non-blank day list; this is checked before the
        // general pattern check so the user gets the more specific message.
        if (type == RecurrenceType.WEEKLY && (recurrenceDaysOfWeek == null || recurrenceDaysOfWeek.trim().length() == 0))
        {
            throw new ValidationException(Messages.YOU_MUST_SELECT_AT_LEAST_ONE_DAY_OF_WEEK.translate());
        }
        // DateCalculationUtil decides whether the combination of fields is valid for the type and
        // the date range.
        if (!DateCalculationUtil.isValueValid(startDate, endDate, pattern))
        {
            throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(type.getDisplay(), Messages.RECURRENCE_PATTERN));
        }
        boolean hasIncludedDays = false;
        if (calendarDates != null)
        {
            for (CalendarDate date : calendarDates)
            {
                // Every exception day needs both a date and a known modify type.
                if (date.getModifyDate() == null || date.getModifyTypeEnum() == null)
                {
                    throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(date.getModifyDate(), Messages.EXCEPTIONS));
                }
                // One inclusion day is enough to make the calendar usable.
                hasIncludedDays |= date.isModifyTypeInclusion();
            }
        }
        // The days are computed only when no day is explicitly included. A pattern that yields no
        // day in the range, such as day 31 of a month that is never in the range, is refused
        // unless some day is added.
        if (!hasIncludedDays && DateCalculationUtil.getDays(startDate, endDate, pattern).isEmpty())
        {
            throw new ValidationException(Messages.NO_DAYS_FOUND_FOR_THIS_PATTERN.translate());
        }
    }

    /**
     * Any runtime failure while parsing the code becomes a ValidationException that names the code
     * and the attribute's label; a null result counts as invalid only when required is true.
     */
    private static RecurrenceType parseEnum(String code, boolean required, com.ibm.tenx.db.metadata.Attribute attribute) throws ValidationException
    {
        try
        {
            RecurrenceType type = parseRecurrenceType(code);
            if (type == null && required)
            {
                throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(code, attribute.getLabel()));
            }
            return type;
        }
        catch (RuntimeException e)
        {
            throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(code, attribute.getLabel()));
        }
    }

    /**
     * The subtype is optional: whatever parseRecurrenceSubtype returns, null included, is passed
     * on, and only a runtime failure is turned into a ValidationException.
     */
    private static RecurrenceSubtype parseSubtype(String code) throws ValidationException
    {
        try
        {
            return parseRecurrenceSubtype(code);
        }
        catch (RuntimeException e)
        {
            throw new ValidationException(CoreMessages.X_IS_NOT_A_VALID_Y.args(code, RECURRENCE_SUBTYPE.getLabel()));
        }
    }

    /**
     * A calendar cannot be edited from the calendar table when it belongs to a simple SLC or the user
     * may not see it.
     *
     * @throws ValidationException if it cannot
     */
    public static void validateUpdatableFromTable(Calendar calendar) throws ValidationException
    {
        // The simple-SLC check comes first, so such a calendar is reported as read-only even when
        // the user could not see it.
        if (Boolean.TRUE.equals(calendar.isSimpleSLC()))
        {
            throw new ValidationException(Messages.THIS_0_IS_READ_ONLY_BECAUSE_IT_IS_PART_OF_A_SIMPLE_SLC
                .args(StringUtil.toPeretzSuffix(DEFINITION.getName())));
        }
        // Uses the same rules as isVisible for the current user.
        if (!calendar.isVisible())
        {
            throw new ValidationException(Messages.YOUR_ROLE_IS_NOT_SELECTED_AS_AN_EDITOR_FOR_THIS_ENTITY_OR_AN_ENTITY_THAT_IT_REFERENCES
                .args(StringUtil.toPeretzSuffix(DEFINITION.getName()), Messages.CALENDARS));
        }
    }

    /**
     * The schedules that use a calendar stay with it: a copy is used by none (copying them would
     * point them at the copy).
     */
    @Override
    protected CloneSetting getCloneSetting(com.ibm.tenx.db.metadata.Attribute attribute)
    {
        // Only the schedules attribute is excluded; all other attributes follow the parent class's
        // setting.
        return SCHEDULES.getName().equals(attribute.getName()) ? CloneSetting.DONT_COPY : super.getCloneSetting(attribute);
    }

    /**
     * A copy of the calendar (not attached to any session) whose dates, kept as the start of a day
     * in the server's time zone, are given as the start of the same day in UTC, the form web
     * service clients expect.
     */
    public static Calendar changeCalendarToUTC(Calendar calendar)
    {
        if (calendar == null)
        {
            return null;
        }
        // Working on a clone leaves the stored calendar and its dates unchanged.
        Calendar copy = (Calendar) calendar.clone();
        // a clone is a new calendar: the copy keeps the identity and audit values of the stored one
        copy.setId(calendar.getId());
        copy.setCreationDate(calendar.getCreationDate());
        copy.setCreatedBy(calendar.getCreatedBy());
        copy.setModificationDate(calendar.getModificationDate());
        copy.setModifiedBy(calendar.getModifiedBy());
        // Start and end dates are moved to midnight UTC of the same calendar day.
        copy.setStartDate(toUTCDay(calendar.getStartDate()));
        copy.setEndDate(toUTCDay(calendar.getEndDate()));
        // A LinkedHashSet keeps the dates in the order the stored calendar returns them.
        Set<CalendarDate> dates = new LinkedHashSet<CalendarDate>();
        if (calendar.getCalendarDates() != null)
        {
            for (CalendarDate date : calendar.getCalendarDates())
            {
                // Each date is cloned too, keeps its id, and is pointed at the copy rather than at
                // the stored calendar.
                CalendarDate dateCopy = (CalendarDate) date.clone();
                dateCopy.setId(date.getId());
                dateCopy.setModifyDate(toUTCDay(date.getModifyDate()));
                dateCopy.setCalendar(copy);
                dates.add(dateCopy);
            }
        }
        copy.setCalendarDates(dates);
        return copy;
    }

    /**
     * Reads year, month and day in the server's default time zone and rebuilds that day at
     * midnight UTC. For example, midnight in a zone two hours ahead of UTC is 22:00 UTC of the
     * previous day; the result is midnight UTC of the local day, two hours later.
     */
    private static Date toUTCDay(Date date)
    {
        if (date == null)
        {
            return null;
        }
        com.ibm.icu.util.Calendar local = com.ibm.icu.util.Calendar.getInstance(TimeZone.getTimeZone(TimeZoneUtil.getDefault()));
        local.setTime(date);
        com.ibm.icu.util.Calendar utc = com.ibm.icu.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear resets the hour, minute, second and millisecond fields, so only the date is left.
        utc.clear();
        utc.set(local.get(com.ibm.icu.util.Calendar.YEAR), local.get(com.ibm.icu.util.Calendar.MONTH),
            local.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH));
        return utc.getTime();
    }

    /**
     * The recurrence in words, followed by the date range (HTML).
     */
    public String getSummary()
    {
        StringBuilder sb = new StringBuilder();
        RecurrenceType type = getRecurrenceTypeEnum();
        RecurrenceSubtype subtype = getRecurrenceSubtypeEnum();
        // An unset frequency is shown as 1.
        int frequency = (getRecurrenceFrequency() == null) ? 1 : getRecurrenceFrequency();
        if (type != null)
        {
            sb.append(type.getDisplay()).append(" - ");
            switch (type)
            {
                case DAILY:
                    // A daily pattern with the WEEKDAY subtype names weekdays; any other subtype
                    // names plain days.
                    sb.append(Messages.EVERY.translate()).append(' ').append(frequency).append(' ')
                      .append((subtype == RecurrenceSubtype.WEEKDAY) ? Messages.WEEKDAYS.translate() : Messages.DAYS.translate());
                    break;
                case WEEKLY:
                    sb.append(Messages.EVERY.translate()).append(' ').append(frequency).append(' ')
                      .append(Messages.WEEKS_ON.translate()).append(' ').append(dayNames(getRecurrenceDaysOfWeek()));
                    break;
                case MONTHLY:
                    // Monthly patterns name either the nth weekday of the month or a day number,
                    // followed by the month interval.
                    if (subtype == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH)
                    {
                        sb.append(Messages.THE.translate()).append(' ').append(weekOfMonthDisplay()).append(' ')
                          .append(dayName(getRecurrenceDayOfWeek()));
                    }
                    else
                    {
                        sb.append(Messages.DAY.translate()).append(' ').append(getRecurrenceDayOfMonth());
                    }
                    sb.append(' ').append(Messages.OF_EVERY.translate()).append(' ').append(frequency).append(' ')
                      .append(Messages.MONTHS.translate());
                    break;
                case YEARLY:
                    // Yearly patterns name the month with either the nth weekday or the day
                    // number; no frequency is shown for them.
                    if (subtype == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH)
                    {
                        sb.append(Messages.THE.translate()).append(' ').append(weekOfMonthDisplay()).append(' ')
                          .append(dayName(getRecurrenceDayOfWeek())).append(' ').append(Messages.OF.translate()).append(' ')
                          .append(monthName(getRecurrenceMonth()));
                    }
                    else
                    {
                        sb.append(Messages.EVERY.translate()).append(' ').append(monthName(getRecurrenceMonth())).append(' ')
                          .append(getRecurrenceDayOfMonth());
                    }
                    break;
                default:
                    break;
            }
        }
        // Dates use the medium date style of the current context.
        Format format = Context.currentContext().getDateFormat(DateStyle.MEDIUM);
        // Without a start date no range line is written, even when an end date is set.
        if (getStartDate() != null)
        {
            sb.append("<br/>");
            if (getEndDate() != null)
            {
                sb.append(Messages.FROM_0_TO_1.args(format.format(getStartDate()), format.format(getEndDate())).translate());
            }
            else
            {
                sb.append(Messages.FROM.translate()).append(' ').append(format.format(getStartDate())).append(", ")
                  .append(Messages.NO_END_DATE.translate());
            }
        }
        // Counts exclusions and inclusions separately; a date of neither type is not counted.
        int removed = 0;
        int added = 0;
        if (getCalendarDates() != null)
        {
            for (CalendarDate date : getCalendarDates())
            {
                if (date.isModifyTypeExclusion())
                {
                    removed++;
                }
                else if (date.isModifyTypeInclusion())
                {
                    added++;
                }
            }
        }
        // The exceptions line appears only when at least one day is added or removed.
        if (removed + added > 0)
        {
            sb.append("<br/>").append(Messages.EXCEPTIONS_COLON.translate()).append(' ')
              .append(Messages.EXCEPTIONS_0_DAYS_REMOVED_1_DAYS_ADDED.args(removed, added).translate());
        }
        return sb.toString();
    }

    private String weekOfMonthDisplay()
    {
        // An unset week of month yields an empty string, not an error.
        return (getRecurrenceWeekOfMonth() == null) ? "" : parseRecurrenceWeekOfMonth(getRecurrenceWeekOfMonth()).getDisplay();
    }

    private static String dayName(Integer dayOfWeek)
    {
        // The day number is turned into a name by DateUtil; null yields an empty string.
        return (dayOfWeek == null) ? "" : DateUtil.getDayOfWeekName(dayOfWeek);
    }

    /**
     * Null yields an empty string.
     */
    private static String monthName(Integer month)
    {
        return (month == null) ? "" : DateUtil.getMonthName(month);
    }

    private static String dayNames(String daysOfWeek)
    {
        // The comma-separated list is sorted as strings, so "4,2" is listed as 2 then 4. Each
        // entry must parse as an integer, or Integer.parseInt throws NumberFormatException.
        List<String> days = new ArrayList<String>(com.ibm.saas.core.util.StringUtil.toList(daysOfWeek, ','));
        Collections.sort(days);
        StringBuilder sb = new StringBuilder();
        for (String day : days)
        {
            if (sb.length() > 0)
            {
                sb.append(", ");
            }
            sb.append(DateUtil.getDayOfWeekName(Integer.parseInt(day)));
        }
        return sb.toString();
    }

    /**
     * True when a schedule uses the calendar.
     */
    public Boolean isInUse()
    {
        // True as soon as at least one schedule uses the calendar.
        return getScheduleCount() > 0;
    }

    /**
     * Whether the current user may see the calendar: not with no permission for calendars; else
     * when it is visible to all users, or the user's role is unrestricted, or the role is one of the
     * calendar's roles.
     */
    public Boolean isVisible()
    {
        ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
        // A role without calendar permission is checked first, so it hides even calendars that are
        // visible to all users.
        if (currentUser != null && currentUser.getRole().isCalendarsNone())
        {
            return false;
        }
        // With no current user, only a calendar visible to all users is visible.
        if (isVisibilityAllusers())
        {
            return true;
        }
        if (currentUser == null)
        {
            return false;
        }
        // An unrestricted role sees every calendar that passed the checks above.
        if (!currentUser.getRole().isRestricted())
        {
            return true;
        }
        Set<Role> roles = getRoles();
        // A restricted role sees the calendar only when that role is one of the calendar's roles;
        // a calendar with no roles is hidden from it.
        return roles != null && roles.contains(currentUser.getRole());
    }

    /**
     * After the calendar became valid, revalidates the schedules that use it (and through them their
     * rules and SLCs).
     */
    public void markParentsValid()
    {
        // The stored calendar is loaded again by name, so its schedules and its status come from
        // the database rather than from this instance.
        Calendar calendar = findByName(getName());
        // Schedules are revalidated only when the stored calendar is not marked invalid.
        if (calendar != null && !calendar.isStatusInvalid() && calendar.getSchedules() != null)
        {
            for (Schedule schedule : calendar.getSchedules())
            {
                if (schedule != null)
                {
                    schedule.markValid();
                }
            }
        }
    }

    /**
     * Replaces the roles of an unsaved calendar by the same roles loaded in the current session.
     */
    public void reattachRoles()
    {
        Set<Role> roles = getRoles();
        if (roles == null || roles.isEmpty())
        {
            return;
        }
        // The roles are copied first so that the loop still has them after removeAllRoles.
        List<Role> current = new ArrayList<Role>(roles);
        removeAllRoles();
        for (Role role : current)
        {
            // A saved role is replaced by the one refetched in the current session; an unsaved
            // role is added back as it is.
            addToRoles(role.isSaved() ? (Role) role.refetch(false) : role);
        }
    }

    /**
     * A new calendar made for a simple SLC also gets the role of a restricted user, so the user can
     * still see it.
     */
    public void setPermissionsForSimpleSLC()
    {
        // Allowed only before the first save; a saved calendar throws BaseRuntimeException.
        if (isSaved())
        {
            throw new BaseRuntimeException();
        }
        ControlCenterUser user = ControlCenterUser.currentUser();
        // Only a restricted user's role is added; an unrestricted user can already see the
        // calendar.
        if (user.isRestricted())
        {
            addToRoles(user.getRole());
        }
    }

    /**
     * The calendar as XML (&lt;slaCalendar&gt;; dates as {@value SlcComponentXmlConstants#CAL_DFORMAT_STRING}).
     */
    @Override
    public Element toXML()
    {
        SimpleDateFormat format = dateFormat();
        Element root = new Element(SlcComponentXmlConstants.SLA_CALENDAR);
        // The name is written both as id and as name; fromXML reads the name back from id.
        root.addChild("id", getName());
        root.addChild("name", getName());
        root.addChild("desc", getDescription());
        // A missing date is written as an empty element, which parseDate reads back as null.
        root.addChild("startDate", (getStartDate() == null) ? "" : format.format(getStartDate()));
        root.addChild("endDate", (getEndDate() == null) ? "" : format.format(getEndDate()));

        Element pattern = root.addChild(SlcComponentXmlConstants.REC_PATTERN);
        pattern.addChild(SlcComponentXmlConstants.TYPE, patternType());
        pattern.addChild(SlcComponentXmlConstants.FREQ, XMLUtil.toString(getRecurrenceFrequency(), 1));
        // A days-of-week list wins over the single day of week; each day becomes its own WEEKDAY
        // element.
        if (getRecurrenceDaysOfWeek() != null)
        {
            for (String day : com.ibm.saas.core.util.StringUtil.toList(getRecurrenceDaysOfWeek(), ','))
            {
                pattern.addChild(SlcComponentXmlConstants.WEEKDAY, day);
            }
        }
        else if (getRecurrenceDayOfWeek() != null)
        {
            pattern.addChild(SlcComponentXmlConstants.WEEKDAY, getRecurrenceDayOfWeek().toString());
        }
        if (getRecurrenceWeekOfMonth() != null)
        {
            pattern.addChild(SlcComponentXmlConstants.N, getRecurrenceWeekOfMonth().toString());
        }
        if (getRecurrenceMonth() != null)
        {
            pattern.addChild(SlcComponentXmlConstants.MONTH, getRecurrenceMonth().toString());
        }
        if (getRecurrenceDayOfMonth() != null)
        {
            pattern.addChild(SlcComponentXmlConstants.DATE, getRecurrenceDayOfMonth().toString());
        }

        // Both lists are always written, even when empty.
        Element inclusions = root.addChild(SlcComponentXmlConstants.INCL_LIST);
        Element exclusions = root.addChild(SlcComponentXmlConstants.EXCL_LIST);
        if (getCalendarDates() != null)
        {
            for (CalendarDate date : getCalendarDates())
            {
                // A date without a value is left out; any date that is not an inclusion goes into
                // the exclusion list.
                if (date.getModifyDate() != null)
                {
                    (date.isModifyTypeInclusion() ? inclusions : exclusions)
                        .addChild(SlcComponentXmlConstants.DATE, format.format(date.getModifyDate()));
                }
            }
        }
        root.addChild("simpleSlc", XMLUtil.toString(isSimpleSLC()));
        // Any calendar not visible to all users is written as "private".
        root.addChild("vistype", isVisibilityAllusers() ? "public" : "private");
        // Roles are written by name only, and fromXML looks them up by name again.
        if (getRoles() != null && !getRoles().isEmpty())
        {
            Element roles = root.addChild("roles");
            for (Role role : getRoles())
            {
                roles.addChild("role", role.getName());
            }
        }
        return root;
    }

    /**
     * An unsaved calendar from the XML written by {@link #toXML()}; roles are looked up by name
     * (unknown roles are left out).
     *
     * @throws BaseRuntimeException if a date or the pattern type cannot be read
     */
    public static Calendar fromXML(XMLDocument doc)
    {
        // A date, an integer field or an unknown pattern type that cannot be read stops the whole
        // import. Integer fields fail with NumberFormatException rather than BaseRuntimeException.
        Element root = doc.getRoot();
        SimpleDateFormat format = dateFormat();
        Calendar calendar = (Calendar) DEFINITION.newInstance();
        // The name comes from the id element; the name element is not read.
        calendar.setName(XMLUtil.getStringValue(root, "id"));
        // The description text is taken as it stands, without trimming; a blank value is kept
        // rather than turned into null.
        calendar.setDescription(root.hasChild("desc") ? root.getChild("desc").getText() : null);
        calendar.setStartDate(parseDate(format, text(root, "startDate")));
        calendar.setEndDate(parseDate(format, text(root, "endDate")));

        // Without a pattern element, the recurrence fields are left unset.
        if (root.hasChild(SlcComponentXmlConstants.REC_PATTERN))
        {
            Element pattern = root.getChild(SlcComponentXmlConstants.REC_PATTERN);
            String type = text(pattern, SlcComponentXmlConstants.TYPE);
            calendar.setRecurrenceFrequency(XMLUtil.getIntValue(pattern, SlcComponentXmlConstants.FREQ, 1));
            List<String> weekdays = new ArrayList<String>();
            // All WEEKDAY children are collected in document order, trimmed; a weekly pattern uses
            // all of them.
            for (Element child : pattern.getChildren())
            {
                if (SlcComponentXmlConstants.WEEKDAY.equals(child.getName()) && child.getText() != null)
                {
                    weekdays.add(child.getText().trim());
                }
            }
            Integer weekOfMonth = integer(text(pattern, SlcComponentXmlConstants.N));
            Integer month = integer(text(pattern, SlcComponentXmlConstants.MONTH));
            Integer dayOfMonth = integer(text(pattern, SlcComponentXmlConstants.DATE));
            // For example, DAILY_WEEKDAY gives type DAILY with subtype WEEKDAY, and DAILY gives
            // subtype DAY.
            if (SlcComponentXmlConstants.DAILY.equals(type) || SlcComponentXmlConstants.DAILY_WEEKDAY.equals(type))
            {
                calendar.setRecurrenceType(RecurrenceType.DAILY);
                calendar.setRecurrenceSubtype(SlcComponentXmlConstants.DAILY.equals(type) ? RecurrenceSubtype.DAY : RecurrenceSubtype.WEEKDAY);
            }
            else if (SlcComponentXmlConstants.WEEKLY.equals(type))
            {
                calendar.setRecurrenceType(RecurrenceType.WEEKLY);
                calendar.setRecurrenceSubtype(RecurrenceSubtype.DAY_OF_WEEK);
                // The weekdays are joined with commas, the same form toXML splits when writing.
                calendar.setRecurrenceDaysOfWeek(String.join(",", weekdays));
            }
            else if (SlcComponentXmlConstants.MONTHLY.equals(type) || SlcComponentXmlConstants.YEARLY.equals(type))
            {
                // Monthly and yearly day-of-month patterns store the day and the month; any
                // weekday elements are ignored for them.
                calendar.setRecurrenceType(SlcComponentXmlConstants.MONTHLY.equals(type) ? RecurrenceType.MONTHLY : RecurrenceType.YEARLY);
                calendar.setRecurrenceSubtype(RecurrenceSubtype.DAY_OF_MONTH);
                calendar.setRecurrenceDayOfMonth(dayOfMonth);
                calendar.setRecurrenceMonth(month);
            }
            else if (SlcComponentXmlConstants.MONTHLY_WEEKDAY.equals(type) || SlcComponentXmlConstants.YEARLY_WEEKDAY.equals(type))
            {
                calendar.setRecurrenceType(SlcComponentXmlConstants.MONTHLY_WEEKDAY.equals(type) ? RecurrenceType.MONTHLY : RecurrenceType.YEARLY);
                calendar.setRecurrenceSubtype(RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH);
                calendar.setRecurrenceWeekOfMonth(weekOfMonth);
                // Only the first weekday element is used for the nth-weekday forms.
                calendar.setRecurrenceDayOfWeek(weekdays.isEmpty() ? null : Integer.valueOf(weekdays.get(0)));
                calendar.setRecurrenceMonth(month);
            }
            else
            {
                // A present pattern with a missing or unknown type stops the import.
                throw new BaseRuntimeException("Unknown recurrence pattern type \"" + type + "\" in calendar " + calendar.getName());
            }
        }

        // Each child of a list becomes one date of the list's modify type, in document order.
        addDates(calendar, root, SlcComponentXmlConstants.INCL_LIST, CalendarDate.ModifyType.INCLUSION, format);
        addDates(calendar, root, SlcComponentXmlConstants.EXCL_LIST, CalendarDate.ModifyType.EXCLUSION, format);
        // simpleSlc counts only when the element is present.
        calendar.setSimpleSLC(root.hasChild("simpleSlc") && XMLUtil.getBooleanValue(root, "simpleSlc"));
        // Only "private" restricts visibility; a missing or any other value makes the calendar
        // visible to all users.
        calendar.setVisibility("private".equals(text(root, "vistype"))
            ? Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR.getCode() : Visibility.ALL_USERS.getCode());
        if (root.hasChild("roles"))
        {
            for (Element roleElement : root.getChild("roles").getChildren())
            {
                // A role name that is not found is skipped without error.
                Role role = Role.findByName(roleElement.getText());
                if (role != null)
                {
                    calendar.addToRoles(role);
                }
            }
        }
        // The imported calendar is marked valid; validate is not called here.
        calendar.setStatus(Status.VALID.getCode());
        return calendar;
    }

    private static void addDates(Calendar calendar, Element root, String listName, CalendarDate.ModifyType type, SimpleDateFormat format)
    {
        if (!root.hasChild(listName))
        {
            return;
        }
        for (Element child : root.getChild(listName).getChildren())
        {
            CalendarDate date = (CalendarDate) CalendarDate.DEFINITION.newInstance();
            // A blank date element gives a date with a null modify date.
            date.setModifyDate(parseDate(format, child.getText()));
            date.setModifyType(type.getCode());
            date.setCalendar(calendar);
            calendar.addToCalendarDates(date);
        }
    }

    private String patternType()
    {
        RecurrenceType type = getRecurrenceTypeEnum();
        // DAY_OF_WEEK_OF_MONTH counts as a weekday subtype as well as WEEKDAY, so a daily pattern
        // with that subtype is also written as DAILY_WEEKDAY.
        boolean weekday = getRecurrenceSubtypeEnum() == RecurrenceSubtype.WEEKDAY
            || getRecurrenceSubtypeEnum() == RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH;
        if (type == null)
        {
            return "";
        }
        switch (type)
        {
            // For example, MONTHLY with DAY_OF_WEEK_OF_MONTH gives MONTHLY_WEEKDAY, and MONTHLY
            // with DAY_OF_MONTH gives MONTHLY.
            case DAILY: return weekday ? SlcComponentXmlConstants.DAILY_WEEKDAY : SlcComponentXmlConstants.DAILY;
            case WEEKLY: return SlcComponentXmlConstants.WEEKLY;
            case MONTHLY: return weekday ? SlcComponentXmlConstants.MONTHLY_WEEKDAY : SlcComponentXmlConstants.MONTHLY;
            case YEARLY: return weekday ? SlcComponentXmlConstants.YEARLY_WEEKDAY : SlcComponentXmlConstants.YEARLY;
            default: return "";
        }
    }

    private static SimpleDateFormat dateFormat()
    {
        // A new format is built on each call, because SimpleDateFormat keeps state while it parses
        // and formats.
        SimpleDateFormat format = new SimpleDateFormat(SlcComponentXmlConstants.CAL_DFORMAT_STRING);
        // Dates are formatted and parsed in the server's default time zone, so the same day is
        // read back as the same stored instant.
        format.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.getDefault()));
        return format;
    }

    private static Date parseDate(SimpleDateFormat format, String text)
    {
        // Null or blank text means no date.
        if (text == null || text.trim().length() == 0)
        {
            return null;
        }
        try
        {
            // The text is trimmed before parsing; a parse failure becomes a BaseRuntimeException
            // that quotes the original text.
            return format.parse(text.trim());
        }
        catch (ParseException e)
        {
            throw new BaseRuntimeException("Invalid calendar date \"" + text + "\"", e);
        }
    }

    private static String text(Element parent, String name)
    {
        if (!parent.hasChild(name))
        {
            return null;
        }
        String text = parent.getChild(name).getText();
        // A missing element and a blank one both give null; anything else is trimmed.
        return (text == null || text.trim().length() == 0) ? null : text.trim();
    }

    private static Integer integer(String text)
    {
        // Expects text already trimmed by text(); a non-numeric value throws
        // NumberFormatException.
        return (text == null) ? null : Integer.valueOf(text);
    }
}
