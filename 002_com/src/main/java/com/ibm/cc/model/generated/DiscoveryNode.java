/*
 * Defines the persistent fields of a discovery-node record and binds them to a metadata-driven
 * entity layer. At class load the entity definition is fetched by type name from the shared
 * MetadataManager, and each Attribute handle is resolved from it by attribute name. Callers read
 * and write the boxed private fields through plain get/set pairs, while static factories hand out
 * query, bulk-update and bulk-delete builders tied to the same definition. Identity lookups are
 * unsupported, and display text falls back to a fixed label when no identifying value exists.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

import java.math.BigDecimal;

/**
 * Abstract with a protected constructor, so code outside the subclass chain gets instances through
 * newInstance(), which lets the definition choose the concrete class.
 */
public abstract class DiscoveryNode extends Entity {

	/**
	 * Static initializers run in textual order, so this must stay above every Attribute constant
	 * that dereferences it. If the registered type is not an EntityDefinition, the cast fails and
	 * class initialization aborts.
	 */
	public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.DiscoveryNode");

	/**
	 * Each handle is resolved by its exact string name, so renaming an attribute in the metadata
	 * without changing the string here leaves the lookup's result, not a compile error, to expose
	 * the mismatch.
	 */
	public static final Attribute API_PORT = DEFINITION.getAttribute("apiPort");

	public static final Attribute A_NOS400 = DEFINITION.getAttribute("aNOS400");

	public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");

	public static final Attribute COMMENTS = DEFINITION.getAttribute("comments");

	public static final Attribute CONNECTION_TIMEOUT = DEFINITION.getAttribute("connectionTimeout");

	public static final Attribute DB_LIBRARY = DEFINITION.getAttribute("dbLibrary");

	public static final Attribute DISCOVERED_TIME = DEFINITION.getAttribute("discoveredTime");

	public static final Attribute DISCOVERY_START_TM = DEFINITION.getAttribute("discoveryStartTm");

	public static final Attribute DISCOVERY_STOP_TIM = DEFINITION.getAttribute("discoveryStopTim");

	public static final Attribute DTF_ADDRESS = DEFINITION.getAttribute("dtfAddress");

	public static final Attribute DTF_PORT = DEFINITION.getAttribute("dtfPort");

	public static final Attribute ENABLED = DEFINITION.getAttribute("enabled");

	public static final Attribute FROM_NETMAP = DEFINITION.getAttribute("fromNetmap");

	public static final Attribute FROM_STATS = DEFINITION.getAttribute("fromStats");

	public static final Attribute HOST_NAME = DEFINITION.getAttribute("hostName");

	public static final Attribute ID = DEFINITION.getAttribute("id");

	public static final Attribute IGNORED = DEFINITION.getAttribute("ignored");

	public static final Attribute LAST_DSCVRY_ATTMPT = DEFINITION.getAttribute("lastDscvryAttmpt");

	public static final Attribute LST_SCCSSFL_DSCVRY = DEFINITION.getAttribute("lstSccssflDscvry");

	public static final Attribute MESSAGE_KEY = DEFINITION.getAttribute("messageKey");

	public static final Attribute MESSAGE_PARAMETERS = DEFINITION.getAttribute("messageParameters");

	public static final Attribute MESSAGE_PRIORITY = DEFINITION.getAttribute("messagePriority");

	public static final Attribute NET_MAP_ENTRIES = DEFINITION.getAttribute("netMapEntries");

	public static final Attribute NODE_NAME = DEFINITION.getAttribute("nodeName");

	public static final Attribute OPERATING_SYSTEM = DEFINITION.getAttribute("operatingSystem");

	public static final Attribute PARTNERS = DEFINITION.getAttribute("partners");

	public static final Attribute PASSWORD = DEFINITION.getAttribute("password");

	public static final Attribute PROCESSES = DEFINITION.getAttribute("processes");

	public static final Attribute PROTOCOL = DEFINITION.getAttribute("protocol");

	public static final Attribute RETURN_CODE = DEFINITION.getAttribute("returnCode");

	public static final Attribute SERVER_LICENSE = DEFINITION.getAttribute("serverLicense");

	public static final Attribute SERVICE_ID = DEFINITION.getAttribute("serviceId");

	public static final Attribute SOURCE_PORT = DEFINITION.getAttribute("sourcePort");

	public static final Attribute SRVR_LCNS_EXPRTN_D = DEFINITION.getAttribute("srvrLcnsExprtnD");

	public static final Attribute TYPE = DEFINITION.getAttribute("type");

	public static final Attribute USER_ID = DEFINITION.getAttribute("userId");

