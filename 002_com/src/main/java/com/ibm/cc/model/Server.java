/*
 * Persistent server record that extends its generated base class with lookups, health checks and
 * cluster notifications. Static queries find servers by name, by type or in batches of 1000 names
 * through raw SQL, and are merged without duplicates. Status is derived from heartbeat timing, the
 * active event processor and the stored value. Setters for the assigned processor, reassignment
 * and status record a pending event type in transient fields, and postUpdate publishes it through
 * Cluster and clears it. String setters truncate to column length, and setManager must run once
 * before any getInstance, getInstanceId or getInstanceName call.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.ui.WebAppContext;
import com.obbenor.scc.agent.server.ServerManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Server extends com.ibm.cc.model.generated.Server implements PersistenceCapable
{
	private static final long serialVersionUID = -5664529842286894880L;

	/**
	 * Upper bound in milliseconds (two minutes) on the grace period isCheckinOverdue adds to the
	 * heartbeat interval.
	 */
	private static final long MAX_FUDGE_FACTOR = 120000L;

	/**
	 * Process-wide manager set once through setManager; getManager and every instance lookup read
	 * it.
	 */
	private static ServerManager s_mgr;

	/**
	 * A second call throws even when it passes the same manager, so it must be called exactly
	 * once, before the first getManager.
	 */
	public static void setManager(ServerManager svrMgr)
	{
		if ( s_mgr != null )
			throw new BaseRuntimeException("Can't set a new ServerManager after it's already been established!");
		s_mgr = svrMgr;
	}
	/**
	 * Fails fast instead of returning null, so getInstance, getInstanceId and getInstanceName all
	 * throw until setManager has run.
	 */
	public static ServerManager getManager()
	{
		if ( s_mgr == null )
			throw new BaseRuntimeException("ServerManager hasn't been configured, yet!");
		return s_mgr;
	}

	/**
	 * Pending event type recorded by setAssignedEventProcessor, setServerReassigned or setStatus
	 * and published then cleared by postUpdate; being transient, it is neither persisted nor
	 * serialized.
	 */
	private transient com.ibm.cc.model.generated.ClusterEvent.Type	_emitThisEventType;
	/**
	 * Extra flag from setResumeFromPausePoint; postUpdate sends it only alongside a pending event
	 * and clears it with that event.
	 */
	private transient Boolean		_fromPausePoint;

	/**
	 * Node type id 1 marks this kind of server, the same test getCDTypeExpression builds for
	 * queries; a server without a type cannot be tested.
	 */
	public boolean isCDServer()
	{
		return getType().getId().intValue() == 1;
	}

	/**
	 * Query form of isCDServer, matching on the id of the related node type.
	 */
	public static Expression getCDTypeExpression()
	{
		return Server.TYPE.append(NodeType.ID).isEqualTo(1);
	}

	public static List<Server> selectServers()
	{
		return Server.select().orderBy(Server.NAME).execute();
	}

	public static List<Server> selectCDServers()
	{
		return Server.select().where(getCDTypeExpression()).orderBy(Server.NAME).execute();
	}

	/**
	 * The name is used as a case-insensitive LIKE pattern, so the caller supplies any wildcards; a
	 * null or empty name falls back to selectServers, which always sorts ascending whatever asc
	 * says.
	 */
	public static List<Server> searchByName(String name, boolean asc)
	{
		OrderBy.Direction order;
		if(asc)
		{
			order = OrderBy.Direction.ASCENDING;
		}
		else
		{
			order = OrderBy.Direction.DESCENDING;
		}
		if (name != null && name.length() > 0)
			return Server.select().where(Server.NAME.isLikeIgnoreCase(name)).orderBy(Server.NAME, order).execute();
		else
			return selectServers();
	}

	/**
	 * No ordering is given, so when several rows share a name the one returned depends on the
	 * database; no match gives null rather than an exception.
	 */
	public static Server findByName(String name)
	{
		List<Server> servers = Server.select().where(Server.NAME.isEqualTo(name)).execute();
		if (servers.isEmpty())
			return null;
		else
			return servers.get(0);
	}

	public static String getInstanceName()
	{
		return getManager().getServerName();
	}

	/**
	 * Looks up the row whose key is the manager's server id; a missing row surfaces as an
	 * unchecked BaseRuntimeException.
	 */
	public static Server getInstance()
	{
		try
		{
			return Server.findByKey(getInstanceId());
		}
		catch(NoSuchObjectException e)
		{
			throw new BaseRuntimeException(e);
		}
	}

	/**
	 * Synchronized on the Server class; it only delegates to the manager.
	 */
	public static synchronized long getInstanceId()
	{
		return getManager().getServerId();
	}

	@Override
	public String getPopupPanelText()
	{
		return toString();
	}

	@Override
	public String getTextBoxText()
	{
		return toString();
	}

	/**
	 * Column list and the opening parenthesis of the IN list; rows flagged as logically deleted
	 * are excluded. findByName copies it into a new builder for each batch so the shared prefix is
	 * never appended to.
	 */
	public static final StringBuilder SELECT_SERVER_SQL_PREFIX =
			new StringBuilder("SELECT t0.SERVER_ID, t0.CLUSTER_ID, t0.CREATED_BY, t0.CREATION_DATE, t0.DESCRIPTION, t0.LAST_CHECKIN, t0.MODIFICATION_DATE, t0.MODIFIED_BY, t0.NAME, t0.NODE_TYPE_ID, " +
					"t0.ACTIVE_EVENT_PROCESSOR_ID, t0.ASSIGNED_EVENT_PROCESSOR_ID, t0.DISPLAY_NAME, t0.STATUS, t0.HEARTBEAT_INTERVAL, t0.POLLING_INTERVAL, t0.LICENSE, t0.LOCATION, t0.PROPERTIES, " +
					"t0.STATUS_MESSAGE, t0.STATUS_MESSAGE_ID, t0.LAST_HEARTBEAT_EVENT, t0.HOST_NAME, t0.PORT," +
					"t0.SECURE_HOST_NAME, t0.SECURE_PORT, t0.FQ_NODE_ID, t0.SERVER_ASSIGNMENT_POLICY, t0.SERVER_FAILOVER_POLICY, t0.SERVER_REASSIGNMENT_POLICY, " +
					"t0.LOGICALLY_DELETED, t0.FASP_SUPPORTED,t0.TIMEZONE_ID, " +
					"t0.USES_SNMP_TRAP, t0.MONITORED_SVR_REASSIGN_POLICY, t0.SERVER_OS, t0.SERVER_VERSION, t0.SERVER_BUILD_VERSION, " +
					"t0.HW_ADDRESS, t0.REASSIGNMENT_IN_PROGRESS " +

					"FROM CC_SERVER t0 WHERE t0.LOGICALLY_DELETED = 0 AND T0.NAME IN (");

	/**
	 * Applies row-level security; use findByNameNoSecurity to skip it.
	 */
	public static List<Server> findByName(List<String> names)
	{
		return findByName(names, true);
	}

	/**
	 * Splits names into IN lists of at most 1000. For 2500 names: remaining goes 1500, 500, -500,
	 * giving batches 0-1000, 1000-2000 and 2000-2500. Exactly 1000 names gives remaining 0 and one
	 * batch 0-1000; an empty list runs no query and returns an empty list.
	 */
	public static List<Server> findByName(List<String> names, boolean applyRowLevelSecurity)
	{
		int remaining = names.size();
		List<Server> results = new ArrayList<Server>(remaining);
		int start = 0;

		while ( remaining > 0 )
		{
			remaining -= 1000;
			final List<String> batch;

			// While remaining is still positive a full 1000-name slice fits; otherwise the slice
			// runs to the end of the list.
			if ( remaining > 0 )
				batch = names.subList(start, start + 1000);
			else
				batch = names.subList(start, names.size());

			start += 1000;

			ObjectQuery query = select();
			// Each batch gets its own statement text, which replaces the query's generated SQL
			// through setSQL below.
			StringBuilder sql = new StringBuilder(SELECT_SERVER_SQL_PREFIX);
			boolean firstOne = true;

			// Names are quoted and comma-separated; a null entry becomes the literal text null
			// through String.valueOf.
			for ( String name : batch )
			{
				if ( !firstOne )
					sql.append(", ");

				// Escape embedded quotes so a name can't break out of the SQL literal
				sql.append("'").append(String.valueOf(name).replace("'", "''")).append("'");
				firstOne = false;
			}

			sql.append(")");
			query.setSQL(sql.toString());
			// Must be set on each batch query, since every iteration builds a new one.
			query.setApplyRowLevelSecurity(applyRowLevelSecurity);
			results.addAll(query.execute());
		}
		// The same server can come back from more than one batch when the input repeats a name, so
		// results are merged here.
		return filterDuplicateData(results);
	}

	public static List<Server> findByNameNoSecurity(List<String> names)
	{
		return findByName(names, false);
	}

	/**
	 * Removes any duplicate data.
	 */
	private static List<Server> filterDuplicateData(List<Server> dbData)
	{
		// Keeps the first occurrence of each server in result order, comparing with equals; each
		// contains call scans the list built so far.
		List<Server> customers = new ArrayList<Server>();
		for(Server c : dbData)
		{
			if(!customers.contains(c))
			{
				customers.add(c);
			}
		}
		return customers;
	}

	/**
	 * Row-level security is turned off, so every server of the type is returned, sorted by the
	 * stored display-name column rather than the getDisplayName fallback.
	 */
	public static List<Server> getServers(NodeType type)
	{
		ObjectQuery<Server> servers = select().where(TYPE.isEqualTo(type)).orderBy(DISPLAY_NAME);
		servers.setApplyRowLevelSecurity(false);
		return servers.execute();
	}

	/**
	 * No-argument constructor used by pcNewInstance and by the registration in the static
	 * initializer.
	 */
	public Server() {}

	@Override
	public String getDisplayName()
	{
		// A null stored display name falls back to the name; an empty string is kept as is.
		String displayName = super.getDisplayName();
		if (displayName == null)
			displayName = getName();

		return displayName;
	}

	/**
	 * Only non-legacy servers with a positive heartbeat interval and a recorded checkin are judged
	 * by elapsed time; every other server relies on isStatusDown.
	 */
	public boolean isDownOrCheckinOverdue()
	{
		if ( !isLegacy() && getHeartbeatInterval() != null && getHeartbeatInterval() > 0 && getLastCheckin() != null )
			return isCheckinOverdue(getLastCheckin(), getHeartbeatInterval());
		else
			return isStatusDown();
	}

	/**
	 * Heartbeat 30000 ms gives a grace of 35000 and a limit of 65000 ms since the last checkin.
	 * Heartbeat 200000 gives 205000, capped to 120000, so the limit is 320000. Heartbeat 0 gives a
	 * limit of 5000.
	 */
	public static boolean isCheckinOverdue(Date lastCheckin, long heartbeatInterval)
	{
		// Grace period of the heartbeat interval plus five seconds, capped at MAX_FUDGE_FACTOR
		long fudgeFactor = heartbeatInterval + 5000L;
		if ( fudgeFactor > Server.MAX_FUDGE_FACTOR )
			fudgeFactor = Server.MAX_FUDGE_FACTOR;

		heartbeatInterval += fudgeFactor;

		// A checkin time in the future makes this negative, which never counts as overdue.
		long msSinceLastCheckin = (System.currentTimeMillis() - lastCheckin.getTime());
		return (msSinceLastCheckin > heartbeatInterval);
	}

	/**
	 * Callers that use the plain getter, setStatus among them, get the derived status without the
	 * checkin-timing test.
	 */
	@Override
	public Status getStatusEnum()
	{
		return getStatusEnum(false);
	}

	/**
	 * Checks run in order. First, when inference is on and the heartbeat is positive, a missing or
	 * overdue checkin means DOWN. Next, a non-system node whose active processor is missing, down
	 * or overdue is UNKNOWN. Otherwise the stored status is used, with null mapped to UNKNOWN, so
	 * the result is never null.
	 */
	public Status getStatusEnum(boolean inferFromLastCheckin)
	{
		Status status = null;

		if ( inferFromLastCheckin && (getHeartbeatInterval() != null) && (getHeartbeatInterval() > 0) )
			if ( (getLastCheckin() == null) || isCheckinOverdue(getLastCheckin(), getHeartbeatInterval()) )
				status = Status.DOWN;

		if ( status == null )
		{
			if ( !isSystemNode() && ((getActiveEventProcessor() == null) || getActiveEventProcessor().isDownOrCheckinOverdue()) )
				status = Status.UNKNOWN;
			else
			{
				status = super.getStatusEnum();

				if ( status == null )
					status = Status.UNKNOWN;
			}
		}

		return status;

	}

	@Override
	protected void postPersist()
	{
		// Cluster is told only after the base class finishes its own post-persist work.
		super.postPersist();
		Cluster.notifyCreated(this);
	}

	@Override
	protected void postUpdate()
	{
		super.postUpdate();
		Cluster.notifyUpdated(this);

		if ( _emitThisEventType != null )
		{
			// Publish the event recorded by a setter since the last update, then reset it.
			Map<String,Object> additionalData = null;

			// additionalData stays null unless setResumeFromPausePoint was called since the last
			// update.
			if ( _fromPausePoint != null )
			{
				additionalData = new HashMap<String,Object>();
				additionalData.put("fromPausePoint", _fromPausePoint);
			}

			Cluster.notifyEvent(this, _emitThisEventType, additionalData);

			// Clearing both fields keeps the next update from publishing the same event again.
			_emitThisEventType = null;
			_fromPausePoint = null;
		}
	}

	@Override
	protected void postRemove()
	{
		super.postRemove();
		Cluster.notifyDeleted(this);
	}

	@Override
	public Boolean isLogicallyDeleted()
	{
		// Maps null to FALSE so isNotDeleted and other callers can unbox without a null check.
		Boolean logicallyDeleted = super.isLogicallyDeleted();

		if ( logicallyDeleted == null )
			logicallyDeleted = Boolean.FALSE;

		return logicallyDeleted;
	}

	public boolean isNotDeleted()
	{
		return !isLogicallyDeleted();
	}

	/**
	 * The row is never removed here, and queries built on SELECT_SERVER_SQL_PREFIX skip rows with
	 * the flag set.
	 */
	@Override
	public void delete()
	{
		// Servers are only deleted logically.
		setLogicallyDeleted(true);
	}

	/**
	 * Returns the very same set when nothing is flagged and a new HashSet only when something is
	 * filtered, so callers cannot count on getting a copy; null input returns null.
	 */
	public static Set<Server> removeLogicallyDeletedServers(Set<Server> servers)
	{
		if ( servers == null )
			return null;
		boolean anyLogicallyDeleted = false;
		for ( Server server : servers )
		{
			if ( server.isLogicallyDeleted() )
			{
				anyLogicallyDeleted = true;
				break;
			}
		}
		if ( anyLogicallyDeleted )
		{
			Set<Server> filteredSet = new HashSet<Server>();
			for ( Server server : servers )
			{
				if ( server.isNotDeleted() )
					filteredSet.add(server);
			}
			return filteredSet;
		}
		return servers;
	}

	/**
	 * Null when no Controller instance exists; otherwise that controller's server.
	 */
	public static Server getController()
	{
		Controller controller = Controller.getInstance();
		if ( controller == null )
			return null;
		else
			return controller.getServer();
	}

	/**
	 * Fetches the controller again on each call rather than caching it.
	 */
	public boolean isController()
	{
		return ObjectUtil.equals(Server.getController(), this);
	}

	@Override
	public void setAssignedEventProcessor(Server assignedProcessor)
	{
		// Read before the super call, since that call overwrites it.
		Server previouslyAssignedProcessor = getAssignedEventProcessor();  // Save the old one for comparison.

		if ( !ObjectUtil.equals(previouslyAssignedProcessor, assignedProcessor) )
		{
			super.setAssignedEventProcessor(assignedProcessor);

			// Only saved servers record a reassignment, so a new server announces itself through
			// postPersist instead.
			if ( isSaved() )
				_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.SERVER_REASSIGNED;
		}
	}

	/**
	 * Application code can explicitly flag a server as reassigned, even if the event processor doesn't change,
	 * so that a reassignment event is emitted on the next update.
	 */
	public void setServerReassigned()
	{
		// The pending type survives until the next postUpdate, which the modification-date change
		// below makes sure happens on save.
		_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.SERVER_REASSIGNED;
		setModificationDate(new Date()); // Make sure the server is flagged dirty for save...
	}

	@Override
	public void setStatus(Status status)
	{
		// Compares against the derived status, not the stored field, so a value equal to what
		// getStatusEnum returns writes nothing and records no event.
		if ( getStatusEnum() != status )
		{
			super.setStatus(status);

			// Only the two transitional monitoring states map to events; any other status is
			// stored without one.
			switch ( status )
			{
				case RESUMING_MONITORING:
					_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.MONITORING_RESUMED;
					break;

				case PAUSING_MONITORING:
					_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.MONITORING_PAUSED;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Is this record associated to a component?
	 * @return true if the third element of the fully qualified node id is "gmca" or "dmca"; false otherwise
	 */
	public boolean isComponent()
	{
		// For example "/site/gmca/node" splits into "", "site", "gmca" and "node": four elements
		// with "gmca" third, so true. "/site/gmca" gives only three elements, so false.
		String fqNodeId = getFullyQualifiedNodeId();

		if ( fqNodeId != null )
		{
			String[] elements = fqNodeId.split("/");

			return ((elements.length > 3) && (elements[2].equalsIgnoreCase("gmca") || elements[2].equalsIgnoreCase("dmca")));
		}

		return false;
	}

	/**
	 * Returns the path of an SVG icon appropriate for displaying this server.
	 * @param inferFromLastCheckin whether to treat an overdue checkin as the server being down
	 * @param serverIsReassigning whether the caller determined that this server is being reassigned
	 * @return server.svg (or component.svg) if the server is in good health,
	 *         with the suffix -reassigning if the server is being reassigned,
	 *         -paused if the status is PAUSING_MONITORING or PAUSED,
	 *         -down if the status is DOWN,
	 *         -warning for any other status
	 */
	public String getIcon(boolean inferFromLastCheckin, boolean serverIsReassigning)
	{
		StringBuffer iconName = new StringBuffer();
		// Needs a current web app context, so this works only while a web request context is
		// available.
		String contextPath = WebAppContext.currentWebAppContext().getContextPath();

		iconName.append(contextPath + "/images/svgs/status/");

		// For example, context path "/app" with a component whose status is DOWN yields
		// "/app/images/svgs/status/component-down.svg".
		if ( isComponent() )
		{
			iconName.append("component");
		}
		else
		{
			iconName.append("server");
		}

		// Suffixes are: -reassigning, -paused, -down, -warning or no suffix if none apply.
		if ( serverIsReassigning )
		{
			iconName.append("-reassigning");
		}
		else
		{
			// getStatusEnum never returns null, and UNKNOWN falls to the default branch, producing
			// the -warning icon.
			switch ( getStatusEnum(inferFromLastCheckin) )
			{
				case PAUSING_MONITORING:
				case PAUSED:
					iconName.append("-paused");
					break;
				case DOWN:
					iconName.append("-down");
					break;
				case ACTIVE__STARTED:
				case READY:
				case RESUMING_MONITORING:
				case STARTED:
					break;
				// Everything else gets the -warning icon:
				default:
					iconName.append("-warning");
					break;
			}
		}

		iconName.append(".svg");

		return iconName.toString();
	}

	public boolean isPolled()
	{
		// A null or non-positive polling interval means the server is not polled.
		return (getPollingInterval() != null) && (getPollingInterval().intValue() > 0);
	}

	public boolean isLegacy()
	{
		return getType().isLegacy();
	}

	public boolean isSystemNode()
	{
		return getType().isSystemNode();
	}

	/**
	 * Type id 0 marks an event processor, just as id 1 marks the type tested by isCDServer.
	 */
	public boolean isEventProcessor()
	{
		return getType().getId().intValue() == 0;
	}


	/**
	 * Legacy servers pin to their current processor when they use SNMP traps and otherwise are not
	 * temporarily monitored; other non-system nodes are not temporarily monitored; non-legacy
	 * system nodes get null.
	 */
	private String getDefaultMonitoredSvrReassignPolicyIfNotSet()
	{
		// Legacy servers default by SNMP trap usage; other non-system nodes are not temporarily monitored during failover.
		if ( isLegacy() )
		{
			if ( isUsesSNMPTrap() )
			{
				return Server.MonitoredSvrReassignPolicy.PIN_THIS_SERVER_TO_THE_CURRENTLY_ASSIGNED_EVENT_PROCESSOR.getCode();
			}
			else
			{
				return Server.MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER.getCode();
			}
		}
		else if ( !isSystemNode() )
		{
			return Server.MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER.getCode();
		}
		return null;
	}

	@Override
	public void setMonitoredSvrReassignPolicy(String monitoredSvrReassignPolicy)
	{
		// A blank policy is replaced by a default worked out from the current type and SNMP flag,
		// so set those first or the default will follow the older values.
		if ( (monitoredSvrReassignPolicy == null) || (monitoredSvrReassignPolicy.trim().length() <= 0) )
			super.setMonitoredSvrReassignPolicy(getDefaultMonitoredSvrReassignPolicyIfNotSet());
		else
			super.setMonitoredSvrReassignPolicy(StringUtil.truncateStringUTF8(monitoredSvrReassignPolicy, MONITORED_SVR_REASSIGN_POLICY.getLength()));
	}


	@Override
	public Boolean isUsesSNMPTrap()
	{
		// An unset flag reads as false, which is the value
		// getDefaultMonitoredSvrReassignPolicyIfNotSet and toXML see.
		if ( super.isUsesSNMPTrap() == null )
			return false;
		return super.isUsesSNMPTrap();
	}

	/**
	 * Matches servers whose active event processor is this one, whatever their assigned processor
	 * is.
	 */
	public Expression getCurrentlyMonitoredServerExpr()
	{
		Expression activeIsThis = ACTIVE_EVENT_PROCESSOR.isEqualTo(this);

		return activeIsThis;
	}

	public Integer getCurrentlyMonitoredServerCount()
	{
		return select().where(getCurrentlyMonitoredServerExpr()).executeCount();
	}

	// Servers that are either active or assigned here, but not both, and are not being reassigned.
	public Expression getTempMonitoredServerExpr()
	{
		Expression activeOnlyThis = ACTIVE_EVENT_PROCESSOR.isEqualTo(this).and(ASSIGNED_EVENT_PROCESSOR.isNotEqualTo(this));
		Expression assignedOnlyThis = ASSIGNED_EVENT_PROCESSOR.isEqualTo(this).and(ACTIVE_EVENT_PROCESSOR.isNotEqualTo(this));
		// A null flag counts as not reassigning, so getTempMonitoredServerExpr and
		// getReassignmentInProgressServerExpr split the same active-or-assigned-but-not-both
		// servers by this flag.
		Expression notReassigning = REASSIGNMENT_IN_PROGRESS.isFalse().or(REASSIGNMENT_IN_PROGRESS.isNull());

		return notReassigning.and(activeOnlyThis.or(assignedOnlyThis));
	}

	public Integer getTempMonitoredServerCount()
	{
		return select().where(getTempMonitoredServerExpr()).executeCount();
	}

	public Expression getAssignedToAndActiveMonitorServerExpr()
	{
		Expression expr = ASSIGNED_EVENT_PROCESSOR.isEqualTo(this).and(ACTIVE_EVENT_PROCESSOR.isEqualTo(this));
		return expr;
	}

	public Integer getAssignedToAndActiveMonitorServerCount()
	{
		ObjectQuery<Server> query = select().where(getAssignedToAndActiveMonitorServerExpr());
		// Distinct is set before counting, unlike the other count methods.
		query.setDistinct(true);
		return query.executeCount();
	}

	public Expression getReassignmentInProgressServerExpr()
	{
		// Unlike getTempMonitoredServerExpr, this requires the flag to be true, so null rows are
		// left out.
		Expression inProgress = REASSIGNMENT_IN_PROGRESS.isTrue();
		Expression activeOnlyThis = ACTIVE_EVENT_PROCESSOR.isEqualTo(this).and(ASSIGNED_EVENT_PROCESSOR.isNotEqualTo(this));
		Expression assignedOnlyThis = ASSIGNED_EVENT_PROCESSOR.isEqualTo(this).and(ACTIVE_EVENT_PROCESSOR.isNotEqualTo(this));

		return inProgress.and(activeOnlyThis.or(assignedOnlyThis));
	}

	public Integer getReassignmentInProgressServerCount()
	{
		return select().where(getReassignmentInProgressServerExpr()).executeCount();
	}

	/**
	 * Counts the same rows as getCurrentlyMonitoredServerCount, calling the static select through
	 * this instance.
	 */
	@Override
	public Integer getActiveServerCount()
	{
		Expression monitoredByThisProcessor = ACTIVE_EVENT_PROCESSOR.isEqualTo(this);
		return this.select().where(monitoredByThisProcessor).executeCount();
	}

	@Override
	public Integer getAssignedServerCount()
	{
		Expression monitoredByThisProcessor = ASSIGNED_EVENT_PROCESSOR.isEqualTo(this);
		return this.select().where(monitoredByThisProcessor).executeCount();
	}

	/**
	 * Left empty so the base class's snapshot behavior does not run for servers.
	 */
	@Override
	public void takeSnapshot()
	{

	}

	/**
	 * Goes through getDisplayName, so it falls back to the name; getPopupPanelText and
	 * getTextBoxText reuse it.
	 */
	@Override
	public String toString()
	{
		return getDisplayName();
	}


	@Override
	public Element toXML()
	{
		// Element names differ from property names in places, such as desc and fqNodeId, and
		// absent values are passed as null children.
		Element root = new Element("server");

		root.addChild("clusterId", (getCluster() == null) ? null : getCluster().getId().toString());
		root.addChild("desc", getDescription());
		root.addChild("name", getName());
		root.addChild("nodeTypeId", (getType() == null) ? null : getType().getId().toString());
		root.addChild("activeEventProcessorId", (getActiveEventProcessor() == null) ? null : getActiveEventProcessor().getName()); // sends the name rather than the ID
		root.addChild("assignedEventProcessorId", (getAssignedEventProcessor() == null) ? null : getAssignedEventProcessor().getName());
		root.addChild("displayName", getDisplayName());
		root.addChild("heartbeatInterval", (getHeartbeatInterval() == null) ? null : getHeartbeatInterval().toString());
		root.addChild("pollingInterval", (getPollingInterval() == null) ? null : getPollingInterval().toString());
		root.addChild("license", getLicense());
		root.addChild("properties", getProperties());
		root.addChild("hostName", getHostName());
		root.addChild("port", (getPort() == null) ? null : getPort().toString());
		root.addChild("secureHostName", getSecureHostName());
		root.addChild("securePort", (getSecurePort() == null) ? null : getSecurePort().toString());
		root.addChild("location", getLocation());
		root.addChild("fqNodeId", getFullyQualifiedNodeId());
		root.addChild("serverAssignmentPolicy", getServerAssignmentPolicy());
		root.addChild("serverFailoverPolicy", getServerFailoverPolicy());
		root.addChild("serverReassignmentPolicy", getServerReassignmentPolicy());
		root.addChild("faspSupported", getFaspSupported());
		root.addChild("timezoneId", (getTimezoneId() == null) ? null : getTimezoneId().getId());
		// Because isUsesSNMPTrap maps null to false, an unset flag is written as "false".
		root.addChild("usesSNMPTrap", (isUsesSNMPTrap() == null) ? "0" : isUsesSNMPTrap().toString());
		root.addChild("monServerReassignPolicy", getMonitoredSvrReassignPolicy());
		root.addChild("serverOS", getServerOS());
		root.addChild("serverVersion", getServerVersion());

		return root;
	}


	/**
	 * Has an effect only if an event is pending when the next update runs; postUpdate then clears
	 * it.
	 */
	public void setResumeFromPausePoint(boolean fromPausePoint)
	{
		this._fromPausePoint = Boolean.valueOf(fromPausePoint);
	}

	/**
	 * Parses the properties XML again on each call; any failure while parsing, reading or casting
	 * the value gives null.
	 */
	public String getProperty(final String name)
	{
		try
		{
			return (String) new XMLDocument(getProperties()).getValue(name);
		}
		catch ( Throwable t )
		{}
		return null;
	}

	public Integer getPropertyInt(final String name)
	{
		// A missing property gives 0, while a non-numeric value throws NumberFormatException from
		// parseInt.
		final String value = getProperty(name);
		return (value == null ? 0 : Integer.parseInt(value));
	}

	@Override
	public void setDescription(String description)
	{
		//Do not allow characters greater than the character limit.
		super.setDescription(StringUtil.truncateStringUTF8(description, Server.DESCRIPTION.getLength()));
	}


	@Override
	public void setDisplayName(String displayName)
	{
		//Do not allow characters greater than the character limit.
		super.setDisplayName(StringUtil.truncateStringUTF8(displayName, Server.DISPLAY_NAME.getLength()));
	}


	@Override
	public void setFaspSupported(String faspSupported)
	{
		//Do not allow characters greater than the character limit.
		super.setFaspSupported(StringUtil.truncateStringUTF8(faspSupported, Server.FASP_SUPPORTED.getLength()));
	}


	@Override
	public void setHostName(String hostName)
	{
		//Do not allow characters greater than the character limit.
		super.setHostName(StringUtil.truncateStringUTF8(hostName, Server.HOST_NAME.getLength()));
	}


	@Override
	public void setHwAddress(String hwAddress)
	{
		//Do not allow characters greater than the character limit.
		super.setHwAddress(StringUtil.truncateStringUTF8(hwAddress, Server.HW_ADDRESS.getLength()));
	}


	@Override
	public void setLastHeartbeatEvent(String lastHeartBeatEvent)
	{
		//Do not allow characters greater than the character limit.
		super.setLastHeartbeatEvent(StringUtil.truncateStringUTF8(lastHeartBeatEvent, Server.LAST_HEARTBEAT_EVENT.getLength()));
	}


	@Override
	public void setLicense(String license)
	{
		//Do not allow characters greater than the character limit.
		super.setLicense(StringUtil.truncateStringUTF8(license, Server.LICENSE.getLength()));
	}


	@Override
	public void setLocation(String loc)
	{
		//Do not allow characters greater than the character limit.
		super.setLocation(StringUtil.truncateStringUTF8(loc, Server.LOCATION.getLength()));
	}


	@Override
	public void setName(String name)
	{
		//Do not allow characters greater than the character limit.
		super.setName(StringUtil.truncateStringUTF8(name, Server.NAME.getLength()));
	}


	@Override
	public void setFullyQualifiedNodeId(String fullyQualifiedNodeId)
	{
		//Do not allow characters greater than the character limit.
		super.setFullyQualifiedNodeId(StringUtil.truncateStringUTF8(fullyQualifiedNodeId, Server.FULLY_QUALIFIED_NODE_ID.getLength()));
	}


	@Override
	public void setProperties(String properties)
	{
		//Do not allow characters greater than the character limit.
		super.setProperties(StringUtil.truncateStringUTF8(properties, Server.PROPERTIES.getLength()));
	}


	@Override
	public void setSecureHostName(String secureHostName)
	{
		//Do not allow characters greater than the character limit.
		super.setSecureHostName(StringUtil.truncateStringUTF8(secureHostName, Server.SECURE_HOST_NAME.getLength()));
	}

	@Override
	public void setServerBuildVersion(String serverBuildVersion)
	{
		//Do not allow characters greater than the character limit.
		super.setServerBuildVersion(StringUtil.truncateStringUTF8(serverBuildVersion, Server.SERVER_BUILD_VERSION.getLength()));
	}


	@Override
	public void setServerOS(String serverOS)
	{
		//Do not allow characters greater than the character limit.
		super.setServerOS(StringUtil.truncateStringUTF8(serverOS, Server.SERVER_OS.getLength()));
	}


	@Override
	public void setServerVersion(String serverVersion)
	{
		//Do not allow characters greater than the character limit.
		super.setServerVersion(StringUtil.truncateStringUTF8(serverVersion, Server.SERVER_VERSION.getLength()));
	}

	@Override
	public void setServerAssignmentPolicy(String serverAssignmentPolicy)
	{
		//Do not allow characters greater than the character limit.
		super.setServerAssignmentPolicy(StringUtil.truncateStringUTF8(serverAssignmentPolicy, Server.SERVER_ASSIGNMENT_POLICY.getLength()));
	}

	@Override
	public void setServerFailoverPolicy(String serverFailoverPolicy)
	{
		//Do not allow characters greater than the character limit.
		super.setServerFailoverPolicy(StringUtil.truncateStringUTF8(serverFailoverPolicy, Server.SERVER_FAILOVER_POLICY.getLength()));
	}

	@Override
	public void setServerReassignmentPolicy(String serverReassignmentPolicy)
	{
		//Do not allow characters greater than the character limit.
		super.setServerReassignmentPolicy(StringUtil.truncateStringUTF8(serverReassignmentPolicy, Server.SERVER_REASSIGNMENT_POLICY.getLength()));
	}

	/**
	 * This String overload only truncates; unlike setStatus(Status), it neither compares with the
	 * derived status nor records an event.
	 */
	@Override
	public void setStatus(String status)
	{
		//Do not allow characters greater than the character limit.
		super.setStatus(StringUtil.truncateStringUTF8(status, Server.STATUS.getLength()));
	}

	@Override
	public void setStatusMessage(String statusMessage)
	{
		//Do not allow characters greater than the character limit.
		super.setStatusMessage(StringUtil.truncateStringUTF8(statusMessage, Server.STATUS_MESSAGE.getLength()));
	}

	@Override
	public void setStatusMessageId(String statusMessageId)
	{
		//Do not allow characters greater than the character limit.
		super.setStatusMessageId(StringUtil.truncateStringUTF8(statusMessageId, Server.STATUS_MESSAGE_ID.getLength()));
	}

	/**
	 * The returned objects are discarded; each call is made only for the loading side effect, and
	 * only the processors are null-checked.
	 */
	public static void completeServerInitialization(Server svr)
	{
		// Load the associated node type and event processor objects.
		svr.getType();
		Server assignedProcessor = svr.getAssignedEventProcessor();

		if ( assignedProcessor != null )
			assignedProcessor.getType();

		Server activeProcessor = svr.getActiveEventProcessor();

		if ( activeProcessor != null )
			activeProcessor.getType();
	}

	@Override
	public int pcGetEnhancementContractVersion() {
	        // Value returned to the OpenJPA runtime as this class's contract version.
	        return 1674154;
	    }

	/**
	 * Lazily filled class caches reused by the registration, pcPCSuperclass and
	 * pcGetIDOwningClass.
	 */
	static Class generatedServerClass;
	static Class serverClass;
	/**
	 * Managed field count of the base class; since Server adds no managed fields of its own, any
	 * index at or above this count is rejected.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Server.pcGetManagedFieldCount();
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass = (generatedServerClass != null ? generatedServerClass : (generatedServerClass =
		classForName("com.ibm.cc.model.generated.Server")));

	    static {
	        // Empty arrays register a class that adds no persistent fields, with a fresh Server
	        // passed as its prototype instance.
	        pcFieldNames = new String[]{};
	        pcFieldTypes = new Class[]{};
	        pcFieldFlags = new byte[]{};
	        PCRegistry.register(serverClass != null ? serverClass :
	            (serverClass = classForName("com.ibm.cc.model.Server")), pcFieldNames,
	                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
	                "com.ibm.cc.model.Server",
	                new Server());
	    }

	    /**
	     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used in
	     * static initializers.
	     */
	    static Class classForName(String s) {
	        try {
	            return Class.forName(s);
	        } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }

	    @Override
	    @SuppressWarnings("unchecked")
		protected void pcClearFields() {
	        super.pcClearFields();
	    }

	    @Override
	    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
	        boolean clear) {
	        // Also copies the key fields from oid, so the new instance carries the identity of the
	        // object being loaded.
	        Server result = new Server();
	        if (clear) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = sm;
	        result.pcCopyKeyFieldsFromObjectId(oid);
	        return result;
	    }

	    @Override
	    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	        Server result = new Server();
	        if (clear) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = sm;
	        return result;
	    }

	    protected static int pcGetManagedFieldCount() {
	        // Adds zero fields of its own to the base class's count.
	        return 0 + com.ibm.cc.model.generated.Server.pcGetManagedFieldCount();
	    }

	    @Override
	    public void pcReplaceField(int field) {
	        // For example, if the base class manages 40 fields, index 40 or more throws, because
	        // only inherited fields exist.
	        if (field - pcInheritedFieldCount >= 0) {
	            throw new IllegalArgumentException();
	        }
	        super.pcReplaceField(field);
	    }

	    @Override
	    public void pcReplaceFields(int[] fields) {
	        for (int i = 0; i < fields.length; i++)
	            pcReplaceField(fields[i]);
	    }

	    @Override
	    public void pcProvideField(int field) {
	        if (field - pcInheritedFieldCount >= 0) {
	            throw new IllegalArgumentException();
	        }
	        super.pcProvideField(field);
	    }

	    @Override
	    public void pcProvideFields(int[] fields) {
	        for (int i = 0; i < fields.length; i++)
	            pcProvideField(fields[i]);
	    }

	    protected void pcCopyField(Server from, int index) {
	        if (index - pcInheritedFieldCount >= 0) {
	            throw new IllegalArgumentException();
	        }
	        super.pcCopyField(from, index);
	    }

	    @Override
	    public void pcCopyFields(Object from, int[] fields) {
	        Server other = (Server) from;
	        // Both instances must share the same state manager, and that manager must be set;
	        // otherwise the copy is refused before any field moves.
	        if (other.pcStateManager != this.pcStateManager) {
	            throw new IllegalArgumentException();
	        }
	        if (this.pcStateManager == null) {
	            throw new IllegalStateException();
	        }
	        for (int i = 0; i < fields.length; i++)
	            this.pcCopyField(other, fields[i]);
	    }

	    @Override
	    public Class pcGetIDOwningClass() {
	        // Identity is owned by the Server class itself.
	        return serverClass != null ? serverClass :
	            (serverClass = classForName("com.ibm.cc.model.Server"));
	    }

	    private void writeObject(ObjectOutputStream os) throws IOException {
	        // The flag is read before the fields are written; when it is set, the detached state
	        // is cleared afterwards.
	        boolean b = pcSerializing();
	        os.defaultWriteObject();
	        if (b) {
	            this.pcSetDetachedState(null);
	        }
	    }

	    private void readObject(ObjectInputStream os)
	        throws IOException, ClassNotFoundException {
	            // Marks the instance as deserialized before reading fields; transient event fields
	            // come back null, so no pending event survives.
	            this.pcSetDetachedState(DESERIALIZED);
	            os.defaultReadObject();
	    }
}
