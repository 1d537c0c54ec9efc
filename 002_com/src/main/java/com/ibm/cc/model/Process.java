/*
 * Extends the generated process entity with queries and per-process UI rules, and carries the
 * OpenJPA persistence hooks for the subclass. Static selectors build a query expression and return
 * one page of processes. The expression uses a server id, optional data visibility group names and
 * whether the process has ended. getEvents and getEventCount share one event filter. The can*
 * checks read status, server type, queue name and server OS to decide which named actions
 * getAvailableActions returns, and in what order. isBP runs a full events query, so canResume and
 * canRestart cost a database round trip on type 3 servers.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.ActionDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Declares no managed fields of its own; every persisted field index belongs to the generated
 * superclass.
 */
public class Process extends com.ibm.cc.model.generated.Process implements PersistenceCapable {
	
	// model level "upgraded" flag, not persisted
	private transient boolean upgraded = false;
	/**
	 * Full column list of CC_PROCESS under alias t0, with no WHERE clause, for callers that append
	 * nothing or their own clauses.
	 */
	public static final String sqlPrefixPrefix = "SELECT t0.PROCESS_ID, t0.BYTES_TRANSFERRED, t0.CORRELATION_ID,  t0.CURRENT_STEP_NAME, t0.DURATION, t0.ENDED, t0.LAST_MESSAGE_ID,  t0.LAST_MESSAGE_TEXT, t0.NODE_TYPE_ID, t0.NUM_EVENTS, t0.NUM_TRANSFERS, t0.ORIG_NODE, t0.PARENT_ID, t0.PCT_COMPLETE, t0.PROC_ID, t0.PROC_NAME,  t0.QUEUE_NAME, t0.REMOTE_NODE, t0.RETURN_CODE, t0.SERVER_ID, t0.STARTED,  t0.STARTED_DAY, t0.STARTED_MONTH, t0.PROC_STATUS, t0.STEP_NAMES, t0.SUBMITTER,  t0.TAG1, t0.TAG10, t0.TAG2, t0.TAG3, t0.TAG4, t0.TAG5, t0.TAG6, t0.TAG7, t0.TAG8, t0.TAG9 FROM CC_PROCESS t0 ";
	/**
	 * Same select ending in WHERE, so a caller appends conditions directly, for example sqlPrefix
	 * + COL_SERVER_ID + " = ?".
	 */
	public static final String sqlPrefix = "SELECT t0.PROCESS_ID, t0.BYTES_TRANSFERRED, t0.CORRELATION_ID,  t0.CURRENT_STEP_NAME, t0.DURATION, t0.ENDED, t0.LAST_MESSAGE_ID,  t0.LAST_MESSAGE_TEXT, t0.NODE_TYPE_ID, t0.NUM_EVENTS, t0.NUM_TRANSFERS, t0.ORIG_NODE, t0.PARENT_ID, t0.PCT_COMPLETE, t0.PROC_ID, t0.PROC_NAME,  t0.QUEUE_NAME, t0.REMOTE_NODE, t0.RETURN_CODE, t0.SERVER_ID, t0.STARTED,  t0.STARTED_DAY, t0.STARTED_MONTH, t0.PROC_STATUS, t0.STEP_NAMES, t0.SUBMITTER,  t0.TAG1, t0.TAG10, t0.TAG2, t0.TAG3, t0.TAG4, t0.TAG5, t0.TAG6, t0.TAG7, t0.TAG8, t0.TAG9 FROM CC_PROCESS t0  WHERE ";
	/**
	 * SQL Server variant: the WITH(NOLOCK) table hint reads without taking shared locks, so rows
	 * of uncommitted transactions can be returned.
	 */
	public static final String sqlPrefixMSSQL = "SELECT t0.PROCESS_ID, t0.BYTES_TRANSFERRED, t0.CORRELATION_ID,  t0.CURRENT_STEP_NAME, t0.DURATION, t0.ENDED, t0.LAST_MESSAGE_ID,  t0.LAST_MESSAGE_TEXT, t0.NODE_TYPE_ID, t0.NUM_EVENTS, t0.NUM_TRANSFERS, t0.ORIG_NODE, t0.PARENT_ID, t0.PCT_COMPLETE, t0.PROC_ID, t0.PROC_NAME,  t0.QUEUE_NAME, t0.REMOTE_NODE, t0.RETURN_CODE, t0.SERVER_ID, t0.STARTED,  t0.STARTED_DAY, t0.STARTED_MONTH, t0.PROC_STATUS, t0.STEP_NAMES, t0.SUBMITTER,  t0.TAG1, t0.TAG10, t0.TAG2, t0.TAG3, t0.TAG4, t0.TAG5, t0.TAG6, t0.TAG7, t0.TAG8, t0.TAG9 FROM CC_PROCESS t0  WITH(NOLOCK) WHERE ";

