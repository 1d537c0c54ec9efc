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

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Generated base class of {@link com.ibm.cc.model.Event}.
 */
public abstract class Event extends Entity implements PersistenceCapable {
	
	/**
	 * Static metadata about this entity.
	 */
	public static final EntityDefinition DEFINITION =
		(EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.Event");

	/**
	 * Metadata for attribute "action".
	 */
	public static final Attribute ACTION = DEFINITION.getAttribute("action");
	
	/**
	 * Metadata for attribute "actionsCompleted".
	 */
	public static final Attribute ACTIONS_COMPLETED = DEFINITION.getAttribute("actionsCompleted");
	
	/**
	 * Metadata for attribute "afStat".
	 */
	public static final Attribute AF_STAT = DEFINITION.getAttribute("afStat");
	
	/**
	 * Metadata for attribute "alert".
	 */
	public static final Attribute ALERT = DEFINITION.getAttribute("alert");
	
	/**
	 * Metadata for attribute "alertHandled".
	 */
	public static final Attribute ALERT_HANDLED = DEFINITION.getAttribute("alertHandled");
	
	/**
	 * Metadata for attribute "alertHandledBy".
	 */
	public static final Attribute ALERT_HANDLED_BY = DEFINITION.getAttribute("alertHandledBy");
	
	/**
	 * Metadata for attribute "alertUpdated".
	 */
	public static final Attribute ALERT_UPDATED = DEFINITION.getAttribute("alertUpdated");
	
	/**
	 * Metadata for attribute "bpStat".
	 */
	public static final Attribute BP_STAT = DEFINITION.getAttribute("bpStat");
	
	/**
	 * Metadata for attribute "ccName".
	 */
	public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
	
	/**
	 * Metadata for attribute "componentId".
	 */
	public static final Attribute COMPONENT_ID = DEFINITION.getAttribute("componentId");
	
	/**
	 * Metadata for attribute "cdStat".
	 */
	public static final Attribute CD_STAT = DEFINITION.getAttribute("cdStat");
	
	/**
	 * Metadata for attribute "ceStat".
	 */
	public static final Attribute CE_STAT = DEFINITION.getAttribute("ceStat");
	
	/**
	 * Metadata for attribute "cxStat".
	 */
	public static final Attribute CX_STAT = DEFINITION.getAttribute("cxStat");
	
	/**
	 * Metadata for attribute "dateTime".
	 */
	public static final Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");
	
	/**
	 * Metadata for attribute "destFile".
	 */
	public static final Attribute DEST_FILE = DEFINITION.getAttribute("destFile");
	
	/**
	 * Metadata for attribute "direction".
	 */
	public static final Attribute DIRECTION = DEFINITION.getAttribute("direction");
	
	/**
	 * Metadata for attribute "emailFlag".
	 */
	public static final Attribute EMAIL_FLAG = DEFINITION.getAttribute("emailFlag");
	
	/**
	 * Metadata for attribute "eventId".
	 */
	public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
	
	/**
	 * Metadata for attribute "extensions".
	 */
	public static final Attribute EXTENSIONS = DEFINITION.getAttribute("extensions");
	
	/**
	 * Metadata for attribute "fgStat".
	 */
	public static final Attribute FG_STAT = DEFINITION.getAttribute("fgStat");
	
	/**
	 * Metadata for attribute "fileSize".
	 */
	public static final Attribute FILE_SIZE = DEFINITION.getAttribute("fileSize");
	
	/**
	 * Metadata for attribute "fromNode".
	 */
	public static final Attribute FROM_NODE = DEFINITION.getAttribute("fromNode");
	
	/**
	 * Metadata for attribute "handledComments".
	 */
	public static final Attribute HANDLED_COMMENTS = DEFINITION.getAttribute("handledComments");
	
	/**
	 * Metadata for attribute "mqStat".
	 */
	public static final Attribute MQ_STAT = DEFINITION.getAttribute("mqStat");
	
	/**
	 * Metadata for attribute "shortMsg".
	 */
	public static final Attribute SHORT_MSG = DEFINITION.getAttribute("shortMsg");
	
	/**
	 * Metadata for attribute "msgId".
	 */
	public static final Attribute MSG_ID = DEFINITION.getAttribute("msgId");
	
	/**
	 * Metadata for attribute "nodeId".
	 */
	public static final Attribute NODE_ID = DEFINITION.getAttribute("nodeId");
	
	/**
	 * Metadata for attribute "nodeName".
	 */
	public static final Attribute NODE_NAME = DEFINITION.getAttribute("nodeName");
	
	/**
	 * Metadata for attribute "nodeType".
	 */
	public static final Attribute NODE_TYPE = DEFINITION.getAttribute("nodeType");
	
	/**
	 * Metadata for attribute "nodeTypeName".
	 */
	public static final Attribute NODE_TYPE_NAME = DEFINITION.getAttribute("nodeTypeName");
	
	/**
	 * Metadata for attribute "origNode".
	 */
	public static final Attribute ORIG_NODE = DEFINITION.getAttribute("origNode");
	
	/**
	 * Metadata for attribute "partitionKey".
	 */
	public static final Attribute PARTITION_KEY = DEFINITION.getAttribute("partitionKey");
	
	/**
	 * Metadata for attribute "percentComplete".
	 */
	public static final Attribute PERCENT_COMPLETE = DEFINITION.getAttribute("percentComplete");
	
	/**
	 * Metadata for attribute "procId".
	 */
	public static final Attribute PROC_ID = DEFINITION.getAttribute("procId");
	
	/**
	 * Metadata for attribute "procName".
	 */
	public static final Attribute PROC_NAME = DEFINITION.getAttribute("procName");
	
	/**
	 * Metadata for attribute "qfStat".
	 */
	public static final Attribute QF_STAT = DEFINITION.getAttribute("qfStat");
	
	/**
	 * Metadata for attribute "remoteNode".
	 */
	public static final Attribute REMOTE_NODE = DEFINITION.getAttribute("remoteNode");
	
	/**
	 * Metadata for attribute "retCode".
	 */
	public static final Attribute RET_CODE = DEFINITION.getAttribute("retCode");
	
	/**
	 * Metadata for attribute "rule".
	 */
	public static final Attribute RULE = DEFINITION.getAttribute("rule");
	
	/**
	 * Metadata for attribute "ruleInstanceId".
	 */
	public static final Attribute RULE_INSTANCE_ID = DEFINITION.getAttribute("ruleInstanceId");
	
	/**
	 * Metadata for attribute "slcId".
	 */
	public static final Attribute SLC_ID = DEFINITION.getAttribute("slcId");
	
	/**
	 * Metadata for attribute "slcFlag".
	 */
	public static final Attribute SLC_FLAG = DEFINITION.getAttribute("slcFlag");
	
	/**
	 * Metadata for attribute "slcInstanceId".
	 */
	public static final Attribute SLC_INSTANCE_ID = DEFINITION.getAttribute("slcInstanceId");
	
	/**
	 * Metadata for attribute "slcSource1".
	 */
	public static final Attribute SLC_SOURCE1 = DEFINITION.getAttribute("slcSource1");
	
	/**
	 * Metadata for attribute "slcSource2".
	 */
	public static final Attribute SLC_SOURCE2 = DEFINITION.getAttribute("slcSource2");
	
	/**
	 * Metadata for attribute "slcSrcEventId".
	 */
	public static final Attribute SLC_SRC_EVENT_ID = DEFINITION.getAttribute("slcSrcEventId");
	
	/**
	 * Metadata for attribute "seqNum".
	 */
	public static final Attribute SEQ_NUM = DEFINITION.getAttribute("seqNum");
	
	/**
	 * Metadata for attribute "serialNum".
	 */
	public static final Attribute SERIAL_NUM = DEFINITION.getAttribute("serialNum");
	
	/**
	 * Metadata for attribute "serverData1".
	 */
	public static final Attribute SERVER_DATA1 = DEFINITION.getAttribute("serverData1");
	
	/**
	 * Metadata for attribute "serverData10".
	 */
	public static final Attribute SERVER_DATA10 = DEFINITION.getAttribute("serverData10");
	
	/**
	 * Metadata for attribute "serverData2".
	 */
	public static final Attribute SERVER_DATA2 = DEFINITION.getAttribute("serverData2");
	
	/**
	 * Metadata for attribute "serverData3".
	 */
	public static final Attribute SERVER_DATA3 = DEFINITION.getAttribute("serverData3");
	
	/**
	 * Metadata for attribute "serverData4".
	 */
	public static final Attribute SERVER_DATA4 = DEFINITION.getAttribute("serverData4");
	
	/**
	 * Metadata for attribute "serverData5".
	 */
	public static final Attribute SERVER_DATA5 = DEFINITION.getAttribute("serverData5");
	
	/**
	 * Metadata for attribute "serverData6".
	 */
	public static final Attribute SERVER_DATA6 = DEFINITION.getAttribute("serverData6");
	
	/**
	 * Metadata for attribute "serverData7".
	 */
	public static final Attribute SERVER_DATA7 = DEFINITION.getAttribute("serverData7");
	
	/**
	 * Metadata for attribute "serverData8".
	 */
	public static final Attribute SERVER_DATA8 = DEFINITION.getAttribute("serverData8");
	
	/**
	 * Metadata for attribute "serverData9".
	 */
	public static final Attribute SERVER_DATA9 = DEFINITION.getAttribute("serverData9");
	
	/**
	 * Metadata for attribute "sourceFile".
	 */
	public static final Attribute SOURCE_FILE = DEFINITION.getAttribute("sourceFile");
	
	/**
	 * Metadata for attribute "stepName".
	 */
	public static final Attribute STEP_NAME = DEFINITION.getAttribute("stepName");
	
	/**
	 * Metadata for attribute "submittedBy".
	 */
	public static final Attribute SUBMITTED_BY = DEFINITION.getAttribute("submittedBy");
	
	/**
	 * Metadata for attribute "tagXml".
	 */
	public static final Attribute TAG_XML = DEFINITION.getAttribute("tagXml");
	
	/**
	 * Metadata for attribute "transfer".
	 */
	public static final Attribute TRANSFER = DEFINITION.getAttribute("transfer");
	
	/**
	 * Metadata for attribute "trapFlag".
	 */
	public static final Attribute TRAP_FLAG = DEFINITION.getAttribute("trapFlag");
	
	/**
	 * Metadata for attribute "type".
	 */
	public static final Attribute TYPE = DEFINITION.getAttribute("type");
	
	/**
	 * Metadata for attribute "userData1".
	 */
	public static final Attribute USER_DATA1 = DEFINITION.getAttribute("userData1");
	
	/**
	 * Metadata for attribute "userData2".
	 */
	public static final Attribute USER_DATA2 = DEFINITION.getAttribute("userData2");
	
	/**
	 * Metadata for attribute "userData3".
	 */
	public static final Attribute USER_DATA3 = DEFINITION.getAttribute("userData3");
	
	/**
	 * Metadata for attribute "userData4".
	 */
	public static final Attribute USER_DATA4 = DEFINITION.getAttribute("userData4");
	
	/**
	 * Metadata for attribute "userOpFlag".
	 */
	public static final Attribute USER_OP_FLAG = DEFINITION.getAttribute("userOpFlag");
	
	/**
	 * Metadata for attribute "xmlString".
	 */
	public static final Attribute XML_STRING = DEFINITION.getAttribute("xmlString");
	/**
	 * Fields marked transient (the *Stat objects and _nodeTypeName) do not appear in pcFieldNames.
	 * So the state manager never loads, tracks or stores them, and Java serialization drops them.
	 * Their getters and setters touch the field directly.
	 */
	private java.lang.String _action;
	private java.lang.Long _actionsCompleted;
	private transient com.ibm.cc.model.AfStat _afStat;
	private java.lang.String _alert;
	private java.lang.String _alertHandled;
	private java.lang.String _alertHandledBy;
	private java.lang.Long _alertUpdated;
	private transient com.ibm.cc.model.BpStat _bpStat;
	private java.lang.String _ccName;
	private java.lang.String _componentId;
	private transient com.ibm.cc.model.CdStat _cdStat;
	private transient com.ibm.cc.model.CeStat _ceStat;
	private transient com.ibm.cc.model.CxStat _cxStat;
	private java.lang.String _dateTime;
	private java.lang.String _destFile;
	private java.lang.String _direction;
	private java.lang.Long _emailFlag;
	private java.lang.Long _eventId;
	/**
	 * Starts as an empty LinkedHashSet so a new, unmanaged instance can take extensions straight
	 * away, and iteration follows insertion order. pcClearFields sets it back to null, so after
	 * clearing, getExtensions() returns null and getExtensionCount() throws until the state
	 * manager replaces the field.
	 */
	private java.util.LinkedHashSet<com.ibm.cc.model.EventExtension> _extensions = new java.util.LinkedHashSet<com.ibm.cc.model.EventExtension>();
	private transient com.ibm.cc.model.FgStat _fgStat;
	private java.lang.Long _fileSize;
	private java.lang.String _fromNode;
	private java.lang.String _handledComments;
	private transient com.ibm.cc.model.MqStat _mqStat;
	private java.lang.String _shortMsg;
	private java.lang.String _msgId;
	private java.lang.String _nodeId;
	private java.lang.String _nodeName;
	private java.lang.String _nodeType;
	private transient java.lang.String _nodeTypeName;
	private java.lang.String _origNode;
	private java.util.Date _partitionKey;
	private java.lang.Long _percentComplete;
	private java.lang.String _procId;
	private java.lang.String _procName;
	private transient com.ibm.cc.model.QfStat _qfStat;
	private java.lang.String _remoteNode;
	private java.lang.String _retCode;
	private java.lang.String _rule;
	private java.lang.Long _ruleInstanceId;
	private java.lang.String _slcId;
	private java.lang.Long _slcFlag;
	private java.lang.Long _slcInstanceId;
	private java.lang.String _slcSource1;
	private java.lang.String _slcSource2;
	private java.lang.Long _slcSrcEventId;
	private java.lang.Long _seqNum;
	private java.lang.Long _serialNum;
	private java.lang.String _serverData1;
	private java.lang.String _serverData10;
	private java.lang.String _serverData2;
	private java.lang.String _serverData3;
	private java.lang.String _serverData4;
	private java.lang.String _serverData5;
	private java.lang.String _serverData6;
	private java.lang.String _serverData7;
	private java.lang.String _serverData8;
	private java.lang.String _serverData9;
	private java.lang.String _sourceFile;
	private java.lang.String _stepName;
	private java.lang.String _submittedBy;
	private java.lang.String _tagXml;
	private java.lang.String _transfer;
	private java.lang.Long _trapFlag;
	private java.lang.String _type;
	private java.lang.String _userData1;
	private java.lang.String _userData2;
	private java.lang.String _userData3;
	private java.lang.String _userData4;
	private java.lang.Long _userOpFlag;
	private java.lang.String _xmlString;
	
	// Enhanced entity fields
	private static int pcInheritedFieldCount = 0;
	/**
	 * Managed field names in absolute-number order, sorted by name rather than by declaration
	 * order: _shortMsg is 42, although it is declared after _mqStat. Each position must match the
	 * case labels in pcReplaceField, pcProvideField and pcCopyField, the offsets in the
	 * pcGet_/pcSet_ helpers, and the same slot in pcFieldTypes and pcFieldFlags. Adding or
	 * renaming a field means renumbering all of them together.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[] { "_action", "_actionsCompleted", "_alert", "_alertHandled", "_alertHandledBy", "_alertUpdated", "_ccName", "_componentId", "_dateTime", "_destFile", "_direction", "_emailFlag", "_eventId", "_extensions", "_fileSize", "_fromNode", "_handledComments", "_msgId", "_nodeId", "_nodeName", "_nodeType", "_origNode", "_partitionKey", "_percentComplete", "_procId", "_procName", "_remoteNode", "_retCode", "_rule", "_ruleInstanceId", "_seqNum", "_serialNum", "_serverData1", "_serverData10", "_serverData2", "_serverData3", "_serverData4", "_serverData5", "_serverData6", "_serverData7", "_serverData8", "_serverData9", "_shortMsg", "_slcFlag", "_slcId", "_slcInstanceId", "_slcSource1", "_slcSource2", "_slcSrcEventId", "_sourceFile", "_stepName", "_submittedBy", "_tagXml", "_transfer", "_trapFlag", "_type", "_userData1", "_userData2", "_userData3", "_userData4", "_userOpFlag", "_xmlString" };
	/**
	 * One entry per name in pcFieldNames, at the same index. Index 13 is LinkedHashSet for
	 * _extensions and index 22 is Date for _partitionKey. These helpers run during class
	 * initialization, before the static initializer at the bottom of the class.
	 */
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {
		stringType(), longType(), stringType(), stringType(), stringType(), longType(),
		stringType(), stringType(), stringType(), stringType(), stringType(), longType(), longType(),
		linkedHashSetType(), longType(), stringType(), stringType(), stringType(), stringType(),
		stringType(), stringType(), stringType(), dateType(),
		longType(), stringType(), stringType(), stringType(), stringType(), stringType(),
		longType(), longType(), longType(),
		stringType(), stringType(), stringType(), stringType(), stringType(), stringType(),
		stringType(), stringType(), stringType(), stringType(), stringType(),
		longType(), stringType(), longType(), stringType(), stringType(), longType(),
		stringType(), stringType(), stringType(), stringType(), stringType(), longType(),
		stringType(), stringType(), stringType(), stringType(), stringType(), longType(), stringType() };
	/**
	 * One flag byte per managed field, in pcFieldNames order. The single differing entry, at index
	 * 13, belongs to _extensions.
	 */
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 21,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };
	/**
	 * Left null: Event has no persistent superclass, which is also why pcInheritedFieldCount is 0.
	 */
	private static java.lang.Class pcPCSuperclass;
	/**
	 * Null while the instance is unmanaged. Every pcGet_/pcSet_ helper and pc* query checks it
	 * first and falls back to the plain field.
	 */
	protected transient StateManager pcStateManager;
	
