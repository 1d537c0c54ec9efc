/*
 * Defines an abstract persistent record that is both a framework Entity and an OpenJPA
 * PersistenceCapable. The record is keyed by a Long eventId and carries 41 further fields: 40
 * strings and one Date. Static members look up the entity's metadata by type name, expose one
 * Attribute per property, and build queries, bulk updates, bulk deletes, key lookups and new
 * instances against that metadata. Every public getter and setter goes through a static pc helper.
 * With no StateManager attached, the helper touches the raw field; otherwise it reports the read
 * or write to the StateManager, which moves values in and out through pcProvideField and
 * pcReplaceField using indexes 0 to 41 from the registered field-name table. The custom
 * serialization hooks maintain the transient detached-state marker, so pcIsDetached can still
 * answer after the object has crossed a stream.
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
 * Declared abstract, so neither a plain constructor call nor pcNewInstance can create it.
 * Instances come from newInstance(), which casts what the metadata creates to the concrete
 * com.ibm.cc.model.FgStat.
 */
public abstract class FgStat extends com.ibm.tenx.db.Entity
    implements org.apache.openjpa.enhance.PersistenceCapable {
    
    /**
     * Resolved once during class initialization from the concrete type's name. Every Attribute
     * constant below, and every query, lookup and factory method, reads it. It must stay declared
     * above those constants, because static initializers run in textual order and a later position
     * would leave it null while they are being built.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.FgStat");

    /**
     * One Attribute per persistent property, fetched from DEFINITION by property name; each string
     * must match the metadata's name exactly. The constants follow declaration order, not the pc
     * index order, so EVENT_ID sits above EVENT_ATTR_KEY here even though its field index, 17,
     * comes after.
     */
    public static final Attribute ARRIVEDFILE_KEY = DEFINITION.getAttribute("arrivedfileKey");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute COMPLETE_TIME = DEFINITION.getAttribute("completeTime");
    public static final Attribute CONS_ORG_KEY = DEFINITION.getAttribute("consOrgKey");
    public static final Attribute CONSUMER_DOCID = DEFINITION.getAttribute("consumerDocid");
    public static final Attribute CONSUMER_FILENAME = DEFINITION.getAttribute("consumerFilename");
    public static final Attribute CONSUMER_MSGID = DEFINITION.getAttribute("consumerMsgid");
    public static final Attribute CREATEPROGID = DEFINITION.getAttribute("createprogid");
    public static final Attribute CREATETS = DEFINITION.getAttribute("createts");
    public static final Attribute CREATEUSERID = DEFINITION.getAttribute("createuserid");
    public static final Attribute DATA_FLOW_ID = DEFINITION.getAttribute("dataFlowId");
    public static final Attribute DELIVCHAN_KEY = DEFINITION.getAttribute("delivchanKey");
    public static final Attribute DELIVERY_KEY = DEFINITION.getAttribute("deliveryKey");
    public static final Attribute DELIVS_REMAIN = DEFINITION.getAttribute("delivsRemain");
    public static final Attribute DOCUMENT_ID = DEFINITION.getAttribute("documentId");
    /**
     * Attribute of the primary key. parseIdentity uses this attribute's value type to turn a key
     * string into an identity value.
     */
    public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
    public static final Attribute EVENT_ATTR_KEY = DEFINITION.getAttribute("eventAttrKey");
    public static final Attribute EVENT_CODE = DEFINITION.getAttribute("eventCode");
    public static final Attribute EVENT_KEY = DEFINITION.getAttribute("eventKey");
    public static final Attribute FILE_NAME = DEFINITION.getAttribute("fileName");
    public static final Attribute LOCKID = DEFINITION.getAttribute("lockid");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute MAILBOX_PATH = DEFINITION.getAttribute("mailboxPath");
    public static final Attribute MESSAGE_ID = DEFINITION.getAttribute("messageId");
    public static final Attribute MODIFYPROGID = DEFINITION.getAttribute("modifyprogid");
    public static final Attribute MODIFYTS = DEFINITION.getAttribute("modifyts");
    public static final Attribute MODIFYUSERID = DEFINITION.getAttribute("modifyuserid");
    public static final Attribute NAME = DEFINITION.getAttribute("name");
    public static final Attribute PFSTRUCT_KEY = DEFINITION.getAttribute("pfstructKey");
    /**
     * Attribute behind _partKey, the only field held as a java.util.Date.
     */
    public static final Attribute PART_KEY = DEFINITION.getAttribute("partKey");
    public static final Attribute PROD_ORG_KEY = DEFINITION.getAttribute("prodOrgKey");
    public static final Attribute REPLAY_AF_KEY = DEFINITION.getAttribute("replayAfKey");
    public static final Attribute REPLAY_COMMENT = DEFINITION.getAttribute("replayComment");
    public static final Attribute REVIEWED = DEFINITION.getAttribute("reviewed");
    public static final Attribute ROUTCHAN_KEY = DEFINITION.getAttribute("routchanKey");
    public static final Attribute ROUTE_EVENT_KEY = DEFINITION.getAttribute("routeEventKey");
    public static final Attribute ROUTE_KEY = DEFINITION.getAttribute("routeKey");
    public static final Attribute ROUTES_REMAIN = DEFINITION.getAttribute("routesRemain");
    public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");
    public static final Attribute STATE = DEFINITION.getAttribute("state");
    public static final Attribute TIME = DEFINITION.getAttribute("time");
    public static final Attribute WFID = DEFINITION.getAttribute("wfid");

    /**
     * Raw storage for the 42 persistent properties. Once a StateManager is attached, other code
     * must go through the pc helpers or the StateManager callbacks; touching these fields directly
     * skips lazy loading and change tracking.
     */
    private String _arrivedfileKey;
    private String _ccName;
    private String _completeTime;
    private String _consOrgKey;
    private String _consumerDocid;
    private String _consumerFilename;
    private String _consumerMsgid;
    private String _createprogid;
    private String _createts;
    private String _createuserid;
    private String _dataFlowId;
    private String _delivchanKey;
    private String _deliveryKey;
    private String _delivsRemain;
    private String _documentId;
    /**
     * The primary key. getIdentity, both findByKey overloads and the LongId conversions all work
     * from this field, which is a boxed Long and can be null.
     */
    private Long _eventId;
    private String _eventAttrKey;
    private String _eventCode;
    private String _eventKey;
    private String _fileName;
    private String _lockid;
    private String _logDateTime;
    private String _mailboxPath;
    private String _messageId;
    private String _modifyprogid;
    private String _modifyts;
    private String _modifyuserid;
    private String _name;
    private String _pfstructKey;
    /**
     * The only Date field. Like _eventId, it is exchanged with the StateManager through the Object
     * variants rather than the String ones.
     */
    private Date _partKey;
    private String _prodOrgKey;
    private String _replayAfKey;
    private String _replayComment;
    private String _reviewed;
    private String _routchanKey;
    private String _routeEventKey;
    private String _routeKey;
    private String _routesRemain;
    private String _startTime;
    private String _state;
    private String _time;
    private String _wfid;

    /**
     * Offset of this class's fields within the managed-field numbering. Nothing in this class
     * assigns it, so it keeps the default 0 and an absolute index equals the local one: for
     * example, _wfid is 41 + 0 = 41. Every switch subtracts it and every pc helper adds it, so the
     * two must stay consistent.
     */
    private static int pcInheritedFieldCount;

    /**
     * Leaves every field null and no StateManager attached, so a fresh subclass instance starts
     * unmanaged.
     */
    protected FgStat() {}

    /**
     * Each public accessor delegates to its static pc helper, so a managed instance reports the
     * read to its StateManager. Returning the field directly would skip the StateManager's chance
     * to load it first.
     */
    public String getArrivedfileKey() {
        return pcGet_arrivedfileKey(this);
    }

    /**
     * Setters likewise delegate. On a managed instance the field is not assigned here at all; the
     * StateManager receives the old and new values and decides how the change is applied.
     */
    public void setArrivedfileKey(String arrivedfileKey) {
        pcSet_arrivedfileKey(this, arrivedfileKey);
    }

    public String getCcName() {
        return pcGet_ccName(this);
    }

    public void setCcName(String ccName) {
        pcSet_ccName(this, ccName);
    }

    public String getCompleteTime() {
        return pcGet_completeTime(this);
    }

    public void setCompleteTime(String completeTime) {
        pcSet_completeTime(this, completeTime);
    }

    public String getConsOrgKey() {
        return pcGet_consOrgKey(this);
    }

    public void setConsOrgKey(String consOrgKey) {
        pcSet_consOrgKey(this, consOrgKey);
    }

    public String getConsumerDocid() {
        return pcGet_consumerDocid(this);
    }

    public void setConsumerDocid(String consumerDocid) {
        pcSet_consumerDocid(this, consumerDocid);
    }

    public String getConsumerFilename() {
        return pcGet_consumerFilename(this);
    }

    public void setConsumerFilename(String consumerFilename) {
        pcSet_consumerFilename(this, consumerFilename);
    }

    public String getConsumerMsgid() {
        return pcGet_consumerMsgid(this);
    }

    public void setConsumerMsgid(String consumerMsgid) {
        pcSet_consumerMsgid(this, consumerMsgid);
    }

    public String getCreateprogid() {
        return pcGet_createprogid(this);
    }

    public void setCreateprogid(String createprogid) {
        pcSet_createprogid(this, createprogid);
    }

    public String getCreatets() {
        return pcGet_createts(this);
    }

    public void setCreatets(String createts) {
        pcSet_createts(this, createts);
    }

    public String getCreateuserid() {
        return pcGet_createuserid(this);
    }

    public void setCreateuserid(String createuserid) {
        pcSet_createuserid(this, createuserid);
    }

    public String getDataFlowId() {
        return pcGet_dataFlowId(this);
    }

    public void setDataFlowId(String dataFlowId) {
        pcSet_dataFlowId(this, dataFlowId);
    }

    public String getDelivchanKey() {
        return pcGet_delivchanKey(this);
    }

    public void setDelivchanKey(String delivchanKey) {
        pcSet_delivchanKey(this, delivchanKey);
    }

    public String getDeliveryKey() {
        return pcGet_deliveryKey(this);
    }

    public void setDeliveryKey(String deliveryKey) {
        pcSet_deliveryKey(this, deliveryKey);
    }

    public String getDelivsRemain() {
        return pcGet_delivsRemain(this);
    }

    public void setDelivsRemain(String delivsRemain) {
        pcSet_delivsRemain(this, delivsRemain);
    }

    public String getDocumentId() {
        return pcGet_documentId(this);
    }

    public void setDocumentId(String documentId) {
        pcSet_documentId(this, documentId);
    }

    /**
     * Returns the primary key through pcGet_eventId. It is null until the id is set or loaded.
     */
    public Long getEventId() {
        return pcGet_eventId(this);
    }

    /**
     * Changes the identity value. On a managed instance this goes to settingObjectField at index
     * 17, not to a direct assignment.
     */
    public void setEventId(Long eventId) {
        pcSet_eventId(this, eventId);
    }

    public String getEventAttrKey() {
        return pcGet_eventAttrKey(this);
    }

    public void setEventAttrKey(String eventAttrKey) {
        pcSet_eventAttrKey(this, eventAttrKey);
    }

    public String getEventCode() {
        return pcGet_eventCode(this);
    }

    public void setEventCode(String eventCode) {
        pcSet_eventCode(this, eventCode);
    }

    public String getEventKey() {
        return pcGet_eventKey(this);
    }

    public void setEventKey(String eventKey) {
        pcSet_eventKey(this, eventKey);
    }

    public String getFileName() {
        return pcGet_fileName(this);
    }

    public void setFileName(String fileName) {
        pcSet_fileName(this, fileName);
    }

    public String getLockid() {
        return pcGet_lockid(this);
    }

    public void setLockid(String lockid) {
        pcSet_lockid(this, lockid);
    }

    public String getLogDateTime() {
        return pcGet_logDateTime(this);
    }

    public void setLogDateTime(String logDateTime) {
        pcSet_logDateTime(this, logDateTime);
    }

    public String getMailboxPath() {
        return pcGet_mailboxPath(this);
    }

    public void setMailboxPath(String mailboxPath) {
        pcSet_mailboxPath(this, mailboxPath);
    }

    public String getMessageId() {
        return pcGet_messageId(this);
    }

    public void setMessageId(String messageId) {
        pcSet_messageId(this, messageId);
    }

    public String getModifyprogid() {
        return pcGet_modifyprogid(this);
    }

    public void setModifyprogid(String modifyprogid) {
        pcSet_modifyprogid(this, modifyprogid);
    }

    public String getModifyts() {
        return pcGet_modifyts(this);
    }

    public void setModifyts(String modifyts) {
        pcSet_modifyts(this, modifyts);
    }

    public String getModifyuserid() {
        return pcGet_modifyuserid(this);
    }

    public void setModifyuserid(String modifyuserid) {
        pcSet_modifyuserid(this, modifyuserid);
    }

    public String getName() {
        return pcGet_name(this);
    }

    public void setName(String name) {
        pcSet_name(this, name);
    }

    public String getPfstructKey() {
        return pcGet_pfstructKey(this);
    }

    public void setPfstructKey(String pfstructKey) {
        pcSet_pfstructKey(this, pfstructKey);
    }

    /**
     * The value comes back through pcGet_partKey, which returns the Date object held in the field.
     */
    public Date getPartKey() {
        return pcGet_partKey(this);
    }

    /**
     * Passes the Date to pcSet_partKey, which on a managed instance hands it to settingObjectField
     * at index 28.
     */
    public void setPartKey(Date partKey) {
        pcSet_partKey(this, partKey);
    }

    public String getProdOrgKey() {
        return pcGet_prodOrgKey(this);
    }

    public void setProdOrgKey(String prodOrgKey) {
        pcSet_prodOrgKey(this, prodOrgKey);
    }

    public String getReplayAfKey() {
        return pcGet_replayAfKey(this);
    }

    public void setReplayAfKey(String replayAfKey) {
        pcSet_replayAfKey(this, replayAfKey);
    }

    public String getReplayComment() {
        return pcGet_replayComment(this);
    }

    public void setReplayComment(String replayComment) {
        pcSet_replayComment(this, replayComment);
    }

    public String getReviewed() {
        return pcGet_reviewed(this);
    }

    public void setReviewed(String reviewed) {
        pcSet_reviewed(this, reviewed);
    }

    public String getRoutchanKey() {
        return pcGet_routchanKey(this);
    }

    public void setRoutchanKey(String routchanKey) {
        pcSet_routchanKey(this, routchanKey);
    }

    public String getRouteEventKey() {
        return pcGet_routeEventKey(this);
    }

    public void setRouteEventKey(String routeEventKey) {
        pcSet_routeEventKey(this, routeEventKey);
    }

    public String getRouteKey() {
        return pcGet_routeKey(this);
    }

    public void setRouteKey(String routeKey) {
        pcSet_routeKey(this, routeKey);
    }

    public String getRoutesRemain() {
        return pcGet_routesRemain(this);
    }

    public void setRoutesRemain(String routesRemain) {
        pcSet_routesRemain(this, routesRemain);
    }

    public String getStartTime() {
        return pcGet_startTime(this);
    }

    public void setStartTime(String startTime) {
        pcSet_startTime(this, startTime);
    }

    public String getState() {
        return pcGet_state(this);
    }

    public void setState(String state) {
        pcSet_state(this, state);
    }

    public String getTime() {
        return pcGet_time(this);
    }

    public void setTime(String time) {
        pcSet_time(this, time);
    }

    public String getWfid() {
        return pcGet_wfid(this);
    }

    public void setWfid(String wfid) {
        pcSet_wfid(this, wfid);
    }



    /**
     * Each call builds a fresh ObjectQuery bound to DEFINITION and typed to the concrete subclass,
     * so results come back as com.ibm.cc.model.FgStat.
     */
    public static ObjectQuery<com.ibm.cc.model.FgStat> select() {
        return new ObjectQuery<com.ibm.cc.model.FgStat>(DEFINITION);
    }

    /**
     * Fresh bulk-update builder bound to the same DEFINITION; nothing is shared between calls.
     */
    public static ObjectUpdate<com.ibm.cc.model.FgStat> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.FgStat>(DEFINITION);
    }

    /**
     * Fresh bulk-delete builder bound to DEFINITION, typed like select().
     */
    public static ObjectDelete<com.ibm.cc.model.FgStat> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.FgStat>(DEFINITION);
    }

    /**
     * Lookup by primary key. It tries up to two read services and falls back to the current
     * persistence session. If nothing matches, the called code may raise NoSuchObjectException.
     */
    public static com.ibm.cc.model.FgStat findByKey(Long eventId)
        throws NoSuchObjectException {
        // Asks for the default read service with the first flag true. If that returns null, it
        // asks again with the flag false, so the first request wins whenever both would return a
        // service.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        // A service found in either request handles the lookup, with false passed as its second
        // argument.
        if (read != null) {
            return (com.ibm.cc.model.FgStat)read.findByKey(eventId, false);
        } else {
            // Reached only when both requests return null. The current PersistenceSession then
            // looks up the row by the Java class bound to DEFINITION.
            return (com.ibm.cc.model.FgStat)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(), eventId);
        }
    }

    /**
     * Same lookup chain as the Long overload, but the text key is first converted through
     * parseIdentity. A null key therefore fails with NullPointerException before any service is
     * consulted.
     */
    public static com.ibm.cc.model.FgStat findByKey(String key)
        throws NoSuchObjectException {
        // The converted value, not the raw string, is what both the read service and the session
        // receive.
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read != null) {
            return (com.ibm.cc.model.FgStat)read.findByKey(identity, false);
        } else {
            return (com.ibm.cc.model.FgStat)PersistenceSession.currentSession().findByKey(
                DEFINITION.getJavaClass(), identity);
        }
    }

    /**
     * Always the shared static DEFINITION, so all instances of all subclasses report the same
     * metadata.
     */
    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    /**
     * Reads the id through pcGet_eventId rather than the raw field, so on a managed instance the
     * StateManager sees the access to index 17 and can load it first.
     */
    @Override
    public Object getIdentity() {
        return pcGet_eventId(this);
    }

    /**
     * Turns text into an identity value using the value type of EVENT_ID. For a key such as
     * "1234", the result is whatever that type's toValue yields, and findByKey passes it on
     * unchanged.
     */
    public static Object parseIdentity(String key) {
        // Null is rejected explicitly with a descriptive message rather than being handed to the
        // attribute type.
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return EVENT_ID.getType().toValue(key);
    }

    /**
     * Creation is delegated to the metadata, and the result is cast to the concrete subclass. A
     * definition producing another type would fail here with ClassCastException.
     */
    public static com.ibm.cc.model.FgStat newInstance() {
        return (com.ibm.cc.model.FgStat) DEFINITION.newInstance();
    }

    /**
     * Only narrows the return type. The refetch itself, including the enableAutoRefresh handling,
     * is done by Entity.
     */
    @Override
    public com.ibm.cc.model.FgStat refetch(boolean enableAutoRefresh) {
        return (com.ibm.cc.model.FgStat) super.refetch(enableAutoRefresh);
    }

    /**
     * Relies on Entity's clone for the copy, then unbinds the copy from persistence management.
     */
    @Override
    public FgStat clone() {
        FgStat clone = (FgStat) super.clone();
        // Clearing the reference makes the clone an unmanaged instance: its pc helpers read and
        // write raw fields, and its pcIs* checks return false. Without this, the clone would
        // report its reads and writes to the original's StateManager.
        clone.pcStateManager = null;
        return clone;
    }

    /**
     * Prefers the value of the definition's identifying attribute. It falls back to a class-and-id
     * label when there is no such attribute or its value is null.
     */
    @Override
    public String toDisplay() {
        if (DEFINITION.getIdentifyingAttribute() != null) {
            // getValue is the Entity accessor for the identifying attribute, so for a managed
            // instance the value comes through the usual accessors.
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null) {
                // A String is returned as is and anything else via toString. For example, an
                // identifying value "ABC" displays as ABC, and a number 12 displays as 12.
                if (value instanceof String) {
                    return (String) value;
                } else {
                    return value.toString();
                }
            }
        }
        // Fallback label built from the raw id. eventId 7 gives "FgStat(7)", and a null id gives
        // "FgStat(null)", because StringBuffer appends null as the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append("FgStat(");
        sb.append(getEventId());
        sb.append(")");
        return sb.toString();
    }

    
    /**
     * Returns a fixed constant. Nothing in this class reads or interprets it.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    
    /**
     * Loads a class by name to fill the class$ caches below. A missing class becomes
     * NoClassDefFoundError, which surfaces during static initialization when pcFieldTypes is
     * built.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // The original ClassNotFoundException is not kept as a cause; only its message is
            // carried over.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Cached Class references. They start null and are filled on first use by the conditional
     * expressions in pcFieldTypes, the static registration block and pcGetIDOwningClass.
     */
    static Class class$com$ibm$cc$model$generated$FgStat;
    static Class class$java$lang$String;
    static Class class$java$lang$Long;
    static Class class$java$util$Date;

    /**
     * Defines the local field index: a field's position here is the number used by every switch,
     * every pc helper, pcFieldTypes and pcFieldFlags. The list is sorted by name, so it differs
     * from declaration order (_eventAttrKey 15, _eventCode 16, _eventId 17; _partKey 28 before
     * _pfstructKey 29). Inserting or reordering an entry means renumbering every switch case,
     * every helper index and the literal 17 in pcCopyKeyFieldsFromObjectId.
     */
    private static String[] pcFieldNames = new String[]{
        "_arrivedfileKey",
        "_ccName",
        "_completeTime",
        "_consOrgKey",
        "_consumerDocid",
        "_consumerFilename",
        "_consumerMsgid",
        "_createprogid",
        "_createts",
        "_createuserid",
        "_dataFlowId",
        "_delivchanKey",
        "_deliveryKey",
        "_delivsRemain",
        "_documentId",
        "_eventAttrKey",
        "_eventCode",
        "_eventId",
        "_eventKey",
        "_fileName",
        "_lockid",
        "_logDateTime",
        "_mailboxPath",
        "_messageId",
        "_modifyprogid",
        "_modifyts",
        "_modifyuserid",
        "_name",
        "_partKey",
        "_pfstructKey",
        "_prodOrgKey",
        "_replayAfKey",
        "_replayComment",
        "_reviewed",
        "_routchanKey",
        "_routeEventKey",
        "_routeKey",
        "_routesRemain",
        "_startTime",
        "_state",
        "_time",
        "_wfid",
        };

    /**
     * Parallel to pcFieldNames: entry 17 is Long, entry 28 is Date and all others are String. Each
     * entry fills its class$ cache on first use, so only the first String, Long and Date entries
     * actually call class$.
     */
    private static Class[] pcFieldTypes = new Class[]{
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$Long == null) ? class$java$lang$Long = class$("java.lang.Long") : class$java$lang$Long, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$util$Date == null) ? class$java$util$Date = class$("java.util.Date") : class$java$util$Date, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        (class$java$lang$String == null) ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String, 
        };

    /**
     * Parallel to pcFieldNames, one byte per field. All 42 entries carry the same value, so every
     * field is registered with identical flags.
     */
    private static byte[] pcFieldFlags = new byte[]{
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
     * Never assigned in this class, so it is null when passed to PCRegistry.register.
     */
    private static Class pcPCSuperclass;
    /**
     * Null means unmanaged, and every pc method tests it first. Being transient, it is skipped by
     * default serialization, so a deserialized copy starts without a StateManager.
     */
    protected transient StateManager pcStateManager;

    static {
        // Registers the field names, types and flags with the OpenJPA registry under the alias
        // "FgStat", passing null as the final argument. The block must stay below the three
        // arrays: static initializers run in textual order, and an earlier position would register
        // null arrays.
        PCRegistry.register(
            (class$com$ibm$cc$model$generated$FgStat == null) ? class$com$ibm$cc$model$generated$FgStat = class$("com.ibm.cc.model.generated.FgStat") : class$com$ibm$cc$model$generated$FgStat,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass,
            "FgStat", 
            null);
    }

    /**
     * Sets all 42 fields to null by direct assignment, without notifying any StateManager.
     */
    protected void pcClearFields() {
        _arrivedfileKey = null;
        _ccName = null;
        _completeTime = null;
        _consOrgKey = null;
        _consumerDocid = null;
        _consumerFilename = null;
        _consumerMsgid = null;
        _createprogid = null;
        _createts = null;
        _createuserid = null;
        _dataFlowId = null;
        _delivchanKey = null;
        _deliveryKey = null;
        _delivsRemain = null;
        _documentId = null;
        _eventAttrKey = null;
        _eventCode = null;
        _eventId = null;
        _eventKey = null;
        _fileName = null;
        _lockid = null;
        _logDateTime = null;
        _mailboxPath = null;
        _messageId = null;
        _modifyprogid = null;
        _modifyts = null;
        _modifyuserid = null;
        _name = null;
        _partKey = null;
        _pfstructKey = null;
        _prodOrgKey = null;
        _replayAfKey = null;
        _replayComment = null;
        _reviewed = null;
        _routchanKey = null;
        _routeEventKey = null;
        _routeKey = null;
        _routesRemain = null;
        _startTime = null;
        _state = null;
        _time = null;
        _wfid = null;
    }

    /**
     * FgStat is abstract and cannot construct itself, so this overload always throws UserException
     * regardless of the arguments.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        throw new UserException();
    }

    /**
     * Same as the overload above: no instance is created, and UserException is thrown before sm or
     * clear is looked at.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
     * switch cases (0 to 41). Adding a field means updating all of them together.
     */
    protected static int pcGetManagedFieldCount() {
        return 42;
    }

    /**
     * Pulls a value from the StateManager into the field at an absolute index. Strings use
     * replaceStringField, while the Long id (17) and the Date (28) use replaceObjectField with a
     * cast.
     */
    public void pcReplaceField(int index) {
        // Converts to a local index. A negative result would be an inherited field and is rejected
        // here, and anything above 41 falls to default and is rejected there, so only 0 to 41
        // succeed.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        // The pcStateManager field is dereferenced without a null check, so this is only valid on
        // a managed instance; unmanaged, it throws NullPointerException.
        switch (i) {
        // Case numbers follow pcFieldNames positions, not declaration order.
        case 0: _arrivedfileKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 1: _ccName =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 2: _completeTime =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 3: _consOrgKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 4: _consumerDocid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 5: _consumerFilename =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 6: _consumerMsgid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 7: _createprogid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 8: _createts =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 9: _createuserid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 10: _dataFlowId =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 11: _delivchanKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 12: _deliveryKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 13: _delivsRemain =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 14: _documentId =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 15: _eventAttrKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 16: _eventCode =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        // Object variant for the Long primary key. A value of another type from the StateManager
        // would fail the cast with ClassCastException.
        case 17: _eventId =
            (Long) pcStateManager.replaceObjectField(this,
            index); return;
        case 18: _eventKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 19: _fileName =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 20: _lockid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 21: _logDateTime =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 22: _mailboxPath =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 23: _messageId =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 24: _modifyprogid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 25: _modifyts =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 26: _modifyuserid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 27: _name =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        // Object variant for the Date field, cast the same way as the id.
        case 28: _partKey =
            (Date) pcStateManager.replaceObjectField(this,
            index); return;
        case 29: _pfstructKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 30: _prodOrgKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 31: _replayAfKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 32: _replayComment =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 33: _reviewed =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 34: _routchanKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 35: _routeEventKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 36: _routeKey =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 37: _routesRemain =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 38: _startTime =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 39: _state =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 40: _time =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        case 41: _wfid =
            (String) pcStateManager.replaceStringField(this,
            index); return;
        // Any local index of 42 or more ends here, so an out-of-range index changes no field.
        default: throw new IllegalArgumentException();        }
    }

    /**
     * Replaces fields in array order. An invalid index throws partway through, leaving the fields
     * before it already replaced; an empty array does nothing.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            int j = indices[i];
            pcReplaceField(j);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current raw value to the StateManager. It reads the
     * field directly, so no accessingField notification is raised.
     */
    public void pcProvideField(int index) {
        // Same index rules as pcReplaceField: negative and above-41 local indexes throw
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Like pcReplaceField, this needs an attached StateManager; on an unmanaged instance
            // this call throws NullPointerException.
            pcStateManager.providedStringField(this, index, _arrivedfileKey);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, _ccName);
            return;
        case 2:
            pcStateManager.providedStringField(this, index, _completeTime);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, _consOrgKey);
            return;
        case 4:
            pcStateManager.providedStringField(this, index, _consumerDocid);
            return;
        case 5:
            pcStateManager.providedStringField(this, index, _consumerFilename);
            return;
        case 6:
            pcStateManager.providedStringField(this, index, _consumerMsgid);
            return;
        case 7:
            pcStateManager.providedStringField(this, index, _createprogid);
            return;
        case 8:
            pcStateManager.providedStringField(this, index, _createts);
            return;
        case 9:
            pcStateManager.providedStringField(this, index, _createuserid);
            return;
        case 10:
            pcStateManager.providedStringField(this, index, _dataFlowId);
            return;
        case 11:
            pcStateManager.providedStringField(this, index, _delivchanKey);
            return;
        case 12:
            pcStateManager.providedStringField(this, index, _deliveryKey);
            return;
        case 13:
            pcStateManager.providedStringField(this, index, _delivsRemain);
            return;
        case 14:
            pcStateManager.providedStringField(this, index, _documentId);
            return;
        case 15:
            pcStateManager.providedStringField(this, index, _eventAttrKey);
            return;
        case 16:
            pcStateManager.providedStringField(this, index, _eventCode);
            return;
        case 17:
            // The id is provided through providedObjectField because it is a Long, matching its
            // replaceObjectField counterpart.
            pcStateManager.providedObjectField(this, index, _eventId);
            return;
        case 18:
            pcStateManager.providedStringField(this, index, _eventKey);
            return;
        case 19:
            pcStateManager.providedStringField(this, index, _fileName);
            return;
        case 20:
            pcStateManager.providedStringField(this, index, _lockid);
            return;
        case 21:
            pcStateManager.providedStringField(this, index, _logDateTime);
            return;
        case 22:
            pcStateManager.providedStringField(this, index, _mailboxPath);
            return;
        case 23:
            pcStateManager.providedStringField(this, index, _messageId);
            return;
        case 24:
            pcStateManager.providedStringField(this, index, _modifyprogid);
            return;
        case 25:
            pcStateManager.providedStringField(this, index, _modifyts);
            return;
        case 26:
            pcStateManager.providedStringField(this, index, _modifyuserid);
            return;
        case 27:
            pcStateManager.providedStringField(this, index, _name);
            return;
        case 28:
            // The Date field also uses the Object variant.
            pcStateManager.providedObjectField(this, index, _partKey);
            return;
        case 29:
            pcStateManager.providedStringField(this, index, _pfstructKey);
            return;
        case 30:
            pcStateManager.providedStringField(this, index, _prodOrgKey);
            return;
        case 31:
            pcStateManager.providedStringField(this, index, _replayAfKey);
            return;
        case 32:
            pcStateManager.providedStringField(this, index, _replayComment);
            return;
        case 33:
            pcStateManager.providedStringField(this, index, _reviewed);
            return;
        case 34:
            pcStateManager.providedStringField(this, index, _routchanKey);
            return;
        case 35:
            pcStateManager.providedStringField(this, index, _routeEventKey);
            return;
        case 36:
            pcStateManager.providedStringField(this, index, _routeKey);
            return;
        case 37:
            pcStateManager.providedStringField(this, index, _routesRemain);
            return;
        case 38:
            pcStateManager.providedStringField(this, index, _startTime);
            return;
        case 39:
            pcStateManager.providedStringField(this, index, _state);
            return;
        case 40:
            pcStateManager.providedStringField(this, index, _time);
            return;
        case 41:
            pcStateManager.providedStringField(this, index, _wfid);
            return;
        default:
            // Reached for local indexes above 41; nothing is provided to the StateManager.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides fields in array order and stops at the first invalid index, after the earlier ones
     * were already provided.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            int j = indices[i];
            pcProvideField(j);
        }
    }

    /**
     * Copies one raw field from another instance by reference, with no StateManager notification.
     * The Date at 28 ends up as the same object in both instances.
     */
    protected void pcCopyField(FgStat fieldValue, int index) {
        // Same absolute-to-local conversion and range checks as the other switch methods.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Cases mirror pcFieldNames positions, so index 17 copies _eventId and 28 copies
            // _partKey.
            _arrivedfileKey = fieldValue._arrivedfileKey;
            return;
        case 1:
            _ccName = fieldValue._ccName;
            return;
        case 2:
            _completeTime = fieldValue._completeTime;
            return;
        case 3:
            _consOrgKey = fieldValue._consOrgKey;
            return;
        case 4:
            _consumerDocid = fieldValue._consumerDocid;
            return;
        case 5:
            _consumerFilename = fieldValue._consumerFilename;
            return;
        case 6:
            _consumerMsgid = fieldValue._consumerMsgid;
            return;
        case 7:
            _createprogid = fieldValue._createprogid;
            return;
        case 8:
            _createts = fieldValue._createts;
            return;
        case 9:
            _createuserid = fieldValue._createuserid;
            return;
        case 10:
            _dataFlowId = fieldValue._dataFlowId;
            return;
        case 11:
            _delivchanKey = fieldValue._delivchanKey;
            return;
        case 12:
            _deliveryKey = fieldValue._deliveryKey;
            return;
        case 13:
            _delivsRemain = fieldValue._delivsRemain;
            return;
        case 14:
            _documentId = fieldValue._documentId;
            return;
        case 15:
            _eventAttrKey = fieldValue._eventAttrKey;
            return;
        case 16:
            _eventCode = fieldValue._eventCode;
            return;
        case 17:
            _eventId = fieldValue._eventId;
            return;
        case 18:
            _eventKey = fieldValue._eventKey;
            return;
        case 19:
            _fileName = fieldValue._fileName;
            return;
        case 20:
            _lockid = fieldValue._lockid;
            return;
        case 21:
            _logDateTime = fieldValue._logDateTime;
            return;
        case 22:
            _mailboxPath = fieldValue._mailboxPath;
            return;
        case 23:
            _messageId = fieldValue._messageId;
            return;
        case 24:
            _modifyprogid = fieldValue._modifyprogid;
            return;
        case 25:
            _modifyts = fieldValue._modifyts;
            return;
        case 26:
            _modifyuserid = fieldValue._modifyuserid;
            return;
        case 27:
            _name = fieldValue._name;
            return;
        case 28:
            _partKey = fieldValue._partKey;
            return;
        case 29:
            _pfstructKey = fieldValue._pfstructKey;
            return;
        case 30:
            _prodOrgKey = fieldValue._prodOrgKey;
            return;
        case 31:
            _replayAfKey = fieldValue._replayAfKey;
            return;
        case 32:
            _replayComment = fieldValue._replayComment;
            return;
        case 33:
            _reviewed = fieldValue._reviewed;
            return;
        case 34:
            _routchanKey = fieldValue._routchanKey;
            return;
        case 35:
            _routeEventKey = fieldValue._routeEventKey;
            return;
        case 36:
            _routeKey = fieldValue._routeKey;
            return;
        case 37:
            _routesRemain = fieldValue._routesRemain;
            return;
        case 38:
            _startTime = fieldValue._startTime;
            return;
        case 39:
            _state = fieldValue._state;
            return;
        case 40:
            _time = fieldValue._time;
            return;
        case 41:
            _wfid = fieldValue._wfid;
            return;
        default:
            // Local indexes above 41 are rejected after any earlier fields in a batch were already
            // copied.
            throw new IllegalArgumentException();        }
    }

    /**
     * Copies selected fields from another instance, but only between instances bound to the very
     * same StateManager.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        // A source that is not an FgStat fails here with ClassCastException before any check runs.
        FgStat fromObjectFgStat = (FgStat) fromObject;
        // Compares references. Source and target with the same StateManager pass; different ones
        // throw IllegalArgumentException. Two unmanaged instances also pass this test, since both
        // references are null.
        if (fromObjectFgStat.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Catches the both-unmanaged case that slipped through the equality check, so that pair
        // throws IllegalStateException instead of copying.
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        // Copies in array order through pcCopyField, which applies the index checks field by
        // field.
        for (int i = 0; i < indices.length; i++) {
            int j = indices[i];
            pcCopyField(fromObjectFgStat, j);
        }
    }

    /**
     * Null when unmanaged; otherwise the StateManager's generic context.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * Null for an unmanaged instance. Otherwise it asks the StateManager for the object id rather
     * than building one from _eventId.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    /**
     * An unmanaged instance is never reported as deleted; only the StateManager can say true.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;    }
        return pcStateManager.isDeleted();
    }

    /**
     * False when unmanaged. Otherwise the answer comes from the StateManager after a dirty check.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager dsm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the StateManager before isDirty is read, so that
        // check precedes the answer.
        RedefinitionHelper.dirtyCheck(dsm);
        return dsm.isDirty();
    }

    /**
     * False when unmanaged, otherwise the StateManager's isNew.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    /**
     * An instance with no StateManager is never considered persistent, even if its fields hold
     * values loaded earlier.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;    }
        return pcStateManager.isPersistent();
    }

    /**
     * False when unmanaged, otherwise the StateManager's isTransactional.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    /**
     * writeObject reads this before writing. It returns false without a StateManager, so an
     * unmanaged instance keeps its detached state after serialization.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;    }
        return pcStateManager.serializing();
    }

    /**
     * Ignored on an unmanaged instance. Otherwise the field is marked dirty by name rather than by
     * index.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;    }
        pcStateManager.dirty(fieldName);
    }

    /**
     * Returns the reference as is, including null; pcIsDetached relies on this to tell managed
     * from unmanaged.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Null when unmanaged, otherwise whatever version the StateManager reports.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Attaches or swaps the StateManager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
            // When one is already attached, that StateManager decides the outcome through
            // replaceStateManager, and its return value is stored, which may differ from sm. Only
            // an unmanaged instance takes sm as given.
            if (pcStateManager != null) {
                pcStateManager = pcStateManager.replaceStateManager(sm);
            } else {
                pcStateManager = sm;
            }
        }

    
    /**
     * Always throws InternalException. In this class, ids are built only through
     * pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        throw new InternalException();
    }

    
    /**
     * Same as the overload above: the id argument is never examined and InternalException is
     * thrown.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    
    /**
     * Reads the long from a LongId and hands it, boxed, to the consumer for the _eventId slot. Any
     * other id type fails the cast with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        LongId o = (LongId) oid;
        // 17 is _eventId's position in pcFieldNames. For example, a LongId holding 500 becomes
        // storeObjectField(17, 500L), since the inherited count is 0.
        consumer.storeObjectField(17 + pcInheritedFieldCount,
            new Long(o.getId()));
        }

    
    /**
     * Writes the id straight into _eventId, without notifying any StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this._eventId = new Long(o.getId());
        }

    
    /**
     * The id owner is always FgStat itself, resolved once and then served from the class$ cache.
     */
    public Class pcGetIDOwningClass() {
        return (class$com$ibm$cc$model$generated$FgStat == null) ? class$com$ibm$cc$model$generated$FgStat = class$("com.ibm.cc.model.generated.FgStat") : class$com$ibm$cc$model$generated$FgStat;
    }

    /**
     * Builds a LongId from text. The argument must be a String, or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(pcGetIDOwningClass(), (String) obj);
    }

    /**
     * Builds a LongId from the raw _eventId, read directly rather than through pcGet_eventId, so
     * no access is reported.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), this._eventId);
    }
    
    /**
     * Index 0. An unmanaged instance returns the field as is.
     */
    private static final String pcGet_arrivedfileKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._arrivedfileKey;
        // accessingField comes before the read so that the StateManager can load the field into
        // this instance first; reversing the order could return a stale or unloaded value.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst._arrivedfileKey;
        }

    /**
     * Index 0. When unmanaged, this is a plain assignment.
     */
    private static final void pcSet_arrivedfileKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._arrivedfileKey = val;
            return;
        }
        // When managed, the field is not assigned here. settingStringField receives the index and
        // the old and new values, and the StateManager records the change and writes the value
        // back through pcReplaceField. The trailing 0 is the same in every setter.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0,
            inst._arrivedfileKey, val, 0);
        }

    /**
     * Index 1, matching case 1 of every switch; same read pattern as index 0.
     */
    private static final String pcGet_ccName(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._ccName;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst._ccName;
        }

    /**
     * Index 1; unmanaged assigns directly, managed defers to settingStringField.
     */
    private static final void pcSet_ccName(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._ccName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst._ccName, val, 0);
        }

    /**
     * Index 2; the value is held as a String, with no parsing here.
     */
    private static final String pcGet_completeTime(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._completeTime;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst._completeTime;
        }

    private static final void pcSet_completeTime(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._completeTime = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
            inst._completeTime, val, 0);
        }

    /**
     * Index 3, shared with its setter below.
     */
    private static final String pcGet_consOrgKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._consOrgKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst._consOrgKey;
        }

    private static final void pcSet_consOrgKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._consOrgKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3,
            inst._consOrgKey, val, 0);
        }

    /**
     * Index 4.
     */
    private static final String pcGet_consumerDocid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._consumerDocid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst._consumerDocid;
        }

    private static final void pcSet_consumerDocid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._consumerDocid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4,
            inst._consumerDocid, val, 0);
        }

    /**
     * Index 5.
     */
    private static final String pcGet_consumerFilename(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._consumerFilename;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst._consumerFilename;
        }

    private static final void pcSet_consumerFilename(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._consumerFilename = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 5,
            inst._consumerFilename, val, 0);
        }

    /**
     * Index 6.
     */
    private static final String pcGet_consumerMsgid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._consumerMsgid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return inst._consumerMsgid;
        }

    private static final void pcSet_consumerMsgid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._consumerMsgid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 6,
            inst._consumerMsgid, val, 0);
        }

    /**
     * Index 7.
     */
    private static final String pcGet_createprogid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._createprogid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return inst._createprogid;
        }

    private static final void pcSet_createprogid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._createprogid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 7,
            inst._createprogid, val, 0);
        }

    /**
     * Index 8; like the other time-like fields, this holds a String, not a Date.
     */
    private static final String pcGet_createts(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._createts;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 8);
        return inst._createts;
        }

    private static final void pcSet_createts(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._createts = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 8,
            inst._createts, val, 0);
        }

    /**
     * Index 9.
     */
    private static final String pcGet_createuserid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._createuserid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 9);
        return inst._createuserid;
        }

    private static final void pcSet_createuserid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._createuserid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 9,
            inst._createuserid, val, 0);
        }

    /**
     * Index 10.
     */
    private static final String pcGet_dataFlowId(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._dataFlowId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 10);
        return inst._dataFlowId;
        }

    private static final void pcSet_dataFlowId(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._dataFlowId = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 10,
            inst._dataFlowId, val, 0);
        }

    /**
     * Index 11.
     */
    private static final String pcGet_delivchanKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._delivchanKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 11);
        return inst._delivchanKey;
        }

    private static final void pcSet_delivchanKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._delivchanKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 11,
            inst._delivchanKey, val, 0);
        }

    /**
     * Index 12.
     */
    private static final String pcGet_deliveryKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._deliveryKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 12);
        return inst._deliveryKey;
        }

    private static final void pcSet_deliveryKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._deliveryKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 12,
            inst._deliveryKey, val, 0);
        }

    /**
     * Index 13; stored as a String, with no numeric handling in this class.
     */
    private static final String pcGet_delivsRemain(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._delivsRemain;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 13);
        return inst._delivsRemain;
        }

    private static final void pcSet_delivsRemain(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._delivsRemain = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 13,
            inst._delivsRemain, val, 0);
        }

    /**
     * Index 14.
     */
    private static final String pcGet_documentId(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._documentId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 14);
        return inst._documentId;
        }

    private static final void pcSet_documentId(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._documentId = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 14,
            inst._documentId, val, 0);
        }

    /**
     * Index 15. Alphabetical ordering puts this field before _eventId even though it is declared
     * after it.
     */
    private static final String pcGet_eventAttrKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._eventAttrKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 15);
        return inst._eventAttrKey;
        }

    private static final void pcSet_eventAttrKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._eventAttrKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 15,
            inst._eventAttrKey, val, 0);
        }

    /**
     * Index 16, also ahead of _eventId in the index order.
     */
    private static final String pcGet_eventCode(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._eventCode;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 16);
        return inst._eventCode;
        }

    private static final void pcSet_eventCode(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._eventCode = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 16,
            inst._eventCode, val, 0);
        }

    /**
     * Index 17, the primary key. getEventId and getIdentity both read through here.
     */
    private static final Long pcGet_eventId(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._eventId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 17);
        return inst._eventId;
        }

    /**
     * Uses settingObjectField rather than the String variant because the id is a Long.
     */
    private static final void pcSet_eventId(FgStat inst, Long val) {
        if (inst.pcStateManager == null) {
            inst._eventId = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 17,
            inst._eventId, val, 0);
        }

    /**
     * Index 18, right after the id in name order.
     */
    private static final String pcGet_eventKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._eventKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 18);
        return inst._eventKey;
        }

    private static final void pcSet_eventKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._eventKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 18,
            inst._eventKey, val, 0);
        }

    /**
     * Index 19.
     */
    private static final String pcGet_fileName(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._fileName;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 19);
        return inst._fileName;
        }

    private static final void pcSet_fileName(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._fileName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 19,
            inst._fileName, val, 0);
        }

    /**
     * Index 20.
     */
    private static final String pcGet_lockid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._lockid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 20);
        return inst._lockid;
        }

    private static final void pcSet_lockid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._lockid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 20,
            inst._lockid, val, 0);
        }

    /**
     * Index 21.
     */
    private static final String pcGet_logDateTime(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._logDateTime;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 21);
        return inst._logDateTime;
        }

    private static final void pcSet_logDateTime(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._logDateTime = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 21,
            inst._logDateTime, val, 0);
        }

    /**
     * Index 22.
     */
    private static final String pcGet_mailboxPath(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._mailboxPath;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 22);
        return inst._mailboxPath;
        }

    private static final void pcSet_mailboxPath(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._mailboxPath = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 22,
            inst._mailboxPath, val, 0);
        }

    /**
     * Index 23.
     */
    private static final String pcGet_messageId(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._messageId;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 23);
        return inst._messageId;
        }

    private static final void pcSet_messageId(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._messageId = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 23,
            inst._messageId, val, 0);
        }

    /**
     * Index 24.
     */
    private static final String pcGet_modifyprogid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._modifyprogid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 24);
        return inst._modifyprogid;
        }

    private static final void pcSet_modifyprogid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._modifyprogid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 24,
            inst._modifyprogid, val, 0);
        }

    /**
     * Index 25.
     */
    private static final String pcGet_modifyts(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._modifyts;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 25);
        return inst._modifyts;
        }

    private static final void pcSet_modifyts(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._modifyts = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 25,
            inst._modifyts, val, 0);
        }

    /**
     * Index 26.
     */
    private static final String pcGet_modifyuserid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._modifyuserid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 26);
        return inst._modifyuserid;
        }

    private static final void pcSet_modifyuserid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._modifyuserid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 26,
            inst._modifyuserid, val, 0);
        }

    /**
     * Index 27.
     */
    private static final String pcGet_name(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 27);
        return inst._name;
        }

    private static final void pcSet_name(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 27,
            inst._name, val, 0);
        }

    /**
     * Index 28. It sorts before _pfstructKey, although it is declared after it, and it returns the
     * stored Date object itself.
     */
    private static final Date pcGet_partKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._partKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 28);
        return inst._partKey;
        }

    /**
     * Object variant, like the id, because the value is a Date.
     */
    private static final void pcSet_partKey(FgStat inst, Date val) {
        if (inst.pcStateManager == null) {
            inst._partKey = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 28,
            inst._partKey, val, 0);
        }

    /**
     * Index 29, one past _partKey in the name order.
     */
    private static final String pcGet_pfstructKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._pfstructKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 29);
        return inst._pfstructKey;
        }

    private static final void pcSet_pfstructKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._pfstructKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 29,
            inst._pfstructKey, val, 0);
        }

    /**
     * Index 30.
     */
    private static final String pcGet_prodOrgKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._prodOrgKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 30);
        return inst._prodOrgKey;
        }

    private static final void pcSet_prodOrgKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._prodOrgKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 30,
            inst._prodOrgKey, val, 0);
        }

    /**
     * Index 31.
     */
    private static final String pcGet_replayAfKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._replayAfKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 31);
        return inst._replayAfKey;
        }

    private static final void pcSet_replayAfKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._replayAfKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 31,
            inst._replayAfKey, val, 0);
        }

    /**
     * Index 32.
     */
    private static final String pcGet_replayComment(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._replayComment;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 32);
        return inst._replayComment;
        }

    private static final void pcSet_replayComment(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._replayComment = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 32,
            inst._replayComment, val, 0);
        }

    /**
     * Index 33; the value is a String, not a Boolean.
     */
    private static final String pcGet_reviewed(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._reviewed;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 33);
        return inst._reviewed;
        }

    private static final void pcSet_reviewed(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._reviewed = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 33,
            inst._reviewed, val, 0);
        }

    /**
     * Index 34.
     */
    private static final String pcGet_routchanKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._routchanKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 34);
        return inst._routchanKey;
        }

    private static final void pcSet_routchanKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._routchanKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 34,
            inst._routchanKey, val, 0);
        }

    /**
     * Index 35.
     */
    private static final String pcGet_routeEventKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._routeEventKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 35);
        return inst._routeEventKey;
        }

    private static final void pcSet_routeEventKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._routeEventKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 35,
            inst._routeEventKey, val, 0);
        }

    /**
     * Index 36.
     */
    private static final String pcGet_routeKey(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._routeKey;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 36);
        return inst._routeKey;
        }

    private static final void pcSet_routeKey(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._routeKey = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 36,
            inst._routeKey, val, 0);
        }

    /**
     * Index 37; stored as a String, like _delivsRemain.
     */
    private static final String pcGet_routesRemain(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._routesRemain;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 37);
        return inst._routesRemain;
        }

    private static final void pcSet_routesRemain(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._routesRemain = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 37,
            inst._routesRemain, val, 0);
        }

    /**
     * Index 38.
     */
    private static final String pcGet_startTime(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._startTime;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 38);
        return inst._startTime;
        }

    private static final void pcSet_startTime(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._startTime = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 38,
            inst._startTime, val, 0);
        }

    /**
     * Index 39.
     */
    private static final String pcGet_state(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._state;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 39);
        return inst._state;
        }

    private static final void pcSet_state(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._state = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 39,
            inst._state, val, 0);
        }

    /**
     * Index 40.
     */
    private static final String pcGet_time(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._time;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 40);
        return inst._time;
        }

    private static final void pcSet_time(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._time = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 40,
            inst._time, val, 0);
        }

    /**
     * Index 41, the last local index; pcGetManagedFieldCount returns 42 to cover it.
     */
    private static final String pcGet_wfid(FgStat inst) {
        if (inst.pcStateManager == null)
            return inst._wfid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 41);
        return inst._wfid;
        }

    private static final void pcSet_wfid(FgStat inst, String val) {
        if (inst.pcStateManager == null) {
            inst._wfid = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 41,
            inst._wfid, val, 0);
        }

    /**
     * Three-valued answer: TRUE, FALSE, or null when detachment cannot be decided from this object
     * alone.
     */
    public Boolean pcIsDetached() {
		// With a StateManager attached, its isDetached is the whole answer and the detached-state
		// field is not consulted.
		if (pcGetStateManager() != null) {
            if (pcGetStateManager().isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
	    }
		// Without a StateManager, any detached-state object other than the DESERIALIZED marker
		// counts as proof of detachment.
		if(pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
		}
	    else {
	        // pcisDetachedStateDefinitive returns false, so this branch never produces FALSE. For
	        // example, a freshly deserialized unmanaged copy, whose marker is DESERIALIZED, falls
	        // through to null.
	        if(pcisDetachedStateDefinitive()) {
                if (pcGetDetachedState() == null) {
                    return Boolean.FALSE;
                }
	        }
	    }
	    		// Reached by every unmanaged instance whose detached state is null or
	    		// DESERIALIZED.
	    		return null;    												
	}
    
	/**
	 * Fixed false, so a null detached state never counts as conclusive.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
    
	/**
	 * Null, the DESERIALIZED marker or any object stored through pcSetDetachedState.
	 */
	public Object pcGetDetachedState() {
    	return pcDetachedState;
	}
    
	/**
	 * Stores the reference as given; pcIsDetached compares it by identity against DESERIALIZED.
	 */
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
    
    /**
     * Transient, so it is not part of the default serialized form; writeObject and readObject
     * manage it around the stream instead.
     */
    private transient Object pcDetachedState;
    
	/**
	 * Writes all non-transient fields, which excludes both pcStateManager and pcDetachedState.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is taken before the write. Without a StateManager it is false, and the detached
        // state is left unchanged afterwards.
        boolean serializing = pcSerializing();
		out.defaultWriteObject();
        if (serializing) {
            // clear the detached state once the serialized data has been written
            pcSetDetachedState(null);
        }
        
	}

	/**
	 * Marks the new copy as deserialized, then reads its persistent fields.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Set first, and not overwritten by defaultReadObject because the field is transient.
        // pcIsDetached therefore sees the marker and answers null unless a StateManager is
        // attached later.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
