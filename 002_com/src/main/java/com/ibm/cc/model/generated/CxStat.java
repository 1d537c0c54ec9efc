/*
 * Maps one abstract persistent entity onto OpenJPA's PersistenceCapable contract and the
 * com.ibm.tenx.db Entity model. The entity is keyed by a Long event id and has 34 managed fields:
 * 28 String, 5 Long and 1 Date. Public getters and setters go through private static pcGet_/pcSet_
 * helpers, which touch the raw field when no StateManager is attached and otherwise report the
 * read or change to that manager by relative slot number. The manager moves values in and out
 * through pcReplaceField, pcProvideField and pcCopyField, whose switch cases follow the slot order
 * of pcFieldNames, pcFieldTypes and pcFieldFlags, registered with PCRegistry at class load. Static
 * helpers build queries and look rows up by key through DEFINITION's read service or the current
 * PersistenceSession, five Boolean properties are kept as the strings "true" and "false", and the
 * serialization hooks set the detached state.
 */
package com.ibm.cc.model.generated;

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
 * Abstract, so it cannot construct itself: both pcNewInstance overloads throw, and callers get new
 * objects from newInstance through DEFINITION. The static helpers cast their results to
 * com.ibm.cc.model.CxStat, the type name DEFINITION is looked up by.
 */
public abstract class CxStat extends Entity implements PersistenceCapable
{
    /**
     * Every attribute constant below calls DEFINITION.getAttribute during static initialization.
     * Java initializes static fields in text order, so this line must stay first; a constant
     * placed above it would see a null DEFINITION and fail with NullPointerException while the
     * class loads.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.CxStat");
    /**
     * Attribute handles are looked up by property name, which is the field name without its
     * leading underscore: "begXferDate" here, backed by the field _begXferDate.
     */
    public static final Attribute BEG_XFER_DATE =
        DEFINITION.getAttribute("begXferDate");
    public static final Attribute CC_NAME =
        DEFINITION.getAttribute("ccName");
    public static final Attribute CX_EVENT_TYPE =
        DEFINITION.getAttribute("cxEventType");
    public static final Attribute CX_RET_CODE =
        DEFINITION.getAttribute("cxRetCode");
    public static final Attribute END_XFER_DATE =
        DEFINITION.getAttribute("endXferDate");
    /**
     * EVENT_ID is the attribute whose type parseIdentity uses to turn a key string into a value
     * for findByKey, matching the Long key held in slot 5.
     */
    public static final Attribute EVENT_ID =
        DEFINITION.getAttribute("eventId");
    public static final Attribute FILE_BYTES =
        DEFINITION.getAttribute("fileBytes");
    public static final Attribute FILE_LABEL =
        DEFINITION.getAttribute("fileLabel");
    public static final Attribute FILE_RECEIVER =
        DEFINITION.getAttribute("fileReceiver");
    public static final Attribute FILE_SENDER =
        DEFINITION.getAttribute("fileSender");
    /**
     * The public accessors for this property take and return Boolean, while the backing field it
     * maps to is a String holding "true", "false" or null.
     */
    public static final Attribute LINK_TYPE =
        DEFINITION.getAttribute("linkType");
    public static final Attribute LOCAL_FILE_NAME =
        DEFINITION.getAttribute("localFileName");
    public static final Attribute LOCAL_NODE_NAME =
        DEFINITION.getAttribute("localNodeName");
    public static final Attribute LOG_DATE_TIME =
        DEFINITION.getAttribute("logDateTime");
    public static final Attribute NET_RET_CODE =
        DEFINITION.getAttribute("netRetCode");
    public static final Attribute NETWORK_BYTES =
        DEFINITION.getAttribute("networkBytes");
    public static final Attribute NODE_NAME =
        DEFINITION.getAttribute("nodeName");
    public static final Attribute OPERATING_SYSTEM =
        DEFINITION.getAttribute("operatingSystem");
    public static final Attribute OTHER_NODE_NAME =
        DEFINITION.getAttribute("otherNodeName");
    /**
     * The only property backed by a java.util.Date field; all other properties are String or Long.
     */
    public static final Attribute PART_KEY =
        DEFINITION.getAttribute("partKey");
    public static final Attribute PROC_ORIGINATOR =
        DEFINITION.getAttribute("procOriginator");
    public static final Attribute PROT_RET_CODE =
        DEFINITION.getAttribute("protRetCode");
    public static final Attribute RECORD_DATE =
        DEFINITION.getAttribute("recordDate");
    public static final Attribute RECORDS =
        DEFINITION.getAttribute("records");
    public static final Attribute SYS_RET_CODE =
        DEFINITION.getAttribute("sysRetCode");
    public static final Attribute TRANSFER_DIR =
        DEFINITION.getAttribute("transferDir");
    public static final Attribute TYPE_REQUEST =
        DEFINITION.getAttribute("typeRequest");
    /**
     * The property name is all lower case, "utcoffset", so the constant and the accessors
     * getUtcoffset/setUtcoffset follow that spelling rather than camel case.
     */
    public static final Attribute UTCOFFSET =
        DEFINITION.getAttribute("utcoffset");
    public static final Attribute USER_DATA_RCVD =
        DEFINITION.getAttribute("userDataRcvd");
    public static final Attribute USER_DATA_SENT =
        DEFINITION.getAttribute("userDataSent");
    public static final Attribute XFER_ID =
        DEFINITION.getAttribute("xferId");
    public static final Attribute XFER_DEST =
        DEFINITION.getAttribute("xferDest");
    public static final Attribute XFER_ORIGIN =
        DEFINITION.getAttribute("xferOrigin");
    public static final Attribute XFER_PROTOCOL =
        DEFINITION.getAttribute("xferProtocol");

    
    /**
     * Raw backing field for relative slot 0. Reads and writes go through pcGet_begXferDate and
     * pcSet_begXferDate so that an attached state manager sees them; direct use would bypass that
     * tracking.
     */
    private String _begXferDate;
    
    private String _ccName;
    
    private String _cxEventType;
    
    private String _cxRetCode;
    
    private String _endXferDate;
    
    /**
     * Holds the key in relative slot 5. getIdentity, pcNewObjectIdInstance() and both
     * pcCopyKeyFieldsFromObjectId overloads read or write this field, and findByKey looks rows up
     * by the same value.
     */
    private Long _eventId;
    
    /**
     * Long slot 6; like every Long field here it is a boxed value, so null means no value rather
     * than zero.
     */
    private Long _fileBytes;
    
    private String _fileLabel;
    
    private String _fileReceiver;
    
    private String _fileSender;
    
    /**
     * Slot 10. setLinkType writes only "true", "false" or null here, but any string loaded into
     * the field is kept, and isLinkType reads anything other than exactly "true" as false.
     */
    private String _linkType;
    
    private String _localFileName;
    
    private String _localNodeName;
    
    private String _logDateTime;
    
    private String _netRetCode;
    
    private Long _networkBytes;
    
    private String _nodeName;
    
    private String _operatingSystem;
    
    private String _otherNodeName;
    
    /**
     * Slot 19, the only Date field; its entry in pcFieldTypes is dateClass, and it moves through
     * the Object paths of the state manager, not the String ones.
     */
    private Date _partKey;
    
    /**
     * Slot 20, a Boolean property stored as text, in the same way as _linkType.
     */
    private String _procOriginator;
    
    private String _protRetCode;
    
    private String _recordDate;
    
    private Long _records;
    
    private String _sysRetCode;
    
    /**
     * Slot 25, a Boolean property stored as text through setTransferDir.
     */
    private String _transferDir;
    
    /**
     * Slot 26, a Boolean property stored as text through setTypeRequest.
     */
    private String _typeRequest;
    
    /**
     * Slot 29, not 27. Slots follow the order of pcFieldNames, where _utcoffset comes after
     * _userDataRcvd and _userDataSent, so declaration order here is not slot order.
     */
    private Long _utcoffset;
    
    /**
     * Slot 27, ahead of _utcoffset in the slot order even though it is declared after it.
     */
    private String _userDataRcvd;
    
    private String _userDataSent;
    
    /**
     * Slot 31. _xferDest, declared below, takes slot 30 because pcFieldNames lists it first.
     */
    private String _xferId;
    
    /**
     * Slot 30.
     */
    private String _xferDest;
    
    private String _xferOrigin;
    
    /**
     * Slot 33, the last of the 34 slots numbered 0 to 33; pcGetManagedFieldCount returns 34 to
     * match.
     */
    private String _xferProtocol;
    