	/**
	 * Protected; instances are created through {@link #newInstance()}.
	 */
	protected Event() {
	}

	
	
	/**
	 * Return the action.
	 *
	 * @return the action.
	 */
	public java.lang.String getAction() {
		// Every managed getter goes through its pcGet_ helper so the state manager can load the
		// value on demand. Reading the field directly would skip that.
		return pcGet_action(this);
	}
	
	/**
	 * Set the action.
	 *
	 * @param action the action.
	 */
	public void setAction(java.lang.String action) {
		// Every managed setter goes through its pcSet_ helper so the change is tracked. Assigning
		// the field directly would leave it unsaved.
		pcSet_action(this, action);
	}
	
	/**
	 * Return the actionsCompleted.
	 *
	 * @return the actionsCompleted.
	 */
	public java.lang.Long getActionsCompleted() {
		return pcGet_actionsCompleted(this);
	}
	
	/**
	 * Set the actionsCompleted.
	 *
	 * @param actionsCompleted the actionsCompleted.
	 */
	public void setActionsCompleted(java.lang.Long actionsCompleted) {
		pcSet_actionsCompleted(this, actionsCompleted);
	}
	
	/**
	 * Return the afStat.
	 *
	 * @return the afStat.
	 */
	public com.ibm.cc.model.AfStat getAfStat() {
		// Transient: read straight from memory, never loaded, and empty after deserialization or a
		// fresh fetch.
		return this._afStat;
	}
	
	/**
	 * Set the afStat.
	 *
	 * @param afStat the afStat.
	 */
	public void setAfStat(com.ibm.cc.model.AfStat afStat) {
		// Not persisted and not tracked as a change.
		this._afStat = afStat;
	}
	
	/**
	 * Return the alert.
	 *
	 * @return the alert.
	 */
	public java.lang.String getAlert() {
		return pcGet_alert(this);
	}
	
	/**
	 * Set the alert.
	 *
	 * @param alert the alert.
	 */
	public void setAlert(java.lang.String alert) {
		pcSet_alert(this, alert);
	}
	
	/**
	 * Return the alertHandled, stored as "Y" or "N".
	 *
	 * @return the alertHandled.
	 */
	public Boolean isAlertHandled() {
		// Stored as text, not as a boolean column. Null means unset and is passed through as null.
		if (pcGet_alertHandled(this) == null) {
			return null;
		}
		
		// Case-insensitive: "Y" and "y" both give true.
		if (pcGet_alertHandled(this).equalsIgnoreCase("Y")) {
			return true;
		}
		
		// Every other non-null text, including "N", "" or "X", reads as false.
		return false;
	}
	
	/**
	 * Set the alertHandled.
	 *
	 * @param alertHandled the alertHandled.
	 */
	public void setAlertHandled(Boolean alertHandled) {
		// Writes only "Y", "N" or null, so values this setter stores always round-trip through
		// isAlertHandled.
		if (alertHandled == null) {
			pcSet_alertHandled(this, null);
		} else if (alertHandled) {
			pcSet_alertHandled(this, "Y");
		} else {
			pcSet_alertHandled(this, "N");
		}
	}
	
	/**
	 * Return the alertHandledBy.
	 *
	 * @return the alertHandledBy.
	 */
	public java.lang.String getAlertHandledBy() {
		return pcGet_alertHandledBy(this);
	}
	
	/**
	 * Set the alertHandledBy.
	 *
	 * @param alertHandledBy the alertHandledBy.
	 */
	public void setAlertHandledBy(java.lang.String alertHandledBy) {
		pcSet_alertHandledBy(this, alertHandledBy);
	}
	
	/**
	 * Return the alertUpdated.
	 *
	 * @return the alertUpdated.
	 */
	public java.lang.Long getAlertUpdated() {
		return pcGet_alertUpdated(this);
	}
	
	/**
	 * Set the alertUpdated.
	 *
	 * @param alertUpdated the alertUpdated.
	 */
	public void setAlertUpdated(java.lang.Long alertUpdated) {
		pcSet_alertUpdated(this, alertUpdated);
	}
	
	/**
	 * Return the bpStat.
	 *
	 * @return the bpStat.
	 */
	public com.ibm.cc.model.BpStat getBpStat() {
		return this._bpStat;
	}
	
	/**
	 * Set the bpStat.
	 *
	 * @param bpStat the bpStat.
	 */
	public void setBpStat(com.ibm.cc.model.BpStat bpStat) {
		this._bpStat = bpStat;
	}
	
	/**
	 * Return the ccName.
	 *
	 * @return the ccName.
	 */
	public java.lang.String getCcName() {
		return pcGet_ccName(this);
	}
	
	/**
	 * Set the ccName.
	 *
	 * @param ccName the ccName.
	 */
	public void setCcName(java.lang.String ccName) {
		pcSet_ccName(this, ccName);
	}
	
	/**
	 * Return the componentId.
	 *
	 * @return the componentId.
	 */
	public java.lang.String getComponentId() {
		return pcGet_componentId(this);
	}
	
	/**
	 * Set the componentId.
	 *
	 * @param componentId the componentId.
	 */
	public void setComponentId(java.lang.String componentId) {
		pcSet_componentId(this, componentId);
	}
	
	/**
	 * Return the cdStat.
	 *
	 * @return the cdStat.
	 */
	public com.ibm.cc.model.CdStat getCdStat() {
		return this._cdStat;
	}
	
	/**
	 * Set the cdStat.
	 *
	 * @param cdStat the cdStat.
	 */
	public void setCdStat(com.ibm.cc.model.CdStat cdStat) {
		this._cdStat = cdStat;
	}
	
	/**
	 * Return the ceStat.
	 *
	 * @return the ceStat.
	 */
	public com.ibm.cc.model.CeStat getCeStat() {
		return this._ceStat;
	}
	
	/**
	 * Set the ceStat.
	 *
	 * @param ceStat the ceStat.
	 */
	public void setCeStat(com.ibm.cc.model.CeStat ceStat) {
		this._ceStat = ceStat;
	}
	
	/**
	 * Return the cxStat.
	 *
	 * @return the cxStat.
	 */
	public com.ibm.cc.model.CxStat getCxStat() {
		return this._cxStat;
	}
	
	/**
	 * Set the cxStat.
	 *
	 * @param cxStat the cxStat.
	 */
	public void setCxStat(com.ibm.cc.model.CxStat cxStat) {
		this._cxStat = cxStat;
	}
	
	/**
	 * Return the dateTime.
	 *
	 * @return the dateTime.
	 */
	public java.lang.String getDateTime() {
		return pcGet_dateTime(this);
	}
	
	/**
	 * Set the dateTime.
	 *
	 * @param dateTime the dateTime.
	 */
	public void setDateTime(java.lang.String dateTime) {
		pcSet_dateTime(this, dateTime);
	}
	
	/**
	 * Return the destFile.
	 *
	 * @return the destFile.
	 */
	public java.lang.String getDestFile() {
		return pcGet_destFile(this);
	}
	
	/**
	 * Set the destFile.
	 *
	 * @param destFile the destFile.
	 */
	public void setDestFile(java.lang.String destFile) {
		pcSet_destFile(this, destFile);
	}
	
	/**
	 * Return the direction.
	 *
	 * @return the direction.
	 */
	public java.lang.String getDirection() {
		return pcGet_direction(this);
	}
	
	/**
	 * Set the direction.
	 *
	 * @param direction the direction.
	 */
	public void setDirection(java.lang.String direction) {
		pcSet_direction(this, direction);
	}
	
	/**
	 * Return the emailFlag.
	 *
	 * @return the emailFlag.
	 */
	public java.lang.Long getEmailFlag() {
		return pcGet_emailFlag(this);
	}
	
	/**
	 * Set the emailFlag.
	 *
	 * @param emailFlag the emailFlag.
	 */
	public void setEmailFlag(java.lang.Long emailFlag) {
		pcSet_emailFlag(this, emailFlag);
	}
	
	/**
	 * Return the eventId.
	 *
	 * @return the eventId.
	 */
	public java.lang.Long getEventId() {
		return pcGet_eventId(this);
	}
	
	/**
	 * Set the eventId.
	 *
	 * @param eventId the eventId.
	 */
	public void setEventId(java.lang.Long eventId) {
		pcSet_eventId(this, eventId);
	}
	
	/**
	 * Return the number of extensions.
	 *
	 * @return the number of extensions.
	 */
	public int getExtensionCount() {
		// Throws NullPointerException if the set has been cleared to null by pcClearFields.
		return getExtensions().size();
	}
	
	/**
	 * Add a element to the set, automatically setting the inverse reference.
	 *
	 * @param obj the element to add.
	 */
	public void addToExtensions(com.ibm.cc.model.EventExtension obj) {
		// The back reference is set even when obj is already in the set, so a duplicate call just
		// re-points it. A null obj throws here before the set is touched.
		obj.setEvent((com.ibm.cc.model.Event) this);
		// Relies on EventExtension equality. Two equal but distinct objects keep only the first
		// one in the set.
		if (!getExtensions().contains(obj)) {
			getExtensions().add(obj);
		}
	}
	
	/**
	 * Remove a element from the set.
	 *
	 * @param obj the element to remove.
	 */
	public void removeFromExtensions(com.ibm.cc.model.EventExtension obj) {
		// Only the set entry is removed. The extension keeps its reference to this event.
		getExtensions().remove(obj);
	}
	
	/**
	 * Remove all the elements from the set.
	 */
	public void removeAllExtensions() {
		// Empties the live set in place. The extensions' back references are left as they are.
		getExtensions().clear();
	}
	
	/**
	 * Return the extensions.
	 *
	 * @return the extensions.
	 */
	public java.util.Set<com.ibm.cc.model.EventExtension> getExtensions() {
		return pcGet_extensions(this);
	}
	
	/**
	 * Set the extensions.
	 *
	 * @param extensions the extensions.
	 */
	public void setExtensions(java.util.Set<com.ibm.cc.model.EventExtension> extensions) {
		// Goes through the generic Entity attribute path rather than pcSet_extensions. The Set
		// passed in must suit the field's LinkedHashSet type wherever setValue stores it.
		setValue(EXTENSIONS, extensions);
	}
	