	// column names
	public static final String COL_PROC_ID =" t0.PROC_ID";
	/**
	 * Like COL_PROC_ID, each column constant starts with a space, so it can be concatenated after
	 * another SQL token without adding a separator.
	 */
	public static final String COL_ORIG_NODE =" t0.ORIG_NODE";
	public static final String COL_PROC_NAME =" t0.PROC_NAME";
	public static final String COL_SERVER_ID =" t0.SERVER_ID";
	public static final String COL_PROC_STATUS =" t0.PROC_STATUS";
	
	// no change recording
	@Override
	protected void recordChanges() {
	}	
	
	/**
	 * Wraps the single group name in a list; queued here means only that the ENDED column is null.
	 */
	public static List<Process> selectQueuedProcesses(long serverId, String dvgName, int maxRows) {
		List<String> dvgs = new ArrayList<String>();
		dvgs.add(dvgName);
		return selectProcesses(serverId, dvgs, maxRows, false);
	}
	
	public static List<Process> selectQueuedProcesses(long serverId,
			List<String> dvgNames, int maxRows) {
		return selectProcesses(serverId, dvgNames, maxRows, false);
	}
	
	/**
	 * Completed means ENDED is not null, whatever the status code says.
	 */
	public static List<Process> selectCompletedProcesses(long serverId, String dvgName, int maxRows) {
		List<String> dvgs = new ArrayList<String>();
		dvgs.add(dvgName);
		return selectProcesses(serverId, dvgs, maxRows, true);
	}
	
	public static List<Process> selectCompletedProcesses(long serverId,
			List<String> dvgNames, int maxRows) {
		return selectProcesses(serverId, dvgNames, maxRows, true);
	}
	
	/**
	 * Filters on server id, then optionally on data visibility groups, then on ENDED, and returns
	 * at most maxRows rows. A null or empty name list skips the group filter, so every process of
	 * the server is eligible. Example: selectQueuedProcesses(7, "A", 50) returns up to 50
	 * processes of server 7 that belong to group A and have no end time.
	 */
	private static List<Process> selectProcesses(long serverId,
			List<String> dvgNames, int maxRows, boolean isCompleted) {
	
		Expression exp = Process.SERVER.append(Server.ID).isEqualTo(serverId);
		// Filter processes by DVGs
		if (dvgNames != null && !dvgNames.isEmpty()) {
			// Names are resolved to group entities first because the process side of the filter
			// compares entities, not names; unknown names simply drop out.
			List<DataVisibilityGroup> dvgs = DataVisibilityGroup.select()
					.where(DataVisibilityGroup.NAME.anyAreIn(dvgNames))
					.execute();
			// If no named group exists, no process is visible and an empty list is returned.
			if (dvgs == null || dvgs.isEmpty()) {
				return new ArrayList<Process>();
			}
			if (dvgs != null && dvgs.size() > 0) {
				exp = exp.and(Process.DATA_VISIBILITY_GROUPS
						.anyAreIn(dvgs));
			}
		}
		
		if (isCompleted) {
			exp = exp.and( Process.ENDED.isNotNull() );
		} else {
			exp = exp.and( Process.ENDED.isNull() );
		}
		
		// The page starts at the first row and is capped at maxRows; no ORDER BY is set, so the
		// database decides which rows fill it.
		ObjectQuery<Process> query = select().where(exp);
		query.setFirstResult(0);
		query.setMaxResults(maxRows);
		
		List<Process> res = query.execute();
		return res;
	}	
	
	
	
	// return all events of this process, sorted by date_time and serial_num
	public List<Event> getEvents()
	{
		// Ordering by SERIAL_NUM after DATE_TIME keeps events with the same timestamp in serial
		// order.
		Expression where = this.getEventsWhere();
		
		List<OrderBy> queryOrderBy = new ArrayList<OrderBy>(2);
		queryOrderBy.add(new OrderBy(Event.DATE_TIME));
		queryOrderBy.add(new OrderBy(Event.SERIAL_NUM));
		List<Event> events = Event.select().where(where).orderBy(queryOrderBy).execute();	
		
		return events;
	}
	
