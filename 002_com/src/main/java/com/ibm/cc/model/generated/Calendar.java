/*
 * Holds one persisted calendar record, with its name, dates, recurrence settings, status and
 * visibility and its sets of calendar dates, roles and schedules, and plugs it into the OpenJPA
 * runtime through the PersistenceCapable contract. The public getters and setters never touch the
 * backing fields directly. They call private static read/write helpers, which route each access
 * through the attached StateManager when there is one, so the runtime can load and track fields,
 * and fall back to plain field access otherwise. Each field has a fixed index, its position in
 * pcFieldNames, and the helpers, pcReplaceField, pcProvideField and pcCopyField all switch on that
 * same index. Coded values are stored as raw strings or integers, and nested enums with parse
 * methods convert between code and constant. Static finders and query builders all start from the
 * entity definition, which is looked up in the metadata manager when the class is loaded.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * The class is abstract, so callers obtain instances through newInstance(), which asks the entity
 * definition to build one; the cast there expects the result to be a com.ibm.cc.model.Calendar.
 */
@SuppressWarnings({ "serial", "unchecked" }) 
public abstract class Calendar extends Entity implements org.apache.openjpa.enhance.PersistenceCapable
{
    // Resolved once, while the class initialises, and every Attribute constant below reads from
    // it; if the lookup yields null, the very next line fails during class initialisation.
    public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition) com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.Calendar");
    // Attribute handles serve as keys for generic value access, as in setValue(CALENDAR_DATES,
    // ...) and ID.getType() in parseIdentity.
    public static final com.ibm.tenx.db.metadata.Attribute ID = DEFINITION.getAttribute("id");
    public static final com.ibm.tenx.db.metadata.Attribute CALENDAR_DATES = DEFINITION.getAttribute("calendarDates");
    public static final com.ibm.tenx.db.metadata.Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final com.ibm.tenx.db.metadata.Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final com.ibm.tenx.db.metadata.Attribute END_DATE = DEFINITION.getAttribute("endDate");
    public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
    public static final com.ibm.tenx.db.metadata.Attribute NAME = DEFINITION.getAttribute("name");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_DAY_OF_MONTH = DEFINITION.getAttribute("recurrenceDayOfMonth");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_DAY_OF_WEEK = DEFINITION.getAttribute("recurrenceDayOfWeek");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_DAYS_OF_WEEK = DEFINITION.getAttribute("recurrenceDaysOfWeek");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_FREQUENCY = DEFINITION.getAttribute("recurrenceFrequency");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_MONTH = DEFINITION.getAttribute("recurrenceMonth");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_SUBTYPE = DEFINITION.getAttribute("recurrenceSubtype");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_TYPE = DEFINITION.getAttribute("recurrenceType");
    public static final com.ibm.tenx.db.metadata.Attribute RECURRENCE_WEEK_OF_MONTH = DEFINITION.getAttribute("recurrenceWeekOfMonth");
    public static final com.ibm.tenx.db.metadata.Attribute ROLES = DEFINITION.getAttribute("roles");
    public static final com.ibm.tenx.db.metadata.Attribute SCHEDULES = DEFINITION.getAttribute("schedules");
    public static final com.ibm.tenx.db.metadata.Attribute SIMPLE_SLC = DEFINITION.getAttribute("simpleSLC");
    public static final com.ibm.tenx.db.metadata.Attribute START_DATE = DEFINITION.getAttribute("startDate");
    public static final com.ibm.tenx.db.metadata.Attribute STATUS = DEFINITION.getAttribute("status");
    public static final com.ibm.tenx.db.metadata.Attribute VISIBILITY = DEFINITION.getAttribute("visibility");		
    // Backing fields. Reach them only through the read/write helpers, so that a managed instance's
    // StateManager sees every access and change.
    private Long _id;
    // The three collection fields start as empty LinkedHashSets, so a fresh unmanaged calendar can
    // be added to at once and insertion order is kept.
    private java.util.LinkedHashSet _calendarDates = new LinkedHashSet();
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private java.util.Date _creationDate;
    private String _description;
    private java.util.Date _endDate;
    private java.util.Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    private String _name;
    private java.lang.Integer _recurrenceDayOfMonth;
    private java.lang.Integer _recurrenceDayOfWeek;
    private String _recurrenceDaysOfWeek;
    private java.lang.Integer _recurrenceFrequency;
    private java.lang.Integer _recurrenceMonth;
    private String _recurrenceSubtype;
    private String _recurrenceType;
    private java.lang.Integer _recurrenceWeekOfMonth;
    private java.util.LinkedHashSet _roles = new LinkedHashSet();
    private java.util.LinkedHashSet _schedules = new LinkedHashSet();
    private String _simpleSLC;
    private java.util.Date _startDate;
    private java.lang.Integer _status;
    private java.lang.Integer _visibility;

    // Protected no-argument constructor; code outside subclasses creates instances through
    // newInstance().
    protected Calendar()
    {
    }
	
    // Goes through readId, so on a managed instance the StateManager is told that field 5 is being
    // read before the value is returned.
    public Long getId()
    {
        return ((Calendar) this).readId(this);
    }

    public void setId(Long id)
    {
        ((Calendar) this).writeId(this, id);
    }
    
    // Counts the entries of the live set returned by getCalendarDates, so it reflects any pending,
    // unsaved additions.
    public int getCalendarDateCount()
    {
        return getCalendarDates().size();
    }
    
    // Sets the back-reference on the CalendarDate first, then adds the date unless an equal
    // element is already present; for a duplicate the back-reference is still written but the set
    // stays unchanged.
    public void addToCalendarDates(com.ibm.cc.model.CalendarDate calendarDate)
    {
        calendarDate.setCalendar((com.ibm.cc.model.Calendar) this);
        if (!getCalendarDates().contains(calendarDate))
        {
            getCalendarDates().add(calendarDate);
        }
    }

    // Only the set changes; the CalendarDate's own calendar reference is left as it was.
    public void removeFromCalendarDates(com.ibm.cc.model.CalendarDate calendarDate)
    {
        getCalendarDates().remove(calendarDate);
    }

    // Empties the existing set in place rather than replacing it, so the field keeps referring to
    // the same collection object.
    public void removeAllCalendarDates()
    {
        getCalendarDates().clear();
    }
    
    // Returns the backing LinkedHashSet itself, not a copy, so changes made by callers go straight
    // into the entity; on a managed instance readCalendarDates first reports the access to the
    // StateManager.
    public Set<com.ibm.cc.model.CalendarDate> getCalendarDates()
    {
        return ((Calendar) this).readCalendarDates(this);
    }
    
    // Unlike the scalar setters, this goes through Entity.setValue keyed by the attribute handle
    // rather than through writeCalendarDates, so how the value is stored is up to Entity.
    public void setCalendarDates(Set<com.ibm.cc.model.CalendarDate> calendarDates)
    {
        setValue(CALENDAR_DATES, calendarDates);
    }
    
    // Plain tracked getter; the user reference is returned as held, with no lookup here.
    public com.ibm.cc.model.ControlCenterUser getCreatedBy()
    {
        return ((Calendar) this).readCreatedBy(this);
    }

    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy)
    {
        ((Calendar) this).writeCreatedBy(this, createdBy);
    }
    
    public java.util.Date getCreationDate()
    {
        return ((Calendar) this).readCreationDate(this);
    }

    public void setCreationDate(java.util.Date creationDate)
    {
        ((Calendar) this).writeCreationDate(this, creationDate);
    }
    
    public String getDescription()
    {
        return ((Calendar) this).readDescription(this);
    }

    public void setDescription(String description)
    {
        ((Calendar) this).writeDescription(this, description);
    }
    
    public java.util.Date getEndDate()
    {
        return ((Calendar) this).readEndDate(this);
    }

    public void setEndDate(java.util.Date endDate)
    {
        ((Calendar) this).writeEndDate(this, endDate);
    }
    
    public java.util.Date getModificationDate()
    {
        return ((Calendar) this).readModificationDate(this);
    }

    public void setModificationDate(java.util.Date modificationDate)
    {
        ((Calendar) this).writeModificationDate(this, modificationDate);
    }
    
    public com.ibm.cc.model.ControlCenterUser getModifiedBy()
    {
        return ((Calendar) this).readModifiedBy(this);
    }

    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy)
    {
        ((Calendar) this).writeModifiedBy(this, modifiedBy);
    }
    
    public String getName()
    {
        return ((Calendar) this).readName(this);
    }

    public void setName(String name)
    {
        ((Calendar) this).writeName(this, name);
    }
    
    // Stored as a nullable Integer with no range check, so a value such as 0 or 40 is kept exactly
    // as given.
    public java.lang.Integer getRecurrenceDayOfMonth()
    {
        return ((Calendar) this).readRecurrenceDayOfMonth(this);
    }

    public void setRecurrenceDayOfMonth(java.lang.Integer recurrenceDayOfMonth)
    {
        ((Calendar) this).writeRecurrenceDayOfMonth(this, recurrenceDayOfMonth);
    }
    
    public java.lang.Integer getRecurrenceDayOfWeek()
    {
        return ((Calendar) this).readRecurrenceDayOfWeek(this);
    }

    public void setRecurrenceDayOfWeek(java.lang.Integer recurrenceDayOfWeek)
    {
        ((Calendar) this).writeRecurrenceDayOfWeek(this, recurrenceDayOfWeek);
    }
    
    // Kept as a free-form String; nothing in this class parses or checks its content.
    public String getRecurrenceDaysOfWeek()
    {
        return ((Calendar) this).readRecurrenceDaysOfWeek(this);
    }

    public void setRecurrenceDaysOfWeek(String recurrenceDaysOfWeek)
    {
        ((Calendar) this).writeRecurrenceDaysOfWeek(this, recurrenceDaysOfWeek);
    }
    
    // Nullable Integer, passed through unchanged by writeRecurrenceFrequency.
    public java.lang.Integer getRecurrenceFrequency()
    {
        return ((Calendar) this).readRecurrenceFrequency(this);
    }

    public void setRecurrenceFrequency(java.lang.Integer recurrenceFrequency)
    {
        ((Calendar) this).writeRecurrenceFrequency(this, recurrenceFrequency);
    }
    
    public java.lang.Integer getRecurrenceMonth()
    {
        return ((Calendar) this).readRecurrenceMonth(this);
    }

    public void setRecurrenceMonth(java.lang.Integer recurrenceMonth)
    {
        ((Calendar) this).writeRecurrenceMonth(this, recurrenceMonth);
    }
    
    public String getRecurrenceSubtype()
    {
        return ((Calendar) this).readRecurrenceSubtype(this);
    }

    public void setRecurrenceSubtype(String recurrenceSubtype)
    {
        ((Calendar) this).writeRecurrenceSubtype(this, recurrenceSubtype);
    }
    
    // Raw type code such as "weekly"; getRecurrenceTypeEnum turns it into a RecurrenceType.
    public String getRecurrenceType()
    {
        return ((Calendar) this).readRecurrenceType(this);
    }

    public void setRecurrenceType(String recurrenceType)
    {
        ((Calendar) this).writeRecurrenceType(this, recurrenceType);
    }
    
    // Raw week-of-month code from 1 to 5 when valid; getRecurrenceWeekOfMonthEnum converts it and
    // throws for any other number.
    public java.lang.Integer getRecurrenceWeekOfMonth()
    {
        return ((Calendar) this).readRecurrenceWeekOfMonth(this);
    }

    public void setRecurrenceWeekOfMonth(java.lang.Integer recurrenceWeekOfMonth)
    {
        ((Calendar) this).writeRecurrenceWeekOfMonth(this, recurrenceWeekOfMonth);
    }
    
    public int getRoleCount()
    {
        return getRoles().size();
    }
    
    // Unlike the calendar-date and schedule adders, this sets no back-reference on the Role; only
    // this side of the link changes.
    public void addToRoles(com.ibm.cc.model.Role role)
    {
        if (!getRoles().contains(role))
        {
            getRoles().add(role);
        }
    }

    public void removeFromRoles(com.ibm.cc.model.Role role)
    {
        getRoles().remove(role);
    }

    public void removeAllRoles()
    {
        getRoles().clear();
    }
    
    // Live backing set, as with getCalendarDates, so edits made through it are edits to the
    // entity.
    public Set<com.ibm.cc.model.Role> getRoles()
    {
        return ((Calendar) this).readRoles(this);
    }
    
    // Replaces the set through Entity.setValue keyed by ROLES, not through writeRoles.
    public void setRoles(Set<com.ibm.cc.model.Role> roles)
    {
        setValue(ROLES, roles);
    }
    
    public int getScheduleCount()
    {
        return getSchedules().size();
    }
    
    // Same pattern as addToCalendarDates: the Schedule is pointed at this calendar before the
    // membership check, so even a duplicate gets its back-reference set.
    public void addToSchedules(com.ibm.cc.model.Schedule schedule)
    {
        schedule.setCalendar((com.ibm.cc.model.Calendar) this);
        if (!getSchedules().contains(schedule))
        {
            getSchedules().add(schedule);
        }
    }

    // Removes from the set only; the Schedule's calendar reference is not cleared.
    public void removeFromSchedules(com.ibm.cc.model.Schedule schedule)
    {
        getSchedules().remove(schedule);
    }

    public void removeAllSchedules()
    {
        getSchedules().clear();
    }
    
    public Set<com.ibm.cc.model.Schedule> getSchedules()
    {
        return ((Calendar) this).readSchedules(this);
    }
    
    public void setSchedules(Set<com.ibm.cc.model.Schedule> schedules)
    {
        setValue(SCHEDULES, schedules);
    }
    
    // The flag is stored as a String. Null stays null, "1" (case-insensitively) gives true, and
    // any other text, such as "0" or "yes", gives false. The stored value is read twice, so a
    // managed instance reports two accesses.
    public Boolean isSimpleSLC()
    {
        if (((Calendar) this).readSimpleSLC(this) == null)
        {
            return null;
        }
        else if (((Calendar) this).readSimpleSLC(this).equalsIgnoreCase("1"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Inverse of isSimpleSLC: true is written as "1", false as "0" and null as null, so every
    // value round-trips through the getter.
    public void setSimpleSLC(Boolean simpleSLC)
    {
        if (simpleSLC == null)
        {
            ((Calendar) this).writeSimpleSLC(this, null);
        }
        else if (simpleSLC)
        {
            ((Calendar) this).writeSimpleSLC(this, "1");
        }
        else
        {
            ((Calendar) this).writeSimpleSLC(this, "0");
        }
    }
    
    // Tracked getter; the Date is returned as the same object that is held, so changing it changes
    // the entity's field without a setter call.
    public java.util.Date getStartDate()
    {
        return ((Calendar) this).readStartDate(this);
    }

    public void setStartDate(java.util.Date startDate)
    {
        ((Calendar) this).writeStartDate(this, startDate);
    }
    
    // Raw status code; 0 means INVALID and 1 means VALID, and getStatusEnum and the isStatus
    // predicates do the conversion.
    public java.lang.Integer getStatus()
    {
        return ((Calendar) this).readStatus(this);
    }

    public void setStatus(java.lang.Integer status)
    {
        ((Calendar) this).writeStatus(this, status);
    }
    
    // Raw visibility code: 0 is ALL_USERS and 1 is ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR.
    public java.lang.Integer getVisibility()
    {
        return ((Calendar) this).readVisibility(this);
    }

    public void setVisibility(java.lang.Integer visibility)
    {
        ((Calendar) this).writeVisibility(this, visibility);
    }

    // Starts a query bound to this entity's definition; the raw ObjectQuery is returned as
    // ObjectQuery<Calendar> under the class-wide unchecked suppression.
    public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.Calendar> select()
    {
        return new com.ibm.tenx.db.ObjectQuery(Calendar.DEFINITION);
    }
    
    // Builds a bulk update bound to the same definition, typed the same unchecked way.
    public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.Calendar> bulkUpdate()
    {
        return new com.ibm.tenx.db.ObjectUpdate(Calendar.DEFINITION);
    }

    // Builds a bulk delete bound to the same definition.
    public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.Calendar> bulkDelete()
    {
        return new com.ibm.tenx.db.ObjectDelete(Calendar.DEFINITION);
    }

    // Lookup falls through three sources in order: the read service from
    // getDefaultReadService(true, false), then the one from (false, false), and only when both are
    // null the current PersistenceSession. Whatever comes back is cast to
    // com.ibm.cc.model.Calendar.
    public static com.ibm.cc.model.Calendar findByKey(Long Id) throws com.ibm.tenx.db.NoSuchObjectException
    {
        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = Calendar.DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = Calendar.DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            // Fallback used when no read service is configured; it looks up by the definition's
            // Java class and the given id.
            return (com.ibm.cc.model.Calendar) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(Calendar.DEFINITION.getJavaClass(), Id);
        }
        else
        {
            // The read service's findByKey is called with false as its second argument, on both
            // overloads.
            return (com.ibm.cc.model.Calendar) read.findByKey(Id, false);
        }
    }

    // Parses the text first, so a null string throws NullPointerException from parseIdentity
    // before any lookup; after that it takes the same three-step lookup as findByKey(Long).
    public static com.ibm.cc.model.Calendar findByKey(String idStr) throws com.ibm.tenx.db.NoSuchObjectException
    {
        // How the text becomes a key value is left to the ID attribute's type; the resulting
        // Object is passed on unchanged.
        Object id = Calendar.parseIdentity(idStr);
        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> read = Calendar.DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = Calendar.DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.Calendar) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(Calendar.DEFINITION.getJavaClass(), id);
        }
        else
        {
            return (com.ibm.cc.model.Calendar) read.findByKey(id, false);
        }
    }
    
    // Instance-level access to the shared static definition, the same object for every Calendar.
    public com.ibm.tenx.db.metadata.EntityDefinition getDefinition()
    {
        return Calendar.DEFINITION;
    }
    
    // The identity is the id itself, read through readId so the access is tracked just as in
    // getId.
    public Object getIdentity()
    {
        return ((Calendar) this).readId(this);
    }
    
    // A null key is rejected explicitly with a NullPointerException carrying a message, before the
    // attribute type is consulted.
    public static Object parseIdentity(String key)
    {
        if(key == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return Calendar.ID.getType().toValue(key);
    }

    // Creation is delegated to the definition because this class is abstract; the result must be a
    // com.ibm.cc.model.Calendar, or the cast fails with ClassCastException.
    public static com.ibm.cc.model.Calendar newInstance()
    {
        return (com.ibm.cc.model.Calendar) Calendar.DEFINITION.newInstance();
    }

    // Narrows Entity.refetch's result to the concrete type; the lock flag is passed through
    // unchanged.
    public com.ibm.cc.model.Calendar refetch(boolean lock)
    {
        return (com.ibm.cc.model.Calendar) super.refetch(lock);
    }

    // Because pcStateManager is cleared on the copy, every read and write on the clone goes
    // straight to its fields, and pcIsPersistent, pcIsNew and similar checks report false for it.
    @Override
    public Calendar clone()
    {
        Calendar clone = (Calendar) super.clone();
        // the copy must not share this instance's state manager
        clone.pcStateManager = null;
        return clone;
    }
    
    // Each predicate compares the enum's code with the stored string, code first, so a null
    // subtype simply yields false instead of throwing.
    public boolean isRecurrenceSubtypeDay()
    {
        return RecurrenceSubtype.DAY.getCode().equals(getRecurrenceSubtype());
    }
    
    public boolean isRecurrenceSubtypeDayofmonth()
    {
        return RecurrenceSubtype.DAY_OF_MONTH.getCode().equals(getRecurrenceSubtype());
    }
    
    public boolean isRecurrenceSubtypeDayofweek()
    {
        return RecurrenceSubtype.DAY_OF_WEEK.getCode().equals(getRecurrenceSubtype());
    }
    
    public boolean isRecurrenceSubtypeDayofweekofmonth()
    {
        return RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH.getCode().equals(getRecurrenceSubtype());
    }
    
    public boolean isRecurrenceSubtypeWeekday()
    {
        return RecurrenceSubtype.WEEKDAY.getCode().equals(getRecurrenceSubtype());
    }
    
    // Maps a stored subtype code to its enum: "d" to DAY, "dom" to DAY_OF_MONTH, "dow" to
    // DAY_OF_WEEK, "dowom" to DAY_OF_WEEK_OF_MONTH and "wd" to WEEKDAY. Matching is exact and
    // case-sensitive, so "D" throws a RuntimeException naming the bad code, while null returns
    // null.
    public static RecurrenceSubtype parseRecurrenceSubtype(String code)
    {
        if(code != null)
        {
            if (code.equals("d"))
            {
                return RecurrenceSubtype.DAY;
            }
            else if (code.equals("dom"))
            {
                return RecurrenceSubtype.DAY_OF_MONTH;
            }
            else if (code.equals("dow"))
            {
                return RecurrenceSubtype.DAY_OF_WEEK;
            }
            else if (code.equals("dowom"))
            {
                return RecurrenceSubtype.DAY_OF_WEEK_OF_MONTH;
            }
            else if (code.equals("wd"))
            {
                return RecurrenceSubtype.WEEKDAY;
            }
            else 
            {
                throw new RuntimeException("Unrecognized code value for recurrenceSubtype: " +  code);
            }
        }
        else
        {
            return null;
        }
    }

    // A null stored value gives null, but an unrecognised stored code makes this getter throw,
    // because parseRecurrenceSubtype does.
    public RecurrenceSubtype getRecurrenceSubtypeEnum()
    {
        if(getRecurrenceSubtype() == null)
        {
            return null;
        }
        else
        {
            return parseRecurrenceSubtype(getRecurrenceSubtype());
        }
    }

    // Overload of the String setter that stores the enum's code, for example DAY_OF_WEEK as "dow";
    // null clears the field.
    public void setRecurrenceSubtype(RecurrenceSubtype code)
    {
        if(code == null)
        {
            ((Calendar) this).writeRecurrenceSubtype(this, null);
        }
        else
        {
            ((Calendar) this).writeRecurrenceSubtype(this, code.getCode());
        }
    }
    
    // Code-first comparison, so a null recurrence type makes all four predicates return false.
    public boolean isRecurrenceTypeDaily()
    {
        return RecurrenceType.DAILY.getCode().equals(getRecurrenceType());
    }
    
    public boolean isRecurrenceTypeMonthly()
    {
        return RecurrenceType.MONTHLY.getCode().equals(getRecurrenceType());
    }
    
    public boolean isRecurrenceTypeWeekly()
    {
        return RecurrenceType.WEEKLY.getCode().equals(getRecurrenceType());
    }
    
    public boolean isRecurrenceTypeYearly()
    {
        return RecurrenceType.YEARLY.getCode().equals(getRecurrenceType());
    }
    
    // Exact, case-sensitive match on the lowercase codes; "Weekly" is rejected with a
    // RuntimeException, and null returns null.
    public static RecurrenceType parseRecurrenceType(String code)
    {
        if(code != null)
        {
            if (code.equals("daily"))
            {
                return RecurrenceType.DAILY;
            }
            else if (code.equals("monthly"))
            {
                return RecurrenceType.MONTHLY;
            }
            else if (code.equals("weekly"))
            {
                return RecurrenceType.WEEKLY;
            }
            else if (code.equals("yearly"))
            {
                return RecurrenceType.YEARLY;
            }
            else 
            {
                throw new RuntimeException("Unrecognized code value for recurrenceType: " +  code);
            }
        }
        else
        {
            return null;
        }
    }

    // Returns null for an unset type and throws for a stored code that parseRecurrenceType does
    // not know.
    public RecurrenceType getRecurrenceTypeEnum()
    {
        if(getRecurrenceType() == null)
        {
            return null;
        }
        else
        {
            return parseRecurrenceType(getRecurrenceType());
        }
    }

    // Stores the enum's code, for example MONTHLY as "monthly"; null clears the field.
    public void setRecurrenceType(RecurrenceType code)
    {
        if(code == null)
        {
            ((Calendar) this).writeRecurrenceType(this, null);
        }
        else
        {
            ((Calendar) this).writeRecurrenceType(this, code.getCode());
        }
    }
    
    // Integer.equals compares values, so a stored 1 matches FIRST whether or not it is the same
    // Integer object; a null stored value yields false.
    public boolean isRecurrenceWeekOfMonthFirst()
    {
        return RecurrenceWeekOfMonth.FIRST.getCode().equals(getRecurrenceWeekOfMonth());
    }
    
    public boolean isRecurrenceWeekOfMonthFourth()
    {
        return RecurrenceWeekOfMonth.FOURTH.getCode().equals(getRecurrenceWeekOfMonth());
    }
    
    public boolean isRecurrenceWeekOfMonthLast()
    {
        return RecurrenceWeekOfMonth.LAST.getCode().equals(getRecurrenceWeekOfMonth());
    }
    
    public boolean isRecurrenceWeekOfMonthSecond()
    {
        return RecurrenceWeekOfMonth.SECOND.getCode().equals(getRecurrenceWeekOfMonth());
    }
    
    public boolean isRecurrenceWeekOfMonthThird()
    {
        return RecurrenceWeekOfMonth.THIRD.getCode().equals(getRecurrenceWeekOfMonth());
    }
    
    // Translates the integer code: 1 is FIRST, 2 SECOND, 3 THIRD, 4 FOURTH and 5 LAST. Anything
    // else, such as 0 or 6, throws a RuntimeException, and null returns null. The branches follow
    // the enum's alphabetical order, not the numeric one.
    public static RecurrenceWeekOfMonth parseRecurrenceWeekOfMonth(Integer code)
    {
        if(code != null)
        {
            if (code.intValue() == (int) 1)
            {
                return RecurrenceWeekOfMonth.FIRST;
            }
            else if (code.intValue() == (int) 4)
            {
                return RecurrenceWeekOfMonth.FOURTH;
            }
            else if (code.intValue() == (int) 5)
            {
                return RecurrenceWeekOfMonth.LAST;
            }
            else if (code.intValue() == (int) 2)
            {
                return RecurrenceWeekOfMonth.SECOND;
            }
            else if (code.intValue() == (int) 3)
            {
                return RecurrenceWeekOfMonth.THIRD;
            }
            else 
            {
                throw new RuntimeException("Unrecognized code value for recurrenceWeekOfMonth: " +  code);
            }
        }
        else
        {
            return null;
        }
    }

    // Null when unset; throws when the stored number lies outside 1 to 5.
    public RecurrenceWeekOfMonth getRecurrenceWeekOfMonthEnum()
    {
        if(getRecurrenceWeekOfMonth() == null)
        {
            return null;
        }
        else
        {
            return parseRecurrenceWeekOfMonth(getRecurrenceWeekOfMonth());
        }
    }

    // Writes the enum's Integer code, for example LAST as 5, so a later getRecurrenceWeekOfMonth
    // returns 5.
    public void setRecurrenceWeekOfMonth(RecurrenceWeekOfMonth code)
    {
        if(code == null)
        {
            ((Calendar) this).writeRecurrenceWeekOfMonth(this, null);
        }
        else
        {
            ((Calendar) this).writeRecurrenceWeekOfMonth(this, code.getCode());
        }
    }
    
    // A stored 0 means INVALID and 1 means VALID; a null status makes both predicates false.
    public boolean isStatusInvalid()
    {
        return Status.INVALID.getCode().equals(getStatus());
    }
    
    public boolean isStatusValid()
    {
        return Status.VALID.getCode().equals(getStatus());
    }
    
    // Only 0 and 1 are accepted; a value such as 2 or -1 throws a RuntimeException.
    public static Status parseStatus(Integer code)
    {
        if(code != null)
        {
            if (code.intValue() == (int) 0)
            {
                return Status.INVALID;
            }
            else if (code.intValue() == (int) 1)
            {
                return Status.VALID;
            }
            else 
            {
                throw new RuntimeException("Unrecognized code value for status: " +  code);
            }
        }
        else
        {
            return null;
        }
    }

    // Null for an unset status; throws for codes other than 0 and 1.
    public Status getStatusEnum()
    {
        if(getStatus() == null)
        {
            return null;
        }
        else
        {
            return parseStatus(getStatus());
        }
    }

    // Writes the enum's Integer code, for example VALID as 1; null clears the field.
    public void setStatus(Status code)
    {
        if(code == null)
        {
            ((Calendar) this).writeStatus(this, null);
        }
        else
        {
            ((Calendar) this).writeStatus(this, code.getCode());
        }
    }
    
    // Both visibility predicates compare the code first, so a null visibility makes each of them
    // false.
    public boolean isVisibilityAllusers()
    {
        return Visibility.ALL_USERS.getCode().equals(getVisibility());
    }
    
    public boolean isVisibilityOnlyusersthatcaneditthiscalendar()
    {
        return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR.getCode().equals(getVisibility());
    }
    
    // 0 maps to ALL_USERS and 1 to ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR; any other value throws,
    // and null returns null.
    public static Visibility parseVisibility(Integer code)
    {
        if(code != null)
        {
            if (code.intValue() == (int) 0)
            {
                return Visibility.ALL_USERS;
            }
            else if (code.intValue() == (int) 1)
            {
                return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR;
            }
            else 
            {
                throw new RuntimeException("Unrecognized code value for visibility: " +  code);
            }
        }
        else
        {
            return null;
        }
    }

    // Throws for any stored visibility other than 0, 1 or null.
    public Visibility getVisibilityEnum()
    {
        if(getVisibility() == null)
        {
            return null;
        }
        else
        {
            return parseVisibility(getVisibility());
        }
    }

    // Stores 0 or 1 from the enum's code, or null.
    public void setVisibility(Visibility code)
    {
        if(code == null)
        {
            ((Calendar) this).writeVisibility(this, null);
        }
        else
        {
            ((Calendar) this).writeVisibility(this, code.getCode());
        }
    }

    // Prefers the value of the definition's identifying attribute, returning a String as it is and
    // anything else through toString. When the definition names no such attribute, or its value is
    // null, it falls back to "Calendar(<id>)", for example "Calendar(42)", or "Calendar(null)" for
    // an instance that has no id yet.
    public String toDisplay()
    {
        if(Calendar.DEFINITION.getIdentifyingAttribute() != null)
	{
            Object displayValue = this.getValue(Calendar.DEFINITION.getIdentifyingAttribute());
            if(displayValue != null)
            {
                if(displayValue instanceof String)
                {
                    return (String) displayValue;
                }
                else
                {
                    return displayValue.toString();
                }
            }
        }
        StringBuffer sb;
        sb = new StringBuffer();
        sb.append("Calendar(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();
    }
    
    // Returns a fixed value that the persistence runtime can query through the PersistenceCapable
    // interface.
    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }
    
    // Class caches, filled on first use by the conditional expressions in pcFieldTypes, the
    // registration block and pcGetIDOwningClass, so repeated entries reuse the first lookup.
    static java.lang.Class linkedHashSetClass;
    static java.lang.Class controlCenterUserClass;
    static java.lang.Class dateClass;
    static java.lang.Class stringClass;
    static java.lang.Class longClass;
    static java.lang.Class integerClass;
    static java.lang.Class calendarClass;
    
    // Turns a ClassNotFoundException into a NoClassDefFoundError with the same message; being an
    // Error, it needs no throws clause and can escape from static initialisers.
    static Class classForName(String _classname){
	try {
		return Class.forName(_classname);
	} catch (ClassNotFoundException _exception) {
		throw new NoClassDefFoundError(_exception.getMessage());
	}
  }
	
    // Field names in index order. A field's position here is the index used by every switch and
    // every read/write helper below; for example, _id sits at 5. Reordering this array therefore
    // means renumbering all of them.
    private static String[] pcFieldNames = new String[] {
        "_calendarDates",
        "_createdBy",
        "_creationDate",
        "_description",
        "_endDate",
        "_id",
        "_modificationDate",
        "_modifiedBy",
        "_name",
        "_recurrenceDayOfMonth",
        "_recurrenceDayOfWeek",
        "_recurrenceDaysOfWeek",
        "_recurrenceFrequency",
        "_recurrenceMonth",
        "_recurrenceSubtype",
        "_recurrenceType",
        "_recurrenceWeekOfMonth",
        "_roles",
        "_schedules",
        "_simpleSLC",
        "_startDate",
        "_status",
        "_visibility"
};

// Types in the same order as pcFieldNames: entry 5 is Long for _id, and entries 0, 17 and 18 are
// LinkedHashSet for the three collections. The cache fields they use are declared above, which
// Java requires for reading them by simple name inside this initialiser.
private static Class[] pcFieldTypes = new Class[] {
        linkedHashSetClass != null ? linkedHashSetClass : 
        (linkedHashSetClass = classForName("java.util.LinkedHashSet")),
        controlCenterUserClass != null ? controlCenterUserClass : 
        (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")),
        dateClass != null ? dateClass : 
        (dateClass = classForName("java.util.Date")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        dateClass != null ? dateClass : 
        (dateClass = classForName("java.util.Date")),
        longClass != null ? longClass :
        (longClass = classForName("java.lang.Long")),
        dateClass != null ? dateClass : 
        (dateClass = classForName("java.util.Date")),
        controlCenterUserClass != null ? controlCenterUserClass : 
        (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        linkedHashSetClass != null ? linkedHashSetClass : 
        (linkedHashSetClass = classForName("java.util.LinkedHashSet")),
        linkedHashSetClass != null ? linkedHashSetClass : 
        (linkedHashSetClass = classForName("java.util.LinkedHashSet")),
        stringClass != null ? stringClass : 
        (stringClass = classForName("java.lang.String")),
        dateClass != null ? dateClass : 
        (dateClass = classForName("java.util.Date")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer")),
        integerClass != null ? integerClass : 
        (integerClass = classForName("java.lang.Integer"))
};

// One flag byte per field, in the same index order, handed to the registry, which interprets the
// values.
private static byte[] pcFieldFlags = new byte[] {
        21,
        21,
        26,
        26,
        26,
        26,
        26,
        21,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        21,
        21,
        26,
        26,
        26,
        26
};

// Never assigned, so null is passed to the registry as the persistence-capable superclass.
private static Class pcPCSuperclass;

    // Static initialisers run in textual order, so this block sees the three arrays already
    // filled; moved above them, it would pass nulls to the registry.
    static
    {// Class, fields, field types, field flags, pc superclass
        org.apache.openjpa.enhance.PCRegistry.register(calendarClass != null ? calendarClass : 
        (calendarClass = classForName("com.ibm.cc.model.generated.Calendar")), 
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Calendar", null);
    }

// Null while the instance is unmanaged, for example after construction or clone(). It is
// transient, so it is never serialised, and every helper below tests it to choose between direct
// field access and routing through the runtime.
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

// Nulls every field, including the three collections that normally start as empty sets, so
// getCalendarDates and the other collection getters return null until the fields are refilled.
protected void pcClearFields()
{
    _calendarDates = null;
    _createdBy = null;
    _creationDate = null;
    _description = null;
    _endDate = null;
    _id = null;
    _modificationDate = null;
    _modifiedBy = null;
    _name = null;
    _recurrenceDayOfMonth = null;
    _recurrenceDayOfWeek = null;
    _recurrenceDaysOfWeek = null;
    _recurrenceFrequency = null;
    _recurrenceMonth = null;
    _recurrenceSubtype = null;
    _recurrenceType = null;
    _recurrenceWeekOfMonth = null;
    _roles = null;
    _schedules = null;
    _simpleSLC = null;
    _startDate = null;
    _status = null;
    _visibility = null;
}

// Offset of this class's fields in the overall numbering. Nothing in this class assigns it, so it
// keeps its default of 0 and each local index equals the absolute index.
private static int pcInheritedFieldCount;

    // abstract type: instances come from the concrete subclass
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid,
        boolean cleared)
        {
    throw new UserException();
}
public PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager sm, boolean cleared)
{
    throw new UserException();
}
// Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, each of which holds 23
// entries.
protected static int pcGetManagedFieldCount()
{
    return 23;
}
// Pulls a fresh value for one field from the StateManager and assigns it directly, without going
// through the settingXField hooks. String fields use replaceStringField, all others
// replaceObjectField with a cast, and an index outside 0 to 22 throws IllegalArgumentException.
public void pcReplaceField(int field)
{
    switch (field - pcInheritedFieldCount)
    {
        case 0:
            _calendarDates = (LinkedHashSet)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 1:
            _createdBy = (com.ibm.cc.model.ControlCenterUser)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 2:
            _creationDate = (java.util.Date)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 3:
            _description = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 4:
            _endDate = (java.util.Date)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 5:
            _id = (Long)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 6:
            _modificationDate = (java.util.Date)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 7:
            _modifiedBy = (com.ibm.cc.model.ControlCenterUser)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 8:
            _name = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 9:
            _recurrenceDayOfMonth = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 10:
            _recurrenceDayOfWeek = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 11:
            _recurrenceDaysOfWeek = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 12:
            _recurrenceFrequency = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 13:
            _recurrenceMonth = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 14:
            _recurrenceSubtype = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 15:
            _recurrenceType = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 16:
            _recurrenceWeekOfMonth = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 17:
            _roles = (LinkedHashSet)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 18:
            _schedules = (LinkedHashSet)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 19:
            _simpleSLC = (String)
    pcStateManager.replaceStringField(this, field);
            return;
        case 20:
            _startDate = (java.util.Date)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 21:
            _status = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        case 22:
            _visibility = (Integer)
    pcStateManager.replaceObjectField(this, field);
            return;
        default:
            throw new IllegalArgumentException ();
    }
}

// Applies pcReplaceField to each index in array order; a bad index aborts partway, with the fields
// before it already replaced.
public void pcReplaceFields (int [] fields)
{
    for (int count = 0;count < fields.length;++count)
    {
        pcReplaceField(fields[count]);
    }
}

// Reverse of pcReplaceField: it hands the current raw field value to the StateManager, again
// choosing the String or Object callback by field type.
public void pcProvideField (int field)
{
    switch (field - pcInheritedFieldCount)
    {
        case 0:
            pcStateManager.providedObjectField(this, field, _calendarDates);
            return;
        case 1:
            pcStateManager.providedObjectField(this, field, _createdBy);
            return;
        case 2:
            pcStateManager.providedObjectField(this, field, _creationDate);
            return;
        case 3:
            pcStateManager.providedStringField(this, field, _description);
            return;
        case 4:
            pcStateManager.providedObjectField(this, field, _endDate);
            return;
        case 5:
            pcStateManager.providedObjectField(this, field, _id);
            return;
        case 6:
            pcStateManager.providedObjectField(this, field, _modificationDate);
            return;
        case 7:
            pcStateManager.providedObjectField(this, field, _modifiedBy);
            return;
        case 8:
            pcStateManager.providedStringField(this, field, _name);
            return;
        case 9:
            pcStateManager.providedObjectField(this, field, _recurrenceDayOfMonth);
            return;
        case 10:
            pcStateManager.providedObjectField(this, field, _recurrenceDayOfWeek);
            return;
        case 11:
            pcStateManager.providedStringField(this, field, _recurrenceDaysOfWeek);
            return;
        case 12:
            pcStateManager.providedObjectField(this, field, _recurrenceFrequency);
            return;
        case 13:
            pcStateManager.providedObjectField(this, field, _recurrenceMonth);
            return;
        case 14:
            pcStateManager.providedStringField(this, field, _recurrenceSubtype);
            return;
        case 15:
            pcStateManager.providedStringField(this, field, _recurrenceType);
            return;
        case 16:
            pcStateManager.providedObjectField(this, field, _recurrenceWeekOfMonth);
            return;
        case 17:
            pcStateManager.providedObjectField(this, field, _roles);
            return;
        case 18:
            pcStateManager.providedObjectField(this, field, _schedules);
            return;
        case 19:
            pcStateManager.providedStringField(this, field, _simpleSLC);
            return;
        case 20:
            pcStateManager.providedObjectField(this, field, _startDate);
            return;
        case 21:
            pcStateManager.providedObjectField(this, field, _status);
            return;
        case 22:
            pcStateManager.providedObjectField(this, field, _visibility);
            return;
        default:
            throw new IllegalArgumentException ();
    }
}

// Provides each listed field in order; as with pcReplaceFields, a bad index stops the loop with
// earlier fields already provided.
public void pcProvideFields (int [] fields)
{
    for (int count = 0; count < fields.length; ++count)
    {
        pcProvideField(fields[count]);
    }
}

// Copies the reference from another instance, not a deep copy, so collections, users and dates end
// up shared between the two instances.
protected void pcCopyField (Calendar from, int field)
{
    switch (field - pcInheritedFieldCount)
    {
        case 0:
            _calendarDates = (LinkedHashSet)from._calendarDates;
            return;
        case 1:
            _createdBy = (com.ibm.cc.model.ControlCenterUser)from._createdBy;
            return;
        case 2:
            _creationDate = (java.util.Date)from._creationDate;
            return;
        case 3:
            _description = (String)from._description;
            return;
        case 4:
            _endDate = (java.util.Date)from._endDate;
            return;
        case 5:
            _id = (Long)from._id;
            return;
        case 6:
            _modificationDate = (java.util.Date)from._modificationDate;
            return;
        case 7:
            _modifiedBy = (com.ibm.cc.model.ControlCenterUser)from._modifiedBy;
            return;
        case 8:
            _name = (String)from._name;
            return;
        case 9:
            _recurrenceDayOfMonth = (Integer)from._recurrenceDayOfMonth;
            return;
        case 10:
            _recurrenceDayOfWeek = (Integer)from._recurrenceDayOfWeek;
            return;
        case 11:
            _recurrenceDaysOfWeek = (String)from._recurrenceDaysOfWeek;
            return;
        case 12:
            _recurrenceFrequency = (Integer)from._recurrenceFrequency;
            return;
        case 13:
            _recurrenceMonth = (Integer)from._recurrenceMonth;
            return;
        case 14:
            _recurrenceSubtype = (String)from._recurrenceSubtype;
            return;
        case 15:
            _recurrenceType = (String)from._recurrenceType;
            return;
        case 16:
            _recurrenceWeekOfMonth = (Integer)from._recurrenceWeekOfMonth;
            return;
        case 17:
            _roles = (LinkedHashSet)from._roles;
            return;
        case 18:
            _schedules = (LinkedHashSet)from._schedules;
            return;
        case 19:
            _simpleSLC = (String)from._simpleSLC;
            return;
        case 20:
            _startDate = (java.util.Date)from._startDate;
            return;
        case 21:
            _status = (Integer)from._status;
            return;
        case 22:
            _visibility = (Integer)from._visibility;
            return;
        default:
            throw new IllegalArgumentException ();
    }
}

// The identity check runs before the null check, so two unmanaged instances pass the first test
// and then fail with IllegalStateException, while instances with different managers fail with
// IllegalArgumentException; a source that is not a Calendar throws ClassCastException.
public void pcCopyFields (Object from,  int [] fields)
{
// sm needs to be same as sm from other
    Calendar other = (Calendar)from;
    if (other.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int count = 0; count < fields.length; ++count) 
    {
        pcCopyField(other, fields[count]);
    }
}

// An unmanaged instance has no context, so null; otherwise the manager's context is returned.
public Object pcGetGenericContext()
    {
if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }
// Null for an unmanaged instance, even if _id is set; the object id comes only from the manager.
public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
// The lifecycle queries that follow answer false for an unmanaged instance and otherwise ask the
// StateManager.
public boolean pcIsDeleted()
{
    if (pcStateManager == null)
        return false;
            return pcStateManager.isDeleted();
}
// Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so changes can be
// detected before the answer is given; the manager is held in a local for both calls.
public boolean pcIsDirty()
{
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
}
public boolean pcIsNew()
{
    if (pcStateManager == null)
        return false;
    return pcStateManager.isNew();
}
public boolean pcIsPersistent()
{
    if (pcStateManager == null)
        return false;
    return pcStateManager.isPersistent();
}
public boolean pcIsTransactional()
{
    if (pcStateManager == null)
        return false;
    return pcStateManager.isTransactional();
}
public boolean pcSerializing()
{
    if (pcStateManager == null)
        return false;
    return pcStateManager.serializing();
}
// Marks a field dirty by name and is silently ignored when the instance is unmanaged.
public void pcDirty(String fieldName)
{
    if (pcStateManager == null)
        return;
    pcStateManager.dirty(fieldName);
}
public org.apache.openjpa.enhance.StateManager pcGetStateManager()
{
    return pcStateManager;
}
// Version information comes only from the manager, so it is null for an unmanaged instance.
public Object pcGetVersion ()
{
    if (pcStateManager == null)
        return null;
    return pcStateManager.getVersion();
}
// If a manager is already attached, its replaceStateManager call decides which manager is kept;
// only an unmanaged instance takes sm directly.
public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm)
  throws SecurityException
{
    if (pcStateManager != null)
    {
        pcStateManager = pcStateManager.replaceStateManager (sm);
    }
    else
    {
        pcStateManager = sm;
    }
}
// Copying key fields into an object id is not supported by this class; both overloads throw
// InternalException.
public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fs,
    Object oid)
{
    throw new InternalException ();
}
public void pcCopyKeyFieldsToObjectId (Object oid)
{
    throw new InternalException ();
}
// Reads the numeric id out of a LongId and hands it to the consumer as field 5, _id; an oid of any
// other type throws ClassCastException.
public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer fc,
    Object oid)
{
    LongId o = (LongId)oid;
    fc.storeObjectField (5 + pcInheritedFieldCount, new Long((o.getId ())));
}
// Same extraction, but written straight into _id without telling any StateManager.
public void pcCopyKeyFieldsFromObjectId (Object oid)
{
    LongId o = (LongId)oid;
    _id = new Long(o.getId ());
}
// LongIds created here are keyed to this class, resolved once and cached in calendarClass.
public Class pcGetIDOwningClass()
{
return calendarClass != null ? calendarClass :
        (calendarClass = classForName("com.ibm.cc.model.generated.Calendar"));
}
// The oid argument must be a String, or the cast throws; LongId is built from that text.
public Object pcNewObjectIdInstance(Object oid)
{
return new LongId(pcGetIDOwningClass(), (String) oid);
}
// Uses the raw _id field rather than readId, so no access is reported; a null _id is handed to
// LongId as it is.
public Object pcNewObjectIdInstance()
{
    return new LongId (pcGetIDOwningClass (), _id);
}
// Read pattern shared by every field. An unmanaged instance returns the field directly; a managed
// one first calls accessingField with the field's index, letting the runtime load or track it, and
// then returns the field as it stands after that call.
private static final java.util.LinkedHashSet readCalendarDates(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._calendarDates; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 0; 
            sv.pcStateManager.accessingField(field); 
            return sv._calendarDates; 
        }
}