	/**
	 * Return the fgStat.
	 *
	 * @return the fgStat.
	 */
	public com.ibm.cc.model.FgStat getFgStat() {
		return this._fgStat;
	}
	
	/**
	 * Set the fgStat.
	 *
	 * @param fgStat the fgStat.
	 */
	public void setFgStat(com.ibm.cc.model.FgStat fgStat) {
		this._fgStat = fgStat;
	}
	
	/**
	 * Return the fileSize.
	 *
	 * @return the fileSize.
	 */
	public java.lang.Long getFileSize() {
		return pcGet_fileSize(this);
	}
	
	/**
	 * Set the fileSize.
	 *
	 * @param fileSize the fileSize.
	 */
	public void setFileSize(java.lang.Long fileSize) {
		pcSet_fileSize(this, fileSize);
	}
	
	/**
	 * Return the fromNode.
	 *
	 * @return the fromNode.
	 */
	public java.lang.String getFromNode() {
		return pcGet_fromNode(this);
	}
	
	/**
	 * Set the fromNode.
	 *
	 * @param fromNode the fromNode.
	 */
	public void setFromNode(java.lang.String fromNode) {
		pcSet_fromNode(this, fromNode);
	}
	
	/**
	 * Return the handledComments.
	 *
	 * @return the handledComments.
	 */
	public java.lang.String getHandledComments() {
		return pcGet_handledComments(this);
	}
	
	/**
	 * Set the handledComments.
	 *
	 * @param handledComments the handledComments.
	 */
	public void setHandledComments(java.lang.String handledComments) {
		pcSet_handledComments(this, handledComments);
	}
	
	/**
	 * Return the mqStat.
	 *
	 * @return the mqStat.
	 */
	public com.ibm.cc.model.MqStat getMqStat() {
		return this._mqStat;
	}
	
	/**
	 * Set the mqStat.
	 *
	 * @param mqStat the mqStat.
	 */
	public void setMqStat(com.ibm.cc.model.MqStat mqStat) {
		this._mqStat = mqStat;
	}
	
	/**
	 * Return the shortMsg.
	 *
	 * @return the shortMsg.
	 */
	public java.lang.String getShortMsg() {
		return pcGet_shortMsg(this);
	}
	
	/**
	 * Set the shortMsg.
	 *
	 * @param shortMsg the shortMsg.
	 */
	public void setShortMsg(java.lang.String shortMsg) {
		pcSet_shortMsg(this, shortMsg);
	}
	
	/**
	 * Return the msgId.
	 *
	 * @return the msgId.
	 */
	public java.lang.String getMsgId() {
		return pcGet_msgId(this);
	}
	
	/**
	 * Set the msgId.
	 *
	 * @param msgId the msgId.
	 */
	public void setMsgId(java.lang.String msgId) {
		pcSet_msgId(this, msgId);
	}
	
	/**
	 * Return the nodeId.
	 *
	 * @return the nodeId.
	 */
	public java.lang.String getNodeId() {
		return pcGet_nodeId(this);
	}
	
	/**
	 * Set the nodeId.
	 *
	 * @param nodeId the nodeId.
	 */
	public void setNodeId(java.lang.String nodeId) {
		pcSet_nodeId(this, nodeId);
	}
	
	/**
	 * Return the nodeName.
	 *
	 * @return the nodeName.
	 */
	public java.lang.String getNodeName() {
		return pcGet_nodeName(this);
	}
	
	/**
	 * Set the nodeName.
	 *
	 * @param nodeName the nodeName.
	 */
	public void setNodeName(java.lang.String nodeName) {
		pcSet_nodeName(this, nodeName);
	}
	
	/**
	 * Return the nodeType.
	 *
	 * @return the nodeType.
	 */
	public java.lang.String getNodeType() {
		return pcGet_nodeType(this);
	}
	
	/**
	 * Set the nodeType.
	 *
	 * @param nodeType the nodeType.
	 */
	public void setNodeType(java.lang.String nodeType) {
		pcSet_nodeType(this, nodeType);
	}
	
	/**
	 * Return the nodeTypeName.
	 *
	 * @return the nodeTypeName.
	 */
	public java.lang.String getNodeTypeName() {
		// Transient like the *Stat fields: never persisted, and lost on fetch or serialization.
		return this._nodeTypeName;
	}
	
	/**
	 * Set the nodeTypeName.
	 *
	 * @param nodeTypeName the nodeTypeName.
	 */
	public void setNodeTypeName(java.lang.String nodeTypeName) {
		this._nodeTypeName = nodeTypeName;
	}
	
	/**
	 * Return the origNode.
	 *
	 * @return the origNode.
	 */
	public java.lang.String getOrigNode() {
		return pcGet_origNode(this);
	}
	
	/**
	 * Set the origNode.
	 *
	 * @param origNode the origNode.
	 */
	public void setOrigNode(java.lang.String origNode) {
		pcSet_origNode(this, origNode);
	}
	
	/**
	 * Return the partitionKey.
	 *
	 * @return the partitionKey.
	 */
	public java.util.Date getPartitionKey() {
		return pcGet_partitionKey(this);
	}
	
	/**
	 * Set the partitionKey.
	 *
	 * @param partitionKey the partitionKey.
	 */
	public void setPartitionKey(java.util.Date partitionKey) {
		pcSet_partitionKey(this, partitionKey);
	}
	
	/**
	 * Return the percentComplete.
	 *
	 * @return the percentComplete.
	 */
	public java.lang.Long getPercentComplete() {
		return pcGet_percentComplete(this);
	}
	
	/**
	 * Set the percentComplete.
	 *
	 * @param percentComplete the percentComplete.
	 */
	public void setPercentComplete(java.lang.Long percentComplete) {
		pcSet_percentComplete(this, percentComplete);
	}
	
	/**
	 * Return the procId.
	 *
	 * @return the procId.
	 */
	public java.lang.String getProcId() {
		return pcGet_procId(this);
	}
	
	/**
	 * Set the procId.
	 *
	 * @param procId the procId.
	 */
	public void setProcId(java.lang.String procId) {
		pcSet_procId(this, procId);
	}
	
	/**
	 * Return the procName.
	 *
	 * @return the procName.
	 */
	public java.lang.String getProcName() {
		return pcGet_procName(this);
	}
	
	/**
	 * Set the procName.
	 *
	 * @param procName the procName.
	 */
	public void setProcName(java.lang.String procName) {
		pcSet_procName(this, procName);
	}
	
	/**
	 * Return the qfStat.
	 *
	 * @return the qfStat.
	 */
	public com.ibm.cc.model.QfStat getQfStat() {
		return this._qfStat;
	}
	
	/**
	 * Set the qfStat.
	 *
	 * @param qfStat the qfStat.
	 */
	public void setQfStat(com.ibm.cc.model.QfStat qfStat) {
		this._qfStat = qfStat;
	}
	
	/**
	 * Return the remoteNode.
	 *
	 * @return the remoteNode.
	 */
	public java.lang.String getRemoteNode() {
		return pcGet_remoteNode(this);
	}
	
	/**
	 * Set the remoteNode.
	 *
	 * @param remoteNode the remoteNode.
	 */
	public void setRemoteNode(java.lang.String remoteNode) {
		pcSet_remoteNode(this, remoteNode);
	}
	
	/**
	 * Return the retCode.
	 *
	 * @return the retCode.
	 */
	public java.lang.String getRetCode() {
		return pcGet_retCode(this);
	}
	
	/**
	 * Set the retCode.
	 *
	 * @param retCode the retCode.
	 */
	public void setRetCode(java.lang.String retCode) {
		pcSet_retCode(this, retCode);
	}
	
	/**
	 * Return the rule.
	 *
	 * @return the rule.
	 */
	public java.lang.String getRule() {
		return pcGet_rule(this);
	}
	
	/**
	 * Set the rule.
	 *
	 * @param rule the rule.
	 */
	public void setRule(java.lang.String rule) {
		pcSet_rule(this, rule);
	}
	
	/**
	 * Return the ruleInstanceId.
	 *
	 * @return the ruleInstanceId.
	 */
	public java.lang.Long getRuleInstanceId() {
		return pcGet_ruleInstanceId(this);
	}
	
	/**
	 * Set the ruleInstanceId.
	 *
	 * @param ruleInstanceId the ruleInstanceId.
	 */
	public void setRuleInstanceId(java.lang.Long ruleInstanceId) {
		pcSet_ruleInstanceId(this, ruleInstanceId);
	}
	
	/**
	 * Return the slcId.
	 *
	 * @return the slcId.
	 */
	public java.lang.String getSlcId() {
		return pcGet_slcId(this);
	}
	
	/**
	 * Set the slcId.
	 *
	 * @param slcId the slcId.
	 */
	public void setSlcId(java.lang.String slcId) {
		pcSet_slcId(this, slcId);
	}
	
	/**
	 * Return the slcFlag.
	 *
	 * @return the slcFlag.
	 */
	public java.lang.Long getSlcFlag() {
		return pcGet_slcFlag(this);
	}
	
	/**
	 * Set the slcFlag.
	 *
	 * @param slcFlag the slcFlag.
	 */
	public void setSlcFlag(java.lang.Long slcFlag) {
		pcSet_slcFlag(this, slcFlag);
	}
	
	/**
	 * Return the slcInstanceId.
	 *
	 * @return the slcInstanceId.
	 */
	public java.lang.Long getSlcInstanceId() {
		return pcGet_slcInstanceId(this);
	}
	
	/**
	 * Set the slcInstanceId.
	 *
	 * @param slcInstanceId the slcInstanceId.
	 */
	public void setSlcInstanceId(java.lang.Long slcInstanceId) {
		pcSet_slcInstanceId(this, slcInstanceId);
	}
	
	/**
	 * Return the slcSource1.
	 *
	 * @return the slcSource1.
	 */
	public java.lang.String getSlcSource1() {
		return pcGet_slcSource1(this);
	}
	
	/**
	 * Set the slcSource1.
	 *
	 * @param slcSource1 the slcSource1.
	 */
	public void setSlcSource1(java.lang.String slcSource1) {
		pcSet_slcSource1(this, slcSource1);
	}
	
	/**
	 * Return the slcSource2.
	 *
	 * @return the slcSource2.
	 */
	public java.lang.String getSlcSource2() {
		return pcGet_slcSource2(this);
	}
	
	/**
	 * Set the slcSource2.
	 *
	 * @param slcSource2 the slcSource2.
	 */
	public void setSlcSource2(java.lang.String slcSource2) {
		pcSet_slcSource2(this, slcSource2);
	}
	
	/**
	 * Return the slcSrcEventId.
	 *
	 * @return the slcSrcEventId.
	 */
	public java.lang.Long getSlcSrcEventId() {
		return pcGet_slcSrcEventId(this);
	}
	
	/**
	 * Set the slcSrcEventId.
	 *
	 * @param slcSrcEventId the slcSrcEventId.
	 */
	public void setSlcSrcEventId(java.lang.Long slcSrcEventId) {
		pcSet_slcSrcEventId(this, slcSrcEventId);
	}
	
	/**
	 * Return the seqNum.
	 *
	 * @return the seqNum.
	 */
	public java.lang.Long getSeqNum() {
		return pcGet_seqNum(this);
	}
	
	/**
	 * Set the seqNum.
	 *
	 * @param seqNum the seqNum.
	 */
	public void setSeqNum(java.lang.Long seqNum) {
		pcSet_seqNum(this, seqNum);
	}
	
	/**
	 * Return the serialNum.
	 *
	 * @return the serialNum.
	 */
	public java.lang.Long getSerialNum() {
		return pcGet_serialNum(this);
	}
	
	/**
	 * Set the serialNum.
	 *
	 * @param serialNum the serialNum.
	 */
	public void setSerialNum(java.lang.Long serialNum) {
		pcSet_serialNum(this, serialNum);
	}
	
	/**
	 * Return the serverData1.
	 *
	 * @return the serverData1.
	 */
	public java.lang.String getServerData1() {
		return pcGet_serverData1(this);
	}
	
	/**
	 * Set the serverData1.
	 *
	 * @param serverData1 the serverData1.
	 */
	public void setServerData1(java.lang.String serverData1) {
		pcSet_serverData1(this, serverData1);
	}
	
	/**
	 * Return the serverData10.
	 *
	 * @return the serverData10.
	 */
	public java.lang.String getServerData10() {
		return pcGet_serverData10(this);
	}
	
	/**
	 * Set the serverData10.
	 *
	 * @param serverData10 the serverData10.
	 */
	public void setServerData10(java.lang.String serverData10) {
		pcSet_serverData10(this, serverData10);
	}
	
	/**
	 * Return the serverData2.
	 *
	 * @return the serverData2.
	 */
	public java.lang.String getServerData2() {
		return pcGet_serverData2(this);
	}
	
	/**
	 * Set the serverData2.
	 *
	 * @param serverData2 the serverData2.
	 */
	public void setServerData2(java.lang.String serverData2) {
		pcSet_serverData2(this, serverData2);
	}
	
	/**
	 * Return the serverData3.
	 *
	 * @return the serverData3.
	 */
	public java.lang.String getServerData3() {
		return pcGet_serverData3(this);
	}
	
	/**
	 * Set the serverData3.
	 *
	 * @param serverData3 the serverData3.
	 */
	public void setServerData3(java.lang.String serverData3) {
		pcSet_serverData3(this, serverData3);
	}
	
	/**
	 * Return the serverData4.
	 *
	 * @return the serverData4.
	 */
	public java.lang.String getServerData4() {
		return pcGet_serverData4(this);
	}
	
	/**
	 * Set the serverData4.
	 *
	 * @param serverData4 the serverData4.
	 */
	public void setServerData4(java.lang.String serverData4) {
		pcSet_serverData4(this, serverData4);
	}
	
	/**
	 * Return the serverData5.
	 *
	 * @return the serverData5.
	 */
	public java.lang.String getServerData5() {
		return pcGet_serverData5(this);
	}
	
	/**
	 * Set the serverData5.
	 *
	 * @param serverData5 the serverData5.
	 */
	public void setServerData5(java.lang.String serverData5) {
		pcSet_serverData5(this, serverData5);
	}
	
