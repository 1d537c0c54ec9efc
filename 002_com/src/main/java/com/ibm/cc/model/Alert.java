/*
 * Adds queries and helpers to the Alert entity for marking alerts duplicated or handled, finding
 * an alert by event, status and data visibility group (DVG), counting active alerts by severity,
 * building visibility filters and serializing an alert to JSON. Most queries start from select()
 * and combine Expression filters. The matching Process for an alert is found through a hand-built
 * SQL string derived from the alert's event. The trailing pc* members implement OpenJPA's
 * PersistenceCapable contract. They pass every managed field index through to the superclass,
 * because this class declares no persistent fields of its own.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.DatabaseDialect;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.saas.core.util.ObjectUtil;
import com.obbenor.scc.agent.server.ServerManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Persistent alert entity whose stored fields all live in the superclass; this class only
 * contributes behaviour.
 */
public class Alert extends com.ibm.cc.model.generated.Alert implements PersistenceCapable
{

    /**
     * Sets every non-duplicate alert that belongs to the given SLC or rule instance and DVG to
     * DUPLICATE, then commits each one.
     */
    public static void updateStatusByInstanceId(Long instanceId, boolean isSlc, String dvgName)
    {
        Expression where = null;
        // A null DVG name matches only alerts with no DVG; otherwise the name is resolved to a
        // DataVisibilityGroup entity and compared by identity.
        if(dvgName==null){
            where = Alert.DVG.isNull();
        }else{
            DataVisibilityGroup dvg = DataVisibilityGroup.findByName(dvgName);
            where = Alert.DVG.isEqualTo(dvg);
        }
        // isSlc chooses which instance-id column is matched: SLC_INSTANCE_ID when true,
        // RULE_INSTANCE_ID when false.
        if (isSlc)
        {
            where = Expression.and(where, Alert.SLC_INSTANCE_ID.isEqualTo(instanceId));
        }
        else
        {
            where = Expression.and(where, Alert.RULE_INSTANCE_ID.isEqualTo(instanceId));
        }
        where = Expression.and(where, STATUS_TYPE.isNotEqualTo(StatusType.DUPLICATE));
        // Alerts already marked DUPLICATE are excluded, so running this twice does not touch the
        // same rows again.
        List<Alert> res = select().where(where).execute();
        if (res != null)
        {
            for (Alert alert : res)
            {
                // Each alert is committed right after it is marked, so if a later commit fails,
                // the alerts before it stay committed.
                markAlertDuplicated(alert);
                // Commit each alert individually
                alert.commit();
            }
        }
    }

    private static void markAlertDuplicated(Alert alert)
    {
        alert.setStatusType(StatusType.DUPLICATE);
    }

    /**
     * Marks this Alert as handled and updates its modification date.
     */
    public void markAlertHandled()
    {
        this.setStatusType(StatusType.HANDLED);
        this.setModificationDate(new Date());
    }