	//create where expression for events of this process
	private Expression getEventsWhere()
	{
		// The server must be set because its name is matched against the event NODE_ID;
		// getEventCount checks this before calling.
		Server server = this.getServer();
		String procId = this.getProcessId();
		String nodeId = server.getName();
		String procName = this.getProcessName();
		Expression isThisNodeId = Event.NODE_ID.isEqualTo(nodeId);
		Expression isThisProcessId = Event.PROC_ID.isEqualTo(procId);
		Expression isThisProcessName = Event.PROC_NAME.isEqualTo(procName);
		Expression where = null;
		// On legacy servers, node type 3 matches node id and process id only, while other node
		// types also match process name and origin node. Non-legacy servers match node id and
		// process id. Example: a legacy process with node type 2 must match NODE_ID, PROC_ID,
		// PROC_NAME and ORIG_NODE.
		if (server.isLegacy()) {
			where = isThisNodeId.and(isThisProcessId).and(isThisProcessName);
			
			// for node type 3 match on node id and process id only,
			// otherwise also match on the origin node
			if (ObjectUtil.equals(this.getNodeType(), Integer.valueOf(3))) {
				where = isThisNodeId.and(isThisProcessId);
			} else {
				Expression isThisOrigNode = Event.ORIG_NODE.isEqualTo(this.getOrigNode());
				where = where.and(isThisOrigNode);
			}
			
		} else {
			where = isThisNodeId.and(isThisProcessId);
		}
		return where;
	}
	
	// number of events of this process
	public int getEventCount()
	{
		// Returns 0 without a query when the server or process id is missing; otherwise it counts
		// the rows getEvents would list, using the same filter.
		if(this.getServer()==null || this.getProcessId()==null)
			return 0;
		
		Expression where = this.getEventsWhere();
				
		return Event.select().where(where).executeCount();
		
	}

	//------Enabling/disabling fieldset features-------------------------
	public boolean canDelete() {
		return this.isStatusQueued() && (
				this.getServer().getType().getId().equals(1) 
				||
				this.getServer().getType().getId().equals(5))
				&& !ObjectUtil.equals("EXEC", this.getQueueName())
				&& !"OS400".equals(this.getServer().getServerOS())
				;
	}
	
	public boolean canRelease() {
		// Shares the queued, type 1 or 5 and non-OS400 rules with canDelete but needs one of four
		// hold-like queue names; none of them is EXEC, so any releasable process is also
		// deletable.
		return this.isStatusQueued() 
		&& 
			(this.getServer().getType().getId().equals(1) 
					||
					this.getServer().getType().getId().equals(5)
					) 
		&& 
		(ObjectUtil.equals("HOLD", this.getQueueName()) 
				|| 
				ObjectUtil.equals("Held", this.getQueueName())
				|| 
				ObjectUtil.equals("Interrupted", this.getQueueName())
				|| 
				ObjectUtil.equals("Waiting selection", this.getQueueName())				
		)
		&& !"OS400".equals(this.getServer().getServerOS())
		;
	}
	
	public boolean canSuspend() {
		// Only in-progress processes in the EXEC queue on type 1 or 5, non-OS400 servers can be
		// suspended.
		return this.isStatusInprogress() && 
				(
					this.getServer().getType().getId().equals(1) 
					||
					this.getServer().getType().getId().equals(5)
				)
				&& ObjectUtil.equals("EXEC", this.getQueueName())
				&& !"OS400".equals(this.getServer().getServerOS())
				;
	}
	public boolean canRestart() {
		// The server type test comes first, so the short-circuit skips isBP and its events query
		// for servers not of type 3.
		return this.getServer().getType().getId().equals(3) 
				&&
				this.isBP()
				&& (this.isStatusSuccess() 
						|| 
					this.isStatusFailed() 
					||
					this.isStatusCompletewitherrors()
				)
				;
	}
	
	/**
	 * Same as canRestart without the success status: only failed or completed-with-errors
	 * processes resume.
	 */
	public boolean canResume() {
		return this.getServer().getType().getId().equals(3) 
				&&
				this.isBP()
				&& (this.isStatusFailed() 
					||
					this.isStatusCompletewitherrors()
					)
				;
	}

