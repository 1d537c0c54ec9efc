/*
 * Extends the generated server component model with null-safe defaults, length-limited string
 * setters, cluster notifications and an XML export. Persistence lifecycle callbacks report create,
 * update and delete to Cluster, each with the server id and component type. A start or stop
 * request is held in a transient field and emitted once, by the next postUpdate, after the update
 * notice. Equality compares the exported fields one by one, and the hash uses only the name.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.xml.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>The xml template for exports is as follows:</p>
 * <pre>
 * {@code
 * <serverComponent>
 *     <cmVersion>cmVersion</cmVersion>
 *     <connected>true</connected>
 *     <dResource>dResource</dResource>
 *     <desc>desc</desc>
 *     <displayName>displayName</displayName>
 *     <enabled>true</enabled>
 *     <engineName>engineName</engineName>
 *     <engineVersion>engineVersion</engineVersion>
 *     <environment>environment</environment>
 *     <excluded>true</excluded>
 *     <fqComponentId>fqComponentId</fqComponentId>
 *     <hostName>hostName</hostName>
 *     <lastCommunication>timeInString</lastCommunication>
 *     <lastMessageId>lastMessageId</lastMessageId>
 *     <lastMessageText>lastMessageText</lastMessageText>
 *     <lastProcessSubmit>timeInString</lastProcessSubmit>
 *     <lastPushed>timeInString</lastPushed>
 *     <lastUpdated>timeInString</lastUpdated>
 *     <licensed>true</licensed>
 *     <location>location</location>
 *     <modificationDate>timeInString</modificationDate>
 *     <name>name</name>
 *     <node>node</node>
 *     <originator>originator</originator>
 *     <perimeterserver>perimeterserver</perimeterserver>
 *     <pid>pid</pid>
 *     <port>port</port>
 *     <properties>properties</properties>
 *     <protocol>protocol</protocol>
 *     <psState>psState</psState>
 *     <serverName>serverName</serverName>
 *     <serviceName>serviceName</serviceName>
 *     <shared>false</shared>
 *     <sid>sid</sid>
 *     <started>timeInString</started>
 *     <status>status</status>
 *     <subtype>subtype</subtype>
 *     <systemService>false</systemService>
 *     <type>type</type>
 *     <utcOffset>utcOffset</utcOffset>
 * </serverComponent>
 * }
 * </pre>
 */
public class ServerComponent extends com.ibm.cc.model.generated.ServerComponent {

	/**
	 * Only this class's own fields are covered; the transient pending event below is left out of
	 * the serialized form.
	 */
	private static final long serialVersionUID = -1310497293736505120L;

	/**
	 * Map key under which getClusterData passes this component's type to every Cluster
	 * notification.
	 */
	public static final String SERVER_COMPONENT_TYPE = "ServerComponentType";
	/**
	 * Map key under which getClusterData passes the owning server's id as a string.
	 */
	public static final String SERVER_ID = "ServerID";

	//This is a transitory field, deliberately not Serializable.
	private transient com.ibm.cc.model.generated.ClusterEvent.Type _emitThisEventType;

	/**
	 * Maps a stored null to false, so callers and the XML export get a definite value instead of
	 * having to unbox null.
	 */
	@Override
	public Boolean isShared() {
		Boolean shared = super.isShared();
		if(shared == null) {
			shared = false;
		}
		return shared;
	}

	/**
	 * Falls back to the name when no fully qualified id is stored; for example, a stored null with
	 * name "X" returns "X". equals and toXML both read the id through this method, so they see the
	 * fallback too.
	 */
	@Override
	public String getFullyQualifiedComponentId() {
		String fullyQualifiedComponentId = super.getFullyQualifiedComponentId();
		if(fullyQualifiedComponentId == null) {
			fullyQualifiedComponentId = getName();
		}

		return fullyQualifiedComponentId;
	}

	/**
	 * A stored null comes back as Status.UNKNOWN, so callers can switch on the result without a
	 * null check.
	 */
	@Override
	public Status getStatusEnum() {
		Status status = super.getStatusEnum();
		if(status == null) {
			status = Status.UNKNOWN;
		}
		return status;
	}

	/**
	 * Is this Component Shared?
	 * @return
	 * 			true - if this is a shared Component,
	 * 			false - otherwise
	 */
	public boolean isService() {
		// Delegates to the null-safe isShared, so a component with no shared flag counts as not
		// being a service.
		return isShared();
	}

	/**
	 * A new map is built on every call. getServer() and its id are dereferenced, so the component
	 * must be attached to a server with an id before any lifecycle callback runs.
	 */
	private Map<String, String> getClusterData() {
		Map<String, String> data = new HashMap<String, String>();
		data.put(SERVER_ID, this.getServer().getId().toString());
		data.put(SERVER_COMPONENT_TYPE, this.getType());
		return data;
	}