    /**
     * Protected because the class is abstract; instances come from a subclass or from newInstance,
     * and start unmanaged with a null pcStateManager.
     */
    protected CxStat()
    {
        super();
    }
    

    /**
     * Reads slot 0 through pcGet_begXferDate. An attached state manager is told of the access
     * before the raw String is returned; without one, the field is read directly and may be null.
     */
    public String getBegXferDate()
    {
        return pcGet_begXferDate(this);
    }
    

    
    /**
     * Routes through pcSet_begXferDate. When the instance is managed, the new value reaches the
     * field only by way of the state manager, which is what lets the change be tracked.
     */
    public void setBegXferDate(String begXferDate)
    {
        pcSet_begXferDate(this, begXferDate);
    }
    

    /**
     * Slot 1, read by the same path as the other String getters.
     */
    public String getCcName()
    {
        return pcGet_ccName(this);
    }
    

    
    public void setCcName(String ccName)
    {
        pcSet_ccName(this, ccName);
    }
    

    /**
     * Slot 2; returns null until a value has been set or supplied to the field.
     */
    public String getCxEventType()
    {
        return pcGet_cxEventType(this);
    }
    

    
    public void setCxEventType(String cxEventType)
    {
        pcSet_cxEventType(this, cxEventType);
    }
    

    /**
     * Slot 3.
     */
    public String getCxRetCode()
    {
        return pcGet_cxRetCode(this);
    }
    

    
    public void setCxRetCode(String cxRetCode)
    {
        pcSet_cxRetCode(this, cxRetCode);
    }
    

    /**
     * Slot 4.
     */
    public String getEndXferDate()
    {
        return pcGet_endXferDate(this);
    }
    

    
    public void setEndXferDate(String endXferDate)
    {
        pcSet_endXferDate(this, endXferDate);
    }
    

    /**
     * Returns the Long key in slot 5. getIdentity reads the same slot through the same helper, so
     * the two report the same value at any moment.
     */
    public Long getEventId()
    {
        return pcGet_eventId(this);
    }
    

    
    /**
     * Changing the key goes through settingObjectField rather than settingStringField, as every
     * Long and Date slot does.
     */
    public void setEventId(Long eventId)
    {
        pcSet_eventId(this, eventId);
    }
    

    /**
     * Slot 6; a null result means the value is absent, not zero.
     */
    public Long getFileBytes()
    {
        return pcGet_fileBytes(this);
    }
    

    
    public void setFileBytes(Long fileBytes)
    {
        pcSet_fileBytes(this, fileBytes);
    }
    

    /**
     * Slot 7.
     */
    public String getFileLabel()
    {
        return pcGet_fileLabel(this);
    }
    

    
    public void setFileLabel(String fileLabel)
    {
        pcSet_fileLabel(this, fileLabel);
    }
    

    /**
     * Slot 8.
     */
    public String getFileReceiver()
    {
        return pcGet_fileReceiver(this);
    }
    

    
    public void setFileReceiver(String fileReceiver)
    {
        pcSet_fileReceiver(this, fileReceiver);
    }
    

    /**
     * Slot 9.
     */
    public String getFileSender()
    {
        return pcGet_fileSender(this);
    }
    

    
    public void setFileSender(String fileSender)
    {
        pcSet_fileSender(this, fileSender);
    }
    

    /**
     * Calls pcGet_linkType twice, so a managed instance reports two accesses to slot 10. A null
     * field gives null. Otherwise the result is true only for the exact string "true": stored
     * "true" gives true, while "TRUE", "yes" or "1" give false, because equals is case-sensitive.
     */
    public Boolean isLinkType()
    {
        if (pcGet_linkType(this) == null)
        {
            return null;
        }
        return Boolean.TRUE.toString().equals(pcGet_linkType(this));
    }
    

    
    /**
     * Maps the three Boolean states onto the String field: null clears it, true stores "true" and
     * false stores "false". This keeps isLinkType round-tripping: setLinkType(false) followed by
     * isLinkType() yields false, not null.
     */
    public void setLinkType(Boolean linkType)
    {
        if (linkType == null)
        {
            pcSet_linkType(this, null);
        }
        else if (linkType)
        {
            pcSet_linkType(this, Boolean.TRUE.toString());
        }
        else
        {
            pcSet_linkType(this, Boolean.FALSE.toString());
        }
    }
    

    /**
     * Slot 11.
     */
    public String getLocalFileName()
    {
        return pcGet_localFileName(this);
    }
    

    
    public void setLocalFileName(String localFileName)
    {
        pcSet_localFileName(this, localFileName);
    }
    

    /**
     * Slot 12.
     */
    public String getLocalNodeName()
    {
        return pcGet_localNodeName(this);
    }
    

    
    public void setLocalNodeName(String localNodeName)
    {
        pcSet_localNodeName(this, localNodeName);
    }
    

    /**
     * Slot 13. The value is kept as a String, not a Date, so no parsing happens here.
     */
    public String getLogDateTime()
    {
        return pcGet_logDateTime(this);
    }
    

    
    public void setLogDateTime(String logDateTime)
    {
        pcSet_logDateTime(this, logDateTime);
    }
    

    /**
     * Slot 14.
     */
    public String getNetRetCode()
    {
        return pcGet_netRetCode(this);
    }
    

    
    public void setNetRetCode(String netRetCode)
    {
        pcSet_netRetCode(this, netRetCode);
    }
    

    /**
     * Slot 15, a Long read through the Object path.
     */
    public Long getNetworkBytes()
    {
        return pcGet_networkBytes(this);
    }
    

    
    public void setNetworkBytes(Long networkBytes)
    {
        pcSet_networkBytes(this, networkBytes);
    }
    

    /**
     * Slot 16.
     */
    public String getNodeName()
    {
        return pcGet_nodeName(this);
    }
    

    
    public void setNodeName(String nodeName)
    {
        pcSet_nodeName(this, nodeName);
    }
    

    /**
     * Slot 17.
     */
    public String getOperatingSystem()
    {
        return pcGet_operatingSystem(this);
    }
    

    
    public void setOperatingSystem(String operatingSystem)
    {
        pcSet_operatingSystem(this, operatingSystem);
    }
    

    /**
     * Slot 18.
     */
    public String getOtherNodeName()
    {
        return pcGet_otherNodeName(this);
    }
    

    
    public void setOtherNodeName(String otherNodeName)
    {
        pcSet_otherNodeName(this, otherNodeName);
    }
    

    /**
     * Slot 19. Returns the Date object held in the field, not a copy, so a caller that mutates it
     * changes the entity's value without any setting call reaching the state manager.
     */
    public Date getPartKey()
    {
        return pcGet_partKey(this);
    }
    

    
    /**
     * Without a state manager the caller's Date reference is stored as is, so later changes the
     * caller makes to that Date object show through this entity.
     */
    public void setPartKey(Date partKey)
    {
        pcSet_partKey(this, partKey);
    }
    

    /**
     * Same reading rule as isLinkType, applied to slot 20: null stays null, only the exact string
     * "true" is true, and any other stored text is false.
     */
    public Boolean isProcOriginator()
    {
        if (pcGet_procOriginator(this) == null)
        {
            return null;
        }
        return Boolean.TRUE.toString().equals(pcGet_procOriginator(this));
    }
    

    
    /**
     * Writes "true", "false" or null into slot 20 through pcSet_procOriginator, so
     * isProcOriginator returns the same Boolean that was passed in.
     */
    public void setProcOriginator(Boolean procOriginator)
    {
        if (procOriginator == null)
        {
            pcSet_procOriginator(this, null);
        }
        else if (procOriginator)
        {
            pcSet_procOriginator(this, Boolean.TRUE.toString());
        }
        else
        {
            pcSet_procOriginator(this, Boolean.FALSE.toString());
        }
    }
    

    /**
     * Slot 21.
     */
    public String getProtRetCode()
    {
        return pcGet_protRetCode(this);
    }
    

    
    public void setProtRetCode(String protRetCode)
    {
        pcSet_protRetCode(this, protRetCode);
    }
    

    /**
     * Slot 22, kept as text like the other date-like String fields.
     */
    public String getRecordDate()
    {
        return pcGet_recordDate(this);
    }
    

    
    public void setRecordDate(String recordDate)
    {
        pcSet_recordDate(this, recordDate);
    }
    

    /**
     * Slot 23, a Long.
     */
    public Long getRecords()
    {
        return pcGet_records(this);
    }
    

    
    public void setRecords(Long records)
    {
        pcSet_records(this, records);
    }
    