	public boolean canClear() {
		// True for every status except success, failed and completed with errors.
		return !(this.isStatusSuccess() 
					|| 
				this.isStatusFailed() 
				|| 
				this.isStatusCompletewitherrors());
	}
	
	public boolean canCompleteByUser() {
		// Like canClear, but also false once the process is user-completed.
		return !(this.isStatusSuccess() 
					|| 
				this.isStatusFailed() 
				|| 
				this.isStatusCompletewitherrors() || this.isStatusUsercompleted());
	}	
	
	public boolean isBP()
	{
		// Loads every event and stops at the first whose siDataType XML value is BP. The literal
		// goes first, so a missing value yields false instead of an exception. No events gives
		// false.
		List<Event> events = this.getEvents();
		for(Event event : events)
		{
			if("BP".equals(event.getXmlValues().get("siDataType")))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Get Number Of Alerts on the UI table
	 */
	public int getNumAlerts(){
		// Counts in the database instead of loading the alerts.
		Expression where = Alert.getAlertsOfProcessExpression(this);
		ObjectQuery<Alert> query = Alert.select().where(where);
		
		return query.executeCount();
	}
	
	//----- Convenience methods ----------------------------------
	
	@Override
	public String toString() {
		// Yields "name (id)", only the name, only the id, or an empty string when both are null;
		// name P1 with id 42 gives "P1 (42)".
		StringBuffer sb = new StringBuffer();
		if(this.getProcessName() != null) {
			sb.append(this.getProcessName());
		}
		
		if(this.getProcessId() != null) {
			if(sb.length()>0) {
				sb.append(" (" + this.getProcessId() + ")");
			} else {
				sb.append(this.getProcessId());
			}
		}
		return sb.toString();
	}
	
	@Override
	public List<ActionDefinition> getAvailableActions(boolean includeOnlyExposedAsWebService) {
		List<ActionDefinition> allActions = super.getAvailableActions(includeOnlyExposedAsWebService);
        List<ActionDefinition> availableActions = new ArrayList<ActionDefinition>();
        
        HashMap<String, ActionDefinition> actionMap = new HashMap<String, ActionDefinition>();

    	// Keeps only actions whose precondition this process matches, keyed by name; a later
    	// action with the same name replaces the earlier one.
    	for (ActionDefinition actionDefn : allActions) {
            if (this.matches(actionDefn.getPrecondition(true, true))) {
            	String actionName = actionDefn.getName();
            	actionMap.put(actionName, actionDefn);
            }
    	}        

    	/*
         * Actions are added in a fixed sequence.
         */
        if (this.canResume())
        	availableActions.add(actionMap.get("Resume Process"));
        if (this.canSuspend())
        	availableActions.add(actionMap.get("Suspend Process"));
        // Example: a queued process in the HOLD queue on a type 1, non-OS400 server passes
        // canRelease and canDelete, so Release Process is added before Delete Process.
        if (this.canRelease())
        	availableActions.add(actionMap.get("Release Process"));
        if (this.canDelete())
        	availableActions.add(actionMap.get("Delete Process"));
        if (this.canRestart())
        	availableActions.add(actionMap.get("Restart Process"));
        if (this.canCompleteByUser())
        	availableActions.add(actionMap.get("Complete Process By User"));
        
        return availableActions;

	}

	// statuses of processes that need to be summarized
	private static Set<String> TO_BE_SUMMARIZED_STATUS = new HashSet<String>();
	
	static {
		// Filled once at class load from the generated Status codes; isToBeSummarized compares the
		// raw status string against them.
		TO_BE_SUMMARIZED_STATUS.add(com.ibm.cc.model.generated.Process.Status.ENDED.getCode());
		TO_BE_SUMMARIZED_STATUS.add(com.ibm.cc.model.generated.Process.Status.UPGRADED.getCode());
		TO_BE_SUMMARIZED_STATUS.add(com.ibm.cc.model.generated.Process.Status.USER_COMPLETED_NOT_SUMMARIZED.getCode());
	}

	public boolean isToBeSummarized()
	{
		return TO_BE_SUMMARIZED_STATUS.contains(this.getStatus());
	}	
	
	/**
	 * Being transient, the flag is skipped by default serialization and reads back as false after
	 * deserialization.
	 */
	public boolean isUpgraded() {
		return upgraded;
	}

	public void setUpgraded(boolean upgraded) {
		this.upgraded = upgraded;
	}
	
	//----- OpenJPA enhancement ----------------------------------
	
	private static int pcInheritedFieldCount;
	/**
	 * Enhancement metadata for this subclass: the arrays are empty because it declares no managed
	 * fields. pcInheritedFieldCount holds the superclass count that separates inherited indexes
	 * from its own.
	 */
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	/**
	 * Cached Class objects, filled lazily through class$ the first time each is needed.
	 */
	static Class class$Lcom$ibm$cc$model$generated$Process;
	static Class class$Lcom$ibm$cc$model$Process;
	
	static {
		// Registers the class, its empty field metadata, its persistent superclass and a prototype
		// instance with PCRegistry; building the prototype runs the constructor during class
		// initialization.
		pcInheritedFieldCount = com.ibm.cc.model.generated.Process.pcGetManagedFieldCount();
		pcPCSuperclass = class$Lcom$ibm$cc$model$generated$Process != null ? class$Lcom$ibm$cc$model$generated$Process
				: (class$Lcom$ibm$cc$model$generated$Process = class$("com.ibm.cc.model.generated.Process"));
		pcFieldNames = new String[0];
		pcFieldTypes = new Class[0];
		pcFieldFlags = new byte[0];
		PCRegistry.register(class$Lcom$ibm$cc$model$Process != null ? class$Lcom$ibm$cc$model$Process
				: (class$Lcom$ibm$cc$model$Process = class$("com.ibm.cc.model.Process")), pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.Process", new Process());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() {
		// Fixed contract number reported to the OpenJPA runtime; QfStat returns the same value.
		return 1674154;
	}
	
	static Class class$(String s) {
		try {
			// Turns the checked ClassNotFoundException into NoClassDefFoundError so the static
			// initializers need no try block.
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	@Override
	protected void pcClearFields() {
		super.pcClearFields();
	}
	
	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clearFields) {
		// Optionally resets fields, then attaches the state manager before key fields are copied
		// from the object id.
		Process process = new Process();
		if (clearFields) {
			process.pcClearFields();
		}
		process.pcStateManager = pcStateManager;
		process.pcCopyKeyFieldsFromObjectId(oid);
		return process;
	}
	
	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
		Process process = new Process();
		if (clearFields) {
			process.pcClearFields();
		}
		process.pcStateManager = pcStateManager;
		return process;
	}
	
	protected static int pcGetManagedFieldCount() {
		// Adds zero own fields to the superclass count; being static, it hides the superclass
		// method rather than overriding it.
		return 0 + com.ibm.cc.model.generated.Process.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField(int fieldIndex) {
		// Indexes below the inherited count belong to the superclass; any other index is invalid
		// here. Example: if the superclass manages 30 fields, index 29 is delegated and index 30
		// throws.
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++) {
			pcReplaceField(fieldIndices[i]);
		}
	}
	
	@Override
	public void pcProvideField(int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++) {
			pcProvideField(fieldIndices[i]);
		}
	}
	
	protected void pcCopyField(Process process, int fieldIndex) {
		if (fieldIndex - pcInheritedFieldCount < 0) {
			super.pcCopyField(process, fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcCopyFields(Object source, int[] fieldIndices) {
		Process process = (Process) source;
		// The mismatch test runs before the null test, so two unmanaged instances fail with
		// IllegalStateException rather than IllegalArgumentException.
		if (process.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldIndices.length; i++) {
			pcCopyField(process, fieldIndices[i]);
		}
	}
	
	@Override
	public Class pcGetIDOwningClass() {
		return class$Lcom$ibm$cc$model$Process != null ? class$Lcom$ibm$cc$model$Process
				: (class$Lcom$ibm$cc$model$Process = class$("com.ibm.cc.model.Process"));
	}
	
	private void writeObject(ObjectOutputStream stream) throws IOException {
		// pcSerializing is read before the fields are written; when it reports true, the detached
		// state is set to null afterwards.
		boolean pcSerializing = pcSerializing();
		stream.defaultWriteObject();
		if (pcSerializing) {
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// Marks the instance as deserialized before the default field reading runs.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}

}