// Write pattern shared by every field. An unmanaged instance assigns directly; a managed one
// passes the old and new values to settingObjectField and does not assign the field itself in that
// branch. The trailing 0 is the same in every helper.
private static final void writeCalendarDates(final Calendar sv,
    final java.util.LinkedHashSet val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._calendarDates = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 0, sv._calendarDates,
        val, 0);
        }    
}
// Index 1, matching _createdBy's slot in pcFieldNames and the case 1 branches of the switches.
private static final com.ibm.cc.model.ControlCenterUser readCreatedBy(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._createdBy; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 1; 
            sv.pcStateManager.accessingField(field); 
            return sv._createdBy; 
        }
}

private static final void writeCreatedBy(final Calendar sv,
    final com.ibm.cc.model.ControlCenterUser val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._createdBy = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 1, sv._createdBy,
        val, 0);
        }    
}
private static final java.util.Date readCreationDate(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._creationDate; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 2; 
            sv.pcStateManager.accessingField(field); 
            return sv._creationDate; 
        }
}

private static final void writeCreationDate(final Calendar sv,
    final java.util.Date val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._creationDate = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 2, sv._creationDate,
        val, 0);
        }    
}
// String fields use settingStringField instead of settingObjectField; the index here is 3, the
// slot of _description.
private static final String readDescription(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._description; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 3; 
            sv.pcStateManager.accessingField(field); 
            return sv._description; 
        }
}