    /**
     * Slot 24.
     */
    public String getSysRetCode()
    {
        return pcGet_sysRetCode(this);
    }
    

    
    public void setSysRetCode(String sysRetCode)
    {
        pcSet_sysRetCode(this, sysRetCode);
    }
    

    /**
     * Reads slot 25 as a tri-state Boolean: null when unset, true for exactly "true", false for
     * anything else.
     */
    public Boolean isTransferDir()
    {
        if (pcGet_transferDir(this) == null)
        {
            return null;
        }
        return Boolean.TRUE.toString().equals(pcGet_transferDir(this));
    }
    

    
    /**
     * Stores slot 25 as "true", "false" or null, following the same mapping as setLinkType.
     */
    public void setTransferDir(Boolean transferDir)
    {
        if (transferDir == null)
        {
            pcSet_transferDir(this, null);
        }
        else if (transferDir)
        {
            pcSet_transferDir(this, Boolean.TRUE.toString());
        }
        else
        {
            pcSet_transferDir(this, Boolean.FALSE.toString());
        }
    }
    

    /**
     * Reads slot 26 as a tri-state Boolean; a stored value such as "Y" reads back as false, not
     * null.
     */
    public Boolean isTypeRequest()
    {
        if (pcGet_typeRequest(this) == null)
        {
            return null;
        }
        return Boolean.TRUE.toString().equals(pcGet_typeRequest(this));
    }
    

    
    /**
     * Stores slot 26 as "true", "false" or null.
     */
    public void setTypeRequest(Boolean typeRequest)
    {
        if (typeRequest == null)
        {
            pcSet_typeRequest(this, null);
        }
        else if (typeRequest)
        {
            pcSet_typeRequest(this, Boolean.TRUE.toString());
        }
        else
        {
            pcSet_typeRequest(this, Boolean.FALSE.toString());
        }
    }
    

    /**
     * Slot 29, a Long read through the Object path.
     */
    public Long getUtcoffset()
    {
        return pcGet_utcoffset(this);
    }
    

    
    public void setUtcoffset(Long utcoffset)
    {
        pcSet_utcoffset(this, utcoffset);
    }
    

    /**
     * Slot 27.
     */
    public String getUserDataRcvd()
    {
        return pcGet_userDataRcvd(this);
    }
    

    
    public void setUserDataRcvd(String userDataRcvd)
    {
        pcSet_userDataRcvd(this, userDataRcvd);
    }
    

    /**
     * Slot 28.
     */
    public String getUserDataSent()
    {
        return pcGet_userDataSent(this);
    }
    

    
    public void setUserDataSent(String userDataSent)
    {
        pcSet_userDataSent(this, userDataSent);
    }
    

    /**
     * Slot 31.
     */
    public String getXferId()
    {
        return pcGet_xferId(this);
    }
    

    
    public void setXferId(String xferId)
    {
        pcSet_xferId(this, xferId);
    }
    

    /**
     * Slot 30.
     */
    public String getXferDest()
    {
        return pcGet_xferDest(this);
    }
    

    
    public void setXferDest(String xferDest)
    {
        pcSet_xferDest(this, xferDest);
    }
    

    /**
     * Slot 32.
     */
    public String getXferOrigin()
    {
        return pcGet_xferOrigin(this);
    }
    

    
    public void setXferOrigin(String xferOrigin)
    {
        pcSet_xferOrigin(this, xferOrigin);
    }
    

    /**
     * Reads slot 33 as a tri-state Boolean; null only when the field itself is null.
     */
    public Boolean isXferProtocol()
    {
        if (pcGet_xferProtocol(this) == null)
        {
            return null;
        }
        return Boolean.TRUE.toString().equals(pcGet_xferProtocol(this));
    }
    

    
    /**
     * Stores slot 33 as "true", "false" or null through pcSet_xferProtocol.
     */
    public void setXferProtocol(Boolean xferProtocol)
    {
        if (xferProtocol == null)
        {
            pcSet_xferProtocol(this, null);
        }
        else if (xferProtocol)
        {
            pcSet_xferProtocol(this, Boolean.TRUE.toString());
        }
        else
        {
            pcSet_xferProtocol(this, Boolean.FALSE.toString());
        }
    }
    

    /**
     * Each call builds a fresh query over DEFINITION. The raw ObjectQuery is cast to the typed
     * form without a check, so the element type relies on DEFINITION describing
     * com.ibm.cc.model.CxStat.
     */
    public static ObjectQuery<com.ibm.cc.model.CxStat> select()
    {
        return (ObjectQuery<com.ibm.cc.model.CxStat>)new ObjectQuery(DEFINITION);
    }
    

    /**
     * Returns a new bulk-update builder over DEFINITION, cast to the typed form in the same
     * unchecked way as select.
     */
    public static ObjectUpdate<com.ibm.cc.model.CxStat> bulkUpdate()
    {
        return (ObjectUpdate<com.ibm.cc.model.CxStat>)new ObjectUpdate(DEFINITION);
    }
    

    /**
     * Returns a new bulk-delete builder over DEFINITION, cast to the typed form in the same way.
     */
    public static ObjectDelete<com.ibm.cc.model.CxStat> bulkDelete()
    {
        return (ObjectDelete<com.ibm.cc.model.CxStat>)new ObjectDelete(DEFINITION);
    }
    

    /**
     * Looks a row up by its Long key in up to three steps: a read service chosen with flags (true,
     * false), then one chosen with (false, false), then the current PersistenceSession if neither
     * exists. NoSuchObjectException is declared for a key with no row.
     */
    public static com.ibm.cc.model.CxStat findByKey(Long eventId)
        throws NoSuchObjectException
    {
        ReadService<? extends Entity> read =
            DEFINITION.getDefaultReadService(true, false);
        // A null result from the first request triggers a second request with the first flag
        // cleared.
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        
        // With no read service at all, the lookup falls back to the thread's current
        // PersistenceSession, keyed by the mapped Java class and the raw Long.
        if (read == null)
        {
            return (com.ibm.cc.model.CxStat)PersistenceSession.currentSession()
                .findByKey(DEFINITION.getJavaClass(), eventId);
        }
        else
        {
            // When a service exists it does the lookup, and false is passed as its second
            // argument. The result is cast, so a service returning another entity type fails with
            // ClassCastException.
            return (com.ibm.cc.model.CxStat)read.findByKey(eventId, false);
        }
    }
    

    /**
     * Same lookup chain as findByKey(Long), but the key string is converted first. A null key
     * throws NullPointerException from parseIdentity before any read service is requested, and the
     * string "42" is turned by EVENT_ID's type into the key value used below.
     */
    public static com.ibm.cc.model.CxStat findByKey(String key)
        throws NoSuchObjectException
    {
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read =
            DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        
        if (read == null)
        {
            return (com.ibm.cc.model.CxStat)PersistenceSession.currentSession()
                .findByKey(DEFINITION.getJavaClass(), identity);
        }
        else
        {
            return (com.ibm.cc.model.CxStat)read.findByKey(identity, false);
        }
    }
    

    /**
     * Returns the shared static DEFINITION, so every instance reports the same definition
     * regardless of subclass.
     */
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }
    

    /**
     * The identity is the key read through pcGet_eventId, so a managed instance reports an access
     * to slot 5. A new instance whose key has not been set returns null.
     */
    public Object getIdentity()
    {
        return pcGet_eventId(this);
    }
    

    public static Object parseIdentity(String key)
    {
        // A null key is rejected here with a descriptive message, so the conversion below is never
        // given null.
        if (key == null)
        {
            throw new NullPointerException(
                "parseIdentity passed a null key to parse!");
        }
        
        // Conversion rules, such as the accepted number formats, belong to the key attribute's
        // type, not to this class.
        return EVENT_ID.getType().toValue(key);
    }
    

    /**
     * Instances are created by DEFINITION, not by a constructor here, because this class is
     * abstract.
     */
    public static com.ibm.cc.model.CxStat newInstance()
    {
        return (com.ibm.cc.model.CxStat)DEFINITION.newInstance();
    }
    

    /**
     * Narrows the inherited refetch result to the concrete model type; the refresh flag is passed
     * through unchanged.
     */
    public com.ibm.cc.model.CxStat refetch(boolean refresh)
    {
        return (com.ibm.cc.model.CxStat)super.refetch(refresh);
    }
    

    public CxStat clone()
    {
        CxStat c = (CxStat)super.clone();
        // Detaches the copy from the original's state manager. Without this, accessors on the copy
        // would report into the source's manager, and pcCopyFields would treat the two as sharing
        // one manager. With it, the copy's pcGet_/pcSet_ helpers use the raw fields.
        c.pcStateManager = null;
        return c; 
    }
    

    public String toDisplay()
    {
        // When DEFINITION names an identifying attribute with a non-null value, that value becomes
        // the display text; otherwise the key-based form below is used.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
        
            if (value != null)
            {
                // Strings are returned as they are; other types use toString, so a Long
                // identifying value of 42 displays as "42".
                if (value instanceof String)
                {
                    return (String)value;
                }
                else
                {
                    return value.toString();
                }
            }
        }
            
        // Fallback text built from the key: eventId 42 gives "CxStat(42)", and an unset key gives
        // "CxStat(null)" because StringBuffer.append writes "null" for a null reference.
        StringBuffer sb = new StringBuffer();
        sb.append("CxStat(");
        sb.append(getEventId());
        sb.append(")");
        return sb.toString();
    }
    // end generic methods

