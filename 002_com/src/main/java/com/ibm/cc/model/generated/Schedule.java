/*
 * Maps one schedule record onto plain Java fields and keeps those fields in step with the OpenJPA
 * StateManager that manages a persistent instance. The four nested enums turn stored Integer or
 * String codes into named constants with translated labels, and three flags are kept as the text
 * "1" or "0" behind Boolean accessors. The getters and most setters go through private static
 * pcGet_/pcSet_ helpers: with no state manager attached they touch the field directly, and
 * otherwise they report the access or the change to the manager by field index. That index is each
 * field's position in pcFieldNames, and the pcReplaceField, pcProvideField and pcCopyField
 * switches and every helper must agree on it. Class initialization first looks up DEFINITION and
 * its Attribute handles, and then registers the field arrays with PCRegistry. select, bulkUpdate,
 * bulkDelete and findByKey build queries or load instances from DEFINITION.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.svc.ReadService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract and cannot be created directly: both pcNewInstance methods throw, and new objects come
 * from newInstance, which asks DEFINITION for an instance. Entity supplies setValue, getValue,
 * refetch and clone, and the PersistenceCapable methods below let the persistence library read and
 * write the private fields by index.
 */
public abstract class Schedule 
    extends Entity
    implements PersistenceCapable {

	
	/**
	 * Constants and setters/getters for com.ibm.cc.model.Schedule.EndDayOffset
	 */
	 
	public enum EndDayOffset {
		/**
		 * Each constant pairs the Integer kept in _endDayOffset with an English label. The codes
		 * run 0 to 6, and parseEndDayOffset maps them back by explicit comparison rather than by
		 * scanning values(), so adding a constant means adding a branch there as well.
		 */
		START_DAY(0,"Start day"),
		START_DAY__1(1,"Start day + 1"),
		START_DAY__2(2,"Start day + 2"),
		START_DAY__3(3,"Start day + 3"),
		START_DAY__4(4,"Start day + 4"),
		START_DAY__5(5,"Start day + 5"),
		START_DAY__6(6,"Start day + 6")
		;
		 
		/**
		 * The value that setEndDayOffset(EndDayOffset) stores and that the isEndDayOffset checks
		 * compare against.
		 */
		private Integer _code;
		private Message _display;

		/**
		 * The message key is built from the label itself, so START_DAY__1 gets the key
		 * "entity.Schedule.attributes.endDayOffset.Start day + 1" with "Start day + 1" as its
		 * English text. Renaming a label therefore also changes its key.
		 */
		private EndDayOffset(Integer code, String display) {
			_code = code;
			_display = new EnglishMessage("entity.Schedule.attributes.endDayOffset."+display, display);
		}
		
		public Integer getCode() {
			return _code;
		}
		
		/**
		 * Asks the Message built in the constructor for a translation on every call; no translated
		 * String is kept on the constant.
		 */
		public String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * The constant's code is on the left, so an unset offset (null) compares false instead of
	 * throwing. For example, a stored 0 makes this method true and all six other isEndDayOffset
	 * checks false.
	 */
	public boolean isEndDayOffsetStartday() {
		return (EndDayOffset.START_DAY.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday1() {
		return (EndDayOffset.START_DAY__1.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday2() {
		return (EndDayOffset.START_DAY__2.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday3() {
		return (EndDayOffset.START_DAY__3.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday4() {
		return (EndDayOffset.START_DAY__4.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday5() {
		return (EndDayOffset.START_DAY__5.getCode().equals(getEndDayOffset()));
	}

	public boolean isEndDayOffsetStartday6() {
		return (EndDayOffset.START_DAY__6.getCode().equals(getEndDayOffset()));
	}

	/**
	 * Returns the enumeration that has the specified integer code.
	 */
	

	public static EndDayOffset parseEndDayOffset(Integer code) {
		// Null passes straight through, so an unset attribute maps to no constant rather than to
		// START_DAY.
		if (code == null) {
			return null;
		}
		// The Integer is unboxed for each == test, so values compare numerically. Code 3, for
		// example, fails the first three tests and returns START_DAY__3.
		if (code == 0) {
			return EndDayOffset.START_DAY;
		}
		if (code == 1) {
			return EndDayOffset.START_DAY__1;
		}
		if (code == 2) {
			return EndDayOffset.START_DAY__2;
		}
		if (code == 3) {
			return EndDayOffset.START_DAY__3;
		}
		if (code == 4) {
			return EndDayOffset.START_DAY__4;
		}
		if (code == 5) {
			return EndDayOffset.START_DAY__5;
		}
		if (code == 6) {
			return EndDayOffset.START_DAY__6;
		}
		// Any code outside 0 to 6, such as 7 or -1, ends in an unchecked exception rather than
		// null, so a bad stored value surfaces when it is read as an enum.
		throw new RuntimeException("Unrecognized code value for endDayOffset: " + code);
	}	
	
	/**
	 * Returns an instance of com.ibm.cc.model.Schedule.EndDayOffset if the attribute is set.
	 * Returns null if not. Throws a RuntimeException if value is not known.
	 */
	public EndDayOffset getEndDayOffsetEnum() {
		// Reads the stored Integer through getEndDayOffset, so an attached state manager sees the
		// access. An unset value gives null, and a stored code outside 0 to 6 throws from
		// parseEndDayOffset.
		if (getEndDayOffset() == null) {
			return null;
		}
		return parseEndDayOffset(getEndDayOffset());
	}

	/**
	 * Sets the state of the endDayOffset attribute with an instance of com.ibm.cc.model.Schedule.EndDayOffset.
	 */
	public void setEndDayOffset(EndDayOffset endDayOffset) {
		// Only the enum's code is stored, so setEndDayOffset(EndDayOffset.START_DAY__2) leaves
		// _endDayOffset at 2. Because an Integer overload also exists, a bare null argument does
		// not compile and callers must cast it to one of the two types.
		if (endDayOffset == null) {
			pcSet_endDayOffset(this, null);
		} else {
			pcSet_endDayOffset(this, endDayOffset.getCode());
		}
	}

	
	
	/**
	 * Constants and setters/getters for com.ibm.cc.model.Schedule.Status
	 */
	 
	public enum Status {
		/**
		 * Two codes, 0 and 1, are kept in _status. parseStatus must list the same pairs.
		 */
		INVALID(0,"Invalid"),
		VALID(1,"Valid")
		;
		 
		private Integer _code;
		private Message _display;

		private Status(Integer code, String display) {
			_code = code;
			// Gives, for example, the key "entity.Schedule.attributes.status.Valid" with the
			// English text "Valid".
			_display = new EnglishMessage("entity.Schedule.attributes.status."+display, display);
		}
		
		public Integer getCode() {
			return _code;
		}
		
		public String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * The constant's code is on the left, so a null status reads as neither invalid nor valid.
	 */
	public boolean isStatusInvalid() {
		return (Status.INVALID.getCode().equals(getStatus()));
	}

	public boolean isStatusValid() {
		return (Status.VALID.getCode().equals(getStatus()));
	}

	/**
	 * Returns the enumeration that has the specified integer code.
	 */
	

	public static Status parseStatus(Integer code) {
		// A null code gives a null enum, which is how getStatusEnum reports an unset status.
		if (code == null) {
			return null;
		}
		// A stored 1 skips this branch and returns VALID below; a stored 2 falls through both
		// branches to the exception.
		if (code == 0) {
			return Status.INVALID;
		}
		if (code == 1) {
			return Status.VALID;
		}
		throw new RuntimeException("Unrecognized code value for status: " + code);
	}	
	
	/**
	 * Returns an instance of com.ibm.cc.model.Schedule.Status if the attribute is set.
	 * Returns null if not. Throws a RuntimeException if value is not known.
	 */
	public Status getStatusEnum() {
		// Unset gives null, a code other than 0 or 1 throws, and the field read goes through
		// pcGet_status.
		if (getStatus() == null) {
			return null;
		}
		return parseStatus(getStatus());
	}

	/**
	 * Sets the state of the status attribute with an instance of com.ibm.cc.model.Schedule.Status.
	 */
	public void setStatus(Status status) {
		// Stores the code 0 or 1, or null to clear the value. A bare null argument is ambiguous
		// between the two setStatus overloads and must be cast.
		if (status == null) {
			pcSet_status(this, null);
		} else {
			pcSet_status(this, status.getCode());
		}
	}

	
	
	/**
	 * Constants and setters/getters for com.ibm.cc.model.Schedule.Type
	 */
	 
	public enum Type {
		/**
		 * Unlike the other enums, these codes are Strings. The short codes such as "slccal" are
		 * what _type holds and what parseType compares, while the labels are used only for
		 * display.
		 */
		CALENDAR_DAYS_AND_TIMES_THAT_REPEAT("slccal","Calendar days and times that repeat"),
		DURATION_OF_TIME("slcdur","Duration of time"),
		REPORT_SCHEDULE("report","Report schedule"),
		RULE_SCHEDULE("rule","Rule schedule")
		;
		 
		private String _code;
		private Message _display;

		private Type(String code, String display) {
			_code = code;
			// Gives, for example, the key "entity.Schedule.attributes.type.Rule schedule" for
			// RULE_SCHEDULE.
			_display = new EnglishMessage("entity.Schedule.attributes.type."+display, display);
		}
		
		public String getCode() {
			return _code;
		}
		
		public String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * String.equals is called on the constant's code, so a null type gives false rather than a
	 * NullPointerException.
	 */
	public boolean isTypeCalendardaysandtimesthatrepeat() {
		return (Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode().equals(getType()));
	}

	public boolean isTypeDurationoftime() {
		return (Type.DURATION_OF_TIME.getCode().equals(getType()));
	}

	public boolean isTypeReportschedule() {
		return (Type.REPORT_SCHEDULE.getCode().equals(getType()));
	}

	public boolean isTypeRuleschedule() {
		return (Type.RULE_SCHEDULE.getCode().equals(getType()));
	}

	/**
	 * Returns the enumeration that has the specified string code.
	 */
	

	public static Type parseType(String code) {
		// A null type maps to a null enum instead of reaching the equals calls below.
		if (code == null) {
			return null;
		}
		// Matching uses String.equals, which is case-sensitive, so "Report" or " report" match
		// nothing and end in the exception below.
		if (code.equals("slccal")) {
			return Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT;
		}
		if (code.equals("slcdur")) {
			return Type.DURATION_OF_TIME;
		}
		if (code.equals("report")) {
			return Type.REPORT_SCHEDULE;
		}
		if (code.equals("rule")) {
			return Type.RULE_SCHEDULE;
		}
		// Any other text, including the empty string, is rejected with an unchecked exception that
		// names the value.
		throw new RuntimeException("Unrecognized code value for type: " + code);
	}	
	
	/**
	 * Returns an instance of com.ibm.cc.model.Schedule.Type if the attribute is set.
	 * Returns null if not. Throws a RuntimeException if value is not known.
	 */
	public Type getTypeEnum() {
		// Unset gives null, and an unknown code throws from parseType.
		if (getType() == null) {
			return null;
		}
		return parseType(getType());
	}

	/**
	 * Sets the state of the type attribute with an instance of com.ibm.cc.model.Schedule.Type.
	 */
	public void setType(Type type) {
		// Stores the enum's short code, for example "report" for REPORT_SCHEDULE. A bare null must
		// be cast because setType(String) also exists.
		if (type == null) {
			pcSet_type(this, null);
		} else {
			pcSet_type(this, type.getCode());
		}
	}

	
	
	/**
	 * Constants and setters/getters for com.ibm.cc.model.Schedule.Visibility
	 */
	 
	public enum Visibility {
		/**
		 * Codes 0 and 1 are kept in _visibility. parseVisibility must stay in step with them.
		 */
		ALL_USERS(0,"All users"),
		ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE(1,"Only users that can edit this schedule")
		;
		 
		private Integer _code;
		private Message _display;

		private Visibility(Integer code, String display) {
			_code = code;
			// Gives, for example, the key "entity.Schedule.attributes.visibility.All users".
			_display = new EnglishMessage("entity.Schedule.attributes.visibility."+display, display);
		}
		
		public Integer getCode() {
			return _code;
		}
		
		public String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * The constant's code is on the left, so an unset visibility makes both isVisibility checks
	 * false.
	 */
	public boolean isVisibilityAllusers() {
		return (Visibility.ALL_USERS.getCode().equals(getVisibility()));
	}

	public boolean isVisibilityOnlyusersthatcaneditthisschedule() {
		return (Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE.getCode().equals(getVisibility()));
	}

	/**
	 * Returns the enumeration that has the specified integer code.
	 */
	

	public static Visibility parseVisibility(Integer code) {
		// Null means unset and maps to a null enum.
		if (code == null) {
			return null;
		}
		// Code 0 returns ALL_USERS; code 1 returns the other constant below.
		if (code == 0) {
			return Visibility.ALL_USERS;
		}
		if (code == 1) {
			return Visibility.ONLY_USERS_THAT_CAN_EDIT_THIS_SCHEDULE;
		}
		// Any other code, such as 2, throws instead of falling back to a default visibility.
		throw new RuntimeException("Unrecognized code value for visibility: " + code);
	}	
	
	/**
	 * Returns an instance of com.ibm.cc.model.Schedule.Visibility if the attribute is set.
	 * Returns null if not. Throws a RuntimeException if value is not known.
	 */
	public Visibility getVisibilityEnum() {
		// Unset gives null; a stored code other than 0 or 1 throws from parseVisibility.
		if (getVisibility() == null) {
			return null;
		}
		return parseVisibility(getVisibility());
	}

	/**
	 * Sets the state of the visibility attribute with an instance of com.ibm.cc.model.Schedule.Visibility.
	 */
	public void setVisibility(Visibility visibility) {
		// Stores 0 or 1, or null to clear the value; a bare null argument must be cast to pick an
		// overload.
		if (visibility == null) {
			pcSet_visibility(this, null);
		} else {
			pcSet_visibility(this, visibility.getCode());
		}
	}

	
	
    /**
     * Looked up by name from MetadataManager when the class initializes. The Attribute constants
     * below read from it, and static initializers run in textual order, so it must stay declared
     * above them.
     */
    public static final EntityDefinition DEFINITION =
            (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Schedule");

    /**
     * Each handle is fetched from the schedule metadata by attribute name. setRoles, setRules and
     * setSlcs pass theirs to setValue, and parseIdentity uses ID.
     */
    public static final Attribute CALENDAR = DEFINITION.getAttribute("calendar");
    public static final Attribute CHECK_SCHEDULE_AGAINST_EVENT = DEFINITION.getAttribute("checkScheduleAgainstEvent");
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute ENABLED = DEFINITION.getAttribute("enabled");
    public static final Attribute END_DAY_OFFSET = DEFINITION.getAttribute("endDayOffset");
    public static final Attribute MAX_DURATION = DEFINITION.getAttribute("maxDuration");
    public static final Attribute MIN_DURATION = DEFINITION.getAttribute("minDuration");
    public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");
    public static final Attribute NAME = DEFINITION.getAttribute("name");
    public static final Attribute NORMAL_START_RANGE_END_TIME = DEFINITION.getAttribute("normalStartRangeEndTime");
    public static final Attribute NORMAL_START_RANGE_START_TIME = DEFINITION.getAttribute("normalStartRangeStartTime");
    public static final Attribute ROLES = DEFINITION.getAttribute("roles");
    public static final Attribute RULES = DEFINITION.getAttribute("rules");
    public static final Attribute SLCS = DEFINITION.getAttribute("slcs");
    /**
     * Its type converts the text key in parseIdentity into an identity value.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute SIMPLE_SLC = DEFINITION.getAttribute("simpleSLC");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    public static final Attribute TIME_ZONE = DEFINITION.getAttribute("timeZone");
    public static final Attribute END_TIME = DEFINITION.getAttribute("endTime");
    public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");
    public static final Attribute TYPE = DEFINITION.getAttribute("type");
    public static final Attribute VISIBILITY = DEFINITION.getAttribute("visibility");


    /**
     * These fields hold the persistent state and are read and written through the pcGet_/pcSet_
     * helpers. Their place in pcFieldNames, not their order here, fixes each field's index; for
     * example, _endTime is index 7 and _id is index 8.
     */
    private com.ibm.cc.model.Calendar _calendar;
    private String _checkScheduleAgainstEvent;
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private Date _creationDate;
    private String _description;
    /**
     * Holds "1", "0" or null, translated by isEnabled and setEnabled.
     */
    private String _enabled;
    private Integer _endDayOffset;
    private String _maxDuration;
    private String _minDuration;
    private Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    private String _name;
    private Integer _normalStartRangeEndTime;
    private Integer _normalStartRangeStartTime;
    /**
     * The three sets start empty so that the add, remove and count helpers work on a new object
     * before anything is loaded. pcClearFields sets them to null.
     */
    private LinkedHashSet<com.ibm.cc.model.Role> _roles = new LinkedHashSet<com.ibm.cc.model.Role>();
    private LinkedHashSet<com.ibm.cc.model.Rule> _rules = new LinkedHashSet<com.ibm.cc.model.Rule>();
    private LinkedHashSet<com.ibm.cc.model.SLC> _slcs = new LinkedHashSet<com.ibm.cc.model.SLC>();
    /**
     * The key. pcCopyKeyFieldsFromObjectId copies it from a LongId, and pcNewObjectIdInstance
     * wraps it in one.
     */
    private Long _id;
    private String _simpleSLC;
    private Integer _status;
    private String _timeZone;
    private Integer _endTime;
    private Integer _startTime;
    private String _type;
    private Integer _visibility;

    /**
     * Protected, so only subclasses can call it; the library goes through newInstance and
     * DEFINITION.
     */
    protected Schedule() { }


    /**
     * Reads through pcGet_calendar, so an attached state manager is told of the access before the
     * field is returned.
     */
    public com.ibm.cc.model.Calendar getCalendar() {
        return pcGet_calendar(this);
    }


    /**
     * With a manager attached, the new value is passed to it rather than being written here.
     */
    public void setCalendar(com.ibm.cc.model.Calendar calendar) {
        pcSet_calendar(this, calendar);
    }


    //boolean stored as "1"/"0"
	public Boolean isCheckScheduleAgainstEvent() {
		// pcGet_ is called twice, so an attached manager sees two accesses. The text "1" gives
		// true, and any other non-null text, such as "0" or "", gives false.
		if (pcGet_checkScheduleAgainstEvent(this)==null) {
			return null;
		}
		if (pcGet_checkScheduleAgainstEvent(this).equalsIgnoreCase("1")) {
			return true;
		}
		return false;
	}

	//boolean stored as "1"/"0"
    public void setCheckScheduleAgainstEvent(Boolean checkScheduleAgainstEvent) {
  		// Null clears the value rather than storing "0", so isCheckScheduleAgainstEvent later
  		// returns null, not false.
  		if (checkScheduleAgainstEvent==null) {
			pcSet_checkScheduleAgainstEvent(this,null);
  		} else if (checkScheduleAgainstEvent) {
  			pcSet_checkScheduleAgainstEvent(this,"1");
  		} else {
  			pcSet_checkScheduleAgainstEvent(this,"0");
  		}
    }

    /**
     * Goes through pcGet_createdBy like the other getters, so the manager sees the access.
     */
    public com.ibm.cc.model.ControlCenterUser getCreatedBy() {
        return pcGet_createdBy(this);
    }


    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy) {
        pcSet_createdBy(this, createdBy);
    }


    public Date getCreationDate() {
        return pcGet_creationDate(this);
    }


    public void setCreationDate(Date creationDate) {
        pcSet_creationDate(this, creationDate);
    }


    public String getDescription() {
        return pcGet_description(this);
    }


    public void setDescription(String description) {
        pcSet_description(this, description);
    }


    //boolean stored as "1"/"0"
	public Boolean isEnabled() {
		// null, "1" and anything else map to null, true and false. For example, a stored "0"
		// returns false.
		if (pcGet_enabled(this)==null) {
			return null;
		}
		if (pcGet_enabled(this).equalsIgnoreCase("1")) {
			return true;
		}
		return false;
	}

	//boolean stored as "1"/"0"
    public void setEnabled(Boolean enabled) {
  		// true stores "1", false stores "0", and null stores null, which isEnabled reads back as
  		// null.
  		if (enabled==null) {
			pcSet_enabled(this,null);
  		} else if (enabled) {
  			pcSet_enabled(this,"1");
  		} else {
  			pcSet_enabled(this,"0");
  		}
    }

    /**
     * Returns the raw code. setEndDayOffset(Integer) accepts any value, such as 9, which
     * getEndDayOffsetEnum would later reject with an exception.
     */
    public Integer getEndDayOffset() {
        return pcGet_endDayOffset(this);
    }


    public void setEndDayOffset(Integer endDayOffset) {
        pcSet_endDayOffset(this, endDayOffset);
    }


    /**
     * Kept as text; no format is checked or parsed here.
     */
    public String getMaxDuration() {
        return pcGet_maxDuration(this);
    }


    public void setMaxDuration(String maxDuration) {
        pcSet_maxDuration(this, maxDuration);
    }


    public String getMinDuration() {
        return pcGet_minDuration(this);
    }


    public void setMinDuration(String minDuration) {
        pcSet_minDuration(this, minDuration);
    }


    /**
     * Passed back as held in the field, with no defensive copy made here.
     */
    public Date getModificationDate() {
        return pcGet_modificationDate(this);
    }


    public void setModificationDate(Date modificationDate) {
        pcSet_modificationDate(this, modificationDate);
    }


    public com.ibm.cc.model.ControlCenterUser getModifiedBy() {
        return pcGet_modifiedBy(this);
    }


    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy) {
        pcSet_modifiedBy(this, modifiedBy);
    }


    public String getName() {
        return pcGet_name(this);
    }


    public void setName(String name) {
        pcSet_name(this, name);
    }


    /**
     * A plain Integer with no range check; the value is stored and returned as given.
     */
    public Integer getNormalStartRangeEndTime() {
        return pcGet_normalStartRangeEndTime(this);
    }


    public void setNormalStartRangeEndTime(Integer normalStartRangeEndTime) {
        pcSet_normalStartRangeEndTime(this, normalStartRangeEndTime);
    }


    public Integer getNormalStartRangeStartTime() {
        return pcGet_normalStartRangeStartTime(this);
    }


    public void setNormalStartRangeStartTime(Integer normalStartRangeStartTime) {
        pcSet_normalStartRangeStartTime(this, normalStartRangeStartTime);
    }


    /**
     * Counts the live set that getRoles returns.
     */
    public int getRoleCount() {
        return getRoles().size();
    }
    
    
    /**
     * Changes the set returned by getRoles in place, and no setter is called. The contains check
     * skips a role already present, so adding the same role twice leaves one entry.
     */
    public void addToRoles(com.ibm.cc.model.Role role) {
        if (! getRoles().contains(role)) {
            getRoles().add(role);
        }
    }
    
    
    /**
     * Removing a role that is not present leaves the set unchanged.
     */
    public void removeFromRoles(com.ibm.cc.model.Role role) {
        getRoles().remove(role);
    }
    
    
    public void removeAllRoles() {
        getRoles().clear();
    }
    
    
    /**
     * Unchecked cast of the raw LinkedHashSet field. Callers get the field's own set, not a copy,
     * so changes made through it change the entity's set.
     */
    public Set<com.ibm.cc.model.Role> getRoles() {
    	return (Set<com.ibm.cc.model.Role>)pcGet_roles(this);
    }
    
    
    /**
     * Routes through Entity.setValue with the ROLES attribute instead of pcSet_roles, so handling
     * of the given Set is left to the base class.
     */
    public void setRoles(Set<com.ibm.cc.model.Role> roles) {
        setValue(ROLES, roles);
    }

    
    public int getRuleCount() {
        return getRules().size();
    }
    
    
    /**
     * As with roles, this changes the live set, and a rule already present is not added again.
     */
    public void addToRules(com.ibm.cc.model.Rule rule) {
        if (! getRules().contains(rule)) {
            getRules().add(rule);
        }
    }
    
    
    public void removeFromRules(com.ibm.cc.model.Rule rule) {
        getRules().remove(rule);
    }
    
    
    public void removeAllRules() {
        getRules().clear();
    }
    
    
    /**
     * Returns the field's own LinkedHashSet under the Set type, through pcGet_rules.
     */
    public Set<com.ibm.cc.model.Rule> getRules() {
    	return (Set<com.ibm.cc.model.Rule>)pcGet_rules(this);
    }
    
    
    /**
     * Goes through setValue with the RULES attribute, like setRoles.
     */
    public void setRules(Set<com.ibm.cc.model.Rule> rules) {
        setValue(RULES, rules);
    }

    
    public int getSlcCount() {
        return getSlcs().size();
    }
    
    
    /**
     * A duplicate SLC is skipped; the set from getSlcs is changed in place.
     */
    public void addToSlcs(com.ibm.cc.model.SLC slc) {
        if (! getSlcs().contains(slc)) {
            getSlcs().add(slc);
        }
    }
    
    
    public void removeFromSlcs(com.ibm.cc.model.SLC slc) {
        getSlcs().remove(slc);
    }
    
    
    public void removeAllSlcs() {
        getSlcs().clear();
    }
    
    
    /**
     * Same raw-to-typed cast as getRoles, through pcGet_slcs.
     */
    public Set<com.ibm.cc.model.SLC> getSlcs() {
    	return (Set<com.ibm.cc.model.SLC>)pcGet_slcs(this);
    }
    
    
    /**
     * Delegates to setValue with the SLCS attribute.
     */
    public void setSlcs(Set<com.ibm.cc.model.SLC> slcs) {
        setValue(SLCS, slcs);
    }

    
    /**
     * Also returned by getIdentity, through the same pcGet_id helper.
     */
    public Long getId() {
        return pcGet_id(this);
    }


    /**
     * Writes the key through pcSet_id. pcCopyKeyFieldsFromObjectId, by contrast, writes _id
     * directly.
     */
    public void setId(Long id) {
        pcSet_id(this, id);
    }


    //boolean stored as "1"/"0"
	public Boolean isSimpleSLC() {
		// Same "1"/"0" decoding as isEnabled. Any stored text other than "1" reads as false, and
		// null reads as null.
		if (pcGet_simpleSLC(this)==null) {
			return null;
		}
		if (pcGet_simpleSLC(this).equalsIgnoreCase("1")) {
			return true;
		}
		return false;
	}

	//boolean stored as "1"/"0"
    public void setSimpleSLC(Boolean simpleSLC) {
  		// Maps true, false and null to "1", "0" and null.
  		if (simpleSLC==null) {
			pcSet_simpleSLC(this,null);
  		} else if (simpleSLC) {
  			pcSet_simpleSLC(this,"1");
  		} else {
  			pcSet_simpleSLC(this,"0");
  		}
    }

    /**
     * Raw code. getStatusEnum and the isStatus checks interpret it.
     */
    public Integer getStatus() {
        return pcGet_status(this);
    }


    /**
     * Accepts any Integer. Values other than 0 and 1 are stored, and they only fail later in
     * getStatusEnum.
     */
    public void setStatus(Integer status) {
        pcSet_status(this, status);
    }


    public String getTimeZone() {
        return pcGet_timeZone(this);
    }


    public void setTimeZone(String timeZone) {
        pcSet_timeZone(this, timeZone);
    }


    public Integer getEndTime() {
        return pcGet_endTime(this);
    }


    public void setEndTime(Integer endTime) {
        pcSet_endTime(this, endTime);
    }


    public Integer getStartTime() {
        return pcGet_startTime(this);
    }


    public void setStartTime(Integer startTime) {
        pcSet_startTime(this, startTime);
    }


    /**
     * Raw code text such as "slccal".
     */
    public String getType() {
        return pcGet_type(this);
    }


    /**
     * Accepts any text. For example, "SLCCAL" is stored but later makes getTypeEnum throw, because
     * parseType is case-sensitive.
     */
    public void setType(String type) {
        pcSet_type(this, type);
    }


    public Integer getVisibility() {
        return pcGet_visibility(this);
    }


    /**
     * Accepts any Integer; only 0 and 1 are understood by getVisibilityEnum.
     */
    public void setVisibility(Integer visibility) {
        pcSet_visibility(this, visibility);
    }


    
    /**
     * Each call returns a new ObjectQuery bound to DEFINITION, so query builders are not shared
     * between callers.
     */
    public static ObjectQuery<com.ibm.cc.model.Schedule> select() { 
        return new ObjectQuery<com.ibm.cc.model.Schedule>(DEFINITION); 
    }


    
    /**
     * Returns a new ObjectUpdate on DEFINITION for changes that are not made through loaded
     * instances.
     */
    public static ObjectUpdate<com.ibm.cc.model.Schedule> bulkUpdate() { 
        return new ObjectUpdate<com.ibm.cc.model.Schedule>(DEFINITION); 
    }
    
    
    /**
     * Returns a new ObjectDelete on DEFINITION, with the same pattern as bulkUpdate.
     */
    public static ObjectDelete<com.ibm.cc.model.Schedule> bulkDelete() { 
        return new ObjectDelete<com.ibm.cc.model.Schedule>(DEFINITION); 
    }
    
    
    @SuppressWarnings("unchecked")
    public static com.ibm.cc.model.Schedule findByKey(Long key) throws NoSuchObjectException { 
        // Lookup tries the definition's read service for (true, false) first, then for (false,
        // false), and only if both are null does it fall back to the current PersistenceSession.
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) { 
            svc = DEFINITION.getDefaultReadService(false, false);
            
            if (svc == null) {
                // Fallback path: the session looks up the key by the definition's Java class, and
                // the result is cast to the concrete schedule type.
                return (com.ibm.cc.model.Schedule) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
            }
        }
        
        // Reached when either read service exists; a missing object is reported through
        // NoSuchObjectException as declared.
        return (com.ibm.cc.model.Schedule) svc.findByKey(key, false);
    }
    
    
    @SuppressWarnings("unchecked")
    public static com.ibm.cc.model.Schedule findByKey(String key) throws NoSuchObjectException { 
        // Parsed before any service is chosen, so a null key throws NullPointerException and a
        // malformed key fails in the id type's conversion, before any lookup.
        Object ident = parseIdentity(key);
        ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
        if (svc == null) { 
            svc = DEFINITION.getDefaultReadService(false, false);

            if (svc == null) {
                return (com.ibm.cc.model.Schedule) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), ident);
            }
        }

        // Same service order as the Long overload, with the parsed identity as the key.
        return (com.ibm.cc.model.Schedule) svc.findByKey(ident, false);
    }
    
    
    @Override
    public EntityDefinition getDefinition() {
        // Returns the same shared metadata object for every instance.
        return DEFINITION;
    }
    

    @Override
    public Object getIdentity() {
        // The identity is the id read through pcGet_id, so asking for it counts as an access to
        // the id field.
        return pcGet_id(this);
    }
    
  
    public static Object parseIdentity(String key) {
        // Rejects null with an explicit message rather than letting the conversion fail.
        if (key==null) throw new NullPointerException("parseIdentity passed a null key to parse!");
        // The id attribute's type converts the text, so a key such as "42" becomes a value of that
        // type.
        return ID.getType().toValue(key);
    }

    
    public static com.ibm.cc.model.Schedule newInstance() {
        // DEFINITION creates the instance, and the result is cast to the concrete model class.
        return (com.ibm.cc.model.Schedule) DEFINITION.newInstance();
    }


    @Override
    public com.ibm.cc.model.Schedule refetch(boolean nocache) {
        // Narrows the inherited result to the concrete schedule type; the fetching itself is done
        // by Entity.
        return (com.ibm.cc.model.Schedule) super.refetch(nocache);
    }


    @Override
    public Schedule clone() {
        // Entity.clone produces the copy; only the state manager link is changed here.
        Schedule p = (Schedule) super.clone();
        // Detaches the clone from the original's manager. Its accessors then use fields directly,
        // and pcIsPersistent and the related checks report false.
        p.pcStateManager = null;
        return p;
    }
    

    @Override
    public String toDisplay() {
        // Uses the definition's identifying attribute when one is set and its value is not null.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object val = getValue(DEFINITION.getIdentifyingAttribute());
            if (val != null) {
                // A String value is returned as is; any other type is shown through toString.
                if (val instanceof String) {
                    return (String) val;
                } else {
                    return val.toString();
                }
            }
        }
        // Fallback label built from the id. An id of 42 gives "Schedule(42)", and an unset id
        // gives "Schedule(null)".
        StringBuffer sb = new StringBuffer();
        sb.append("Schedule");
        sb.append("(");
        sb.append(getId());
        sb.append(")");
        return sb.toString();
    }
    
    
// Begin PersistenceCapable Implementation

    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

	// cached field type classes
	static Class calendarClass;
	/**
	 * Filled lazily by the conditional expressions in pcFieldTypes, so each class is loaded once
	 * and reused for every field of that type.
	 */
	static Class stringClass;
	static Class controlCenterUserClass;
	static Class dateClass;
	static Class integerClass;
	static Class longClass;
	static Class linkedHashSetClass;

	/** For lookup of PC class */
	static Class scheduleClass;
	
	/**
	 * Loads the class with the given name, turning a
	 * ClassNotFoundException into a NoClassDefFoundError.
	 */
	static Class classForName(String name) {
		// Turns ClassNotFoundException into NoClassDefFoundError, an Error, so it can be called
		// from static field initializers, which cannot throw checked exceptions.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Null means the instance is unmanaged, and every pcGet_/pcSet_ helper then works on the field
	 * alone. Being transient, it is not serialized, so a deserialized copy starts unmanaged.
	 */
	protected transient StateManager pcStateManager;
	
	/** All field names for this class including superclass fields. */
	private static String[] pcFieldNames = { "_calendar", "_checkScheduleAgainstEvent", "_createdBy", "_creationDate", "_description", "_enabled", "_endDayOffset", "_endTime", "_id", "_maxDuration", "_minDuration", "_modificationDate", "_modifiedBy", "_name", "_normalStartRangeEndTime", "_normalStartRangeStartTime", "_roles", "_rules", "_simpleSLC", "_slcs", "_startTime", "_status", "_timeZone", "_type", "_visibility" };
	/** All field types for this class including superclass fields. */
	private static Class[] pcFieldTypes = { (calendarClass != null) ? calendarClass : (calendarClass = classForName("com.ibm.cc.model.Calendar")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (controlCenterUserClass != null) ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")), (controlCenterUserClass != null) ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (linkedHashSetClass != null) ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), (linkedHashSetClass != null) ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (linkedHashSetClass != null) ? linkedHashSetClass : (linkedHashSetClass = classForName("java.util.LinkedHashSet")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), (integerClass != null) ? integerClass : (integerClass = classForName("java.lang.Integer")) };
	/** All field flags for this class including superclass fields. */
	private static byte[] pcFieldFlags = { 21, 26, 21, 26, 26, 26, 26, 26, 26, 26, 26, 26, 21, 26, 26, 26, 21, 21, 26, 21, 26, 26, 26, 26, 26 };
	/** The inherited field count for this class. */
	private static int pcInheritedFieldCount = 0;
	/** The field count for this class, excluding inherited fields. */
	protected static int pcGetManagedFieldCount()
	{
		// Must equal the length of pcFieldNames (25) and the number of cases in the switches
		// below.
		return 25;
	}
	
	/** The PersistenceCapable superclass for this class. Set to null if the
	 * superclass does not implement PersistenceCapable. */
	private static Class pcPCSuperclass;

	static {
		// Runs after the field arrays above are initialized, because static initializers run in
		// textual order; placed above them, it would register null arrays. pcPCSuperclass is never
		// assigned, so null is passed, which matches pcInheritedFieldCount of 0.
		PCRegistry.register((scheduleClass != null) ? scheduleClass : (scheduleClass = classForName("com.ibm.cc.model.generated.Schedule")),
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass, "Schedule",
			null);
	}

	/**
	 * Not supported for this abstract class; always throws a UserException.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
		boolean clear)
	{
		throw new UserException();
	}
	
	/**
	 * Not supported for this abstract class; always throws a UserException.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm,
		boolean clear)
	{
		throw new UserException();
	}

	/**
	 * Sets every managed field to null (the hand-written subclass calls it for new instances).
	 */
	protected void pcClearFields() {
		// After this call the three sets are null rather than empty, unlike a newly constructed
		// object.
		_calendar = null;
		_checkScheduleAgainstEvent = null;
		_createdBy = null;
		_creationDate = null;
		_description = null;
		_enabled = null;
		_endDayOffset = null;
		_endTime = null;
		_id = null;
		_maxDuration = null;
		_minDuration = null;
		_modificationDate = null;
		_modifiedBy = null;
		_name = null;
		_normalStartRangeEndTime = null;
		_normalStartRangeStartTime = null;
		_roles = null;
		_rules = null;
		_simpleSLC = null;
		_slcs = null;
		_startTime = null;
		_status = null;
		_timeZone = null;
		_type = null;
		_visibility = null;
	}

	/**
	 * Copies the state of the indicated field from the StateManager
	 * into this instance.
	 */
	public void pcReplaceField(int index) {
		// Subtracting pcInheritedFieldCount, which is 0 here, turns the absolute index into a
		// local case. Index 8, for example, lands on _id. The manager supplies the value, and the
		// cast restores the field's type.
		switch (index - pcInheritedFieldCount) {
			case 0: 
				this._calendar = (com.ibm.cc.model.Calendar) pcStateManager.replaceObjectField(this, index);
				return;
			case 1: 
				// String fields use replaceStringField; every other field, including the Integer
				// codes, uses replaceObjectField.
				this._checkScheduleAgainstEvent = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 2: 
				this._createdBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, index);
				return;
			case 3: 
				this._creationDate = (Date) pcStateManager.replaceObjectField(this, index);
				return;
			case 4: 
				this._description = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 5: 
				this._enabled = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 6: 
				this._endDayOffset = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 7: 
				this._endTime = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 8: 
				this._id = (Long) pcStateManager.replaceObjectField(this, index);
				return;
			case 9: 
				this._maxDuration = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 10: 
				this._minDuration = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 11: 
				this._modificationDate = (Date) pcStateManager.replaceObjectField(this, index);
				return;
			case 12: 
				this._modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, index);
				return;
			case 13: 
				this._name = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 14: 
				this._normalStartRangeEndTime = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 15: 
				this._normalStartRangeStartTime = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 16: 
				this._roles = (LinkedHashSet) pcStateManager.replaceObjectField(this, index);
				return;
			case 17: 
				this._rules = (LinkedHashSet) pcStateManager.replaceObjectField(this, index);
				return;
			case 18: 
				this._simpleSLC = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 19: 
				this._slcs = (LinkedHashSet) pcStateManager.replaceObjectField(this, index);
				return;
			case 20: 
				this._startTime = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 21: 
				this._status = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
			case 22: 
				this._timeZone = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 23: 
				this._type = (String) pcStateManager.replaceStringField(this, index);
				return;
			case 24: 
				this._visibility = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
		}
		// Reached for any index without a case, such as 25 or -1.
		throw new IllegalArgumentException();
	}

	/**
	 * Copies the state of the indicated fields from the StateManager
	 * into this instance.
	 */
	public void pcReplaceFields(int[] fields) {
		// Indexes are applied in array order. A bad index throws midway, and the fields before it
		// have already been replaced.
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	/**
	 * Copies the state of the indicated field to the StateManager.
	 */

	public void pcProvideField (int index) {
		// Uses the same index-to-field mapping as pcReplaceField, but pushes the current value to
		// the manager instead of pulling a new one.
		switch (index - pcInheritedFieldCount) {
			case 0: 
				this.pcStateManager.providedObjectField(this, index, this._calendar);
				return;
			case 1: 
				this.pcStateManager.providedStringField(this, index, this._checkScheduleAgainstEvent);
				return;
			case 2: 
				this.pcStateManager.providedObjectField(this, index, this._createdBy);
				return;
			case 3: 
				this.pcStateManager.providedObjectField(this, index, this._creationDate);
				return;
			case 4: 
				this.pcStateManager.providedStringField(this, index, this._description);
				return;
			case 5: 
				this.pcStateManager.providedStringField(this, index, this._enabled);
				return;
			case 6: 
				this.pcStateManager.providedObjectField(this, index, this._endDayOffset);
				return;
			case 7: 
				this.pcStateManager.providedObjectField(this, index, this._endTime);
				return;
			case 8: 
				this.pcStateManager.providedObjectField(this, index, this._id);
				return;
			case 9: 
				this.pcStateManager.providedStringField(this, index, this._maxDuration);
				return;
			case 10: 
				this.pcStateManager.providedStringField(this, index, this._minDuration);
				return;
			case 11: 
				this.pcStateManager.providedObjectField(this, index, this._modificationDate);
				return;
			case 12: 
				this.pcStateManager.providedObjectField(this, index, this._modifiedBy);
				return;
			case 13: 
				this.pcStateManager.providedStringField(this, index, this._name);
				return;
			case 14: 
				this.pcStateManager.providedObjectField(this, index, this._normalStartRangeEndTime);
				return;
			case 15: 
				this.pcStateManager.providedObjectField(this, index, this._normalStartRangeStartTime);
				return;
			case 16: 
				this.pcStateManager.providedObjectField(this, index, this._roles);
				return;
			case 17: 
				this.pcStateManager.providedObjectField(this, index, this._rules);
				return;
			case 18: 
				this.pcStateManager.providedStringField(this, index, this._simpleSLC);
				return;
			case 19: 
				this.pcStateManager.providedObjectField(this, index, this._slcs);
				return;
			case 20: 
				this.pcStateManager.providedObjectField(this, index, this._startTime);
				return;
			case 21: 
				this.pcStateManager.providedObjectField(this, index, this._status);
				return;
			case 22: 
				this.pcStateManager.providedStringField(this, index, this._timeZone);
				return;
			case 23: 
				this.pcStateManager.providedStringField(this, index, this._type);
				return;
			case 24: 
				this.pcStateManager.providedObjectField(this, index, this._visibility);
				return;
			default:
				// Out-of-range indexes throw here, as in pcReplaceField.
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Copies the state of the indicated fields to the StateManager.
	 */
	public void pcProvideFields (int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}
	
	/**
	 * Copies the state of the indicated field of the provided instance
	 * into this instance.
	 */
	protected void pcCopyField (Schedule o, int index) {
		// Assigns references, so both instances afterwards share the same Date, user and
		// LinkedHashSet objects.
		switch (index - pcInheritedFieldCount) {
			case 0: 
				this._calendar = o._calendar;
				return;
			case 1: 
				this._checkScheduleAgainstEvent = o._checkScheduleAgainstEvent;
				return;
			case 2: 
				this._createdBy = o._createdBy;
				return;
			case 3: 
				this._creationDate = o._creationDate;
				return;
			case 4: 
				this._description = o._description;
				return;
			case 5: 
				this._enabled = o._enabled;
				return;
			case 6: 
				this._endDayOffset = o._endDayOffset;
				return;
			case 7: 
				this._endTime = o._endTime;
				return;
			case 8: 
				this._id = o._id;
				return;
			case 9: 
				this._maxDuration = o._maxDuration;
				return;
			case 10: 
				this._minDuration = o._minDuration;
				return;
			case 11: 
				this._modificationDate = o._modificationDate;
				return;
			case 12: 
				this._modifiedBy = o._modifiedBy;
				return;
			case 13: 
				this._name = o._name;
				return;
			case 14: 
				this._normalStartRangeEndTime = o._normalStartRangeEndTime;
				return;
			case 15: 
				this._normalStartRangeStartTime = o._normalStartRangeStartTime;
				return;
			case 16: 
				this._roles = o._roles;
				return;
			case 17: 
				this._rules = o._rules;
				return;
			case 18: 
				this._simpleSLC = o._simpleSLC;
				return;
			case 19: 
				this._slcs = o._slcs;
				return;
			case 20: 
				this._startTime = o._startTime;
				return;
			case 21: 
				this._status = o._status;
				return;
			case 22: 
				this._timeZone = o._timeZone;
				return;
			case 23: 
				this._type = o._type;
				return;
			case 24: 
				this._visibility = o._visibility;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Copies the state of the indicated fields of the provided instance
	 * into this instance. Both instances must share the same, non-null
	 * StateManager.
	 */
	public void pcCopyFields (Object c, int[] fields) {
		// Throws ClassCastException if c is not a Schedule.
		Schedule o = (Schedule) c;
		// Checked first: two different managers throw IllegalArgumentException. When both are null
		// this test passes and the next one throws IllegalStateException.
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}

		// Copies field by field in array order through pcCopyField, so a bad index stops the loop
		// partway.
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(o, fields[i]);
		}
	}
	
	/**
	 * Returns the generic context, or null if there is no StateManager.
	 */
	public Object pcGetGenericContext () {
		// With no manager the instance is unmanaged, so the default null is returned. The status
		// queries below follow the same pattern with their own defaults.
		return this.pcStateManager == null
			? null
			: this.pcStateManager.getGenericContext();
	}
	
	/**
	 * Returns the persistent identity, or null if transient.
	 */
	public Object pcFetchObjectId () {
		return this.pcStateManager == null
			? null
			: this.pcStateManager.fetchObjectId();
	}

	/**
	 * Returns whether this instance is deleted.
	 */
	public boolean pcIsDeleted () {
		// Unmanaged instances report false, as do pcIsNew, pcIsPersistent, pcIsTransactional and
		// pcSerializing.
		return this.pcStateManager == null
			? false
			: this.pcStateManager.isDeleted();
	}

	/**
	 * Returns true if the instance has been modified in memory.
	 */
	public boolean pcIsDirty () {
		// An unmanaged instance always reports not dirty, whatever its fields hold.
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager perSM = this.pcStateManager;
		// RedefinitionHelper.dirtyCheck is given the manager before isDirty is read.
		RedefinitionHelper.dirtyCheck(perSM);
		return perSM.isDirty();
	}
	
	/**
	 * Returns true if the instance has been newly made persistent.
	 */
	public boolean pcIsNew () {
		return this.pcStateManager == null
			? false
			: this.pcStateManager.isNew();
	}
	
	/**
	 * Returns whether the instance is persistent.
	 */
	public boolean pcIsPersistent () {
		return this.pcStateManager == null
			? false
			: this.pcStateManager.isPersistent();
	}
	
	/**
	 * Returns if the instance is transactional.
	 */
	public boolean pcIsTransactional () {
		return this.pcStateManager == null
			? false
			: this.pcStateManager.isTransactional();
	}
	
	/**
	 * Returns if in the process of serializing.
	 */
	public boolean pcSerializing () {
		return this.pcStateManager == null
			? false
			: this.pcStateManager.serializing();
	}
	
	/**
	 * Sets the instance to modified.
	 */
	public void pcDirty (String fieldName) {
		// Without a manager the call does nothing, so marking an unmanaged instance has no effect.
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}
	
	/**
	 * Returns the current StateManager.
	 */
	public StateManager pcGetStateManager () {
		return this.pcStateManager;
	}

	/**
	 * Returns the current version.
	 */
	public Object pcGetVersion () {
		// Version information lives only in the manager, so an unmanaged instance has none.
		return this.pcStateManager == null
			? null
			: this.pcStateManager.getVersion();
	}
	
	/**
	 * Sets the current StateManager, letting an existing one
	 * decide on its replacement.
	 */
	public void pcReplaceStateManager (StateManager sm)
		throws SecurityException {
		// An attached manager chooses what to keep, which may be itself; only an unmanaged
		// instance takes sm as given.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}
	
	/**
	 * Not supported; always throws an InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId (FieldSupplier fs,
		Object oid) {
		throw new InternalException();
	}

	/**
	 * Not supported; always throws an InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId (Object oid) {
		throw new InternalException();
	}

	/**
	 * Stores the id held by the given LongId into the id field
	 * through the given FieldConsumer.
	 */
	public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc,
		Object oid) {
		// Only LongId is accepted. Index 8 is _id in pcFieldNames, so the consumer receives the id
		// for that slot.
		LongId o = (LongId) oid;
		fc.storeObjectField(8 + pcInheritedFieldCount, new Long(o.getId()));
	}

	/**
	 * Copies the id held by the given LongId into the id field.
	 */
	public void pcCopyKeyFieldsFromObjectId (Object oid) {
		LongId o = (LongId) oid;
		// Writes _id directly and bypasses pcSet_id, so no change is reported to the manager.
		this._id = new Long(o.getId());
	}

	public Class pcGetIDOwningClass () {
		// Loads the class on first use and caches it in scheduleClass; both pcNewObjectIdInstance
		// methods pass it to LongId.
		return (scheduleClass != null) ? scheduleClass : (scheduleClass = classForName("com.ibm.cc.model.generated.Schedule"));
	}
	
	/**
	 * Returns a new ObjectId instance created from the given string.
	 */
	public Object pcNewObjectIdInstance (Object oid) {
		// The text form is handed to LongId, and an oid that is not a String fails the cast.
		return new LongId(pcGetIDOwningClass(), (String) oid); 
	}

	/**
	 * Returns a new ObjectId instance using the key fields of this instance.
	 */
	public Object pcNewObjectIdInstance () {
		// Reads the raw _id field rather than calling pcGet_id, so no field access is reported.
		return new LongId(pcGetIDOwningClass(), this._id);
	}
	
	/**
	 * Pattern for every pcGet_ helper: an unmanaged instance returns the field at once; otherwise
	 * accessingField(index) lets the manager act on the field before it is read. Index 0 must
	 * match _calendar's place in pcFieldNames.
	 */
	private static final com.ibm.cc.model.Calendar pcGet_calendar (Schedule o) {
		if (o.pcStateManager == null) {
			return o._calendar;
		}
		int field = pcInheritedFieldCount + 0;
		o.pcStateManager.accessingField(field);
		return o._calendar;
	}

	/**
	 * Pattern for every pcSet_ helper: an unmanaged instance assigns directly; otherwise the index
	 * and the current and new values go to the manager, and nothing is assigned here.
	 */
	private static final void pcSet_calendar (Schedule o, com.ibm.cc.model.Calendar c) {
		if (o.pcStateManager == null) {
			o._calendar = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, (o)._calendar, c, 0);
		}
	}

	private static final String pcGet_checkScheduleAgainstEvent (Schedule o) {
		if (o.pcStateManager == null) {
			return o._checkScheduleAgainstEvent;
		}
		int field = pcInheritedFieldCount + 1;
		o.pcStateManager.accessingField(field);
		return o._checkScheduleAgainstEvent;
	}

	private static final void pcSet_checkScheduleAgainstEvent (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._checkScheduleAgainstEvent = c;
		} else {
			// String fields use settingStringField. Index 1 is _checkScheduleAgainstEvent's slot.
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, (o)._checkScheduleAgainstEvent, c, 0);
		}
	}

	private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy (Schedule o) {
		if (o.pcStateManager == null) {
			return o._createdBy;
		}
		int field = pcInheritedFieldCount + 2;
		o.pcStateManager.accessingField(field);
		return o._createdBy;
	}

	private static final void pcSet_createdBy (Schedule o, com.ibm.cc.model.ControlCenterUser c) {
		if (o.pcStateManager == null) {
			o._createdBy = c;
		} else {
			// Object fields use settingObjectField. Index 2 is _createdBy's slot and matches case
			// 2 in the switches.
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2, (o)._createdBy, c, 0);
		}
	}

	private static final Date pcGet_creationDate (Schedule o) {
		if (o.pcStateManager == null) {
			return o._creationDate;
		}
		int field = pcInheritedFieldCount + 3;
		o.pcStateManager.accessingField(field);
		return o._creationDate;
	}

	private static final void pcSet_creationDate (Schedule o, Date c) {
		if (o.pcStateManager == null) {
			o._creationDate = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 3, (o)._creationDate, c, 0);
		}
	}

	private static final String pcGet_description (Schedule o) {
		if (o.pcStateManager == null) {
			return o._description;
		}
		int field = pcInheritedFieldCount + 4;
		o.pcStateManager.accessingField(field);
		return o._description;
	}

	private static final void pcSet_description (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._description = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 4, (o)._description, c, 0);
		}
	}

	private static final String pcGet_enabled (Schedule o) {
		if (o.pcStateManager == null) {
			return o._enabled;
		}
		int field = pcInheritedFieldCount + 5;
		o.pcStateManager.accessingField(field);
		return o._enabled;
	}

	private static final void pcSet_enabled (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._enabled = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 5, (o)._enabled, c, 0);
		}
	}

	private static final Integer pcGet_endDayOffset (Schedule o) {
		if (o.pcStateManager == null) {
			return o._endDayOffset;
		}
		// Index 6 must match case 6 in pcReplaceField, pcProvideField and pcCopyField, or the
		// wrong field would be loaded.
		int field = pcInheritedFieldCount + 6;
		o.pcStateManager.accessingField(field);
		return o._endDayOffset;
	}

	private static final void pcSet_endDayOffset (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._endDayOffset = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 6, (o)._endDayOffset, c, 0);
		}
	}

	private static final Integer pcGet_endTime (Schedule o) {
		if (o.pcStateManager == null) {
			return o._endTime;
		}
		// _endTime sits at index 7 because pcFieldNames is ordered by name, not by declaration
		// order.
		int field = pcInheritedFieldCount + 7;
		o.pcStateManager.accessingField(field);
		return o._endTime;
	}

	private static final void pcSet_endTime (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._endTime = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 7, (o)._endTime, c, 0);
		}
	}

	private static final Long pcGet_id (Schedule o) {
		if (o.pcStateManager == null) {
			return o._id;
		}
		// Index 8 is the key slot, the same one pcCopyKeyFieldsFromObjectId writes.
		int field = pcInheritedFieldCount + 8;
		o.pcStateManager.accessingField(field);
		return o._id;
	}

	private static final void pcSet_id (Schedule o, Long c) {
		if (o.pcStateManager == null) {
			o._id = c;
		} else {
			// The key changes through the manager here, unlike in pcCopyKeyFieldsFromObjectId.
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 8, (o)._id, c, 0);
		}
	}

	private static final String pcGet_maxDuration (Schedule o) {
		if (o.pcStateManager == null) {
			return o._maxDuration;
		}
		int field = pcInheritedFieldCount + 9;
		o.pcStateManager.accessingField(field);
		return o._maxDuration;
	}

	private static final void pcSet_maxDuration (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._maxDuration = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 9, (o)._maxDuration, c, 0);
		}
	}

	private static final String pcGet_minDuration (Schedule o) {
		if (o.pcStateManager == null) {
			return o._minDuration;
		}
		int field = pcInheritedFieldCount + 10;
		o.pcStateManager.accessingField(field);
		return o._minDuration;
	}

	private static final void pcSet_minDuration (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._minDuration = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 10, (o)._minDuration, c, 0);
		}
	}

	private static final Date pcGet_modificationDate (Schedule o) {
		if (o.pcStateManager == null) {
			return o._modificationDate;
		}
		int field = pcInheritedFieldCount + 11;
		o.pcStateManager.accessingField(field);
		return o._modificationDate;
	}

	private static final void pcSet_modificationDate (Schedule o, Date c) {
		if (o.pcStateManager == null) {
			o._modificationDate = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 11, (o)._modificationDate, c, 0);
		}
	}

	private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy (Schedule o) {
		if (o.pcStateManager == null) {
			return o._modifiedBy;
		}
		int field = pcInheritedFieldCount + 12;
		o.pcStateManager.accessingField(field);
		return o._modifiedBy;
	}

	private static final void pcSet_modifiedBy (Schedule o, com.ibm.cc.model.ControlCenterUser c) {
		if (o.pcStateManager == null) {
			o._modifiedBy = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 12, (o)._modifiedBy, c, 0);
		}
	}

	private static final String pcGet_name (Schedule o) {
		if (o.pcStateManager == null) {
			return o._name;
		}
		int field = pcInheritedFieldCount + 13;
		o.pcStateManager.accessingField(field);
		return o._name;
	}

	private static final void pcSet_name (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._name = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 13, (o)._name, c, 0);
		}
	}

	private static final Integer pcGet_normalStartRangeEndTime (Schedule o) {
		if (o.pcStateManager == null) {
			return o._normalStartRangeEndTime;
		}
		int field = pcInheritedFieldCount + 14;
		o.pcStateManager.accessingField(field);
		return o._normalStartRangeEndTime;
	}

	private static final void pcSet_normalStartRangeEndTime (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._normalStartRangeEndTime = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 14, (o)._normalStartRangeEndTime, c, 0);
		}
	}

	private static final Integer pcGet_normalStartRangeStartTime (Schedule o) {
		if (o.pcStateManager == null) {
			return o._normalStartRangeStartTime;
		}
		int field = pcInheritedFieldCount + 15;
		o.pcStateManager.accessingField(field);
		return o._normalStartRangeStartTime;
	}

	private static final void pcSet_normalStartRangeStartTime (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._normalStartRangeStartTime = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 15, (o)._normalStartRangeStartTime, c, 0);
		}
	}

	private static final LinkedHashSet pcGet_roles (Schedule o) {
		if (o.pcStateManager == null) {
			return o._roles;
		}
		int field = pcInheritedFieldCount + 16;
		// Index 16. The manager sees the access before getRoles hands out the live set.
		o.pcStateManager.accessingField(field);
		return o._roles;
	}

	private static final void pcSet_roles (Schedule o, LinkedHashSet c) {
		if (o.pcStateManager == null) {
			o._roles = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 16, (o)._roles, c, 0);
		}
	}

	private static final LinkedHashSet pcGet_rules (Schedule o) {
		if (o.pcStateManager == null) {
			return o._rules;
		}
		int field = pcInheritedFieldCount + 17;
		o.pcStateManager.accessingField(field);
		return o._rules;
	}

	private static final void pcSet_rules (Schedule o, LinkedHashSet c) {
		if (o.pcStateManager == null) {
			o._rules = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 17, (o)._rules, c, 0);
		}
	}

	private static final String pcGet_simpleSLC (Schedule o) {
		if (o.pcStateManager == null) {
			return o._simpleSLC;
		}
		int field = pcInheritedFieldCount + 18;
		o.pcStateManager.accessingField(field);
		return o._simpleSLC;
	}

	private static final void pcSet_simpleSLC (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._simpleSLC = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 18, (o)._simpleSLC, c, 0);
		}
	}

	private static final LinkedHashSet pcGet_slcs (Schedule o) {
		if (o.pcStateManager == null) {
			return o._slcs;
		}
		// Index 19. _slcs follows _simpleSLC in name order even though it is declared before _id.
		int field = pcInheritedFieldCount + 19;
		o.pcStateManager.accessingField(field);
		return o._slcs;
	}

	private static final void pcSet_slcs (Schedule o, LinkedHashSet c) {
		if (o.pcStateManager == null) {
			o._slcs = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 19, (o)._slcs, c, 0);
		}
	}

	private static final Integer pcGet_startTime (Schedule o) {
		if (o.pcStateManager == null) {
			return o._startTime;
		}
		int field = pcInheritedFieldCount + 20;
		o.pcStateManager.accessingField(field);
		return o._startTime;
	}

	private static final void pcSet_startTime (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._startTime = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 20, (o)._startTime, c, 0);
		}
	}

	private static final Integer pcGet_status (Schedule o) {
		if (o.pcStateManager == null) {
			return o._status;
		}
		// Index 21 for _status; getStatusEnum and the isStatus checks all pass through here.
		int field = pcInheritedFieldCount + 21;
		o.pcStateManager.accessingField(field);
		return o._status;
	}

	private static final void pcSet_status (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._status = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 21, (o)._status, c, 0);
		}
	}

	private static final String pcGet_timeZone (Schedule o) {
		if (o.pcStateManager == null) {
			return o._timeZone;
		}
		int field = pcInheritedFieldCount + 22;
		o.pcStateManager.accessingField(field);
		return o._timeZone;
	}

	private static final void pcSet_timeZone (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._timeZone = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 22, (o)._timeZone, c, 0);
		}
	}

	private static final String pcGet_type (Schedule o) {
		if (o.pcStateManager == null) {
			return o._type;
		}
		// Index 23; every type check and parseType call reads the code through here.
		int field = pcInheritedFieldCount + 23;
		o.pcStateManager.accessingField(field);
		return o._type;
	}

	private static final void pcSet_type (Schedule o, String c) {
		if (o.pcStateManager == null) {
			o._type = c;
		} else {
			o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 23, (o)._type, c, 0);
		}
	}

	private static final Integer pcGet_visibility (Schedule o) {
		if (o.pcStateManager == null) {
			return o._visibility;
		}
		// Index 24, the last slot, which is why pcGetManagedFieldCount returns 25.
		int field = pcInheritedFieldCount + 24;
		o.pcStateManager.accessingField(field);
		return o._visibility;
	}

	private static final void pcSet_visibility (Schedule o, Integer c) {
		if (o.pcStateManager == null) {
			o._visibility = c;
		} else {
			o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 24, (o)._visibility, c, 0);
		}
	}
	
	public Boolean pcIsDetached() {
		// A managed instance reports exactly what its manager says.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else { 
			// Unmanaged: a marker that is neither null nor DESERIALIZED means detached (TRUE).
			// Because pcisDetachedStateDefinitive returns false, a null or DESERIALIZED marker
			// gives null, meaning unknown. A freshly deserialized copy, for example, returns null.
			if (pcGetDetachedState() == null ||
					pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
				if (pcisDetachedStateDefinitive()) {
					if (pcGetDetachedState() == null) {
						return Boolean.FALSE;
					}
				} else {
					return null;
				}
			} else {
				return Boolean.TRUE;
			}
		}
		return null;
	}
	
	private boolean pcisDetachedStateDefinitive() {
		// Returns false, so pcIsDetached never treats a missing marker as proof of not being
		// detached.
		return false;
	}
	
	/**
	 * Transient marker: readObject sets it to DESERIALIZED, and writeObject may clear it.
	 */
	private transient Object pcDetachedState;
	
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Read before defaultWriteObject, so the flag reflects the manager's state at the start of
		// writing.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		// Clears the marker on this instance after writing, and only when the manager reported
		// serializing.
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException  {
		// Set before defaultReadObject. The field is transient, so default reading leaves this
		// marker in place, and pcStateManager stays null as well.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