private static final void writeDescription(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._description = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 3, sv._description,
        val, 0);
        }    
}
private static final java.util.Date readEndDate(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._endDate; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 4; 
            sv.pcStateManager.accessingField(field); 
            return sv._endDate; 
        }
}

private static final void writeEndDate(final Calendar sv,
    final java.util.Date val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._endDate = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 4, sv._endDate,
        val, 0);
        }    
}
// Index 5 is the primary key, the same slot that pcCopyKeyFieldsFromObjectId fills.
private static final Long readId(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._id; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 5; 
            sv.pcStateManager.accessingField(field); 
            return sv._id; 
        }
}

// Changing the id of a managed instance goes through the StateManager just like any other field.
private static final void writeId(final Calendar sv,
    final Long val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._id = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 5, sv._id,
        val, 0);
        }    
}
private static final java.util.Date readModificationDate(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._modificationDate; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 6; 
            sv.pcStateManager.accessingField(field); 
            return sv._modificationDate; 
        }
}

private static final void writeModificationDate(final Calendar sv,
    final java.util.Date val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._modificationDate = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 6, sv._modificationDate,
        val, 0);
        }    
}
private static final com.ibm.cc.model.ControlCenterUser readModifiedBy(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._modifiedBy; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 7; 
            sv.pcStateManager.accessingField(field); 
            return sv._modifiedBy; 
        }
}

