/*
 * Defines an abstract persistent alert record: integer severity and status codes, timestamps,
 * names and identifiers, and links to events, rules, servers, SLCs and users. It serves both the
 * com.ibm.tenx.db metadata layer and the OpenJPA runtime. Public accessors go through private
 * static pcGet_/pcSet_ helpers, which touch fields directly when no StateManager is attached and
 * otherwise notify it, so loading and change tracking happen in the manager. Each managed field
 * has one fixed index, shared by the registration arrays and by every switch below. Static helpers
 * build queries and look up records by key, and two enums translate the stored codes.
 */
package com.ibm.cc.model.generated;

import java.util.Date;

import org.apache.openjpa.enhance.RedefinitionHelper;

/**
 * Abstract, so instances come from DEFINITION.newInstance() or from the persistence runtime rather
 * than from new. Because the class implements PersistenceCapable itself, the pc-prefixed members
 * below must stay consistent with one another.
 */
public abstract class Alert extends com.ibm.tenx.db.Entity implements org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Pairs each severity level with the integer code stored in _severity and with a translatable
     * label. Codes 0 to 3 are each used once. parseSeverity repeats this mapping, so it must
     * change whenever a constant is added or recoded.
     */
    public enum Severity
    {
        /**
         * Constants are listed alphabetically, so ordinal() does not match the code: HIGH has
         * ordinal 0 but code 1. Convert with getCode or parseSeverity, never with ordinal.
         */
        HIGH (Integer.valueOf(1), "High"),
        LOW (Integer.valueOf(3), "Low"),
        MEDIUM (Integer.valueOf(2), "Medium"),
        SEVERITY_0 (Integer.valueOf(0), "Severity 0"),
        ;

        /**
         * Kept boxed because the isSeverity checks compare it with equals against the Integer that
         * the entity holds.
         */
        private Integer _code;
        private com.ibm.saas.core.i18n.Message _display;

        /**
         * The message key is a fixed prefix plus the English label, so HIGH gets the key
         * entity.Alert.attributes.severity.High with the default text High. Renaming a label
         * therefore also changes its lookup key.
         */
        private Severity(Integer code, String display)
        {
            _code = code;
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Alert.attributes.severity."+display, display);
        }

        public Integer getCode()                 { return _code; }
        /**
         * Calls translate() on every request instead of storing the translated text.
         */
        public String  getDisplay()              { return _display.translate(); }
    }

    /**
     * Same pattern as Severity, for _statusType. HANDLED is 0, ACTIVE 1, DUPLICATE 2,
     * LEGACY_HANDLED 3 and LEGACY_ACTIVE 4. As with Severity, ordinals differ from codes: ACTIVE
     * has ordinal 0 but code 1.
     */
    public enum StatusType
    {
        ACTIVE (Integer.valueOf(1), "active"),
        DUPLICATE (Integer.valueOf(2), "duplicate"),
        HANDLED (Integer.valueOf(0), "handled"),
        LEGACY_ACTIVE (Integer.valueOf(4), "legacy_active"),
        LEGACY_HANDLED (Integer.valueOf(3), "legacy_handled"),
        ;

        private Integer _code;
        private com.ibm.saas.core.i18n.Message _display;

        private StatusType(Integer code, String display)
        {
            _code = code;
            // The lower-case label becomes the end of the key, so LEGACY_ACTIVE yields
            // entity.Alert.attributes.statusType.legacy_active.
            _display = new com.ibm.saas.core.i18n.EnglishMessage("entity.Alert.attributes.statusType."+display, display);
        }

        public Integer getCode()                 { return _code; }
        public String  getDisplay()              { return _display.translate(); }
    }

    /**
     * Resolved once at class initialization, by type name through the MetadataManager singleton,
     * and cast to EntityDefinition. Every Attribute constant below and every query, lookup and
     * factory method depends on it. It must stay declared above them, because static fields
     * initialize in source order and the later lookups would otherwise see null.
     */
    public static final com.ibm.tenx.db.metadata.EntityDefinition DEFINITION = (com.ibm.tenx.db.metadata.EntityDefinition) com.ibm.tenx.db.metadata.MetadataManager.getInstance().getType("com.ibm.cc.model.Alert");

    /**
     * Attribute handles fetched by name from DEFINITION, for use in queries and in getValue. Each
     * name must match the metadata exactly.
     */
    public static final com.ibm.tenx.db.metadata.Attribute SEVERITY = DEFINITION.getAttribute("severity");

    /**
     * Unlike the other lookup names, this one starts with an upper-case letter, matching the
     * _CcName field.
     */
    public static final com.ibm.tenx.db.metadata.Attribute CC_NAME = DEFINITION.getAttribute("CcName");

    public static final com.ibm.tenx.db.metadata.Attribute COMMENTS_INDICATOR = DEFINITION.getAttribute("commentsIndicator");

    public static final com.ibm.tenx.db.metadata.Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");

    public static final com.ibm.tenx.db.metadata.Attribute DVG = DEFINITION.getAttribute("dvg");

    public static final com.ibm.tenx.db.metadata.Attribute DVG_NAME = DEFINITION.getAttribute("dvgName");

    public static final com.ibm.tenx.db.metadata.Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");

    public static final com.ibm.tenx.db.metadata.Attribute EVENT_ID = DEFINITION.getAttribute("eventId");

    public static final com.ibm.tenx.db.metadata.Attribute EVENT = DEFINITION.getAttribute("event");

    public static final com.ibm.tenx.db.metadata.Attribute EVENT_TYPE = DEFINITION.getAttribute("eventType");

    /**
     * Besides naming the key attribute, ID supplies the value type that parseIdentity uses to turn
     * a string into a key.
     */
    public static final com.ibm.tenx.db.metadata.Attribute ID = DEFINITION.getAttribute("id");

    public static final com.ibm.tenx.db.metadata.Attribute MSG_ID = DEFINITION.getAttribute("msgId");

    public static final com.ibm.tenx.db.metadata.Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");

    public static final com.ibm.tenx.db.metadata.Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");

    public static final com.ibm.tenx.db.metadata.Attribute NODE_TYPE = DEFINITION.getAttribute("nodeType");

    public static final com.ibm.tenx.db.metadata.Attribute PARTITION_KEY = DEFINITION.getAttribute("partitionKey");

    public static final com.ibm.tenx.db.metadata.Attribute PROCESS = DEFINITION.getAttribute("process");

    public static final com.ibm.tenx.db.metadata.Attribute PROCESS_ID = DEFINITION.getAttribute("processId");

    public static final com.ibm.tenx.db.metadata.Attribute RULE = DEFINITION.getAttribute("rule");

    public static final com.ibm.tenx.db.metadata.Attribute RULE_NAME = DEFINITION.getAttribute("ruleName");

    public static final com.ibm.tenx.db.metadata.Attribute RULE_INSTANCE_ID = DEFINITION.getAttribute("ruleInstanceId");

    public static final com.ibm.tenx.db.metadata.Attribute SLC = DEFINITION.getAttribute("slc");

    public static final com.ibm.tenx.db.metadata.Attribute SLC_NAME = DEFINITION.getAttribute("slcName");

    public static final com.ibm.tenx.db.metadata.Attribute SLC_INSTANCE_ID = DEFINITION.getAttribute("slcInstanceId");

    public static final com.ibm.tenx.db.metadata.Attribute SEQ_NUM = DEFINITION.getAttribute("seqNum");

    public static final com.ibm.tenx.db.metadata.Attribute SERIAL_NUM = DEFINITION.getAttribute("serialNum");

    public static final com.ibm.tenx.db.metadata.Attribute SERVER = DEFINITION.getAttribute("server");

    public static final com.ibm.tenx.db.metadata.Attribute STATUS_TYPE = DEFINITION.getAttribute("statusType");

    /**
     * Raw Severity code. setSeverity(Integer) accepts any value, including codes with no constant,
     * and such codes later make getSeverityEnum throw. Like every managed field, it must be read
     * and written through its pcGet_/pcSet_ helper so that an attached StateManager sees each
     * access.
     */
    private Integer _severity;

    private String _CcName;

    /**
     * Transient and absent from pcFieldNames, so the StateManager never tracks it and
     * pcClearFields never clears it. Its accessors read and write the field directly.
     */
    private transient String _commentsIndicator;

    private Date _creationDate;

    private com.ibm.cc.model.DataVisibilityGroup _dvg;

    private String _dvgName;

    private String _dateTime;

    private Long _eventId;

    private com.ibm.cc.model.Event _event;

    private com.ibm.cc.model.EventType _eventType;

    private Long _id;

    private String _msgId;

    private Date _modificationDate;

    private com.ibm.cc.model.ControlCenterUser _modifiedBy;

    private com.ibm.cc.model.NodeType _nodeType;

    /**
     * Declared as java.sql.Date rather than java.util.Date, and pcFieldTypes records the same type
     * at index 13.
     */
    private java.sql.Date _partitionKey;

    /**
     * Like _commentsIndicator, this is transient and unmanaged. It is separate from the persistent
     * _processId string, and nothing in this class keeps the two in step.
     */
    private transient com.ibm.cc.model.Process _process;

    private String _processId;

    private com.ibm.cc.model.Rule _rule;

    private Long _ruleInstanceId;

    private String _ruleName;

    private Long _seqNum;

    private Long _serialNum;

    private com.ibm.cc.model.Server _server;

    private com.ibm.cc.model.SLC _slc;

    private Long _slcInstanceId;

    private String _slcName;

    /**
     * Raw StatusType code. Values outside 0 to 4 can be stored through setStatusType(Integer), but
     * they make getStatusTypeEnum throw.
     */
    private Integer _statusType;


    /**
     * Leaves every field null and no StateManager attached, so the accessors act on plain fields
     * until the runtime calls pcReplaceStateManager.
     */
    protected Alert() { }


    /**
     * The public accessors delegate to the static helpers instead of using fields, so lazy loading
     * and change tracking work once the instance is managed.
     */
    public Integer getSeverity()
    {
        return pcGet_severity(this);
    }
    public void setSeverity( Integer val)
    {
        pcSet_severity(this, val);
    }

    public String getCcName()
    {
        return pcGet_CcName(this);
    }
    public void setCcName( String val)
    {
        pcSet_CcName(this, val);
    }

    /**
     * Reads the transient field directly. No StateManager is notified, so changing it never marks
     * the entity dirty.
     */
    public String getCommentsIndicator()
    {
        return _commentsIndicator;
    }
    public void setCommentsIndicator( String val)
    {
        _commentsIndicator = val;
    }

    /**
     * Returns the stored Date reference itself. Mutating that object changes the entity without
     * going through setCreationDate and its notification.
     */
    public Date getCreationDate()
    {
        return pcGet_creationDate(this);
    }
    public void setCreationDate( Date val)
    {
        pcSet_creationDate(this, val);
    }

    public com.ibm.cc.model.DataVisibilityGroup getDvg()
    {
        return pcGet_dvg(this);
    }
    public void setDvg( com.ibm.cc.model.DataVisibilityGroup val)
    {
        pcSet_dvg(this, val);
    }

    public String getDvgName()
    {
        return pcGet_dvgName(this);
    }
    public void setDvgName( String val)
    {
        pcSet_dvgName(this, val);
    }

    public String getDateTime()
    {
        return pcGet_dateTime(this);
    }
    public void setDateTime( String val)
    {
        pcSet_dateTime(this, val);
    }

    public Long getEventId()
    {
        return pcGet_eventId(this);
    }
    public void setEventId( Long val)
    {
        pcSet_eventId(this, val);
    }

    public com.ibm.cc.model.Event getEvent()
    {
        return pcGet_event(this);
    }
    public void setEvent( com.ibm.cc.model.Event val)
    {
        pcSet_event(this, val);
    }

    public com.ibm.cc.model.EventType getEventType()
    {
        return pcGet_eventType(this);
    }
    public void setEventType( com.ibm.cc.model.EventType val)
    {
        pcSet_eventType(this, val);
    }

    /**
     * Passes through pcGet_id, which reports an access to index 8 before it returns the value.
     */
    public Long getId()
    {
        return pcGet_id(this);
    }
    /**
     * When managed, the new value reaches _id only through the StateManager.
     * pcNewObjectIdInstance() later reads _id to build the LongId.
     */
    public void setId( Long val)
    {
        pcSet_id(this, val);
    }

    public String getMsgId()
    {
        return pcGet_msgId(this);
    }
    public void setMsgId( String val)
    {
        pcSet_msgId(this, val);
    }

    public Date getModificationDate()
    {
        return pcGet_modificationDate(this);
    }
    public void setModificationDate( Date val)
    {
        pcSet_modificationDate(this, val);
    }

    public com.ibm.cc.model.ControlCenterUser getModifiedBy()
    {
        return pcGet_modifiedBy(this);
    }
    public void setModifiedBy( com.ibm.cc.model.ControlCenterUser val)
    {
        pcSet_modifiedBy(this, val);
    }

    public com.ibm.cc.model.NodeType getNodeType()
    {
        return pcGet_nodeType(this);
    }
    public void setNodeType( com.ibm.cc.model.NodeType val)
    {
        pcSet_nodeType(this, val);
    }

    /**
     * Returns the stored java.sql.Date reference, not a copy, so changes made to it bypass the
     * setter.
     */
    public java.sql.Date getPartitionKey()
    {
        return pcGet_partitionKey(this);
    }
    public void setPartitionKey( java.sql.Date val)
    {
        pcSet_partitionKey(this, val);
    }

    /**
     * Reads the transient _process directly, with no StateManager involvement, just like the
     * comments-indicator accessors.
     */
    public com.ibm.cc.model.Process getProcess()
    {
        return _process;
    }
    public void setProcess( com.ibm.cc.model.Process val)
    {
        _process = val;
    }

    public String getProcessId()
    {
        return pcGet_processId(this);
    }
    public void setProcessId( String val)
    {
        pcSet_processId(this, val);
    }

    public com.ibm.cc.model.Rule getRule()
    {
        return pcGet_rule(this);
    }
    public void setRule( com.ibm.cc.model.Rule val)
    {
        pcSet_rule(this, val);
    }

    public String getRuleName()
    {
        return pcGet_ruleName(this);
    }
    public void setRuleName( String val)
    {
        pcSet_ruleName(this, val);
    }

    public Long getRuleInstanceId()
    {
        return pcGet_ruleInstanceId(this);
    }
    public void setRuleInstanceId( Long val)
    {
        pcSet_ruleInstanceId(this, val);
    }

    public com.ibm.cc.model.SLC getSlc()
    {
        return pcGet_slc(this);
    }
    public void setSlc( com.ibm.cc.model.SLC val)
    {
        pcSet_slc(this, val);
    }

    public String getSlcName()
    {
        return pcGet_slcName(this);
    }
    public void setSlcName( String val)
    {
        pcSet_slcName(this, val);
    }

    public Long getSlcInstanceId()
    {
        return pcGet_slcInstanceId(this);
    }
    public void setSlcInstanceId( Long val)
    {
        pcSet_slcInstanceId(this, val);
    }

    public Long getSeqNum()
    {
        return pcGet_seqNum(this);
    }
    public void setSeqNum( Long val)
    {
        pcSet_seqNum(this, val);
    }

    public Long getSerialNum()
    {
        return pcGet_serialNum(this);
    }
    public void setSerialNum( Long val)
    {
        pcSet_serialNum(this, val);
    }

    public com.ibm.cc.model.Server getServer()
    {
        return pcGet_server(this);
    }
    public void setServer( com.ibm.cc.model.Server val)
    {
        pcSet_server(this, val);
    }

    public Integer getStatusType()
    {
        return pcGet_statusType(this);
    }
    public void setStatusType( Integer val)
    {
        pcSet_statusType(this, val);
    }


    /**
     * Each call returns a fresh query bound to DEFINITION. Building it runs nothing by itself.
     */
    public static com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.Alert> select()
    {
        return new com.ibm.tenx.db.ObjectQuery<com.ibm.cc.model.Alert>(DEFINITION);
    }

    /**
     * Returns a new bulk update object bound to the same definition on every call.
     */
    public static com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.Alert> bulkUpdate()
    {
        return new com.ibm.tenx.db.ObjectUpdate<com.ibm.cc.model.Alert>(DEFINITION);
    }

    /**
     * Returns a new bulk delete object bound to the same definition on every call.
     */
    public static com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.Alert> bulkDelete()
    {
        return new com.ibm.tenx.db.ObjectDelete<com.ibm.cc.model.Alert>(DEFINITION);
    }

    /**
     * Looks for a read service three ways, in order. First it asks DEFINITION with the arguments
     * (true, false), then with (false, false). Only when both return null does it fall back to the
     * current PersistenceSession, keyed by DEFINITION's Java class. Whichever path runs, the
     * result is cast to com.ibm.cc.model.Alert.
     */
    public static com.ibm.cc.model.Alert findByKey(Long idKey) throws com.ibm.tenx.db.NoSuchObjectException
    {
        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> readService = DEFINITION.getDefaultReadService(true, false);
        if (readService == null)
        {
            readService = DEFINITION.getDefaultReadService(false, false);
        }
        if (readService == null)
        {
            // Fall back to the standard code path
            return (com.ibm.cc.model.Alert) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), idKey);
        }
        else
        {
            // The Long key is passed as given, along with the flag false, and any
            // NoSuchObjectException propagates to the caller.
            return (com.ibm.cc.model.Alert) readService.findByKey(idKey, false);
        }
    }

    public static com.ibm.cc.model.Alert findByKey(String idKey) throws com.ibm.tenx.db.NoSuchObjectException
    {
        // The string is converted first, so a null string fails with NullPointerException before
        // any service is consulted. After conversion, the lookup follows the same three-step order
        // as the Long overload.
        Object key = parseIdentity(idKey);

        com.ibm.tenx.db.svc.ReadService<? extends com.ibm.tenx.db.Entity> readService = DEFINITION.getDefaultReadService(true, false);
        if (readService == null)
        {
            readService = DEFINITION.getDefaultReadService(false, false);
        }
        if (readService == null)
        {
            // Fall back to the standard code path
            return (com.ibm.cc.model.Alert) com.ibm.tenx.db.PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        else
        {
            return (com.ibm.cc.model.Alert) readService.findByKey(key, false);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.tenx.db.Entity#getDefinition()
     */
    @Override
    public com.ibm.tenx.db.metadata.EntityDefinition getDefinition()
    {
        // Every instance returns the same shared static definition.
        return DEFINITION;
    }

    /* (non-Javadoc)
     * @see com.ibm.tenx.db.Entity#getIdentity()
     */
    @Override
    public Object getIdentity()
    {
        // Goes through pcGet_id, so a managed instance records the access. The identity is the
        // Long id, which is null until assigned.
        return pcGet_id(this);
    }

    public static Object parseIdentity(String idAsString)
    {
        // A null key is rejected explicitly with a message. Any other string is converted by the
        // type of the ID attribute, so the accepted format is decided there.
        if (idAsString == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return (Object) ID.getType().toValue(idAsString);
    }

    public static com.ibm.cc.model.Alert newInstance()
    {
        // Creates the object through the metadata definition, since this class is abstract and has
        // only a protected constructor. The result is cast to com.ibm.cc.model.Alert.
        return (com.ibm.cc.model.Alert) DEFINITION.newInstance();
    }

    @Override
    public com.ibm.cc.model.Alert refetch(boolean forUpdate)
    {
        // Only narrows the return type of the inherited refetch. forUpdate is passed through
        // unchanged.
        return (com.ibm.cc.model.Alert) super.refetch(forUpdate);
    }

    @Override
    public Alert clone()
    {
        // We have to clear the 'pcStateManager' field to ensure that the clone
        // doesn't have the same StateManager!
        Alert newObject = (Alert)super.clone();
        newObject.pcStateManager = null;
        return newObject;
    }

    public boolean isSeverityHigh()
    {
        // equals is called on the constant's code, not on the stored value, so a null severity
        // yields false instead of throwing.
        return ((Severity.HIGH.getCode().equals(getSeverity())));
    }

    public boolean isSeverityLow()
    {
        // True only when the stored code is 3. MEDIUM (2) and HIGH (1) never match here.
        return ((Severity.LOW.getCode().equals(getSeverity())));
    }

    public boolean isSeverityMedium()
    {
        return ((Severity.MEDIUM.getCode().equals(getSeverity())));
    }

    public boolean isSeveritySeverity0()
    {
        return ((Severity.SEVERITY_0.getCode().equals(getSeverity())));
    }

    /**
     * Maps a stored code back to its constant. For example, 2 returns MEDIUM and 7 reaches the
     * RuntimeException.
     */
    public static Severity parseSeverity(Integer code)
    {
        // Must come first: the comparisons below unbox code, and unboxing null would throw
        // NullPointerException.
        if (code == null)
        {
            return null;
        }
        // The codes are distinct, so the order of these tests does not change the result. They
        // follow the constant order, not numeric order.
        if (code == 1)
        {
            return Severity.HIGH;
        }
        if (code == 3)
        {
            return Severity.LOW;
        }
        if (code == 2)
        {
            return Severity.MEDIUM;
        }
        if (code == 0)
        {
            return Severity.SEVERITY_0;
        }

        // Reached by any code without a constant, such as -1 or 4. Callers like getSeverityEnum do
        // not catch it.
        throw new RuntimeException("Unrecognized code value for severity: " + code);
    }

    public Severity getSeverityEnum()
    {
        // The severity is read twice, once for this check and once to parse, so a managed instance
        // reports two accesses. A null severity gives null, and an unknown code throws.
        if (getSeverity() == null)
        {
            return null;
        }

        return parseSeverity(getSeverity());
    }

    /**
     * Overloads setSeverity(Integer). A bare null literal is ambiguous between the two overloads
     * at compile time, so callers must cast it. The constant's code is stored, so LOW stores 3.
     */
    public void setSeverity(Severity severity)
    {
        if (severity == null)
        {
            // Calls pcSet_severity directly rather than setSeverity(Integer), with the same
            // StateManager notification.
            pcSet_severity(this, null);
        }
        else
        {
           pcSet_severity(this, severity.getCode());
        }
    }

    public boolean isStatusTypeActive()
    {
        // Same null-safe equals pattern as the severity checks. A null status makes all five
        // status tests return false.
        return ((StatusType.ACTIVE.getCode().equals(getStatusType())));
    }

    public boolean isStatusTypeDuplicate()
    {
        return ((StatusType.DUPLICATE.getCode().equals(getStatusType())));
    }

    public boolean isStatusTypeHandled()
    {
        return ((StatusType.HANDLED.getCode().equals(getStatusType())));
    }

    public boolean isStatusTypeLegacy_Active()
    {
        // True only for code 4. ACTIVE and LEGACY_ACTIVE have different codes, so
        // isStatusTypeActive returns false for a legacy active alert.
        return ((StatusType.LEGACY_ACTIVE.getCode().equals(getStatusType())));
    }

    public boolean isStatusTypeLegacy_Handled()
    {
        // True only for code 3. HANDLED (0) does not count as legacy handled here.
        return ((StatusType.LEGACY_HANDLED.getCode().equals(getStatusType())));
    }

    /**
     * Mirrors parseSeverity for codes 0 to 4. Null gives null, 0 returns HANDLED and 4 returns
     * LEGACY_ACTIVE. A value such as 5 throws RuntimeException naming statusType.
     */
    public static StatusType parseStatusType(Integer code)
    {
        if (code == null)
        {
            return null;
        }
        if (code == 1)
        {
            return StatusType.ACTIVE;
        }
        if (code == 2)
        {
            return StatusType.DUPLICATE;
        }
        if (code == 0)
        {
            return StatusType.HANDLED;
        }
        if (code == 4)
        {
            return StatusType.LEGACY_ACTIVE;
        }
        if (code == 3)
        {
            return StatusType.LEGACY_HANDLED;
        }

        throw new RuntimeException("Unrecognized code value for statusType: " + code);
    }

    public StatusType getStatusTypeEnum()
    {
        // Null status gives null. An unrecognized stored code propagates the RuntimeException from
        // parseStatusType.
        if (getStatusType() == null)
        {
            return null;
        }

        return parseStatusType(getStatusType());
    }

    /**
     * Like setSeverity(Severity), a bare null argument does not compile without a cast. DUPLICATE
     * stores 2, and null clears the field through pcSet_statusType.
     */
    public void setStatusType(StatusType statusType)
    {
        if (statusType == null)
        {
            pcSet_statusType(this, null);
        }
        else
        {
           pcSet_statusType(this, statusType.getCode());
        }
    }

    @Override
    public String toDisplay()
    {
        // prefer the identifying attribute's value when one is defined and set
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            // Read through the generic getValue of the inherited entity, so any attribute type may
            // come back.
            Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
            if (displayValue != null)
            {
                // A String is returned unchanged. Any other type, such as a Long, is rendered by
                // its own toString.
                if (displayValue instanceof String)
                    return (String)displayValue;
                else
                    return displayValue.toString();
            }
        }

        // Used when no identifying attribute is defined or its value is null. For id 42 this
        // yields Alert(42). For an unset id it yields Alert(null), because
        // StringBuffer.append(Object) writes null as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("Alert");
        sb.append("(");
        sb.append(getId());
        sb.append(")");

        return sb.toString();
    }

    /** {@inheritDoc} */
    public int pcGetEnhancementContractVersion()
    {
         return 1674154;
    }

    /**
     * Lazily filled Class caches. Each expression of the form x != null ? x : (x =
     * classForName(...)) loads the class on first use and reuses it afterwards. Several
     * pcFieldTypes entries share one cache: stringClass serves all seven String fields and
     * longClass all six Long fields.
     */
    static Class stringClass;

    static Class dateClass;

    static Class dataVisibilityGroupClass;

    static Class eventClass;

    static Class longClass;

    static Class eventTypeClass;

    static Class controlCenterUserClass;

    static Class nodeTypeClass;

    static Class sqlDateClass;

    static Class ruleClass;

    static Class serverClass;

    static Class integerClass;

    static Class slcClass;

    /**
     * Holds this class's own Class object. The static registration block fills it, and
     * pcGetIDOwningClass reuses it.
     */
    static Class alertClass;

    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName( String name )
    {
        // Turning the checked exception into an Error lets this method be called from static field
        // initializers, which cannot throw checked exceptions. A missing class then makes
        // initialization of Alert itself fail.
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Only the message is carried over. The ClassNotFoundException is not attached as the
            // cause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    /**
     * Zero, and pcPCSuperclass is null, so no managed fields come from a persistent superclass.
     * Every expression such as pcInheritedFieldCount + 8 therefore equals the plain index.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * This order fixes each managed field's index for the whole class: _CcName is 0, _id 8,
     * _severity 21 and _statusType 25. pcFieldTypes and pcFieldFlags are read in parallel by
     * position, and every switch and helper below hard-codes the same numbers. Adding, removing or
     * reordering a field means changing all of them together.
     */
    private static String[] pcFieldNames = new String[]
        { "_CcName", "_creationDate", "_dateTime", "_dvg", "_dvgName", "_event", "_eventId", "_eventType", "_id", "_modificationDate", "_modifiedBy", "_msgId", "_nodeType", "_partitionKey", "_processId", "_rule", "_ruleInstanceId", "_ruleName", "_seqNum", "_serialNum", "_server", "_severity", "_slc", "_slcInstanceId", "_slcName", "_statusType" };
    /**
     * Entry i is the declared type of field i in pcFieldNames. For example, entry 13 is
     * java.sql.Date for _partitionKey and entry 21 is Integer for _severity.
     */
    private static Class[] pcFieldTypes = new Class[]
        { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (dateClass != null ? dateClass : (dateClass = classForName("java.util.Date"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (dataVisibilityGroupClass != null ? dataVisibilityGroupClass : (dataVisibilityGroupClass = classForName("com.ibm.cc.model.DataVisibilityGroup"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (eventClass != null ? eventClass : (eventClass = classForName("com.ibm.cc.model.Event"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (eventTypeClass != null ? eventTypeClass : (eventTypeClass = classForName("com.ibm.cc.model.EventType"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (dateClass != null ? dateClass : (dateClass = classForName("java.util.Date"))), (controlCenterUserClass != null ? controlCenterUserClass : (controlCenterUserClass = classForName("com.ibm.cc.model.ControlCenterUser"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (nodeTypeClass != null ? nodeTypeClass : (nodeTypeClass = classForName("com.ibm.cc.model.NodeType"))), (sqlDateClass != null ? sqlDateClass : (sqlDateClass = classForName("java.sql.Date"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (ruleClass != null ? ruleClass : (ruleClass = classForName("com.ibm.cc.model.Rule"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (serverClass != null ? serverClass : (serverClass = classForName("com.ibm.cc.model.Server"))), (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))), (slcClass != null ? slcClass : (slcClass = classForName("com.ibm.cc.model.SLC"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))) };
    /**
     * One byte per managed field, in the same order as pcFieldNames, handed to the registry
     * unchanged.
     */
    private static byte[] pcFieldFlags = new byte[]
        { 26, 26, 26, 21, 26, 21, 26, 21, 26, 26, 21, 26, 21, 26, 26, 21, 26, 26, 26, 26, 21, 26, 21, 26, 26, 26 };
    private static Class pcPCSuperclass = null;

    /**
     * Runs after the three arrays above, because static initializers execute in source order.
     * Moving it earlier would register null arrays. It passes this class's Class object, loaded
     * through the alertClass cache, together with the alias Alert.
     */
    static
    {
        org.apache.openjpa.enhance.PCRegistry.register(alertClass != null ? alertClass : (alertClass = classForName("com.ibm.cc.model.generated.Alert")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Alert", null);
    }

    /**
     * Null while the instance is unmanaged, and every pc helper tests for that case. Being
     * transient, it is never serialized, so a deserialized copy starts unmanaged.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Nulls all 26 managed fields. It leaves the transient _commentsIndicator and _process, the
     * StateManager and the detached state untouched.
     */
    protected void pcClearFields()
    {
        _CcName = null;
        _creationDate = null;
        _dateTime = null;
        _dvg = null;
        _dvgName = null;
        _event = null;
        _eventId = null;
        _eventType = null;
        _id = null;
        _modificationDate = null;
        _modifiedBy = null;
        _msgId = null;
        _nodeType = null;
        _partitionKey = null;
        _processId = null;
        _rule = null;
        _ruleInstanceId = null;
        _ruleName = null;
        _seqNum = null;
        _serialNum = null;
        _server = null;
        _severity = null;
        _slc = null;
        _slcInstanceId = null;
        _slcName = null;
        _statusType = null;
    }

    /** {@inheritDoc} */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
    {
        // Alert is abstract and cannot supply a new instance here, so this overload throws
        // UserException whatever the arguments.
        throw new org.apache.openjpa.util.UserException();
    }

    /** {@inheritDoc} */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        // Same as the overload above: it always throws UserException.
        throw new org.apache.openjpa.util.UserException();
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames and the highest switch case plus one. Raise it
        // when adding a managed field.
        return 26;
    }

    /** {@inheritDoc} */
    public void pcReplaceField(int idx)
    {
        // Pulls a new value for one field from the StateManager. The index is made relative by
        // subtracting the inherited count, and negative or unknown indexes throw
        // IllegalArgumentException. String fields use replaceStringField, and all others use
        // replaceObjectField with a cast. It needs an attached manager, otherwise the call throws
        // NullPointerException. For example, idx 21 sets _severity to the Integer the manager
        // returns.
        idx = idx - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                // The index handed back is rebuilt as pcInheritedFieldCount + 0, so the manager
                // sees the same absolute numbering it asked with.
                _CcName = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 0);
                return;

            case 1:
                _creationDate = (Date) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 1);
                return;

            case 2:
                _dateTime = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 2);
                return;

            case 3:
                _dvg = (com.ibm.cc.model.DataVisibilityGroup) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 3);
                return;

            case 4:
                _dvgName = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 4);
                return;

            case 5:
                _event = (com.ibm.cc.model.Event) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 5);
                return;

            case 6:
                _eventId = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 6);
                return;

            case 7:
                _eventType = (com.ibm.cc.model.EventType) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 7);
                return;

            case 8:
                // Index 8 is the identity field, which pcCopyKeyFieldsFromObjectId also writes.
                _id = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 8);
                return;

            case 9:
                _modificationDate = (Date) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 9);
                return;

            case 10:
                _modifiedBy = (com.ibm.cc.model.ControlCenterUser) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 10);
                return;

            case 11:
                _msgId = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 11);
                return;

            case 12:
                _nodeType = (com.ibm.cc.model.NodeType) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 12);
                return;

            case 13:
                _partitionKey = (java.sql.Date) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 13);
                return;

            case 14:
                _processId = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 14);
                return;

            case 15:
                _rule = (com.ibm.cc.model.Rule) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 15);
                return;

            case 16:
                _ruleInstanceId = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 16);
                return;

            case 17:
                _ruleName = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 17);
                return;

            case 18:
                _seqNum = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 18);
                return;

            case 19:
                _serialNum = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 19);
                return;

            case 20:
                _server = (com.ibm.cc.model.Server) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 20);
                return;

            case 21:
                _severity = (Integer) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 21);
                return;

            case 22:
                _slc = (com.ibm.cc.model.SLC) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 22);
                return;

            case 23:
                _slcInstanceId = (Long) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 23);
                return;

            case 24:
                _slcName = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 24);
                return;

            case 25:
                _statusType = (Integer) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 25);
                return;

            // Any index of 26 or above ends here.
            default:
                throw new IllegalArgumentException();
        }
    }

    /** {@inheritDoc} */
    public void pcReplaceFields(int[] indices)
    {
        // Walks the array in order and stops at the first invalid index, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /** {@inheritDoc} */
    public void pcProvideField(int idx)
    {
        // The reverse of pcReplaceField: it hands the current raw value of one field to the
        // StateManager, with no access notification. String fields use providedStringField. The
        // index rules and the need for an attached manager are the same.
        idx = idx - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 0, _CcName);
                return;

            case 1:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1, _creationDate);
                return;

            case 2:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 2, _dateTime);
                return;

            case 3:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 3, _dvg);
                return;

            case 4:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 4, _dvgName);
                return;

            case 5:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 5, _event);
                return;

            case 6:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 6, _eventId);
                return;

            case 7:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 7, _eventType);
                return;

            case 8:
                // Provides _id at index 8, the same slot that the key-copy methods use.
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 8, _id);
                return;

            case 9:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 9, _modificationDate);
                return;

            case 10:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 10, _modifiedBy);
                return;

            case 11:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 11, _msgId);
                return;

            case 12:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 12, _nodeType);
                return;

            case 13:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 13, _partitionKey);
                return;

            case 14:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 14, _processId);
                return;

            case 15:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 15, _rule);
                return;

            case 16:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 16, _ruleInstanceId);
                return;

            case 17:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 17, _ruleName);
                return;

            case 18:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 18, _seqNum);
                return;

            case 19:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 19, _serialNum);
                return;

            case 20:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 20, _server);
                return;

            case 21:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 21, _severity);
                return;

            case 22:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 22, _slc);
                return;

            case 23:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 23, _slcInstanceId);
                return;

            case 24:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 24, _slcName);
                return;

            case 25:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 25, _statusType);
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    /** {@inheritDoc} */
    public void pcProvideFields(int[] indices)
    {
        // Like pcReplaceFields, this stops at the first bad index, and the fields before it have
        // already been provided.
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(Alert that, int idx)
    {
        // Copies one raw value from that into this by reference, with no notification. Mutable
        // values such as the Date fields end up shared by both objects.
        idx = idx - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                _CcName = that._CcName;
                return;

            case 1:
                _creationDate = that._creationDate;
                return;

            case 2:
                _dateTime = that._dateTime;
                return;

            case 3:
                _dvg = that._dvg;
                return;

            case 4:
                _dvgName = that._dvgName;
                return;

            case 5:
                _event = that._event;
                return;

            case 6:
                _eventId = that._eventId;
                return;

            case 7:
                _eventType = that._eventType;
                return;

            case 8:
                _id = that._id;
                return;

            case 9:
                _modificationDate = that._modificationDate;
                return;

            case 10:
                _modifiedBy = that._modifiedBy;
                return;

            case 11:
                _msgId = that._msgId;
                return;

            case 12:
                _nodeType = that._nodeType;
                return;

            case 13:
                _partitionKey = that._partitionKey;
                return;

            case 14:
                _processId = that._processId;
                return;

            case 15:
                _rule = that._rule;
                return;

            case 16:
                _ruleInstanceId = that._ruleInstanceId;
                return;

            case 17:
                _ruleName = that._ruleName;
                return;

            case 18:
                _seqNum = that._seqNum;
                return;

            case 19:
                _serialNum = that._serialNum;
                return;

            case 20:
                _server = that._server;
                return;

            case 21:
                _severity = that._severity;
                return;

            case 22:
                _slc = that._slc;
                return;

            case 23:
                _slcInstanceId = that._slcInstanceId;
                return;

            case 24:
                _slcName = that._slcName;
                return;

            case 25:
                _statusType = that._statusType;
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    /** {@inheritDoc} */
    public void pcCopyFields(Object from, int[] indices)
    {
        // A source that is not an Alert fails this cast. The same-manager test runs before the
        // null test: two unmanaged instances pass the first and then throw IllegalStateException,
        // while differing managers throw IllegalArgumentException.
        Alert that = (Alert) from;
        if (that.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(that, indices[i]);
    }

    /** {@inheritDoc} */
    public Object pcGetGenericContext()
    {
        // Like the state queries below, this returns a neutral default (null or false) when no
        // manager is attached, and otherwise delegates to the manager.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /** {@inheritDoc} */
    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /** {@inheritDoc} */
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /** {@inheritDoc} */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        // The manager runs dirtyCheck before it is asked isDirty, so the answer reflects that
        // check.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /** {@inheritDoc} */
    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /** {@inheritDoc} */
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /** {@inheritDoc} */
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /** {@inheritDoc} */
    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /** {@inheritDoc} */
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        // Marks a field dirty by name rather than by index. On an unmanaged instance the call is
        // silently ignored.
        pcStateManager.dirty(fieldName);
    }

    /** {@inheritDoc} */
    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /** {@inheritDoc} */
    public Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /** {@inheritDoc} */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException
    {
        // An existing manager decides what replaces it, and its replaceStateManager result is
        // stored, which may differ from sm. Only an unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fieldSupplier, Object oid)
    {
        // Both key-to-id overloads throw InternalException on every call.
        throw new org.apache.openjpa.util.InternalException();
    }


    /** {@inheritDoc} */
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fieldConsumer, Object oid)
    {
        // Expects a LongId, and any other id type fails the cast. The long key is boxed and handed
        // to the consumer as field 8, _id.
        org.apache.openjpa.util.LongId k = (org.apache.openjpa.util.LongId)oid;
        fieldConsumer.storeObjectField(pcInheritedFieldCount + 8, new Long(k.getId()));
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        org.apache.openjpa.util.LongId k = (org.apache.openjpa.util.LongId)oid;
        // Writes _id directly, bypassing pcSet_id, so no StateManager is told about the change.
        _id = new Long(k.getId());
    }

    /** {@inheritDoc} */
    public Class pcGetIDOwningClass()
    {
        // Names this class as the owner of the id, through the same cache used at registration.
        return alertClass != null ? alertClass : (alertClass = classForName("com.ibm.cc.model.generated.Alert"));
    }

    /** {@inheritDoc} */
    public Object pcNewObjectIdInstance(Object oid)
    {
        // The cast means any argument that is not a String throws ClassCastException.
        return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String)oid);
    }

    /** {@inheritDoc} */
    public Object pcNewObjectIdInstance()
    {
            // Reads _id directly rather than through pcGet_id, so a managed instance records no
            // access. Whatever _id holds, null included, goes to the LongId constructor.
            return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), _id);
    }

    /**
     * When unmanaged, this is a plain read. When managed, accessingField with index 0 runs first
     * so the manager can load _CcName before it is read. Swapping the two steps could return a
     * value that was never loaded.
     */
    private static final String pcGet_CcName(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._CcName;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 0));
        return inst._CcName;
    }

    /**
     * When unmanaged, this is a plain assignment. When managed, the field is not assigned here:
     * the old and new values go to settingStringField, and the manager stores the value and
     * records the change.
     */
    private static final void pcSet_CcName(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._CcName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst._CcName, val, 0);
    }

    private static final Date pcGet_creationDate(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._creationDate;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 1));
        return inst._creationDate;
    }

    /**
     * Non-String fields use settingObjectField instead of settingStringField. Otherwise this works
     * like pcSet_CcName, here with index 1.
     */
    private static final void pcSet_creationDate(Alert inst, Date val)
    {
        if (inst.pcStateManager == null)
        {
            inst._creationDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst._creationDate, val, 0);
    }

    private static final String pcGet_dateTime(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._dateTime;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 2));
        return inst._dateTime;
    }

    private static final void pcSet_dateTime(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._dateTime = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst._dateTime, val, 0);
    }

    private static final com.ibm.cc.model.DataVisibilityGroup pcGet_dvg(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._dvg;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 3));
        return inst._dvg;
    }

    private static final void pcSet_dvg(Alert inst, com.ibm.cc.model.DataVisibilityGroup val)
    {
        if (inst.pcStateManager == null)
        {
            inst._dvg = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst._dvg, val, 0);
    }

    private static final String pcGet_dvgName(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._dvgName;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 4));
        return inst._dvgName;
    }

    private static final void pcSet_dvgName(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._dvgName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4, inst._dvgName, val, 0);
    }

    /**
     * Same access pattern at index 5. The manager may load the referenced Event before the field
     * is returned.
     */
    private static final com.ibm.cc.model.Event pcGet_event(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._event;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 5));
        return inst._event;
    }

    private static final void pcSet_event(Alert inst, com.ibm.cc.model.Event val)
    {
        if (inst.pcStateManager == null)
        {
            inst._event = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst._event, val, 0);
    }

    private static final Long pcGet_eventId(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._eventId;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 6));
        return inst._eventId;
    }

    private static final void pcSet_eventId(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._eventId = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6, inst._eventId, val, 0);
    }

    private static final com.ibm.cc.model.EventType pcGet_eventType(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._eventType;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 7));
        return inst._eventType;
    }

    private static final void pcSet_eventType(Alert inst, com.ibm.cc.model.EventType val)
    {
        if (inst.pcStateManager == null)
        {
            inst._eventType = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 7, inst._eventType, val, 0);
    }

    /**
     * Index 8, shared by getId and getIdentity.
     */
    private static final Long pcGet_id(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._id;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 8));
        return inst._id;
    }

    /**
     * Both setId and any later change of identity go through here, at index 8.
     */
    private static final void pcSet_id(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 8, inst._id, val, 0);
    }

    private static final Date pcGet_modificationDate(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._modificationDate;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 9));
        return inst._modificationDate;
    }

    private static final void pcSet_modificationDate(Alert inst, Date val)
    {
        if (inst.pcStateManager == null)
        {
            inst._modificationDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 9, inst._modificationDate, val, 0);
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._modifiedBy;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 10));
        return inst._modifiedBy;
    }

    private static final void pcSet_modifiedBy(Alert inst, com.ibm.cc.model.ControlCenterUser val)
    {
        if (inst.pcStateManager == null)
        {
            inst._modifiedBy = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 10, inst._modifiedBy, val, 0);
    }

    private static final String pcGet_msgId(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._msgId;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 11));
        return inst._msgId;
    }

    private static final void pcSet_msgId(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._msgId = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 11, inst._msgId, val, 0);
    }

    private static final com.ibm.cc.model.NodeType pcGet_nodeType(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._nodeType;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 12));
        return inst._nodeType;
    }

    private static final void pcSet_nodeType(Alert inst, com.ibm.cc.model.NodeType val)
    {
        if (inst.pcStateManager == null)
        {
            inst._nodeType = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 12, inst._nodeType, val, 0);
    }

    private static final java.sql.Date pcGet_partitionKey(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._partitionKey;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 13));
        return inst._partitionKey;
    }

    private static final void pcSet_partitionKey(Alert inst, java.sql.Date val)
    {
        if (inst.pcStateManager == null)
        {
            inst._partitionKey = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 13, inst._partitionKey, val, 0);
    }

    private static final String pcGet_processId(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._processId;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 14));
        return inst._processId;
    }

    private static final void pcSet_processId(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._processId = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 14, inst._processId, val, 0);
    }

    /**
     * Same pattern for the Rule reference, at index 15.
     */
    private static final com.ibm.cc.model.Rule pcGet_rule(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._rule;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 15));
        return inst._rule;
    }

    private static final void pcSet_rule(Alert inst, com.ibm.cc.model.Rule val)
    {
        if (inst.pcStateManager == null)
        {
            inst._rule = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 15, inst._rule, val, 0);
    }

    private static final Long pcGet_ruleInstanceId(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._ruleInstanceId;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 16));
        return inst._ruleInstanceId;
    }

    private static final void pcSet_ruleInstanceId(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._ruleInstanceId = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 16, inst._ruleInstanceId, val, 0);
    }

    private static final String pcGet_ruleName(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._ruleName;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 17));
        return inst._ruleName;
    }

    private static final void pcSet_ruleName(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._ruleName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 17, inst._ruleName, val, 0);
    }

    private static final Long pcGet_seqNum(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._seqNum;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 18));
        return inst._seqNum;
    }

    private static final void pcSet_seqNum(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._seqNum = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 18, inst._seqNum, val, 0);
    }

    private static final Long pcGet_serialNum(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._serialNum;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 19));
        return inst._serialNum;
    }

    private static final void pcSet_serialNum(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._serialNum = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 19, inst._serialNum, val, 0);
    }

    private static final com.ibm.cc.model.Server pcGet_server(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._server;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 20));
        return inst._server;
    }

    private static final void pcSet_server(Alert inst, com.ibm.cc.model.Server val)
    {
        if (inst.pcStateManager == null)
        {
            inst._server = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 20, inst._server, val, 0);
    }

    /**
     * Index 21. getSeverity, the isSeverity checks and getSeverityEnum all read the severity
     * through here.
     */
    private static final Integer pcGet_severity(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._severity;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 21));
        return inst._severity;
    }

    /**
     * Both setSeverity overloads end here, so both report through settingObjectField at index 21.
     */
    private static final void pcSet_severity(Alert inst, Integer val)
    {
        if (inst.pcStateManager == null)
        {
            inst._severity = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 21, inst._severity, val, 0);
    }

    private static final com.ibm.cc.model.SLC pcGet_slc(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._slc;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 22));
        return inst._slc;
    }

    private static final void pcSet_slc(Alert inst, com.ibm.cc.model.SLC val)
    {
        if (inst.pcStateManager == null)
        {
            inst._slc = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 22, inst._slc, val, 0);
    }

    private static final Long pcGet_slcInstanceId(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._slcInstanceId;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 23));
        return inst._slcInstanceId;
    }

    private static final void pcSet_slcInstanceId(Alert inst, Long val)
    {
        if (inst.pcStateManager == null)
        {
            inst._slcInstanceId = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 23, inst._slcInstanceId, val, 0);
    }

    private static final String pcGet_slcName(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._slcName;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 24));
        return inst._slcName;
    }

    private static final void pcSet_slcName(Alert inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst._slcName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 24, inst._slcName, val, 0);
    }

    /**
     * Index 25. getStatusType and every status check and conversion read through here.
     */
    private static final Integer pcGet_statusType(Alert inst)
    {
        if (inst.pcStateManager == null)
            return inst._statusType;
        inst.pcStateManager.accessingField((pcInheritedFieldCount + 25));
        return inst._statusType;
    }

    /**
     * Both setStatusType overloads end here and report at index 25.
     */
    private static final void pcSet_statusType(Alert inst, Integer val)
    {
        if (inst.pcStateManager == null)
        {
            inst._statusType = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 25, inst._statusType, val, 0);
    }

    /**
     * Transient, so default serialization skips it, and readObject sets it explicitly.
     */
    private transient Object pcDetachedState;

    private boolean pcisDetachedStateDefinitive()
    {
        // Returns false, so pcIsDetached returns null whenever neither a manager nor a recorded
        // detached state settles the question.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public Boolean pcIsDetached()
    {
        // Checks run in order. An attached manager answers directly. Otherwise, a recorded state
        // other than the DESERIALIZED marker means TRUE. Otherwise the result is null. A fresh
        // unmanaged instance (null state) and a deserialized copy (the marker, no manager) both
        // yield null.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return (pcGetDetachedState() != null) ? null : Boolean.FALSE;
    }

    /** {@inheritDoc} */
    @Override
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    /** {@inheritDoc} */
    @Override
    public void pcSetDetachedState (Object o)
    {
        pcDetachedState = o;
    }

    private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
    {
        // pcSerializing is read before writing, because it depends on the manager. When it is
        // true, the detached state is cleared after defaultWriteObject, which changes this live
        // object rather than the stream, since the field is transient.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        // The marker is set before defaultReadObject. Because pcDetachedState is transient,
        // reading the stream leaves it in place, so afterwards the copy holds DESERIALIZED and has
        // no StateManager.
        pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
    }


}