    /**
     * Returns the first alert whose event has this event id and that matches the status and DVG
     * filters, or null when eventId is null or nothing matches.
     */
    public static Alert findByEventIdAndDVG(Long eventId, String dvgName, StatusType statusType)
    {

        if (eventId != null)
        {
            Expression where = EVENT.append(Event.EVENT_ID).isEqualTo(eventId);
            // Filter based on the Alert status
            if (statusType != null)
            {
                // A null statusType adds no status filter. ACTIVE, HANDLED and DUPLICATE filter on
                // themselves, and any other value falls back to ACTIVE.
                switch (statusType)
                {
                    case ACTIVE :
                        where = Expression.and(where, STATUS_TYPE.isEqualTo(StatusType.ACTIVE));
                        break;
                    case HANDLED :
                        where = Expression.and(where, STATUS_TYPE.isEqualTo(StatusType.HANDLED));
                        break;
                    case DUPLICATE :
                        where = Expression.and(where, STATUS_TYPE.isEqualTo(StatusType.DUPLICATE));
                        break;

                    // Unlisted status values are treated as ACTIVE rather than rejected.
                    default :
                        where = Expression.and(where, STATUS_TYPE.isEqualTo(StatusType.ACTIVE));
                }
            }

            // Filter based on DVG
            if (dvgName == null)
            {
                where = Expression.and(where, DVG.isNull());
            }
            else
            {
                where = Expression.and(where, DVG_NAME.isEqualTo(dvgName));
            }

            // Execute the query
            List<Alert> alert = select().where(where).execute();
            // With several matches, whichever row the query returns first is used, since no
            // ordering is set.
            if (alert != null && alert.size() > 0)
            {
                return alert.get(0);
            }
        }

        // Reached both for a null eventId and for an empty or null result list.
        return null;
    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal
    private static String escapeSql(String value) {
        // For example, it's becomes it''s, so the quote cannot end the SQL literal early.
        return value.replace("'", "''");
    }

    /**
     * Builds a SELECT on CC_PROCESS keyed by the event's proc id, plus the server id when it can
     * be found. For node types other than OSA and B2Bi, it also filters on proc name and
     * originating node when those are set. Throws IllegalArgumentException when the event has no
     * proc id.
     */
    private static String getSqlToFindProcess(Event event) {
        String procId = event.getProcId();
        if (procId == null) {
            throw new IllegalArgumentException("Input event has no process Id - " + event);
        }
        //now get the server id
        Integer serverId = null; 
        // The node id is mapped to a server id through the server manager when one exists. Any
        // failure leaves serverId null, and the SERVER_ID condition is then left out.
        String nodeId = event.getNodeId();
        ServerManager sm = Server.getManager();
        if(sm!=null){
            try{
                serverId = sm.getServerId(nodeId);
            }
            catch(Throwable t){
                // the server id is optional
            }
        }
        
        
        DatabaseDialect dialect = ConnectionManager.getInstance().getDialect();
        StringBuilder sql = new StringBuilder();
        // SQL Server gets the WITH(NOLOCK) table hint; every other dialect gets the same column
        // list without it.
        if( DatabaseDialect.SQLSERVER.equals(dialect) )
        {
            sql.append("SELECT t0.PROCESS_ID, t0.BYTES_TRANSFERRED, t0.CORRELATION_ID, "
                    + " t0.CURRENT_STEP_NAME, t0.DURATION, t0.ENDED, t0.LAST_MESSAGE_ID, "
                    + " t0.LAST_MESSAGE_TEXT, t0.NODE_TYPE_ID, t0.NUM_EVENTS, t0.NUM_TRANSFERS, t0.ORIG_NODE, t0.PARENT_ID, t0.PCT_COMPLETE, t0.PROC_ID, t0.PROC_NAME, "
                    + " t0.QUEUE_NAME, t0.REMOTE_NODE, t0.RETURN_CODE, t0.SERVER_ID, t0.STARTED, "
                    + " t0.STARTED_DAY, t0.STARTED_MONTH, t0.PROC_STATUS, t0.STEP_NAMES, t0.SUBMITTER, "
                    + " t0.TAG1, t0.TAG10, t0.TAG2, t0.TAG3, t0.TAG4, t0.TAG5, t0.TAG6, t0.TAG7, t0.TAG8, t0.TAG9 " 
                    + "FROM CC_PROCESS t0 "
                    + " WITH(NOLOCK) WHERE ");  
        }
        else 
        {
            sql.append("SELECT t0.PROCESS_ID, t0.BYTES_TRANSFERRED, t0.CORRELATION_ID, "
                    + " t0.CURRENT_STEP_NAME, t0.DURATION, t0.ENDED, t0.LAST_MESSAGE_ID, "
                    + " t0.LAST_MESSAGE_TEXT, t0.NODE_TYPE_ID, t0.NUM_EVENTS, t0.NUM_TRANSFERS, t0.ORIG_NODE, t0.PARENT_ID, t0.PCT_COMPLETE, t0.PROC_ID, t0.PROC_NAME, "
                    + " t0.QUEUE_NAME, t0.REMOTE_NODE, t0.RETURN_CODE, t0.SERVER_ID, t0.STARTED, "
                    + " t0.STARTED_DAY, t0.STARTED_MONTH, t0.PROC_STATUS, t0.STEP_NAMES, t0.SUBMITTER, "
                    + " t0.TAG1, t0.TAG10, t0.TAG2, t0.TAG3, t0.TAG4, t0.TAG5, t0.TAG6, t0.TAG7, t0.TAG8, t0.TAG9 " 
                    + "FROM CC_PROCESS t0 "
                    + " WHERE ");     
        }
        // For proc id P1, server id 7 and proc name X on a non-OSA node, the condition grows to
        // t0.PROC_ID = 'P1' AND t0.SERVER_ID = 7 AND t0.PROC_NAME = 'X'.
        sql.append(" t0.PROC_ID").append(" = ").append("'").append(escapeSql(procId)).append("' ");
        if (serverId != null) {
            sql.append(" AND ").append(" t0.SERVER_ID").append(" = ").append(serverId);
        }
        


        // Check the Node type for the event
        boolean justUseServerAndProcId = NodeType.isOSANodeType(event.getNodeType()) || NodeType.isB2BiNodeType(event.getNodeType());
        // For OSA/B2Bi nodes, use just the Proc ID and the Server
        if (!justUseServerAndProcId)
        {
            // Otherwise, build up the query based on the Event
            String procName = event.getProcName();
            // Null proc name or originating node simply adds no condition, so the match becomes
            // broader instead of failing.
            if (procName != null) {
                sql.append(" AND ").append(" t0.PROC_NAME").append(" = ").append("'").append(escapeSql(procName)).append("' ");
            }
            String origNode = event.getOrigNode();
            if (origNode != null) {
                sql.append(" AND ").append(" t0.ORIG_NODE").append(" = ").append("'").append(escapeSql(origNode)).append("' ");
            }
        }

        // The string values are quoted and escaped; serverId is an Integer, so it is appended
        // unquoted.
        return sql.toString();
    }

    /**
     * Returns the first Process matched by the SQL from getSqlToFindProcess, or null for a null
     * event, an event without a proc id, or no match.
     */
    public static Process findProcessByEvent(Event event) {
        
        if(event == null){
            return null;
        }
        String procId = event.getProcId() ;
        if(procId == null){
            return null;
        }
        
        String sql = getSqlToFindProcess(event);
        
        PersistenceSession session = PersistenceSession.currentSession();
        
        try{
            
        // Called on the current session before the query runs; the returned connection is not
        // kept.
        session.getConnection(); 

        ObjectQuery<Process> oq = Process.select();

        // The raw SQL replaces the query select() would otherwise build, so its column list has to
        // stay in step with the Process mapping.
        oq.setSQL(sql);

        List<Process> processes = oq.execute();
        if (processes != null && processes.size() > 0)
            return processes.get(0);
        
        }
        catch(Throwable t){
            // Unchecked exceptions and errors propagate as they are; anything checked is wrapped
            // in a RuntimeException.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
        
        return null;
        
    }
    
    /**
     * Nothing is cached: every call looks up the event and runs the process query again.
     */
    @Override
    public Process getProcess()
    {
        return Alert.findProcessByEvent(getEvent());
    }

    /**
     * Get the appropriate expression that can be used for restricting any query
     * to the given (or current) user's authorized Data Visibility Groups and
     * Server Groups. This is used to restrict users to only seeing data for the
     * groups that are assigned to their roles.
     * 
     * @param userName the user to restrict for, or null for the current user
     * @return an Expression for restricting a query. May be null
     *         if no restrictions are needed.
     */
    public static Expression getRestrictedUserExpression(String userName)
    {
        // rls stays null for an unrestricted user, and null is returned, meaning no extra filter.
        Expression rls = null;
        
        ControlCenterUser currentUser = null;
        if(userName!=null){
            currentUser = ControlCenterUser.findByUsername(userName);
        }else{
            currentUser = ControlCenterUser.currentUser();
        }

        // An unknown user name, or no current user, also gives null.
        if (currentUser == null)
        {
            return null;
        }

        if (currentUser.isRestricted())
        {
            // Restrict results based on the Server Groups assigned to the
            // User's Role
            Role role = currentUser.getRole();
            // Matches alerts whose server belongs to any of the role's server groups.
            if (role.isServerGroupRestricted())
            {
                Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());
                rls = Alert.SERVER.append(Server.GROUPS).append(ServerGroup.ID).anyAreIn(associatedServerGroupIds);
            }

            // Restrict results based on the Data Visibility Groups assigned to
            // the User's Role
            if (role.isDvgRestricted())
            {
                List<Long> dvgIds = new ArrayList<Long>();
                for (DataVisibilityGroup dvg : role.getDataVisibilityGroups())
                {
                    dvgIds.add(dvg.getId());
                }
                // The DVG condition is ANDed with any server-group condition built just above, so
                // a role restricted both ways must satisfy both.
                rls = Expression.and(rls, Alert.DVG.append(DataVisibilityGroup.ID).isIn(dvgIds));
            }
        }

        return rls;
    }

    /**
     * @return a JSON representation of this alert, including its event fields
     */
    public JSONObject toJSON()
    {

        // Values are written as strings. Severity and id are stringified through concatenation,
        // and they are JSON null when unset.
        JSONObject obj = new JSONObject();

        // Set to "true" whatever this alert's status actually is.
        obj.setValue("activeAlert", "true");

        // define field 'alert'
        if (getSeverity() == null)
        {
            obj.setValue("alert", null);
        }
        else
        {
            obj.setValue("alert", "" + getSeverity());
        }

        // define field 'alertId'
        if (getId() == null)
        {
            obj.setValue("alertId", null);
        }
        else
        {
            obj.setValue("alertId", "" + getId());
        }

        if (getDvg() == null)
        {

            // An alert without a DVG gets a single space instead of null.
            obj.setValue("dvg", " ");

        }
        else
        {

            obj.setValue("dvg", getDvg().getName());

        }

        Event event = this.getEvent();

        if (event != null)
        {

            // The event writes its own fields into the same object, after the alert fields.
            event.populateJSON(obj);

        }

        return obj;
    }

    /**
     * Returns counts of active alerts with a severity, within the valid DVGs, for severities 1, 2
     * and 3, keyed by severity.
     */
    public static Map<Integer,Integer> getActiveCountsBySeverity(Collection<NodeType> serverTypes){
        ObjectQuery<Alert> queryBySeverity;
        
        //define the expressions 
        Expression where = null;

        //Must have a severity set. 
        where = SEVERITY.isNotNull();
        
        //borrow the filter method. 
        where = Expression.and(where, getValidDvgs());
        
        // A null serverTypes applies no node-type filter. An empty collection matches only alerts
        // with no node type. Otherwise the alert's node type id must be one of those given.
        if(serverTypes!=null){
            if(!serverTypes.isEmpty()){
                // include the server type filter if this list has values. 
                List<Integer> serverTypeIds = new ArrayList<Integer>(); 
                for(NodeType serverType : serverTypes){
                    serverTypeIds.add(serverType.getId());
                }
                where = Expression.and(where, NODE_TYPE.append(NodeType.ID).isIn(serverTypeIds));
            }else{
                //an empty filter only matches alerts without a node type. 
                where = where.and(NODE_TYPE.isNull()); 
            }
        }

        //make sure the alert is active.  
        where = Expression.and(where, STATUS_TYPE.isEqualTo(StatusType.ACTIVE));
        
        queryBySeverity = select().where(where);
        // Distinct is set on the shared query before it is reused below for each severity count.
        queryBySeverity.setDistinct(true);
        
        // start every severity at zero
        int severity;
        // All three keys are added first so that severities with no alerts still appear, with
        // count 0.
        Map<Integer,Integer> countsBySeverity = new HashMap<Integer,Integer>();
        countsBySeverity.put(1, 0);
        countsBySeverity.put(2, 0);
        countsBySeverity.put(3, 0);
        for(Integer key : countsBySeverity.keySet()){
            severity = key;
            // Each pass adds a severity-equals condition to queryBySeverity and runs a count for
            // that key.
            int severityCount = queryBySeverity.and(SEVERITY.isEqualTo(severity)).executeCount();
            countsBySeverity.put(key, severityCount);
        }
        
        return countsBySeverity;        
    }
    

    /**
     * Indicate whether this Alert is active or not
     * @return
     */
    public boolean isActive(){
        // The status is stored as a code, so it is compared with ACTIVE's code rather than with
        // the enum constant.
        return (getStatusType() == Alert.StatusType.ACTIVE.getCode());
    }
    
    /**
     * Indicate whether this alert is a regular alert
     * @return true if this alert is a regular alert. 
     */
    public boolean isRegularAlert(){
        // A regular alert is one tied to neither an SLC instance nor a rule instance.
        return (getSlcInstanceId() == null && getRuleInstanceId() == null);
    }
    
    /**
     * Indicate whether this alert is from a linked rule or not. 
     * @return
     */
    public boolean isLinkedRuleAlert(){
        return (getRuleInstanceId() != null );
    }
    
    public boolean isSlcAlert(){
        return ( getSlcInstanceId() != null );
    }
    
    /**
     * Builds a filter matching alerts in the DVGs from DataVisibilityGroup.getDvgIds(), or with no
     * DVG at all.
     */
    public static Expression getValidDvgs(){
        List<?> validDvgIds = DataVisibilityGroup.getDvgIds();
        if ( validDvgIds != null && ! validDvgIds.isEmpty()){
            //Restrict alerts to the DVGs that the current user can see
            Expression areTheseDvgs = DVG.isIn(validDvgIds);
        
            //Alerts without a DVG are included too. 
            return areTheseDvgs.or(DVG.isNull());
        }
        // Null when no DVG ids are available, meaning no DVG filter is applied.
        return null;
    }
    
    /**
     * Filters alerts to those on the process's server with the same proc id, status ACTIVE or
     * HANDLED, and severity other than SEVERITY_0. The process must have a server, since both the
     * filter and the legacy check dereference it.
     */
    public static Expression getAlertsOfProcessExpression(Process process){
        
        // Alerts per server
        Expression isThisServer = Alert.SERVER.isEqualTo(process.getServer());
        // Alerts have the same ProcID
        Expression isThisProcID = Alert.EVENT.append(Event.PROC_ID).isEqualTo(process.getProcessId());
        // Alerts that don't have severity 0 
        Expression noSeverity0Alerts = Alert.SEVERITY.isNotEqualTo(Alert.Severity.SEVERITY_0);
        // Alerts should be just Active or Handled. 
        Expression areValidAlerts = Alert.STATUS_TYPE.isEqualTo(Alert.StatusType.ACTIVE).or(Alert.STATUS_TYPE.isEqualTo(Alert.StatusType.HANDLED));

        
        // First create a filter based on things that are true for ALL servers. 
        Expression where = areValidAlerts.and(noSeverity0Alerts).and(isThisProcID).and(isThisServer);
        
        //For legacy servers (except node type 3), also match the process name and orig node. 
        if(process.getServer().isLegacy() && !ObjectUtil.equals(process.getNodeType(),Integer.valueOf(3))){
            // Legacy servers whose process node type is not 3 also need a matching event proc name
            // and originating node.
            Expression isThisProcName = Alert.EVENT.append(Event.PROC_NAME).isEqualTo(process.getProcessName());
            Expression isThisOrigNode = Alert.EVENT.append(Event.ORIG_NODE).isEqualTo(process.getOrigNode());
            where = where.and(isThisOrigNode).and(isThisProcName); 
        }
        
        
        return where;
        
    }
    
    
    
/**
 * OpenJPA metadata: pcInheritedFieldCount holds the superclass's managed field count, and the
 * three arrays are left empty because this class adds no persistent fields.
 */
private static int pcInheritedFieldCount;
private static String[] pcFieldNames;
private static Class[] pcFieldTypes;
private static byte[] pcFieldFlags;
private static Class pcPCSuperclass;

@Override
public int pcGetEnhancementContractVersion() {
	return 1674154;
}

/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError.
 */
static Class class$(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

@Override
protected void pcClearFields() {
	super.pcClearFields();
}

/**
 * Creates an instance bound to the given state manager, optionally clearing its fields, and fills
 * its key fields from the object id.
 */
@Override
public PersistenceCapable pcNewInstance(StateManager val, Object oid, boolean clear) {
	Alert result = new Alert();
	if (clear) {
		result.pcClearFields();}
	result.pcStateManager = val;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;}

@Override
public PersistenceCapable pcNewInstance(StateManager val, boolean clear) {
	Alert result = new Alert();
	if (clear) {
		result.pcClearFields();}
	result.pcStateManager = val;
	return result;}

/**
 * No fields are added here, so the count equals the superclass's count.
 */
protected static int pcGetManagedFieldCount() {
	return 0
		 + com.ibm.cc.model.generated.Alert.pcGetManagedFieldCount()
		;}

/**
 * Field indexes are global, so subtracting the inherited count finds a local field. For example,
 * if the superclass manages 20 fields, index 19 goes to super and index 20 throws, since no local
 * fields exist.
 */
@Override
public void pcReplaceField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	throw new IllegalArgumentException ();
}

@Override
public void pcReplaceFields(int[] fields) {
	int i = 0;
	while (i < fields.length) {
		pcReplaceField(fields[i]);
		i++;
	}}

@Override
public void pcProvideField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcProvideField(index);
		return;
	}
	throw new IllegalArgumentException ();
}