	/**
	 * The superclass hook runs first, and only then is the cluster told about the new row.
	 */
	@Override
	protected void postPersist() {
		super.postPersist();
		Cluster.notifyCreated(this, getClusterData());
	}

	/**
	 * The general update notice goes out before any pending start or stop event. The field is then
	 * cleared, so a request is emitted by exactly one update and a later plain update sends no
	 * event.
	 */
	@Override
	protected void postUpdate() {
		super.postUpdate();
		Cluster.notifyUpdated(this, getClusterData());
		
		if(_emitThisEventType != null) {
			Cluster.notifyEvent(this, _emitThisEventType);
			_emitThisEventType = null;
		}
	}

	/**
	 * Sends the same server id and type data as on create, so listeners can identify what was
	 * removed.
	 */
	@Override
	protected void postRemove() {
		super.postRemove();
		Cluster.notifyDeleted(this, getClusterData());
	}
	
	/**
	 * Only records the request; nothing is sent until the entity is updated and postUpdate runs.
	 * Because the field is transient, a request made before the object is serialized does not
	 * survive it.
	 */
	public void setStartRequested() {
		_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.START_COMPONENT;
	}
	
	/**
	 * Overwrites any start request still pending, so only the last of the two calls before an
	 * update is emitted.
	 */
	public void setStopRequested() {
		_emitThisEventType = com.ibm.cc.model.generated.ClusterEvent.Type.STOP_COMPONENT;
	}

	/**
	 * Prefers the display name; with a null display name and name "n" it returns "n", and it
	 * returns null if both are null.
	 */
	@Override
	public String toString(){
		if(getDisplayName() == null)
			return getName();
		else
			return getDisplayName();
	}

	/**
	 * Builds one child per field in the order of the class template, with element names that
	 * differ from some getters, such as dResource for getResource and desc for getDescription.
	 * Boxed booleans and numbers become their toString text and dates their GMT string; a null
	 * value is handed to addChild as null.
	 */
	@Override
	public Element toXML(){
		Element serverComponent = new Element("serverComponent");

		serverComponent.addChild("cmVersion", getCmVersion());
		serverComponent.addChild("connected", (isConnected() == null) ? null : isConnected().toString());
		serverComponent.addChild("dResource", getResource());
		serverComponent.addChild("desc", getDescription());
		serverComponent.addChild("displayName", getDisplayName());
		serverComponent.addChild("enabled", (isEnabled() == null) ? null : isEnabled().toString());
		serverComponent.addChild("engineName", getEngineName());
		serverComponent.addChild("engineVersion", getEngineVersion());
		serverComponent.addChild("environment", getEnvironment());
		serverComponent.addChild("excluded", (isExcluded() == null) ? null : isExcluded().toString());
		// Goes through the overriding getter, so the exported id falls back to the name when none
		// is stored.
		serverComponent.addChild("fqComponentId", getFullyQualifiedComponentId());
		serverComponent.addChild("hostName",  getHostname());
		serverComponent.addChild("lastCommunication", (getLastCommunication() == null) ? null : getLastCommunication().toGMTString());
		serverComponent.addChild("lastMessageId", getLastMessageId());
		serverComponent.addChild("lastMessageText", getLastMessageText());
		serverComponent.addChild("lastProcessSubmit", (getLastProcessSubmit() == null) ? null : getLastProcessSubmit().toGMTString());
		serverComponent.addChild("lastPushed", (getLastPushed() == null) ? null : getLastPushed().toGMTString());
		serverComponent.addChild("lastUpdated", (getLastUpdated() == null) ? null : getLastUpdated().toGMTString());
		serverComponent.addChild("licensed", (isLicensed() == null) ? null : isLicensed().toString());
		serverComponent.addChild("location", getLocation());
		serverComponent.addChild("modificationDate", (getModificationDate() == null) ? null : getModificationDate().toGMTString());
		serverComponent.addChild("name", getName());
		serverComponent.addChild("node", getNode());
		serverComponent.addChild("originator", getOriginator());
		serverComponent.addChild("perimeterserver", getPerimeterServer());
		serverComponent.addChild("pid", getPid());
		serverComponent.addChild("port", (getPort() == null) ? null : getPort().toString());
		serverComponent.addChild("properties", getProperties());
		serverComponent.addChild("protocol", getProtocol());
		serverComponent.addChild("psState", getPsState());
		// The server itself is reduced to its name; a component with no server exports a null
		// serverName.
		serverComponent.addChild("serverName", (getServer() == null) ? null : getServer().getName());
		serverComponent.addChild("serviceName", getServiceName());
		// isShared is overridden to return false for a stored null, so this element carries
		// "false" in that case.
		serverComponent.addChild("shared", (isShared() == null) ? null : isShared().toString());
		serverComponent.addChild("sid", getSid());
		serverComponent.addChild("started", (getStarted() == null) ? null : getStarted().toGMTString());
		serverComponent.addChild("status", getStatus());
		serverComponent.addChild("subtype", getSubtype());
		serverComponent.addChild("systemService", (isSystemService() == null) ? null : isSystemService().toString());
		serverComponent.addChild("type", getType());
		serverComponent.addChild("utcOffset", (getUtcOffset() == null) ? null : getUtcOffset().toString());

		return serverComponent;
	}