	/**
	 * All fields use boxed types, so null can stand for "no value" for every column. Fields start
	 * as null after construction because the constructor assigns nothing.
	 */
	private String _apiPort;
	private Integer _aNOS400;
	private String _ccName;
	private String _comments;
	private Long _connectionTimeout;
	private String _dbLibrary;
	private String _discoveredTime;
	private String _discoveryStartTm;
	private String _discoveryStopTim;
	private String _dtfAddress;
	private String _dtfPort;
	private Integer _enabled;
	private Integer _fromNetmap;
	private Integer _fromStats;
	private String _hostName;
	/**
	 * The id is a BigDecimal rather than a long, so callers comparing ids should use compareTo or
	 * equals on matching scale.
	 */
	private BigDecimal _id;
	private Integer _ignored;
	private String _lastDscvryAttmpt;
	private String _lstSccssflDscvry;
	private String _messageKey;
	private String _messageParameters;
	private Long _messagePriority;
	private Long _netMapEntries;
	private String _nodeName;
	private String _operatingSystem;
	private Long _partners;
	private String _password;
	private Long _processes;
	private String _protocol;
	private Long _returnCode;
	private String _serverLicense;
	private String _serviceId;
	private String _sourcePort;
	private String _srvrLcnsExprtnD;
	private String _type;
	private String _userId;

	/**
	 * Empty on purpose: all state starts null and is filled through setters or by the entity
	 * layer.
	 */
	protected DiscoveryNode() {
	}

	/**
	 * Accessors return the stored reference directly, and setters assign without validation or
	 * conversion. Null, empty and out-of-range values are therefore stored as given.
	 */
	public String getApiPort() {
		return _apiPort;
	}

	public void setApiPort(String apiPort) {
		_apiPort = apiPort;
	}

	public Integer getANOS400() {
		return _aNOS400;
	}

	public void setANOS400(Integer aNOS400) {
		_aNOS400 = aNOS400;
	}

	public String getCcName() {
		return _ccName;
	}

	public void setCcName(String ccName) {
		_ccName = ccName;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		_comments = comments;
	}

	public Long getConnectionTimeout() {
		return _connectionTimeout;
	}

	public void setConnectionTimeout(Long connectionTimeout) {
		_connectionTimeout = connectionTimeout;
	}

	public String getDbLibrary() {
		return _dbLibrary;
	}

	public void setDbLibrary(String dbLibrary) {
		_dbLibrary = dbLibrary;
	}

	public String getDiscoveredTime() {
		return _discoveredTime;
	}

	public void setDiscoveredTime(String discoveredTime) {
		_discoveredTime = discoveredTime;
	}

	public String getDiscoveryStartTm() {
		return _discoveryStartTm;
	}

	public void setDiscoveryStartTm(String discoveryStartTm) {
		_discoveryStartTm = discoveryStartTm;
	}

	public String getDiscoveryStopTim() {
		return _discoveryStopTim;
	}

	public void setDiscoveryStopTim(String discoveryStopTim) {
		_discoveryStopTim = discoveryStopTim;
	}

	public String getDtfAddress() {
		return _dtfAddress;
	}

	public void setDtfAddress(String dtfAddress) {
		_dtfAddress = dtfAddress;
	}

	public String getDtfPort() {
		return _dtfPort;
	}

	public void setDtfPort(String dtfPort) {
		_dtfPort = dtfPort;
	}

	public Integer getEnabled() {
		return _enabled;
	}

	public void setEnabled(Integer enabled) {
		_enabled = enabled;
	}

	public Integer getFromNetmap() {
		return _fromNetmap;
	}

	public void setFromNetmap(Integer fromNetmap) {
		_fromNetmap = fromNetmap;
	}

	public Integer getFromStats() {
		return _fromStats;
	}

	public void setFromStats(Integer fromStats) {
		_fromStats = fromStats;
	}

	public String getHostName() {
		return _hostName;
	}

	public void setHostName(String hostName) {
		_hostName = hostName;
	}

	public BigDecimal getId() {
		return _id;
	}

	public void setId(BigDecimal id) {
		_id = id;
	}

	public Integer getIgnored() {
		return _ignored;
	}

	public void setIgnored(Integer ignored) {
		_ignored = ignored;
	}

	public String getLastDscvryAttmpt() {
		return _lastDscvryAttmpt;
	}

	public void setLastDscvryAttmpt(String lastDscvryAttmpt) {
		_lastDscvryAttmpt = lastDscvryAttmpt;
	}

	public String getLstSccssflDscvry() {
		return _lstSccssflDscvry;
	}

	public void setLstSccssflDscvry(String lstSccssflDscvry) {
		_lstSccssflDscvry = lstSccssflDscvry;
	}

	public String getMessageKey() {
		return _messageKey;
	}

	public void setMessageKey(String messageKey) {
		_messageKey = messageKey;
	}

	public String getMessageParameters() {
		return _messageParameters;
	}

	public void setMessageParameters(String messageParameters) {
		_messageParameters = messageParameters;
	}

	public Long getMessagePriority() {
		return _messagePriority;
	}

	public void setMessagePriority(Long messagePriority) {
		_messagePriority = messagePriority;
	}

	public Long getNetMapEntries() {
		return _netMapEntries;
	}

	public void setNetMapEntries(Long netMapEntries) {
		_netMapEntries = netMapEntries;
	}

	public String getNodeName() {
		return _nodeName;
	}

	public void setNodeName(String nodeName) {
		_nodeName = nodeName;
	}

	public String getOperatingSystem() {
		return _operatingSystem;
	}