@Override
public void pcProvideFields(int[] fields) {
	int i = 0;
	while (i < fields.length) {
		pcProvideField(fields[i]);
		i++;
	}}

/**
 * Same index rule as pcReplaceField: inherited indexes are copied by the superclass, and any other
 * index throws.
 */
protected void pcCopyField(Alert val, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(val, index);
		return;
	}
	throw new IllegalArgumentException ();
}

/**
 * Both instances must share the same state manager, and it must be non-null; otherwise
 * IllegalArgumentException or IllegalStateException is thrown before anything is copied.
 */
@Override
public void pcCopyFields(Object fromObj, int[] fields) {
	Alert fromCasted = (Alert) fromObj;
	if ((fromCasted.pcStateManager != this.pcStateManager)) {
		throw new IllegalArgumentException ();
		}
	if (this.pcStateManager == null) {
		throw new java.lang.IllegalStateException ();
		}
	int i = 0;
	while (i < fields.length) {
		pcCopyField(fromCasted, fields[i]);
		i++;
	}
}

/**
 * Caches the Class object in alertClass on first use.
 */
@Override
public Class pcGetIDOwningClass() {
	return 	(alertClass == null ?
		alertClass = class$("com.ibm.cc.model.Alert") :
		alertClass);}

/**
 * Lazily filled caches for the superclass and this class, used by the static block and
 * pcGetIDOwningClass.
 */
