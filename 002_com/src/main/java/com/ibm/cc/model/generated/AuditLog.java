package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

/**
 * Generated base for the AuditLog entity. It declares no key attributes, so identity lookups fail
 * and rows are reached only through select, bulkUpdate and bulkDelete.
 */
public abstract class AuditLog
extends Entity
{
    /**
     * Resolved once when the class loads. If the metadata manager does not know this type name,
     * every attribute lookup below fails during class initialization.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.AuditLog");
    /**
     * Attribute handles are looked up by name, so renaming a field in the metadata without
     * updating these strings breaks them.
     */
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute CUR_VALUE = DEFINITION.getAttribute("curValue");
    public static final Attribute LOG_ID = DEFINITION.getAttribute("logId");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute MSG_ID = DEFINITION.getAttribute("msgId");
    public static final Attribute NODE_ID = DEFINITION.getAttribute("nodeId");
    public static final Attribute OBJECT_ID = DEFINITION.getAttribute("objectId");
    public static final Attribute OBJECT_TYPE = DEFINITION.getAttribute("objectType");
    public static final Attribute OPERATION = DEFINITION.getAttribute("operation");
    public static final Attribute PART_KEY = DEFINITION.getAttribute("partKey");
    public static final Attribute PREV_VALUE = DEFINITION.getAttribute("prevValue");
    public static final Attribute SHORT_MSG = DEFINITION.getAttribute("shortMsg");
    public static final Attribute USER_ID = DEFINITION.getAttribute("userId");

    private String _ccName;

    /**
     * Typed as Object even though the documentation describes a string form. Callers must not
     * assume a String comes back.
     */
    private Object _curValue;

    private Long _logId;

    /**
     * The log time is held as a String, not a Date, so ordering and comparison follow whatever
     * text format the writer used.
     */
    private String _logDateTime;

    private String _msgId;

    private String _nodeId;

    private String _objectId;

    private String _objectType;

    private String _operation;

    /**
     * A Date field separate from logDateTime. The metadata, not this class, decides how it is
     * used.
     */
    private java.util.Date _partKey;

    private Object _prevValue;

    private String _shortMsg;

    private String _userId;

    /**
     * Creates an instance of com.ibm.cc.model.AuditLog
     */
    protected AuditLog(
    )
    {
    }

    /**
     * Returns the Name of the CC in which the Update was submitted.
     */
    public String getCcName()
    {
        return _ccName;
    }

    /**
     * Sets the Name of the CC in which the Update was submitted.
     */
    public void setCcName(String value)
    {
        _ccName = value;
    }

    /**
     * Returns the String representation of the Value of the object after the Update was applied.
     */
    public Object getCurValue()
    {
        return _curValue;
    }

    /**
     * Sets the String representation of the Value of the object after the Update was applied.
     */
    public void setCurValue(Object value)
    {
        _curValue = value;
    }

    public Long getLogId()
    {
        return _logId;
    }

    public void setLogId(Long value)
    {
        _logId = value;
    }

    /**
     * Returns the Date on which the Update was processed.
     */
    public String getLogDateTime()
    {
        return _logDateTime;
    }

    /**
     * Sets the Date on which the Update was processed.
     */
    public void setLogDateTime(String value)
    {
        _logDateTime = value;
    }

    /**
     * Returns the MessageId that caused the Update that triggered this Log Entry.
     */
    public String getMsgId()
    {
        return _msgId;
    }

    /**
     * Sets the MessageId that caused the Update that triggered this Log Entry.
     */
    public void setMsgId(String value)
    {
        _msgId = value;
    }

    /**
     * Returns the Id of the Node on which the Update was processed.
     */
    public String getNodeId()
    {
        return _nodeId;
    }

    /**
     * Sets the Id of the Node on which the Update was processed.
     */
    public void setNodeId(String value)
    {
        _nodeId = value;
    }

    /**
     * Returns the Object Id of the object that was updated.
     */
    public String getObjectId()
    {
        return _objectId;
    }

    /**
     * Sets the Object Id of the object that was updated.
     */
    public void setObjectId(String value)
    {
        _objectId = value;
    }

    /**
     * Returns the Type of the Object that was Updated.
     */
    public String getObjectType()
    {
        return _objectType;
    }

    /**
     * Sets the Type of the Object that was Updated.
     */
    public void setObjectType(String value)
    {
        _objectType = value;
    }

    /**
     * Returns the TYPE of Operation that that was performed (ADD, DELETE, EDIT, etc).
     */
    public String getOperation()
    {
        return _operation;
    }

    /**
     * Sets the TYPE of Operation that that was performed (ADD, DELETE, EDIT, etc).
     */
    public void setOperation(String value)
    {
        _operation = value;
    }

    public java.util.Date getPartKey()
    {
        return _partKey;
    }

    public void setPartKey(java.util.Date value)
    {
        _partKey = value;
    }

    /**
     * Returns the String representation of the Value of the object before the Update was applied.
     */
    public Object getPrevValue()
    {
        return _prevValue;
    }

    /**
     * Sets the String representation of the Value of the object before the Update was applied.
     */
    public void setPrevValue(Object value)
    {
        _prevValue = value;
    }

    /**
     * Returns a Short Text Description of the Update.
     */
    public String getShortMsg()
    {
        return _shortMsg;
    }

    /**
     * Sets a Short Text Description of the Update.
     */
    public void setShortMsg(String value)
    {
        _shortMsg = value;
    }

    /**
     * Returns the Id of the User on behalf of which the Update was processed.
     */
    public String getUserId()
    {
        return _userId;
    }

    /**
     * Sets the Id of the User on behalf of which the Update was processed.
     */
    public void setUserId(String value)
    {
        _userId = value;
    }

    /**
     * Each call returns a new query bound to this definition, so callers can add conditions
     * without affecting other queries.
     */
    public static ObjectQuery<com.ibm.cc.model.AuditLog> select()
    {
        return new ObjectQuery<com.ibm.cc.model.AuditLog>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.AuditLog> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.AuditLog>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.AuditLog> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.AuditLog>(DEFINITION);
    }

    @Override()
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    @Override()
    public Object getIdentity()
    {
        // There is no key attribute, so no identity can be produced. Code that calls this
        // generically, such as caches or findByKey paths, must not be used with AuditLog.
        throw new UnsupportedOperationException("com.ibm.cc.model.AuditLog doesn't declare any key attributes!");
    }

    @SuppressWarnings("unused")
    public static Object parseIdentity(
        String key)
    {
        // Parsing a key always throws, for the same reason getIdentity does.
        throw new UnsupportedOperationException("com.ibm.cc.model.AuditLog doesn't declare any key attributes!");
    }

    public static com.ibm.cc.model.AuditLog newInstance(
    )
    {
        // Instances come from the definition rather than the protected constructor, so the
        // concrete subclass is created.
        return (com.ibm.cc.model.AuditLog) DEFINITION.newInstance();
    }

    @Override()
    public com.ibm.cc.model.AuditLog refetch(
        boolean bypassCache)
    {
        return (com.ibm.cc.model.AuditLog) super.refetch(bypassCache);
    }

    @Override()
    public AuditLog clone(
    )
    {
        return (AuditLog) super.clone();
    }

    /**
     * Returns a string representation of the object.
     */
    @Override()
    public String toDisplay(
    )
    {
        // An identifying attribute declared in the metadata takes precedence. Without one, or if
        // its value is null, the fallback text has no field values in it.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {

            Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());

            if (displayValue != null)
            {

                if (displayValue instanceof String)
                {
                    return (String) displayValue;
                }
                else
                {
                    return displayValue.toString();
                }
            }
        }

        // The fallback is always the literal "AuditLog()", because no key field exists to print.
        StringBuffer sb = new StringBuffer();

        sb.append("AuditLog(");

        sb.append(")");

        return sb.toString();
    }
}