	/**
	 * Return the serverData6.
	 *
	 * @return the serverData6.
	 */
	public java.lang.String getServerData6() {
		return pcGet_serverData6(this);
	}
	
	/**
	 * Set the serverData6.
	 *
	 * @param serverData6 the serverData6.
	 */
	public void setServerData6(java.lang.String serverData6) {
		pcSet_serverData6(this, serverData6);
	}
	
	/**
	 * Return the serverData7.
	 *
	 * @return the serverData7.
	 */
	public java.lang.String getServerData7() {
		return pcGet_serverData7(this);
	}
	
	/**
	 * Set the serverData7.
	 *
	 * @param serverData7 the serverData7.
	 */
	public void setServerData7(java.lang.String serverData7) {
		pcSet_serverData7(this, serverData7);
	}
	
	/**
	 * Return the serverData8.
	 *
	 * @return the serverData8.
	 */
	public java.lang.String getServerData8() {
		return pcGet_serverData8(this);
	}
	
	/**
	 * Set the serverData8.
	 *
	 * @param serverData8 the serverData8.
	 */
	public void setServerData8(java.lang.String serverData8) {
		pcSet_serverData8(this, serverData8);
	}
	
	/**
	 * Return the serverData9.
	 *
	 * @return the serverData9.
	 */
	public java.lang.String getServerData9() {
		return pcGet_serverData9(this);
	}
	
	/**
	 * Set the serverData9.
	 *
	 * @param serverData9 the serverData9.
	 */
	public void setServerData9(java.lang.String serverData9) {
		pcSet_serverData9(this, serverData9);
	}
	
	/**
	 * Return the sourceFile.
	 *
	 * @return the sourceFile.
	 */
	public java.lang.String getSourceFile() {
		return pcGet_sourceFile(this);
	}
	
	/**
	 * Set the sourceFile.
	 *
	 * @param sourceFile the sourceFile.
	 */
	public void setSourceFile(java.lang.String sourceFile) {
		pcSet_sourceFile(this, sourceFile);
	}
	
	/**
	 * Return the stepName.
	 *
	 * @return the stepName.
	 */
	public java.lang.String getStepName() {
		return pcGet_stepName(this);
	}
	
	/**
	 * Set the stepName.
	 *
	 * @param stepName the stepName.
	 */
	public void setStepName(java.lang.String stepName) {
		pcSet_stepName(this, stepName);
	}
	
	/**
	 * Return the submittedBy.
	 *
	 * @return the submittedBy.
	 */
	public java.lang.String getSubmittedBy() {
		return pcGet_submittedBy(this);
	}
	
	/**
	 * Set the submittedBy.
	 *
	 * @param submittedBy the submittedBy.
	 */
	public void setSubmittedBy(java.lang.String submittedBy) {
		pcSet_submittedBy(this, submittedBy);
	}
	
	/**
	 * Return the tagXml.
	 *
	 * @return the tagXml.
	 */
	public java.lang.String getTagXml() {
		return pcGet_tagXml(this);
	}
	
	/**
	 * Set the tagXml.
	 *
	 * @param tagXml the tagXml.
	 */
	public void setTagXml(java.lang.String tagXml) {
		pcSet_tagXml(this, tagXml);
	}
	