private static final void writeModifiedBy(final Calendar sv,
    final com.ibm.cc.model.ControlCenterUser val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._modifiedBy = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 7, sv._modifiedBy,
        val, 0);
        }    
}
// Index 8; getName and toDisplay, whenever name is the identifying attribute, both arrive here.
private static final String readName(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._name; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 8; 
            sv.pcStateManager.accessingField(field); 
            return sv._name; 
        }
}

private static final void writeName(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._name = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 8, sv._name,
        val, 0);
        }    
}
private static final Integer readRecurrenceDayOfMonth(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceDayOfMonth; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 9; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceDayOfMonth; 
        }
}

private static final void writeRecurrenceDayOfMonth(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceDayOfMonth = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 9, sv._recurrenceDayOfMonth,
        val, 0);
        }    
}
private static final Integer readRecurrenceDayOfWeek(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceDayOfWeek; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 10; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceDayOfWeek; 
        }
}

private static final void writeRecurrenceDayOfWeek(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceDayOfWeek = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 10, sv._recurrenceDayOfWeek,
        val, 0);
        }    
}
private static final String readRecurrenceDaysOfWeek(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceDaysOfWeek; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 11; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceDaysOfWeek; 
        }
}

private static final void writeRecurrenceDaysOfWeek(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceDaysOfWeek = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 11, sv._recurrenceDaysOfWeek,
        val, 0);
        }    
}
private static final Integer readRecurrenceFrequency(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceFrequency; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 12; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceFrequency; 
        }
}