//==============================================================
// The following section of code is specific to the PCEnhancer.
//==============================================================

    
    private transient Object pcDetachedState;
    
    /**
     * Null means the instance is unmanaged. Every pcGet_/pcSet_ helper and status query branches
     * on this field. It is transient, so a serialized copy arrives without a manager and starts
     * unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * No code in this class assigns it, so it keeps its default of 0. Relative slot numbers
     * therefore equal absolute field numbers: fieldNumber 5 gives i = 5 in the switch methods,
     * which is _eventId.
     */
    private static int pcInheritedFieldCount;

    
    /**
     * Lazily cached Class for String. The first String entry in pcFieldTypes fills it, and each
     * later entry reuses the cached value instead of calling classForName again.
     */
    static Class stringClass;

    
    /**
     * Cached Class for Long, filled by the first Long entry (slot 5) in pcFieldTypes.
     */
    static Class longClass;

    
    /**
     * Cached Class for Date, filled by the slot 19 entry of pcFieldTypes.
     */
    static Class dateClass;

    
    /**
     * Return the enhancement contract version of this class.
     *
     * @return  the enhancement contract version.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }
    
    

    /**
     * The position of each name here is its relative slot number, and the same order must hold in
     * pcFieldTypes, pcFieldFlags, every switch and every pcInheritedFieldCount + N offset. Adding
     * or moving a field means changing all of them together, plus the count 34 in
     * pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[] {
        "_begXferDate",
        "_ccName",
        "_cxEventType",
        "_cxRetCode",
        "_endXferDate",
        "_eventId",
        "_fileBytes",
        "_fileLabel",
        "_fileReceiver",
        "_fileSender",
        "_linkType",
        "_localFileName",
        "_localNodeName",
        "_logDateTime",
        "_netRetCode",
        "_networkBytes",
        "_nodeName",
        "_operatingSystem",
        "_otherNodeName",
        "_partKey",
        "_procOriginator",
        "_protRetCode",
        "_recordDate",
        "_records",
        "_sysRetCode",
        "_transferDir",
        "_typeRequest",
        "_userDataRcvd",
        "_userDataSent",
        "_utcoffset",
        "_xferDest",
        "_xferId",
        "_xferOrigin",
        "_xferProtocol",
        };

    /**
     * Entry i is the Java type of slot i: Long at 5, 6, 15, 23 and 29, Date at 19 and String
     * elsewhere. Each conditional reuses the cached Class once the first lookup has stored it.
     */
    private static Class[] pcFieldTypes = new Class[] {
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
        (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (dateClass != null) ? dateClass : (dateClass = classForName("java.util.Date")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (longClass != null) ? longClass : (longClass = classForName("java.lang.Long")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
        };

    /**
     * One flag byte per slot, 34 entries in slot order; the length must stay equal to pcFieldNames
     * when fields are added.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        };

    /**
     * Null tells the registry that no persistent superclass contributes fields, which is
     * consistent with pcInheritedFieldCount staying 0.
     */
    private static Class pcPCSuperclass = null;

    

    /**
     * Cached Class for this type, shared by the registration below and by pcGetIDOwningClass so
     * the lookup by name happens at most once after it succeeds.
     */
    static Class cxStatClass;

    

    /**
     * Runs after the arrays above because Java runs static initializers in text order; moving this
     * block above them would register null arrays.
     */
    static
    {
        // Registers the class with its field names, types and flags, no persistent superclass, the
        // alias "CxStat" and null as the last argument.
        PCRegistry.register(
            (cxStatClass != null) ? cxStatClass : (cxStatClass = classForName("com.ibm.cc.model.generated.CxStat")),
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "CxStat",
            null);
    }

    /**
     * Return the class for the given class name, replacing <code>ClassNotFoundException</code>
     * with <code>NoClassDefFoundError</code>.
     *
     * @param className <code>String</code> indicating the name of the class to return
     * @return          <code>Class</code> for the given class name
     */
    static Class classForName(String className)
    {
         // Class.forName throws a checked exception, which static field initializers such as
         // pcFieldTypes cannot propagate.
         try
         {
             return Class.forName(className);
         }
         catch (ClassNotFoundException cnfe)
         {
             // Rethrows as NoClassDefFoundError, an unchecked Error. The original message is kept,
             // but the ClassNotFoundException is not attached as the cause.
             throw new NoClassDefFoundError(cnfe.getMessage());
         }
    }
    
    

    /**
     *  Clear this instance's managed field values.
     */
    protected void pcClearFields()
    {
        
        // Every managed field is a reference type, so null is the cleared value for all 34; no
        // field is left holding a stale value.
        this._begXferDate = null;
        
        this._ccName = null;
        
        this._cxEventType = null;
        
        this._cxRetCode = null;
        
        this._endXferDate = null;
        
        this._eventId = null;
        
        this._fileBytes = null;
        
        this._fileLabel = null;
        
        this._fileReceiver = null;
        
        this._fileSender = null;
        
        this._linkType = null;
        
        this._localFileName = null;
        
        this._localNodeName = null;
        
        this._logDateTime = null;
        
        this._netRetCode = null;
        
        this._networkBytes = null;
        
        this._nodeName = null;
        
        this._operatingSystem = null;
        
        this._otherNodeName = null;
        
        this._partKey = null;
        
        this._procOriginator = null;
        
        this._protRetCode = null;
        
        this._recordDate = null;
        
        this._records = null;
        
        this._sysRetCode = null;
        
        this._transferDir = null;
        
        this._typeRequest = null;
        
        this._userDataRcvd = null;
        
        this._userDataSent = null;
        
        this._utcoffset = null;
        
        this._xferDest = null;
        
        this._xferId = null;
        
        this._xferOrigin = null;
        
        this._xferProtocol = null;
        
    }
    

    /**
     *  Not supported on this abstract class; always throws
     * <code>UserException</code>.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        // An abstract class cannot be instantiated, so there is no instance to hand back to the
        // state manager; a concrete subclass has to supply working overloads.
        throw new UserException(); 
    }
    

    /**
     *  Not supported on this abstract class; always throws
     * <code>UserException</code>.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        throw new UserException(); 
    }
    

    /**
     *  Return the number of managed fields to represent the metadata
     * of the "com.ibm.cc.model.generated.CxStat" class. Subclasses may use this number to
     * calculate relative field indices.
     *
     * @return    the number of managed fields to represent the metadata
     *             of the "com.ibm.cc.model.generated.CxStat" class.
     */
    protected static int pcGetManagedFieldCount()
    {
        // Must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags and one
        // more than the highest switch case (33); a subclass adding fields would number its slots
        // from here.
        return 34;
         
    }
    

    /**
     *  Replace the value of the given managed field with the value
     * supplied by this instance's <code>StateManager</code>.
     *
     * @param    fieldNumber the absolute number of the field for which the
     *           replace request was initiated.
     */
    public void pcReplaceField(int fieldNumber)
    {
        // Converts the absolute field number to this class's relative slot; with
        // pcInheritedFieldCount at 0, fieldNumber 19 gives i = 19, which is _partKey.
        int i = fieldNumber - pcInheritedFieldCount;
        // Numbers below the inherited count would belong to a superclass; with no persistent
        // superclass, only negative field numbers reach this branch.
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            // String slots take their value from replaceStringField, and Long and Date slots from
            // replaceObjectField with a cast. An object of the wrong type from the state manager
            // fails here with ClassCastException rather than being stored.
            switch (i)
            {
                
                case 0:
                    this._begXferDate =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 1:
                    this._ccName =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 2:
                    this._cxEventType =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 3:
                    this._cxRetCode =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 4:
                    this._endXferDate =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 5:
                    // The key slot is refilled through the Object path, like every other boxed
                    // Long.
                    this._eventId =
                        (Long)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 6:
                    this._fileBytes =
                        (Long)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 7:
                    this._fileLabel =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 8:
                    this._fileReceiver =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 9:
                    this._fileSender =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 10:
                    this._linkType =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 11:
                    this._localFileName =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 12:
                    this._localNodeName =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 13:
                    this._logDateTime =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 14:
                    this._netRetCode =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 15:
                    this._networkBytes =
                        (Long)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 16:
                    this._nodeName =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 17:
                    this._operatingSystem =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 18:
                    this._otherNodeName =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 19:
                    // The one Date slot, cast from the Object path.
                    this._partKey =
                        (Date)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 20:
                    this._procOriginator =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 21:
                    this._protRetCode =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 22:
                    this._recordDate =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 23:
                    this._records =
                        (Long)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 24:
                    this._sysRetCode =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 25:
                    this._transferDir =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 26:
                    this._typeRequest =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 27:
                    this._userDataRcvd =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 28:
                    this._userDataSent =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 29:
                    // Slot 29 is _utcoffset, matching its position in pcFieldNames, not its place
                    // in the declaration list.
                    this._utcoffset =
                        (Long)pcStateManager.replaceObjectField(
                            this, fieldNumber);
                    break;
                
                case 30:
                    this._xferDest =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 31:
                    this._xferId =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 32:
                    this._xferOrigin =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                case 33:
                    this._xferProtocol =
                        (String)pcStateManager.replaceStringField(
                            this, fieldNumber);
                    break;
                
                default:
                    // Any relative number of 34 or more is rejected, so a field number outside 0
                    // to 33 never changes state.
                    throw new IllegalArgumentException();
            }
        }
         
    }
    

    /**
     *  Replace the values of the given managed fields.
     *
     * @param    fieldNumbers  an array of field absolute numbers for which the
     *           replace request was initiated.
     */
    public void pcReplaceFields(int[] fieldNumbers)
    {
        // Replaces fields in array order. An empty array does nothing, and an invalid number
        // throws partway through, leaving the earlier fields already replaced.
        for (int i = 0; i < fieldNumbers.length; i++)
        {
            pcReplaceField(fieldNumbers[i]);
        }
         
    }
    

    /**
     *  Provide the value of the given managed field to this instance's
     * <code>StateManager</code>.
     *
     * @param    fieldNumber the absolute number of the field for which the
     *           provide request was initiated.
     */
    public void pcProvideField(int fieldNumber)
    {
        // The inverse of pcReplaceField: it pushes the current raw value of one slot to the state
        // manager, using the same relative numbering and bounds checks.
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            // Reads the raw field directly, not through pcGet_, so providing a value does not
            // itself report an access to the manager.
            switch (i)
            {
                
                case 0:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._begXferDate);
                    break;
                
                case 1:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._ccName);
                    break;
                
                case 2:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._cxEventType);
                    break;
                
                case 3:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._cxRetCode);
                    break;
                
                case 4:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._endXferDate);
                    break;
                
                case 5:
                    // The key slot is provided through providedObjectField, as are slots 6, 15,
                    // 19, 23 and 29.
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._eventId);
                    break;
                
                case 6:
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._fileBytes);
                    break;
                
                case 7:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._fileLabel);
                    break;
                
                case 8:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._fileReceiver);
                    break;
                
                case 9:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._fileSender);
                    break;
                
                case 10:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._linkType);
                    break;
                
                case 11:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._localFileName);
                    break;
                
                case 12:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._localNodeName);
                    break;
                
                case 13:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._logDateTime);
                    break;
                
                case 14:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._netRetCode);
                    break;
                
                case 15:
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._networkBytes);
                    break;
                
                case 16:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._nodeName);
                    break;
                
                case 17:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._operatingSystem);
                    break;
                
                case 18:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._otherNodeName);
                    break;
                
                case 19:
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._partKey);
                    break;
                
                case 20:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._procOriginator);
                    break;
                
                case 21:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._protRetCode);
                    break;
                
                case 22:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._recordDate);
                    break;
                
                case 23:
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._records);
                    break;
                
                case 24:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._sysRetCode);
                    break;
                
                case 25:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._transferDir);
                    break;
                
                case 26:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._typeRequest);
                    break;
                
                case 27:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._userDataRcvd);
                    break;
                
                case 28:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._userDataSent);
                    break;
                
                case 29:
                    pcStateManager.providedObjectField(
                        this, fieldNumber, this._utcoffset);
                    break;
                
                case 30:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._xferDest);
                    break;
                
                case 31:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._xferId);
                    break;
                
                case 32:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._xferOrigin);
                    break;
                
                case 33:
                    pcStateManager.providedStringField(
                        this, fieldNumber, this._xferProtocol);
                    break;
                
                default:
                    // As with replacement, relative numbers outside 0 to 33 are refused.
                    throw new IllegalArgumentException();
            }
        }
         
    }
    

    /**
     *  Provide the values of the given managed fields.
     *
     * @param    fieldNumbers the absolute numbers of the fields for which the
     *           provide request was initiated.
     */
    public void pcProvideFields(int[] fieldNumbers)
    {
        // Provides fields in array order; an invalid number stops the loop after the earlier slots
        // have already been provided.
        for (int i = 0; i < fieldNumbers.length; i++)
        {
            pcProvideField(fieldNumbers[i]);
        }
         
    }
    

    /**
     *  Copy the given managed field from the provided instance to the
     * field of this instance.
     *
     * @param    from another instance from which to copy properties.
     *
     * @param    fieldNumber the absolute number of the field to copy from one instance
     *           to another.
     *
     * @see #pcCopyFields
     */
    protected void pcCopyField(CxStat from, int fieldNumber)
    {
        // Copies one slot from another instance straight into this one's field. No state manager
        // is notified, so any tracking is the caller's job; pcCopyFields checks that both
        // instances share a manager before calling this.
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            switch (i)
            {
                
                case 0:
                    // Plain assignment copies the reference; since String and Long are immutable,
                    // sharing it between the two instances is harmless.
                    this._begXferDate = from._begXferDate;
                    break;
                
                case 1:
                    this._ccName = from._ccName;
                    break;
                
                case 2:
                    this._cxEventType = from._cxEventType;
                    break;
                
                case 3:
                    this._cxRetCode = from._cxRetCode;
                    break;
                
                case 4:
                    this._endXferDate = from._endXferDate;
                    break;
                
                case 5:
                    this._eventId = from._eventId;
                    break;
                
                case 6:
                    this._fileBytes = from._fileBytes;
                    break;
                
                case 7:
                    this._fileLabel = from._fileLabel;
                    break;
                
                case 8:
                    this._fileReceiver = from._fileReceiver;
                    break;
                
                case 9:
                    this._fileSender = from._fileSender;
                    break;
                
                case 10:
                    this._linkType = from._linkType;
                    break;
                
                case 11:
                    this._localFileName = from._localFileName;
                    break;
                
                case 12:
                    this._localNodeName = from._localNodeName;
                    break;
                
                case 13:
                    this._logDateTime = from._logDateTime;
                    break;
                
                case 14:
                    this._netRetCode = from._netRetCode;
                    break;
                
                case 15:
                    this._networkBytes = from._networkBytes;
                    break;
                
                case 16:
                    this._nodeName = from._nodeName;
                    break;
                
                case 17:
                    this._operatingSystem = from._operatingSystem;
                    break;
                
                case 18:
                    this._otherNodeName = from._otherNodeName;
                    break;
                
                case 19:
                    // Unlike the String and Long slots, this shares one mutable Date between both
                    // instances, so mutating it through either one changes both.
                    this._partKey = from._partKey;
                    break;
                
                case 20:
                    this._procOriginator = from._procOriginator;
                    break;
                
                case 21:
                    this._protRetCode = from._protRetCode;
                    break;
                
                case 22:
                    this._recordDate = from._recordDate;
                    break;
                
                case 23:
                    this._records = from._records;
                    break;
                
                case 24:
                    this._sysRetCode = from._sysRetCode;
                    break;
                
                case 25:
                    this._transferDir = from._transferDir;
                    break;
                
                case 26:
                    this._typeRequest = from._typeRequest;
                    break;
                
                case 27:
                    this._userDataRcvd = from._userDataRcvd;
                    break;
                
                case 28:
                    this._userDataSent = from._userDataSent;
                    break;
                
                case 29:
                    this._utcoffset = from._utcoffset;
                    break;
                
                case 30:
                    this._xferDest = from._xferDest;
                    break;
                
                case 31:
                    this._xferId = from._xferId;
                    break;
                
                case 32:
                    this._xferOrigin = from._xferOrigin;
                    break;
                
                case 33:
                    this._xferProtocol = from._xferProtocol;
                    break;
                
                default:
                    throw new IllegalArgumentException();
            }
        }
         
    }
    

    /**
     *  Copy the given managed fields from the provided instance to this
     * instance. Both instances must share the same, non-null
     * <code>StateManager</code>.
     *
     * @param    sm another instance from which to copy properties.
     *
     * @param    fieldNumbers the absolute numbers of the fields to copy from one instance
     *           to another.
     */
    public void pcCopyFields(Object sm, int[] fieldNumbers)
    {
        // A non-CxStat argument fails here with ClassCastException before either state check runs.
        CxStat other = (CxStat)sm;
        // The two instances must report the same manager object. If both are unmanaged this test
        // passes, and the null check that follows throws IllegalStateException instead.
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        else if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        else
        {
            // Copies slot by slot in array order; an out-of-range number throws partway through.
            for (int i = 0; i < fieldNumbers.length; i++)
            {
                pcCopyField(other, fieldNumbers[i]);
            }
        }
         
    }
    

    /**
     *  Return an object representing this class' managed fields context.
     */
    public Object pcGetGenericContext()
    {
        // An unmanaged instance has no context and answers null; a managed one asks its state
        // manager.
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getGenericContext();
        }
         
    }
    

    /**
     *  Return an object representing this class' managed field id.
     */
    public Object pcFetchObjectId()
    {
        // Unmanaged, this returns null even when _eventId holds a value. pcNewObjectIdInstance()
        // builds an id from the raw field instead.
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.fetchObjectId();
        }
         
    }
    

    /**
     *  Is this instance deleted?
     */
    public boolean pcIsDeleted()
    {
        // Without a state manager the instance answers false to this and to the new, persistent
        // and transactional queries below.
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isDeleted(); 
        }
         
    }
    

    /**
     *  Run a dirty check through this instance's state manager and
     * return whether the object is dirty.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
        return false;
        }
        else
        {
            // Keeps a local reference so the dirty check and the isDirty query go to the same
            // manager.
            StateManager sm = pcStateManager;
            // Runs a dirty check before isDirty is read, so the answer reflects the current field
            // values.
            RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty();
        }
         
    }
    

    /**
     *  Is this instance new?
     */
    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isNew(); 
        }
         
    }
    

    /**
     *  Is this instance persistent?
     */
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isPersistent(); 
        }
         
    }
    

    /**
     *  Is this instance transactional?
     */
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isTransactional(); 
        }
         
    }
    

    /**
     *  Is this instance participating in serialization process?
     */
    public boolean pcSerializing()
    {
        // Unmanaged instances report false here, which makes writeObject leave the detached state
        // alone.
        if (pcStateManager == null)
        {
            return false; 
        }
        else
        {
            return pcStateManager.serializing();
        }
         
    }
    

    /**
     *  Notify the state manager that the named field has changed.
     */
    public void pcDirty(String fieldName)
    {
        // Silently ignored when unmanaged, since there is no manager to record the change.
        if (this.pcStateManager == null)
        {
            return;
        }
        else
        {
            this.pcStateManager.dirty(fieldName);
        }
         
    }
    

    /**
     *  Return this instance's <code>StateManager</code>.
     */
    public StateManager pcGetStateManager()
    {
        // Returns the raw reference, which is null while the instance is unmanaged.
        return this.pcStateManager;
    }
    

    /**
     *  Return an object representing this class' managed version.
     */
    public Object pcGetVersion()
    {
        // Unmanaged instances have no version and return null.
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getVersion();
        }
         
    }
    

    /**
     *  Replace this instance's current <code>StateManager</code>. If one is
     * already set, it decides which manager replaces it; otherwise the
     * given one is used.
     *
     * @param sm state manager to replace this <code>StateManager</code> with.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            // With a manager already attached, the current manager decides what replaces it and
            // its answer is stored, so the argument is not necessarily installed.
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            // Only an unmanaged instance takes the given manager directly; passing null here
            // leaves the instance unmanaged.
            this.pcStateManager = sm;
        }
         
    }
    

    /**
     *  Not supported; always throws <code>InternalException</code>.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        // should never be called on a PersistenceCapable object.
        // This is defined in the enhancement contract only.
        throw new InternalException();
         
    }
    

    /**
     *  Not supported; always throws <code>InternalException</code>.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        // should never be called on a PersistenceCapable object.
        // This is defined in the enhancement contract only.
        throw new InternalException();
         
    }
    

    /**
     *  Store the key field of the given <code>ObjectId</code> into the
     * given field consumer. The key is kept in the field with the
     * relative number listed below:
     * <LI><code>5</code></LI>
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer ft, Object oid)
    {
        // The identity type is LongId; any other object id fails here with ClassCastException.
        LongId ooid = (LongId)oid;
        
        
        // Absolute field number 5 + 0 = 5, the _eventId slot; the primitive id from LongId is
        // boxed into a new Long for the consumer.
        ft.storeObjectField(5 + pcInheritedFieldCount, new Long(ooid.getId()));
        
    }
    

    /**
     *  Copy the key field of the given <code>ObjectId</code> into this
     * instance's <code>_eventId</code> field.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        // Same cast rule as the FieldConsumer overload.
        LongId ooid = (LongId)oid;
        // Writes the raw key field directly, with no report to any state manager.
        this._eventId = new Long(ooid.getId());
        
    }
    

    /**
     *  Return the class that declares to manage the identity fields used
     * to construct the <code>ObjectId</code> for this type.
     *
     * @see #pcNewObjectIdInstance
     */
    public Class pcGetIDOwningClass()
    {
        // Uses the same cached Class as the registration, so both name one Class object.
        return (cxStatClass != null) ? cxStatClass : (cxStatClass = classForName("com.ibm.cc.model.generated.CxStat"));
         
    }
    

    /**
     *  Create a new instance of the primary key class and return it.
     *
     * @see #pcGetIDOwningClass
     */
    public Object pcNewObjectIdInstance(Object obj)
    {
        // Expects the key as a String; any other argument fails with ClassCastException, and the
        // string is handed to the LongId constructor.
        return new LongId(pcGetIDOwningClass(), (String)obj);
         
    }
    

    /**
     * Create a new instance of the primary key class and return it.
     *
     * @see #pcGetIDOwningClass
     */
    public Object pcNewObjectIdInstance()
    {
        // Builds the id from the raw _eventId field without reporting an access, so it uses
        // whatever value the field holds at this moment.
        return new LongId(pcGetIDOwningClass(), this._eventId);
         
    }
    
    

	/**
	 * Read helper for slot 0, the pattern every pcGet_ helper below follows. Unmanaged, it returns
	 * the field; managed, it first reports the access by absolute field number.
	 */
	private static final String pcGet_begXferDate(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._begXferDate;
        }
        else
        {
			// Absolute number = inherited count + relative slot, 0 + 0 = 0 here.
			int i = pcInheritedFieldCount + 0;
            
            // Reported before the return so the state manager can act on the access, such as
            // supplying the value, before the field is read.
            sm.pcStateManager.accessingField(i);
            return sm._begXferDate;
        }
    }
    
    

	/**
	 * Write helper for slot 0, the pattern every pcSet_ helper below follows. Unmanaged, it
	 * assigns the field directly.
	 */
	private static final void pcSet_begXferDate(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._begXferDate = val;
        }
        else
        {
            // Managed, the field is not assigned here. The old and new values go to the state
            // manager, which writes the field back through pcReplaceField and records the change;
            // the trailing 0 is passed unchanged by every setter.
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 0,
                sm._begXferDate, val, 0);
        }
    }
    

	/**
	 * Slot 1 read helper, same pattern with offset 1.
	 */
	private static final String pcGet_ccName(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._ccName;
        }
        else
        {
			int i = pcInheritedFieldCount + 1;
            
            sm.pcStateManager.accessingField(i);
            return sm._ccName;
        }
    }
    
    

	/**
	 * Slot 1 write helper, same String path.
	 */
	private static final void pcSet_ccName(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._ccName = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 1,
                sm._ccName, val, 0);
        }
    }
    

	private static final String pcGet_cxEventType(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._cxEventType;
        }
        else
        {
			int i = pcInheritedFieldCount + 2;
            
            sm.pcStateManager.accessingField(i);
            return sm._cxEventType;
        }
    }
    
    

	private static final void pcSet_cxEventType(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._cxEventType = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 2,
                sm._cxEventType, val, 0);
        }
    }
    

	private static final String pcGet_cxRetCode(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._cxRetCode;
        }
        else
        {
			int i = pcInheritedFieldCount + 3;
            
            sm.pcStateManager.accessingField(i);
            return sm._cxRetCode;
        }
    }
    
    

	private static final void pcSet_cxRetCode(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._cxRetCode = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 3,
                sm._cxRetCode, val, 0);
        }
    }
    

	private static final String pcGet_endXferDate(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._endXferDate;
        }
        else
        {
			int i = pcInheritedFieldCount + 4;
            
            sm.pcStateManager.accessingField(i);
            return sm._endXferDate;
        }
    }
    
    

	private static final void pcSet_endXferDate(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._endXferDate = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 4,
                sm._endXferDate, val, 0);
        }
    }
    

	/**
	 * Slot 5 read helper for the key, used by getEventId and getIdentity.
	 */
	private static final Long pcGet_eventId(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._eventId;
        }
        else
        {
			int i = pcInheritedFieldCount + 5;
            
            sm.pcStateManager.accessingField(i);
            return sm._eventId;
        }
    }
    
    

	private static final void pcSet_eventId(CxStat sm,
		Long val)
    {
        if (sm.pcStateManager == null)
        {
            sm._eventId = val;
        }
        else
        {
            // Long slots use settingObjectField instead of settingStringField; the old and new
            // values are passed as boxed objects.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 5,
                sm._eventId, val, 0);
        }
    }
    

	/**
	 * Slot 6 read helper.
	 */
	private static final Long pcGet_fileBytes(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._fileBytes;
        }
        else
        {
			int i = pcInheritedFieldCount + 6;
            
            sm.pcStateManager.accessingField(i);
            return sm._fileBytes;
        }
    }
    
    

	private static final void pcSet_fileBytes(CxStat sm,
		Long val)
    {
        if (sm.pcStateManager == null)
        {
            sm._fileBytes = val;
        }
        else
        {
            // Slot 6 write, through the Object path like the other Long slots.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 6,
                sm._fileBytes, val, 0);
        }
    }
    

	private static final String pcGet_fileLabel(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._fileLabel;
        }
        else
        {
			int i = pcInheritedFieldCount + 7;
            
            sm.pcStateManager.accessingField(i);
            return sm._fileLabel;
        }
    }
    
    

	private static final void pcSet_fileLabel(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._fileLabel = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 7,
                sm._fileLabel, val, 0);
        }
    }
    

	private static final String pcGet_fileReceiver(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._fileReceiver;
        }
        else
        {
			int i = pcInheritedFieldCount + 8;
            
            sm.pcStateManager.accessingField(i);
            return sm._fileReceiver;
        }
    }
    
    

	private static final void pcSet_fileReceiver(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._fileReceiver = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 8,
                sm._fileReceiver, val, 0);
        }
    }
    

	private static final String pcGet_fileSender(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._fileSender;
        }
        else
        {
			int i = pcInheritedFieldCount + 9;
            
            sm.pcStateManager.accessingField(i);
            return sm._fileSender;
        }
    }
    
    

	private static final void pcSet_fileSender(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._fileSender = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 9,
                sm._fileSender, val, 0);
        }
    }
    

	/**
	 * Slot 10 read helper; isLinkType calls it twice per read.
	 */
	private static final String pcGet_linkType(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._linkType;
        }
        else
        {
			int i = pcInheritedFieldCount + 10;
            
            sm.pcStateManager.accessingField(i);
            return sm._linkType;
        }
    }
    
    

	private static final void pcSet_linkType(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._linkType = val;
        }
        else
        {
            // Slot 10 write; setLinkType passes only "true", "false" or null here.
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 10,
                sm._linkType, val, 0);
        }
    }
    

	private static final String pcGet_localFileName(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._localFileName;
        }
        else
        {
			int i = pcInheritedFieldCount + 11;
            
            sm.pcStateManager.accessingField(i);
            return sm._localFileName;
        }
    }
    
    

	private static final void pcSet_localFileName(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._localFileName = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 11,
                sm._localFileName, val, 0);
        }
    }
    

	private static final String pcGet_localNodeName(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._localNodeName;
        }
        else
        {
			int i = pcInheritedFieldCount + 12;
            
            sm.pcStateManager.accessingField(i);
            return sm._localNodeName;
        }
    }
    
    

	private static final void pcSet_localNodeName(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._localNodeName = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 12,
                sm._localNodeName, val, 0);
        }
    }
    

	private static final String pcGet_logDateTime(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._logDateTime;
        }
        else
        {
			int i = pcInheritedFieldCount + 13;
            
            sm.pcStateManager.accessingField(i);
            return sm._logDateTime;
        }
    }
    
    

	private static final void pcSet_logDateTime(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._logDateTime = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 13,
                sm._logDateTime, val, 0);
        }
    }
    

	private static final String pcGet_netRetCode(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._netRetCode;
        }
        else
        {
			int i = pcInheritedFieldCount + 14;
            
            sm.pcStateManager.accessingField(i);
            return sm._netRetCode;
        }
    }
    
    

	private static final void pcSet_netRetCode(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._netRetCode = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 14,
                sm._netRetCode, val, 0);
        }
    }
    

	/**
	 * Slot 15 read helper.
	 */
	private static final Long pcGet_networkBytes(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._networkBytes;
        }
        else
        {
			int i = pcInheritedFieldCount + 15;
            
            sm.pcStateManager.accessingField(i);
            return sm._networkBytes;
        }
    }
    
    

	private static final void pcSet_networkBytes(CxStat sm,
		Long val)
    {
        if (sm.pcStateManager == null)
        {
            sm._networkBytes = val;
        }
        else
        {
            // Slot 15 write through the Object path.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 15,
                sm._networkBytes, val, 0);
        }
    }
    

	private static final String pcGet_nodeName(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._nodeName;
        }
        else
        {
			int i = pcInheritedFieldCount + 16;
            
            sm.pcStateManager.accessingField(i);
            return sm._nodeName;
        }
    }
    
    

	private static final void pcSet_nodeName(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._nodeName = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 16,
                sm._nodeName, val, 0);
        }
    }
    

	private static final String pcGet_operatingSystem(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._operatingSystem;
        }
        else
        {
			int i = pcInheritedFieldCount + 17;
            
            sm.pcStateManager.accessingField(i);
            return sm._operatingSystem;
        }
    }
    
    

	private static final void pcSet_operatingSystem(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._operatingSystem = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 17,
                sm._operatingSystem, val, 0);
        }
    }
    

	private static final String pcGet_otherNodeName(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._otherNodeName;
        }
        else
        {
			int i = pcInheritedFieldCount + 18;
            
            sm.pcStateManager.accessingField(i);
            return sm._otherNodeName;
        }
    }
    
    

	private static final void pcSet_otherNodeName(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._otherNodeName = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 18,
                sm._otherNodeName, val, 0);
        }
    }
    

	/**
	 * Slot 19 read helper, returning the stored Date reference itself.
	 */
	private static final Date pcGet_partKey(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._partKey;
        }
        else
        {
			int i = pcInheritedFieldCount + 19;
            
            sm.pcStateManager.accessingField(i);
            return sm._partKey;
        }
    }
    
    

	private static final void pcSet_partKey(CxStat sm,
		Date val)
    {
        if (sm.pcStateManager == null)
        {
            sm._partKey = val;
        }
        else
        {
            // Slot 19 write through the Object path with the caller's Date reference.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 19,
                sm._partKey, val, 0);
        }
    }
    

	/**
	 * Slot 20 read helper.
	 */
	private static final String pcGet_procOriginator(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._procOriginator;
        }
        else
        {
			int i = pcInheritedFieldCount + 20;
            
            sm.pcStateManager.accessingField(i);
            return sm._procOriginator;
        }
    }
    
    

	private static final void pcSet_procOriginator(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._procOriginator = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 20,
                sm._procOriginator, val, 0);
        }
    }
    

	private static final String pcGet_protRetCode(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._protRetCode;
        }
        else
        {
			int i = pcInheritedFieldCount + 21;
            
            sm.pcStateManager.accessingField(i);
            return sm._protRetCode;
        }
    }
    
    

	private static final void pcSet_protRetCode(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._protRetCode = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 21,
                sm._protRetCode, val, 0);
        }
    }
    

	private static final String pcGet_recordDate(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._recordDate;
        }
        else
        {
			int i = pcInheritedFieldCount + 22;
            
            sm.pcStateManager.accessingField(i);
            return sm._recordDate;
        }
    }
    
    

	private static final void pcSet_recordDate(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._recordDate = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 22,
                sm._recordDate, val, 0);
        }
    }
    

	/**
	 * Slot 23 read helper.
	 */
	private static final Long pcGet_records(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._records;
        }
        else
        {
			int i = pcInheritedFieldCount + 23;
            
            sm.pcStateManager.accessingField(i);
            return sm._records;
        }
    }
    
    

	private static final void pcSet_records(CxStat sm,
		Long val)
    {
        if (sm.pcStateManager == null)
        {
            sm._records = val;
        }
        else
        {
            // Slot 23 write through the Object path.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 23,
                sm._records, val, 0);
        }
    }
    

	private static final String pcGet_sysRetCode(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._sysRetCode;
        }
        else
        {
			int i = pcInheritedFieldCount + 24;
            
            sm.pcStateManager.accessingField(i);
            return sm._sysRetCode;
        }
    }
    
    

	private static final void pcSet_sysRetCode(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._sysRetCode = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 24,
                sm._sysRetCode, val, 0);
        }
    }
    

	/**
	 * Slot 25 read helper.
	 */
	private static final String pcGet_transferDir(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._transferDir;
        }
        else
        {
			int i = pcInheritedFieldCount + 25;
            
            sm.pcStateManager.accessingField(i);
            return sm._transferDir;
        }
    }
    
    

	private static final void pcSet_transferDir(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._transferDir = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 25,
                sm._transferDir, val, 0);
        }
    }
    

	/**
	 * Slot 26 read helper.
	 */
	private static final String pcGet_typeRequest(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._typeRequest;
        }
        else
        {
			int i = pcInheritedFieldCount + 26;
            
            sm.pcStateManager.accessingField(i);
            return sm._typeRequest;
        }
    }
    
    

	private static final void pcSet_typeRequest(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._typeRequest = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 26,
                sm._typeRequest, val, 0);
        }
    }
    

	/**
	 * Slot 27 read helper for _userDataRcvd.
	 */
	private static final String pcGet_userDataRcvd(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._userDataRcvd;
        }
        else
        {
			int i = pcInheritedFieldCount + 27;
            
            sm.pcStateManager.accessingField(i);
            return sm._userDataRcvd;
        }
    }
    
    

	private static final void pcSet_userDataRcvd(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._userDataRcvd = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 27,
                sm._userDataRcvd, val, 0);
        }
    }
    

	private static final String pcGet_userDataSent(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._userDataSent;
        }
        else
        {
			int i = pcInheritedFieldCount + 28;
            
            sm.pcStateManager.accessingField(i);
            return sm._userDataSent;
        }
    }
    
    

	private static final void pcSet_userDataSent(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._userDataSent = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 28,
                sm._userDataSent, val, 0);
        }
    }
    

	/**
	 * Slot 29 read helper; the offset 29 matches this field's position in pcFieldNames.
	 */
	private static final Long pcGet_utcoffset(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._utcoffset;
        }
        else
        {
			int i = pcInheritedFieldCount + 29;
            
            sm.pcStateManager.accessingField(i);
            return sm._utcoffset;
        }
    }
    
    

	private static final void pcSet_utcoffset(CxStat sm,
		Long val)
    {
        if (sm.pcStateManager == null)
        {
            sm._utcoffset = val;
        }
        else
        {
            // Slot 29 write through the Object path.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 29,
                sm._utcoffset, val, 0);
        }
    }
    

	/**
	 * Slot 30 read helper for _xferDest, which comes before _xferId in the slot order.
	 */
	private static final String pcGet_xferDest(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._xferDest;
        }
        else
        {
			int i = pcInheritedFieldCount + 30;
            
            sm.pcStateManager.accessingField(i);
            return sm._xferDest;
        }
    }
    
    

	private static final void pcSet_xferDest(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._xferDest = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 30,
                sm._xferDest, val, 0);
        }
    }
    

	/**
	 * Slot 31 read helper for _xferId.
	 */
	private static final String pcGet_xferId(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._xferId;
        }
        else
        {
			int i = pcInheritedFieldCount + 31;
            
            sm.pcStateManager.accessingField(i);
            return sm._xferId;
        }
    }
    
    

	private static final void pcSet_xferId(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._xferId = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 31,
                sm._xferId, val, 0);
        }
    }
    

	/**
	 * Slot 32 read helper.
	 */
	private static final String pcGet_xferOrigin(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._xferOrigin;
        }
        else
        {
			int i = pcInheritedFieldCount + 32;
            
            sm.pcStateManager.accessingField(i);
            return sm._xferOrigin;
        }
    }
    
    

	private static final void pcSet_xferOrigin(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._xferOrigin = val;
        }
        else
        {
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 32,
                sm._xferOrigin, val, 0);
        }
    }
    

	/**
	 * Slot 33 read helper, the highest offset in use.
	 */
	private static final String pcGet_xferProtocol(CxStat sm)
    {
        if (sm.pcStateManager == null)
        {
            return sm._xferProtocol;
        }
        else
        {
			int i = pcInheritedFieldCount + 33;
            
            sm.pcStateManager.accessingField(i);
            return sm._xferProtocol;
        }
    }
    
    

	private static final void pcSet_xferProtocol(CxStat sm,
		String val)
    {
        if (sm.pcStateManager == null)
        {
            sm._xferProtocol = val;
        }
        else
        {
            // Slot 33 write; the offset 33 must stay one below the managed field count of 34.
            sm.pcStateManager.settingStringField(sm, pcInheritedFieldCount + 33,
                sm._xferProtocol, val, 0);
        }
    }
    

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached()
    {
        // A managed instance defers to its state manager and gets a definite TRUE or FALSE.
        if (pcStateManager != null)
        {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
        {
            // pcisDetachedStateDefinitive returns false, so an unmanaged instance whose detached
            // state is null or DESERIALIZED gets null, meaning its detached status is not known.
            if (pcisDetachedStateDefinitive())
            {
                return pcGetDetachedState() == null ? Boolean.FALSE : null;
            }
            else
            {
                // The undetermined answer: the caller cannot tell from this object alone whether
                // it is detached.
                return null;
            }
        }
        else
        {
            // Any other detached-state object marks the instance as detached.
            return Boolean.TRUE;
        }
    }
    
    

    private boolean pcisDetachedStateDefinitive() 
    {
        // Constant false, which sends pcIsDetached down its undetermined branch for unmanaged
        // instances without a detached-state object.
        return false;
    }

    /**
     * @return  the detached state of this instance.
     */
    public Object pcGetDetachedState()
    {
        // Returns whatever was last stored, including the DESERIALIZED marker set by readObject.
        return pcDetachedState;
    }

    /**
     * Set the detached state of this instance.
     */
    public void pcSetDetachedState(Object state)
    {
        // Stored with no checks; null and the DESERIALIZED marker both count as having no
        // detached-state object in pcIsDetached.
        pcDetachedState = state; 
    }

    /**
     * This method is called by the Serializable interface to write the
     * object to the given stream. 
     */
    private void writeObject(ObjectOutputStream s) throws IOException
    {
        // Captured before the write because the decision depends on the manager's answer at the
        // moment serialization starts; pcDetachedState is transient, so defaultWriteObject never
        // writes it.
        boolean pcSerializing = pcSerializing();
        s.defaultWriteObject();
        if (pcSerializing)
        {
            // After a serialization the state manager takes part in, the detached state on this
            // live instance is cleared; an unmanaged instance keeps its value.
            pcSetDetachedState(null);
        }
    }

    /**
     * This method is called by the Serializable interface to read the 
     * object from the given stream. 
     */
    private void readObject(ObjectInputStream s) 
        throws IOException, ClassNotFoundException 
    {
        // Set before reading because pcDetachedState is transient and defaultReadObject does not
        // restore it. The new copy therefore carries the DESERIALIZED marker, and since it also
        // arrives without a manager, pcIsDetached returns null for it until something else sets
        // its state.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
    }
}
