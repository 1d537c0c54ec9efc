/*
 * Registers this process as a server row in a shared database and resolves, caches and
 * auto-creates records for other servers, node types, server groups and the cluster. Construction
 * runs in a fixed order: the cluster is found or inserted from the cc.cluster.name property, this
 * node's type row is ensured, its own CC_SERVER row is found or created, the lookup maps are
 * rebuilt, and optionally one daemon thread starts stamping LAST_CHECKIN. Lookups by node id or
 * server id read the maps first and reload them from CC_SERVER on a miss. Inserts of servers, node
 * types and groups are announced by CC_CLUSTER_EVENT rows carrying a small XML payload.
 * Connections opened here pass through close, which commits before closing.
 */
package com.obbenor.scc.agent.server;

import com.ibm.cc.model.ClusterEvent;
import com.ibm.cc.model.generated.Server;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.JDBCUtil;
import com.ibm.saas.db.jdbc.Row;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.core.xml.XMLDocument;
import com.obbenor.component.common.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of existing servers, and can automatically create new servers.
 */
public class ServerManager {
  
  /**
   * Fallback when a CC_SERVER row stores a zero heartbeat interval (see isActive); auto-created
   * servers get five times this, 300000 ms.
   */
  public static final long DEFAULT_HEARTBEAT_INTERVAL = 60 * 1000; // Default Heartbeat Interval : 1 Minute

  /**
   * The constructor maps each constant to a fixed NODE_TYPE id and code: EVENT_PROCESSOR to
   * 0/cceng, EVENT_REPOSITORY to 98/ccep, WEB_CLIENT to 99/ccwc.
   */
  public static enum NodeType { EVENT_PROCESSOR, EVENT_REPOSITORY, WEB_CLIENT }
  
  public static final String CC_SERVER_NAME = "cc.server.name";
  /**
   * System property read by initClusterId; when it is unset the cluster name becomes
   * NAME_UNDEFINED.
   */
  public static final String CC_CLUSTER_NAME = "cc.cluster.name";
  public static final String NAME_UNDEFINED = "Undefined";
  
  /**
   * Characters that getUniqueNodeId replaces with '_' when deriving a short node name; filled by
   * the static block at the end of the class.
   */
  private static final List<Character> s_disallowedCharacters = new ArrayList<Character> ();
  private static final Logger s_log = LogManager.getLogger(ServerManager.class);
  
  /**
   * Forward caches rebuilt wholesale by updateServers; createServer also adds its new server to
   * these two, while the reverse maps below are filled only by updateServers. A lookup key may be
   * a short NAME or an FQ_NODE_ID, which is why getServerId checks both.
   */
  private Map<String, Integer> _serverIdsByFullyQualifiedNodeId = new HashMap<String, Integer> ();
  private Map<String, Integer> _serverIdsByNodeId = new HashMap<String, Integer> ();
  /**
   * Reverse caches keyed by SERVER_ID; getUniqueNodeId scans the values of _nodeIdsByServerId to
   * avoid reusing a name.
   */
  private Map<Integer, String> _nodeIdsByServerId = new HashMap<Integer, String> ();
  private Map<Integer, String> _fullyQualifiedNodeIdsByServerId = new HashMap<Integer, String> ();
  /**
   * Code-to-id and id-to-code caches for node types, rebuilt by updateNodeTypes and extended by
   * createNodeType; id 3 can be reached under both b2bi and fgate.
   */
  private Map<String, Integer> _nodeTypeIdsByCode = new HashMap<String, Integer> ();
  private Map<Integer, String> _nodeTypeCodesByTypeId = new HashMap<Integer, String> ();
  /**
   * SERVER_ID to NODE_TYPE_ID held as a decimal string, the form getNodeType returns.
   */
  private Map<Integer, String> _nodeTypesByServerId = new HashMap<Integer, String> ();
  /**
   * This process's own node type, set by the constructor's switch before any database work.
   */
  private int _nodeTypeId = -1;
  private String _nodeTypeCode;
  private String _nodeTypeName;
  private String _nodeName;
  // Used by all server nodes
  private long _heartbeatInterval;
  // Used only by event processor nodes
  private long _eventProcessorHeartbeatInterval;
  /**
   * Stays -1 until initClusterId finds or inserts the cluster row; createServer and
   * notifyConfigurationChanged write it into new rows, so it must be set first.
   */
  private int _clusterId = -1;
  private String _clusterName;
  /**
   * Stays -1 until initServerId runs; events written before then, such as the one from
   * initNodeType, carry -1 as SOURCE_ID.
   */
  private int _serverId = -1;
  /**
   * One heartbeat thread per loaded class: startHeartbeats creates it only while this is null, so
   * a second ServerManager never beats for its own server id.
   */
  private static HeartbeatThread s_heartbeatThread;
  /**
   * Insert statement text built once by getSQL and reused for the life of the class.
   */
  private static String s_insertClusterEvent;
    
  private static void debug (String msg) {
    if (s_log.isDebugEnabled()) {
      s_log.debug (msg);
    }
  }
  
  /**
   * Order matters: the cluster id is needed by the server insert and by events, this node's type
   * row must exist before its server row refers to it, and the caches are reloaded after the own
   * row may have been created. For an EVENT_PROCESSOR, a non-zero interval passed here also seeds
   * the event-processor interval, so updateServers does not replace it from the database.
   */
  public ServerManager (NodeType nodeType, String nodeName, long heartbeatInterval, boolean startHeartbeats) {
    debug ("ServerManager constructing.  nodeType=" + nodeType.name() + ", nodeName=" + nodeName + ", heartbeatInterval=" + heartbeatInterval + ", startHeartbeats=" + startHeartbeats);
        
    showIsolationLevel(); //Logs the database's default isolation level
    
    switch (nodeType) 
       {
       case EVENT_PROCESSOR:
         _nodeTypeId = 0;
         _nodeTypeCode = "cceng";
         _nodeTypeName = "IBM Control Center";
         _eventProcessorHeartbeatInterval = heartbeatInterval;
         break;
       case EVENT_REPOSITORY:
         _nodeTypeId = 98;
         _nodeTypeCode = "ccep";
         _nodeTypeName = "Control Center Event Repository";
         break;
       case WEB_CLIENT:
         _nodeTypeId = 99;
         _nodeTypeCode = "ccwc";
         _nodeTypeName = "Control Center Web Client";
         break;
       // Unreachable for the three current constants; a constant added to NodeType without a case
       // here fails construction.
       default:
         throw (new BaseRuntimeException ());
       }
    
    _nodeName = nodeName;
    _heartbeatInterval = (heartbeatInterval);
    initClusterId();
    initNodeType ();
    initServerId ();
    updateServers ();
   
       // Started after initServerId so the thread captures the final _serverId.
       if (startHeartbeats) {
         startHeartbeats ();
       }
               
  }    

  /**
   * Diagnostics only: any failure, including getting the connection, is logged and swallowed so
   * construction continues; the closing banner is logged even if the opening one was not.
   */
  public void showIsolationLevel() {
    Connection con = null;
    try {
      con = ConnectionManager.getInstance().getConnection();
      DatabaseMetaData dbData = con.getMetaData();
      if(dbData != null) {
        s_log.info("=====================================================================================================");
        int isolationLevel = dbData.getDefaultTransactionIsolation();
        String isolationLevelStr = "";
        // Maps the JDBC constant to its name for the log line; a vendor-specific level leaves the
        // suffix empty.
        switch(isolationLevel) {
          case Connection.TRANSACTION_NONE:   //0
            isolationLevelStr = "(TRANSACTION_NONE)";
            break;
          case Connection.TRANSACTION_READ_UNCOMMITTED:   //1
            isolationLevelStr = "(TRANSACTION_READ_UNCOMMITTED)";
            break;
          case Connection.TRANSACTION_READ_COMMITTED:     //2
            isolationLevelStr = "(TRANSACTION_READ_COMMITTED)";
            break;
          case Connection.TRANSACTION_REPEATABLE_READ:    //4
            isolationLevelStr = "(TRANSACTION_REPEATABLE_READ)";
            break;
          case Connection.TRANSACTION_SERIALIZABLE:       //8
            isolationLevelStr = "(TRANSACTION_SERIALIZABLE)";
            break;
          default:
            break;
        }
        s_log.info("Default Transaction Isolation Level = " + isolationLevel + " " + isolationLevelStr);
      }
    }catch (Throwable t) { 
      s_log.error("Problem ascertaining database connection's isolation level", t);
    
    } finally {
      s_log.info("=====================================================================================================");
      close (null, null, con);
    }
    
  }