	/**
	 * Compares a ServerComponent of this subclass only, field by field through the null-tolerant
	 * areEqual. The owning server and modificationDate are not compared. Overridden getters apply,
	 * so a stored null fq id equals an id stored as the name, and a null shared flag equals false.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj == this){
			return true;
		}
		if(!(obj instanceof ServerComponent)){
			return false;
		}

		// The && chain stops at the first field that differs, so the remaining getters are never
		// called.
		ServerComponent sc = (ServerComponent)obj;
		return areEqual(sc.getCmVersion(), getCmVersion())
			&& areEqual(sc.isConnected(), isConnected())
			&& areEqual(sc.getDescription(), getDescription())
			&& areEqual(sc.getDisplayName(), getDisplayName())
			&& areEqual(sc.isEnabled(), isEnabled())
			&& areEqual(sc.getEngineName(), getEngineName())
			&& areEqual(sc.getEngineVersion(), getEngineVersion())
			&& areEqual(sc.getEnvironment(), getEnvironment())
			&& areEqual(sc.isExcluded(), isExcluded())
			&& areEqual(sc.getFullyQualifiedComponentId(), getFullyQualifiedComponentId())
			&& areEqual(sc.getHostname(), getHostname())
			&& areEqual(sc.getLastCommunication(), getLastCommunication())
			&& areEqual(sc.getLastMessageId(), getLastMessageId())
			&& areEqual(sc.getLastMessageText(), getLastMessageText())
			&& areEqual(sc.getLastProcessSubmit(), getLastProcessSubmit())
			&& areEqual(sc.getLastPushed(), getLastPushed())
			&& areEqual(sc.getLastUpdated(), getLastUpdated())
			&& areEqual(sc.isLicensed(), isLicensed())
			&& areEqual(sc.getLocation(), getLocation())
			&& areEqual(sc.getName(), getName())
			&& areEqual(sc.getNode(), getNode())
			&& areEqual(sc.getOriginator(), getOriginator())
			&& areEqual(sc.getPerimeterServer(), getPerimeterServer())
			&& areEqual(sc.getPid(), getPid())
			&& areEqual(sc.getPort(), getPort())
			&& areEqual(sc.getProperties(), getProperties())
			&& areEqual(sc.getProtocol(), getProtocol())
			&& areEqual(sc.getPsState(), getPsState())
			&& areEqual(sc.getResource(), getResource())
			&& areEqual(sc.getServiceName(), getServiceName())
			&& areEqual(sc.isShared(), isShared())
			&& areEqual(sc.getSid(), getSid())
			&& areEqual(sc.getStarted(), getStarted())
			&& areEqual(sc.getStatus(), getStatus())
			&& areEqual(sc.getSubtype(), getSubtype())
			&& areEqual(sc.isSystemService(), isSystemService())
			&& areEqual(sc.getType(), getType())
			&& areEqual(sc.getUtcOffset(), getUtcOffset());
	}

	/**
	 * Two components that are equal have equal names, since equals compares them, so basing the
	 * hash on the name alone keeps the equals/hashCode contract. A null name hashes to 0.
	 */
	@Override
	public int hashCode(){
		return getName() == null ? 0 : getName().hashCode();
	}

	/**
	 * Null-tolerant equality: (null, null) gives true, (null, "a") gives false, and ("a", null)
	 * gives false through "a".equals(null).
	 */
	private static boolean areEqual(Object one, Object two){
		if(one == two){
			//true for the case of null == null
			return true;
		}
		if(one == null){
			//one is null, but two isn't
			return false;
		}
		return one.equals(two);
	}

	/**
	 * Each setter below passes its value through StringUtil.truncateStringUTF8, limited by the
	 * getLength of the matching metadata constant from the generated parent, before storing it.
	 * This keeps stored values within the declared field lengths.
	 */
	@Override
	public void setCmVersion(String cmVersion) {
		super.setCmVersion(StringUtil.truncateStringUTF8(cmVersion, CM_VERSION.getLength()));
	}