private static final void writeRecurrenceFrequency(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceFrequency = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 12, sv._recurrenceFrequency,
        val, 0);
        }    
}
private static final Integer readRecurrenceMonth(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceMonth; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 13; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceMonth; 
        }
}

private static final void writeRecurrenceMonth(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceMonth = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 13, sv._recurrenceMonth,
        val, 0);
        }    
}
// Index 14; it returns the raw subtype code that the isRecurrenceSubtype predicates compare
// against.
private static final String readRecurrenceSubtype(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceSubtype; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 14; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceSubtype; 
        }
}

private static final void writeRecurrenceSubtype(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceSubtype = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 14, sv._recurrenceSubtype,
        val, 0);
        }    
}
private static final String readRecurrenceType(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceType; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 15; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceType; 
        }
}

private static final void writeRecurrenceType(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceType = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 15, sv._recurrenceType,
        val, 0);
        }    
}
private static final Integer readRecurrenceWeekOfMonth(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._recurrenceWeekOfMonth; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 16; 
            sv.pcStateManager.accessingField(field); 
            return sv._recurrenceWeekOfMonth; 
        }
}

private static final void writeRecurrenceWeekOfMonth(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._recurrenceWeekOfMonth = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 16, sv._recurrenceWeekOfMonth,
        val, 0);
        }    
}
// Index 17, the roles set; like the other collection readers, it returns the live LinkedHashSet.
private static final java.util.LinkedHashSet readRoles(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._roles; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 17; 
            sv.pcStateManager.accessingField(field); 
            return sv._roles; 
        }
}