static Class generatedAlertClass;
static Class alertClass;

/**
 * If pcSerializing reports true, the detached state is cleared again after the default fields are
 * written.
 */
private void writeObject(ObjectOutputStream out)
	  throws IOException {
	boolean savedDeserialized =
		this.pcSerializing ();
	out.defaultWriteObject ();
	if (savedDeserialized) {
		this.pcSetDetachedState (null);
	}

}

/**
 * Marks the instance DESERIALIZED before the default fields are read back.
 */
private void readObject(ObjectInputStream in)
	  throws IOException, ClassNotFoundException {
	this.pcSetDetachedState (org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
	in.defaultReadObject ();
}

private static final long serialVersionUID = -4662459914250950061L;

static {
	// Runs at class load: it records the inherited field count and the superclass, then registers
	// this class with OpenJPA.
	pcInheritedFieldCount =
	com.ibm.cc.model.generated.Alert.pcGetManagedFieldCount ()
		+ 0;
	pcPCSuperclass = (Alert.generatedAlertClass == null ?
		Alert.generatedAlertClass = Alert.class$("com.ibm.cc.model.generated.Alert") :
		Alert.generatedAlertClass);
	pcFieldNames =
		new String[] {
		};
	pcFieldTypes =
		new Class[] {
		};
	pcFieldFlags =
		new byte[] {
		};
	// Registration passes empty field metadata, the superclass and a prototype instance that
	// OpenJPA can use to create new instances.
	PCRegistry.register ((Alert.alertClass == null ?
		Alert.alertClass = Alert.class$("com.ibm.cc.model.Alert") :
		Alert.alertClass),
		pcFieldNames,
		pcFieldTypes,
		pcFieldFlags,
		pcPCSuperclass,
		"com.ibm.cc.model.Alert",
		new Alert());
}
}
