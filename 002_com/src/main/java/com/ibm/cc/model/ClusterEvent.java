/*
 * Records cross-server notifications as rows in CC_CLUSTER_EVENT. The payload is a small XML
 * document whose root "data" element carries the entity type, key and name, plus an optional
 * action and any extra attributes. Static notify methods build that XML and insert a row through
 * one cached INSERT text. The methods that fetch the current persistence session's connection also
 * close it. The configurationChanged and serverReassigned factories build unsaved instances
 * instead. Instance getters parse the stored XML on first use and cache the results in transient
 * fields, and a thread-local holds the event being handled on the current thread.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.JDBCUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class ClusterEvent extends com.ibm.cc.model.generated.ClusterEvent implements PersistenceCapable
{
	/**
	 * These names are used both when writing event XML and when reading it back in parseData, so
	 * renaming one stops stored rows from being read correctly.
	 */
	private static final String ATTRIBUTE_ACTION = "action";
	private static final String ATTRIBUTE_ENTITY_ID = "entityId";
	private static final String ATTRIBUTE_ENTITY_NAME = "entityName";
	private static final String ATTRIBUTE_ENTITY_TYPE = "entityType";
	private static final String ELEMENT_DATA = "data";

	public enum Action {
		DELETED, INSERTED, UPDATED
	}

	private static final Logger logger = LogManager.getLogger(ClusterEvent.class);

	/**
	 * Built once by getSQL from the dialect of the first connection it is given, then reused for
	 * every insert.
	 */
	private static String s_insert = null;

	/**
	 * Lazily filled caches derived from the data column; being transient they are not persisted
	 * and are lost on serialization, so they are rebuilt from the XML.
	 */
	private transient XMLDocument _doc;
	private transient EntityDefinition _changedEntityDefn;
	private transient String _changedEntityId;
	private transient String _changedEntityName;
	private transient Action _action;
	private transient Entity _changedEntity;
	private transient Boolean _locallyOriginated;

	/**
	 * Callers that set the current event need clearCurrent afterwards, since a ThreadLocal value
	 * otherwise stays with the thread for its next task.
	 */
	private static final ThreadLocal<ClusterEvent> s_currentEvent = new ThreadLocal<ClusterEvent>();

	/**
	 * Indicates if the cluster event originated from the current server. Will
	 * return true if there is no source server.
	 */
	public boolean isLocallyOriginated()
	{
		// A null source counts as local; otherwise the source server id is compared with this
		// server's id through ObjectUtil.equals.
		if(_locallyOriginated == null)
		{
			if(getSource() == null)
				return true;

			return ObjectUtil.equals(getSource().getId(), Server.getManager().getServerId());
		}
		return _locallyOriginated;
	}

	public boolean isInsert()
	{
		// These three checks are false for every non-configuration-change event, so getAction is
		// only asked to read an action attribute on events whose XML carries one.
		return isTypeConfigurationchanged() && getAction() == Action.INSERTED;
	}

	public boolean isUpdate()
	{
		return isTypeConfigurationchanged() && getAction() == Action.UPDATED;
	}

	public boolean isDelete()
	{
		return isTypeConfigurationchanged() && getAction() == Action.DELETED;
	}

	/**
	 * Reads the "action" attribute and uppercases it, e.g. "updated" becomes UPDATED; a value with
	 * no matching constant makes valueOf throw IllegalArgumentException. It stays null for other
	 * event types.
	 */
	private synchronized Action getAction()
	{
		if(_action == null && isTypeConfigurationchanged())
		{
			_action = Action.valueOf(parseData().getRoot().getAttributeValue(ATTRIBUTE_ACTION).toUpperCase());
		}

		return _action;
	}

	public static void setCurrent(ClusterEvent event)
	{
		s_currentEvent.set(event);
	}

	public static ClusterEvent currentEvent()
	{
		return s_currentEvent.get();
	}

	public static void clearCurrent()
	{
		s_currentEvent.set(null);
	}

	/**
	 * Loads the entity by the stored key through the resolved definition and caches it; a missing
	 * row surfaces as a BaseRuntimeException.
	 */
	public Entity getChangedEntity()
	{
		if(_changedEntity == null)
		{
			try
			{
				_changedEntity = getChangedEntityDefinition().findByKey(getChangedEntityId());
			}
			catch(NoSuchObjectException e)
			{
				throw new BaseRuntimeException(e);
			}
		}

		return _changedEntity;
	}

	/**
	 * Reads any root attribute without caching, including extra attributes passed to the notify
	 * methods.
	 */
	public synchronized String getChangedEntityAttr(String attr)
	{
		return parseData().getRoot().getAttributeValue(attr);
	}

	public synchronized String getChangedEntityId()
	{
		if(_changedEntityId == null)
		{
			_changedEntityId = parseData().getRoot().getAttributeValue(ATTRIBUTE_ENTITY_ID);
		}

		return _changedEntityId;
	}

	public synchronized String getChangedEntityName()
	{
		if(_changedEntityName == null)
		{
			_changedEntityName = parseData().getRoot().getAttributeValue(ATTRIBUTE_ENTITY_NAME);
		}

		return _changedEntityName;
	}

	/**
	 * Matches the stored entityType against the simple Java class name of each metadata type and
	 * keeps the first match. If none match, the field stays null and the scan repeats on the next
	 * call.
	 */
	public synchronized EntityDefinition getChangedEntityDefinition()
	{
		if(_changedEntityDefn == null)
		{
			String simpleClassName = parseData().getRoot().getAttributeValue(ATTRIBUTE_ENTITY_TYPE);

			for(com.ibm.tenx.db.metadata.Type type : MetadataManager.getInstance().getTypes())
			{
				if(type.getJavaClass().getSimpleName().equals(simpleClassName))
				{
					_changedEntityDefn = (EntityDefinition) type;
					break;
				}
			}
		}

		return _changedEntityDefn;
	}

	public Object getData(String name)
	{
		return parseData().getValue(name);
	}

	/**
	 * Synchronized so concurrent getters parse the data only once; null data and invalid XML both
	 * end in a BaseRuntimeException.
	 */
	private synchronized XMLDocument parseData()
	{
		if(_doc == null)
		{
			String xml = getData();
			if(xml == null)
			{
				throw new BaseRuntimeException("Exception occurred parsing XML event data: data is null!");
			}
			try
			{
				_doc = new XMLDocument(getData());
			}
			catch(InvalidXMLException e)
			{
				throw new BaseRuntimeException(e);
			}
		}
		return _doc;
	}

	public static void notifyDeleted(Entity entity, Map<String, String> data)
	{
		notifyConfigurationChanged(entity, Action.DELETED, data);
	}

	public static void notifyUpdated(Entity entity, Map<String, String> data)
	{
		notifyConfigurationChanged(entity, Action.UPDATED, data);
	}

	public static void notifyCreated(Entity entity, Map<String, String> data)
	{
		notifyConfigurationChanged(entity, Action.INSERTED, data);
	}

	public static void notifyCreated(Entity entity)
	{
		notifyConfigurationChanged(entity, Action.INSERTED);
	}

	public static void notifyUpdated(Entity entity)
	{
		notifyConfigurationChanged(entity, Action.UPDATED);
	}

	public static void notifyDeleted(Entity entity)
	{
		notifyConfigurationChanged(entity, Action.DELETED);
	}

	private static void notifyConfigurationChanged(Entity entity, Action action)
	{
		notifyConfigurationChanged(entity, action, null);
	}

	public static void notifyEvent(Entity entity, ClusterEvent.Type eventType)
	{
		notifyEvent(entity, eventType, null);
	}
	
	/**
	 * Writes a broadcast event without an action attribute. The name is taken from a Server's
	 * getName and from toString for other entities, and each additional entry becomes a root
	 * attribute. Errors while closing the connection are ignored.
	 */
	public static void notifyEvent(Entity entity, ClusterEvent.Type eventType, Map<String, ?> additionalData)
	{
		Connection con = null;
		
		try
		{
			con = PersistenceSession.currentSession().getConnection();
			XMLDocument data = new XMLDocument();
			Element root = data.getRoot();
			root.setName(ELEMENT_DATA);
			root.setAttribute(ATTRIBUTE_ENTITY_TYPE, entity.getDefinition().getSimpleClassName());
			root.setAttribute(ATTRIBUTE_ENTITY_ID, entity.getKey());
			
			if(entity instanceof Server)
				root.setAttribute(ATTRIBUTE_ENTITY_NAME, ((Server)entity).getName());
			else root.setAttribute(ATTRIBUTE_ENTITY_NAME, entity.toString());
			
			if(additionalData != null)
			{
				for(String key : additionalData.keySet())
				{
					Object value = additionalData.get(key);
					root.setAttribute(key, value);
				}
			}
			
			saveEvent(con, eventType, data);
		}
		finally
		{
			if(con != null)
			{
				try
				{
					con.close();
				}
				catch(SQLException ex)
				{
				}
			}
		}
	}
	
	/**
	 * Saves a unicast event and returns its generated id, or 0 if no id could be found. It is
	 * synchronized together with saveUnicastEvent.
	 */
	public static synchronized long notifyRunReportEvent(Report report, ClusterEvent.Type eventType)
	{
		Connection con = null;
		
		try
		{
			con = PersistenceSession.currentSession().getConnection();
			XMLDocument data = new XMLDocument();
			Element root = data.getRoot();
			root.setName(ELEMENT_DATA);
			root.setAttribute(ATTRIBUTE_ENTITY_TYPE, Report.DEFINITION.getSimpleClassName());
			root.setAttribute(ATTRIBUTE_ENTITY_ID, report.getKey());
			root.setAttribute(ATTRIBUTE_ENTITY_NAME, report.getName());

			return saveUnicastEvent(con, eventType, data);
		}
		finally
		{
			if(con != null)
			{
				try
				{
					con.close();
				}
				catch(SQLException ex)
				{
				}
			}
		}
	}

	/**
	 * Uses the entity's "name" attribute when its definition declares one, else toString, then
	 * delegates on a session connection that it closes afterwards.
	 */
	private static void notifyConfigurationChanged(Entity entity, Action action, Map<String, String> attr)
	{
		String entityType = entity.getDefinition().getSimpleClassName();
		String key = entity.getKey();

		String entityName = null;

		if(entity.getDefinition().declaresAttribute("name"))
		{
			entityName = StringUtil.toString(entity.getValue("name"));
		}
		else
			entityName = entity.toString();

		Connection con = null;
		try
		{
			con = PersistenceSession.currentSession().getConnection();
			notifyConfigurationChanged(con, entityType, key, entityName, action, attr);
		}
		finally
		{
			if(con != null)
			{
				try
				{
					con.close();
				}
				catch(SQLException ex)
				{
				}
			}
		}
	}

	/**
	 * Uses the caller's connection and does not close it. Extra attributes are set after type, id
	 * and action, so an extra "action" key replaces the real action. entityName is set last, so an
	 * extra "entityName" key is overwritten.
	 */
	public static void notifyConfigurationChanged(Connection con, String entityType, String key, String entityName,
			Action action, Map<String, String> additionalAttributes)
	{
		XMLDocument data = new XMLDocument();
		Element root = data.getRoot();
		root.setName(ELEMENT_DATA);
		root.setAttribute(ATTRIBUTE_ENTITY_TYPE, entityType);
		root.setAttribute(ATTRIBUTE_ENTITY_ID, key);
		root.setAttribute(ATTRIBUTE_ACTION, action.name().toLowerCase());

		if(additionalAttributes != null)
		{
			Set<Map.Entry<String, String>> entries = additionalAttributes.entrySet();

			for(Map.Entry<String, String> pair : entries)
			{
				root.setAttribute(pair.getKey(), pair.getValue());
			}
		}

		root.setAttribute(ATTRIBUTE_ENTITY_NAME, entityName);

		saveEvent(con, Type.CONFIGURATION_CHANGED, data);
	}

	/**
	 * Binds parameters in the column order of getSQL's INSERT. BROADCAST_TYPE is fixed to
	 * broadcast and the timestamp is taken now. A null user id becomes a NUMERIC null. Any
	 * SQLException is rethrown as a BaseRuntimeException.
	 */
	private static void saveEvent(Connection con, ClusterEvent.Type type, XMLDocument data)
	{
		long clusterId = Cluster.getInstanceId();
		long serverId = Server.getInstanceId();
		Long userId = null;
		User currentUser = Context.currentContext().getUser();
		if(currentUser != null)
		{
			userId = (Long) currentUser.getId();
		}

		PreparedStatement pstmt = null;
		try
		{
			pstmt = con.prepareStatement(getSQL(con));
			int index = 1;

			// When sequences are emulated, getSQL on non-Oracle dialects emits "?" for the id
			// column, so the id from the identity generator fills parameter 1 and every later
			// index shifts by one.
			if("true".equalsIgnoreCase(System.getProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES)))
			{
				try
				{
					ClusterEvent e = (ClusterEvent) DEFINITION.newInstance();
					DEFINITION.getIdentityGenerator().assignIdentity(e);
					pstmt.setLong(index++, e.getId());
				}
				catch(BaseException e)
				{
					throw new BaseRuntimeException(e);
				}
			}

			pstmt.setString(index++, BroadcastType.BROADCAST.getCode());
			pstmt.setLong(index++, clusterId);
			pstmt.setTimestamp(index++, new Timestamp(System.currentTimeMillis()));
			pstmt.setString(index++, data.toXML());
			pstmt.setString(index++, type.getCode());
			pstmt.setLong(index++, serverId);

			if(userId == null)
			{
				pstmt.setNull(index++, Types.NUMERIC);
			}
			else
			{
				pstmt.setLong(index++, userId);
			}
			// IS_PROCESSED, the last column, is always written as 1.
			pstmt.setLong(index++, 1);

			pstmt.execute();
		}
		catch(SQLException e)
		{
			throw new BaseRuntimeException(e);
		}
		finally
		{
			if(pstmt != null)
			{
				try
				{
					pstmt.close();
				}
				catch(SQLException e)
				{
				}
			}
		}
	}

	private synchronized static long saveUnicastEvent(Connection con, ClusterEvent.Type type, XMLDocument data)
	{
		long clusterId = Cluster.getInstanceId();
		long serverId = Server.getInstanceId();
		Long userId = null;
		User currentUser = Context.currentContext().getUser();
		if(currentUser != null)
		{
			userId = (Long) currentUser.getId();
		}

		PreparedStatement pstmt = null;
		try
		{
			// Asks the driver to return CLUSTER_EVENT_ID as a generated key so the new id can be
			// handed back to the caller.
			pstmt = con.prepareStatement(getSQL(con), new String[] { "CLUSTER_EVENT_ID" });
			int index = 1;

			if("true".equalsIgnoreCase(System.getProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES)))
			{
				try
				{
					ClusterEvent e = (ClusterEvent) DEFINITION.newInstance();
					e.setResponse("URL");
					DEFINITION.getIdentityGenerator().assignIdentity(e);
					pstmt.setLong(index++, e.getId());
				}
				catch(BaseException e)
				{
					throw new BaseRuntimeException(e);
				}
			}

			pstmt.setString(index++, BroadcastType.UNICAST.getCode());
			pstmt.setLong(index++, clusterId);
			Timestamp creationDate = new Timestamp(System.currentTimeMillis());
			pstmt.setTimestamp(index++, creationDate);
			pstmt.setString(index++, data.toXML());
			pstmt.setString(index++, type.getCode());
			pstmt.setLong(index++, serverId);

			if(userId == null)
			{
				pstmt.setNull(index++, Types.NUMERIC);
			}
			else
			{
				pstmt.setLong(index++, userId);
			}
			pstmt.setLong(index++, 1);

			// A value of 0 means no id has been found yet, which triggers the lookup below.
			long key = 0;
			pstmt.execute();

			ResultSet rs = pstmt.getGeneratedKeys();
			if(rs != null)
			{
				if(rs.next())
				{
					key = rs.getLong(1);
				}
			}

			// No generated key returned: look the event up by its stored values
			if(key == 0)
			{
				// Matches every stored value, including the exact creation timestamp and XML text.
				// If several rows match, the first is taken; if none do, 0 is returned.
				List<ClusterEvent> events = select().where(
						BROADCAST_TYPE.isEqualTo(BroadcastType.UNICAST.getCode())
								.and(SOURCE.isEqualTo(serverId)).and(CREATED_BY.isEqualTo(userId))
								.and(CLUSTER.isEqualTo(clusterId)).and(CREATION_DATE.isEqualTo(creationDate))
								.and(DATA.isEqualTo(data.toXML())).and(TYPE.isEqualTo(type.getCode()))).execute();
				if(events.size() > 0)
				{
					key = events.get(0).getId().intValue();
				}
			}

			return key;
		}
		catch(SQLException e)
		{
			throw new BaseRuntimeException(e);
		}
		finally
		{
			if(pstmt != null)
			{
				try
				{
					pstmt.close();
				}
				catch(SQLException e)
				{
				}
			}
		}
	}

	/**
	 * Example: on Oracle the id column is CC_CLUSTER_EVENT_SEQ.NEXTVAL, followed by 8
	 * placeholders. Other dialects with emulation get 9 placeholders, and those without use NEXT
	 * VALUE FOR. The text is cached on the first call, so later connections or property changes do
	 * not alter it.
	 */
	private static synchronized String getSQL(Connection con)
	{
		if(s_insert == null)
		{
			StringBuffer sb = new StringBuffer();
			sb
					.append("INSERT INTO CC_CLUSTER_EVENT (CLUSTER_EVENT_ID, BROADCAST_TYPE, CLUSTER_ID, CREATION_DATE, EVENT_DATA, EVENT_TYPE, SOURCE_ID, CREATED_BY,IS_PROCESSED) VALUES (");

			switch(JDBCUtil.guessDialect(con))
			{
				case ORACLE:
					sb.append("CC_CLUSTER_EVENT_SEQ.NEXTVAL");
					break;
				default:
					if("true".equalsIgnoreCase(System.getProperty(com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES)))
					{
						sb.append("?");
					}
					else
					{
						sb.append("NEXT VALUE FOR CC_CLUSTER_EVENT_SEQ");
					}
					break;
			}
			sb.append(", ?, ?, ?, ?, ?, ?, ?, ?)");

			s_insert = sb.toString();
		}

		return s_insert;
	}

	// Checks whether the source server is one of the web client servers (node type 99).
	public boolean isSourceWebClient()
	{
		// Returns false when there is no source; otherwise compares the source id with the id of
		// each server of the web-client node type.
		if(getSource() != null)
		{
			long clusterSid = getSource().getId();
			List<Server> webClientServers = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_WEB_CLIENT));
			for(int i = 0; i < webClientServers.size(); i++)
			{
				Server webServer = webClientServers.get(i);
				if(webServer.getId() == clusterSid)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds an unsaved event with the same XML layout as notifyConfigurationChanged but with no
	 * extra attributes.
	 */
	public static ClusterEvent configurationChanged(Entity entity, Action action)
	{
		ClusterEvent event = new ClusterEvent();
		event.setType(Type.CONFIGURATION_CHANGED);

		String entityName = null;
		if(entity.getDefinition().declaresAttribute("name"))
		{
			entityName = StringUtil.toString(entity.getValue("name"));
		}
		else
			entityName = entity.toString();

		XMLDocument data = new XMLDocument();
		Element root = data.getRoot();
		root.setName(ELEMENT_DATA);
		root.setAttribute(ATTRIBUTE_ENTITY_TYPE, entity.getDefinition().getSimpleClassName());
		root.setAttribute(ATTRIBUTE_ENTITY_ID, entity.getKey());
		root.setAttribute(ATTRIBUTE_ACTION, action.name().toLowerCase());
		root.setAttribute(ATTRIBUTE_ENTITY_NAME, entityName);

		event.setData(root.toXML());
		return event;
	}

	public static ClusterEvent serverReassigned(Server server)
	{
		ClusterEvent event = new ClusterEvent();
		// No action attribute is written, so isInsert, isUpdate and isDelete are false for this
		// event.
		event.setType(Type.SERVER_REASSIGNED);

		XMLDocument data = new XMLDocument();
		Element root = data.getRoot();
		root.setName(ELEMENT_DATA);
		root.setAttribute(ATTRIBUTE_ENTITY_TYPE, Server.DEFINITION.getSimpleClassName());
		root.setAttribute(ATTRIBUTE_ENTITY_ID, server.getKey());
		root.setAttribute(ATTRIBUTE_ENTITY_NAME, server.getName());

		event.setData(root.toXML());
		return event;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Produces text of the form Label(id, creationDate, source, data), with the label derived
		// from the type enum's name.
		StringBuilder sb = new StringBuilder();
		sb.append(StringUtil.createLabel(getTypeEnum().name()));
		sb.append("(");
		sb.append(getId());
		sb.append(", ");
		sb.append(getCreationDate());
		sb.append(", ");
		sb.append(getSource());
		sb.append(", ");
		sb.append(getData());
		sb.append(")");

		return sb.toString();
	}

	/**
	 * Deletes rows whose CREATION_DATE falls before the cutoff, using a connection from
	 * ConnectionManager rather than the session. It returns the deleted count, or 0 when anything
	 * fails, because failures are logged and not thrown.
	 */
	public static long clearOldClusterEvent()
	{
		long currentTimeMillis = System.currentTimeMillis();
		// 1000 * 60 * 60 * 12 = 43,200,000 ms, twelve hours, which still fits in an int.
		Date twelveHourAgo = new Date(currentTimeMillis - 1000 * 60 * 60 * 12);
		long count = 0;
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			String deleteQuery = "Delete from CC_CLUSTER_EVENT where CREATION_DATE < ?";
			con = ConnectionManager.getInstance().getConnection();
			stmt = con.prepareStatement(deleteQuery);
			stmt.setDate(1, twelveHourAgo);
			count = stmt.executeUpdate();
		}
		catch(Throwable t)
		{
			logger.error("Failed to purge old cluster events.", t);
		}
		finally
		{
			EntityUtil.close(rs, stmt, con);
		}
		return count;
	}

	/**
	 * This class declares no managed fields of its own, so the field arrays are empty and every
	 * field index belongs to the generated superclass.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.ClusterEvent.pcGetManagedFieldCount();

	private static String[] pcFieldNames = new String[0];
	private static Class[] pcFieldTypes = new Class[0];
	private static byte[] pcFieldFlags = new byte[0];
	private static Class pcPCSuperclass = pcSuperclass();
	private static Class pcClusterEventClassRef;
	private static Class pcGeneratedSuperclassRef;

	public int pcGetEnhancementContractVersion() {
    	return 1674154;
	}

	private static Class pcSuperclass()
	{
		// Caches the superclass lookup after the first call.
		return (pcGeneratedSuperclassRef != null) ? pcGeneratedSuperclassRef :
			(pcGeneratedSuperclassRef = classForName("com.ibm.cc.model.generated.ClusterEvent"));
	}

	static Class classForName(String className)
	{
		// A missing class is turned into NoClassDefFoundError so that it can fail static
		// initialization.
		try { return Class.forName(className); }
		catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	}

	protected void pcClearFields()
	{
		super.pcClearFields();
	}

	/**
	 * Creates a fresh instance, clears it if asked, attaches the state manager and copies key
	 * fields from the object id.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
	{
		ClusterEvent result = new ClusterEvent();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
	{
		ClusterEvent result = new ClusterEvent();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount()
	{
		return 0 + com.ibm.cc.model.generated.ClusterEvent.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int field0)
	{
		// Indices below the inherited count go to the superclass; any other index is rejected
		// because this class adds no fields.
		if (field0 - pcInheritedFieldCount < 0) {
			super.pcReplaceField(field0);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields)
  	{
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	public void pcProvideField(int field0)
	{
		if (field0 - pcInheritedFieldCount < 0) {
			super.pcProvideField(field0);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields)
	{
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	protected void pcCopyField(ClusterEvent other, int field0)
	{
		if (field0 - pcInheritedFieldCount < 0) {
			super.pcCopyField(other, field0);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object other, int[] fields)
	{
		ClusterEvent obj = (ClusterEvent) other;
		// Both objects must share the same non-null state manager before any field is copied.
		if (obj.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (obj.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(obj, fields[i]);
	}

	public Class pcGetIDOwningClass()
	{
		return (pcClusterEventClassRef != null) ? pcClusterEventClassRef : (pcClusterEventClassRef = classForName("com.ibm.cc.model.ClusterEvent"));
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Records whether the serialization was buffered so the detached state can be cleared once
		// the default fields are written.
		boolean buffered =  pcSerializing();
		out.defaultWriteObject();
		if (buffered)
			pcSetDetachedState(null);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		// Marks the object as deserialized before its fields are read back.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

	static
	{
		// Registers the class's field metadata and a prototype instance with OpenJPA's PCRegistry
		// when the class loads.
		PCRegistry.register(pcClusterEventClassRef != null ? pcClusterEventClassRef : (pcClusterEventClassRef = classForName("com.ibm.cc.model.ClusterEvent")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.ClusterEvent", new ClusterEvent());
	}
}