  /**
   * The connection obtained here is held by the thread rather than closed by this method; a
   * SQLException while getting it is rethrown unchecked.
   */
  private void startHeartbeats () {
    try {
      if (s_heartbeatThread == null) {
        Connection con = ConnectionManager.getInstance().getConnection();
        s_heartbeatThread = new HeartbeatThread (_nodeName, _serverId, _heartbeatInterval, con);
        s_heartbeatThread.start ();
      } else {
        s_log.warn ("A second instance of ServerManager was created!");
      }
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    }
  }

  //Initializes the ClusterId value from the CC_CLUSTER table.  If not found, will create an entry and store it.
  private void initClusterId () {
  
    // A null result falls back to "Undefined", so every node started without the property shares
    // one cluster row.
    _clusterName = StringUtil.toString(System.getProperty(CC_CLUSTER_NAME));
    if (_clusterName == null) {_clusterName = NAME_UNDEFINED;}
  
    Connection con = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      con = ConnectionManager.getInstance().getConnection();

      // find by -cc.cluster.name
      stmt = con.prepareStatement("SELECT CLUSTER_ID FROM CC_CLUSTER WHERE NAME = ?");
      stmt.setString(1, _clusterName);
      // Reads every matching row; a second match aborts with an error instead of silently picking
      // one.
      for (rs = stmt.executeQuery(); rs.next();) {
        if (_clusterId != -1) {
          throw (new BaseRuntimeException ("Encountered more than one cluster named '" + _clusterName + "'!"));
        }
        _clusterId = rs.getInt(1);
      }
      // Closed eagerly so the same connection can run the insert below; the finally call then sees
      // nulls and only commits and closes the connection.
      rs.close();
      rs = null;
      stmt.close();
      stmt = null;      
      
      // not found, create it
      if (_clusterId == -1) {
        try {
          // The id comes from the CC_CLUSTER_SEQ sequence before the insert; _clusterId is
          // assigned only after the insert returns, so a failure leaves it at -1 and is rethrown
          // unchecked.
          int clusterId = (int) new SequenceGenerator ("CC_CLUSTER", "CLUSTER_ID", "CC_CLUSTER_SEQ", 1).getNextSequence();
          String insertSql = "INSERT INTO CC_CLUSTER (CLUSTER_ID, NAME) VALUES (?,?)";
          JDBCUtil.executePreparedStatementUpdate (con, insertSql, false, clusterId, _clusterName);
          _clusterId = clusterId;
        } catch (BaseException e) {
          throw (new BaseRuntimeException (e));
        }
      }

    } catch (SQLException e) {
      throw (new BaseRuntimeException (e));
    } finally {
      close (rs, stmt, con);
    }    
  }
  
  /**
   * Returns the name of this node's cluster.
   * 
   * @return The cluster name, "Undefined" if not set.
   */
  public String getClusterName()
  {
    return _clusterName;
  }
  
  /**
   * Returns the ID of this node's cluster.
   * @return Returns the cluster ID
   */
  public int getClusterId()
  {
    return _clusterId;
  }
  
  /**
   * Ensures a NODE_TYPE row exists for this process's own type id, inserting it with the fixed
   * description and code when none is counted and announcing the insert as a NodeType event.
   */
  private void initNodeType () {
    
    Connection con = null;
    
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      int nrows;
      String selectSql = "SELECT COUNT(*) FROM NODE_TYPE WHERE NODE_TYPE = ?";
      // COUNT(*) always yields one row, so row 0, column 0 is the count.
      nrows = JDBCUtil.executePreparedStatementQuery (con, selectSql, _nodeTypeId).getRow (0).getInt (0);
      if (nrows == 0) {
        String insertSql = "INSERT INTO NODE_TYPE (NODE_TYPE, NODE_TYPE_DESCR, NODE_TYPE_CODE) VALUES ( ?,?,? )";
        JDBCUtil.executePreparedStatementUpdate (con, insertSql, true, _nodeTypeId, _nodeTypeName, _nodeTypeCode);
        notifyConfigurationChanged (con, "NodeType", _nodeTypeCode, "" + _nodeTypeId, true);
      }
    } catch (SQLException e) {
      throw (new BaseRuntimeException (e));
    } finally {
      close (null, null, con);
    }
  }
  
  /**
   * Looks this node up by its fully qualified id, e.g. code cceng and name EP1 give "cceng/EP1".
   * The two-argument getServerId reloads the caches before throwing NoSuchServerException, and
   * only then is a row created without a notification, because one is sent below with inserted set
   * to true.
   */
  private void initServerId () {
    String nodeId = _nodeTypeCode + "/" + _nodeName;
    boolean inserted = false;
    try {
      _serverId = getServerId (nodeId, false);
    } catch (NoSuchServerException e) {
      _serverId = (createServer (nodeId, null, false));
      inserted = true;
    }

    Connection con = null;
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      // The stored heartbeat interval is overwritten on every start, whether the row was found or
      // created, so createServer's 300000 ms default is replaced at once.
      JDBCUtil.executePreparedStatementUpdate (con, "UPDATE CC_SERVER SET HEARTBEAT_INTERVAL = ? WHERE SERVER_ID = ?", true, _heartbeatInterval, _serverId);
      notifyConfigurationChanged (con, "Server", _nodeName, "" + _serverId, inserted);
    } catch (SQLException e) {
      throw (new BaseRuntimeException (e));
    } finally {
      close (null, null, con);
    }
  }
  
  public int getServerId () {
    return (_serverId);
  }
  
  public String getServerName() {
    return _nodeName;
  }

  /**
   * Auto-creation is allowed only for ids containing '/', because createServer needs a type code
   * before the slash: "cd/node1" may create a row, while "node1" throws NoSuchServerException when
   * neither cache nor database knows it.
   */
  public synchronized int getServerId (String nodeId) throws NoSuchServerException {
    boolean createIfNotFound = (nodeId.indexOf ("/") != -1);
    return (getServerId (nodeId, null, true, createIfNotFound));
  }
  
  public synchronized int getServerId (String nodeId, boolean createIfNotFound) throws NoSuchServerException {
    return (getServerId (nodeId, null, true, createIfNotFound));
  }
  

  /**
   * Checks the short-name map first, then the fully qualified map, so a key matching both resolves
   * to the short-name entry. On a miss it reloads all caches once if allowed, then creates a
   * server if allowed; location is stored only on that creation path.
   */
  public synchronized int getServerId (String nodeId, String location, boolean refreshCacheIfNotFound, boolean createIfNotFound) throws NoSuchServerException {
    
    Integer id = _serverIdsByNodeId.get (nodeId);
    if (id == null) {
      id = _serverIdsByFullyQualifiedNodeId.get (nodeId);
    }
    
    // not cached: refresh the server map and look again

    if (id == null && refreshCacheIfNotFound) {
      
      updateServers ();
      
      id = _serverIdsByNodeId.get (nodeId);
      if (id == null) {
        id = _serverIdsByFullyQualifiedNodeId.get (nodeId);
      }
    }
    
    if (id == null) {
      if (!createIfNotFound) {
        throw (new NoSuchServerException (nodeId));
      }
      id = (createServer (nodeId, location, true));
    }
    
    return (id);
  }
  
  /**
   * Takes the type code before the first '/', resolves or creates its node type (which may also
   * create a system server group), derives a display name and a unique short NAME, inserts the
   * CC_SERVER row with defaults, caches the id and adds the server to its type's system group. Ids
   * without a slash or with an empty type code, e.g. "/node1", throw IllegalArgumentException.
   */
  private int createServer (String fullyQualifiedNodeId, String location, boolean notify) throws IllegalArgumentException {
    fullyQualifiedNodeId = fullyQualifiedNodeId.trim ();
    debug ("ServerManager.createServer() fullyQualifiedNodeId=" + fullyQualifiedNodeId + ", location=" + location + ", notify=" + notify);
    
    int index = fullyQualifiedNodeId.indexOf ("/");
    if (index == -1) {
      throw (new IllegalArgumentException ("Cannot auto-create server from non-fully-qualified node ID \"" + fullyQualifiedNodeId + "\"!"));
    }
    String typeCode = fullyQualifiedNodeId.substring (0, index).trim ();
    if (typeCode.length () == 0) {
      throw (new IllegalArgumentException ("Cannot auto-create server from non-fully-qualified node ID \"" + fullyQualifiedNodeId + "\"!"));
    }
    int nodeTypeId = getOrCreateNodeType (typeCode);
    String displayName = getDisplayName (fullyQualifiedNodeId, typeCode);
    // Uniqueness is checked against _nodeIdsByServerId, so it is only as current as the last
    // updateServers.
    String nodeId = getUniqueNodeId (fullyQualifiedNodeId);
    
    Connection con = null;
    PreparedStatement stmt = null;
    int serverId = -1;
    
    try {
      
      con = ConnectionManager.getInstance ().getConnection ();
      
      stmt = con.prepareStatement ("INSERT INTO CC_SERVER (SERVER_ID, CLUSTER_ID, CREATION_DATE, NAME, FQ_NODE_ID, DISPLAY_NAME, " + 
          "NODE_TYPE_ID, LAST_CHECKIN, DESCRIPTION, STATUS, LOCATION, LOGICALLY_DELETED, HEARTBEAT_INTERVAL, " + 
          "USES_SNMP_TRAP, MONITORED_SVR_REASSIGN_POLICY, REASSIGNMENT_IN_PROGRESS) VALUES " + 
          "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
      
      // The id is drawn from CC_SERVER_SEQ after the statement is prepared; a BaseException from
      // the generator is rethrown unchecked below.
      serverId = (int) new SequenceGenerator ("CC_SERVER", "SERVER_ID", "CC_SERVER_SEQ", 1).getNextSequence();
      stmt.setLong (1, serverId);
      stmt.setLong (2, _clusterId);
      // CREATION_DATE and LAST_CHECKIN both start at the current time.
      stmt.setTimestamp (3, new Timestamp (new Date ().getTime ()));
      stmt.setString (4, nodeId);
      stmt.setString (5, fullyQualifiedNodeId);
      stmt.setString (6, displayName);
      stmt.setLong (7, nodeTypeId);
      stmt.setTimestamp (8, new Timestamp (new Date ().getTime ()));
      stmt.setString (9, "Added via dynamic discovery");
      stmt.setString (10, "UP");
      if (location == null) {
        stmt.setNull (11, Types.VARCHAR);
      } else {
        stmt.setString (11, location);
      }
      stmt.setInt (12, 0); // logically deleted (false)
      // Five default intervals, 300000 ms.
      stmt.setLong (13, 5 * DEFAULT_HEARTBEAT_INTERVAL);
      
      //SNMP traps are not used by default
      stmt.setInt (14, 0); 
      
      //Set DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER (default value for MonitoredSvrReassignPolicy)
      stmt.setString (15, Server.MonitoredSvrReassignPolicy.DO_NOT_TEMPORARILY_MONITOR_SERVER_DURING_FAILOVER.getCode ());
      
      //No reassignment in progress for the new node
      stmt.setInt (16, 0); 
      
      stmt.execute ();
            
      debug ("ServerManager.createServer() added entry to CC_SERVER for fullyQualifiedNodeId=" + fullyQualifiedNodeId + " serverId ended up being " + serverId);
      
      if (notify) {
        notifyConfigurationChanged (con, "Server", nodeId, "" + serverId, true);
      }
      
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } catch (BaseException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, stmt, con);
    }
    
    // Reached only when no exception escaped; the maps are updated after the connection has been
    // handed to close.
    _serverIdsByFullyQualifiedNodeId.put (fullyQualifiedNodeId, serverId);
    _serverIdsByNodeId.put (nodeId, serverId);
    // Uses its own connection, opened after this method's connection was committed and closed.
    addServerToServerGroup (serverId, nodeTypeId);
    
    return (serverId);    
  }
  
  /**
   * Builds DISPLAY_NAME from the text after the last '/', capped at 50 characters, falling back to
   * the whole id when that tail is blank. For type codes gm or dm a suffix is appended and the
   * base cut so the total stays at most 50: "gm/host/gmca/node1" splits into four parts with
   * "gmca" third and gives "node1 (GMCA)", while "gm/host/node1" has only three parts and gives
   * "node1 (GM)".
   */
  private String getDisplayName (String fullyQualifiedNodeId, String typeCode) {
    String displayName;
    String[] elements;
    int index = fullyQualifiedNodeId.lastIndexOf ("/");
    if (index == -1) {
      displayName = fullyQualifiedNodeId;
      if (displayName.length () > 50) {
        displayName = displayName.substring(0, 50);
      }
    } else {
      displayName = fullyQualifiedNodeId.substring (index + 1).trim ();
      if (displayName.length () == 0) {
        displayName = fullyQualifiedNodeId;
      }
      if (displayName.length () > 50) {
        displayName = displayName.substring (0, 50);
      }
      if (typeCode.equalsIgnoreCase ("gm") || typeCode.equalsIgnoreCase ("dm")) {
        elements = fullyQualifiedNodeId.split ("/");
        if (elements.length > 3 && (elements[2].equalsIgnoreCase ("gmca") || elements[2].equalsIgnoreCase ("dmca"))) {
          // 43 characters plus the 7-character " (GMCA)" keep the 50-character cap.
          if (displayName.length () > 43) {
            displayName = displayName.substring (0, 43);
          }
          displayName += " (GMCA)";
        } else {
          // 45 characters plus the 5-character " (GM)" give 50.
          if (displayName.length () > 45) {
            displayName = displayName.substring (0, 45);
          }
          displayName += " (GM)";
        }
      }
    }
    return displayName;
  }
  
  /**
   * Inserts membership only when a system-defined group for the node type exists (id above 0);
   * otherwise getServerGroupId has already logged an error and nothing is inserted. The change is
   * announced as an update, with the group name read back from CC_SERVER_GROUP.
   */
  private void addServerToServerGroup (int serverId, int nodeTypeId) {
    debug ("ServerManager.addServerToServerGroup() serverId=" + serverId + ", nodeTypeId=" + nodeTypeId);
    Connection con = null;
    PreparedStatement stmt = null;
    
    try {
      
      con = ConnectionManager.getInstance ().getConnection ();
      
      int groupId = getServerGroupId (con, nodeTypeId);
      if (groupId > 0) {
        stmt = con.prepareStatement ("INSERT INTO CC_SERVER_SERVER_GROUP (SERVER_ID, SERVER_GROUP_ID) VALUES (?, ?)");
        stmt.setLong (1, serverId);
        stmt.setLong (2, groupId);
        stmt.execute ();
        stmt.close ();
        stmt = null;
        debug ("ServerManager.addServerToServerGroup() just added server " + serverId + " to group " +  groupId);
        notifyConfigurationChanged (con, "ServerGroup", getServerGroupName (con, groupId), "" + groupId, false);
      }
      
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, stmt, con);
    }
  }

  /**
   * Like this method, getFullyQualifiedNodeId and getNodeType are synchronized, because they also
   * rebuild the shared maps through updateServers.
   */
  public synchronized String getNodeId (int serverId) {
    
    // A miss triggers one full reload through updateServers, which also picks up servers created
    // by other nodes; a second miss throws an unchecked exception instead of returning null.
    String nodeId = _nodeIdsByServerId.get (serverId);
    if (nodeId == null) {
      // unknown server id: refresh the cache once before giving up
      updateServers ();
      nodeId = _nodeIdsByServerId.get (serverId);
      if (nodeId == null) {
        throw new BaseRuntimeException ("Server ID not found: " + serverId);
      }
    }

    return (nodeId);
  }

  /**
   * Same reload-once rule as getNodeId; for rows with a null FQ_NODE_ID the value is the
   * "code/name" string updateServers synthesizes.
   */
  public synchronized String getFullyQualifiedNodeId (int serverId) {

    String nodeId = _fullyQualifiedNodeIdsByServerId.get (serverId);
    if (nodeId == null) {
      // unknown server id: refresh the cache once before giving up
      updateServers ();
      nodeId = _fullyQualifiedNodeIdsByServerId.get (serverId);
      if (nodeId == null) {
        throw new BaseRuntimeException ("Server ID not found: " + serverId);
      }
    }

    return (nodeId);
  }
  
  /**
   * Returns NODE_TYPE_ID as a decimal string, e.g. "0" for an event processor, with the same
   * reload-once rule.
   */
  public synchronized String getNodeType (int serverId) {
    
    String nodeType = _nodeTypesByServerId.get (serverId);
    if (nodeType == null) {
      // unknown server id: refresh the cache once before giving up
      updateServers ();
      nodeType = _nodeTypesByServerId.get (serverId);
      if (nodeType == null) {
        throw new BaseRuntimeException ("Server ID not found: " + serverId);
      }
    }
    
    return nodeType;
  }

  
  /**
   * Opens a connection for the private overload and always hands it to close, even when the query
   * throws.
   */
  public boolean isEPServerLocationSet() {
    Connection con = null;
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      return isEPServerLocationSet(con);
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, null, con);
    }
  }
  
  
  /**
   * True only when exactly one non-deleted type-0 row has this node's NAME, matched exactly unlike
   * the case-insensitive update in setThisHostLocMac, and its LOCATION is non-blank; zero rows,
   * duplicates or a null or whitespace location give false.
   */
  private boolean isEPServerLocationSet(Connection con) {
    String sql = "SELECT LOCATION FROM CC_SERVER WHERE LOGICALLY_DELETED = 0 AND NODE_TYPE_ID = 0 AND NAME = ?";
    com.ibm.saas.db.jdbc.ResultSet rs = JDBCUtil.executePreparedStatementQuery (con, sql, getServerName());

    if (rs.getRowCount() == 1) {
      String loc = rs.getRow(0).getString(0);
      if (loc != null && loc.trim().length() > 0) {
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Logs, then delegates to the private overload; the update becomes durable when close commits
   * the connection.
   */
  public void setThisHostLocMac () {
    Connection con = null;
    try {
      s_log.info("Build is updating CC_SERVER with location, host, and MAC address for EP name " + getServerName());
      con = ConnectionManager.getInstance ().getConnection ();
      setThisHostLocMac(con);
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, null, con);
    }
  }

  
  /**
   * Records where and on which host this event processor runs: LOCATION is the canonical path of
   * the CONFIG_DIR directory (null if it does not exist, empty if canonicalization fails), trimmed
   * to fit, and HOST_NAME and SECURE_HOST_NAME both get the same resolved name. No cluster event
   * is written for this update.
   */
  private void setThisHostLocMac(Connection con) {
  
    String location = null;
    String hostName = "Unknown host";  
    String CONFIG_DIR_VALUE = System.getProperty ("CONFIG_DIR");

    File tempDir = new File(CONFIG_DIR_VALUE) ;
    if (tempDir.exists()) {
      try {
        location = tempDir.getCanonicalPath();
      } catch (IOException ioe) {
        location = "";
      }

    }
  
    location = getTrimmedLocation(location);
    hostName = NetworkUtil.getValidHostName();
    // The second lookup runs only when the first returns null.
    if (hostName == null) {  //try another way if previous didn't give a result
      hostName = NetworkUtil.getLocalHostname();
    }

    //Update LOCATION, HOST_NAME, HW_ADDRESS of this event processor (NODE_TYPE_ID = 0)
    String updateSQL = "UPDATE CC_SERVER SET LOCATION=?, HOST_NAME=?, SECURE_HOST_NAME=?, HW_ADDRESS=? WHERE NODE_TYPE_ID = 0 AND UPPER(NAME) = UPPER(?)";
    // Matches every type-0 row whose NAME equals this node's name ignoring case.
    JDBCUtil.executePreparedStatementUpdate(con, updateSQL, false, location, hostName, hostName, NetworkUtil.getMacAddress(), getServerName());
  }
  
  /**
   * Strings longer than 100 characters are cut to 98, e.g. a 150-character path keeps its first
   * 98; null and shorter values pass through unchanged.
   */
  private static String getTrimmedLocation(String location) {
    String updatedLocation = location;
    if ((location != null) && (location.length() > 100)) {
      updatedLocation = updatedLocation.substring(0, (100 - 2));
    }
    return updatedLocation;
  }
	
  
  /**
   * Converts the private Integer result to Long, returning null when no event processor exists.
   */
  public Long getLeastBusyProcessorId () {
    Connection con = null;
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      Integer processorId = getLeastBusyProcessorId (con);
      if (processorId == null) {
        return (null);
      } else {
        return (processorId.longValue());
      }
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, null, con);
    }
  }
  

  private static void debugGLP (String message) { 
    if (s_log.isDebugEnabled ()) {
      s_log.debug ("ServerManager.getLeastBusyProcessorId() " +  message);
    }
  } 
  
  
  /**
   * True only when the exception wraps an SQLException whose vendor error code is 1205;
   * getLeastBusyProcessorId uses this to decide whether to retry its query.
   */
  public static boolean isDeadlock(BaseRuntimeException bre) {    
    if (bre.getCause() instanceof SQLException) {
      SQLException  sqle =  (SQLException) bre.getCause();
      if (sqle.getErrorCode() == 1205) {  
        return true;
      } 
    }
    return false;
  }

  /**
   * Logs the vendor code and SQLSTATE of a wrapped SQLException; other causes produce no log line
   * here.
   */
  public static void logSQLError(BaseRuntimeException bre) {
    if (bre.getCause() != null && bre.getCause() instanceof SQLException) {      
      SQLException  sqle =  (SQLException) bre.getCause();
      s_log.error("Server Manager: SQL Error Code :"+ sqle.getErrorCode() + ", SQL State: " + sqle.getSQLState());
    }
  }
  
  /**
   * Picks the event processor monitoring the fewest servers. Candidates are type-0 servers
   * accepting assignments, split into recently checked-in (active) and the rest, all starting at
   * zero; per-processor counts of ACTIVE_EVENT_PROCESSOR_ID then overwrite those zeros, and ids in
   * neither map are ignored. Active candidates, if any, are the only ones compared. Example:
   * active {5:0, 7:0} and rows (5,3), (7,1), (9,4) with 9 not a candidate give {5:3, 7:1} and
   * return 7. A candidate with no rows keeps 0; ties go to HashMap iteration order.
   */
  private Integer getLeastBusyProcessorId (Connection con) {
    debugGLP ("invoked");

    Map<Integer, Integer> numServersMonitoredByActiveProcessorId = new HashMap<> ();
    Map<Integer, Integer> numServersMonitoredByInactiveProcessorId = new HashMap<> ();
    int processorId;

    // Initially include all processors as possible values but set initial
    // count to zero servers monitored.
    for (Integer it : getEventProcessorIds (con, false)) {
      numServersMonitoredByInactiveProcessorId.put (it, 0);
    }
    for (Integer it : getEventProcessorIds (con, true)) {
      processorId = it;
      numServersMonitoredByActiveProcessorId.put (processorId, 0);
      numServersMonitoredByInactiveProcessorId.remove (processorId);
    }

    debugGLP ("Initially numServersMonitoredByActiveProcessorId=" + numServersMonitoredByActiveProcessorId);
    debugGLP ("Initially numServersMonitoredByInactiveProcessorId=" + numServersMonitoredByInactiveProcessorId);

    if (numServersMonitoredByActiveProcessorId.isEmpty () && numServersMonitoredByInactiveProcessorId.isEmpty ()) {
      s_log.warn ("No event processors found!");
      debugGLP ("No event processors found!");
      return null;
    }

    String sql = "SELECT ACTIVE_EVENT_PROCESSOR_ID, COUNT(*) FROM CC_SERVER " + 
            "WHERE ACTIVE_EVENT_PROCESSOR_ID IS NOT NULL AND LOGICALLY_DELETED = 0 " + 
            "GROUP BY ACTIVE_EVENT_PROCESSOR_ID " + 
            "ORDER BY ACTIVE_EVENT_PROCESSOR_ID";

    int retryCount = 0;
    com.ibm.saas.db.jdbc.ResultSet rs = null;
    
    // At most four executions: each failure increments retryCount, and only a deadlock with
    // retryCount still at most 3 loops again. The fourth failure, or any other error, is logged
    // and rethrown, so rs is never null after the loop.
    while(retryCount <= 3) {
      try {
        rs = JDBCUtil.executePreparedStatementQuery (con, sql);
        break;
         
      } catch(BaseRuntimeException e) {
        retryCount++;
        if (retryCount <= 3 && isDeadlock(e)) {
          s_log.warn("ServerManager: Deadlock error occurred while executing " + sql, e);
          s_log.warn("ServerManager: Deadlock retry attempt..." + retryCount); 
          continue;
        } else {
          logSQLError(e);
          throw e;
        }
      }
    } 
    
    int numProcessors = rs.getRowCount ();
    for (int i = 0; i < numProcessors; i++) {
      Row row = rs.getRow (i);
      processorId = row.getInt (0);
      int numServersMonitored = row.getInt (1);
      debugGLP ("processorId=" + processorId + "  numServersMonitored=" + numServersMonitored);
      if (numServersMonitoredByActiveProcessorId.containsKey (processorId)) {
        numServersMonitoredByActiveProcessorId.put (processorId, numServersMonitored);
      } else if (numServersMonitoredByInactiveProcessorId.containsKey (processorId)) {
        numServersMonitoredByInactiveProcessorId.put (processorId, numServersMonitored);
      }
    }
    debugGLP ("Now numServersMonitoredByActiveProcessorId=" + numServersMonitoredByActiveProcessorId);
    debugGLP ("Now numServersMonitoredByInactiveProcessorId=" + numServersMonitoredByInactiveProcessorId);

    Integer leastBusyProcessorId = null;
    int fewestServersMonitored = Integer.MAX_VALUE;
    if (!numServersMonitoredByActiveProcessorId.isEmpty ()) {
      debugGLP ("We do have active EPs so only considering them");
      for (Integer id : numServersMonitoredByActiveProcessorId.keySet ()) {
        int numServersMonitored = numServersMonitoredByActiveProcessorId.get (id);
        if (numServersMonitored < fewestServersMonitored) {
          fewestServersMonitored = numServersMonitored;
          leastBusyProcessorId = id;
          debugGLP ("Least busy EP so far = " + leastBusyProcessorId);
        }
      }
    } else {
      for (Integer id : numServersMonitoredByInactiveProcessorId.keySet ()) {
        debugGLP ("We only have inactive EPs so only considering them");
        int numServersMonitored = numServersMonitoredByInactiveProcessorId.get (id);
        if (numServersMonitored < fewestServersMonitored) {
          fewestServersMonitored = numServersMonitored;
          leastBusyProcessorId = id;
          debugGLP ("Least busy EP so far = " + leastBusyProcessorId);
        }
      }
    }
    debugGLP ("And the answer is EP " + leastBusyProcessorId);
    return leastBusyProcessorId;
  }  
  
  
  /**
   * A null LAST_CHECKIN means inactive. A stored interval of 0 is replaced by the 60000 ms default
   * before the overdue check.
   */
  private static boolean isActive (Date lastCheckin, long heartbeatInterval) {
    if (lastCheckin == null) {
      return false;
    }
    if (heartbeatInterval == 0) {
      heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
    }
    return !com.ibm.cc.model.Server.isCheckinOverdue (lastCheckin, heartbeatInterval);
  }
    
  /**
   * Lists non-deleted type-0 servers whose SERVER_ASSIGNMENT_POLICY is null or 'accepts'; with
   * activeOnly, rows failing isActive are skipped. Each call runs the query afresh, so the two
   * calls in getLeastBusyProcessorId query twice.
   */
  private List<Integer> getEventProcessorIds (Connection con, boolean activeOnly) {
    List<Integer> eventProcessorIds = new ArrayList<> ();
    com.ibm.saas.db.jdbc.ResultSet rs = JDBCUtil.executePreparedStatementQuery (con, "SELECT SERVER_ID, LAST_CHECKIN, HEARTBEAT_INTERVAL FROM CC_SERVER WHERE NODE_TYPE_ID = 0 AND LOGICALLY_DELETED = 0 " + 
        "AND (SERVER_ASSIGNMENT_POLICY IS NULL OR SERVER_ASSIGNMENT_POLICY = 'accepts')");
    int numEventProcessors = rs.getRowCount ();
    for (int i = 0; i < numEventProcessors; i++) {
      Row row = rs.getRow (i);
      int serverId = row.getInt (0);
      if (activeOnly) {
        Date lastCheckin = row.getDate (1);
        long heartbeatInterval = row.getLong (2);
        if (!isActive (lastCheckin, heartbeatInterval)) {
          continue;
        }
      }
      eventProcessorIds.add (serverId);
    }
    return eventProcessorIds;
  }
  
  /**
   * Derives a short NAME from the text after the last '/': disallowed characters become '_', the
   * result is capped at 25 characters, and on collision with a cached name a -1, -2 and so on
   * suffix is added, cutting the base to keep 25. Example: "cd/My:Node" gives "My_Node", or
   * "My_Node-1" if taken; a 25-character base with suffix "-1" keeps its first 23 characters.
   */
  private String getUniqueNodeId (String fullyQualifiedNodeId) {
    fullyQualifiedNodeId = fullyQualifiedNodeId.trim ();
    String nameElement = fullyQualifiedNodeId;
    int index = fullyQualifiedNodeId.lastIndexOf ("/");
    if (index != -1) {
      nameElement = fullyQualifiedNodeId.substring (index + 1);
    }
    StringBuffer sb = new StringBuffer ();
    for (char c : nameElement.toCharArray ()) {
      if (s_disallowedCharacters. contains (c)) {
        c = '_';
      }
      sb.append (c);
    }
    String baseNodeId = sb.toString ();
    if (baseNodeId.length () > 25) {
      baseNodeId = baseNodeId.substring (0, 25);
    }
    String nodeId = baseNodeId;
    int nodeNum = 0;
    while (_nodeIdsByServerId.values().contains (nodeId)) {
      nodeNum++;
      String suffix = "-" + nodeNum;
      nodeId = baseNodeId + suffix;
      if (nodeId.length () > 25) {
        nodeId = baseNodeId.substring(0, (25 - suffix.length ())) + suffix;
      }
    }
    return nodeId;
  }
  
  /**
   * Resolution order: cached code, then the code read as a numeric type id (e.g. "3" to whatever
   * code is cached for id 3), then both again after reloading from NODE_TYPE, and only then a new
   * row. Codes are case-sensitive map keys.
   */
  public int getOrCreateNodeType (String code) {
    Integer id = _nodeTypeIdsByCode.get (code);
    if (id == null) {
      id = getNodeTypeByIntString (code);
    }
    if (id == null) {
      updateNodeTypes ();
      id = _nodeTypeIdsByCode.get (code);
      if (id == null) {
        id = getNodeTypeByIntString (code);
      }
      if (id == null) {
        id = (createNodeType (code));
      }
    }
    return id;
  }
  
  /**
   * A non-numeric code makes parseInt throw, which maps to null; a numeric id absent from the
   * caches also gives null.
   */
  private Integer getNodeTypeByIntString (String code) {
    Integer id = null;
    try {
      String key = _nodeTypeCodesByTypeId.get (Integer.parseInt (code));
      if (key != null) {
        id = _nodeTypeIdsByCode.get (key);
      }
    } catch (NumberFormatException ex) {
      id = null;
    }
    return id;
  }
  
  /**
   * The description is a label built from the code, except dm and gm, which get a fixed one. The
   * id is drawn from NODE_TYPE_SEQ before a connection is opened; after the insert a NodeType
   * event is written and a system server group named from the code is created or converted on the
   * same connection. The caches are updated only after the connection has gone through close.
   */
  private int createNodeType (String code) {
    Connection con = null;
    PreparedStatement stmt = null;
    int nodeTypeId = -1;
    String nodeTypeDescription = StringUtil.createLabel(code).translate();
    
    if (code.equalsIgnoreCase ("dm") || code.equalsIgnoreCase ("gm")) {
      nodeTypeDescription = "Global Mailbox";
    }
    
    try {

      // now actually create node type
      nodeTypeId = (int) new SequenceGenerator ("NODE_TYPE", "NODE_TYPE", "NODE_TYPE_SEQ", 1).getNextSequence();

      con = ConnectionManager.getInstance ().getConnection ();
      stmt = con.prepareStatement ("INSERT INTO NODE_TYPE (NODE_TYPE, NODE_TYPE_CODE, NODE_TYPE_DESCR) VALUES (?, ?, ?)");
      stmt.setInt (1, nodeTypeId);
      stmt.setString (2, code);
      stmt.setString (3, nodeTypeDescription);
      stmt.execute ();
      stmt.close ();
      stmt = null;
      
      notifyConfigurationChanged (con, "NodeType", code, "" + nodeTypeId, true);
      String name = getServerGroupName (code);
      String description = "Added via dynamic discovery";
      createServerGroup (con, name, description, nodeTypeId);
      
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } catch (BaseException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, stmt, con);
    }
    
    _nodeTypeIdsByCode.put (code, nodeTypeId);
    _nodeTypeCodesByTypeId.put (nodeTypeId, code);
    
    return nodeTypeId;
    
  }
  
  /**
   * If any group already has the target name it is converted rather than duplicated: marked
   * system-defined for this node type, its server memberships and the CC_SERVER_GROUP_GROUP rows
   * with that GROUP_ID deleted, and an update event sent. Otherwise a new system group is inserted
   * with an id from CC_SERVER_GROUP_SEQ and an insert event. The connection belongs to the caller;
   * only the statement is closed here.
   */
  private int createServerGroup (Connection con, String name, String description, int nodeTypeId) {
    PreparedStatement stmt = null;
    try {
      try {
        int serverGroupId = getServerGroupId (con, name);
        if (serverGroupId != -1) {
          s_log.warn ("User-defined server group named '" + name + "' found when we need to create a " + 
              "System-defined group by the same name for node type " + nodeTypeId + ".  That group will be emptied and converted to a System-defined group.");
          stmt = con.prepareStatement ("UPDATE CC_SERVER_GROUP SET SYSTEM_DEFINED = 1, NODE_TYPE_ID = ? WHERE NAME = ?");
          stmt.setInt (1, nodeTypeId);
          stmt.setString (2, name);
          stmt.execute ();
          stmt.close ();
          
          stmt = con.prepareStatement ("DELETE FROM CC_SERVER_SERVER_GROUP WHERE SERVER_GROUP_ID = ?");
          stmt.setInt (1, serverGroupId);
          stmt.execute ();
          stmt.close ();
          
          stmt = con.prepareStatement ("DELETE FROM CC_SERVER_GROUP_GROUP WHERE GROUP_ID = ?");
          stmt.setInt (1, serverGroupId);
          stmt.execute ();
          
          s_log.warn ("User-defined server group " + name + " emptied and converted to a system defined server group");
          stmt.close ();
          stmt = null;
          notifyConfigurationChanged (con, "ServerGroup", name, "" + serverGroupId, false);
        } else {
          serverGroupId = (int) new SequenceGenerator ("CC_SERVER_GROUP", "SERVER_GROUP_ID", "CC_SERVER_GROUP_SEQ", 1).getNextSequence();
          stmt = con.prepareStatement ("INSERT INTO CC_SERVER_GROUP (SERVER_GROUP_ID, NAME, DESCRIPTION, CREATION_DATE, NODE_TYPE_ID, SYSTEM_DEFINED) " + 
                "VALUES (?, ?, ?, ?, ?, ?)");
          stmt.setInt (1, serverGroupId);
          stmt.setString (2, name);
          stmt.setString (3, description);
          stmt.setTimestamp (4, new Timestamp (new Date ().getTime ()));
          stmt.setInt (5, nodeTypeId);
          stmt.setString (6, "1"); // 1 = true
          stmt.execute ();
          stmt.close ();
          stmt = null;
          notifyConfigurationChanged (con, "ServerGroup", name, "" + serverGroupId, true);
        }
        
        return (serverGroupId);
        
      } catch (SQLException e) {
        throw new BaseRuntimeException (e);
      } catch (BaseException e) {
        throw new BaseRuntimeException (e);
      }
    } finally {
      close (null, stmt, null);
    }
  }
  
  /**
   * Returns the group marked SYSTEM_DEFINED '1' for the node type, or -1 when there is none
   * (logged as an error); with several matches the last row read wins.
   */
  private static int getServerGroupId (Connection con, int nodeTypeId) {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int serverGroupId = -1;
    try {
      stmt = con.prepareStatement ("SELECT SERVER_GROUP_ID FROM CC_SERVER_GROUP WHERE NODE_TYPE_ID = ? AND SYSTEM_DEFINED = ?");
      stmt.setInt (1, nodeTypeId);
      stmt.setString (2, "1");
      rs = stmt.executeQuery ();
      while (rs.next ()) {
        serverGroupId = rs.getInt (1);
      }
      rs.close ();
      rs = null;
      stmt.close ();
      stmt = null;
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (rs, stmt, null);
    }
    
    if (serverGroupId == -1) {
      s_log.error ("System-defined server group for node type " + nodeTypeId + " not found!");
    }
    
    return (serverGroupId);
  }
  
  /**
   * Matches any group with this exact name, system-defined or not; -1 when absent, the last row
   * read when several match.
   */
  private static int getServerGroupId (Connection con, String name) {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int serverGroupId = -1;
    try {
      stmt = con.prepareStatement ("SELECT SERVER_GROUP_ID FROM CC_SERVER_GROUP WHERE NAME = ?");
      stmt.setString (1, name);
      rs = stmt.executeQuery ();
      while (rs.next ()) {
        serverGroupId = rs.getInt (1);
      }
      rs.close ();
      rs = null;
      stmt.close ();
      stmt = null;
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (rs, stmt, null);
    }
    return (serverGroupId);
  }
  
  /**
   * The group id must exist: row 0 of the result is read without a count check.
   */
  private static String getServerGroupName (Connection con, int groupId) {
    
    String selectSql = "SELECT NAME FROM CC_SERVER_GROUP WHERE SERVER_GROUP_ID = ?";
    return (JDBCUtil.executePreparedStatementQuery (con, selectSql, groupId).getRow (0).getString (0));
  }
  
  /**
   * For example, code "cd" gives "All CD Servers", the name createServerGroup then searches for.
   */
  private static String getServerGroupName (String nodeTypeCode) {
    String name = "All " + nodeTypeCode.toUpperCase () + " Servers";
    return name;
  }
  
  /**
   * Clears and reloads both node type maps from NODE_TYPE. Rows with a null code get one from
   * getNodeTypeCode, which is also written back. A SQLException is only logged, leaving the maps
   * empty or partly filled.
   */
  private void updateNodeTypes () {
    
    _nodeTypeIdsByCode.clear ();
    _nodeTypeCodesByTypeId.clear ();
    
    Connection con = null;
    
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      com.ibm.saas.db.jdbc.ResultSet rs = JDBCUtil.executePreparedStatementQuery (con, "SELECT NODE_TYPE, NODE_TYPE_CODE FROM NODE_TYPE");
      int numNodeTypes = rs.getRowCount ();
      for (int i = 0; i < numNodeTypes; i++) {
        Row row = rs.getRow (i);
        int nodeTypeId = row.getInt (0);
        String code = row.getString (1);
        if (code == null) {
          code = getNodeTypeCode (nodeTypeId);
          JDBCUtil.executePreparedStatementUpdate (con, "UPDATE NODE_TYPE SET NODE_TYPE_CODE = ? WHERE NODE_TYPE = ?", true, code, nodeTypeId);
        }
        _nodeTypeIdsByCode.put (code, nodeTypeId);
        _nodeTypeCodesByTypeId.put (nodeTypeId, code);
      }
      
      // b2bi and fgate are both treated as node type 3
      if (!_nodeTypeIdsByCode.containsKey ("b2bi")) {
        _nodeTypeIdsByCode.put ("b2bi", 3);
        _nodeTypeCodesByTypeId.put (3, "b2bi");
      }
      // Whenever fgate is added here, the reverse map ends with id 3 pointing to "fgate", since
      // this put runs last.
      if (!_nodeTypeIdsByCode.containsKey ("fgate")) {
        _nodeTypeIdsByCode.put ("fgate", 3);
        _nodeTypeCodesByTypeId.put (3, "fgate");
      }
      
    } catch (SQLException e) {
      s_log.error (e);
    } finally {
      close (null, null, con);
    }
  }
  
  /**
   * Fixed id-to-code table used to fill missing codes; any id not listed yields "unknown".
   */
  public static String getNodeTypeCode (int id) {
    String code = null;
    switch (id) {
    case 0:
      code = "cceng";
      break;
    case 1:
      code = "cd";
      break;
    case 2:
      code = "ce";
      break;
    case 3:
      code = "b2bi";
      break;
    case 4:
      code = "ftp";
      break;
    case 5: 
      code = "cx";
      break;
    case 6:
      code = "quick";
      break;
    case 7:
      code = "mqmft";
      break;
    case 8:
      code = "proxy";
      break;            
    case 98:
      code = "ccep";
      break;
    case 99:
      code = "ccwc";
      break;
    default:
      code = "unknown";
    }
    return code;
  }
  
  /**
   * Reloads node types, then clears and rebuilds all five server maps from non-deleted CC_SERVER
   * rows joined to their type code. A null FQ_NODE_ID is synthesized as code/name, e.g.
   * "cd/node1"; with no matching type row the code part reads "null". The event-processor interval
   * comes from the first type-0 row only while still 0 and otherwise defaults to 30000 ms. A
   * SQLException is logged, not thrown, leaving the maps cleared.
   */
  private void updateServers () {
    // make sure that we have node type information first!
    updateNodeTypes ();
    
    _serverIdsByFullyQualifiedNodeId.clear ();
    _serverIdsByNodeId.clear ();
    _fullyQualifiedNodeIdsByServerId.clear ();
    _nodeIdsByServerId.clear ();
    _nodeTypesByServerId.clear ();
    
    Connection con = null;
    
    try {
      con = ConnectionManager.getInstance ().getConnection ();
      com.ibm.saas.db.jdbc.ResultSet rs = JDBCUtil.executePreparedStatementQuery (con, "SELECT s.SERVER_ID, s.NODE_TYPE_ID, n.NODE_TYPE_CODE, s.NAME, s.FQ_NODE_ID, " + 
              "s.DISPLAY_NAME, s.ACTIVE_EVENT_PROCESSOR_ID, s.ASSIGNED_EVENT_PROCESSOR_ID, " + 
              "s.HEARTBEAT_INTERVAL, s.MODIFICATION_DATE " + 
              "FROM CC_SERVER s LEFT JOIN NODE_TYPE n ON s.NODE_TYPE_ID = n.NODE_TYPE " +
              "WHERE s.LOGICALLY_DELETED = 0");
      int numServers = rs.getRowCount ();
      int numAssigned = 0;
      for (int i = 0; i < numServers; i++) {
        Row row = rs.getRow(i);
        int serverId = row.getInt (0);
        int nodeTypeId = row.getInt (1);
        String nodeTypeCode = row.getString (2);
        String nodeId = row.getString (3);
        String fullyQualifiedNodeId = row.getString (4);
        long heartbeatInterval = row.getLong (8);
        if (fullyQualifiedNodeId == null) {
          fullyQualifiedNodeId = nodeTypeCode + "/" + nodeId;
        }
        // Later rows with the same key replace earlier ones.
        _serverIdsByFullyQualifiedNodeId.put (fullyQualifiedNodeId, serverId);
        _serverIdsByNodeId.put (nodeId, serverId);
        _fullyQualifiedNodeIdsByServerId.put (serverId, fullyQualifiedNodeId);
        _nodeIdsByServerId.put (serverId, nodeId);        
        _nodeTypesByServerId.put (serverId, "" + nodeTypeId);
        if (nodeTypeId == 0 && _eventProcessorHeartbeatInterval == 0) {
          _eventProcessorHeartbeatInterval = heartbeatInterval;
        }
              
      }
      
      if (_eventProcessorHeartbeatInterval == 0) {
        _eventProcessorHeartbeatInterval = 30 * 1000;
      }
      
      if (numAssigned > 0) {
        debug ("Assigned event processors to " + numAssigned + " servers.");
      }
      
    } catch (SQLException e) {
      s_log.error (e);
    } finally {
      close (null, null, con);
    }
  }
  
  /**
   * Writes a CC_CLUSTER_EVENT row whose EVENT_DATA is an element such as <data action="inserted"
   * entityType="Server" entityName="node1" entityId="12"/>, tagged with this cluster and, as
   * SOURCE_ID, this server's id at call time. The caller's connection is used, and the row is
   * committed when the caller hands that connection to close.
   */
  private synchronized void notifyConfigurationChanged (Connection con, String entityType, String entityName, String entityId, boolean inserted) {
    XMLDocument eventData = new XMLDocument ();
    Element data = eventData.getRoot ();
    data.setName ("data");
    data.setAttribute ("action", inserted ? "inserted" : "updated");
    data.setAttribute ("entityType", entityType);
    data.setAttribute ("entityName", entityName);
    data.setAttribute ("entityId", entityId);
    PreparedStatement pstmt = null;
    
    try {
      pstmt = con.prepareStatement (getSQL (con));
      int index = 1;
      // With emulated sequences the text from getSQL starts with a placeholder for the id, so the
      // id is bound first and every later index shifts by one; this must agree with how getSQL
      // built the cached text.
      if ("true".equalsIgnoreCase (System.getProperty (com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES))) {
        try {
          ClusterEvent e = (ClusterEvent) ClusterEvent.DEFINITION.newInstance ();
          ClusterEvent.DEFINITION.getIdentityGenerator ().assignIdentity (e);
          pstmt.setLong (index++, e.getId ());
        } catch (BaseException e) {
          throw new BaseRuntimeException (e);
        }
      }
      // The remaining values bind BROADCAST_TYPE, CLUSTER_ID, CREATION_DATE, EVENT_DATA,
      // EVENT_TYPE, SOURCE_ID and IS_PROCESSED in column order.
      pstmt.setString (index++, "b");
      pstmt.setLong (index++, _clusterId);
      pstmt.setTimestamp (index++, new Timestamp (System.currentTimeMillis ()));
      pstmt.setString (index++, eventData.toXML ());
      pstmt.setString (index++, "conf");
      pstmt.setLong (index++, _serverId);
      pstmt.setLong (index++, 1);
      pstmt.executeUpdate ();
      pstmt.close ();
      pstmt = null;
    } catch (SQLException e) {
      throw new BaseRuntimeException (e);
    } finally {
      close (null, pstmt, null);
    }
  }
  
  /**
   * Builds the insert text once per class, choosing the id expression from the dialect of the
   * first connection seen: the sequence's NEXTVAL form for the first case, a placeholder when
   * emulated sequences are on, or NEXT VALUE FOR otherwise. Later calls return the cached string
   * whatever their connection.
   */
  private static synchronized String getSQL (Connection con) {
    
    if (s_insertClusterEvent == null) {
      StringBuffer sb = new StringBuffer ();
      sb.append ("INSERT INTO CC_CLUSTER_EVENT (CLUSTER_EVENT_ID, BROADCAST_TYPE, CLUSTER_ID, CREATION_DATE, " + 
          "EVENT_DATA, EVENT_TYPE, SOURCE_ID,IS_PROCESSED) VALUES (");
      switch (JDBCUtil.guessDialect (con)) {
      case ORACLE:
        sb.append ("CC_CLUSTER_EVENT_SEQ.NEXTVAL");
        break;
      default:
        if ("true".equalsIgnoreCase (System.getProperty (com.ibm.tenx.core.System.CC_EMULATE_SEQUENCES))) {
          sb.append ("?");
        } else {
          sb.append ("NEXT VALUE FOR CC_CLUSTER_EVENT_SEQ");
        }
        break;
      }
      sb.append (", ?, ?, ?, ?, ?, ?, ?)");
      s_insertClusterEvent = sb.toString ();
    }
    
    return (s_insertClusterEvent);
  }
  
  /**
   * Closes each non-null resource, logging failures instead of throwing. An open connection is
   * committed before closing, so writes made on a connection become durable when it is handed
   * here.
   */
  private static void close (ResultSet rs, Statement stmt, Connection con) {
    if (rs != null) {
      try {
        rs.close ();
      } catch (SQLException e) {
        s_log.error(e);
      }
    }
    if (stmt != null) {
      try {
        stmt.close ();
      } catch (SQLException e) {
        s_log.error (e);
      }
    }
    
    try  {
      if (con != null && !con.isClosed()) {
        try {
          con.commit ();   // Doesn't seem to hurt to do this			    	
        } catch (SQLException e) {
          s_log.error (e); // Shouldn't be any reason for us to roll
        }               // back - we haven't done anything bad	
        try {
          con.close ();
        } catch (SQLException e) {
          s_log.error (e);
        }
      }
    } catch (Throwable t) {
      s_log.error (t);
    }

  }
  
  /**
   * Daemon thread that stamps this server's LAST_CHECKIN with the current time every interval,
   * over a connection it keeps between updates.
   */
  private final static class HeartbeatThread extends Thread {

    private long _serverId;
    private long _interval;
    private String _serverName;

    private Connection _con;
        
    private HeartbeatThread (String serverName, long serverId, long interval, Connection con) {
      super ("Heartbeat");
      _serverName = serverName;
      _serverId = serverId;
      _interval = interval;
      _con = con;
      // As a daemon it does not keep the JVM alive.
      setDaemon (true);
    }
    
    @Override
    public void run() {

    // Never exits; an interrupt only cuts the current sleep short, and the next update runs at
    // once.
    while (true) {
      updateHeartbeat ();
      try {
        long startSleep = System.currentTimeMillis();
        debug("HeartbeatThread about to sleep " + _interval + " ms");
        Thread.sleep (_interval);
        debug("HeartbeatThread finished sleeping.  Slept: " + (System.currentTimeMillis() - startSleep) + " ms");
      } catch (InterruptedException e) {
        // ignored; the next heartbeat follows
      }
    }

      
    }
    
    /**
     * If a previous failure closed the connection, a fresh one is taken before updating. On any
     * error the connection is committed and closed through close, so the next call replaces it.
     */
    private void updateHeartbeat () {
      
      PreparedStatement stmt = null;
      
      try {
        
        if (_con.isClosed()) {
          s_log.warn ("updateHeartbeat() found its database connection closed!!!  Attempting to get a new one...");
          long startTime = System.currentTimeMillis();
          _con = ConnectionManager.getInstance ().getConnection();
          s_log.info ("updateHeartbeat() found its database connection closed!!!  So it got a new one to use, which took " +
                      (System.currentTimeMillis() - startTime) + " ms");
        }
        stmt = _con.prepareStatement ("UPDATE CC_SERVER SET LAST_CHECKIN = ? WHERE SERVER_ID = ?");
        Timestamp now = new Timestamp (System.currentTimeMillis ());
        stmt.setTimestamp (1, now);
        stmt.setLong (2, _serverId);
        stmt.executeUpdate ();
        stmt.close ();

        stmt = null;
        // Needed because on success this connection never passes through close.
        _con.commit ();
        debug ("updateHeartbeat() just set last_checkin to " + now + "[" + (now.getTime()) + "] for server " + _serverName + "[" + _serverId + "]" + "  Update time: " + (System.currentTimeMillis() - now.getTime()) + " ms");
      } catch (Throwable t) {
        debug ("updateHeartBeat() Exception occurred updating checkin value");
        s_log.error ("updateHeartBeat() Exception occurred updating checkin value", t);
        close (null, stmt, _con);
      } finally {
        close (null, stmt, null);
      }
    }

  }

  static  {
    // Runs at class load, before any instance can call getUniqueNodeId.
    s_disallowedCharacters.add ('&');
    s_disallowedCharacters.add ('`');
    s_disallowedCharacters.add ('"');
    s_disallowedCharacters.add ('\'');
    s_disallowedCharacters.add ('<');
    s_disallowedCharacters.add ('>');
    s_disallowedCharacters.add ('|');
    s_disallowedCharacters.add ('#');
    s_disallowedCharacters.add ('*');
    s_disallowedCharacters.add ('?');
    s_disallowedCharacters.add ('\\');
    s_disallowedCharacters.add ('/');
    s_disallowedCharacters.add (':');
    s_disallowedCharacters.add ('~');
    s_disallowedCharacters.add (';');
    s_disallowedCharacters.add ('@');
    s_disallowedCharacters.add ('%');
    s_disallowedCharacters.add ('^');
    s_disallowedCharacters.add ('(');
    s_disallowedCharacters.add (')');
    s_disallowedCharacters.add ('[');
    s_disallowedCharacters.add (']');
    s_disallowedCharacters.add ('{');
    s_disallowedCharacters.add ('}');
    s_disallowedCharacters.add ('+');
    s_disallowedCharacters.add ('=');
  }

}