private static final void writeRoles(final Calendar sv,
    final java.util.LinkedHashSet val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._roles = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 17, sv._roles,
        val, 0);
        }    
}
// Index 18, the schedules set.
private static final java.util.LinkedHashSet readSchedules(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._schedules; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 18; 
            sv.pcStateManager.accessingField(field); 
            return sv._schedules; 
        }
}

private static final void writeSchedules(final Calendar sv,
    final java.util.LinkedHashSet val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._schedules = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 18, sv._schedules,
        val, 0);
        }    
}
// Index 19; the "1"/"0" string that isSimpleSLC interprets.
private static final String readSimpleSLC(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._simpleSLC; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 19; 
            sv.pcStateManager.accessingField(field); 
            return sv._simpleSLC; 
        }
}

private static final void writeSimpleSLC(final Calendar sv,
    final String val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._simpleSLC = val; 
        } 
        else 
        { 
sv.pcStateManager.settingStringField(sv,
        pcInheritedFieldCount + 19, sv._simpleSLC,
        val, 0);
        }    
}
private static final java.util.Date readStartDate(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._startDate; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 20; 
            sv.pcStateManager.accessingField(field); 
            return sv._startDate; 
        }
}

private static final void writeStartDate(final Calendar sv,
    final java.util.Date val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._startDate = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 20, sv._startDate,
        val, 0);
        }    
}
// Index 21; the raw status code before parseStatus.
private static final Integer readStatus(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._status; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 21; 
            sv.pcStateManager.accessingField(field); 
            return sv._status; 
        }
}