	public void setOperatingSystem(String operatingSystem) {
		_operatingSystem = operatingSystem;
	}

	public Long getPartners() {
		return _partners;
	}

	public void setPartners(Long partners) {
		_partners = partners;
	}

	public String getPassword() {
		return _password;
	}

	public void setPassword(String password) {
		_password = password;
	}

	public Long getProcesses() {
		return _processes;
	}

	public void setProcesses(Long processes) {
		_processes = processes;
	}

	public String getProtocol() {
		return _protocol;
	}

	public void setProtocol(String protocol) {
		_protocol = protocol;
	}

	public Long getReturnCode() {
		return _returnCode;
	}

	public void setReturnCode(Long returnCode) {
		_returnCode = returnCode;
	}

	public String getServerLicense() {
		return _serverLicense;
	}

	public void setServerLicense(String serverLicense) {
		_serverLicense = serverLicense;
	}

	public String getServiceId() {
		return _serviceId;
	}

	public void setServiceId(String serviceId) {
		_serviceId = serviceId;
	}

	public String getSourcePort() {
		return _sourcePort;
	}

	public void setSourcePort(String sourcePort) {
		_sourcePort = sourcePort;
	}

	public String getSrvrLcnsExprtnD() {
		return _srvrLcnsExprtnD;
	}

	public void setSrvrLcnsExprtnD(String srvrLcnsExprtnD) {
		_srvrLcnsExprtnD = srvrLcnsExprtnD;
	}

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getUserId() {
		return _userId;
	}

	public void setUserId(String userId) {
		_userId = userId;
	}

	/**
	 * Each call returns a fresh, independent query builder typed to the concrete subclass, so
	 * builders should not be shared across unrelated queries.
	 */
	public static ObjectQuery<com.ibm.cc.model.DiscoveryNode> select() {
		return new ObjectQuery<com.ibm.cc.model.DiscoveryNode>(DEFINITION);
	}

	/**
	 * Returns a new set-based update builder bound to DEFINITION rather than to any one loaded
	 * instance.
	 */
	public static ObjectUpdate<com.ibm.cc.model.DiscoveryNode> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.DiscoveryNode>(DEFINITION);
	}

	/**
	 * Returns a new set-based delete builder bound to DEFINITION; nothing here restricts which
	 * rows it targets.
	 */
	public static ObjectDelete<com.ibm.cc.model.DiscoveryNode> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.DiscoveryNode>(DEFINITION);
	}

	/**
	 * Returns the same static definition for every instance, so per-instance metadata is never
	 * consulted.
	 */
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}

	/**
	 * Always throws, for every instance. Code that keys entities by identity, such as maps or
	 * caches built on getIdentity(), cannot be used with this type.
	 */
	public Object getIdentity() {
		throw new UnsupportedOperationException("com.ibm.cc.model.DiscoveryNode doesn't declare any key attributes!");
	}

	/**
	 * Always throws, whatever the key, including null, so no string form of an identity can be
	 * turned back into one.
	 */
	public static Object parseIdentity(String key) {
		throw new UnsupportedOperationException("com.ibm.cc.model.DiscoveryNode doesn't declare any key attributes!");
	}

	/**
	 * The definition builds the instance, and the cast assumes it produces
	 * com.ibm.cc.model.DiscoveryNode; any other class would throw ClassCastException here.
	 */
	public static com.ibm.cc.model.DiscoveryNode newInstance() {
		return (com.ibm.cc.model.DiscoveryNode) DEFINITION.newInstance();
	}

	/**
	 * Narrows the return type of the inherited refetch to the concrete subclass; the refresh flag
	 * is passed through unchanged.
	 */
	public com.ibm.cc.model.DiscoveryNode refetch(boolean refresh) {
		return (com.ibm.cc.model.DiscoveryNode) super.refetch(refresh);
	}

	/**
	 * Narrows only to this abstract type, not to the concrete subclass, so callers needing
	 * subclass members must cast again.
	 */
	public DiscoveryNode clone() {
		return (DiscoveryNode) super.clone();
	}

	/**
	 * Prefers the identifying attribute's value and otherwise returns a fixed label. For example,
	 * an identifying value of Long 42 yields "42". With no identifying attribute, or a null value,
	 * the result is "DiscoveryNode()".
	 */
	public String toDisplay() {
		// The identifying attribute comes from metadata and may be absent, so it is checked before
		// getValue is asked for it.
		if (DEFINITION.getIdentifyingAttribute() != null) {
			Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
			// A null value falls through to the fixed label instead of producing the text "null".
			if (displayValue != null) {
				// Strings are returned as they are; any other type is turned into text with its
				// own toString(), so numbers and dates show in their default format.
				if (displayValue instanceof String) {
					return (String) displayValue;
				} else {
					return displayValue.toString();
				}
			}
		}
		// Nothing is appended between the parentheses, so every instance without an identifying
		// value shows the same text and cannot be told apart by this string.
		StringBuffer sb = new StringBuffer();
		sb.append("DiscoveryNode(");
		sb.append(")");
		return sb.toString();
	}

}
