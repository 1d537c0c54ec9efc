/*
 * Persistent entity with 74 managed String, Long and Date fields, keyed by a Long event id, that
 * takes part in both the tenx metadata layer and OpenJPA's PersistenceCapable contract. Every
 * public getter and setter delegates to a private static pcGet_/pcSet_ helper. The helper touches
 * the field directly when no StateManager is attached, and otherwise reports the access or change
 * to the manager by slot number. Those slot numbers must agree with the pcFieldNames, pcFieldTypes
 * and pcFieldFlags arrays registered with PCRegistry and with the switch cases in pcReplaceField,
 * pcProvideField and pcCopyField, because OpenJPA addresses fields only by number. Static helpers
 * build queries, bulk updates and bulk deletes from DEFINITION, and look rows up by event id
 * through a read service or the current PersistenceSession. The serialization hooks and
 * detached-state methods let an instance leave its manager and still be classified after a round
 * trip.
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
 * MqStat
 */
public abstract class MqStat extends Entity implements PersistenceCapable
{
	/** Entity class definition */
	public final static EntityDefinition DEFINITION = (EntityDefinition)MetadataManager.getInstance().getType("com.ibm.cc.model.MqStat");
	/** Attributes */
	public final static Attribute ACTION = DEFINITION.getAttribute("action");
	/**
	 * Each constant is fetched by its model attribute name while the class initializes, so
	 * DEFINITION, declared just above, must stay before them. These Attribute objects are the same
	 * kind that toDisplay passes to getValue.
	 */
	public final static Attribute ACTION_TIME = DEFINITION.getAttribute("actionTime");
	/**
	 * The constant order here differs from both the field declaration order and the slot order in
	 * pcFieldNames, so no position in this list can be used as a slot number.
	 */
	public final static Attribute AGENTROLE = DEFINITION.getAttribute("agentrole");
	/**
	 * CC_NAME's field is declared fourth in the class but sits at slot 18, after every call*
	 * field, because slots follow pcFieldNames.
	 */
	public final static Attribute CC_NAME = DEFINITION.getAttribute("ccName");
	public final static Attribute CALL_CMD_ARGUMENT = DEFINITION.getAttribute("callCmdArgument");
	public final static Attribute CALL_CMD_NAME = DEFINITION.getAttribute("callCmdName");
	public final static Attribute CALL_CMD_RETRYCOUNT = DEFINITION.getAttribute("callCmdRetrycount");
	public final static Attribute CALL_CMD_RETRYWAIT = DEFINITION.getAttribute("callCmdRetrywait");
	public final static Attribute CALL_CMD_SUCCESSRC = DEFINITION.getAttribute("callCmdSuccessrc");
	public final static Attribute CALL_CMD_TYPE = DEFINITION.getAttribute("callCmdType");
	public final static Attribute CALL_CRSLT_OC = DEFINITION.getAttribute("callCrsltOc");
	public final static Attribute CALL_CRSLT_RETRIES = DEFINITION.getAttribute("callCrsltRetries");
	public final static Attribute CALL_CRSLT_RSLT_ERROR = DEFINITION.getAttribute("callCrsltRsltError");
	public final static Attribute CALL_CRSLT_RSLT_OC = DEFINITION.getAttribute("callCrsltRsltOc");
	public final static Attribute CALL_CRSLT_RSLT_RC = DEFINITION.getAttribute("callCrsltRsltRc");
	public final static Attribute CALL_CRSLT_RSLT_STDERR = DEFINITION.getAttribute("callCrsltRsltStderr");
	public final static Attribute CALL_CRSLT_RSLT_STDOUT = DEFINITION.getAttribute("callCrsltRsltStdout");
	public final static Attribute CALL_CRSLT_RSLT_TIME = DEFINITION.getAttribute("callCrsltRsltTime");
	/**
	 * CALL_TYPE's field sits at slot 17, directly after the callCrslt* fields and before _ccName
	 * at 18.
	 */
	public final static Attribute CALL_TYPE = DEFINITION.getAttribute("callType");
	/**
	 * DESTAGENT_QMGR is listed first among the destagent constants, but its field is slot 21,
	 * after _destagentAgent (19) and _destagentBridgeurl (20).
	 */
	public final static Attribute DESTAGENT_QMGR = DEFINITION.getAttribute("destagentQmgr");
	public final static Attribute DESTAGENT_AGENT = DEFINITION.getAttribute("destagentAgent");
	public final static Attribute DESTAGENT_BRIDGEURL = DEFINITION.getAttribute("destagentBridgeurl");
	public final static Attribute DESTAGENT_SYSTEMINFO_ARCH = DEFINITION.getAttribute("destagentSysteminfoArch");
	public final static Attribute DESTAGENT_SYSTEMINFO_NAME = DEFINITION.getAttribute("destagentSysteminfoName");
	public final static Attribute DESTAGENT_SYSTEMINFO_VER = DEFINITION.getAttribute("destagentSysteminfoVer");
	/**
	 * EVENT_ID is the identity attribute: parseIdentity converts string keys with this attribute's
	 * type, and its Long field _eventId at slot 25 is what getIdentity returns.
	 */
	public final static Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
	/**
	 * ID names the String field _id at slot 26; it is a separate attribute from the EVENT_ID
	 * identity and plays no part in key lookups here.
	 */
	public final static Attribute ID = DEFINITION.getAttribute("id");
	public final static Attribute JOB_NAME = DEFINITION.getAttribute("jobName");
	public final static Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
	public final static Attribute METADATA = DEFINITION.getAttribute("metadata");
	public final static Attribute ORIGINATOR_HOSTNAME = DEFINITION.getAttribute("originatorHostname");
	public final static Attribute ORIGINATOR_MQMDUSERID = DEFINITION.getAttribute("originatorMqmduserid");
	public final static Attribute ORIGINATOR_USERID = DEFINITION.getAttribute("originatorUserid");
	/**
	 * PART_KEY is the only attribute whose field is a java.util.Date, which is why slot 33 uses
	 * the object-field calls of the state manager instead of the string ones.
	 */
	public final static Attribute PART_KEY = DEFINITION.getAttribute("partKey");
	/**
	 * SRCAGENT_QMGR's field is slot 36, after _srcagentAgent (34) and _srcagentBridgeurl (35),
	 * even though it is declared and listed first among them.
	 */
	public final static Attribute SRCAGENT_QMGR = DEFINITION.getAttribute("srcagentQmgr");
	public final static Attribute SRCAGENT_AGENT = DEFINITION.getAttribute("srcagentAgent");
	public final static Attribute SRCAGENT_BRIDGEURL = DEFINITION.getAttribute("srcagentBridgeurl");
	public final static Attribute SRCAGENT_SYSTEMINFO_ARCH = DEFINITION.getAttribute("srcagentSysteminfoArch");
	public final static Attribute SRCAGENT_SYSTEMINFO_NAME = DEFINITION.getAttribute("srcagentSysteminfoName");
	public final static Attribute SRCAGENT_SYSTEMINFO_VER = DEFINITION.getAttribute("srcagentSysteminfoVer");
	public final static Attribute STATISTICS_ACTUALSTARTTIME = DEFINITION.getAttribute("statisticsActualstarttime");
	public final static Attribute STATISTICS_NUMFILEFAILURES = DEFINITION.getAttribute("statisticsNumfilefailures");
	public final static Attribute STATISTICS_NUMFILEWARNINGS = DEFINITION.getAttribute("statisticsNumfilewarnings");
	public final static Attribute STATISTICS_RETRYCOUNT = DEFINITION.getAttribute("statisticsRetrycount");
	public final static Attribute STATUS_RSLTCODE = DEFINITION.getAttribute("statusRsltcode");
	public final static Attribute STATUS_SUPPLEMENT = DEFINITION.getAttribute("statusSupplement");
	/**
	 * TS_INDEX maps to the Long field _tsIndex at slot 46, the first of the ts* slots; all the
	 * tsItem* slots follow it.
	 */
	public final static Attribute TS_INDEX = DEFINITION.getAttribute("tsIndex");
	/**
	 * The DEST_QGROUPID to DEST_QMSGLENGTH constants come before DEST_CS in this list, yet their
	 * fields occupy slots 52 to 55, after the Cs, CsMeth, Exist, File and Lmod slots 47 to 51.
	 */
	public final static Attribute TS_ITEM_DEST_QGROUPID = DEFINITION.getAttribute("tsItemDestQGroupid");
	public final static Attribute TS_ITEM_DEST_QMSGCOUNT = DEFINITION.getAttribute("tsItemDestQMsgcount");
	public final static Attribute TS_ITEM_DEST_QMSGID = DEFINITION.getAttribute("tsItemDestQMsgid");
	public final static Attribute TS_ITEM_DEST_QMSGLENGTH = DEFINITION.getAttribute("tsItemDestQMsglength");
	public final static Attribute TS_ITEM_DEST_CS = DEFINITION.getAttribute("tsItemDestCs");
	public final static Attribute TS_ITEM_DEST_CS_METH = DEFINITION.getAttribute("tsItemDestCsMeth");
	public final static Attribute TS_ITEM_DEST_EXIST = DEFINITION.getAttribute("tsItemDestExist");
	public final static Attribute TS_ITEM_DEST_FILE = DEFINITION.getAttribute("tsItemDestFile");
	public final static Attribute TS_ITEM_DEST_LMOD = DEFINITION.getAttribute("tsItemDestLmod");
	public final static Attribute TS_ITEM_DEST_SIZE = DEFINITION.getAttribute("tsItemDestSize");
	public final static Attribute TS_ITEM_MODE = DEFINITION.getAttribute("tsItemMode");
	public final static Attribute TS_ITEM_SRC_QGROUPID = DEFINITION.getAttribute("tsItemSrcQGroupid");
	public final static Attribute TS_ITEM_SRC_QMSGCOUNT = DEFINITION.getAttribute("tsItemSrcQMsgcount");
	public final static Attribute TS_ITEM_SRC_QMSGID = DEFINITION.getAttribute("tsItemSrcQMsgid");
	public final static Attribute TS_ITEM_SRC_QMSGLENGTH = DEFINITION.getAttribute("tsItemSrcQMsglength");
	public final static Attribute TS_ITEM_SRC_CS = DEFINITION.getAttribute("tsItemSrcCs");
	public final static Attribute TS_ITEM_SRC_CS_METH = DEFINITION.getAttribute("tsItemSrcCsMeth");
	public final static Attribute TS_ITEM_SRC_DISP = DEFINITION.getAttribute("tsItemSrcDisp");
	public final static Attribute TS_ITEM_SRC_FILE = DEFINITION.getAttribute("tsItemSrcFile");
	public final static Attribute TS_ITEM_SRC_LMOD = DEFINITION.getAttribute("tsItemSrcLmod");
	public final static Attribute TS_ITEM_SRC_SIZE = DEFINITION.getAttribute("tsItemSrcSize");
	public final static Attribute TS_ITEM_STATUS_RSLTCODE = DEFINITION.getAttribute("tsItemStatusRsltcode");
	public final static Attribute TS_ITEM_STATUS_SUPPLEMENT = DEFINITION.getAttribute("tsItemStatusSupplement");
	/**
	 * TS_SIZE's field is slot 70, placed after every tsItem* slot (47 to 69) because pcFieldNames
	 * is sorted by name.
	 */
	public final static Attribute TS_SIZE = DEFINITION.getAttribute("tsSize");
	public final static Attribute TS_STARTTIME = DEFINITION.getAttribute("tsStarttime");
	public final static Attribute TS_TOTAL = DEFINITION.getAttribute("tsTotal");
	/**
	 * VER is the last constant and its field _ver is the last slot, 73, which is why
	 * pcGetManagedFieldCount reports 74.
	 */
	public final static Attribute VER = DEFINITION.getAttribute("ver");
	/** Constructor */
	protected MqStat()
	{
		// The constructor is protected and the class is abstract, so callers get instances through
		// newInstance, which asks DEFINITION to build the concrete model class.
		super();
	}
	/**
	* Executed action
	*/
	private String _action;
	/**
	 * Delegates to pcGet_action rather than reading _action directly, so that on a managed
	 * instance the state manager sees the access before the value is returned.
	 */
	public String getAction()
	{
		return pcGet_action(this);
	}
	/**
	 * Goes through pcSet_action so a managed instance reports the change to its state manager;
	 * assigning _action directly would leave the change untracked.
	 */
	public void setAction(String action)
	{
		pcSet_action(this, action);
	}
	/**
	* Time of the action
	*/
	private String _actionTime;
	public String getActionTime()
	{
		return pcGet_actionTime(this);
	}
	public void setActionTime(String actionTime)
	{
		pcSet_actionTime(this, actionTime);
	}
	/**
	* Role of the agent which sends the statistics
	*/
	private String _agentrole;
	public String getAgentrole()
	{
		return pcGet_agentrole(this);
	}
	public void setAgentrole(String agentrole)
	{
		pcSet_agentrole(this, agentrole);
	}
	/**
	 * Declared here but managed at slot 18, because slot numbers come from pcFieldNames, which is
	 * in ascending string order of the field names, and "_ccName" sorts after every "_call" name.
	 */
	private String _ccName;
	public String getCcName()
	{
		return pcGet_ccName(this);
	}
	public void setCcName(String ccName)
	{
		pcSet_ccName(this, ccName);
	}
	/**
	* Arguments passed to the command execution
	*/
	private String _callCmdArgument;
	public String getCallCmdArgument()
	{
		return pcGet_callCmdArgument(this);
	}
	public void setCallCmdArgument(String callCmdArgument)
	{
		pcSet_callCmdArgument(this, callCmdArgument);
	}
	/**
	* Name of executed command respectively program
	*/
	private String _callCmdName;
	public String getCallCmdName()
	{
		return pcGet_callCmdName(this);
	}
	public void setCallCmdName(String callCmdName)
	{
		pcSet_callCmdName(this, callCmdName);
	}
	/**
	* Retry count of the command
	*/
	private Long _callCmdRetrycount;
	/**
	 * Returns a Long wrapper, so a count that was never set reads as null, which is also what
	 * pcClearFields leaves behind; callers that unbox must handle null.
	 */
	public Long getCallCmdRetrycount()
	{
		return pcGet_callCmdRetrycount(this);
	}
	public void setCallCmdRetrycount(Long callCmdRetrycount)
	{
		pcSet_callCmdRetrycount(this, callCmdRetrycount);
	}
	/**
	* Wait time between retries of the command
	*/
	private String _callCmdRetrywait;
	public String getCallCmdRetrywait()
	{
		return pcGet_callCmdRetrywait(this);
	}
	public void setCallCmdRetrywait(String callCmdRetrywait)
	{
		pcSet_callCmdRetrywait(this, callCmdRetrywait);
	}
	/**
	* Return-code which treats the command execution as successful
	*/
	private String _callCmdSuccessrc;
	public String getCallCmdSuccessrc()
	{
		return pcGet_callCmdSuccessrc(this);
	}
	public void setCallCmdSuccessrc(String callCmdSuccessrc)
	{
		pcSet_callCmdSuccessrc(this, callCmdSuccessrc);
	}
	/**
	* Type of executed command
	*/
	private String _callCmdType;
	public String getCallCmdType()
	{
		return pcGet_callCmdType(this);
	}
	public void setCallCmdType(String callCmdType)
	{
		pcSet_callCmdType(this, callCmdType);
	}
	/**
	 * Slot 9, between _callCmdType (8) and _callCrsltRetries (10).
	 */
	private String _callCrsltOc;
	public String getCallCrsltOc()
	{
		return pcGet_callCrsltOc(this);
	}
	public void setCallCrsltOc(String callCrsltOc)
	{
		pcSet_callCrsltOc(this, callCrsltOc);
	}
	/**
	* Number of retries of the call
	*/
	private Long _callCrsltRetries;
	/**
	 * A null result means no value was stored; the field is never defaulted to zero in this class.
	 */
	public Long getCallCrsltRetries()
	{
		return pcGet_callCrsltRetries(this);
	}
	public void setCallCrsltRetries(Long callCrsltRetries)
	{
		pcSet_callCrsltRetries(this, callCrsltRetries);
	}
	/**
	* Error-message of the call result
	*/
	private String _callCrsltRsltError;
	public String getCallCrsltRsltError()
	{
		return pcGet_callCrsltRsltError(this);
	}
	public void setCallCrsltRsltError(String callCrsltRsltError)
	{
		pcSet_callCrsltRsltError(this, callCrsltRsltError);
	}
	/**
	 * Slot 12, between _callCrsltRsltError (11) and the Long field _callCrsltRsltRc (13).
	 */
	private String _callCrsltRsltOc;
	public String getCallCrsltRsltOc()
	{
		return pcGet_callCrsltRsltOc(this);
	}
	public void setCallCrsltRsltOc(String callCrsltRsltOc)
	{
		pcSet_callCrsltRsltOc(this, callCrsltRsltOc);
	}
	/**
	* Return-code from command-execution
	*/
	private Long _callCrsltRsltRc;
	/**
	 * Long wrapper at slot 13, so null is returned when no return code was recorded rather than a
	 * numeric default.
	 */
	public Long getCallCrsltRsltRc()
	{
		return pcGet_callCrsltRsltRc(this);
	}
	public void setCallCrsltRsltRc(Long callCrsltRsltRc)
	{
		pcSet_callCrsltRsltRc(this, callCrsltRsltRc);
	}
	/**
	* Stderr from command-execution
	*/
	private String _callCrsltRsltStderr;
	public String getCallCrsltRsltStderr()
	{
		return pcGet_callCrsltRsltStderr(this);
	}
	public void setCallCrsltRsltStderr(String callCrsltRsltStderr)
	{
		pcSet_callCrsltRsltStderr(this, callCrsltRsltStderr);
	}
	/**
	* Stdout from command-execution
	*/
	private String _callCrsltRsltStdout;
	public String getCallCrsltRsltStdout()
	{
		return pcGet_callCrsltRsltStdout(this);
	}
	public void setCallCrsltRsltStdout(String callCrsltRsltStdout)
	{
		pcSet_callCrsltRsltStdout(this, callCrsltRsltStdout);
	}
	/**
	* Time of the call result
	*/
	private String _callCrsltRsltTime;
	public String getCallCrsltRsltTime()
	{
		return pcGet_callCrsltRsltTime(this);
	}
	public void setCallCrsltRsltTime(String callCrsltRsltTime)
	{
		pcSet_callCrsltRsltTime(this, callCrsltRsltTime);
	}
	/**
	* Type of the call
	*/
	private String _callType;
	public String getCallType()
	{
		return pcGet_callType(this);
	}
	public void setCallType(String callType)
	{
		pcSet_callType(this, callType);
	}
	/**
	* Name of queue manager of the destination agent
	*/
	private String _destagentQmgr;
	/**
	 * Declared first of the destagent fields but managed at slot 21, so code that walks fields by
	 * slot meets it after _destagentAgent and _destagentBridgeurl.
	 */
	public String getDestagentQmgr()
	{
		return pcGet_destagentQmgr(this);
	}
	public void setDestagentQmgr(String destagentQmgr)
	{
		pcSet_destagentQmgr(this, destagentQmgr);
	}
	/**
	* Destination agent of the MQ transfer
	*/
	private String _destagentAgent;
	public String getDestagentAgent()
	{
		return pcGet_destagentAgent(this);
	}
	public void setDestagentAgent(String destagentAgent)
	{
		pcSet_destagentAgent(this, destagentAgent);
	}
	/**
	* Bridge URL of the destination agent
	*/
	private String _destagentBridgeurl;
	public String getDestagentBridgeurl()
	{
		return pcGet_destagentBridgeurl(this);
	}
	public void setDestagentBridgeurl(String destagentBridgeurl)
	{
		pcSet_destagentBridgeurl(this, destagentBridgeurl);
	}
	/**
	* system architecture / platform of the destination agent
	*/
	private String _destagentSysteminfoArch;
	public String getDestagentSysteminfoArch()
	{
		return pcGet_destagentSysteminfoArch(this);
	}
	public void setDestagentSysteminfoArch(String destagentSysteminfoArch)
	{
		pcSet_destagentSysteminfoArch(this, destagentSysteminfoArch);
	}
	/**
	* system name of the destination agent
	*/
	private String _destagentSysteminfoName;
	public String getDestagentSysteminfoName()
	{
		return pcGet_destagentSysteminfoName(this);
	}
	public void setDestagentSysteminfoName(String destagentSysteminfoName)
	{
		pcSet_destagentSysteminfoName(this, destagentSysteminfoName);
	}
	/**
	* version of the destination agent software
	*/
	private String _destagentSysteminfoVer;
	public String getDestagentSysteminfoVer()
	{
		return pcGet_destagentSysteminfoVer(this);
	}
	public void setDestagentSysteminfoVer(String destagentSysteminfoVer)
	{
		pcSet_destagentSysteminfoVer(this, destagentSysteminfoVer);
	}
	/**
	* Event id, the identity of the entity
	*/
	private Long _eventId;
	/**
	 * Returns the identity value through slot 25; getIdentity and pcNewObjectIdInstance depend on
	 * this same field.
	 */
	public Long getEventId()
	{
		return pcGet_eventId(this);
	}
	/**
	 * Setting the identity goes through settingObjectField like any other Long field; this class
	 * adds no separate guard against changing the key of a managed row.
	 */
	public void setEventId(Long eventId)
	{
		pcSet_eventId(this, eventId);
	}
	/**
	 * _id is a plain String column at slot 26, separate from the Long identity _eventId.
	 */
	private String _id;
	public String getId()
	{
		return pcGet_id(this);
	}
	public void setId(String id)
	{
		pcSet_id(this, id);
	}
	/**
	 * _jobName is at slot 27, directly after _id.
	 */
	private String _jobName;
	public String getJobName()
	{
		return pcGet_jobName(this);
	}
	public void setJobName(String jobName)
	{
		pcSet_jobName(this, jobName);
	}
	private String _logDateTime;
	public String getLogDateTime()
	{
		return pcGet_logDateTime(this);
	}
	public void setLogDateTime(String logDateTime)
	{
		pcSet_logDateTime(this, logDateTime);
	}
	private String _metadata;
	public String getMetadata()
	{
		return pcGet_metadata(this);
	}
	public void setMetadata(String metadata)
	{
		pcSet_metadata(this, metadata);
	}
	private String _originatorHostname;
	public String getOriginatorHostname()
	{
		return pcGet_originatorHostname(this);
	}
	public void setOriginatorHostname(String originatorHostname)
	{
		pcSet_originatorHostname(this, originatorHostname);
	}
	private String _originatorMqmduserid;
	public String getOriginatorMqmduserid()
	{
		return pcGet_originatorMqmduserid(this);
	}
	public void setOriginatorMqmduserid(String originatorMqmduserid)
	{
		pcSet_originatorMqmduserid(this, originatorMqmduserid);
	}
	private String _originatorUserid;
	public String getOriginatorUserid()
	{
		return pcGet_originatorUserid(this);
	}
	public void setOriginatorUserid(String originatorUserid)
	{
		pcSet_originatorUserid(this, originatorUserid);
	}
	/**
	 * The only Date field, at slot 33; its replace, provide and setting calls use the Object
	 * variants of the state manager API.
	 */
	private Date _partKey;
	public Date getPartKey()
	{
		return pcGet_partKey(this);
	}
	public void setPartKey(Date partKey)
	{
		pcSet_partKey(this, partKey);
	}
	/**
	* Name of queue manager of the source agent
	*/
	private String _srcagentQmgr;
	/**
	 * Reads slot 36; the declaration order above does not match the slot order, which puts
	 * _srcagentAgent at 34 and _srcagentBridgeurl at 35.
	 */
	public String getSrcagentQmgr()
	{
		return pcGet_srcagentQmgr(this);
	}
	public void setSrcagentQmgr(String srcagentQmgr)
	{
		pcSet_srcagentQmgr(this, srcagentQmgr);
	}
	/**
	* Source agent of the MQ transfer
	*/
	private String _srcagentAgent;
	public String getSrcagentAgent()
	{
		return pcGet_srcagentAgent(this);
	}
	public void setSrcagentAgent(String srcagentAgent)
	{
		pcSet_srcagentAgent(this, srcagentAgent);
	}
	/**
	* Bridge URL of the source agent
	*/
	private String _srcagentBridgeurl;
	public String getSrcagentBridgeurl()
	{
		return pcGet_srcagentBridgeurl(this);
	}
	public void setSrcagentBridgeurl(String srcagentBridgeurl)
	{
		pcSet_srcagentBridgeurl(this, srcagentBridgeurl);
	}
	/**
	* system architecture / platform of the source agent
	*/
	private String _srcagentSysteminfoArch;
	public String getSrcagentSysteminfoArch()
	{
		return pcGet_srcagentSysteminfoArch(this);
	}
	public void setSrcagentSysteminfoArch(String srcagentSysteminfoArch)
	{
		pcSet_srcagentSysteminfoArch(this, srcagentSysteminfoArch);
	}
	/**
	* system name of the source agent
	*/
	private String _srcagentSysteminfoName;
	public String getSrcagentSysteminfoName()
	{
		return pcGet_srcagentSysteminfoName(this);
	}
	public void setSrcagentSysteminfoName(String srcagentSysteminfoName)
	{
		pcSet_srcagentSysteminfoName(this, srcagentSysteminfoName);
	}
	/**
	* version of the source agent software
	*/
	private String _srcagentSysteminfoVer;
	public String getSrcagentSysteminfoVer()
	{
		return pcGet_srcagentSysteminfoVer(this);
	}
	public void setSrcagentSysteminfoVer(String srcagentSysteminfoVer)
	{
		pcSet_srcagentSysteminfoVer(this, srcagentSysteminfoVer);
	}
	/**
	* Actual start time of the task
	*/
	private String _statisticsActualstarttime;
	public String getStatisticsActualstarttime()
	{
		return pcGet_statisticsActualstarttime(this);
	}
	public void setStatisticsActualstarttime(String statisticsActualstarttime)
	{
		pcSet_statisticsActualstarttime(this, statisticsActualstarttime);
	}
	/**
	* Number of failed transferred files
	*/
	private Long _statisticsNumfilefailures;
	/**
	 * Returns null rather than 0 when no failure count was stored, since the field is a Long
	 * wrapper.
	 */
	public Long getStatisticsNumfilefailures()
	{
		return pcGet_statisticsNumfilefailures(this);
	}
	public void setStatisticsNumfilefailures(Long statisticsNumfilefailures)
	{
		pcSet_statisticsNumfilefailures(this, statisticsNumfilefailures);
	}
	/**
	* Number of warning on transferred files
	*/
	private Long _statisticsNumfilewarnings;
	public Long getStatisticsNumfilewarnings()
	{
		return pcGet_statisticsNumfilewarnings(this);
	}
	public void setStatisticsNumfilewarnings(Long statisticsNumfilewarnings)
	{
		pcSet_statisticsNumfilewarnings(this, statisticsNumfilewarnings);
	}
	/**
	* Number of executed retries
	*/
	private Long _statisticsRetrycount;
	public Long getStatisticsRetrycount()
	{
		return pcGet_statisticsRetrycount(this);
	}
	public void setStatisticsRetrycount(Long statisticsRetrycount)
	{
		pcSet_statisticsRetrycount(this, statisticsRetrycount);
	}
	/**
	* Result code of the transfer
	*/
	private String _statusRsltcode;
	public String getStatusRsltcode()
	{
		return pcGet_statusRsltcode(this);
	}
	public void setStatusRsltcode(String statusRsltcode)
	{
		pcSet_statusRsltcode(this, statusRsltcode);
	}
	/**
	* Plain text status supplement
	*/
	private String _statusSupplement;
	public String getStatusSupplement()
	{
		return pcGet_statusSupplement(this);
	}
	public void setStatusSupplement(String statusSupplement)
	{
		pcSet_statusSupplement(this, statusSupplement);
	}
	/**
	* Index of transferred-items list
	*/
	private Long _tsIndex;
	/**
	 * Reads the Long at slot 46, the first slot of the ts* group.
	 */
	public Long getTsIndex()
	{
		return pcGet_tsIndex(this);
	}
	public void setTsIndex(Long tsIndex)
	{
		pcSet_tsIndex(this, tsIndex);
	}
	/**
	* Checksum on destination side
	*/
	private String _tsItemDestCs;
	public String getTsItemDestCs()
	{
		return pcGet_tsItemDestCs(this);
	}
	public void setTsItemDestCs(String tsItemDestCs)
	{
		pcSet_tsItemDestCs(this, tsItemDestCs);
	}
	/**
	* Checksum method used
	*/
	private String _tsItemDestCsMeth;
	public String getTsItemDestCsMeth()
	{
		return pcGet_tsItemDestCsMeth(this);
	}
	public void setTsItemDestCsMeth(String tsItemDestCsMeth)
	{
		pcSet_tsItemDestCsMeth(this, tsItemDestCsMeth);
	}
	/**
	* Determines if destination file exists
	*/
	private String _tsItemDestExist;
	public String getTsItemDestExist()
	{
		return pcGet_tsItemDestExist(this);
	}
	public void setTsItemDestExist(String tsItemDestExist)
	{
		pcSet_tsItemDestExist(this, tsItemDestExist);
	}
	/**
	* Qualified file name on destination side
	*/
	private String _tsItemDestFile;
	public String getTsItemDestFile()
	{
		return pcGet_tsItemDestFile(this);
	}
	public void setTsItemDestFile(String tsItemDestFile)
	{
		pcSet_tsItemDestFile(this, tsItemDestFile);
	}
	/**
	* Last modification date/time on destination side
	*/
	private String _tsItemDestLmod;
	public String getTsItemDestLmod()
	{
		return pcGet_tsItemDestLmod(this);
	}
	public void setTsItemDestLmod(String tsItemDestLmod)
	{
		pcSet_tsItemDestLmod(this, tsItemDestLmod);
	}
	/**
	* MQ queue group ID
	*/
	private String _tsItemDestQGroupid;
	/**
	 * Reads slot 52; slot order places the queue group id after the Lmod field at 51 even though
	 * it is declared later in the class.
	 */
	public String getTsItemDestQGroupid()
	{
		return pcGet_tsItemDestQGroupid(this);
	}
	public void setTsItemDestQGroupid(String tsItemDestQGroupid)
	{
		pcSet_tsItemDestQGroupid(this, tsItemDestQGroupid);
	}
	/**
	* Queue message count on destination side
	*/
	private Long _tsItemDestQMsgcount;
	public Long getTsItemDestQMsgcount()
	{
		return pcGet_tsItemDestQMsgcount(this);
	}
	public void setTsItemDestQMsgcount(Long tsItemDestQMsgcount)
	{
		pcSet_tsItemDestQMsgcount(this, tsItemDestQMsgcount);
	}
	/**
	* Queue message id on destination side
	*/
	private String _tsItemDestQMsgid;
	public String getTsItemDestQMsgid()
	{
		return pcGet_tsItemDestQMsgid(this);
	}
	public void setTsItemDestQMsgid(String tsItemDestQMsgid)
	{
		pcSet_tsItemDestQMsgid(this, tsItemDestQMsgid);
	}
	/**
	* Queue message length on destination side
	*/
	private Long _tsItemDestQMsglength;
	public Long getTsItemDestQMsglength()
	{
		return pcGet_tsItemDestQMsglength(this);
	}
	public void setTsItemDestQMsglength(Long tsItemDestQMsglength)
	{
		pcSet_tsItemDestQMsglength(this, tsItemDestQMsglength);
	}
	/**
	* Size of destination file
	*/
	private Long _tsItemDestSize;
	/**
	 * Long wrapper at slot 56; a missing size reads as null.
	 */
	public Long getTsItemDestSize()
	{
		return pcGet_tsItemDestSize(this);
	}
	public void setTsItemDestSize(Long tsItemDestSize)
	{
		pcSet_tsItemDestSize(this, tsItemDestSize);
	}
	/**
	* Transfer mode
	*/
	private String _tsItemMode;
	public String getTsItemMode()
	{
		return pcGet_tsItemMode(this);
	}
	public void setTsItemMode(String tsItemMode)
	{
		pcSet_tsItemMode(this, tsItemMode);
	}
	/**
	* Checksum on source side
	*/
	private String _tsItemSrcCs;
	public String getTsItemSrcCs()
	{
		return pcGet_tsItemSrcCs(this);
	}
	public void setTsItemSrcCs(String tsItemSrcCs)
	{
		pcSet_tsItemSrcCs(this, tsItemSrcCs);
	}
	/**
	* Checksum method used
	*/
	private String _tsItemSrcCsMeth;
	public String getTsItemSrcCsMeth()
	{
		return pcGet_tsItemSrcCsMeth(this);
	}
	public void setTsItemSrcCsMeth(String tsItemSrcCsMeth)
	{
		pcSet_tsItemSrcCsMeth(this, tsItemSrcCsMeth);
	}
	/**
	* Disposition mode on source side
	*/
	private String _tsItemSrcDisp;
	public String getTsItemSrcDisp()
	{
		return pcGet_tsItemSrcDisp(this);
	}
	public void setTsItemSrcDisp(String tsItemSrcDisp)
	{
		pcSet_tsItemSrcDisp(this, tsItemSrcDisp);
	}
	/**
	* Qualified file name on source-side
	*/
	private String _tsItemSrcFile;
	public String getTsItemSrcFile()
	{
		return pcGet_tsItemSrcFile(this);
	}
	public void setTsItemSrcFile(String tsItemSrcFile)
	{
		pcSet_tsItemSrcFile(this, tsItemSrcFile);
	}
	/**
	* Last modification date/time on source-side
	*/
	private String _tsItemSrcLmod;
	public String getTsItemSrcLmod()
	{
		return pcGet_tsItemSrcLmod(this);
	}
	public void setTsItemSrcLmod(String tsItemSrcLmod)
	{
		pcSet_tsItemSrcLmod(this, tsItemSrcLmod);
	}
	/**
	* MQ queue group ID
	*/
	private String _tsItemSrcQGroupid;
	public String getTsItemSrcQGroupid()
	{
		return pcGet_tsItemSrcQGroupid(this);
	}
	public void setTsItemSrcQGroupid(String tsItemSrcQGroupid)
	{
		pcSet_tsItemSrcQGroupid(this, tsItemSrcQGroupid);
	}
	/**
	* Queue message count on source side
	*/
	private Long _tsItemSrcQMsgcount;
	public Long getTsItemSrcQMsgcount()
	{
		return pcGet_tsItemSrcQMsgcount(this);
	}
	public void setTsItemSrcQMsgcount(Long tsItemSrcQMsgcount)
	{
		pcSet_tsItemSrcQMsgcount(this, tsItemSrcQMsgcount);
	}
	/**
	* Queue message id on source side
	*/
	private String _tsItemSrcQMsgid;
	public String getTsItemSrcQMsgid()
	{
		return pcGet_tsItemSrcQMsgid(this);
	}
	public void setTsItemSrcQMsgid(String tsItemSrcQMsgid)
	{
		pcSet_tsItemSrcQMsgid(this, tsItemSrcQMsgid);
	}
	/**
	* Queue message length on source side
	*/
	private Long _tsItemSrcQMsglength;
	public Long getTsItemSrcQMsglength()
	{
		return pcGet_tsItemSrcQMsglength(this);
	}
	public void setTsItemSrcQMsglength(Long tsItemSrcQMsglength)
	{
		pcSet_tsItemSrcQMsglength(this, tsItemSrcQMsglength);
	}
	/**
	* Size of source-side file
	*/
	private Long _tsItemSrcSize;
	public Long getTsItemSrcSize()
	{
		return pcGet_tsItemSrcSize(this);
	}
	public void setTsItemSrcSize(Long tsItemSrcSize)
	{
		pcSet_tsItemSrcSize(this, tsItemSrcSize);
	}
	/**
	* Result code of the transferred item
	*/
	private String _tsItemStatusRsltcode;
	public String getTsItemStatusRsltcode()
	{
		return pcGet_tsItemStatusRsltcode(this);
	}
	public void setTsItemStatusRsltcode(String tsItemStatusRsltcode)
	{
		pcSet_tsItemStatusRsltcode(this, tsItemStatusRsltcode);
	}
	/**
	* Plain text status supplement of the transferred item
	*/
	private String _tsItemStatusSupplement;
	public String getTsItemStatusSupplement()
	{
		return pcGet_tsItemStatusSupplement(this);
	}
	public void setTsItemStatusSupplement(String tsItemStatusSupplement)
	{
		pcSet_tsItemStatusSupplement(this, tsItemStatusSupplement);
	}
	/**
	* Total size of items scope
	*/
	private Long _tsSize;
	/**
	 * Slot 70, after all tsItem* slots 47 to 69.
	 */
	public Long getTsSize()
	{
		return pcGet_tsSize(this);
	}
	public void setTsSize(Long tsSize)
	{
		pcSet_tsSize(this, tsSize);
	}
	/**
	* Date/time of transfer execution
	*/
	private String _tsStarttime;
	public String getTsStarttime()
	{
		return pcGet_tsStarttime(this);
	}
	public void setTsStarttime(String tsStarttime)
	{
		pcSet_tsStarttime(this, tsStarttime);
	}
	/**
	* Total number of transferred items
	*/
	private Long _tsTotal;
	public Long getTsTotal()
	{
		return pcGet_tsTotal(this);
	}
	public void setTsTotal(Long tsTotal)
	{
		pcSet_tsTotal(this, tsTotal);
	}
	/**
	 * The last managed field, slot 73; any new field must be added to pcFieldNames, pcFieldTypes,
	 * pcFieldFlags, pcClearFields and every switch, with the later slot numbers shifted to keep
	 * the name order.
	 */
	private String _ver;
	public String getVer()
	{
		return pcGet_ver(this);
	}
	public void setVer(String ver)
	{
		pcSet_ver(this, ver);
	}
	/**
	* Creates query object
	* @return Query object
	*/
	public static ObjectQuery<com.ibm.cc.model.MqStat> select()
	{
		// Creates a fresh query bound to DEFINITION on each call and typed to the concrete model
		// class, so it yields model objects rather than this abstract base type.
		return new ObjectQuery<com.ibm.cc.model.MqStat>(DEFINITION);
	}
	/**
	* Creates bulk update object
	* @return Update object
	*/
	public static ObjectUpdate<com.ibm.cc.model.MqStat> bulkUpdate()
	{
		// Each call returns a new ObjectUpdate bound to the same DEFINITION; nothing is shared
		// between calls.
		return new ObjectUpdate<com.ibm.cc.model.MqStat>(DEFINITION);
	}
	/**
	* Creates bulk delete object
	* @return Delete object
	*/
	public static ObjectDelete<com.ibm.cc.model.MqStat> bulkDelete()
	{
		// Builds a new ObjectDelete for this entity's definition; what rows it removes depends on
		// how the caller configures it.
		return new ObjectDelete<com.ibm.cc.model.MqStat>(DEFINITION);
	}
	/**
	* Finds object by Identity
	* @param eventId Identity key
	* @return The object
	* @exception NoSuchObjectException Object is not found
	*/
	public static com.ibm.cc.model.MqStat findByKey(Long eventId) throws NoSuchObjectException
	{
		// First asks for a default read service with the first flag true, then retries with it
		// false, and falls back to the session only if both return null.
		ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
		if (svc == null)
		{
			svc = DEFINITION.getDefaultReadService(false, false);
		}
		// With no read service, the current PersistenceSession looks up the Java class of
		// DEFINITION by the Long key; otherwise the service does the lookup. Both results are cast
		// to the model class, and NoSuchObjectException propagates when nothing matches.
		return svc == null?((com.ibm.cc.model.MqStat)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), eventId)):((com.ibm.cc.model.MqStat)svc.findByKey(eventId, false));
	}
	/**
	* Parse entity's identity object key into its object type
	* @param key The key String value
	* @return Identity object
	* @exception NullPointerException if key is null
	*/
	public static Object parseIdentity(String key)
	{
		// Rejects null up front with a message, instead of letting the attribute type's conversion
		// fail on it.
		if (key == null)
		{
			throw new NullPointerException("parseIdentity passed a null key to parse!");
		}
		// The conversion is delegated to EVENT_ID's type, so the returned object's class follows
		// whatever that attribute declares rather than being fixed to Long here.
		return EVENT_ID.getType().toValue(key);
	}
	/**
	* Finds object by Identity (StringKey)
	* @param key Identity key
	* @return The object
	* @exception NoSuchObjectException Object is not found
	*/
	public static com.ibm.cc.model.MqStat findByKey(String key) throws NoSuchObjectException
	{
		// The string key is parsed first, so a null key throws NullPointerException before any
		// read service is looked up.
		Object id = parseIdentity(key);
		// Uses the same service selection order as the Long overload: first flag true, then false,
		// then the current session.
		ReadService<? extends Entity> svc = DEFINITION.getDefaultReadService(true, false);
		if (svc == null)
		{
			svc = DEFINITION.getDefaultReadService(false, false);
		}
		// The parsed identity, not the raw string, is passed on to the service or the session.
		return svc == null?((com.ibm.cc.model.MqStat)PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id)):((com.ibm.cc.model.MqStat)svc.findByKey(id, false));
	}
	/**
	* Returns entity's definition
	* @return Entity definition
	*/
	public EntityDefinition getDefinition()
	{
		// Returns the shared static definition, so every instance reports the same object.
		return DEFINITION;
	}
	/**
	* Returns entity's Identity object
	* @return The identity object value
	*/
	public Object getIdentity()
	{
		// Reads the identity through pcGet_eventId, so on a managed instance slot 25 is announced
		// to the state manager before the value is returned.
		return pcGet_eventId(this);
	}
	/**
	* Creates new instance of the entity.
	* @return The new instance of the entity
	*/
	public static com.ibm.cc.model.MqStat newInstance()
	{
		// The cast assumes DEFINITION builds an instance of the concrete model class; anything
		// else would raise ClassCastException here.
		return (com.ibm.cc.model.MqStat)DEFINITION.newInstance();
	}
	/**
	* Returns copy of the current object from a datastore
	* @param refresh Flag passed on to the superclass refetch
	* @return The copy of the object
	*/
	public com.ibm.cc.model.MqStat refetch(boolean refresh)
	{
		// Only narrows the return type of the superclass refetch; the refresh flag is passed
		// through unchanged.
		return (com.ibm.cc.model.MqStat)super.refetch(refresh);
	}
	/**
	* Returns a copy of this object that is detached from the state manager.
	*
	* @return Copy of this object
	*/
	public MqStat clone()
	{
		// The superclass clone is taken first, so the copy starts with this object's fields,
		// including its state manager reference.
		MqStat doppelganger = (MqStat)super.clone();
		// Clearing the copy's manager makes its getters and setters read and write fields
		// directly. Without this, the clone would share this object's StateManager and its changes
		// would be reported as changes to this object.
		doppelganger.pcStateManager = null;
		return doppelganger;
	}
	/**
	* Returns display string for this entity
	* @return The display string
	*/
	public String toDisplay()
	{
		// The identifying attribute is checked first; the event id is used only when none is
		// assigned or its value is null.
		if (DEFINITION.getIdentifyingAttribute() != null)
		{
			/** Display an identifying attribute if one was assigned */
			Object val = getValue(DEFINITION.getIdentifyingAttribute());
			if (val != null)
			{
				// Strings are returned as they are, and any other value uses its toString.
				return val instanceof String?((String)val):val.toString();
			}
		}
		// Fallback form: an event id of 42 gives "MqStat(42)", and a null event id gives
		// "MqStat(null)", because StringBuffer.append writes null as the text null.
		StringBuffer disp = new StringBuffer();
		disp.append("MqStat(");
		disp.append(getEventId());
		disp.append(")");
		return disp.toString();
	}
	/**
	* Returns the OpenJPA enhancement contract version
	* @return int value
	*/
	public int pcGetEnhancementContractVersion()
	{
		// OpenJPA compares this value when it checks whether a class meets the contract it
		// expects; keep it exactly as it is.
		return 1674154;
	}
	
	/**
	 * Transient, so serialization never writes the manager; both a deserialized copy and a clone
	 * (see clone) start unmanaged and take the direct-field branches.
	 */
	transient protected StateManager pcStateManager;
	/**
	 * Private and never assigned in this class, so it keeps the default 0 and every slot number
	 * equals its switch case; for example, _eventId is slot 0 + 25 = 25.
	 */
	private static int pcInheritedFieldCount;
	
	/**
	 * These four Class caches start null and are filled on first use by the conditional
	 * expressions in pcFieldTypes and pcGetIDOwningClass.
	 */
	static Class classString; // Class java.lang.String
	static Class classLong; // Class java.lang.Long
	static Class classDate; // Class java.util.Date
	static Class classMqStat; // Class com.ibm.cc.model.generated.MqStat
	
	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so a missing class fails
	 * static initialization instead of requiring a throws clause.
	 */
	static Class classForName(String name)
	{
		// Class.forName here uses the loader of this class's caller context; names are full binary
		// names such as java.lang.String.
		try { return Class.forName(name); }
		catch (ClassNotFoundException e)
		{ throw new NoClassDefFoundError(e.getMessage()); }
	}
	/**
	 * Position in this array is the slot number used everywhere else; the names are in ascending
	 * string order, which is why, for example, _ccName is 18 and _eventId is 25.
	 */
	private static String[] pcFieldNames = new String[] { "_action", "_actionTime", "_agentrole", "_callCmdArgument", "_callCmdName", "_callCmdRetrycount", "_callCmdRetrywait", "_callCmdSuccessrc", "_callCmdType", "_callCrsltOc", "_callCrsltRetries", "_callCrsltRsltError", "_callCrsltRsltOc", "_callCrsltRsltRc", "_callCrsltRsltStderr", "_callCrsltRsltStdout", "_callCrsltRsltTime", "_callType", "_ccName", "_destagentAgent", "_destagentBridgeurl", "_destagentQmgr", "_destagentSysteminfoArch", "_destagentSysteminfoName", "_destagentSysteminfoVer", "_eventId", "_id", "_jobName", "_logDateTime", "_metadata", "_originatorHostname", "_originatorMqmduserid", "_originatorUserid", "_partKey", "_srcagentAgent", "_srcagentBridgeurl", "_srcagentQmgr", "_srcagentSysteminfoArch", "_srcagentSysteminfoName", "_srcagentSysteminfoVer", "_statisticsActualstarttime", "_statisticsNumfilefailures", "_statisticsNumfilewarnings", "_statisticsRetrycount", "_statusRsltcode", "_statusSupplement", "_tsIndex", "_tsItemDestCs", "_tsItemDestCsMeth", "_tsItemDestExist", "_tsItemDestFile", "_tsItemDestLmod", "_tsItemDestQGroupid", "_tsItemDestQMsgcount", "_tsItemDestQMsgid", "_tsItemDestQMsglength", "_tsItemDestSize", "_tsItemMode", "_tsItemSrcCs", "_tsItemSrcCsMeth", "_tsItemSrcDisp", "_tsItemSrcFile", "_tsItemSrcLmod", "_tsItemSrcQGroupid", "_tsItemSrcQMsgcount", "_tsItemSrcQMsgid", "_tsItemSrcQMsglength", "_tsItemSrcSize", "_tsItemStatusRsltcode", "_tsItemStatusSupplement", "_tsSize", "_tsStarttime", "_tsTotal", "_ver" };
	/**
	 * One entry per name above, in the same order: String for most slots, Long for slots 5, 10,
	 * 13, 25, 41 to 43, 46, 53, 55, 56, 64, 66, 67, 70 and 72, and Date for slot 33. The first use
	 * of each cache fills it and later entries reuse it.
	 */
	private static Class[] pcFieldTypes = new Class[] {
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classDate == null ? classDate = classForName("java.util.Date") : classDate),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString),
		(classLong == null ? classLong = classForName("java.lang.Long") : classLong),
		(classString == null ? classString = classForName("java.lang.String") : classString) };
	/**
	 * One flag byte per slot, 74 in all; every slot carries the same value, and the array length
	 * must stay equal to pcFieldNames.
	 */
	private static byte[] pcFieldFlags = new byte[] {
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
		26, 26, 26, 26 };
	/**
	 * Never assigned, so it stays null and the class is registered with no persistence-capable
	 * superclass.
	 */
	private static Class pcPCSuperclass;
	
	/**
	 * Static initializers run in text order, so DEFINITION, the attributes and the three field
	 * arrays are all set before this block registers them with PCRegistry.
	 */
	static
	{
		// Registers the class object with the field names, types and flags, the null superclass,
		// and the alias "MqStat"; registering before the arrays were filled would hand OpenJPA
		// null metadata.
		PCRegistry.register(classMqStat == null ? classMqStat = classForName("com.ibm.cc.model.generated.MqStat") : classMqStat, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MqStat", null);
	}
	
	/**
	 * Resets every one of the 74 managed fields to null directly, without notifying any state
	 * manager. Because every field is a reference type, null is the only empty value.
	 */
	protected void pcClearFields()
	{
		_action = null;
		_actionTime = null;
		_agentrole = null;
		_callCmdArgument = null;
		_callCmdName = null;
		_callCmdRetrycount = null;
		_callCmdRetrywait = null;
		_callCmdSuccessrc = null;
		_callCmdType = null;
		_callCrsltOc = null;
		_callCrsltRetries = null;
		_callCrsltRsltError = null;
		_callCrsltRsltOc = null;
		_callCrsltRsltRc = null;
		_callCrsltRsltStderr = null;
		_callCrsltRsltStdout = null;
		_callCrsltRsltTime = null;
		_callType = null;
		_ccName = null;
		_destagentAgent = null;
		_destagentBridgeurl = null;
		_destagentQmgr = null;
		_destagentSysteminfoArch = null;
		_destagentSysteminfoName = null;
		_destagentSysteminfoVer = null;
		// The identity is cleared too, so after this call getIdentity returns null until a key is
		// copied back in, for example by pcCopyKeyFieldsFromObjectId.
		_eventId = null;
		_id = null;
		_jobName = null;
		_logDateTime = null;
		_metadata = null;
		_originatorHostname = null;
		_originatorMqmduserid = null;
		_originatorUserid = null;
		_partKey = null;
		_srcagentAgent = null;
		_srcagentBridgeurl = null;
		_srcagentQmgr = null;
		_srcagentSysteminfoArch = null;
		_srcagentSysteminfoName = null;
		_srcagentSysteminfoVer = null;
		_statisticsActualstarttime = null;
		_statisticsNumfilefailures = null;
		_statisticsNumfilewarnings = null;
		_statisticsRetrycount = null;
		_statusRsltcode = null;
		_statusSupplement = null;
		_tsIndex = null;
		_tsItemDestCs = null;
		_tsItemDestCsMeth = null;
		_tsItemDestExist = null;
		_tsItemDestFile = null;
		_tsItemDestLmod = null;
		_tsItemDestQGroupid = null;
		_tsItemDestQMsgcount = null;
		_tsItemDestQMsgid = null;
		_tsItemDestQMsglength = null;
		_tsItemDestSize = null;
		_tsItemMode = null;
		_tsItemSrcCs = null;
		_tsItemSrcCsMeth = null;
		_tsItemSrcDisp = null;
		_tsItemSrcFile = null;
		_tsItemSrcLmod = null;
		_tsItemSrcQGroupid = null;
		_tsItemSrcQMsgcount = null;
		_tsItemSrcQMsgid = null;
		_tsItemSrcQMsglength = null;
		_tsItemSrcSize = null;
		_tsItemStatusRsltcode = null;
		_tsItemStatusSupplement = null;
		_tsSize = null;
		_tsStarttime = null;
		_tsTotal = null;
		_ver = null;
	}
	
	/**
	 * The class is abstract and cannot be instantiated here, so both pcNewInstance variants throw
	 * UserException instead of returning a new object.
	 */
	public PersistenceCapable pcNewInstance(StateManager manager, Object oid, boolean clearFields)
	{ throw new UserException(); }
	public PersistenceCapable pcNewInstance(StateManager manager, boolean clearFields)
	{ throw new UserException(); }
	/**
	 * Must equal the length of pcFieldNames and the number of switch cases, 0 to 73, which is 74.
	 */
	protected static int pcGetManagedFieldCount()
	{ return 74; }
	/**
	 * Called by the state manager to pull a value into the field for a given absolute slot; the
	 * switch picks the field and the matching replace call.
	 */
	public void pcReplaceField(int index)
	{
		// Converts the absolute slot to a local case; with the inherited count at 0, slot 25 goes
		// straight to case 25 (_eventId).
		int i = index - pcInheritedFieldCount;
		// A slot below the inherited count cannot belong to this class and is rejected with
		// IllegalArgumentException.
		if (i < 0)
		{ throw new IllegalArgumentException(); }
		switch (i)
		{
		// String slots use replaceStringField, and the result is assigned straight to the field,
		// bypassing pcSet_ so the manager is not told about its own write.
		case 0: this._action = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 1: this._actionTime = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 2: this._agentrole = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 3: this._callCmdArgument = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 4: this._callCmdName = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		// Long slots such as 5 use replaceObjectField and cast the result; a value of another type
		// would raise ClassCastException here.
		case 5: this._callCmdRetrycount = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 6: this._callCmdRetrywait = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 7: this._callCmdSuccessrc = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 8: this._callCmdType = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 9: this._callCrsltOc = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 10: this._callCrsltRetries = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 11: this._callCrsltRsltError = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 12: this._callCrsltRsltOc = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 13: this._callCrsltRsltRc = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 14: this._callCrsltRsltStderr = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 15: this._callCrsltRsltStdout = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 16: this._callCrsltRsltTime = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 17: this._callType = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 18: this._ccName = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 19: this._destagentAgent = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 20: this._destagentBridgeurl = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 21: this._destagentQmgr = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 22: this._destagentSysteminfoArch = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 23: this._destagentSysteminfoName = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 24: this._destagentSysteminfoVer = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		// Slot 25 writes the identity field, so a manager that replaces this slot changes what
		// getIdentity returns.
		case 25: this._eventId = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 26: this._id = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 27: this._jobName = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 28: this._logDateTime = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 29: this._metadata = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 30: this._originatorHostname = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 31: this._originatorMqmduserid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 32: this._originatorUserid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		// The Date slot 33 also goes through replaceObjectField, with a cast to java.util.Date.
		case 33: this._partKey = (java.util.Date) pcStateManager.replaceObjectField(this, index); break;
		case 34: this._srcagentAgent = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 35: this._srcagentBridgeurl = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 36: this._srcagentQmgr = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 37: this._srcagentSysteminfoArch = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 38: this._srcagentSysteminfoName = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 39: this._srcagentSysteminfoVer = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 40: this._statisticsActualstarttime = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 41: this._statisticsNumfilefailures = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 42: this._statisticsNumfilewarnings = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 43: this._statisticsRetrycount = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 44: this._statusRsltcode = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 45: this._statusSupplement = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 46: this._tsIndex = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 47: this._tsItemDestCs = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 48: this._tsItemDestCsMeth = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 49: this._tsItemDestExist = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 50: this._tsItemDestFile = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 51: this._tsItemDestLmod = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 52: this._tsItemDestQGroupid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 53: this._tsItemDestQMsgcount = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 54: this._tsItemDestQMsgid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 55: this._tsItemDestQMsglength = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 56: this._tsItemDestSize = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 57: this._tsItemMode = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 58: this._tsItemSrcCs = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 59: this._tsItemSrcCsMeth = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 60: this._tsItemSrcDisp = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 61: this._tsItemSrcFile = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 62: this._tsItemSrcLmod = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 63: this._tsItemSrcQGroupid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 64: this._tsItemSrcQMsgcount = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 65: this._tsItemSrcQMsgid = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 66: this._tsItemSrcQMsglength = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 67: this._tsItemSrcSize = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 68: this._tsItemStatusRsltcode = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 69: this._tsItemStatusSupplement = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 70: this._tsSize = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 71: this._tsStarttime = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		case 72: this._tsTotal = (java.lang.Long) pcStateManager.replaceObjectField(this, index); break;
		case 73: this._ver = (java.lang.String) pcStateManager.replaceStringField(this, index); break;
		// Any slot from 74 upward lands here and throws, so the switch and pcGetManagedFieldCount
		// must grow together.
		default: throw new IllegalArgumentException();
		}
	}
	/**
	 * Applies pcReplaceField to each slot in array order; an invalid slot throws partway through,
	 * leaving earlier slots already replaced.
	 */
	public void pcReplaceFields(int[] fields)
	{
		for (int i = 0; i < fields.length; ++i)
		{ pcReplaceField(fields[i]); }
	}
	/**
	 * The reverse of pcReplaceField: pushes the current raw field value for one slot to the
	 * manager without triggering accessingField.
	 */
	public void pcProvideField(int index)
	{
		// Same absolute-to-local slot conversion and negative check as pcReplaceField.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
		{ throw new IllegalArgumentException(); }
		switch (i)
		{
		// String slots report through providedStringField; the field is read directly, not through
		// pcGet_, so providing a value never counts as an access.
		case 0: pcStateManager.providedStringField(this, index, this._action); break;
		case 1: pcStateManager.providedStringField(this, index, this._actionTime); break;
		case 2: pcStateManager.providedStringField(this, index, this._agentrole); break;
		case 3: pcStateManager.providedStringField(this, index, this._callCmdArgument); break;
		case 4: pcStateManager.providedStringField(this, index, this._callCmdName); break;
		// Long and Date slots report through providedObjectField with the boxed value, which may
		// be null.
		case 5: pcStateManager.providedObjectField(this, index, this._callCmdRetrycount); break;
		case 6: pcStateManager.providedStringField(this, index, this._callCmdRetrywait); break;
		case 7: pcStateManager.providedStringField(this, index, this._callCmdSuccessrc); break;
		case 8: pcStateManager.providedStringField(this, index, this._callCmdType); break;
		case 9: pcStateManager.providedStringField(this, index, this._callCrsltOc); break;
		case 10: pcStateManager.providedObjectField(this, index, this._callCrsltRetries); break;
		case 11: pcStateManager.providedStringField(this, index, this._callCrsltRsltError); break;
		case 12: pcStateManager.providedStringField(this, index, this._callCrsltRsltOc); break;
		case 13: pcStateManager.providedObjectField(this, index, this._callCrsltRsltRc); break;
		case 14: pcStateManager.providedStringField(this, index, this._callCrsltRsltStderr); break;
		case 15: pcStateManager.providedStringField(this, index, this._callCrsltRsltStdout); break;
		case 16: pcStateManager.providedStringField(this, index, this._callCrsltRsltTime); break;
		case 17: pcStateManager.providedStringField(this, index, this._callType); break;
		case 18: pcStateManager.providedStringField(this, index, this._ccName); break;
		case 19: pcStateManager.providedStringField(this, index, this._destagentAgent); break;
		case 20: pcStateManager.providedStringField(this, index, this._destagentBridgeurl); break;
		case 21: pcStateManager.providedStringField(this, index, this._destagentQmgr); break;
		case 22: pcStateManager.providedStringField(this, index, this._destagentSysteminfoArch); break;
		case 23: pcStateManager.providedStringField(this, index, this._destagentSysteminfoName); break;
		case 24: pcStateManager.providedStringField(this, index, this._destagentSysteminfoVer); break;
		// Slot 25 provides the identity; pcNewObjectIdInstance also reads _eventId directly in the
		// same way.
		case 25: pcStateManager.providedObjectField(this, index, this._eventId); break;
		case 26: pcStateManager.providedStringField(this, index, this._id); break;
		case 27: pcStateManager.providedStringField(this, index, this._jobName); break;
		case 28: pcStateManager.providedStringField(this, index, this._logDateTime); break;
		case 29: pcStateManager.providedStringField(this, index, this._metadata); break;
		case 30: pcStateManager.providedStringField(this, index, this._originatorHostname); break;
		case 31: pcStateManager.providedStringField(this, index, this._originatorMqmduserid); break;
		case 32: pcStateManager.providedStringField(this, index, this._originatorUserid); break;
		case 33: pcStateManager.providedObjectField(this, index, this._partKey); break;
		case 34: pcStateManager.providedStringField(this, index, this._srcagentAgent); break;
		case 35: pcStateManager.providedStringField(this, index, this._srcagentBridgeurl); break;
		case 36: pcStateManager.providedStringField(this, index, this._srcagentQmgr); break;
		case 37: pcStateManager.providedStringField(this, index, this._srcagentSysteminfoArch); break;
		case 38: pcStateManager.providedStringField(this, index, this._srcagentSysteminfoName); break;
		case 39: pcStateManager.providedStringField(this, index, this._srcagentSysteminfoVer); break;
		case 40: pcStateManager.providedStringField(this, index, this._statisticsActualstarttime); break;
		case 41: pcStateManager.providedObjectField(this, index, this._statisticsNumfilefailures); break;
		case 42: pcStateManager.providedObjectField(this, index, this._statisticsNumfilewarnings); break;
		case 43: pcStateManager.providedObjectField(this, index, this._statisticsRetrycount); break;
		case 44: pcStateManager.providedStringField(this, index, this._statusRsltcode); break;
		case 45: pcStateManager.providedStringField(this, index, this._statusSupplement); break;
		case 46: pcStateManager.providedObjectField(this, index, this._tsIndex); break;
		case 47: pcStateManager.providedStringField(this, index, this._tsItemDestCs); break;
		case 48: pcStateManager.providedStringField(this, index, this._tsItemDestCsMeth); break;
		case 49: pcStateManager.providedStringField(this, index, this._tsItemDestExist); break;
		case 50: pcStateManager.providedStringField(this, index, this._tsItemDestFile); break;
		case 51: pcStateManager.providedStringField(this, index, this._tsItemDestLmod); break;
		case 52: pcStateManager.providedStringField(this, index, this._tsItemDestQGroupid); break;
		case 53: pcStateManager.providedObjectField(this, index, this._tsItemDestQMsgcount); break;
		case 54: pcStateManager.providedStringField(this, index, this._tsItemDestQMsgid); break;
		case 55: pcStateManager.providedObjectField(this, index, this._tsItemDestQMsglength); break;
		case 56: pcStateManager.providedObjectField(this, index, this._tsItemDestSize); break;
		case 57: pcStateManager.providedStringField(this, index, this._tsItemMode); break;
		case 58: pcStateManager.providedStringField(this, index, this._tsItemSrcCs); break;
		case 59: pcStateManager.providedStringField(this, index, this._tsItemSrcCsMeth); break;
		case 60: pcStateManager.providedStringField(this, index, this._tsItemSrcDisp); break;
		case 61: pcStateManager.providedStringField(this, index, this._tsItemSrcFile); break;
		case 62: pcStateManager.providedStringField(this, index, this._tsItemSrcLmod); break;
		case 63: pcStateManager.providedStringField(this, index, this._tsItemSrcQGroupid); break;
		case 64: pcStateManager.providedObjectField(this, index, this._tsItemSrcQMsgcount); break;
		case 65: pcStateManager.providedStringField(this, index, this._tsItemSrcQMsgid); break;
		case 66: pcStateManager.providedObjectField(this, index, this._tsItemSrcQMsglength); break;
		case 67: pcStateManager.providedObjectField(this, index, this._tsItemSrcSize); break;
		case 68: pcStateManager.providedStringField(this, index, this._tsItemStatusRsltcode); break;
		case 69: pcStateManager.providedStringField(this, index, this._tsItemStatusSupplement); break;
		case 70: pcStateManager.providedObjectField(this, index, this._tsSize); break;
		case 71: pcStateManager.providedStringField(this, index, this._tsStarttime); break;
		case 72: pcStateManager.providedObjectField(this, index, this._tsTotal); break;
		case 73: pcStateManager.providedStringField(this, index, this._ver); break;
		// Slots past 73 throw IllegalArgumentException, the same rule as in pcReplaceField.
		default: throw new IllegalArgumentException();
		}
	}
	/**
	 * Provides each requested slot in array order; a bad slot stops the loop with
	 * IllegalArgumentException after the earlier slots have been provided.
	 */
	public void pcProvideFields(int[] fields)
	{
		for (int i = 0; i < fields.length; ++i)
		{ pcProvideField(fields[i]); }
	}
	/**
	 * Copies one raw field reference from another instance; no state manager is notified, so
	 * pcCopyFields checks ownership before calling it.
	 */
	protected void pcCopyField(MqStat other, int index)
	{
		// Negative local slots throw before the switch, exactly as in the replace and provide
		// methods.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
		{ throw new IllegalArgumentException(); }
		switch (i)
		{
		// References are copied, not cloned, so a mutable value such as the Date in slot 33 ends
		// up shared by both instances.
		case 0: this._action = other._action; break;
		case 1: this._actionTime = other._actionTime; break;
		case 2: this._agentrole = other._agentrole; break;
		case 3: this._callCmdArgument = other._callCmdArgument; break;
		case 4: this._callCmdName = other._callCmdName; break;
		case 5: this._callCmdRetrycount = other._callCmdRetrycount; break;
		case 6: this._callCmdRetrywait = other._callCmdRetrywait; break;
		case 7: this._callCmdSuccessrc = other._callCmdSuccessrc; break;
		case 8: this._callCmdType = other._callCmdType; break;
		case 9: this._callCrsltOc = other._callCrsltOc; break;
		case 10: this._callCrsltRetries = other._callCrsltRetries; break;
		case 11: this._callCrsltRsltError = other._callCrsltRsltError; break;
		case 12: this._callCrsltRsltOc = other._callCrsltRsltOc; break;
		case 13: this._callCrsltRsltRc = other._callCrsltRsltRc; break;
		case 14: this._callCrsltRsltStderr = other._callCrsltRsltStderr; break;
		case 15: this._callCrsltRsltStdout = other._callCrsltRsltStdout; break;
		case 16: this._callCrsltRsltTime = other._callCrsltRsltTime; break;
		case 17: this._callType = other._callType; break;
		case 18: this._ccName = other._ccName; break;
		case 19: this._destagentAgent = other._destagentAgent; break;
		case 20: this._destagentBridgeurl = other._destagentBridgeurl; break;
		case 21: this._destagentQmgr = other._destagentQmgr; break;
		case 22: this._destagentSysteminfoArch = other._destagentSysteminfoArch; break;
		case 23: this._destagentSysteminfoName = other._destagentSysteminfoName; break;
		case 24: this._destagentSysteminfoVer = other._destagentSysteminfoVer; break;
		case 25: this._eventId = other._eventId; break;
		case 26: this._id = other._id; break;
		case 27: this._jobName = other._jobName; break;
		case 28: this._logDateTime = other._logDateTime; break;
		case 29: this._metadata = other._metadata; break;
		case 30: this._originatorHostname = other._originatorHostname; break;
		case 31: this._originatorMqmduserid = other._originatorMqmduserid; break;
		case 32: this._originatorUserid = other._originatorUserid; break;
		case 33: this._partKey = other._partKey; break;
		case 34: this._srcagentAgent = other._srcagentAgent; break;
		case 35: this._srcagentBridgeurl = other._srcagentBridgeurl; break;
		case 36: this._srcagentQmgr = other._srcagentQmgr; break;
		case 37: this._srcagentSysteminfoArch = other._srcagentSysteminfoArch; break;
		case 38: this._srcagentSysteminfoName = other._srcagentSysteminfoName; break;
		case 39: this._srcagentSysteminfoVer = other._srcagentSysteminfoVer; break;
		case 40: this._statisticsActualstarttime = other._statisticsActualstarttime; break;
		case 41: this._statisticsNumfilefailures = other._statisticsNumfilefailures; break;
		case 42: this._statisticsNumfilewarnings = other._statisticsNumfilewarnings; break;
		case 43: this._statisticsRetrycount = other._statisticsRetrycount; break;
		case 44: this._statusRsltcode = other._statusRsltcode; break;
		case 45: this._statusSupplement = other._statusSupplement; break;
		case 46: this._tsIndex = other._tsIndex; break;
		case 47: this._tsItemDestCs = other._tsItemDestCs; break;
		case 48: this._tsItemDestCsMeth = other._tsItemDestCsMeth; break;
		case 49: this._tsItemDestExist = other._tsItemDestExist; break;
		case 50: this._tsItemDestFile = other._tsItemDestFile; break;
		case 51: this._tsItemDestLmod = other._tsItemDestLmod; break;
		case 52: this._tsItemDestQGroupid = other._tsItemDestQGroupid; break;
		case 53: this._tsItemDestQMsgcount = other._tsItemDestQMsgcount; break;
		case 54: this._tsItemDestQMsgid = other._tsItemDestQMsgid; break;
		case 55: this._tsItemDestQMsglength = other._tsItemDestQMsglength; break;
		case 56: this._tsItemDestSize = other._tsItemDestSize; break;
		case 57: this._tsItemMode = other._tsItemMode; break;
		case 58: this._tsItemSrcCs = other._tsItemSrcCs; break;
		case 59: this._tsItemSrcCsMeth = other._tsItemSrcCsMeth; break;
		case 60: this._tsItemSrcDisp = other._tsItemSrcDisp; break;
		case 61: this._tsItemSrcFile = other._tsItemSrcFile; break;
		case 62: this._tsItemSrcLmod = other._tsItemSrcLmod; break;
		case 63: this._tsItemSrcQGroupid = other._tsItemSrcQGroupid; break;
		case 64: this._tsItemSrcQMsgcount = other._tsItemSrcQMsgcount; break;
		case 65: this._tsItemSrcQMsgid = other._tsItemSrcQMsgid; break;
		case 66: this._tsItemSrcQMsglength = other._tsItemSrcQMsglength; break;
		case 67: this._tsItemSrcSize = other._tsItemSrcSize; break;
		case 68: this._tsItemStatusRsltcode = other._tsItemStatusRsltcode; break;
		case 69: this._tsItemStatusSupplement = other._tsItemStatusSupplement; break;
		case 70: this._tsSize = other._tsSize; break;
		case 71: this._tsStarttime = other._tsStarttime; break;
		case 72: this._tsTotal = other._tsTotal; break;
		case 73: this._ver = other._ver; break;
		// A slot of 74 or more throws, so the copy loop in pcCopyFields stops at the first invalid
		// slot.
		default: throw new IllegalArgumentException();
		}
	}
	/**
	 * The cast throws ClassCastException if obj is not an MqStat.
	 */
	public void pcCopyFields(Object obj, int[] fields)
	{
		MqStat other = (MqStat) obj;
		// Both instances must hold the very same manager reference; if they differ,
		// IllegalArgumentException is thrown before any field is copied.
		if (other.pcStateManager != pcStateManager)
		{ throw new IllegalArgumentException(); }
		// Checked after the equality test: if both managers are null the first check passes, and
		// this one then throws IllegalStateException, so unmanaged copies are refused.
		if (pcStateManager == null)
		{ throw new IllegalStateException(); }
		// Each slot is copied in the order given; an invalid slot stops the loop after the slots
		// before it have been copied.
		for (int i = 0; i < fields.length; ++i)
		{ pcCopyField(other, fields[i]); }
	}
	/**
	 * With no manager there is no context to return, so null is returned; otherwise the manager's
	 * generic context is returned.
	 */
	public Object pcGetGenericContext()
	{
		if (pcStateManager == null)
		{ return null; }
		return pcStateManager.getGenericContext();
	}
	/**
	 * Unmanaged instances report no object id; managed ones ask the manager, which owns the id.
	 */
	public Object pcFetchObjectId()
	{
		if (pcStateManager == null)
		{ return null; }
		return pcStateManager.fetchObjectId();
	}
	/**
	 * An instance without a manager is never reported as deleted.
	 */
	public boolean pcIsDeleted()
	{
		if (pcStateManager == null)
		{ return false; }
		return pcStateManager.isDeleted();
	}
	/**
	 * An unmanaged instance is never dirty; for a managed one, RedefinitionHelper.dirtyCheck runs
	 * before isDirty is asked.
	 */
	public boolean pcIsDirty()
	{
		if (pcStateManager == null)
		{ return false; }
		RedefinitionHelper.dirtyCheck(pcStateManager);
		// The dirty flag comes from the manager, not from any field in this class.
		return pcStateManager.isDirty();
	}
	/**
	 * False without a manager; otherwise the manager decides whether the instance is new.
	 */
	public boolean pcIsNew()
	{
		if (pcStateManager == null)
		{ return false; }
		return pcStateManager.isNew();
	}
	/**
	 * Persistence state lives only in the manager, so a detached or fresh instance reports false.
	 */
	public boolean pcIsPersistent()
	{
		if (pcStateManager == null)
		{ return false; }
		return pcStateManager.isPersistent();
	}
	/**
	 * False when unmanaged; otherwise the manager's transactional state is returned.
	 */
	public boolean pcIsTransactional()
	{
		if (pcStateManager == null)
		{ return false; }
		return pcStateManager.isTransactional();
	}
	/**
	 * writeObject reads this before writing, to decide whether to clear the detached state
	 * afterwards; without a manager the answer is false.
	 */
	public boolean pcSerializing()
	{
		if (pcStateManager == null)
		{ return false; }
		return pcStateManager.serializing();
	}
	/**
	 * Marking a field dirty by name does nothing when no manager is attached.
	 */
	public void pcDirty(String fieldName)
	{
		if (pcStateManager == null)
		{ return; }
		pcStateManager.dirty(fieldName);
	}
	/**
	 * Returns the raw transient reference, which is null for fresh, cloned or deserialized
	 * instances.
	 */
	public StateManager pcGetStateManager()
	{ return pcStateManager; }
	/**
	 * The version object comes from the manager; unmanaged instances return null.
	 */
	public Object pcGetVersion()
	{
		if (pcStateManager == null)
		{ return null; }
		return pcStateManager.getVersion();
	}
	/**
	 * Lets the current manager hand off to a new one instead of being overwritten directly.
	 */
	public void pcReplaceStateManager(StateManager manager)
		throws SecurityException
	{
		// When a manager is already attached it decides what to keep, and whatever
		// replaceStateManager returns is stored; only an unmanaged instance takes the new manager
		// as is.
		if (pcStateManager != null)
		{ pcStateManager = pcStateManager.replaceStateManager(manager); }
		else
		{ pcStateManager = manager; }
	}
	/**
	 * Both key-to-object-id copy methods throw InternalException; ids for this class are built by
	 * pcNewObjectIdInstance instead.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
	{ throw new InternalException(); }
	public void pcCopyKeyFieldsToObjectId(Object oid)
	{ throw new InternalException(); }
	/**
	 * Expects a LongId (other types raise ClassCastException) and stores its value into slot 25 +
	 * 0 = 25 through the consumer, which must match case 25 in the switches.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
	{
		LongId id = (LongId) oid;
		// The id's primitive long is boxed into a new Long for the object-field store.
		consumer.storeObjectField(25 + pcInheritedFieldCount, new java.lang.Long(id.getId()));
	}
	/**
	 * The direct variant writes the key straight into _eventId without notifying any state
	 * manager.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid)
	{
		LongId id = (LongId) oid;
		this._eventId = new java.lang.Long(id.getId());
	}
	/**
	 * Returns this class itself, filling the classMqStat cache on first use, so every LongId built
	 * here names this class as its owner.
	 */
	public Class pcGetIDOwningClass() {
		return com.ibm.cc.model.generated.MqStat.classMqStat == null ? com.ibm.cc.model.generated.MqStat.classMqStat = com.ibm.cc.model.generated.MqStat.classForName("com.ibm.cc.model.generated.MqStat") : com.ibm.cc.model.generated.MqStat.classMqStat;
	}
	/**
	 * The oid must be a String, otherwise the cast throws ClassCastException; LongId then builds
	 * the id from that text.
	 */
	public Object pcNewObjectIdInstance(Object oid)
	{ return new LongId(pcGetIDOwningClass(), (java.lang.String) oid); }
	/**
	 * Builds the id from the raw _eventId field, not through pcGet_eventId, so no access is
	 * reported to the manager.
	 */
	public Object pcNewObjectIdInstance()
	{ return new LongId(pcGetIDOwningClass(), this._eventId); }
	
	/**
	 * Every pcGet_ helper follows this pattern: with no manager the field is returned directly;
	 * otherwise the manager is first told which slot is being read so it can load or track the
	 * value.
	 */
	private static final String pcGet_action(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._action; }
		// Slot is 0 + 0 = 0, matching "_action" first in pcFieldNames and case 0 in each switch.
		int i = pcInheritedFieldCount + 0;
		stat.pcStateManager.accessingField(i);
		return stat._action;
	}
	/**
	 * Every pcSet_ helper follows this pattern: unmanaged instances store the value directly;
	 * managed ones do not assign the field here but pass the slot, old value and new value to the
	 * manager, which writes the field.
	 */
	private static final void pcSet_action(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._action = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 0, stat._action, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 1, the second name in pcFieldNames.
	 */
	private static final String pcGet_actionTime(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._actionTime; }
		int i = pcInheritedFieldCount + 1;
		stat.pcStateManager.accessingField(i);
		return stat._actionTime;
	}
	/**
	 * Managed writes go to slot 1 through settingStringField, passing the current _actionTime as
	 * the old value.
	 */
	private static final void pcSet_actionTime(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._actionTime = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 1, stat._actionTime, (java.lang.String) value, 0);
	}
	/**
	 * Slot 2 read; this is the last slot before the call* group.
	 */
	private static final String pcGet_agentrole(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._agentrole; }
		int i = pcInheritedFieldCount + 2;
		stat.pcStateManager.accessingField(i);
		return stat._agentrole;
	}
	/**
	 * String slot 2, reported with its old value so the manager can compare old and new.
	 */
	private static final void pcSet_agentrole(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._agentrole = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 2, stat._agentrole, (java.lang.String) value, 0);
	}
	/**
	 * Slot 3 is the first call* slot.
	 */
	private static final String pcGet_callCmdArgument(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdArgument; }
		int i = pcInheritedFieldCount + 3;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdArgument;
	}
	/**
	 * Reports slot 3; unmanaged instances store the argument text as is, including null.
	 */
	private static final void pcSet_callCmdArgument(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdArgument = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 3, stat._callCmdArgument, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 4.
	 */
	private static final String pcGet_callCmdName(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdName; }
		int i = pcInheritedFieldCount + 4;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdName;
	}
	/**
	 * String write to slot 4 through the manager when one is attached.
	 */
	private static final void pcSet_callCmdName(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdName = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 4, stat._callCmdName, (java.lang.String) value, 0);
	}
	/**
	 * First Long slot, 5; the getter returns the boxed value or null.
	 */
	private static final Long pcGet_callCmdRetrycount(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdRetrycount; }
		int i = pcInheritedFieldCount + 5;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdRetrycount;
	}
	/**
	 * Long slots use settingObjectField rather than settingStringField; slot 5 here.
	 */
	private static final void pcSet_callCmdRetrycount(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdRetrycount = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 5, stat._callCmdRetrycount, (java.lang.Long) value, 0);
	}
	/**
	 * Slot 6 holds a String even though its neighbour at 5 is a Long.
	 */
	private static final String pcGet_callCmdRetrywait(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdRetrywait; }
		int i = pcInheritedFieldCount + 6;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdRetrywait;
	}
	/**
	 * String write to slot 6.
	 */
	private static final void pcSet_callCmdRetrywait(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdRetrywait = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 6, stat._callCmdRetrywait, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 7.
	 */
	private static final String pcGet_callCmdSuccessrc(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdSuccessrc; }
		int i = pcInheritedFieldCount + 7;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdSuccessrc;
	}
	/**
	 * Reports slot 7 with its old and new values.
	 */
	private static final void pcSet_callCmdSuccessrc(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdSuccessrc = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 7, stat._callCmdSuccessrc, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 8, the last callCmd* slot.
	 */
	private static final String pcGet_callCmdType(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCmdType; }
		int i = pcInheritedFieldCount + 8;
		stat.pcStateManager.accessingField(i);
		return stat._callCmdType;
	}
	/**
	 * String write to slot 8.
	 */
	private static final void pcSet_callCmdType(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCmdType = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 8, stat._callCmdType, (java.lang.String) value, 0);
	}
	/**
	 * Slot 9 begins the callCrslt* group.
	 */
	private static final String pcGet_callCrsltOc(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltOc; }
		int i = pcInheritedFieldCount + 9;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltOc;
	}
	/**
	 * Writes slot 9 through settingStringField when managed.
	 */
	private static final void pcSet_callCrsltOc(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltOc = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 9, stat._callCrsltOc, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 10.
	 */
	private static final Long pcGet_callCrsltRetries(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRetries; }
		int i = pcInheritedFieldCount + 10;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRetries;
	}
	/**
	 * Object-field write for the Long at slot 10.
	 */
	private static final void pcSet_callCrsltRetries(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRetries = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 10, stat._callCrsltRetries, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 11.
	 */
	private static final String pcGet_callCrsltRsltError(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltError; }
		int i = pcInheritedFieldCount + 11;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltError;
	}
	/**
	 * String write to slot 11.
	 */
	private static final void pcSet_callCrsltRsltError(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltError = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 11, stat._callCrsltRsltError, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 12.
	 */
	private static final String pcGet_callCrsltRsltOc(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltOc; }
		int i = pcInheritedFieldCount + 12;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltOc;
	}
	/**
	 * String write to slot 12.
	 */
	private static final void pcSet_callCrsltRsltOc(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltOc = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 12, stat._callCrsltRsltOc, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 13.
	 */
	private static final Long pcGet_callCrsltRsltRc(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltRc; }
		int i = pcInheritedFieldCount + 13;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltRc;
	}
	/**
	 * Object-field write for slot 13; a null value is passed on unchanged.
	 */
	private static final void pcSet_callCrsltRsltRc(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltRc = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 13, stat._callCrsltRsltRc, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 14.
	 */
	private static final String pcGet_callCrsltRsltStderr(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltStderr; }
		int i = pcInheritedFieldCount + 14;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltStderr;
	}
	/**
	 * String write to slot 14.
	 */
	private static final void pcSet_callCrsltRsltStderr(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltStderr = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 14, stat._callCrsltRsltStderr, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 15.
	 */
	private static final String pcGet_callCrsltRsltStdout(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltStdout; }
		int i = pcInheritedFieldCount + 15;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltStdout;
	}
	/**
	 * String write to slot 15.
	 */
	private static final void pcSet_callCrsltRsltStdout(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltStdout = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 15, stat._callCrsltRsltStdout, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 16, the last callCrslt* slot.
	 */
	private static final String pcGet_callCrsltRsltTime(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callCrsltRsltTime; }
		int i = pcInheritedFieldCount + 16;
		stat.pcStateManager.accessingField(i);
		return stat._callCrsltRsltTime;
	}
	/**
	 * String write to slot 16.
	 */
	private static final void pcSet_callCrsltRsltTime(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callCrsltRsltTime = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 16, stat._callCrsltRsltTime, (java.lang.String) value, 0);
	}
	/**
	 * Slot 17 follows the callCrslt* group because "_callT" sorts after "_callC".
	 */
	private static final String pcGet_callType(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._callType; }
		int i = pcInheritedFieldCount + 17;
		stat.pcStateManager.accessingField(i);
		return stat._callType;
	}
	/**
	 * String write to slot 17.
	 */
	private static final void pcSet_callType(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._callType = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 17, stat._callType, (java.lang.String) value, 0);
	}
	/**
	 * Slot 18, even though _ccName is declared fourth in the class.
	 */
	private static final String pcGet_ccName(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._ccName; }
		int i = pcInheritedFieldCount + 18;
		stat.pcStateManager.accessingField(i);
		return stat._ccName;
	}
	/**
	 * Writes slot 18; using the declaration position instead would hit the callCmdArgument slot.
	 */
	private static final void pcSet_ccName(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._ccName = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 18, stat._ccName, (java.lang.String) value, 0);
	}
	/**
	 * Slot 19 opens the destagent group.
	 */
	private static final String pcGet_destagentAgent(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentAgent; }
		int i = pcInheritedFieldCount + 19;
		stat.pcStateManager.accessingField(i);
		return stat._destagentAgent;
	}
	/**
	 * String write to slot 19.
	 */
	private static final void pcSet_destagentAgent(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentAgent = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 19, stat._destagentAgent, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 20.
	 */
	private static final String pcGet_destagentBridgeurl(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentBridgeurl; }
		int i = pcInheritedFieldCount + 20;
		stat.pcStateManager.accessingField(i);
		return stat._destagentBridgeurl;
	}
	/**
	 * String write to slot 20.
	 */
	private static final void pcSet_destagentBridgeurl(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentBridgeurl = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 20, stat._destagentBridgeurl, (java.lang.String) value, 0);
	}
	/**
	 * Slot 21, placed after Agent and Bridgeurl by name order.
	 */
	private static final String pcGet_destagentQmgr(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentQmgr; }
		int i = pcInheritedFieldCount + 21;
		stat.pcStateManager.accessingField(i);
		return stat._destagentQmgr;
	}
	/**
	 * String write to slot 21.
	 */
	private static final void pcSet_destagentQmgr(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentQmgr = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 21, stat._destagentQmgr, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 22.
	 */
	private static final String pcGet_destagentSysteminfoArch(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentSysteminfoArch; }
		int i = pcInheritedFieldCount + 22;
		stat.pcStateManager.accessingField(i);
		return stat._destagentSysteminfoArch;
	}
	/**
	 * String write to slot 22.
	 */
	private static final void pcSet_destagentSysteminfoArch(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentSysteminfoArch = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 22, stat._destagentSysteminfoArch, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 23.
	 */
	private static final String pcGet_destagentSysteminfoName(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentSysteminfoName; }
		int i = pcInheritedFieldCount + 23;
		stat.pcStateManager.accessingField(i);
		return stat._destagentSysteminfoName;
	}
	/**
	 * String write to slot 23.
	 */
	private static final void pcSet_destagentSysteminfoName(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentSysteminfoName = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 23, stat._destagentSysteminfoName, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 24, the last destagent slot.
	 */
	private static final String pcGet_destagentSysteminfoVer(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._destagentSysteminfoVer; }
		int i = pcInheritedFieldCount + 24;
		stat.pcStateManager.accessingField(i);
		return stat._destagentSysteminfoVer;
	}
	/**
	 * String write to slot 24.
	 */
	private static final void pcSet_destagentSysteminfoVer(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._destagentSysteminfoVer = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 24, stat._destagentSysteminfoVer, (java.lang.String) value, 0);
	}
	/**
	 * Identity slot 25, also read by getIdentity.
	 */
	private static final Long pcGet_eventId(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._eventId; }
		int i = pcInheritedFieldCount + 25;
		stat.pcStateManager.accessingField(i);
		return stat._eventId;
	}
	/**
	 * Identity writes use settingObjectField at slot 25, the same slot pcCopyKeyFieldsFromObjectId
	 * fills.
	 */
	private static final void pcSet_eventId(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._eventId = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 25, stat._eventId, (java.lang.Long) value, 0);
	}
	/**
	 * Slot 26, the String _id, which has nothing to do with the identity.
	 */
	private static final String pcGet_id(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._id; }
		int i = pcInheritedFieldCount + 26;
		stat.pcStateManager.accessingField(i);
		return stat._id;
	}
	/**
	 * String write to slot 26.
	 */
	private static final void pcSet_id(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._id = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 26, stat._id, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 27.
	 */
	private static final String pcGet_jobName(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._jobName; }
		int i = pcInheritedFieldCount + 27;
		stat.pcStateManager.accessingField(i);
		return stat._jobName;
	}
	/**
	 * String write to slot 27.
	 */
	private static final void pcSet_jobName(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._jobName = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 27, stat._jobName, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 28.
	 */
	private static final String pcGet_logDateTime(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._logDateTime; }
		int i = pcInheritedFieldCount + 28;
		stat.pcStateManager.accessingField(i);
		return stat._logDateTime;
	}
	/**
	 * String write to slot 28.
	 */
	private static final void pcSet_logDateTime(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._logDateTime = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 28, stat._logDateTime, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 29.
	 */
	private static final String pcGet_metadata(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._metadata; }
		int i = pcInheritedFieldCount + 29;
		stat.pcStateManager.accessingField(i);
		return stat._metadata;
	}
	/**
	 * String write to slot 29.
	 */
	private static final void pcSet_metadata(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._metadata = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 29, stat._metadata, (java.lang.String) value, 0);
	}
	/**
	 * Slot 30 opens the originator group.
	 */
	private static final String pcGet_originatorHostname(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._originatorHostname; }
		int i = pcInheritedFieldCount + 30;
		stat.pcStateManager.accessingField(i);
		return stat._originatorHostname;
	}
	/**
	 * String write to slot 30.
	 */
	private static final void pcSet_originatorHostname(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._originatorHostname = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 30, stat._originatorHostname, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 31.
	 */
	private static final String pcGet_originatorMqmduserid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._originatorMqmduserid; }
		int i = pcInheritedFieldCount + 31;
		stat.pcStateManager.accessingField(i);
		return stat._originatorMqmduserid;
	}
	/**
	 * String write to slot 31.
	 */
	private static final void pcSet_originatorMqmduserid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._originatorMqmduserid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 31, stat._originatorMqmduserid, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 32.
	 */
	private static final String pcGet_originatorUserid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._originatorUserid; }
		int i = pcInheritedFieldCount + 32;
		stat.pcStateManager.accessingField(i);
		return stat._originatorUserid;
	}
	/**
	 * String write to slot 32.
	 */
	private static final void pcSet_originatorUserid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._originatorUserid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 32, stat._originatorUserid, (java.lang.String) value, 0);
	}
	/**
	 * The only Date slot, 33.
	 */
	private static final Date pcGet_partKey(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._partKey; }
		int i = pcInheritedFieldCount + 33;
		stat.pcStateManager.accessingField(i);
		return stat._partKey;
	}
	/**
	 * Date writes use settingObjectField at slot 33; the reference is stored, not copied.
	 */
	private static final void pcSet_partKey(MqStat stat, Date value)
	{
		if (stat.pcStateManager == null)
		{
			stat._partKey = (java.util.Date) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 33, stat._partKey, (java.util.Date) value, 0);
	}
	/**
	 * Slot 34 opens the srcagent group.
	 */
	private static final String pcGet_srcagentAgent(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentAgent; }
		int i = pcInheritedFieldCount + 34;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentAgent;
	}
	/**
	 * String write to slot 34.
	 */
	private static final void pcSet_srcagentAgent(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentAgent = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 34, stat._srcagentAgent, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 35.
	 */
	private static final String pcGet_srcagentBridgeurl(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentBridgeurl; }
		int i = pcInheritedFieldCount + 35;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentBridgeurl;
	}
	/**
	 * String write to slot 35.
	 */
	private static final void pcSet_srcagentBridgeurl(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentBridgeurl = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 35, stat._srcagentBridgeurl, (java.lang.String) value, 0);
	}
	/**
	 * Slot 36, after Agent and Bridgeurl by name order.
	 */
	private static final String pcGet_srcagentQmgr(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentQmgr; }
		int i = pcInheritedFieldCount + 36;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentQmgr;
	}
	/**
	 * String write to slot 36.
	 */
	private static final void pcSet_srcagentQmgr(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentQmgr = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 36, stat._srcagentQmgr, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 37.
	 */
	private static final String pcGet_srcagentSysteminfoArch(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentSysteminfoArch; }
		int i = pcInheritedFieldCount + 37;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentSysteminfoArch;
	}
	/**
	 * String write to slot 37.
	 */
	private static final void pcSet_srcagentSysteminfoArch(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentSysteminfoArch = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 37, stat._srcagentSysteminfoArch, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 38.
	 */
	private static final String pcGet_srcagentSysteminfoName(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentSysteminfoName; }
		int i = pcInheritedFieldCount + 38;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentSysteminfoName;
	}
	/**
	 * String write to slot 38.
	 */
	private static final void pcSet_srcagentSysteminfoName(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentSysteminfoName = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 38, stat._srcagentSysteminfoName, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 39, the last srcagent slot.
	 */
	private static final String pcGet_srcagentSysteminfoVer(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._srcagentSysteminfoVer; }
		int i = pcInheritedFieldCount + 39;
		stat.pcStateManager.accessingField(i);
		return stat._srcagentSysteminfoVer;
	}
	/**
	 * String write to slot 39.
	 */
	private static final void pcSet_srcagentSysteminfoVer(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._srcagentSysteminfoVer = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 39, stat._srcagentSysteminfoVer, (java.lang.String) value, 0);
	}
	/**
	 * Slot 40 opens the statistics group.
	 */
	private static final String pcGet_statisticsActualstarttime(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statisticsActualstarttime; }
		int i = pcInheritedFieldCount + 40;
		stat.pcStateManager.accessingField(i);
		return stat._statisticsActualstarttime;
	}
	/**
	 * String write to slot 40.
	 */
	private static final void pcSet_statisticsActualstarttime(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statisticsActualstarttime = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 40, stat._statisticsActualstarttime, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 41.
	 */
	private static final Long pcGet_statisticsNumfilefailures(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statisticsNumfilefailures; }
		int i = pcInheritedFieldCount + 41;
		stat.pcStateManager.accessingField(i);
		return stat._statisticsNumfilefailures;
	}
	/**
	 * Object-field write for the Long at slot 41.
	 */
	private static final void pcSet_statisticsNumfilefailures(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statisticsNumfilefailures = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 41, stat._statisticsNumfilefailures, (java.lang.Long) value, 0);
	}
	/**
	 * Long slot 42.
	 */
	private static final Long pcGet_statisticsNumfilewarnings(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statisticsNumfilewarnings; }
		int i = pcInheritedFieldCount + 42;
		stat.pcStateManager.accessingField(i);
		return stat._statisticsNumfilewarnings;
	}
	/**
	 * Object-field write for slot 42.
	 */
	private static final void pcSet_statisticsNumfilewarnings(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statisticsNumfilewarnings = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 42, stat._statisticsNumfilewarnings, (java.lang.Long) value, 0);
	}
	/**
	 * Long slot 43.
	 */
	private static final Long pcGet_statisticsRetrycount(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statisticsRetrycount; }
		int i = pcInheritedFieldCount + 43;
		stat.pcStateManager.accessingField(i);
		return stat._statisticsRetrycount;
	}
	/**
	 * Object-field write for slot 43.
	 */
	private static final void pcSet_statisticsRetrycount(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statisticsRetrycount = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 43, stat._statisticsRetrycount, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 44.
	 */
	private static final String pcGet_statusRsltcode(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statusRsltcode; }
		int i = pcInheritedFieldCount + 44;
		stat.pcStateManager.accessingField(i);
		return stat._statusRsltcode;
	}
	/**
	 * String write to slot 44.
	 */
	private static final void pcSet_statusRsltcode(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statusRsltcode = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 44, stat._statusRsltcode, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 45.
	 */
	private static final String pcGet_statusSupplement(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._statusSupplement; }
		int i = pcInheritedFieldCount + 45;
		stat.pcStateManager.accessingField(i);
		return stat._statusSupplement;
	}
	/**
	 * String write to slot 45.
	 */
	private static final void pcSet_statusSupplement(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._statusSupplement = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 45, stat._statusSupplement, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 46, the first ts* slot.
	 */
	private static final Long pcGet_tsIndex(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsIndex; }
		int i = pcInheritedFieldCount + 46;
		stat.pcStateManager.accessingField(i);
		return stat._tsIndex;
	}
	/**
	 * Object-field write for slot 46.
	 */
	private static final void pcSet_tsIndex(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsIndex = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 46, stat._tsIndex, (java.lang.Long) value, 0);
	}
	/**
	 * Slot 47 opens the tsItemDest group.
	 */
	private static final String pcGet_tsItemDestCs(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestCs; }
		int i = pcInheritedFieldCount + 47;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestCs;
	}
	/**
	 * String write to slot 47.
	 */
	private static final void pcSet_tsItemDestCs(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestCs = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 47, stat._tsItemDestCs, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 48.
	 */
	private static final String pcGet_tsItemDestCsMeth(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestCsMeth; }
		int i = pcInheritedFieldCount + 48;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestCsMeth;
	}
	/**
	 * String write to slot 48.
	 */
	private static final void pcSet_tsItemDestCsMeth(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestCsMeth = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 48, stat._tsItemDestCsMeth, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 49; the value is kept as a String, not a boolean.
	 */
	private static final String pcGet_tsItemDestExist(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestExist; }
		int i = pcInheritedFieldCount + 49;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestExist;
	}
	/**
	 * String write to slot 49.
	 */
	private static final void pcSet_tsItemDestExist(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestExist = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 49, stat._tsItemDestExist, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 50.
	 */
	private static final String pcGet_tsItemDestFile(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestFile; }
		int i = pcInheritedFieldCount + 50;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestFile;
	}
	/**
	 * String write to slot 50.
	 */
	private static final void pcSet_tsItemDestFile(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestFile = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 50, stat._tsItemDestFile, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 51.
	 */
	private static final String pcGet_tsItemDestLmod(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestLmod; }
		int i = pcInheritedFieldCount + 51;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestLmod;
	}
	/**
	 * String write to slot 51.
	 */
	private static final void pcSet_tsItemDestLmod(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestLmod = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 51, stat._tsItemDestLmod, (java.lang.String) value, 0);
	}
	/**
	 * Slot 52, which sorts after the Lmod field.
	 */
	private static final String pcGet_tsItemDestQGroupid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestQGroupid; }
		int i = pcInheritedFieldCount + 52;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestQGroupid;
	}
	/**
	 * String write to slot 52.
	 */
	private static final void pcSet_tsItemDestQGroupid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestQGroupid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 52, stat._tsItemDestQGroupid, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 53.
	 */
	private static final Long pcGet_tsItemDestQMsgcount(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestQMsgcount; }
		int i = pcInheritedFieldCount + 53;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestQMsgcount;
	}
	/**
	 * Object-field write for slot 53.
	 */
	private static final void pcSet_tsItemDestQMsgcount(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestQMsgcount = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 53, stat._tsItemDestQMsgcount, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 54.
	 */
	private static final String pcGet_tsItemDestQMsgid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestQMsgid; }
		int i = pcInheritedFieldCount + 54;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestQMsgid;
	}
	/**
	 * String write to slot 54.
	 */
	private static final void pcSet_tsItemDestQMsgid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestQMsgid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 54, stat._tsItemDestQMsgid, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 55.
	 */
	private static final Long pcGet_tsItemDestQMsglength(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestQMsglength; }
		int i = pcInheritedFieldCount + 55;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestQMsglength;
	}
	/**
	 * Object-field write for slot 55.
	 */
	private static final void pcSet_tsItemDestQMsglength(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestQMsglength = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 55, stat._tsItemDestQMsglength, (java.lang.Long) value, 0);
	}
	/**
	 * Long slot 56, the last tsItemDest slot.
	 */
	private static final Long pcGet_tsItemDestSize(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemDestSize; }
		int i = pcInheritedFieldCount + 56;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemDestSize;
	}
	/**
	 * Object-field write for slot 56.
	 */
	private static final void pcSet_tsItemDestSize(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemDestSize = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 56, stat._tsItemDestSize, (java.lang.Long) value, 0);
	}
	/**
	 * Slot 57 sits between the Dest and Src groups because "Mode" sorts between "Dest" and "Src".
	 */
	private static final String pcGet_tsItemMode(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemMode; }
		int i = pcInheritedFieldCount + 57;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemMode;
	}
	/**
	 * String write to slot 57.
	 */
	private static final void pcSet_tsItemMode(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemMode = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 57, stat._tsItemMode, (java.lang.String) value, 0);
	}
	/**
	 * Slot 58 opens the tsItemSrc group.
	 */
	private static final String pcGet_tsItemSrcCs(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcCs; }
		int i = pcInheritedFieldCount + 58;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcCs;
	}
	/**
	 * String write to slot 58.
	 */
	private static final void pcSet_tsItemSrcCs(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcCs = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 58, stat._tsItemSrcCs, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 59.
	 */
	private static final String pcGet_tsItemSrcCsMeth(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcCsMeth; }
		int i = pcInheritedFieldCount + 59;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcCsMeth;
	}
	/**
	 * String write to slot 59.
	 */
	private static final void pcSet_tsItemSrcCsMeth(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcCsMeth = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 59, stat._tsItemSrcCsMeth, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 60, a String slot that has no counterpart in the Dest group.
	 */
	private static final String pcGet_tsItemSrcDisp(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcDisp; }
		int i = pcInheritedFieldCount + 60;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcDisp;
	}
	/**
	 * String write to slot 60.
	 */
	private static final void pcSet_tsItemSrcDisp(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcDisp = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 60, stat._tsItemSrcDisp, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 61.
	 */
	private static final String pcGet_tsItemSrcFile(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcFile; }
		int i = pcInheritedFieldCount + 61;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcFile;
	}
	/**
	 * String write to slot 61.
	 */
	private static final void pcSet_tsItemSrcFile(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcFile = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 61, stat._tsItemSrcFile, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 62.
	 */
	private static final String pcGet_tsItemSrcLmod(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcLmod; }
		int i = pcInheritedFieldCount + 62;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcLmod;
	}
	/**
	 * String write to slot 62.
	 */
	private static final void pcSet_tsItemSrcLmod(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcLmod = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 62, stat._tsItemSrcLmod, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 63.
	 */
	private static final String pcGet_tsItemSrcQGroupid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcQGroupid; }
		int i = pcInheritedFieldCount + 63;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcQGroupid;
	}
	/**
	 * String write to slot 63.
	 */
	private static final void pcSet_tsItemSrcQGroupid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcQGroupid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 63, stat._tsItemSrcQGroupid, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 64.
	 */
	private static final Long pcGet_tsItemSrcQMsgcount(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcQMsgcount; }
		int i = pcInheritedFieldCount + 64;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcQMsgcount;
	}
	/**
	 * Object-field write for slot 64.
	 */
	private static final void pcSet_tsItemSrcQMsgcount(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcQMsgcount = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 64, stat._tsItemSrcQMsgcount, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 65.
	 */
	private static final String pcGet_tsItemSrcQMsgid(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcQMsgid; }
		int i = pcInheritedFieldCount + 65;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcQMsgid;
	}
	/**
	 * String write to slot 65.
	 */
	private static final void pcSet_tsItemSrcQMsgid(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcQMsgid = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 65, stat._tsItemSrcQMsgid, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 66.
	 */
	private static final Long pcGet_tsItemSrcQMsglength(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcQMsglength; }
		int i = pcInheritedFieldCount + 66;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcQMsglength;
	}
	/**
	 * Object-field write for slot 66.
	 */
	private static final void pcSet_tsItemSrcQMsglength(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcQMsglength = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 66, stat._tsItemSrcQMsglength, (java.lang.Long) value, 0);
	}
	/**
	 * Long slot 67, the last tsItemSrc slot.
	 */
	private static final Long pcGet_tsItemSrcSize(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemSrcSize; }
		int i = pcInheritedFieldCount + 67;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemSrcSize;
	}
	/**
	 * Object-field write for slot 67.
	 */
	private static final void pcSet_tsItemSrcSize(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemSrcSize = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 67, stat._tsItemSrcSize, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 68.
	 */
	private static final String pcGet_tsItemStatusRsltcode(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemStatusRsltcode; }
		int i = pcInheritedFieldCount + 68;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemStatusRsltcode;
	}
	/**
	 * String write to slot 68.
	 */
	private static final void pcSet_tsItemStatusRsltcode(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemStatusRsltcode = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 68, stat._tsItemStatusRsltcode, (java.lang.String) value, 0);
	}
	/**
	 * Reads slot 69, the last tsItem* slot.
	 */
	private static final String pcGet_tsItemStatusSupplement(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsItemStatusSupplement; }
		int i = pcInheritedFieldCount + 69;
		stat.pcStateManager.accessingField(i);
		return stat._tsItemStatusSupplement;
	}
	/**
	 * String write to slot 69.
	 */
	private static final void pcSet_tsItemStatusSupplement(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsItemStatusSupplement = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 69, stat._tsItemStatusSupplement, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 70.
	 */
	private static final Long pcGet_tsSize(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsSize; }
		int i = pcInheritedFieldCount + 70;
		stat.pcStateManager.accessingField(i);
		return stat._tsSize;
	}
	/**
	 * Object-field write for slot 70.
	 */
	private static final void pcSet_tsSize(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsSize = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 70, stat._tsSize, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 71.
	 */
	private static final String pcGet_tsStarttime(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsStarttime; }
		int i = pcInheritedFieldCount + 71;
		stat.pcStateManager.accessingField(i);
		return stat._tsStarttime;
	}
	/**
	 * String write to slot 71.
	 */
	private static final void pcSet_tsStarttime(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsStarttime = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 71, stat._tsStarttime, (java.lang.String) value, 0);
	}
	/**
	 * Long slot 72.
	 */
	private static final Long pcGet_tsTotal(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._tsTotal; }
		int i = pcInheritedFieldCount + 72;
		stat.pcStateManager.accessingField(i);
		return stat._tsTotal;
	}
	/**
	 * Object-field write for slot 72.
	 */
	private static final void pcSet_tsTotal(MqStat stat, Long value)
	{
		if (stat.pcStateManager == null)
		{
			stat._tsTotal = (java.lang.Long) value;
			return;
		}
		stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 72, stat._tsTotal, (java.lang.Long) value, 0);
	}
	/**
	 * Reads slot 73, the final slot; any higher slot would fail in the switches.
	 */
	private static final String pcGet_ver(MqStat stat)
	{
		if (stat.pcStateManager == null)
		{ return stat._ver; }
		int i = pcInheritedFieldCount + 73;
		stat.pcStateManager.accessingField(i);
		return stat._ver;
	}
	/**
	 * String write to slot 73.
	 */
	private static final void pcSet_ver(MqStat stat, String value)
	{
		if (stat.pcStateManager == null)
		{
			stat._ver = (java.lang.String) value;
			return;
		}
		stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 73, stat._ver, (java.lang.String) value, 0);
	}
	
	/**
	 * Transient, so it is not written by defaultWriteObject; readObject sets it before reading the
	 * rest of the object.
	 */
	transient private Object pcDetachedState;
	
	/**
	 * Returns a three-way Boolean: TRUE or FALSE when it is known, and null when it cannot be
	 * decided.
	 */
	public Boolean pcIsDetached()
	{
		// A managed instance is classified only by its manager's isDetached.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}
		
		// Without a manager: any detached state other than null or DESERIALIZED gives TRUE.
		// Because pcisDetachedStateDefinitive returns false, a null state and a DESERIALIZED state
		// both give null, meaning undecided.
		if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
			if (!pcisDetachedStateDefinitive()) {
				return null;
			} else if (pcGetDetachedState() == null) {
				return Boolean.FALSE;
			} else {
				return null;
			}
		} else {
			return Boolean.TRUE;
		}
	}
	
	/**
	 * Always reports false, which makes pcIsDetached answer null instead of FALSE for an unmanaged
	 * instance with no detached state.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return Boolean.FALSE;
	}
	
	/**
	 * Returns whatever was last stored, including the DESERIALIZED marker set by readObject.
	 */
	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}
	
	/**
	 * Stored without any check; the value only affects pcIsDetached's answers.
	 */
	public void pcSetDetachedState (Object detachedState)
	{
		pcDetachedState = detachedState;
	}
	
	/**
	 * The serializing flag is read before writing, because it depends on the manager, which the
	 * transient field keeps out of the stream anyway.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		boolean serializing = pcSerializing();
		// Writes every non-transient field, so neither the manager nor the detached state goes
		// into the stream.
		oos.defaultWriteObject();
		if (serializing) {
			// After a write made while the manager reports serializing, the detached state is
			// cleared on this live instance.
			pcSetDetachedState(null);
		}
	}
	
	/**
	 * Marks the instance as deserialized before the fields are read, so pcIsDetached treats it as
	 * undecided rather than as never managed.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		pcSetDetachedState (PersistenceCapable.DESERIALIZED);
		// defaultReadObject leaves transient fields alone, so pcStateManager stays null and the
		// DESERIALIZED marker set above is kept.
		ois.defaultReadObject();
	}
	
}
