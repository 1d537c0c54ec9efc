package com.ibm.cc.model;

import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.saas.core.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Event entity with helpers for process lookup, xml values and JSON output.
 */
public class Event extends com.ibm.cc.model.generated.Event implements PersistenceCapable
{
    private static final long serialVersionUID = 6830792397806083170L;

    /**
     * transient reference to the server to which this is event associated.
     */
    private transient Long _serverId;

    /**
     * transient string-based values for the xml-oriented portion of the data.
     */
    private transient Map<String, String> _xmlValues;

    /**
     * UNKNOWN is a generic string constant used as a default value for unknown
     * fields like nodeType, etc.
     */
    public static final String UNKNOWN = "UNKNOWN";

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    static Class generatedEventClass;
    static Class eventClass;

    // registers this class with the OpenJPA enhancer registry
    static {
        pcInheritedFieldCount = com.ibm.cc.model.generated.Event.pcGetManagedFieldCount();
        pcPCSuperclass = generatedEventClass != null
           ? generatedEventClass : (generatedEventClass = loadClass("com.ibm.cc.model.generated.Event"));
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        PCRegistry.register(eventClass != null ? eventClass : (eventClass = loadClass("com.ibm.cc.model.Event")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, 
            pcPCSuperclass, "com.ibm.cc.model.Event", new Event ());
    }


    /**
     * Get the numeric event type value.
     * 
     * @return the numeric event type value, if it's numeric. Otherwise returns 5.
     */
    public int getTypeInt()
    {
        // Any failure to parse, including a null type, falls back to 5, so an event with a missing
        // or non-numeric type maps to EventType key 5 instead of throwing.
        try
        {
            String type = getType();
            return Integer.parseInt(type);
        }
        catch (Throwable t)
        {
            return 5;
        }
    }


    /**
     * Get the event type using the type code.
     * 
     * @return EventType the event type
     */
    public EventType getEventType()
    {
        // Relies on getTypeInt never throwing; whatever findByKey returns for an unmatched key is
        // passed through unchanged.
        return EventType.findByKey(getTypeInt());
    }


    /**
     * This returns an associated process. We only consider processes that
     * match some events main details/characteristics - appropriate nodeId and
     * procId and procName
     * 
     * @return the first matching Process, or null if there is none
     */
    public Process getProcess()
    {
        Expression isThisNodeId = Process.SERVER.append(Server.NAME).isEqualTo(getNodeId());
        Expression isThisProcId = Process.PROCESS_ID.isEqualTo(getProcId());
        Expression isThisProcName = Process.PROCESS_NAME.isEqualTo(getProcName());

        // if we have a legacy process then we check a few more columns
        Expression where;

        NodeType nodeType = null;
        String type = getNodeType();
        // The unknown node type is matched on its code ignoring case before the generic lookup, so
        // a value such as "unknown" still resolves to it.
        if (type != null && type.equalsIgnoreCase(NodeType.getUnknownNodeType().getCode()))
        {
            nodeType = NodeType.getUnknownNodeType();
        }
        else
        {
            nodeType = NodeType.findByKey(getNodeType());
        }

        // Dereferenced without a null check: a node type that findByKey cannot resolve fails here
        // with a NullPointerException.
        if (nodeType.isLegacy())
        {
            where = isThisNodeId.and(isThisProcId).and(isThisProcName);
            // Node type "3" is legacy but matches on node and process id only, dropping both the
            // process name and the original node filters.
            if (ObjectUtil.equals(getNodeType(), "3"))
            {
                where = isThisNodeId.and(isThisProcId);

            }
            else
            {
                // A null origNode is still passed to isEqualTo; how that null compares is left to
                // the Expression layer.
                String origNode = getOrigNode();
                Expression isThisOrigNode = Process.ORIG_NODE.isEqualTo(origNode);
                where = where.and(isThisOrigNode);
            }
        }
        else
        {
            // non-legacy processes are matched without the name
            where = isThisNodeId.and(isThisProcId);

        }

        // Several rows can match; the result has no ordering, so which one is returned for
        // duplicates is not fixed.
        List<Process> procs = Process.select().where(where).execute();
        if (procs.isEmpty())
        {
            return null;
        }
        else if (procs.size() == 1)
        {
            return procs.get(0);
        }
        else
        {
            // more than one match: return the first one
            return procs.get(0);
        }
    }


    /**
     * Compare this to another event, by date time and then by sequence number.
     */
    @Override
    public int compareTo(Entity that)
    {
        // Any non-Event argument, including null, ends in the IllegalArgumentException below.
        if (that instanceof Event)
        {
            Event other = (Event)that;
            // note: getDateTime can return null here
            if (getDateTime() == null)
            {
                // A null date time sorts before any set date time, and two null date times fall
                // through as equal without checking the sequence number.
                return other.getDateTime() == null ? 0 : -1;
            }
            else if (other.getDateTime() == null)
            {
                return 1;
            }
            else if (this.getDateTime().equals(other.getDateTime()))
            {
                // Sequence numbers break ties only for equal non-null date times; a null sequence
                // number sorts first, the same way as a null date.
                if (this.getSeqNum() == null)
                {
                    return other.getSeqNum() == null ? 0 : -1;
                }
                else if (other.getSeqNum() == null)
                {
                    return 1;
                }
                else
                {
                    return this.getSeqNum().compareTo(other.getSeqNum());
                }
            }
            else
            {
                return getDateTime().compareTo(other.getDateTime());
            }
        }
        throw new IllegalArgumentException("Non Event type object argument not allowed.");
    }


    /**
     * Checks the return code to determine whether the event was successful:
     * a missing code, "0" or "ok" count as success.
     */
    public boolean wasSuccessful()
    {
        // if this is not populated then it was successful [assumes success]
        String status = getRetCode();
        // Only "0" is compared case-sensitively; "OK", "ok" and "Ok" all count as success, and an
        // empty string counts as failure.
        return (status == null || status.equals("0") || status.equalsIgnoreCase("ok"));
    }


    /**
     * Xfer column may be null so we need to default to false
     * 
     * @return <code>true</code> if this is a transfer record else
     *         <code>false</code>
     */
    @Override
    public Boolean isTransfer()
    {
        // The stored column can be null, so callers using the result as a primitive boolean would
        // otherwise get a NullPointerException on unboxing.
        Boolean xfer = super.isTransfer();
        if (xfer == null)
        {
            return false;
        }

        return xfer;
    }


    /**
     * Returns the description of a numeric node type; a non-numeric node
     * type yields the translated "unknown" text.
     */
    @Override
    public String getNodeTypeName()
    {
        try
        {
            String nodeType = getNodeType();
            // The parsed number is discarded; the parse only routes non-numeric values, including
            // null, to the catch branch.
            Integer.parseInt(nodeType); // test to see if numeric
            // Only NumberFormatException is caught, so a numeric code with no matching NodeType
            // escapes as a NullPointerException.
            return NodeType.findByKey(nodeType).getDescription();
        }
        catch (NumberFormatException e)
        {
            return UIMessages.UNKNOWN.translate();
        }
    }
    
    
    /**
     * Get the server id of the server for which this event was recorded.
     * If not set, the server is looked up by the node id.
     */
    public long getServerId()
    {
        // The lookup by node id runs only until an id is found, then the cached value is reused; a
        // failed lookup is retried on the next call.
        if(_serverId == null && getNodeId() != null)
        {
            Server server = Server.findByName(getNodeId());
            if(server != null)
            {
                _serverId = server.getId();
            }
        }
        if(_serverId == null)
        {
            // The return type is a primitive long, so a missing server must be reported by
            // exception rather than by null.
            throw new BaseRuntimeException("Unable to determine server event is associated with!");
        }
        
        return _serverId;
    }
    
    
    /**
     * Overrides the lookup by node id; the value is transient and is not persisted or serialized.
     */
    public void setServerId(long id)
    {
        _serverId = id;
    }
    
    //
    // Methods for child-entity navigation, as alternative to using the table property.
    //
    
    /**
     * Preferred alternative name of getAfStat().
     */
    public AfStat getAdvancedFileTransferStat()
    {
        return getAfStat();
    }
    
    
    /**
     * Preferred alternative name of getBpStat().
     */
    public BpStat getBusinessProcessStat()
    {
        return getBpStat();
    }
    
    
    /**
     * Preferred alternative name of getCdStat().
     */
    public CdStat getConnectDirectStat()
    {
        return getCdStat();
    }
    
    
    /**
     * Preferred alternative name of getCeStat().
     */
    public CeStat getConnectEnterpriseStat()
    {
        return getCeStat();
    }
    
    
    /**
     * Preferred alternative name of getCxStat().
     */
    public CxStat getConnectExpressStat()
    {
        return getCxStat();
    }
    
    
    /**
     * Preferred alternative name of getFgStat().
     */
    public FgStat getFileGatewayStat()
    {
        return getFgStat();
    }
    
    
    /**
     * Preferred alternative name of getMqStat().
     */
    public MqStat getMqMftStat()
    {
        return getMqStat();
    }
    
    
    /**
     * Preferred alternative name of getQfStat().
     */
    public QfStat getQuickFileStat()
    {
        return getQfStat();
    }
    
    
    /**
     * Override of getValue() that supports the xml-specific fields that don't
     * match direct table columns. Such names carry the prefix "xmlString.".
     */
    @Override
    public Object getValue(String name)
    {
        if(name.startsWith("xmlString."))
        {
            // 10 is the length of "xmlString.", so "xmlString.fileName" looks up the key
            // "fileName".
            String xmlFieldName = name.substring(10);
            return getXmlValues().get(xmlFieldName);
        }
        
        return super.getValue(name);
    }
    
    
    /**
     * Access method for "immutable" xml string values, parsed lazily.
     */
    public synchronized Map<String, String> getXmlValues()
    {
        // Synchronized so concurrent first calls parse the xml once and share a single map.
        if(_xmlValues == null)
        {
            // The map is assigned before parsing, so if parsing throws, later calls see the empty
            // map instead of retrying.
            _xmlValues = new HashMap<String, String>();
            
            String xmlString = StringUtil.toString(getXmlString());
            if(xmlString != null)
            {
                XMLDocument doc = null;
                try
                {
                    doc = new XMLDocument(xmlString);
                }
                catch(InvalidXMLException e)
                {
                    // Invalid xml is raised to the caller here, whereas populateJSON silently
                    // skips it.
                    throw new BaseRuntimeException(e);
                }
                
                Element root = doc.getRoot();
                // Turned off so that names containing periods are read as single child names, not
                // as nested paths.
                root.setPeriodDenotesNesting(false);
                for(String name : root.nameSet())
                {
                    _xmlValues.put(name, StringUtil.toString(root.getChild(name).getText()));
                }
            }
        }
        return _xmlValues;
    }
    
    
    /**
     * Finds event records given a slc instance id
     * 
     * @param slcInstanceId The id of the slc instance
     * @return A List of all events for the given slc
     */
    public static List<Event> findEventsBySLC(Long slcInstanceId)
    {
        Expression isThisSlcInstanceId = SLC_INSTANCE_ID.isEqualTo(slcInstanceId);
                
        List<Event> slcEvents =
            Event.select().where(isThisSlcInstanceId).execute();
        
        // The query result is normalized so callers always receive a non-null list.
        if(slcEvents == null || slcEvents.isEmpty())
        {
            return new ArrayList<Event>();
        }
        
        return slcEvents;
    }
    
    
    /**
     * Finds active event alerts given an slc instance id
     * 
     * @param slcInstanceId The id of the slc instance
     * @return A List of all active alerts for the given slc
     */
    public static List<Event> findActiveAlertsBySLC(Long slcInstanceId)
    {
        // An active alert has an alert set and no handled value; both conditions must hold.
        Expression where = SLC_INSTANCE_ID.isEqualTo(slcInstanceId);
        where = Expression.and(where, ALERT.isNotNull());
        where = Expression.and(where, ALERT_HANDLED.isNull());
                
        List<Event> slcEvents =
            Event.select().where(where).execute();
        
        if(slcEvents == null || slcEvents.isEmpty())
        {
            return new ArrayList<Event>();
        }
        
        return slcEvents;
    }
    
    
    /**
     * Finds active event alerts given a rule instance id
     * 
     * @param ruleInstanceId The id of the rule instance
     * @return A List of all active alerts for the given rule
     */
    public static List<Event> findActiveAlertsByRuleInstance(Long ruleInstanceId)
    {
        // Same active-alert rule as findActiveAlertsBySLC, keyed by rule instance instead.
        Expression where = RULE_INSTANCE_ID.isEqualTo(ruleInstanceId);
        where = Expression.and(where, ALERT.isNotNull());
        where = Expression.and(where, ALERT_HANDLED.isNull());
                
        List<Event> linkedRuleEvents = Event.select().where(where).execute();
        
        if(linkedRuleEvents == null || linkedRuleEvents.isEmpty())
        {
            return new ArrayList<Event>();
        }
        
        return linkedRuleEvents;
    }
    
    
    /**
     * Converts an event object into a json object
     * NOTE: It is critical to add any new event attributes to this method!
     */
    public void populateJSON(JSONObject obj)
    {
        // Every attribute from DEFINITION passes through this chain, so an attribute with no
        // branch of its own is written under its own name only when non-null.
        for(Attribute attribute : DEFINITION.getAttributes())
        {
            // the following attributes do not get populated:
            // ACTION
            // EXTENSIONS
            // NODE_TYPE_NAME
            // PARTITION_KEY
            // SERIAL_NUM
            if(attribute != ACTION &&
                    attribute != EXTENSIONS &&
                    attribute != NODE_TYPE_NAME && 
                    attribute != PARTITION_KEY && 
                    attribute != SERIAL_NUM)
            {
                Object value = getValue(attribute);
                
                // These, unlike the branches after the null check, are always written, using the
                // given text when the value is null.
                if (attribute == USER_OP_FLAG || attribute == TRAP_FLAG || attribute == SEQ_NUM)
                {
                    ServiceUtil.setString(obj, attribute, value, "0");
                }
                else if(attribute == EMAIL_FLAG)
                {
                    ServiceUtil.setString(obj, "eMailFlag", value, "0");
                }
                // these attributes have no default for a null value:
                // EVENT_ID
                // RULE_INSTANCE_ID
                else if (attribute == EVENT_ID || attribute == RULE_INSTANCE_ID)
                {
                    ServiceUtil.setString(obj, attribute, value, null);
                }
                // these attributes needs '-1' as a null value:
                // FILE_SIZE
                // PERCENT_COMPLETE
                else if(attribute == FILE_SIZE || attribute == PERCENT_COMPLETE)
                {
                    ServiceUtil.setString(obj, attribute, value, "-1");
                }
                // these attributes needs ' ' as a null value:
                // HANDLED_COMMENTS
                else if (attribute == HANDLED_COMMENTS)
                {
                    ServiceUtil.setString(obj, attribute, value, " ");
                }
                // these attributes have a name change and needs '0' as a null value:
                // RET_CODE
                else if(attribute == RET_CODE)
                {
                    ServiceUtil.setString(obj, "returnCode", value, "0");
                }
                // these attributes have a name change and needs '0' as a null value:
                // SLC_FLAG
                else if(attribute == SLC_FLAG)
                {
                    ServiceUtil.setString(obj, "slaFlag", value, "0");
                }
                else if(attribute == TRANSFER)
                {
                    // Uses isTransfer rather than the raw value so a null column is written as
                    // "N".
                    if (isTransfer())
                    {
                        obj.setValue("xfer", "Y");
                    }
                    else
                    {
                        obj.setValue("xfer", "N");
                    }
                } 
                else if(value != null)
                {
                    if(attribute == AF_STAT || attribute == BP_STAT || attribute == CD_STAT || 
                            attribute == CE_STAT || attribute == CX_STAT || attribute == FG_STAT || 
                            attribute == MQ_STAT || attribute == QF_STAT)
                    {
                        ServiceUtil.populateJSON(obj, (Entity)value);
                    }
                    else if(attribute == ACTIONS_COMPLETED)
                    {
                        // The format has two spaces between date and time; value is taken as epoch
                        // milliseconds and shown in UTC, for example 0 gives "1970/01/01
                        // 00:00:00.000".
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss.SSS");
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        obj.setValue("actionsFlag", format.format(new Date((Long)value)));
                    }
                    else if (attribute == MSG_ID)
                    {
                        obj.setValue("messageId", value);
                    }
                    else if(attribute == RULE)
                    {
                        obj.setValue("ruleId", value);
                        
                        // if we have an action populate it as well
                        String action = getAction();
                        // actionId is written only here, as ACTION itself is skipped in the loop
                        // above.
                        if(action != null)
                        {
                            obj.setValue("actionId", action);
                        }
                    }
                    else if(attribute == SHORT_MSG)
                    {
                        // needs shortText value name vs. actual shortMessage attribute name
                        obj.setValue("shortText", value);
                    }
                    else if(attribute == TYPE)
                    {
                        // needs eventType value name vs. actual type attribute name
                        obj.setValue("eventType", value);
                    }
                    else if(attribute == XML_STRING)
                    {
                        // needs to be broken down into its individual attributes
                        try
                        {
                            // The xml keys are written into the same object as the columns and can
                            // overwrite earlier keys of the same name, or be overwritten by later
                            // attributes.
                            XMLDocument doc = new XMLDocument((String)value);
                            Element root = doc.getRoot();
                            root.setPeriodDenotesNesting(false);
                            
                            // add all attributes found in the xml string into the json object
                            for (String name : root.nameSet())
                            {
                                // don't put name into the json object as it matches other attribute (i.e., action)
                                if (!name.equals("action"))
                                {
                                    obj.setValue(name, root.getValue(name));
                                }
                            }
                        }
                        catch (InvalidXMLException e)
                        {
                            // invalid xml is skipped
                        }
                    }
                    else
                    {
                        obj.setValue(attribute.getName(), value);
                    }
                }
            }
        }
    }

    @Override
    public int pcGetEnhancementContractVersion() {return 1674154;}

    @Override
    protected void pcClearFields() {
        {
            super.pcClearFields();
        }
    }

    static Class loadClass(String cname) 
    {
        try
        {
            return Class.forName(cname);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Event o = new Event ();
        // clear resets the fields inherited through the superclass before the state manager is
        // attached.
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        // Key fields are copied from the object id after the state manager is set, so the new
        // instance carries the given identity.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Event o = new Event ();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount()
    {
        // This class adds no managed fields of its own, so the count equals the superclass count.
        return 0 +
            com.ibm.cc.model.generated.Event.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Every valid index is inherited; since this class declares no fields, any higher index is
        // rejected.
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices)
    {
        for(int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);

    }

    @Override
    public void pcProvideField(int index)
    {
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices)
    {
        for(int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);

    }

    protected void pcCopyField(Event o, int index)
    {
        int pcInheritedOffset = index - pcInheritedFieldCount;
        if(pcInheritedOffset < 0) {
            super.pcCopyField(o, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object o, int[] indices)
    {
        Event other = (Event)o;
        // Fields can only be copied between instances managed by the same non-null state manager.
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);

    }

    @Override
    public Class pcGetIDOwningClass() {
        return eventClass != null
           ? eventClass : (eventClass = loadClass("com.ibm.cc.model.Event"));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before writing, because the detached state is cleared only after the
        // default write is done.
        boolean pcSerializing = pcSerializing();
        out.defaultWriteObject();
        if (pcSerializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Marked as deserialized before the default fields are read.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