private static final void writeStatus(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._status = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 21, sv._status,
        val, 0);
        }    
}
// Index 22, the last slot, matching the 23 fields reported by pcGetManagedFieldCount.
private static final Integer readVisibility(final Calendar sv)
{
        if (sv.pcStateManager == null) 
        { 
            return sv._visibility; 
        } 
        else 
        { 
            int field = pcInheritedFieldCount + 22; 
            sv.pcStateManager.accessingField(field); 
            return sv._visibility; 
        }
}

// Last write helper; index 22 must stay in step with the case 22 branches above.
private static final void writeVisibility(final Calendar sv,
    final Integer val)
{
        if (sv.pcStateManager == null) 
        { 
            sv._visibility = val; 
        } 
        else 
        { 
sv.pcStateManager.settingObjectField(sv,
        pcInheritedFieldCount + 22, sv._visibility,
        val, 0);
        }    
}
    // Detached-state marker; it is transient, so defaultWriteObject skips it, and readObject sets
    // it afresh.
    private transient Object pcDetachedState;
    // With a StateManager, the manager's answer is final. Without one, any detached-state object
    // other than the DESERIALIZED marker means TRUE; otherwise, because
    // pcisDetachedStateDefinitive returns false, the result is null, meaning undetermined, for
    // example for a new or just-deserialised instance.
    public Boolean pcIsDetached()
{
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached ())
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }
        else
        {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            {
                return Boolean.TRUE;
            }
            else if (!pcisDetachedStateDefinitive())
            {
                return null;
            }
            else if (pcGetDetachedState() == null)
            {
                return Boolean.FALSE;
            }
        }
        return null;
    }
    // the detached state of this class is never definitive
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }
    public Object pcGetDetachedState()
{
        return pcDetachedState;
}
    public void pcSetDetachedState(Object detachedState)
{
        pcDetachedState = detachedState;
}
    // Samples pcSerializing before the default write, which is false for an unmanaged instance;
    // when it is true, the detached state is cleared once the fields have been written.
    private void writeObject(java.io.ObjectOutputStream oos) throws IOException
    {
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing)
        {
            pcSetDetachedState(null);
        }
    }
    // Sets the DESERIALIZED marker before the fields are read, so pcIsDetached on the fresh copy,
    // which has no StateManager, returns null rather than TRUE.
    private void readObject(java.io.ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
    
    // Codes 0 and 1 match parseVisibility. The display text also forms the end of the message key,
    // for example "entity.Calendar.attributes.visibility.All users".
    public static enum Visibility
    {
        ALL_USERS(0, "All users"),
        ONLY_USERS_THAT_CAN_EDIT_THIS_CALENDAR(1, "Only users that can edit this calendar");
    
        private Integer _code;
        private com.ibm.saas.core.i18n.Message _display;
    
        /**
         * The message is built once per constant, when the enum initialises, from the key and the
         * English text.
         */
        Visibility(Integer code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Calendar.attributes.visibility." + display, display);
        }
    
        public Integer getCode()
        {
            return _code;
        }
    
        /**
         * Calls the message's translate() on every call; nothing is cached here.
         */
        public String getDisplay()
        {
            return _display.translate();
        }
    }

    // INVALID is 0 and VALID is 1, the only codes parseStatus accepts.
    public static enum Status
    {
        INVALID(0, "Invalid"),
        VALID(1, "Valid");
    
        private Integer _code;
        private com.ibm.saas.core.i18n.Message _display;
    
        Status(Integer code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Calendar.attributes.status." + display, display);
        }
    
        public Integer getCode()
        {
            return _code;
        }
    
        public String getDisplay()
        {
            return _display.translate();
        }
    }

    // Declared in alphabetical order, so ordinal() does not follow the code: FOURTH has ordinal 1
    // but code 4, and LAST has ordinal 2 but code 5. Store and compare getCode(), not the ordinal
    // or compareTo.
    public static enum RecurrenceWeekOfMonth
    {
        FIRST(1, "First"),
        FOURTH(4, "Fourth"),
        LAST(5, "Last"),
        SECOND(2, "Second"),
        THIRD(3, "Third");
    
        private Integer _code;
        private com.ibm.saas.core.i18n.Message _display;
    
        RecurrenceWeekOfMonth(Integer code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Calendar.attributes.recurrenceWeekOfMonth." + display, display);
        }
    
        public Integer getCode()
        {
            return _code;
        }
    
        public String getDisplay()
        {
            return _display.translate();
        }
    }

    // The codes are the lowercase names, and parseRecurrenceType matches them exactly.
    public static enum RecurrenceType
    {
        DAILY("daily", "Daily"),
        MONTHLY("monthly", "Monthly"),
        WEEKLY("weekly", "Weekly"),
        YEARLY("yearly", "Yearly");
    
        private String _code;
        private com.ibm.saas.core.i18n.Message _display;
    
        RecurrenceType(String code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Calendar.attributes.recurrenceType." + display, display);
        }
    
        public String getCode()
        {
            return _code;
        }
    
        public String getDisplay()
        {
            return _display.translate();
        }
    }

    // Short codes, for example "dowom" for DAY_OF_WEEK_OF_MONTH, are what the _recurrenceSubtype
    // field holds and what parseRecurrenceSubtype expects.
    public static enum RecurrenceSubtype
    {
        DAY("d", "Day"),
        DAY_OF_MONTH("dom", "Day of month"),
        DAY_OF_WEEK("dow", "Day of week"),
        DAY_OF_WEEK_OF_MONTH("dowom", "Day of week of month"),
        WEEKDAY("wd", "Weekday");
    
        private String _code;
        private com.ibm.saas.core.i18n.Message _display;
    
        RecurrenceSubtype(String code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Calendar.attributes.recurrenceSubtype." + display, display);
        }
    
        public String getCode()
        {
            return _code;
        }
    
        public String getDisplay()
        {
            return _display.translate();
        }
    }

}