	/**
	 * Return the transfer, stored as "Y" or "N".
	 *
	 * @return the transfer.
	 */
	public Boolean isTransfer() {
		// Same text encoding as alertHandled: null stays null, "Y" in any case is true, any other
		// text is false.
		if (pcGet_transfer(this) == null) {
			return null;
		}
		
		if (pcGet_transfer(this).equalsIgnoreCase("Y")) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Set the transfer.
	 *
	 * @param transfer the transfer.
	 */
	public void setTransfer(Boolean transfer) {
		// Only "Y", "N" or null are written.
		if (transfer == null) {
			pcSet_transfer(this, null);
		} else if (transfer) {
			pcSet_transfer(this, "Y");
		} else {
			pcSet_transfer(this, "N");
		}
	}
	
	/**
	 * Return the trapFlag.
	 *
	 * @return the trapFlag.
	 */
	public java.lang.Long getTrapFlag() {
		return pcGet_trapFlag(this);
	}
	
	/**
	 * Set the trapFlag.
	 *
	 * @param trapFlag the trapFlag.
	 */
	public void setTrapFlag(java.lang.Long trapFlag) {
		pcSet_trapFlag(this, trapFlag);
	}
	
	/**
	 * Return the type.
	 *
	 * @return the type.
	 */
	public java.lang.String getType() {
		return pcGet_type(this);
	}
	
	/**
	 * Set the type.
	 *
	 * @param type the type.
	 */
	public void setType(java.lang.String type) {
		pcSet_type(this, type);
	}
	
	/**
	 * Return the userData1.
	 *
	 * @return the userData1.
	 */
	public java.lang.String getUserData1() {
		return pcGet_userData1(this);
	}
	
	/**
	 * Set the userData1.
	 *
	 * @param userData1 the userData1.
	 */
	public void setUserData1(java.lang.String userData1) {
		pcSet_userData1(this, userData1);
	}
	
	/**
	 * Return the userData2.
	 *
	 * @return the userData2.
	 */
	public java.lang.String getUserData2() {
		return pcGet_userData2(this);
	}
	
	/**
	 * Set the userData2.
	 *
	 * @param userData2 the userData2.
	 */
	public void setUserData2(java.lang.String userData2) {
		pcSet_userData2(this, userData2);
	}
	
	/**
	 * Return the userData3.
	 *
	 * @return the userData3.
	 */
	public java.lang.String getUserData3() {
		return pcGet_userData3(this);
	}
	
	/**
	 * Set the userData3.
	 *
	 * @param userData3 the userData3.
	 */
	public void setUserData3(java.lang.String userData3) {
		pcSet_userData3(this, userData3);
	}
	
	/**
	 * Return the userData4.
	 *
	 * @return the userData4.
	 */
	public java.lang.String getUserData4() {
		return pcGet_userData4(this);
	}
	
	/**
	 * Set the userData4.
	 *
	 * @param userData4 the userData4.
	 */
	public void setUserData4(java.lang.String userData4) {
		pcSet_userData4(this, userData4);
	}
	
	/**
	 * Return the userOpFlag.
	 *
	 * @return the userOpFlag.
	 */
	public java.lang.Long getUserOpFlag() {
		return pcGet_userOpFlag(this);
	}
	
	/**
	 * Set the userOpFlag.
	 *
	 * @param userOpFlag the userOpFlag.
	 */
	public void setUserOpFlag(java.lang.Long userOpFlag) {
		pcSet_userOpFlag(this, userOpFlag);
	}
	
	/**
	 * Return the xmlString.
	 *
	 * @return the xmlString.
	 */
	public java.lang.String getXmlString() {
		return pcGet_xmlString(this);
	}
	
	/**
	 * Set the xmlString.
	 *
	 * @param xmlString the xmlString.
	 */
	public void setXmlString(java.lang.String xmlString) {
		pcSet_xmlString(this, xmlString);
	}
	
	
	/**
	 * Create a {@link ObjectQuery} for this entity type.
	 *
	 * @return the new {@link ObjectQuery}.
	 */
	public static ObjectQuery<com.ibm.cc.model.Event> select() {
		return new ObjectQuery<com.ibm.cc.model.Event>(DEFINITION);
	}
	
	/**
	 * Create a {@link ObjectUpdate} for this entity type.
	 *
	 * @return the new {@link ObjectUpdate}.
	 */
	public static ObjectUpdate<com.ibm.cc.model.Event> bulkUpdate() {
		return new ObjectUpdate<com.ibm.cc.model.Event>(DEFINITION);
	}
	
	/**
	 * Create a {@link ObjectDelete} for this entity type.
	 *
	 * @return the new {@link ObjectDelete}.
	 */
	public static ObjectDelete<com.ibm.cc.model.Event> bulkDelete() {
		return new ObjectDelete<com.ibm.cc.model.Event>(DEFINITION);
	}
	
	/**
	 * Find the {@link com.ibm.cc.model.Event} by key.
	 *
	 * @param eventId the key to use for lookup.
	 * @return the {@link com.ibm.cc.model.Event}.
	 * @throws NoSuchObjectException if the object does not exist.
	 */
	public static com.ibm.cc.model.Event findByKey(java.lang.Long eventId) throws NoSuchObjectException {
		// Lookup order: the default read service for the first flag combination, then the second,
		// and only when neither exists the current PersistenceSession.
		ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(
		    true, false);
		if (readService == null) {
			readService = DEFINITION.getDefaultReadService(false, false);
		}
		
		if (readService == null) {
			// Without a read service, the current session's findByKey does the lookup with the
			// definition's Java class.
			return (com.ibm.cc.model.Event) PersistenceSession.currentSession().findByKey(
			    DEFINITION.getJavaClass(), eventId);
		}
		
		return (com.ibm.cc.model.Event) readService.findByKey(eventId, false);
	}
	
	/**
	 * Find the {@link com.ibm.cc.model.Event} by key.
	 *
	 * @param key the key to use for lookup.
	 * @return the {@link com.ibm.cc.model.Event}.
	 * @throws NoSuchObjectException if the object does not exist.
	 */
	public static com.ibm.cc.model.Event findByKey(java.lang.String key)
	    throws NoSuchObjectException {
		// Parsed before any service lookup, so a null key throws NullPointerException and a
		// non-numeric key fails in the attribute type's conversion.
		Object objectId = parseIdentity(key);
		
		ReadService<? extends Entity> readService = DEFINITION.getDefaultReadService(
		    true, false);
		if (readService == null) {
			readService = DEFINITION.getDefaultReadService(false, false);
		}
		
		if (readService == null) {
			return (com.ibm.cc.model.Event) PersistenceSession.currentSession().findByKey(
			    DEFINITION.getJavaClass(), objectId);
		}
		
		return (com.ibm.cc.model.Event) readService.findByKey(objectId, false);
	}
	
	/**
	 * Return the {@link EntityDefinition} metadata for this object.
	 *
	 * @return the {@link EntityDefinition} for this object.
	 */
	@Override
	public EntityDefinition getDefinition() {
		return DEFINITION;
	}
	
	/**
	 * Return the eventId that identifies this object.
	 *
	 * @return the eventId.
	 */
	@Override
	public Object getIdentity() {
		// Reads through pcGet_eventId so a managed instance notifies the state manager, unlike
		// pcNewObjectIdInstance().
		return pcGet_eventId(this);
	}
	
	/**
	 * Parse the string form of the identity into its real value.
	 *
	 * @param str the java.lang.String to parse.
	 * @return the parsed identity object.
	 */
	public static Object parseIdentity(java.lang.String str) {
		// Null is rejected explicitly rather than passed to the type converter.
		if (str == null) {
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
		
		// Converts using eventId's attribute type, so "42" becomes that type's value, not a
		// String.
		return EVENT_ID.getType().toValue(str);
	}
	
	/**
	 * Create a new instance of this entity through its definition.
	 *
	 * @return a new instance of this object.
	 */
	public static com.ibm.cc.model.Event newInstance() {
		// The definition creates the instance. Calling the protected constructor directly would
		// build an unregistered object, and pcNewInstance here always throws.
		return (com.ibm.cc.model.Event) DEFINITION.newInstance();
	}
	
	/**
	 * Refetch this object.
	 *
	 * @param refresh passed on to the superclass.
	 * @return the refetched object.
	 */
	@Override
	public com.ibm.cc.model.Event refetch(boolean refresh) {
		return (com.ibm.cc.model.Event) super.refetch(refresh);
	}
	
	/**
	 * Create and return a shallow copy of this object without a state manager.
	 *
	 * @return a shallow copy of this object.
	 */
	@Override
	public Event clone() {
		// A shallow copy: the clone shares the same _extensions set and transient objects with the
		// original.
		Event copy = (Event) super.clone();
		// Detaches the copy from the original's state manager, so its setters assign fields
		// directly and nothing it changes is tracked.
		copy.pcStateManager = null;
		return copy;
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getAlert().
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @return true if alert maps to enum pattern "0", false otherwise.
	 */
	public boolean isAlertSeverity0() {
		// Compares codes against the stored text. A null or unknown alert gives false rather than
		// throwing.
		return Alert.SEVERITY_0.getCode().equals(getAlert());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getAlert().
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @return true if alert maps to enum pattern "1", false otherwise.
	 */
	public boolean isAlertSeverity1() {
		return Alert.SEVERITY_1.getCode().equals(getAlert());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getAlert().
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @return true if alert maps to enum pattern "2", false otherwise.
	 */
	public boolean isAlertSeverity2() {
		return Alert.SEVERITY_2.getCode().equals(getAlert());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getAlert().
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @return true if alert maps to enum pattern "3", false otherwise.
	 */
	public boolean isAlertSeverity3() {
		return Alert.SEVERITY_3.getCode().equals(getAlert());
	}
	
	/**
	 * Parse the java.lang.String value (as represented by the <code>getAlert()</code> method) into the
	 * corresponding enumerated value.
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @param code the java.lang.String representation (as represented by the <code>getAlert()</code>
	 * method) to parse.
	 * @return the corresponding enumerated value.
	 */
	public static Alert parseAlert(java.lang.String code) {
		// Null maps to null. Matching is exact and case-sensitive, so " 1" or "01" is not
		// accepted.
		if (code == null) {
			return null;
		}
		
		if (code.equals("0")) {
			return Alert.SEVERITY_0;
		}
		
		if (code.equals("1")) {
			return Alert.SEVERITY_1;
		}
		
		if (code.equals("2")) {
			return Alert.SEVERITY_2;
		}
		
		if (code.equals("3")) {
			return Alert.SEVERITY_3;
		}
		
		// An unknown code is an error, not null.
		throw new RuntimeException("Unrecognized code value for alert: " + code);
	}
	
	/**
	 * Get the enumerated value of this object.
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @return the enumerated value of this object.
	 */
	public Alert getAlertEnum() {
		// Null short-circuits, but a stored value outside "0" to "3" makes this throw through
		// parseAlert.
		if (getAlert() == null) {
			return null;
		}
		
		return parseAlert(getAlert());
	}
	
	/**
	 * Set the enumerated type.
	 *  <p>
	 * (Retrieved from: <code>getAlert()</code>)
	 *
	 * @param alert the enumerated value to set.
	 */
	public void setAlert(Alert alert) {
		// Only enum codes or null are stored, so values set this way always parse back.
		if (alert == null) {
			pcSet_alert(this, null);
		} else {
			pcSet_alert(this, alert.getCode());
		}
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getDirection().
	 *  <p>
	 * (Retrieved from: <code>getDirection()</code>)
	 *
	 * @return true if direction maps to enum pattern "inBound", false otherwise.
	 */
	public boolean isDirectionInbound() {
		return Direction.INBOUND.getCode().equals(getDirection());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getDirection().
	 *  <p>
	 * (Retrieved from: <code>getDirection()</code>)
	 *
	 * @return true if direction maps to enum pattern "outBound", false otherwise.
	 */
	public boolean isDirectionOutbound() {
		return Direction.OUTBOUND.getCode().equals(getDirection());
	}
	
	/**
	 * Parse the java.lang.String value (as represented by the <code>getDirection()</code> method) into
	 * the corresponding enumerated value.
	 *  <p>
	 * (Retrieved from: <code>getDirection()</code>)
	 *
	 * @param code the java.lang.String representation (as represented by the
	 * <code>getDirection()</code> method) to parse.
	 * @return the corresponding enumerated value.
	 */
	public static Direction parseDirection(java.lang.String code) {
		// Codes are case-sensitive: "inBound" matches, "inbound" and "INBOUND" throw below.
		if (code == null) {
			return null;
		}
		
		if (code.equals("inBound")) {
			return Direction.INBOUND;
		}
		
		if (code.equals("outBound")) {
			return Direction.OUTBOUND;
		}
		
		throw new RuntimeException("Unrecognized code value for direction: " + code);
	}
	
	/**
	 * Get the enumerated value of this object.
	 *  <p>
	 * (Retrieved from: <code>getDirection()</code>)
	 *
	 * @return the enumerated value of this object.
	 */
	public Direction getDirectionEnum() {
		// Throws RuntimeException if the stored direction text is anything other than the two
		// codes.
		if (getDirection() == null) {
			return null;
		}
		
		return parseDirection(getDirection());
	}
	
	/**
	 * Set the enumerated type.
	 *  <p>
	 * (Retrieved from: <code>getDirection()</code>)
	 *
	 * @param direction the enumerated value to set.
	 */
	public void setDirection(Direction direction) {
		if (direction == null) {
			pcSet_direction(this, null);
		} else {
			pcSet_direction(this, direction.getCode());
		}
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getFromNode().
	 *  <p>
	 * (Retrieved from: <code>getFromNode()</code>)
	 *
	 * @return true if fromNode maps to enum pattern "P", false otherwise.
	 */
	public boolean isFromNodePrimarynode() {
		return FromNode.PRIMARY_NODE.getCode().equals(getFromNode());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getFromNode().
	 *  <p>
	 * (Retrieved from: <code>getFromNode()</code>)
	 *
	 * @return true if fromNode maps to enum pattern "S", false otherwise.
	 */
	public boolean isFromNodeSecondarynode() {
		return FromNode.SECONDARY_NODE.getCode().equals(getFromNode());
	}
	
	/**
	 * Parse the java.lang.String value (as represented by the <code>getFromNode()</code> method) into
	 * the corresponding enumerated value.
	 *  <p>
	 * (Retrieved from: <code>getFromNode()</code>)
	 *
	 * @param code the java.lang.String representation (as represented by the <code>getFromNode()</code>
	 * method) to parse.
	 * @return the corresponding enumerated value.
	 */
	public static FromNode parseFromNode(java.lang.String code) {
		// Exact one-letter codes; lowercase "p" or "s" is rejected below.
		if (code == null) {
			return null;
		}
		
		if (code.equals("P")) {
			return FromNode.PRIMARY_NODE;
		}
		
		if (code.equals("S")) {
			return FromNode.SECONDARY_NODE;
		}
		
		throw new RuntimeException("Unrecognized code value for fromNode: " + code);
	}
	
	/**
	 * Get the enumerated value of this object.
	 *  <p>
	 * (Retrieved from: <code>getFromNode()</code>)
	 *
	 * @return the enumerated value of this object.
	 */
	public FromNode getFromNodeEnum() {
		// Throws when the stored fromNode is not "P" or "S".
		if (getFromNode() == null) {
			return null;
		}
		
		return parseFromNode(getFromNode());
	}
	
	/**
	 * Set the enumerated type.
	 *  <p>
	 * (Retrieved from: <code>getFromNode()</code>)
	 *
	 * @param fromNode the enumerated value to set.
	 */
	public void setFromNode(FromNode fromNode) {
		if (fromNode == null) {
			pcSet_fromNode(this, null);
		} else {
			pcSet_fromNode(this, fromNode.getCode());
		}
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "14", false otherwise.
	 */
	public boolean isTypeConnectionshutdownstarted() {
		return Type.CONNECTION_SHUTDOWN_STARTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "13", false otherwise.
	 */
	public boolean isTypeConnectionstarted() {
		return Type.CONNECTION_STARTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "15", false otherwise.
	 */
	public boolean isTypeControlCenterstatus() {
		return Type.CONTROL_CENTER_STATUS.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "4", false otherwise.
	 */
	public boolean isTypeProcessended() {
		return Type.PROCESS_ENDED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "17", false otherwise.
	 */
	public boolean isTypeProcessinterrupted() {
		return Type.PROCESS_INTERRUPTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "16", false otherwise.
	 */
	public boolean isTypeProcessqueue() {
		return Type.PROCESS_QUEUE.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "3", false otherwise.
	 */
	public boolean isTypeProcessstarted() {
		return Type.PROCESS_STARTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "9", false otherwise.
	 */
	public boolean isTypeProcessstatus() {
		return Type.PROCESS_STATUS.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "2", false otherwise.
	 */
	public boolean isTypeProcessstepended() {
		return Type.PROCESS_STEP_ENDED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "1", false otherwise.
	 */
	public boolean isTypeProcessstepstarted() {
		return Type.PROCESS_STEP_STARTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "12", false otherwise.
	 */
	public boolean isTypeServercommand() {
		return Type.SERVER_COMMAND.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "11", false otherwise.
	 */
	public boolean isTypeServererror() {
		return Type.SERVER_ERROR.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "10", false otherwise.
	 */
	public boolean isTypeServerlicense() {
		return Type.SERVER_LICENSE.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "8", false otherwise.
	 */
	public boolean isTypeServershutdown() {
		return Type.SERVER_SHUTDOWN.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "7", false otherwise.
	 */
	public boolean isTypeServershutdownstarted() {
		return Type.SERVER_SHUTDOWN_STARTED.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "5", false otherwise.
	 */
	public boolean isTypeServerstatus() {
		return Type.SERVER_STATUS.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "6", false otherwise.
	 */
	public boolean isTypeSlc() {
		return Type.SLC.getCode().equals(getType());
	}
	
	/**
	 * Determine whether the enumerated type reflects the corresponding value for getType().
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return true if type maps to enum pattern "66", false otherwise.
	 */
	public boolean isTypeSLCsuppressed() {
		return Type.SLC_SUPPRESSED.getCode().equals(getType());
	}
	
	/**
	 * Parse the java.lang.String value (as represented by the <code>getType()</code> method) into the
	 * corresponding enumerated value.
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @param code the java.lang.String representation (as represented by the <code>getType()</code>
	 * method) to parse.
	 * @return the corresponding enumerated value.
	 */
	public static Type parseType(java.lang.String code) {
		// Codes are text, matched exactly. They are not contiguous: 1 to 17 plus "66", so "18" or
		// "016" throws below.
		if (code == null) {
			return null;
		}
		
		if (code.equals("14")) {
			return Type.CONNECTION_SHUTDOWN_STARTED;
		}
		
		if (code.equals("13")) {
			return Type.CONNECTION_STARTED;
		}
		
		if (code.equals("15")) {
			return Type.CONTROL_CENTER_STATUS;
		}
		
		if (code.equals("4")) {
			return Type.PROCESS_ENDED;
		}
		
		if (code.equals("17")) {
			return Type.PROCESS_INTERRUPTED;
		}
		
		if (code.equals("16")) {
			return Type.PROCESS_QUEUE;
		}
		
		if (code.equals("3")) {
			return Type.PROCESS_STARTED;
		}
		
		if (code.equals("9")) {
			return Type.PROCESS_STATUS;
		}
		
		if (code.equals("2")) {
			return Type.PROCESS_STEP_ENDED;
		}
		
		if (code.equals("1")) {
			return Type.PROCESS_STEP_STARTED;
		}
		
		if (code.equals("12")) {
			return Type.SERVER_COMMAND;
		}
		
		if (code.equals("11")) {
			return Type.SERVER_ERROR;
		}
		
		if (code.equals("10")) {
			return Type.SERVER_LICENSE;
		}
		
		if (code.equals("8")) {
			return Type.SERVER_SHUTDOWN;
		}
		
		if (code.equals("7")) {
			return Type.SERVER_SHUTDOWN_STARTED;
		}
		
		if (code.equals("5")) {
			return Type.SERVER_STATUS;
		}
		
		if (code.equals("6")) {
			return Type.SLC;
		}
		
		if (code.equals("66")) {
			return Type.SLC_SUPPRESSED;
		}
		
		// Any code not listed, including a blank string, fails here.
		throw new RuntimeException("Unrecognized code value for type: " + code);
	}
	
	/**
	 * Get the enumerated value of this object.
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @return the enumerated value of this object.
	 */
	public Type getTypeEnum() {
		// Throws RuntimeException for any stored type not in the enum table.
		if (getType() == null) {
			return null;
		}
		
		return parseType(getType());
	}
	
	/**
	 * Set the enumerated type.
	 *  <p>
	 * (Retrieved from: <code>getType()</code>)
	 *
	 * @param type the enumerated value to set.
	 */
	public void setType(Type type) {
		// Stores the enum's code text, e.g. PROCESS_ENDED is stored as "4".
		if (type == null) {
			pcSet_type(this, null);
		} else {
			pcSet_type(this, type.getCode());
		}
	}
	
	
	/**
	 * Each code must match a branch in parseAlert. Adding a constant here without adding it there
	 * makes getAlertEnum throw for it.
	 */
	public enum Alert {
		SEVERITY_0("0", "Severity 0"),
		SEVERITY_1("1", "Severity 1"),
		SEVERITY_2("2", "Severity 2"),
		SEVERITY_3("3", "Severity 3");
		
		private java.lang.String _code;
		private com.ibm.saas.core.i18n.Message _display;
		
		/**
		 * The message key is built from the display text, so renaming the display text changes the
		 * key. SEVERITY_1 uses "entity.Event.attributes.alert.Severity 1".
		 */
		Alert(java.lang.String code, java.lang.String display) {
			_code = code;
			_display = new com.ibm.saas.core.i18n.EnglishMessage(
			    "entity.Event.attributes.alert." + display, display);
		}
		
		public java.lang.String getCode() {
			return _code;
		}
		
		public java.lang.String getDisplay() {
			// Translated on every call, not cached as a string.
			return _display.translate();
		}
	}
	
	/**
	 * Codes must match parseDirection exactly, including the inner capital B.
	 */
	public enum Direction {
		INBOUND("inBound", "Inbound"),
		OUTBOUND("outBound", "Outbound");
		
		private java.lang.String _code;
		private com.ibm.saas.core.i18n.Message _display;
		
		/**
		 * The key includes the display text, e.g. "entity.Event.attributes.direction.Inbound".
		 */
		Direction(java.lang.String code, java.lang.String display) {
			_code = code;
			_display = new com.ibm.saas.core.i18n.EnglishMessage(
			    "entity.Event.attributes.direction." + display, display);
		}
		
		public java.lang.String getCode() {
			return _code;
		}
		
		public java.lang.String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * Codes must match parseFromNode.
	 */
	public enum FromNode {
		PRIMARY_NODE("P", "Primary node"),
		SECONDARY_NODE("S", "Secondary node");
		
		private java.lang.String _code;
		private com.ibm.saas.core.i18n.Message _display;
		
		/**
		 * The key includes the display text with its space, e.g.
		 * "entity.Event.attributes.fromNode.Primary node".
		 */
		FromNode(java.lang.String code, java.lang.String display) {
			_code = code;
			_display = new com.ibm.saas.core.i18n.EnglishMessage(
			    "entity.Event.attributes.fromNode." + display, display);
		}
		
		public java.lang.String getCode() {
			return _code;
		}
		
		public java.lang.String getDisplay() {
			return _display.translate();
		}
	}
	
	/**
	 * Declared alphabetically, not by code. Each code must also be added to parseType, or it
	 * cannot be read back.
	 */
	public enum Type {
		CONNECTION_SHUTDOWN_STARTED("14", "Connection shutdown started"),
		CONNECTION_STARTED("13", "Connection started"),
		CONTROL_CENTER_STATUS("15", "Control Center status"),
		PROCESS_ENDED("4", "Process ended"),
		PROCESS_INTERRUPTED("17", "Process interrupted"),
		PROCESS_QUEUE("16", "Process queue"),
		PROCESS_STARTED("3", "Process started"),
		PROCESS_STATUS("9", "Process status"),
		PROCESS_STEP_ENDED("2", "Process step ended"),
		PROCESS_STEP_STARTED("1", "Process step started"),
		SERVER_COMMAND("12", "Server command"),
		SERVER_ERROR("11", "Server error"),
		SERVER_LICENSE("10", "Server license"),
		SERVER_SHUTDOWN("8", "Server shutdown"),
		SERVER_SHUTDOWN_STARTED("7", "Server shutdown started"),
		SERVER_STATUS("5", "Server status"),
		SLC("6", "SLC"),
		SLC_SUPPRESSED("66", "SLC suppressed");
		
		private java.lang.String _code;
		private com.ibm.saas.core.i18n.Message _display;
		
		/**
		 * The key includes the display text, e.g. "entity.Event.attributes.type.Process ended".
		 */
		Type(java.lang.String code, java.lang.String display) {
			_code = code;
			_display = new com.ibm.saas.core.i18n.EnglishMessage(
			    "entity.Event.attributes.type." + display, display);
		}
		
		public java.lang.String getCode() {
			return _code;
		}
		
		public java.lang.String getDisplay() {
			return _display.translate();
		}
	}
	
	
	/**
	 * Return the display value of this object: the value of the identifying attribute if one is defined
	 * and set, otherwise "Event(eventId)".
	 *
	 * @return the display value of this object.
	 */
	@Override
	public java.lang.String toDisplay() {
		// The identifying attribute is optional. When it is missing, or its value is null, the
		// fallback below is used.
		if (DEFINITION.getIdentifyingAttribute() != null) {
			
			java.lang.Object display = getValue(DEFINITION.getIdentifyingAttribute());
			if (display != null) {
				// A String is returned as is; any other value uses its toString().
				if (display instanceof java.lang.String) {
					return (java.lang.String) display;
				}
				
				return display.toString();
			}
		}
		
		// Fallback form: an eventId of 42 gives "Event(42)", and an unset id gives "Event(null)".
		java.lang.StringBuffer buff = new java.lang.StringBuffer();
		buff.append("Event(");
		buff.append(getEventId());
		buff.append(")");
		
		return buff.toString();
	}
	
	// Enhancement methods

	public int pcGetEnhancementContractVersion() {
		// Returned unchanged to the persistence library; its meaning is not defined in this class.
		return 1674154;
	}
	
	/**
	 * Package-private so the static initializer and the type helpers can share it.
	 */
	static java.lang.Class classForName(java.lang.String fullyQualifiedClassName) {
		try {
			return java.lang.Class.forName(fullyQualifiedClassName);
		} catch (java.lang.ClassNotFoundException e) {
			// A missing class becomes an Error rather than a checked exception, because it is used
			// in static initialization.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Clears only the 62 managed fields; the transient fields keep their values. This includes
	 * _extensions, which becomes null rather than an empty set.
	 */
	protected void pcClearFields() {
		_action = null;
		_actionsCompleted = null;
		_alert = null;
		_alertHandled = null;
		_alertHandledBy = null;
		_alertUpdated = null;
		_ccName = null;
		_componentId = null;
		_dateTime = null;
		_destFile = null;
		_direction = null;
		_emailFlag = null;
		_eventId = null;
		_extensions = null;
		_fileSize = null;
		_fromNode = null;
		_handledComments = null;
		_msgId = null;
		_nodeId = null;
		_nodeName = null;
		_nodeType = null;
		_origNode = null;
		_partitionKey = null;
		_percentComplete = null;
		_procId = null;
		_procName = null;
		_remoteNode = null;
		_retCode = null;
		_rule = null;
		_ruleInstanceId = null;
		_seqNum = null;
		_serialNum = null;
		_serverData1 = null;
		_serverData10 = null;
		_serverData2 = null;
		_serverData3 = null;
		_serverData4 = null;
		_serverData5 = null;
		_serverData6 = null;
		_serverData7 = null;
		_serverData8 = null;
		_serverData9 = null;
		_shortMsg = null;
		_slcFlag = null;
		_slcId = null;
		_slcInstanceId = null;
		_slcSource1 = null;
		_slcSource2 = null;
		_slcSrcEventId = null;
		_sourceFile = null;
		_stepName = null;
		_submittedBy = null;
		_tagXml = null;
		_transfer = null;
		_trapFlag = null;
		_type = null;
		_userData1 = null;
		_userData2 = null;
		_userData3 = null;
		_userData4 = null;
		_userOpFlag = null;
		_xmlString = null;
	}
	
	/**
	 * Not supported by this abstract class; always throws.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// Event is abstract, so instances must come from a concrete subclass; this overload always
		// throws.
		throw new UserException();
	}
	
	/**
	 * Not supported by this abstract class; always throws.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Always throws, like the other overload.
		throw new UserException();
	}

	/**
	 * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the highest case
	 * label plus one (0..61 gives 62).
	 */
	protected static int pcGetManagedFieldCount() {
		return 62;
	}
	
	/**
	 * Load the value of a managed field from the state manager.
	 *
	 * @param field absolute field number to replace
	 */
	public void pcReplaceField(int field) {
		// Converts the absolute field number to this class's local index. With
		// pcInheritedFieldCount at 0 the two are equal; a negative result would belong to a
		// superclass, which this class does not have.
		int i = field - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		
		// The case numbers are the pcFieldNames indexes. Strings go through replaceStringField;
		// Long, Date and the extension set go through replaceObjectField and are cast back.
		switch (i) {
		case 0:
			_action = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 1:
			_actionsCompleted = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 2:
			_alert = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 3:
			_alertHandled = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 4:
			_alertHandledBy = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 5:
			_alertUpdated = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 6:
			_ccName = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 7:
			_componentId = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 8:
			_dateTime = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 9:
			_destFile = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 10:
			_direction = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 11:
			_emailFlag = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 12:
			_eventId = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		// Unchecked cast. The state manager must hand back a LinkedHashSet, or a subtype of it, or
		// this line throws ClassCastException.
		case 13:
			_extensions = (java.util.LinkedHashSet<com.ibm.cc.model.EventExtension>) pcStateManager.replaceObjectField(this,
			    field);
			return;
			
		case 14:
			_fileSize = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 15:
			_fromNode = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 16:
			_handledComments = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 17:
			_msgId = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 18:
			_nodeId = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 19:
			_nodeName = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 20:
			_nodeType = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 21:
			_origNode = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 22:
			_partitionKey = (java.util.Date) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 23:
			_percentComplete = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 24:
			_procId = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 25:
			_procName = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 26:
			_remoteNode = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 27:
			_retCode = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 28:
			_rule = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 29:
			_ruleInstanceId = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 30:
			_seqNum = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 31:
			_serialNum = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 32:
			_serverData1 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 33:
			_serverData10 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 34:
			_serverData2 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 35:
			_serverData3 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 36:
			_serverData4 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 37:
			_serverData5 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 38:
			_serverData6 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 39:
			_serverData7 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 40:
			_serverData8 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 41:
			_serverData9 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 42:
			_shortMsg = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 43:
			_slcFlag = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 44:
			_slcId = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 45:
			_slcInstanceId = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 46:
			_slcSource1 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 47:
			_slcSource2 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 48:
			_slcSrcEventId = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 49:
			_sourceFile = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 50:
			_stepName = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 51:
			_submittedBy = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 52:
			_tagXml = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 53:
			_transfer = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 54:
			_trapFlag = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 55:
			_type = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 56:
			_userData1 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 57:
			_userData2 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 58:
			_userData3 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 59:
			_userData4 = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		case 60:
			_userOpFlag = (java.lang.Long) pcStateManager.replaceObjectField(this, field);
			return;
			
		case 61:
			_xmlString = (java.lang.String) pcStateManager.replaceStringField(this, field);
			return;
			
		// Any number past 61 is rejected rather than ignored, so a stale field count shows up at
		// once.
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Replace each of the given fields.
	 *
	 * @param pcFields field numbers to replace
	 */
	public void pcReplaceFields(int[] pcFields) {
		// Applies the numbers in the given order. A bad number partway through throws after the
		// earlier fields have already been replaced.
		for (int i = 0; i < pcFields.length; i++) {
			pcReplaceField(pcFields[i]);
		}
	}
	
	/**
	 * Hand the value of a managed field to the state manager.
	 *
	 * @param field absolute field number to provide
	 */
	public void pcProvideField(int field) {
		// Same numbering as pcReplaceField. This is the direction in which values flow to the
		// state manager, for flush or dirty comparison.
		int i = field - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		
		switch (i) {
		case 0:
			pcStateManager.providedStringField(this, field, _action);
			return;
			
		case 1:
			pcStateManager.providedObjectField(this, field, _actionsCompleted);
			return;
			
		case 2:
			pcStateManager.providedStringField(this, field, _alert);
			return;
			
		case 3:
			pcStateManager.providedStringField(this, field, _alertHandled);
			return;
			
		case 4:
			pcStateManager.providedStringField(this, field, _alertHandledBy);
			return;
			
		case 5:
			pcStateManager.providedObjectField(this, field, _alertUpdated);
			return;
			
		case 6:
			pcStateManager.providedStringField(this, field, _ccName);
			return;
			
		case 7:
			pcStateManager.providedStringField(this, field, _componentId);
			return;
			
		case 8:
			pcStateManager.providedStringField(this, field, _dateTime);
			return;
			
		case 9:
			pcStateManager.providedStringField(this, field, _destFile);
			return;
			
		case 10:
			pcStateManager.providedStringField(this, field, _direction);
			return;
			
		case 11:
			pcStateManager.providedObjectField(this, field, _emailFlag);
			return;
			
		case 12:
			pcStateManager.providedObjectField(this, field, _eventId);
			return;
			
		// Hands over the live set rather than a copy, so the state manager sees later in-place
		// changes to it.
		case 13:
			pcStateManager.providedObjectField(this, field, _extensions);
			return;
			
		case 14:
			pcStateManager.providedObjectField(this, field, _fileSize);
			return;
			
		case 15:
			pcStateManager.providedStringField(this, field, _fromNode);
			return;
			
		case 16:
			pcStateManager.providedStringField(this, field, _handledComments);
			return;
			
		case 17:
			pcStateManager.providedStringField(this, field, _msgId);
			return;
			
		case 18:
			pcStateManager.providedStringField(this, field, _nodeId);
			return;
			
		case 19:
			pcStateManager.providedStringField(this, field, _nodeName);
			return;
			
		case 20:
			pcStateManager.providedStringField(this, field, _nodeType);
			return;
			
		case 21:
			pcStateManager.providedStringField(this, field, _origNode);
			return;
			
		case 22:
			pcStateManager.providedObjectField(this, field, _partitionKey);
			return;
			
		case 23:
			pcStateManager.providedObjectField(this, field, _percentComplete);
			return;
			
		case 24:
			pcStateManager.providedStringField(this, field, _procId);
			return;
			
		case 25:
			pcStateManager.providedStringField(this, field, _procName);
			return;
			
		case 26:
			pcStateManager.providedStringField(this, field, _remoteNode);
			return;
			
		case 27:
			pcStateManager.providedStringField(this, field, _retCode);
			return;
			
		case 28:
			pcStateManager.providedStringField(this, field, _rule);
			return;
			
		case 29:
			pcStateManager.providedObjectField(this, field, _ruleInstanceId);
			return;
			
		case 30:
			pcStateManager.providedObjectField(this, field, _seqNum);
			return;
			
		case 31:
			pcStateManager.providedObjectField(this, field, _serialNum);
			return;
			
		case 32:
			pcStateManager.providedStringField(this, field, _serverData1);
			return;
			
		case 33:
			pcStateManager.providedStringField(this, field, _serverData10);
			return;
			
		case 34:
			pcStateManager.providedStringField(this, field, _serverData2);
			return;
			
		case 35:
			pcStateManager.providedStringField(this, field, _serverData3);
			return;
			
		case 36:
			pcStateManager.providedStringField(this, field, _serverData4);
			return;
			
		case 37:
			pcStateManager.providedStringField(this, field, _serverData5);
			return;
			
		case 38:
			pcStateManager.providedStringField(this, field, _serverData6);
			return;
			
		case 39:
			pcStateManager.providedStringField(this, field, _serverData7);
			return;
			
		case 40:
			pcStateManager.providedStringField(this, field, _serverData8);
			return;
			
		case 41:
			pcStateManager.providedStringField(this, field, _serverData9);
			return;
			
		case 42:
			pcStateManager.providedStringField(this, field, _shortMsg);
			return;
			
		case 43:
			pcStateManager.providedObjectField(this, field, _slcFlag);
			return;
			
		case 44:
			pcStateManager.providedStringField(this, field, _slcId);
			return;
			
		case 45:
			pcStateManager.providedObjectField(this, field, _slcInstanceId);
			return;
			
		case 46:
			pcStateManager.providedStringField(this, field, _slcSource1);
			return;
			
		case 47:
			pcStateManager.providedStringField(this, field, _slcSource2);
			return;
			
		case 48:
			pcStateManager.providedObjectField(this, field, _slcSrcEventId);
			return;
			
		case 49:
			pcStateManager.providedStringField(this, field, _sourceFile);
			return;
			
		case 50:
			pcStateManager.providedStringField(this, field, _stepName);
			return;
			
		case 51:
			pcStateManager.providedStringField(this, field, _submittedBy);
			return;
			
		case 52:
			pcStateManager.providedStringField(this, field, _tagXml);
			return;
			
		case 53:
			pcStateManager.providedStringField(this, field, _transfer);
			return;
			
		case 54:
			pcStateManager.providedObjectField(this, field, _trapFlag);
			return;
			
		case 55:
			pcStateManager.providedStringField(this, field, _type);
			return;
			
		case 56:
			pcStateManager.providedStringField(this, field, _userData1);
			return;
			
		case 57:
			pcStateManager.providedStringField(this, field, _userData2);
			return;
			
		case 58:
			pcStateManager.providedStringField(this, field, _userData3);
			return;
			
		case 59:
			pcStateManager.providedStringField(this, field, _userData4);
			return;
			
		case 60:
			pcStateManager.providedObjectField(this, field, _userOpFlag);
			return;
			
		case 61:
			pcStateManager.providedStringField(this, field, _xmlString);
			return;
			
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Provide each of the given fields.
	 *
	 * @param pcFields field numbers to provide
	 */
	public void pcProvideFields(int[] pcFields) {
		for (int i = 0; i < pcFields.length; i++) {
			pcProvideField(pcFields[i]);
		}
	}
	
	/**
	 * Copy one managed field from another instance.
	 *
	 * @param pcSourcePC the instance to copy from
	 * @param field absolute field number to copy
	 */
	protected void pcCopyField(Event pcSourcePC, int field) {
		// Copies references, not values. After case 13 both instances share one extension set.
		int i = field - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		
		switch (i) {
		case 0:
			_action = pcSourcePC._action;
			return;
			
		case 1:
			_actionsCompleted = pcSourcePC._actionsCompleted;
			return;
			
		case 2:
			_alert = pcSourcePC._alert;
			return;
			
		case 3:
			_alertHandled = pcSourcePC._alertHandled;
			return;
			
		case 4:
			_alertHandledBy = pcSourcePC._alertHandledBy;
			return;
			
		case 5:
			_alertUpdated = pcSourcePC._alertUpdated;
			return;
			
		case 6:
			_ccName = pcSourcePC._ccName;
			return;
			
		case 7:
			_componentId = pcSourcePC._componentId;
			return;
			
		case 8:
			_dateTime = pcSourcePC._dateTime;
			return;
			
		case 9:
			_destFile = pcSourcePC._destFile;
			return;
			
		case 10:
			_direction = pcSourcePC._direction;
			return;
			
		case 11:
			_emailFlag = pcSourcePC._emailFlag;
			return;
			
		case 12:
			_eventId = pcSourcePC._eventId;
			return;
			
		case 13:
			_extensions = pcSourcePC._extensions;
			return;
			
		case 14:
			_fileSize = pcSourcePC._fileSize;
			return;
			
		case 15:
			_fromNode = pcSourcePC._fromNode;
			return;
			
		case 16:
			_handledComments = pcSourcePC._handledComments;
			return;
			
		case 17:
			_msgId = pcSourcePC._msgId;
			return;
			
		case 18:
			_nodeId = pcSourcePC._nodeId;
			return;
			
		case 19:
			_nodeName = pcSourcePC._nodeName;
			return;
			
		case 20:
			_nodeType = pcSourcePC._nodeType;
			return;
			
		case 21:
			_origNode = pcSourcePC._origNode;
			return;
			
		case 22:
			_partitionKey = pcSourcePC._partitionKey;
			return;
			
		case 23:
			_percentComplete = pcSourcePC._percentComplete;
			return;
			
		case 24:
			_procId = pcSourcePC._procId;
			return;
			
		case 25:
			_procName = pcSourcePC._procName;
			return;
			
		case 26:
			_remoteNode = pcSourcePC._remoteNode;
			return;
			
		case 27:
			_retCode = pcSourcePC._retCode;
			return;
			
		case 28:
			_rule = pcSourcePC._rule;
			return;
			
		case 29:
			_ruleInstanceId = pcSourcePC._ruleInstanceId;
			return;
			
		case 30:
			_seqNum = pcSourcePC._seqNum;
			return;
			
		case 31:
			_serialNum = pcSourcePC._serialNum;
			return;
			
		case 32:
			_serverData1 = pcSourcePC._serverData1;
			return;
			
		case 33:
			_serverData10 = pcSourcePC._serverData10;
			return;
			
		case 34:
			_serverData2 = pcSourcePC._serverData2;
			return;
			
		case 35:
			_serverData3 = pcSourcePC._serverData3;
			return;
			
		case 36:
			_serverData4 = pcSourcePC._serverData4;
			return;
			
		case 37:
			_serverData5 = pcSourcePC._serverData5;
			return;
			
		case 38:
			_serverData6 = pcSourcePC._serverData6;
			return;
			
		case 39:
			_serverData7 = pcSourcePC._serverData7;
			return;
			
		case 40:
			_serverData8 = pcSourcePC._serverData8;
			return;
			
		case 41:
			_serverData9 = pcSourcePC._serverData9;
			return;
			
		case 42:
			_shortMsg = pcSourcePC._shortMsg;
			return;
			
		case 43:
			_slcFlag = pcSourcePC._slcFlag;
			return;
			
		case 44:
			_slcId = pcSourcePC._slcId;
			return;
			
		case 45:
			_slcInstanceId = pcSourcePC._slcInstanceId;
			return;
			
		case 46:
			_slcSource1 = pcSourcePC._slcSource1;
			return;
			
		case 47:
			_slcSource2 = pcSourcePC._slcSource2;
			return;
			
		case 48:
			_slcSrcEventId = pcSourcePC._slcSrcEventId;
			return;
			
		case 49:
			_sourceFile = pcSourcePC._sourceFile;
			return;
			
		case 50:
			_stepName = pcSourcePC._stepName;
			return;
			
		case 51:
			_submittedBy = pcSourcePC._submittedBy;
			return;
			
		case 52:
			_tagXml = pcSourcePC._tagXml;
			return;
			
		case 53:
			_transfer = pcSourcePC._transfer;
			return;
			
		case 54:
			_trapFlag = pcSourcePC._trapFlag;
			return;
			
		case 55:
			_type = pcSourcePC._type;
			return;
			
		case 56:
			_userData1 = pcSourcePC._userData1;
			return;
			
		case 57:
			_userData2 = pcSourcePC._userData2;
			return;
			
		case 58:
			_userData3 = pcSourcePC._userData3;
			return;
			
		case 59:
			_userData4 = pcSourcePC._userData4;
			return;
			
		case 60:
			_userOpFlag = pcSourcePC._userOpFlag;
			return;
			
		case 61:
			_xmlString = pcSourcePC._xmlString;
			return;
			
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Copy the given fields from another instance sharing this state manager.
	 *
	 * @param pc the object to get the fields from
	 * @param pcFields field numbers to copy
	 */
	public void pcCopyFields(Object pc, int[] pcFields) {
		// A source that is not an Event fails here with ClassCastException before any check runs.
		Event pcSourcePC = (Event) pc;
		
		// Both instances must be managed by the same state manager. Copying between different ones
		// would bypass change tracking.
		if (pcSourcePC.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		
		// Reached only when both managers are null, since the check above already demands
		// equality.
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		
		// Field numbers are not checked up front, so an invalid one stops the loop after earlier
		// copies are done.
		for (int i = 0; i < pcFields.length; ++i) {
			pcCopyField(pcSourcePC, pcFields[i]);
		}
	}
	
	/**
	 * Return the generic context of the state manager.
	 *
	 * @return Object the context, or null
	 */
	public Object pcGetGenericContext() {
		
		// Null for an unmanaged instance.
		if (pcStateManager == null) {
			return null;
		}
		
		return pcStateManager.getGenericContext();
	}
	
	/**
	 * Return the object id from the state manager.
	 *
	 * @return the object id, or null
	 */
	public Object pcFetchObjectId() {
		// Unmanaged instances have no object id, even when _eventId is set.
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}
	
	/**
	 * @return whether this instance is deleted
	 */
	public boolean pcIsDeleted() {
		// The pc* state queries all report false for an unmanaged instance.
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}
	
	/**
	 * @return whether this instance is dirty
	 */
	public boolean pcIsDirty() {
		// An unmanaged instance always reports not dirty, whatever its fields hold.
		if (pcStateManager == null) {
			return false;
		}
		
		StateManager sm = pcStateManager;
		// Runs the library's dirty check before asking isDirty(), so changes that bypass the
		// setters can be detected first.
		RedefinitionHelper.dirtyCheck(sm);
		
		return sm.isDirty();
	}
	
	/**
	 * @return whether this instance is new
	 */
	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}
	
	/**
	 * @return whether this instance is persistent
	 */
	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}
	
	/**
	 * @return whether this instance is transactional
	 */
	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}
	
	/**
	 * @return true if the state manager is serializing this object
	 */
	public boolean pcSerializing() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.serializing();
	}
	
	/**
	 * Mark the named field dirty.
	 */
	public void pcDirty(java.lang.String fieldName) {
		// Silently ignored for unmanaged instances, so nothing is recorded for a later attach.
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}
	
	/**
	 * Return the state manager.
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	
	/**
	 * Return the version from the state manager.
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}
	
	/**
	 * Replace the state manager, letting the current one decide the replacement.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An existing state manager decides the replacement and may refuse it or return a
		// different one. Only when none is set is the argument assigned directly.
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}
	
	/**
	 * Key fields are never copied into an object id here; both overloads always throw.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}
	
	/**
	 * 12 is the pcFieldNames index of _eventId. The id must be an OpenJPA LongId, or the cast
	 * throws ClassCastException. The long is boxed, so a stored key of 42 becomes Long 42.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fc.storeObjectField(12 + pcInheritedFieldCount, new java.lang.Long(o.getId()));
	}
	
	/**
	 * Writes _eventId directly, with no state manager notification, unlike pcSet_eventId.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		_eventId = new java.lang.Long(o.getId());
	}
	
	/**
	 * The class that owns the eventId identity.
	 */
	public java.lang.Class pcGetIDOwningClass() {
		// Caches the Class in eventClass on first use. The static initializer fills the same
		// cache, so later calls skip the lookup.
		return (eventClass != null ? eventClass
		    : (eventClass = classForName("com.ibm.cc.model.generated.Event")));
	}
	
	/**
	 * Create an object id from its string form.
	 *
	 * @return a new key instance
	 */
	public Object pcNewObjectIdInstance(Object key) {
		// The key must be a String, or the cast throws ClassCastException. LongId parses it, so
		// "42" yields id 42.
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String) key);
	}
	
	/**
	 * Create an object id from the current eventId.
	 */
	public Object pcNewObjectIdInstance() {
		// Builds the id from the raw field without accessingField, so an unloaded or null _eventId
		// goes in as it is.
		return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), _eventId);
	}
	
	
	/**
	 * Lazy cache in the type helpers. Their cache fields are declared near the end of the class
	 * without initializers. An explicit "= null" there would run after pcFieldTypes is built, in
	 * textual order, and wipe the cached value.
	 */
	private static final java.lang.Class stringType() {
		return (stringClass != null ? stringClass
		    : (stringClass = classForName("java.lang.String")));
	}
	
	private static final java.lang.Class longType() {
		return (longClass != null ? longClass : (longClass = classForName("java.lang.Long")));
	}
	
	private static final java.lang.Class linkedHashSetType() {
		return (linkedHashSetClass != null ? linkedHashSetClass
		    : (linkedHashSetClass = classForName("java.util.LinkedHashSet")));
	}
	
	private static final java.lang.Class dateType() {
		return (dateClass != null ? dateClass : (dateClass = classForName("java.util.Date")));
	}
	
	/**
	 * Getter pattern for every managed field: with no state manager, read the field. Otherwise
	 * call accessingField with the absolute number first, so a lazily loaded value is fetched
	 * before the read.
	 */
	private static final java.lang.String pcGet_action(Event o) {
		if (o.pcStateManager == null) {
			return o._action;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return o._action;
	}
	
	/**
	 * Setter pattern: unmanaged instances assign directly. Managed ones pass the old and new
	 * values to the state manager, which performs the assignment and records the change. This
	 * method never assigns the field itself in that case.
	 */
	private static final void pcSet_action(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._action = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o._action, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_actionsCompleted(Event o) {
		if (o.pcStateManager == null) {
			return o._actionsCompleted;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return o._actionsCompleted;
	}
	
	private static final void pcSet_actionsCompleted(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._actionsCompleted = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o._actionsCompleted,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_alert(Event o) {
		if (o.pcStateManager == null) {
			return o._alert;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return o._alert;
	}
	
	private static final void pcSet_alert(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._alert = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2, o._alert, newValue, 0);
	}
	
	private static final java.lang.String pcGet_alertHandled(Event o) {
		if (o.pcStateManager == null) {
			return o._alertHandled;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return o._alertHandled;
	}
	
	private static final void pcSet_alertHandled(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._alertHandled = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 3, o._alertHandled,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_alertHandledBy(Event o) {
		if (o.pcStateManager == null) {
			return o._alertHandledBy;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return o._alertHandledBy;
	}
	
	private static final void pcSet_alertHandledBy(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._alertHandledBy = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 4, o._alertHandledBy,
		    newValue, 0);
	}
	
	private static final java.lang.Long pcGet_alertUpdated(Event o) {
		if (o.pcStateManager == null) {
			return o._alertUpdated;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 5);
		return o._alertUpdated;
	}
	
	private static final void pcSet_alertUpdated(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._alertUpdated = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 5, o._alertUpdated,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_ccName(Event o) {
		if (o.pcStateManager == null) {
			return o._ccName;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 6);
		return o._ccName;
	}
	
	private static final void pcSet_ccName(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._ccName = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 6, o._ccName, newValue, 0);
	}
	
	private static final java.lang.String pcGet_componentId(Event o) {
		if (o.pcStateManager == null) {
			return o._componentId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 7);
		return o._componentId;
	}
	
	private static final void pcSet_componentId(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._componentId = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 7, o._componentId, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_dateTime(Event o) {
		if (o.pcStateManager == null) {
			return o._dateTime;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 8);
		return o._dateTime;
	}
	
	private static final void pcSet_dateTime(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._dateTime = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 8, o._dateTime, newValue, 0);
	}
	
	private static final java.lang.String pcGet_destFile(Event o) {
		if (o.pcStateManager == null) {
			return o._destFile;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 9);
		return o._destFile;
	}
	
	private static final void pcSet_destFile(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._destFile = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 9, o._destFile, newValue, 0);
	}
	
	private static final java.lang.String pcGet_direction(Event o) {
		if (o.pcStateManager == null) {
			return o._direction;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 10);
		return o._direction;
	}
	
	private static final void pcSet_direction(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._direction = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 10, o._direction, newValue,
		    0);
	}
	
	private static final java.lang.Long pcGet_emailFlag(Event o) {
		if (o.pcStateManager == null) {
			return o._emailFlag;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 11);
		return o._emailFlag;
	}
	
	private static final void pcSet_emailFlag(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._emailFlag = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 11, o._emailFlag, newValue,
		    0);
	}
	
	private static final java.lang.Long pcGet_eventId(Event o) {
		if (o.pcStateManager == null) {
			return o._eventId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 12);
		return o._eventId;
	}
	
	private static final void pcSet_eventId(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._eventId = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 12, o._eventId, newValue, 0);
	}
	
	/**
	 * Returns the raw LinkedHashSet. getExtensions exposes it as a Set, and callers mutate this
	 * same object.
	 */
	private static final java.util.LinkedHashSet pcGet_extensions(Event o) {
		if (o.pcStateManager == null) {
			return o._extensions;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 13);
		return o._extensions;
	}
	
	/**
	 * No caller in this class. setExtensions goes through Entity.setValue with the EXTENSIONS
	 * attribute instead.
	 */
	private static final void pcSet_extensions(Event o, java.util.LinkedHashSet newValue) {
		if (o.pcStateManager == null) {
			o._extensions = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 13, o._extensions, newValue,
		    0);
	}
	
	private static final java.lang.Long pcGet_fileSize(Event o) {
		if (o.pcStateManager == null) {
			return o._fileSize;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 14);
		return o._fileSize;
	}
	
	private static final void pcSet_fileSize(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._fileSize = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 14, o._fileSize, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_fromNode(Event o) {
		if (o.pcStateManager == null) {
			return o._fromNode;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 15);
		return o._fromNode;
	}
	
	private static final void pcSet_fromNode(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._fromNode = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 15, o._fromNode, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_handledComments(Event o) {
		if (o.pcStateManager == null) {
			return o._handledComments;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 16);
		return o._handledComments;
	}
	
	private static final void pcSet_handledComments(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._handledComments = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 16, o._handledComments,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_msgId(Event o) {
		if (o.pcStateManager == null) {
			return o._msgId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 17);
		return o._msgId;
	}
	
	private static final void pcSet_msgId(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._msgId = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 17, o._msgId, newValue, 0);
	}
	
	private static final java.lang.String pcGet_nodeId(Event o) {
		if (o.pcStateManager == null) {
			return o._nodeId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 18);
		return o._nodeId;
	}
	
	private static final void pcSet_nodeId(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._nodeId = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 18, o._nodeId, newValue, 0);
	}
	
	private static final java.lang.String pcGet_nodeName(Event o) {
		if (o.pcStateManager == null) {
			return o._nodeName;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 19);
		return o._nodeName;
	}
	
	private static final void pcSet_nodeName(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._nodeName = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 19, o._nodeName, newValue, 0);
	}
	
	private static final java.lang.String pcGet_nodeType(Event o) {
		if (o.pcStateManager == null) {
			return o._nodeType;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 20);
		return o._nodeType;
	}
	
	private static final void pcSet_nodeType(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._nodeType = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 20, o._nodeType, newValue, 0);
	}
	
	private static final java.lang.String pcGet_origNode(Event o) {
		if (o.pcStateManager == null) {
			return o._origNode;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 21);
		return o._origNode;
	}
	
	private static final void pcSet_origNode(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._origNode = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 21, o._origNode, newValue, 0);
	}
	
	private static final java.util.Date pcGet_partitionKey(Event o) {
		if (o.pcStateManager == null) {
			return o._partitionKey;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 22);
		return o._partitionKey;
	}
	
	private static final void pcSet_partitionKey(Event o, java.util.Date newValue) {
		if (o.pcStateManager == null) {
			o._partitionKey = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 22, o._partitionKey,
		    newValue, 0);
	}
	
	private static final java.lang.Long pcGet_percentComplete(Event o) {
		if (o.pcStateManager == null) {
			return o._percentComplete;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 23);
		return o._percentComplete;
	}
	
	private static final void pcSet_percentComplete(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._percentComplete = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 23, o._percentComplete,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_procId(Event o) {
		if (o.pcStateManager == null) {
			return o._procId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 24);
		return o._procId;
	}
	
	private static final void pcSet_procId(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._procId = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 24, o._procId, newValue, 0);
	}
	
	private static final java.lang.String pcGet_procName(Event o) {
		if (o.pcStateManager == null) {
			return o._procName;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 25);
		return o._procName;
	}
	
	private static final void pcSet_procName(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._procName = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 25, o._procName, newValue, 0);
	}
	
	private static final java.lang.String pcGet_remoteNode(Event o) {
		if (o.pcStateManager == null) {
			return o._remoteNode;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 26);
		return o._remoteNode;
	}
	
	private static final void pcSet_remoteNode(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._remoteNode = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 26, o._remoteNode, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_retCode(Event o) {
		if (o.pcStateManager == null) {
			return o._retCode;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 27);
		return o._retCode;
	}
	
	private static final void pcSet_retCode(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._retCode = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 27, o._retCode, newValue, 0);
	}
	
	private static final java.lang.String pcGet_rule(Event o) {
		if (o.pcStateManager == null) {
			return o._rule;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 28);
		return o._rule;
	}
	
	private static final void pcSet_rule(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._rule = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 28, o._rule, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_ruleInstanceId(Event o) {
		if (o.pcStateManager == null) {
			return o._ruleInstanceId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 29);
		return o._ruleInstanceId;
	}
	
	private static final void pcSet_ruleInstanceId(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._ruleInstanceId = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 29, o._ruleInstanceId,
		    newValue, 0);
	}
	
	private static final java.lang.Long pcGet_seqNum(Event o) {
		if (o.pcStateManager == null) {
			return o._seqNum;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 30);
		return o._seqNum;
	}
	
	private static final void pcSet_seqNum(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._seqNum = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 30, o._seqNum, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_serialNum(Event o) {
		if (o.pcStateManager == null) {
			return o._serialNum;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 31);
		return o._serialNum;
	}
	
	private static final void pcSet_serialNum(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._serialNum = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 31, o._serialNum, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_serverData1(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData1;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 32);
		return o._serverData1;
	}
	
	private static final void pcSet_serverData1(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData1 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 32, o._serverData1,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData10(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData10;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 33);
		return o._serverData10;
	}
	
	private static final void pcSet_serverData10(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData10 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 33, o._serverData10,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData2(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData2;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 34);
		return o._serverData2;
	}
	
	private static final void pcSet_serverData2(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData2 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 34, o._serverData2,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData3(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData3;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 35);
		return o._serverData3;
	}
	
	private static final void pcSet_serverData3(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData3 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 35, o._serverData3,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData4(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData4;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 36);
		return o._serverData4;
	}
	
	private static final void pcSet_serverData4(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData4 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 36, o._serverData4,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData5(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData5;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 37);
		return o._serverData5;
	}
	
	private static final void pcSet_serverData5(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData5 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 37, o._serverData5,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData6(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData6;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 38);
		return o._serverData6;
	}
	
	private static final void pcSet_serverData6(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData6 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 38, o._serverData6,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData7(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData7;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 39);
		return o._serverData7;
	}
	
	private static final void pcSet_serverData7(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData7 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 39, o._serverData7,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData8(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData8;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 40);
		return o._serverData8;
	}
	
	private static final void pcSet_serverData8(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData8 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 40, o._serverData8,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_serverData9(Event o) {
		if (o.pcStateManager == null) {
			return o._serverData9;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 41);
		return o._serverData9;
	}
	
	private static final void pcSet_serverData9(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._serverData9 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 41, o._serverData9,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_shortMsg(Event o) {
		if (o.pcStateManager == null) {
			return o._shortMsg;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 42);
		return o._shortMsg;
	}
	
	private static final void pcSet_shortMsg(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._shortMsg = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 42, o._shortMsg, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_slcFlag(Event o) {
		if (o.pcStateManager == null) {
			return o._slcFlag;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 43);
		return o._slcFlag;
	}
	
	private static final void pcSet_slcFlag(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._slcFlag = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 43, o._slcFlag, newValue, 0);
	}
	
	private static final java.lang.String pcGet_slcId(Event o) {
		if (o.pcStateManager == null) {
			return o._slcId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 44);
		return o._slcId;
	}
	
	private static final void pcSet_slcId(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._slcId = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 44, o._slcId, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_slcInstanceId(Event o) {
		if (o.pcStateManager == null) {
			return o._slcInstanceId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 45);
		return o._slcInstanceId;
	}
	
	private static final void pcSet_slcInstanceId(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._slcInstanceId = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 45, o._slcInstanceId,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_slcSource1(Event o) {
		if (o.pcStateManager == null) {
			return o._slcSource1;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 46);
		return o._slcSource1;
	}
	
	private static final void pcSet_slcSource1(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._slcSource1 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 46, o._slcSource1, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_slcSource2(Event o) {
		if (o.pcStateManager == null) {
			return o._slcSource2;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 47);
		return o._slcSource2;
	}
	
	private static final void pcSet_slcSource2(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._slcSource2 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 47, o._slcSource2, newValue,
		    0);
	}
	
	private static final java.lang.Long pcGet_slcSrcEventId(Event o) {
		if (o.pcStateManager == null) {
			return o._slcSrcEventId;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 48);
		return o._slcSrcEventId;
	}
	
	private static final void pcSet_slcSrcEventId(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._slcSrcEventId = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 48, o._slcSrcEventId,
		    newValue, 0);
	}
	
	private static final java.lang.String pcGet_sourceFile(Event o) {
		if (o.pcStateManager == null) {
			return o._sourceFile;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 49);
		return o._sourceFile;
	}
	
	private static final void pcSet_sourceFile(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._sourceFile = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 49, o._sourceFile, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_stepName(Event o) {
		if (o.pcStateManager == null) {
			return o._stepName;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 50);
		return o._stepName;
	}
	
	private static final void pcSet_stepName(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._stepName = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 50, o._stepName, newValue, 0);
	}
	
	private static final java.lang.String pcGet_submittedBy(Event o) {
		if (o.pcStateManager == null) {
			return o._submittedBy;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 51);
		return o._submittedBy;
	}
	
	private static final void pcSet_submittedBy(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._submittedBy = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 51, o._submittedBy, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_tagXml(Event o) {
		if (o.pcStateManager == null) {
			return o._tagXml;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 52);
		return o._tagXml;
	}
	
	private static final void pcSet_tagXml(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._tagXml = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 52, o._tagXml, newValue, 0);
	}
	
	private static final java.lang.String pcGet_transfer(Event o) {
		if (o.pcStateManager == null) {
			return o._transfer;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 53);
		return o._transfer;
	}
	
	private static final void pcSet_transfer(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._transfer = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 53, o._transfer, newValue, 0);
	}
	
	private static final java.lang.Long pcGet_trapFlag(Event o) {
		if (o.pcStateManager == null) {
			return o._trapFlag;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 54);
		return o._trapFlag;
	}
	
	private static final void pcSet_trapFlag(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._trapFlag = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 54, o._trapFlag, newValue, 0);
	}
	
	private static final java.lang.String pcGet_type(Event o) {
		if (o.pcStateManager == null) {
			return o._type;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 55);
		return o._type;
	}
	
	private static final void pcSet_type(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._type = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 55, o._type, newValue, 0);
	}
	
	private static final java.lang.String pcGet_userData1(Event o) {
		if (o.pcStateManager == null) {
			return o._userData1;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 56);
		return o._userData1;
	}
	
	private static final void pcSet_userData1(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._userData1 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 56, o._userData1, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_userData2(Event o) {
		if (o.pcStateManager == null) {
			return o._userData2;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 57);
		return o._userData2;
	}
	
	private static final void pcSet_userData2(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._userData2 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 57, o._userData2, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_userData3(Event o) {
		if (o.pcStateManager == null) {
			return o._userData3;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 58);
		return o._userData3;
	}
	
	private static final void pcSet_userData3(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._userData3 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 58, o._userData3, newValue,
		    0);
	}
	
	private static final java.lang.String pcGet_userData4(Event o) {
		if (o.pcStateManager == null) {
			return o._userData4;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 59);
		return o._userData4;
	}
	
	private static final void pcSet_userData4(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._userData4 = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 59, o._userData4, newValue,
		    0);
	}
	
	private static final java.lang.Long pcGet_userOpFlag(Event o) {
		if (o.pcStateManager == null) {
			return o._userOpFlag;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 60);
		return o._userOpFlag;
	}
	
	private static final void pcSet_userOpFlag(Event o, java.lang.Long newValue) {
		if (o.pcStateManager == null) {
			o._userOpFlag = newValue;
			return;
		}
		o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 60, o._userOpFlag, newValue, 0);
	}
	
	private static final java.lang.String pcGet_xmlString(Event o) {
		if (o.pcStateManager == null) {
			return o._xmlString;
		}
		o.pcStateManager.accessingField(pcInheritedFieldCount + 61);
		return o._xmlString;
	}
	
	private static final void pcSet_xmlString(Event o, java.lang.String newValue) {
		if (o.pcStateManager == null) {
			o._xmlString = newValue;
			return;
		}
		o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 61, o._xmlString, newValue, 0);
	}
	
	/**
	 * Whether this instance is detached; null when that cannot be decided.
	 */
	public Boolean pcIsDetached() {
		// A managed instance asks its state manager and always gets a definite answer.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		// Any saved detached state other than the deserialization marker means the instance was
		// detached.
		if ((pcGetDetachedState() != null)
		    && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		
		// pcisDetachedStateDefinitive always returns false here, so an unmanaged instance without
		// such a state returns null.
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		
		if (pcGetDetachedState() == null) {
			return Boolean.FALSE;
		}
		return null;
	}
	
	/**
	 * Always false in this class.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
	
	/**
	 * Transient: only meaningful within one JVM. readObject puts the marker back after
	 * deserialization.
	 */
	private transient Object pcDetachedState;
	
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Must be read before defaultWriteObject, while the state manager still says whether it is
		// the one serializing.
		boolean serializing = pcSerializing();
		
		out.defaultWriteObject();
		// Clears the detached state only when the state manager drove the write; a plain
		// serialization keeps it.
		if (serializing) {
			pcSetDetachedState(null);
		}
	}
	
	private void readObject(java.io.ObjectInputStream in)
	    throws java.io.IOException, java.lang.ClassNotFoundException {
		// Set before reading fields, so pcIsDetached can tell a deserialized copy from a detached
		// one.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
	
	/**
	 * Lazy caches for the type helpers and pcGetIDOwningClass. They are deliberately declared
	 * without initializers; see stringType().
	 */
	static java.lang.Class stringClass;
	
	static java.lang.Class longClass;
	
	static java.lang.Class linkedHashSetClass;
	
	static java.lang.Class dateClass;
	
	static java.lang.Class eventClass;
	
	static {
		// Registers names, types and flags with OpenJPA's PCRegistry when the class loads. The
		// three arrays must already be built and aligned index by index, and "Event" is the alias
		// used here.
		PCRegistry.register((eventClass != null ? eventClass
		    : (eventClass = classForName("com.ibm.cc.model.generated.Event"))), pcFieldNames,
		    pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Event", null);
	}
}