	@Override
	public void setDescription(String description) {
		super.setDescription(StringUtil.truncateStringUTF8(description, DESCRIPTION.getLength()));
	}

	@Override
	public void setDisplayName(String displayName) {
		super.setDisplayName(StringUtil.truncateStringUTF8(displayName, DISPLAY_NAME.getLength()));
	}

	@Override
	public void setEngineName(String engineName) {
		super.setEngineName(StringUtil.truncateStringUTF8(engineName, ENGINE_NAME.getLength()));
	}

	@Override
	public void setEngineVersion(String engineVersion) {
		super.setEngineVersion(StringUtil.truncateStringUTF8(engineVersion, ENGINE_VERSION.getLength()));
	}

	@Override
	public void setEnvironment(String environment) {
		super.setEnvironment(StringUtil.truncateStringUTF8(environment, ENVIRONMENT.getLength()));
	}

	/**
	 * The value stored here is what getFullyQualifiedComponentId returns ahead of its fallback to
	 * the name.
	 */
	@Override
	public void setFullyQualifiedComponentId(String fullyQualifiedComponentId) {
		super.setFullyQualifiedComponentId(
				StringUtil.truncateStringUTF8(fullyQualifiedComponentId, FULLY_QUALIFIED_COMPONENT_ID.getLength()));
	}

	@Override
	public void setHostname(String hostname) {
		super.setHostname(StringUtil.truncateStringUTF8(hostname, HOSTNAME.getLength()));
	}

	@Override
	public void setLastMessageId(String lastMessageId) {
		super.setLastMessageId(StringUtil.truncateStringUTF8(lastMessageId, LAST_MESSAGE_ID.getLength()));
	}

	@Override
	public void setLastMessageText(String lastMessageText) {
		super.setLastMessageText(StringUtil.truncateStringUTF8(lastMessageText, LAST_MESSAGE_TEXT.getLength()));
	}

	@Override
	public void setLocation(String location) {
		super.setLocation(StringUtil.truncateStringUTF8(location, LOCATION.getLength()));
	}

	/**
	 * The truncated name is also what hashCode, toString and the fq id fallback use, so two names
	 * that differ only past the limit become equal once set.
	 */
	@Override
	public void setName(String name) {
		super.setName(StringUtil.truncateStringUTF8(name, NAME.getLength()));
	}

	@Override
	public void setNode(String node) {
		super.setNode(StringUtil.truncateStringUTF8(node, NODE.getLength()));
	}

	@Override
	public void setOriginator(String originator) {
		super.setOriginator(StringUtil.truncateStringUTF8(originator, ORIGINATOR.getLength()));
	}

	@Override
	public void setPerimeterServer(String perimeterServer) {
		super.setPerimeterServer(StringUtil.truncateStringUTF8(perimeterServer, PERIMETER_SERVER.getLength()));
	}

	@Override
	public void setPid(String pid) {
		super.setPid(StringUtil.truncateStringUTF8(pid, PID.getLength()));
	}

	@Override
	public void setProperties(String properties) {
		super.setProperties(StringUtil.truncateStringUTF8(properties, PROPERTIES.getLength()));
	}

	@Override
	public void setProtocol(String protocol) {
		super.setProtocol(StringUtil.truncateStringUTF8(protocol, PROTOCOL.getLength()));
	}

	@Override
	public void setPsState(String psState) {
		super.setPsState(StringUtil.truncateStringUTF8(psState, PS_STATE.getLength()));
	}

	@Override
	public void setResource(String resource) {
		super.setResource(StringUtil.truncateStringUTF8(resource, RESOURCE.getLength()));
	}

	@Override
	public void setServiceName(String serviceName) {
		super.setServiceName(StringUtil.truncateStringUTF8(serviceName, SERVICE_NAME.getLength()));
	}

	@Override
	public void setSid(String sid) {
		super.setSid(StringUtil.truncateStringUTF8(sid, SID.getLength()));
	}

	/**
	 * Stores the raw status string; getStatusEnum reads the parent's enum view and maps null to
	 * UNKNOWN.
	 */
	@Override
	public void setStatus(String status) {
		super.setStatus(StringUtil.truncateStringUTF8(status, STATUS.getLength()));
	}

	@Override
	public void setSubtype(String subtype) {
		super.setSubtype(StringUtil.truncateStringUTF8(subtype, SUBTYPE.getLength()));
	}

	@Override
	public void setType(String type) {
		super.setType(StringUtil.truncateStringUTF8(type, TYPE.getLength()));
	}

}
