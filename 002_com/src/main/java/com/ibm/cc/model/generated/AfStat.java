/*
 * Holds the 47 persistent values of one AfStat record and routes every access to them through an
 * OpenJPA state manager. Public getters and setters call private static pcGet_/pcSet_ helpers.
 * With no state manager attached, these read or write the private field directly; otherwise they
 * report the access or change to the manager by absolute field number. The manager reads values
 * through pcProvideField and writes them back through pcReplaceField, both keyed by the index
 * order of pcFieldNames. Static members link the class to the com.ibm.tenx.db metadata: DEFINITION
 * and its Attribute constants drive queries, key lookups and key parsing, and the static block
 * registers the field tables with PCRegistry.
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
 * Persistent base class holding the instance data of the AfStat entity.
 */
@SuppressWarnings("all")
public abstract class AfStat extends com.ibm.tenx.db.Entity implements PersistenceCapable {

    /**
     * Resolved once, during class initialization, from the MetadataManager singleton by the name
     * of the concrete model type. Every Attribute constant below reads from it, and Java
     * initializes static fields in textual order, so this declaration must stay above them. If the
     * lookup returns null, the first getAttribute call throws and class initialization fails.
     */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.AfStat");
    /**
     * Each constant is fetched by its metadata attribute name, so the string must match the
     * metadata exactly, including case such as "eNDPOINT1". A name that is not found is not
     * checked here; the constant simply holds whatever getAttribute returns.
     */
    public static final Attribute ADAPTER_DISP_NAME = DEFINITION.getAttribute("adapterDispName");
    public static final Attribute ADAPTER_NAME = DEFINITION.getAttribute("adapterName");
    public static final Attribute ADAPTER_TYPE = DEFINITION.getAttribute("adapterType");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute CHILD_SESSIONID = DEFINITION.getAttribute("childSessionid");
    public static final Attribute CON_END_TIME = DEFINITION.getAttribute("conEndTime");
    public static final Attribute CON_IS_SUCCESS = DEFINITION.getAttribute("conIsSuccess");
    public static final Attribute CON_START_TIME = DEFINITION.getAttribute("conStartTime");
    public static final Attribute DIS_END_TIME = DEFINITION.getAttribute("disEndTime");
    public static final Attribute DIS_IS_SUCCESS = DEFINITION.getAttribute("disIsSuccess");
    public static final Attribute DIS_START_TIME = DEFINITION.getAttribute("disStartTime");
    public static final Attribute DOC_ID = DEFINITION.getAttribute("docId");
    public static final Attribute DOC_NAME = DEFINITION.getAttribute("docName");
    public static final Attribute END_TIME = DEFINITION.getAttribute("endTime");
    public static final Attribute END_WFID = DEFINITION.getAttribute("endWfid");
    public static final Attribute END_WFSTEP = DEFINITION.getAttribute("endWfstep");
    public static final Attribute E_NDPOINT1 = DEFINITION.getAttribute("eNDPOINT1");
    public static final Attribute E_NDPOINT2 = DEFINITION.getAttribute("eNDPOINT2");
    public static final Attribute E_NDPORT1 = DEFINITION.getAttribute("eNDPORT1");
    public static final Attribute E_NDPORT2 = DEFINITION.getAttribute("eNDPORT2");
    public static final Attribute ERROR_MSG = DEFINITION.getAttribute("errorMsg");
    public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
    public static final Attribute IS_BIN_XFER = DEFINITION.getAttribute("isBinXfer");
    public static final Attribute IS_LOCAL_INIT = DEFINITION.getAttribute("isLocalInit");
    public static final Attribute IS_PUT = DEFINITION.getAttribute("isPut");
    public static final Attribute IS_SECURE = DEFINITION.getAttribute("isSecure");
    public static final Attribute IS_SUCCESS = DEFINITION.getAttribute("isSuccess");
    public static final Attribute KBYTES_XFER = DEFINITION.getAttribute("kbytesXfer");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute MBOX_PATH = DEFINITION.getAttribute("mboxPath");
    public static final Attribute PART_KEY = DEFINITION.getAttribute("partKey");
    public static final Attribute PRINCIPAL = DEFINITION.getAttribute("principal");
    public static final Attribute PROTOCOL = DEFINITION.getAttribute("protocol");
    public static final Attribute PS_INSTANCE = DEFINITION.getAttribute("psInstance");
    public static final Attribute REMOTE_FILENAME = DEFINITION.getAttribute("remoteFilename");
    public static final Attribute SECURE_MODE = DEFINITION.getAttribute("secureMode");
    public static final Attribute SESS_ID = DEFINITION.getAttribute("sessId");
    public static final Attribute SESS_ARCHIVE_ID = DEFINITION.getAttribute("sessArchiveId");
    public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");
    public static final Attribute START_WFID = DEFINITION.getAttribute("startWfid");
    public static final Attribute START_WFSTEP = DEFINITION.getAttribute("startWfstep");
    public static final Attribute STATUS_CODE = DEFINITION.getAttribute("statusCode");
    public static final Attribute WFID = DEFINITION.getAttribute("wfid");
    public static final Attribute WFSTEP = DEFINITION.getAttribute("wfstep");
    public static final Attribute XFER_ID = DEFINITION.getAttribute("xferId");
    public static final Attribute XFER_ERROR_MSG = DEFINITION.getAttribute("xferErrorMsg");
    public static final Attribute XFER_STATUS_CODE = DEFINITION.getAttribute("xferStatusCode");

    /**
     * Protected constructor to prevent direct instantiation of this class.
     */
    protected AfStat() {
    }

    /**
     * @see #ADAPTER_DISP_NAME
     * @return value of adapterDispName
     */
    public String getAdapterDispName() {
        // Goes through pcGet_adapterDispName, which uses local field index 0. When the instance is
        // managed, the state manager is told about the read before the field is returned; when it
        // is unmanaged, the raw field is returned unchanged, possibly null.
        return pcGet_adapterDispName(this);
    }

    /**
     * @see #ADAPTER_DISP_NAME
     * @param $adapterDispName new value for adapterDispName
     */
    public void setAdapterDispName(String $adapterDispName) {
        // Goes through pcSet_adapterDispName at index 0. On a managed instance the state manager
        // receives both the old and the new value and performs the write, so the field is not
        // assigned directly on that path.
        pcSet_adapterDispName(this, $adapterDispName);
    }

    /**
     * @see #ADAPTER_NAME
     * @return value of adapterName
     */
    public String getAdapterName() {
        // Goes through pcGet_adapterName at local index 1.
        return pcGet_adapterName(this);
    }

    /**
     * @see #ADAPTER_NAME
     * @param $adapterName new value for adapterName
     */
    public void setAdapterName(String $adapterName) {
        // Goes through pcSet_adapterName at index 1, reported as a String field change when the
        // instance is managed.
        pcSet_adapterName(this, $adapterName);
    }

    /**
     * @see #ADAPTER_TYPE
     * @return value of adapterType
     */
    public String getAdapterType() {
        // Goes through pcGet_adapterType at local index 2.
        return pcGet_adapterType(this);
    }

    /**
     * @see #ADAPTER_TYPE
     * @param $adapterType new value for adapterType
     */
    public void setAdapterType(String $adapterType) {
        // Goes through pcSet_adapterType at index 2, using the same direct-or-managed split as the
        // other String setters.
        pcSet_adapterType(this, $adapterType);
    }

    /**
     * @see #CC_NAME
     * @return value of ccName
     */
    public String getCcName() {
        // Goes through pcGet_ccName at local index 3.
        return pcGet_ccName(this);
    }

    /**
     * @see #CC_NAME
     * @param $ccName new value for ccName
     */
    public void setCcName(String $ccName) {
        // Goes through pcSet_ccName at index 3.
        pcSet_ccName(this, $ccName);
    }

    /**
     * @see #CHILD_SESSIONID
     * @return value of childSessionid
     */
    public String getChildSessionid() {
        // Goes through pcGet_childSessionid at local index 4.
        return pcGet_childSessionid(this);
    }

    /**
     * @see #CHILD_SESSIONID
     * @param $childSessionid new value for childSessionid
     */
    public void setChildSessionid(String $childSessionid) {
        // Goes through pcSet_childSessionid at index 4.
        pcSet_childSessionid(this, $childSessionid);
    }

    /**
     * @see #CON_END_TIME
     * @return value of conEndTime
     */
    public String getConEndTime() {
        // Goes through pcGet_conEndTime at local index 5. The value is kept as a String, so no
        // date parsing happens here.
        return pcGet_conEndTime(this);
    }

    /**
     * @see #CON_END_TIME
     * @param $conEndTime new value for conEndTime
     */
    public void setConEndTime(String $conEndTime) {
        // Goes through pcSet_conEndTime at index 5. The value is stored exactly as given, with no
        // format check.
        pcSet_conEndTime(this, $conEndTime);
    }

    /**
     * @see #CON_IS_SUCCESS
     * @return value of conIsSuccess
     */
    public String getConIsSuccess() {
        // Goes through pcGet_conIsSuccess at local index 6. The value is a String, not a Boolean.
        return pcGet_conIsSuccess(this);
    }

    /**
     * @see #CON_IS_SUCCESS
     * @param $conIsSuccess new value for conIsSuccess
     */
    public void setConIsSuccess(String $conIsSuccess) {
        // Goes through pcSet_conIsSuccess at index 6. Any string, or null, is accepted.
        pcSet_conIsSuccess(this, $conIsSuccess);
    }

    /**
     * @see #CON_START_TIME
     * @return value of conStartTime
     */
    public String getConStartTime() {
        // Goes through pcGet_conStartTime at local index 7.
        return pcGet_conStartTime(this);
    }

    /**
     * @see #CON_START_TIME
     * @param $conStartTime new value for conStartTime
     */
    public void setConStartTime(String $conStartTime) {
        // Goes through pcSet_conStartTime at index 7.
        pcSet_conStartTime(this, $conStartTime);
    }

    /**
     * @see #DIS_END_TIME
     * @return value of disEndTime
     */
    public String getDisEndTime() {
        // Goes through pcGet_disEndTime at local index 8.
        return pcGet_disEndTime(this);
    }

    /**
     * @see #DIS_END_TIME
     * @param $disEndTime new value for disEndTime
     */
    public void setDisEndTime(String $disEndTime) {
        // Goes through pcSet_disEndTime at index 8.
        pcSet_disEndTime(this, $disEndTime);
    }

    /**
     * @see #DIS_IS_SUCCESS
     * @return value of disIsSuccess
     */
    public String getDisIsSuccess() {
        // Goes through pcGet_disIsSuccess at local index 9. Like the other is-style values, it is
        // held as a String.
        return pcGet_disIsSuccess(this);
    }

    /**
     * @see #DIS_IS_SUCCESS
     * @param $disIsSuccess new value for disIsSuccess
     */
    public void setDisIsSuccess(String $disIsSuccess) {
        // Goes through pcSet_disIsSuccess at index 9.
        pcSet_disIsSuccess(this, $disIsSuccess);
    }

    /**
     * @see #DIS_START_TIME
     * @return value of disStartTime
     */
    public String getDisStartTime() {
        // Goes through pcGet_disStartTime at local index 10.
        return pcGet_disStartTime(this);
    }

    /**
     * @see #DIS_START_TIME
     * @param $disStartTime new value for disStartTime
     */
    public void setDisStartTime(String $disStartTime) {
        // Goes through pcSet_disStartTime at index 10.
        pcSet_disStartTime(this, $disStartTime);
    }

    /**
     * @see #DOC_ID
     * @return value of docId
     */
    public String getDocId() {
        // Goes through pcGet_docId at local index 11. This String is separate from the Long key
        // eventId.
        return pcGet_docId(this);
    }

    /**
     * @see #DOC_ID
     * @param $docId new value for docId
     */
    public void setDocId(String $docId) {
        // Goes through pcSet_docId at index 11.
        pcSet_docId(this, $docId);
    }

    /**
     * @see #DOC_NAME
     * @return value of docName
     */
    public String getDocName() {
        // Goes through pcGet_docName at local index 12.
        return pcGet_docName(this);
    }

    /**
     * @see #DOC_NAME
     * @param $docName new value for docName
     */
    public void setDocName(String $docName) {
        // Goes through pcSet_docName at index 12.
        pcSet_docName(this, $docName);
    }

    /**
     * @see #END_TIME
     * @return value of endTime
     */
    public String getEndTime() {
        // Goes through pcGet_endTime at local index 17. The accessors are not declared in index
        // order: the four eNDPOINT/eNDPORT values sort before endTime in pcFieldNames and so take
        // indexes 13 to 16.
        return pcGet_endTime(this);
    }

    /**
     * @see #END_TIME
     * @param $endTime new value for endTime
     */
    public void setEndTime(String $endTime) {
        // Goes through pcSet_endTime at index 17.
        pcSet_endTime(this, $endTime);
    }

    /**
     * @see #END_WFID
     * @return value of endWfid
     */
    public String getEndWfid() {
        // Goes through pcGet_endWfid at local index 18.
        return pcGet_endWfid(this);
    }

    /**
     * @see #END_WFID
     * @param $endWfid new value for endWfid
     */
    public void setEndWfid(String $endWfid) {
        // Goes through pcSet_endWfid at index 18.
        pcSet_endWfid(this, $endWfid);
    }

    /**
     * @see #END_WFSTEP
     * @return value of endWfstep
     */
    public String getEndWfstep() {
        // Goes through pcGet_endWfstep at local index 19.
        return pcGet_endWfstep(this);
    }

    /**
     * @see #END_WFSTEP
     * @param $endWfstep new value for endWfstep
     */
    public void setEndWfstep(String $endWfstep) {
        // Goes through pcSet_endWfstep at index 19.
        pcSet_endWfstep(this, $endWfstep);
    }

    /**
     * @see #E_NDPOINT1
     * @return value of eNDPOINT1
     */
    public String getENDPOINT1() {
        // Goes through pcGet_eNDPOINT1 at local index 13, even though this accessor is declared
        // after endWfstep (index 19). The field tables sort "_eNDPOINT1" before "_endTime" because
        // uppercase 'N' sorts before lowercase 'n'.
        return pcGet_eNDPOINT1(this);
    }

    /**
     * @see #E_NDPOINT1
     * @param $eNDPOINT1 new value for eNDPOINT1
     */
    public void setENDPOINT1(String $eNDPOINT1) {
        // Goes through pcSet_eNDPOINT1 at index 13.
        pcSet_eNDPOINT1(this, $eNDPOINT1);
    }

    /**
     * @see #E_NDPOINT2
     * @return value of eNDPOINT2
     */
    public String getENDPOINT2() {
        // Goes through pcGet_eNDPOINT2 at local index 14.
        return pcGet_eNDPOINT2(this);
    }

    /**
     * @see #E_NDPOINT2
     * @param $eNDPOINT2 new value for eNDPOINT2
     */
    public void setENDPOINT2(String $eNDPOINT2) {
        // Goes through pcSet_eNDPOINT2 at index 14.
        pcSet_eNDPOINT2(this, $eNDPOINT2);
    }

    /**
     * @see #E_NDPORT1
     * @return value of eNDPORT1
     */
    public String getENDPORT1() {
        // Goes through pcGet_eNDPORT1 at local index 15. The value is a String, not a number.
        return pcGet_eNDPORT1(this);
    }

    /**
     * @see #E_NDPORT1
     * @param $eNDPORT1 new value for eNDPORT1
     */
    public void setENDPORT1(String $eNDPORT1) {
        // Goes through pcSet_eNDPORT1 at index 15.
        pcSet_eNDPORT1(this, $eNDPORT1);
    }

    /**
     * @see #E_NDPORT2
     * @return value of eNDPORT2
     */
    public String getENDPORT2() {
        // Goes through pcGet_eNDPORT2 at local index 16.
        return pcGet_eNDPORT2(this);
    }

    /**
     * @see #E_NDPORT2
     * @param $eNDPORT2 new value for eNDPORT2
     */
    public void setENDPORT2(String $eNDPORT2) {
        // Goes through pcSet_eNDPORT2 at index 16.
        pcSet_eNDPORT2(this, $eNDPORT2);
    }

    /**
     * @see #ERROR_MSG
     * @return value of errorMsg
     */
    public String getErrorMsg() {
        // Goes through pcGet_errorMsg at local index 20.
        return pcGet_errorMsg(this);
    }

    /**
     * @see #ERROR_MSG
     * @param $errorMsg new value for errorMsg
     */
    public void setErrorMsg(String $errorMsg) {
        // Goes through pcSet_errorMsg at index 20.
        pcSet_errorMsg(this, $errorMsg);
    }

    /**
     * @see #EVENT_ID
     * @return value of eventId
     */
    public Long getEventId() {
        // Goes through pcGet_eventId at local index 21. This is the primary key: getIdentity,
        // toDisplay and the LongId built by pcNewObjectIdInstance all read the same field.
        return pcGet_eventId(this);
    }

    /**
     * @see #EVENT_ID
     * @param $eventId new value for eventId
     */
    public void setEventId(Long $eventId) {
        // Goes through pcSet_eventId at index 21. Because the value is a Long, a managed instance
        // reports it with settingObjectField rather than the String variant.
        pcSet_eventId(this, $eventId);
    }

    /**
     * @see #IS_BIN_XFER
     * @return value of isBinXfer
     */
    public String getIsBinXfer() {
        // Goes through pcGet_isBinXfer at local index 22.
        return pcGet_isBinXfer(this);
    }

    /**
     * @see #IS_BIN_XFER
     * @param $isBinXfer new value for isBinXfer
     */
    public void setIsBinXfer(String $isBinXfer) {
        // Goes through pcSet_isBinXfer at index 22.
        pcSet_isBinXfer(this, $isBinXfer);
    }

    /**
     * @see #IS_LOCAL_INIT
     * @return value of isLocalInit
     */
    public String getIsLocalInit() {
        // Goes through pcGet_isLocalInit at local index 23.
        return pcGet_isLocalInit(this);
    }

    /**
     * @see #IS_LOCAL_INIT
     * @param $isLocalInit new value for isLocalInit
     */
    public void setIsLocalInit(String $isLocalInit) {
        // Goes through pcSet_isLocalInit at index 23.
        pcSet_isLocalInit(this, $isLocalInit);
    }

    /**
     * @see #IS_PUT
     * @return value of isPut
     */
    public String getIsPut() {
        // Goes through pcGet_isPut at local index 24.
        return pcGet_isPut(this);
    }

    /**
     * @see #IS_PUT
     * @param $isPut new value for isPut
     */
    public void setIsPut(String $isPut) {
        // Goes through pcSet_isPut at index 24.
        pcSet_isPut(this, $isPut);
    }

    /**
     * @see #IS_SECURE
     * @return value of isSecure
     */
    public String getIsSecure() {
        // Goes through pcGet_isSecure at local index 25.
        return pcGet_isSecure(this);
    }

    /**
     * @see #IS_SECURE
     * @param $isSecure new value for isSecure
     */
    public void setIsSecure(String $isSecure) {
        // Goes through pcSet_isSecure at index 25.
        pcSet_isSecure(this, $isSecure);
    }

    /**
     * @see #IS_SUCCESS
     * @return value of isSuccess
     */
    public String getIsSuccess() {
        // Goes through pcGet_isSuccess at local index 26.
        return pcGet_isSuccess(this);
    }

    /**
     * @see #IS_SUCCESS
     * @param $isSuccess new value for isSuccess
     */
    public void setIsSuccess(String $isSuccess) {
        // Goes through pcSet_isSuccess at index 26.
        pcSet_isSuccess(this, $isSuccess);
    }

    /**
     * @see #KBYTES_XFER
     * @return value of kbytesXfer
     */
    public Long getKbytesXfer() {
        // Goes through pcGet_kbytesXfer at local index 27. It is one of only two Long fields, so
        // it may return null where a primitive could not.
        return pcGet_kbytesXfer(this);
    }

    /**
     * @see #KBYTES_XFER
     * @param $kbytesXfer new value for kbytesXfer
     */
    public void setKbytesXfer(Long $kbytesXfer) {
        // Goes through pcSet_kbytesXfer at index 27. A managed instance reports the change through
        // settingObjectField.
        pcSet_kbytesXfer(this, $kbytesXfer);
    }

    /**
     * @see #LOG_DATE_TIME
     * @return value of logDateTime
     */
    public String getLogDateTime() {
        // Goes through pcGet_logDateTime at local index 28. The value is held as a String.
        return pcGet_logDateTime(this);
    }

    /**
     * @see #LOG_DATE_TIME
     * @param $logDateTime new value for logDateTime
     */
    public void setLogDateTime(String $logDateTime) {
        // Goes through pcSet_logDateTime at index 28.
        pcSet_logDateTime(this, $logDateTime);
    }

    /**
     * @see #MBOX_PATH
     * @return value of mboxPath
     */
    public String getMboxPath() {
        // Goes through pcGet_mboxPath at local index 29.
        return pcGet_mboxPath(this);
    }

    /**
     * @see #MBOX_PATH
     * @param $mboxPath new value for mboxPath
     */
    public void setMboxPath(String $mboxPath) {
        // Goes through pcSet_mboxPath at index 29.
        pcSet_mboxPath(this, $mboxPath);
    }

    /**
     * @see #PART_KEY
     * @return value of partKey
     */
    public Date getPartKey() {
        // Goes through pcGet_partKey at local index 30. It is the only Date field, and the stored
        // Date reference is returned as is.
        return pcGet_partKey(this);
    }

    /**
     * @see #PART_KEY
     * @param $partKey new value for partKey
     */
    public void setPartKey(Date $partKey) {
        // Goes through pcSet_partKey at index 30. The caller's Date reference is kept rather than
        // copied, so mutating it afterwards alters the stored value without any notification to
        // the manager.
        pcSet_partKey(this, $partKey);
    }

    /**
     * @see #PRINCIPAL
     * @return value of principal
     */
    public String getPrincipal() {
        // Goes through pcGet_principal at local index 31.
        return pcGet_principal(this);
    }

    /**
     * @see #PRINCIPAL
     * @param $principal new value for principal
     */
    public void setPrincipal(String $principal) {
        // Goes through pcSet_principal at index 31.
        pcSet_principal(this, $principal);
    }

    /**
     * @see #PROTOCOL
     * @return value of protocol
     */
    public String getProtocol() {
        // Goes through pcGet_protocol at local index 32.
        return pcGet_protocol(this);
    }

    /**
     * @see #PROTOCOL
     * @param $protocol new value for protocol
     */
    public void setProtocol(String $protocol) {
        // Goes through pcSet_protocol at index 32.
        pcSet_protocol(this, $protocol);
    }

    /**
     * @see #PS_INSTANCE
     * @return value of psInstance
     */
    public String getPsInstance() {
        // Goes through pcGet_psInstance at local index 33.
        return pcGet_psInstance(this);
    }

    /**
     * @see #PS_INSTANCE
     * @param $psInstance new value for psInstance
     */
    public void setPsInstance(String $psInstance) {
        // Goes through pcSet_psInstance at index 33.
        pcSet_psInstance(this, $psInstance);
    }

    /**
     * @see #REMOTE_FILENAME
     * @return value of remoteFilename
     */
    public String getRemoteFilename() {
        // Goes through pcGet_remoteFilename at local index 34.
        return pcGet_remoteFilename(this);
    }

    /**
     * @see #REMOTE_FILENAME
     * @param $remoteFilename new value for remoteFilename
     */
    public void setRemoteFilename(String $remoteFilename) {
        // Goes through pcSet_remoteFilename at index 34.
        pcSet_remoteFilename(this, $remoteFilename);
    }

    /**
     * @see #SECURE_MODE
     * @return value of secureMode
     */
    public String getSecureMode() {
        // Goes through pcGet_secureMode at local index 35.
        return pcGet_secureMode(this);
    }

    /**
     * @see #SECURE_MODE
     * @param $secureMode new value for secureMode
     */
    public void setSecureMode(String $secureMode) {
        // Goes through pcSet_secureMode at index 35.
        pcSet_secureMode(this, $secureMode);
    }

    /**
     * @see #SESS_ID
     * @return value of sessId
     */
    public String getSessId() {
        // Goes through pcGet_sessId at local index 37, not 36. Although sessId is declared before
        // sessArchiveId, "_sessArchiveId" sorts first in pcFieldNames.
        return pcGet_sessId(this);
    }

    /**
     * @see #SESS_ID
     * @param $sessId new value for sessId
     */
    public void setSessId(String $sessId) {
        // Goes through pcSet_sessId at index 37.
        pcSet_sessId(this, $sessId);
    }

    /**
     * @see #SESS_ARCHIVE_ID
     * @return value of sessArchiveId
     */
    public String getSessArchiveId() {
        // Goes through pcGet_sessArchiveId at local index 36.
        return pcGet_sessArchiveId(this);
    }

    /**
     * @see #SESS_ARCHIVE_ID
     * @param $sessArchiveId new value for sessArchiveId
     */
    public void setSessArchiveId(String $sessArchiveId) {
        // Goes through pcSet_sessArchiveId at index 36.
        pcSet_sessArchiveId(this, $sessArchiveId);
    }

    /**
     * @see #START_TIME
     * @return value of startTime
     */
    public String getStartTime() {
        // Goes through pcGet_startTime at local index 38.
        return pcGet_startTime(this);
    }

    /**
     * @see #START_TIME
     * @param $startTime new value for startTime
     */
    public void setStartTime(String $startTime) {
        // Goes through pcSet_startTime at index 38.
        pcSet_startTime(this, $startTime);
    }

    /**
     * @see #START_WFID
     * @return value of startWfid
     */
    public String getStartWfid() {
        // Goes through pcGet_startWfid at local index 39.
        return pcGet_startWfid(this);
    }

    /**
     * @see #START_WFID
     * @param $startWfid new value for startWfid
     */
    public void setStartWfid(String $startWfid) {
        // Goes through pcSet_startWfid at index 39.
        pcSet_startWfid(this, $startWfid);
    }

    /**
     * @see #START_WFSTEP
     * @return value of startWfstep
     */
    public String getStartWfstep() {
        // Goes through pcGet_startWfstep at local index 40.
        return pcGet_startWfstep(this);
    }

    /**
     * @see #START_WFSTEP
     * @param $startWfstep new value for startWfstep
     */
    public void setStartWfstep(String $startWfstep) {
        // Goes through pcSet_startWfstep at index 40.
        pcSet_startWfstep(this, $startWfstep);
    }

    /**
     * @see #STATUS_CODE
     * @return value of statusCode
     */
    public String getStatusCode() {
        // Goes through pcGet_statusCode at local index 41.
        return pcGet_statusCode(this);
    }

    /**
     * @see #STATUS_CODE
     * @param $statusCode new value for statusCode
     */
    public void setStatusCode(String $statusCode) {
        // Goes through pcSet_statusCode at index 41.
        pcSet_statusCode(this, $statusCode);
    }

    /**
     * @see #WFID
     * @return value of wfid
     */
    public String getWfid() {
        // Goes through pcGet_wfid at local index 42.
        return pcGet_wfid(this);
    }

    /**
     * @see #WFID
     * @param $wfid new value for wfid
     */
    public void setWfid(String $wfid) {
        // Goes through pcSet_wfid at index 42.
        pcSet_wfid(this, $wfid);
    }

    /**
     * @see #WFSTEP
     * @return value of wfstep
     */
    public String getWfstep() {
        // Goes through pcGet_wfstep at local index 43.
        return pcGet_wfstep(this);
    }

    /**
     * @see #WFSTEP
     * @param $wfstep new value for wfstep
     */
    public void setWfstep(String $wfstep) {
        // Goes through pcSet_wfstep at index 43.
        pcSet_wfstep(this, $wfstep);
    }

    /**
     * @see #XFER_ID
     * @return value of xferId
     */
    public String getXferId() {
        // Goes through pcGet_xferId at local index 45. Although declared before xferErrorMsg, it
        // comes after it in pcFieldNames order.
        return pcGet_xferId(this);
    }

    /**
     * @see #XFER_ID
     * @param $xferId new value for xferId
     */
    public void setXferId(String $xferId) {
        // Goes through pcSet_xferId at index 45.
        pcSet_xferId(this, $xferId);
    }

    /**
     * @see #XFER_ERROR_MSG
     * @return value of xferErrorMsg
     */
    public String getXferErrorMsg() {
        // Goes through pcGet_xferErrorMsg at local index 44.
        return pcGet_xferErrorMsg(this);
    }

    /**
     * @see #XFER_ERROR_MSG
     * @param $xferErrorMsg new value for xferErrorMsg
     */
    public void setXferErrorMsg(String $xferErrorMsg) {
        // Goes through pcSet_xferErrorMsg at index 44.
        pcSet_xferErrorMsg(this, $xferErrorMsg);
    }

    /**
     * @see #XFER_STATUS_CODE
     * @return value of xferStatusCode
     */
    public String getXferStatusCode() {
        // Goes through pcGet_xferStatusCode at local index 46, the last managed field.
        return pcGet_xferStatusCode(this);
    }

    /**
     * @see #XFER_STATUS_CODE
     * @param $xferStatusCode new value for xferStatusCode
     */
    public void setXferStatusCode(String $xferStatusCode) {
        // Goes through pcSet_xferStatusCode at index 46.
        pcSet_xferStatusCode(this, $xferStatusCode);
    }

    /**
     * @see ObjectQuery
     * @return A new ObjectQuery for AfStat
     */
    public static ObjectQuery<com.ibm.cc.model.AfStat> select() {
        // Each call builds a fresh query bound to DEFINITION. Filters added to one query never
        // leak into another, and results are typed as the concrete model class.
        return new ObjectQuery<com.ibm.cc.model.AfStat>(DEFINITION);
    }

    /**
     * Builder for a set-based update over every record of this type that its conditions select.
     * Unlike the setters, it does not touch loaded instances field by field.
     */
    public static ObjectUpdate<com.ibm.cc.model.AfStat> bulkUpdate() {
        // Returns a new ObjectUpdate bound to DEFINITION on each call, so no state is shared
        // between builders.
        return new ObjectUpdate<com.ibm.cc.model.AfStat>(DEFINITION);
    }

    /**
     * Builder for a set-based delete over records of this type.
     */
    public static ObjectDelete<com.ibm.cc.model.AfStat> bulkDelete() {
        // Returns a new ObjectDelete bound to DEFINITION on each call.
        return new ObjectDelete<com.ibm.cc.model.AfStat>(DEFINITION);
    }

    /**
     * Looks up an instance of this class using its primary
     * key (i.e., the single non-compound id attribute)
     * @param eventId The primary key of the object to search for
     * @throws NoSuchObjectException if the object identified by the key does not exist
     * @return the instance matching the key
     */
    @SuppressWarnings("unchecked")
    public static com.ibm.cc.model.AfStat findByKey(Long eventId) throws NoSuchObjectException {
        {
            // The first lookup asks DEFINITION for a default read service with the flags (true,
            // false).
            ReadService<? extends Entity> __rs = DEFINITION.getDefaultReadService(true, false);
            // If no service matches the first flags, the lookup is retried with (false, false)
            // before any fallback.
            if(__rs == null) {
                __rs = DEFINITION.getDefaultReadService(false, false);
            }
            // Only when neither read service exists does the lookup go to the current
            // PersistenceSession, keyed by DEFINITION's Java class and the Long itself.
            if(__rs == null) {
                // The result is cast to the concrete model class. If the session returns an object
                // of another type, this throws ClassCastException rather than
                // NoSuchObjectException.
                return (com.ibm.cc.model.AfStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), eventId);

            } else {
                // The false argument is passed on to the read service unchanged; the service
                // result is cast the same way as in the session branch.
                return (com.ibm.cc.model.AfStat) __rs.findByKey(eventId, false);
            }
        }
    }

    /**
     * Looks up an instance of this class using its primary
     * key (i.e., the single non-compound id attribute)
     * @param key A string representation of the key of the object to search for
     * @throws NoSuchObjectException if the object identified by the key does not exist
     * @return the instance matching the key
     */
    @SuppressWarnings("unchecked")
    public static com.ibm.cc.model.AfStat findByKey(String key) throws NoSuchObjectException {
        // Parsing happens before any service is looked up. A null key therefore fails with
        // NullPointerException from parseIdentity, and the string is converted by the eventId
        // attribute's type rather than by this method.
        Object identity = parseIdentity(key);
        {
            // From here on, the lookup order matches the Long overload: read service (true,
            // false), then (false, false), then the current session.
            ReadService<? extends Entity> __rs = DEFINITION.getDefaultReadService(true, false);
            if(__rs == null) {
                __rs = DEFINITION.getDefaultReadService(false, false);
            }
            if(__rs == null) {
                // The parsed identity object, not the raw string, is the key handed to the
                // session.
                return (com.ibm.cc.model.AfStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);

            } else {
                // The same parsed identity is handed to the read service.
                return (com.ibm.cc.model.AfStat) __rs.findByKey(identity, false);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityDefinition getDefinition() {
        // Returns the shared static definition, so every instance reports the same
        // EntityDefinition object.
        return DEFINITION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getIdentity() {
        // The identity is the eventId read through the managed getter path, so it may be null on
        // an instance whose key has not been set.
        return pcGet_eventId(this);
    }

    /**
     * Parses an entity identifier from its string representation,
     * using the type of the eventId attribute.
     *
     * @param key The key to parse.
     * @return The parsed key.
     * @throws NullPointerException if the key is {@code null}
     */
    public static Object parseIdentity(String key) {
        // An explicit null check gives a clear NullPointerException message instead of a failure
        // inside the attribute type conversion.
        if(key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }

        // Conversion is delegated to the type of the EVENT_ID attribute, so the accepted string
        // formats are whatever that type's toValue accepts. This class adds no validation of its
        // own.
        return EVENT_ID.getType().toValue(key);
    }

    /**
     * Returns a new instance of AfStat.
     * @return A new instance of AfStat.
     */
    public static com.ibm.cc.model.AfStat newInstance() {
        // The concrete object comes from DEFINITION, not from a constructor. This class is
        // abstract, and its own pcNewInstance methods only throw.
        return (com.ibm.cc.model.AfStat) DEFINITION.newInstance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public com.ibm.cc.model.AfStat refetch(boolean refresh) {
        // Delegates to the superclass and only narrows the return type to the concrete model
        // class.
        return (com.ibm.cc.model.AfStat) super.refetch(refresh);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AfStat clone() {
        // The superclass clone copies the field values, including the references to String, Long
        // and Date objects.
        AfStat res = (AfStat) super.clone();
        // The copy is detached from the original's state manager. Its getters and setters then
        // take the direct-field path, and changes to it are not reported against the original's
        // managed state.
        res.pcStateManager = null;
        return res;
    }

    /**
     * Returns the default displayable value of the attribute identified by getIdentifyingAttribute. If no
     * identifying attribute is specified, by default returns a string based on the toString()
     * of the identifier of the entity.
     * @return The displayable value of the identifying attribute.
     */
    @Override
    public String toDisplay() {
        // Prefers the identifying attribute when DEFINITION names one. A null value from that
        // attribute falls through to the eventId form below instead of returning null.
        if(DEFINITION.getIdentifyingAttribute() != null) {
            Object res = getValue(DEFINITION.getIdentifyingAttribute());
            if(res != null) {
                // A String is returned as is. Any other type uses its toString, so a Long value 7
                // becomes "7".
                return res instanceof String ? (String) res : res.toString();
            }
        }
        // Fallback format: an eventId of 42 gives "AfStat(42)". A null eventId gives
        // "AfStat(null)", because StringBuffer appends a null Object as the text "null".
        StringBuffer res = new StringBuffer();
        res.append("AfStat").append("(").append(getEventId()).append(")");
        return res.toString();
    }
// ----------------------------------------------------------------------
// Enhanced code starts here.
// ----------------------------------------------------------------------

    private String _adapterDispName;
    /**
     * One private field per managed value. The managed paths never touch these fields without
     * first going through the state manager; only pcClearFields, pcCopyField and
     * pcCopyKeyFieldsFromObjectId assign them directly.
     */
    private String _adapterName;
    private String _adapterType;
    private String _ccName;
    private String _childSessionid;
    private String _conEndTime;
    private String _conIsSuccess;
    private String _conStartTime;
    private String _disEndTime;
    private String _disIsSuccess;
    private String _disStartTime;
    private String _docId;
    private String _docName;
    private String _eNDPOINT1;
    private String _eNDPOINT2;
    private String _eNDPORT1;
    private String _eNDPORT2;
    private String _endTime;
    private String _endWfid;
    private String _endWfstep;
    private String _errorMsg;
    /**
     * The primary key, and the only field read by pcNewObjectIdInstance and written by
     * pcCopyKeyFieldsFromObjectId.
     */
    private Long _eventId;
    private String _isBinXfer;
    private String _isLocalInit;
    private String _isPut;
    private String _isSecure;
    private String _isSuccess;
    /**
     * One of the two Long-typed fields, exchanged with the state manager through the object-field
     * calls rather than the String-field calls.
     */
    private Long _kbytesXfer;
    private String _logDateTime;
    private String _mboxPath;
    /**
     * The only Date field. Like the Longs, it goes through replaceObjectField, providedObjectField
     * and settingObjectField.
     */
    private Date _partKey;
    private String _principal;
    private String _protocol;
    private String _psInstance;
    private String _remoteFilename;
    private String _secureMode;
    private String _sessArchiveId;
    private String _sessId;
    private String _startTime;
    private String _startWfid;
    private String _startWfstep;
    private String _statusCode;
    private String _wfid;
    private String _wfstep;
    private String _xferErrorMsg;
    private String _xferId;
    private String _xferStatusCode;
    /**
     * The offset between absolute and local field numbers. Nothing here assigns it, so it stays at
     * Java's default of 0 and absolute numbers equal local ones: field 21 is _eventId either way.
     */
    private static int pcInheritedFieldCount;
    // Lazily resolved class references, declared before the field type table that fills them
    static java.lang.Class stringClass;
    /**
     * A cache for java.lang.Long, filled by the first Long entry of pcFieldTypes.
     */
    static java.lang.Class longClass;
    /**
     * A cache for java.util.Date, filled by the partKey entry of pcFieldTypes.
     */
    static java.lang.Class dateClass;
    /**
     * A cache for this class, filled on first use by pcGetIDOwningClass or the static registration
     * block.
     */
    static java.lang.Class afStatClass;
    /**
     * The managed field names, in the order that defines every local index used in the switch
     * statements and in the pcGet_/pcSet_ helpers. Adding, removing or reordering an entry changes
     * the index of every later field, so all of those places must change together.
     */
    private static final String[] pcFieldNames = { "_adapterDispName", "_adapterName", "_adapterType", "_ccName",
        "_childSessionid", "_conEndTime", "_conIsSuccess", "_conStartTime", "_disEndTime", "_disIsSuccess",
        "_disStartTime", "_docId", "_docName", "_eNDPOINT1", "_eNDPOINT2", "_eNDPORT1", "_eNDPORT2", "_endTime",
        "_endWfid", "_endWfstep", "_errorMsg", "_eventId", "_isBinXfer", "_isLocalInit", "_isPut", "_isSecure",
        "_isSuccess", "_kbytesXfer", "_logDateTime", "_mboxPath", "_partKey", "_principal", "_protocol", "_psInstance",
        "_remoteFilename", "_secureMode", "_sessArchiveId", "_sessId", "_startTime", "_startWfid", "_startWfstep",
        "_statusCode", "_wfid", "_wfstep", "_xferErrorMsg", "_xferId", "_xferStatusCode" };
    /**
     * A table parallel to pcFieldNames that gives the declared type of each field. Only the first
     * String entry calls classForName; every later String entry finds stringClass already set and
     * reuses it. The same holds for the two Long entries.
     */
    private static final Class[] pcFieldTypes = { stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), longClass != null ? longClass
        : (longClass = classForName("java.lang.Long")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), longClass != null ? longClass
        : (longClass = classForName("java.lang.Long")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), dateClass != null ? dateClass
        : (dateClass = classForName("java.util.Date")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String")) };
    /**
     * Per-field flags handed to PCRegistry, one for each of the 47 names. They are all the same
     * value.
     */
    private static final byte[] pcFieldFlags = { 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
        26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
        26, 26, 26 };
    /**
     * Left null, so registration records no persistence-capable superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null means unmanaged: every accessor and state query in this class branches on this field
     * first. It is transient, so it is never written during serialization.
     */
    transient protected org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * The detached-state marker read by pcIsDetached and set by readObject, writeObject and
     * pcSetDetachedState. It is transient, so a serialized copy always starts without it.
     */
    private transient Object pcDetachedState;

    /**
     * Nulls all 47 fields by direct assignment. No state manager is notified, so nothing is
     * recorded as dirty.
     */
    protected void pcClearFields() {
        this._adapterDispName = null;
        this._adapterName = null;
        this._adapterType = null;
        this._ccName = null;
        this._childSessionid = null;
        this._conEndTime = null;
        this._conIsSuccess = null;
        this._conStartTime = null;
        this._disEndTime = null;
        this._disIsSuccess = null;
        this._disStartTime = null;
        this._docId = null;
        this._docName = null;
        this._eNDPOINT1 = null;
        this._eNDPOINT2 = null;
        this._eNDPORT1 = null;
        this._eNDPORT2 = null;
        this._endTime = null;
        this._endWfid = null;
        this._endWfstep = null;
        this._errorMsg = null;
        this._eventId = null;
        this._isBinXfer = null;
        this._isLocalInit = null;
        this._isPut = null;
        this._isSecure = null;
        this._isSuccess = null;
        this._kbytesXfer = null;
        this._logDateTime = null;
        this._mboxPath = null;
        this._partKey = null;
        this._principal = null;
        this._protocol = null;
        this._psInstance = null;
        this._remoteFilename = null;
        this._secureMode = null;
        this._sessArchiveId = null;
        this._sessId = null;
        this._startTime = null;
        this._startWfid = null;
        this._startWfstep = null;
        this._statusCode = null;
        this._wfid = null;
        this._wfstep = null;
        this._xferErrorMsg = null;
        this._xferId = null;
        this._xferStatusCode = null;
    }

    /**
     * AfStat is abstract and cannot create instances of itself, so both pcNewInstance overloads
     * refuse with UserException.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager manager, Object objectId, boolean clearFields) {
        throw new UserException();
    }

    /**
     * Same refusal as the other overload, whatever the clearFields flag.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager manager, boolean clearFields) {
        throw new UserException();
    }

    /**
     * A fixed contract number reported to OpenJPA. It is returned as is, with no computation.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases, 0 to 46; the count is
     * 47.
     */
    protected static int pcGetManagedFieldCount() {
        return 47;
    }

    /**
     * A checked ClassNotFoundException becomes a NoClassDefFoundError. This lets the helper be
     * called from static field initializers, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Called by the state manager to push a value into the instance. The absolute number minus
     * pcInheritedFieldCount selects the field, and the value is assigned directly. For example,
     * field 27 fetches _kbytesXfer with replaceObjectField because it is a Long. A null
     * pcStateManager causes a NullPointerException.
     */
    public void pcReplaceField(int field) {
        // Any number outside 0 to 46 after subtracting the offset falls to the default branch
        // below and throws IllegalArgumentException.
        switch (field - pcInheritedFieldCount) {
        case 0:
            this._adapterDispName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 1:
            this._adapterName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 2:
            this._adapterType = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 3:
            this._ccName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 4:
            this._childSessionid = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 5:
            this._conEndTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 6:
            this._conIsSuccess = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 7:
            this._conStartTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 8:
            this._disEndTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 9:
            this._disIsSuccess = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 10:
            this._disStartTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 11:
            this._docId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 12:
            this._docName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 13:
            this._eNDPOINT1 = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 14:
            this._eNDPOINT2 = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 15:
            this._eNDPORT1 = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 16:
            this._eNDPORT2 = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 17:
            this._endTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 18:
            this._endWfid = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 19:
            this._endWfstep = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 20:
            this._errorMsg = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 21:
            // The Long key uses replaceObjectField; the String fields around it use
            // replaceStringField.
            this._eventId = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 22:
            this._isBinXfer = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 23:
            this._isLocalInit = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 24:
            this._isPut = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 25:
            this._isSecure = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 26:
            this._isSuccess = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 27:
            this._kbytesXfer = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 28:
            this._logDateTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 29:
            this._mboxPath = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 30:
            // Date is also handled as an object field.
            this._partKey = (Date) pcStateManager.replaceObjectField(this, field);
            break;
        case 31:
            this._principal = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 32:
            this._protocol = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 33:
            this._psInstance = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 34:
            this._remoteFilename = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 35:
            this._secureMode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 36:
            this._sessArchiveId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 37:
            this._sessId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 38:
            this._startTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 39:
            this._startWfid = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 40:
            this._startWfstep = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 41:
            this._statusCode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 42:
            this._wfid = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 43:
            this._wfstep = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 44:
            this._xferErrorMsg = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 45:
            this._xferId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 46:
            this._xferStatusCode = (String) pcStateManager.replaceStringField(this, field);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order. An invalid number throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        int next;
        for (int index = 0; index < fields.length; index = next) {
            next = index + 1;
            this.pcReplaceField(fields[index]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the raw current value of one field to the state
     * manager. No accessingField call is made, so no load is triggered on this path.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedStringField(this, field, this._adapterDispName);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, field, this._adapterName);
            break;
        case 2:
            this.pcStateManager.providedStringField(this, field, this._adapterType);
            break;
        case 3:
            this.pcStateManager.providedStringField(this, field, this._ccName);
            break;
        case 4:
            this.pcStateManager.providedStringField(this, field, this._childSessionid);
            break;
        case 5:
            this.pcStateManager.providedStringField(this, field, this._conEndTime);
            break;
        case 6:
            this.pcStateManager.providedStringField(this, field, this._conIsSuccess);
            break;
        case 7:
            this.pcStateManager.providedStringField(this, field, this._conStartTime);
            break;
        case 8:
            this.pcStateManager.providedStringField(this, field, this._disEndTime);
            break;
        case 9:
            this.pcStateManager.providedStringField(this, field, this._disIsSuccess);
            break;
        case 10:
            this.pcStateManager.providedStringField(this, field, this._disStartTime);
            break;
        case 11:
            this.pcStateManager.providedStringField(this, field, this._docId);
            break;
        case 12:
            this.pcStateManager.providedStringField(this, field, this._docName);
            break;
        case 13:
            this.pcStateManager.providedStringField(this, field, this._eNDPOINT1);
            break;
        case 14:
            this.pcStateManager.providedStringField(this, field, this._eNDPOINT2);
            break;
        case 15:
            this.pcStateManager.providedStringField(this, field, this._eNDPORT1);
            break;
        case 16:
            this.pcStateManager.providedStringField(this, field, this._eNDPORT2);
            break;
        case 17:
            this.pcStateManager.providedStringField(this, field, this._endTime);
            break;
        case 18:
            this.pcStateManager.providedStringField(this, field, this._endWfid);
            break;
        case 19:
            this.pcStateManager.providedStringField(this, field, this._endWfstep);
            break;
        case 20:
            this.pcStateManager.providedStringField(this, field, this._errorMsg);
            break;
        case 21:
            // The Long key is provided as an object, matching the object-field calls used for it
            // elsewhere.
            this.pcStateManager.providedObjectField(this, field, this._eventId);
            break;
        case 22:
            this.pcStateManager.providedStringField(this, field, this._isBinXfer);
            break;
        case 23:
            this.pcStateManager.providedStringField(this, field, this._isLocalInit);
            break;
        case 24:
            this.pcStateManager.providedStringField(this, field, this._isPut);
            break;
        case 25:
            this.pcStateManager.providedStringField(this, field, this._isSecure);
            break;
        case 26:
            this.pcStateManager.providedStringField(this, field, this._isSuccess);
            break;
        case 27:
            this.pcStateManager.providedObjectField(this, field, this._kbytesXfer);
            break;
        case 28:
            this.pcStateManager.providedStringField(this, field, this._logDateTime);
            break;
        case 29:
            this.pcStateManager.providedStringField(this, field, this._mboxPath);
            break;
        case 30:
            this.pcStateManager.providedObjectField(this, field, this._partKey);
            break;
        case 31:
            this.pcStateManager.providedStringField(this, field, this._principal);
            break;
        case 32:
            this.pcStateManager.providedStringField(this, field, this._protocol);
            break;
        case 33:
            this.pcStateManager.providedStringField(this, field, this._psInstance);
            break;
        case 34:
            this.pcStateManager.providedStringField(this, field, this._remoteFilename);
            break;
        case 35:
            this.pcStateManager.providedStringField(this, field, this._secureMode);
            break;
        case 36:
            this.pcStateManager.providedStringField(this, field, this._sessArchiveId);
            break;
        case 37:
            this.pcStateManager.providedStringField(this, field, this._sessId);
            break;
        case 38:
            this.pcStateManager.providedStringField(this, field, this._startTime);
            break;
        case 39:
            this.pcStateManager.providedStringField(this, field, this._startWfid);
            break;
        case 40:
            this.pcStateManager.providedStringField(this, field, this._startWfstep);
            break;
        case 41:
            this.pcStateManager.providedStringField(this, field, this._statusCode);
            break;
        case 42:
            this.pcStateManager.providedStringField(this, field, this._wfid);
            break;
        case 43:
            this.pcStateManager.providedStringField(this, field, this._wfstep);
            break;
        case 44:
            this.pcStateManager.providedStringField(this, field, this._xferErrorMsg);
            break;
        case 45:
            this.pcStateManager.providedStringField(this, field, this._xferId);
            break;
        case 46:
            this.pcStateManager.providedStringField(this, field, this._xferStatusCode);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides fields in array order; an invalid number stops the loop with
     * IllegalArgumentException.
     */
    public void pcProvideFields(int[] fields) {
        int next;
        for (int index = 0; index < fields.length; index = next) {
            next = index + 1;
            this.pcProvideField(fields[index]);
        }
    }

    /**
     * Copies one field by plain reference assignment from source. A Date is shared, not
     * duplicated, and no state manager is told about the change.
     */
    protected void pcCopyField(AfStat source, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            this._adapterDispName = source._adapterDispName;
            break;
        case 1:
            this._adapterName = source._adapterName;
            break;
        case 2:
            this._adapterType = source._adapterType;
            break;
        case 3:
            this._ccName = source._ccName;
            break;
        case 4:
            this._childSessionid = source._childSessionid;
            break;
        case 5:
            this._conEndTime = source._conEndTime;
            break;
        case 6:
            this._conIsSuccess = source._conIsSuccess;
            break;
        case 7:
            this._conStartTime = source._conStartTime;
            break;
        case 8:
            this._disEndTime = source._disEndTime;
            break;
        case 9:
            this._disIsSuccess = source._disIsSuccess;
            break;
        case 10:
            this._disStartTime = source._disStartTime;
            break;
        case 11:
            this._docId = source._docId;
            break;
        case 12:
            this._docName = source._docName;
            break;
        case 13:
            this._eNDPOINT1 = source._eNDPOINT1;
            break;
        case 14:
            this._eNDPOINT2 = source._eNDPOINT2;
            break;
        case 15:
            this._eNDPORT1 = source._eNDPORT1;
            break;
        case 16:
            this._eNDPORT2 = source._eNDPORT2;
            break;
        case 17:
            this._endTime = source._endTime;
            break;
        case 18:
            this._endWfid = source._endWfid;
            break;
        case 19:
            this._endWfstep = source._endWfstep;
            break;
        case 20:
            this._errorMsg = source._errorMsg;
            break;
        case 21:
            this._eventId = source._eventId;
            break;
        case 22:
            this._isBinXfer = source._isBinXfer;
            break;
        case 23:
            this._isLocalInit = source._isLocalInit;
            break;
        case 24:
            this._isPut = source._isPut;
            break;
        case 25:
            this._isSecure = source._isSecure;
            break;
        case 26:
            this._isSuccess = source._isSuccess;
            break;
        case 27:
            this._kbytesXfer = source._kbytesXfer;
            break;
        case 28:
            this._logDateTime = source._logDateTime;
            break;
        case 29:
            this._mboxPath = source._mboxPath;
            break;
        case 30:
            this._partKey = source._partKey;
            break;
        case 31:
            this._principal = source._principal;
            break;
        case 32:
            this._protocol = source._protocol;
            break;
        case 33:
            this._psInstance = source._psInstance;
            break;
        case 34:
            this._remoteFilename = source._remoteFilename;
            break;
        case 35:
            this._secureMode = source._secureMode;
            break;
        case 36:
            this._sessArchiveId = source._sessArchiveId;
            break;
        case 37:
            this._sessId = source._sessId;
            break;
        case 38:
            this._startTime = source._startTime;
            break;
        case 39:
            this._startWfid = source._startWfid;
            break;
        case 40:
            this._startWfstep = source._startWfstep;
            break;
        case 41:
            this._statusCode = source._statusCode;
            break;
        case 42:
            this._wfid = source._wfid;
            break;
        case 43:
            this._wfstep = source._wfstep;
            break;
        case 44:
            this._xferErrorMsg = source._xferErrorMsg;
            break;
        case 45:
            this._xferId = source._xferId;
            break;
        case 46:
            this._xferStatusCode = source._xferStatusCode;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast throws ClassCastException for anything that is not an AfStat.
     */
    public void pcCopyFields(Object other, int[] fields) {
        AfStat source = (AfStat) other;
        // Both instances must share the same state manager, checked as reference identity. Because
        // this test comes before the null test, two unmanaged instances pass it and then fail with
        // IllegalStateException.
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            // Copies each listed field in order; a bad number aborts with IllegalArgumentException
            // after the earlier copies are done.
            for (int index = 0; index < fields.length; ++index) {
                this.pcCopyField(source, fields[index]);
            }
        }
    }

    /**
     * The unmanaged branch here, and in the state queries that follow, returns null or false
     * instead of throwing, so these methods are safe to call on detached or new objects.
     */
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    /**
     * Null when unmanaged. Otherwise the object id comes from the manager, not from
     * pcNewObjectIdInstance.
     */
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    /**
     * An unmanaged instance is never reported as deleted.
     */
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * False without a manager. With one, RedefinitionHelper.dirtyCheck runs on the manager before
     * isDirty is read, so the check happens before the answer.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager stateManager = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    /**
     * An unmanaged instance is never reported as new.
     */
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    /**
     * An unmanaged instance is never reported as persistent.
     */
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    /**
     * An unmanaged instance is never reported as transactional.
     */
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    /**
     * False when unmanaged. writeObject reads this before writing to decide whether to clear the
     * detached state.
     */
    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    /**
     * Marks a field dirty by name, not by number. Without a manager the call is silently ignored.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }

    }

    /**
     * Returns the current manager, which may be null.
     */
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * The version is null when unmanaged; otherwise it comes from the manager.
     */
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An existing manager decides the outcome: whatever its replaceStateManager returns is stored.
     * Only an unmanaged instance takes the argument directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager stateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    /**
     * Both overloads always throw InternalException. Ids for this class are built from _eventId by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {
        throw new InternalException();
    }

    /**
     * Same behavior as the FieldSupplier overload.
     */
    public void pcCopyKeyFieldsToObjectId(Object objectId) {
        throw new InternalException();
    }

    /**
     * The cast requires a LongId. The key goes to the consumer at absolute number 21 +
     * pcInheritedFieldCount, which is the _eventId slot, 21.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {
        LongId id = (LongId) objectId;
        // The primitive id is boxed into a new Long before being stored.
        consumer.storeObjectField(21 + pcInheritedFieldCount, new Long(id.getId()));
    }

    /**
     * The direct version: writes the key into _eventId without a state manager call.
     */
    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        LongId id = (LongId) objectId;
        this._eventId = new Long(id.getId());
    }

    /**
     * Caches this class on first call. It names the com.ibm.cc.model.generated.AfStat base class,
     * not the com.ibm.cc.model subclass, so the ids of all concrete instances carry this class.
     */
    public Class pcGetIDOwningClass() {
        return afStatClass != null ? afStatClass : (afStatClass = classForName("com.ibm.cc.model.generated.AfStat"));
    }

    /**
     * The key must be a String. Any other object makes the cast throw ClassCastException before a
     * LongId is built.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(this.pcGetIDOwningClass(), (String) key);
    }

    /**
     * Builds the id from the raw _eventId field, without telling the state manager about the read.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(this.pcGetIDOwningClass(), this._eventId);
    }

    /**
     * The shared read pattern: with no manager, the raw field is returned. With one,
     * accessingField is called first with the absolute number (0 + offset here), so the manager
     * can act on the field before it is read. Every pcGet_ helper below differs only in its index
     * and field.
     */
    private static final String pcGet_adapterDispName(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._adapterDispName;
        } else {
            int field = pcInheritedFieldCount + 0;
            // The notification must come before the return statement; reversing them could hand
            // back a value the manager has not yet supplied.
            stat.pcStateManager.accessingField(field);
            return stat._adapterDispName;
        }
    }

    /**
     * The shared write pattern. When unmanaged, the field is assigned directly. When managed, the
     * field is not assigned here: the manager receives the instance, the absolute number, and the
     * old and new values, and leaves the write to itself.
     */
    private static final void pcSet_adapterDispName(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._adapterDispName = value;
        } else {
            // The old value is read from the raw field at this point, before the manager can
            // change it.
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 0, stat._adapterDispName, value, 0);
        }

    }

    /**
     * Index 1 here must match case 1 in pcReplaceField, pcProvideField and pcCopyField, and entry
     * 1 of pcFieldNames.
     */
    private static final String pcGet_adapterName(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._adapterName;
        } else {
            int field = pcInheritedFieldCount + 1;
            stat.pcStateManager.accessingField(field);
            return stat._adapterName;
        }
    }

    /**
     * Same managed or direct split as pcSet_adapterDispName, at index 1.
     */
    private static final void pcSet_adapterName(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._adapterName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 1, stat._adapterName, value, 0);
        }

    }

    /**
     * Index 2; _adapterType.
     */
    private static final String pcGet_adapterType(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._adapterType;
        } else {
            int field = pcInheritedFieldCount + 2;
            stat.pcStateManager.accessingField(field);
            return stat._adapterType;
        }
    }

    /**
     * Writes _adapterType at index 2.
     */
    private static final void pcSet_adapterType(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._adapterType = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 2, stat._adapterType, value, 0);
        }

    }

    /**
     * Index 3 matches "_ccName" in pcFieldNames.
     */
    private static final String pcGet_ccName(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._ccName;
        } else {
            int field = pcInheritedFieldCount + 3;
            stat.pcStateManager.accessingField(field);
            return stat._ccName;
        }
    }

    /**
     * Writes _ccName at index 3.
     */
    private static final void pcSet_ccName(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._ccName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 3, stat._ccName, value, 0);
        }

    }

    /**
     * Index 4; _childSessionid.
     */
    private static final String pcGet_childSessionid(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._childSessionid;
        } else {
            int field = pcInheritedFieldCount + 4;
            stat.pcStateManager.accessingField(field);
            return stat._childSessionid;
        }
    }

    /**
     * Writes _childSessionid at index 4.
     */
    private static final void pcSet_childSessionid(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._childSessionid = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 4, stat._childSessionid, value, 0);
        }

    }

    /**
     * Index 5; _conEndTime.
     */
    private static final String pcGet_conEndTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._conEndTime;
        } else {
            int field = pcInheritedFieldCount + 5;
            stat.pcStateManager.accessingField(field);
            return stat._conEndTime;
        }
    }

    /**
     * Writes _conEndTime at index 5.
     */
    private static final void pcSet_conEndTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._conEndTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 5, stat._conEndTime, value, 0);
        }

    }

    /**
     * Index 6; _conIsSuccess.
     */
    private static final String pcGet_conIsSuccess(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._conIsSuccess;
        } else {
            int field = pcInheritedFieldCount + 6;
            stat.pcStateManager.accessingField(field);
            return stat._conIsSuccess;
        }
    }

    /**
     * Writes _conIsSuccess at index 6.
     */
    private static final void pcSet_conIsSuccess(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._conIsSuccess = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 6, stat._conIsSuccess, value, 0);
        }

    }

    /**
     * Index 7; _conStartTime.
     */
    private static final String pcGet_conStartTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._conStartTime;
        } else {
            int field = pcInheritedFieldCount + 7;
            stat.pcStateManager.accessingField(field);
            return stat._conStartTime;
        }
    }

    /**
     * Writes _conStartTime at index 7.
     */
    private static final void pcSet_conStartTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._conStartTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 7, stat._conStartTime, value, 0);
        }

    }

    /**
     * Index 8; _disEndTime.
     */
    private static final String pcGet_disEndTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._disEndTime;
        } else {
            int field = pcInheritedFieldCount + 8;
            stat.pcStateManager.accessingField(field);
            return stat._disEndTime;
        }
    }

    /**
     * Writes _disEndTime at index 8.
     */
    private static final void pcSet_disEndTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._disEndTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 8, stat._disEndTime, value, 0);
        }

    }

    /**
     * Index 9; _disIsSuccess.
     */
    private static final String pcGet_disIsSuccess(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._disIsSuccess;
        } else {
            int field = pcInheritedFieldCount + 9;
            stat.pcStateManager.accessingField(field);
            return stat._disIsSuccess;
        }
    }

    /**
     * Writes _disIsSuccess at index 9.
     */
    private static final void pcSet_disIsSuccess(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._disIsSuccess = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 9, stat._disIsSuccess, value, 0);
        }

    }

    /**
     * Index 10; _disStartTime.
     */
    private static final String pcGet_disStartTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._disStartTime;
        } else {
            int field = pcInheritedFieldCount + 10;
            stat.pcStateManager.accessingField(field);
            return stat._disStartTime;
        }
    }

    /**
     * Writes _disStartTime at index 10.
     */
    private static final void pcSet_disStartTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._disStartTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 10, stat._disStartTime, value, 0);
        }

    }

    /**
     * Index 11; _docId.
     */
    private static final String pcGet_docId(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._docId;
        } else {
            int field = pcInheritedFieldCount + 11;
            stat.pcStateManager.accessingField(field);
            return stat._docId;
        }
    }

    /**
     * Writes _docId at index 11.
     */
    private static final void pcSet_docId(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._docId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 11, stat._docId, value, 0);
        }

    }

    /**
     * Index 12; _docName.
     */
    private static final String pcGet_docName(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._docName;
        } else {
            int field = pcInheritedFieldCount + 12;
            stat.pcStateManager.accessingField(field);
            return stat._docName;
        }
    }

    /**
     * Writes _docName at index 12.
     */
    private static final void pcSet_docName(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._docName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 12, stat._docName, value, 0);
        }

    }

    /**
     * Index 13, placed before _endTime by the case-sensitive name order of pcFieldNames.
     */
    private static final String pcGet_eNDPOINT1(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eNDPOINT1;
        } else {
            int field = pcInheritedFieldCount + 13;
            stat.pcStateManager.accessingField(field);
            return stat._eNDPOINT1;
        }
    }

    /**
     * Writes _eNDPOINT1 at index 13.
     */
    private static final void pcSet_eNDPOINT1(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._eNDPOINT1 = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 13, stat._eNDPOINT1, value, 0);
        }

    }

    /**
     * Index 14; _eNDPOINT2.
     */
    private static final String pcGet_eNDPOINT2(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eNDPOINT2;
        } else {
            int field = pcInheritedFieldCount + 14;
            stat.pcStateManager.accessingField(field);
            return stat._eNDPOINT2;
        }
    }

    /**
     * Writes _eNDPOINT2 at index 14.
     */
    private static final void pcSet_eNDPOINT2(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._eNDPOINT2 = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 14, stat._eNDPOINT2, value, 0);
        }

    }

    /**
     * Index 15; _eNDPORT1.
     */
    private static final String pcGet_eNDPORT1(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eNDPORT1;
        } else {
            int field = pcInheritedFieldCount + 15;
            stat.pcStateManager.accessingField(field);
            return stat._eNDPORT1;
        }
    }

    /**
     * Writes _eNDPORT1 at index 15.
     */
    private static final void pcSet_eNDPORT1(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._eNDPORT1 = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 15, stat._eNDPORT1, value, 0);
        }

    }

    /**
     * Index 16; _eNDPORT2.
     */
    private static final String pcGet_eNDPORT2(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eNDPORT2;
        } else {
            int field = pcInheritedFieldCount + 16;
            stat.pcStateManager.accessingField(field);
            return stat._eNDPORT2;
        }
    }

    /**
     * Writes _eNDPORT2 at index 16.
     */
    private static final void pcSet_eNDPORT2(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._eNDPORT2 = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 16, stat._eNDPORT2, value, 0);
        }

    }

    /**
     * Index 17; _endTime.
     */
    private static final String pcGet_endTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._endTime;
        } else {
            int field = pcInheritedFieldCount + 17;
            stat.pcStateManager.accessingField(field);
            return stat._endTime;
        }
    }

    /**
     * Writes _endTime at index 17.
     */
    private static final void pcSet_endTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._endTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 17, stat._endTime, value, 0);
        }

    }

    /**
     * Index 18; _endWfid.
     */
    private static final String pcGet_endWfid(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._endWfid;
        } else {
            int field = pcInheritedFieldCount + 18;
            stat.pcStateManager.accessingField(field);
            return stat._endWfid;
        }
    }

    /**
     * Writes _endWfid at index 18.
     */
    private static final void pcSet_endWfid(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._endWfid = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 18, stat._endWfid, value, 0);
        }

    }

    /**
     * Index 19; _endWfstep.
     */
    private static final String pcGet_endWfstep(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._endWfstep;
        } else {
            int field = pcInheritedFieldCount + 19;
            stat.pcStateManager.accessingField(field);
            return stat._endWfstep;
        }
    }

    /**
     * Writes _endWfstep at index 19.
     */
    private static final void pcSet_endWfstep(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._endWfstep = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 19, stat._endWfstep, value, 0);
        }

    }

    /**
     * Index 20; _errorMsg.
     */
    private static final String pcGet_errorMsg(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._errorMsg;
        } else {
            int field = pcInheritedFieldCount + 20;
            stat.pcStateManager.accessingField(field);
            return stat._errorMsg;
        }
    }

    /**
     * Writes _errorMsg at index 20.
     */
    private static final void pcSet_errorMsg(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._errorMsg = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 20, stat._errorMsg, value, 0);
        }

    }

    /**
     * The key read at index 21. getIdentity relies on this helper, so even an identity query
     * counts as a field access on a managed instance.
     */
    private static final Long pcGet_eventId(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eventId;
        } else {
            int field = pcInheritedFieldCount + 21;
            stat.pcStateManager.accessingField(field);
            return stat._eventId;
        }
    }

    /**
     * Changes to the key go through settingObjectField, since Long is not one of the String calls.
     */
    private static final void pcSet_eventId(AfStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._eventId = value;
        } else {
            // The old key value is taken from the raw field and passed with the new one, so the
            // manager sees both.
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 21, stat._eventId, value, 0);
        }

    }

    /**
     * Index 22; _isBinXfer.
     */
    private static final String pcGet_isBinXfer(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._isBinXfer;
        } else {
            int field = pcInheritedFieldCount + 22;
            stat.pcStateManager.accessingField(field);
            return stat._isBinXfer;
        }
    }

    /**
     * Writes _isBinXfer at index 22.
     */
    private static final void pcSet_isBinXfer(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._isBinXfer = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 22, stat._isBinXfer, value, 0);
        }

    }

    /**
     * Index 23; _isLocalInit.
     */
    private static final String pcGet_isLocalInit(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._isLocalInit;
        } else {
            int field = pcInheritedFieldCount + 23;
            stat.pcStateManager.accessingField(field);
            return stat._isLocalInit;
        }
    }

    /**
     * Writes _isLocalInit at index 23.
     */
    private static final void pcSet_isLocalInit(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._isLocalInit = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 23, stat._isLocalInit, value, 0);
        }

    }

    /**
     * Index 24; _isPut.
     */
    private static final String pcGet_isPut(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._isPut;
        } else {
            int field = pcInheritedFieldCount + 24;
            stat.pcStateManager.accessingField(field);
            return stat._isPut;
        }
    }

    /**
     * Writes _isPut at index 24.
     */
    private static final void pcSet_isPut(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._isPut = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 24, stat._isPut, value, 0);
        }

    }

    /**
     * Index 25; _isSecure.
     */
    private static final String pcGet_isSecure(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._isSecure;
        } else {
            int field = pcInheritedFieldCount + 25;
            stat.pcStateManager.accessingField(field);
            return stat._isSecure;
        }
    }

    /**
     * Writes _isSecure at index 25.
     */
    private static final void pcSet_isSecure(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._isSecure = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 25, stat._isSecure, value, 0);
        }

    }

    /**
     * Index 26; _isSuccess.
     */
    private static final String pcGet_isSuccess(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._isSuccess;
        } else {
            int field = pcInheritedFieldCount + 26;
            stat.pcStateManager.accessingField(field);
            return stat._isSuccess;
        }
    }

    /**
     * Writes _isSuccess at index 26.
     */
    private static final void pcSet_isSuccess(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._isSuccess = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 26, stat._isSuccess, value, 0);
        }

    }

    /**
     * Index 27 reads the second Long field, _kbytesXfer.
     */
    private static final Long pcGet_kbytesXfer(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._kbytesXfer;
        } else {
            int field = pcInheritedFieldCount + 27;
            stat.pcStateManager.accessingField(field);
            return stat._kbytesXfer;
        }
    }

    /**
     * Uses settingObjectField at index 27, like the key setter.
     */
    private static final void pcSet_kbytesXfer(AfStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._kbytesXfer = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 27, stat._kbytesXfer, value, 0);
        }

    }

    /**
     * Index 28; _logDateTime.
     */
    private static final String pcGet_logDateTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._logDateTime;
        } else {
            int field = pcInheritedFieldCount + 28;
            stat.pcStateManager.accessingField(field);
            return stat._logDateTime;
        }
    }

    /**
     * Writes _logDateTime at index 28.
     */
    private static final void pcSet_logDateTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._logDateTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 28, stat._logDateTime, value, 0);
        }

    }

    /**
     * Index 29; _mboxPath.
     */
    private static final String pcGet_mboxPath(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._mboxPath;
        } else {
            int field = pcInheritedFieldCount + 29;
            stat.pcStateManager.accessingField(field);
            return stat._mboxPath;
        }
    }

    /**
     * Writes _mboxPath at index 29.
     */
    private static final void pcSet_mboxPath(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._mboxPath = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 29, stat._mboxPath, value, 0);
        }

    }

    /**
     * Index 30 reads the Date field and returns the stored reference.
     */
    private static final Date pcGet_partKey(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._partKey;
        } else {
            int field = pcInheritedFieldCount + 30;
            stat.pcStateManager.accessingField(field);
            return stat._partKey;
        }
    }

    /**
     * The Date is reported through settingObjectField at index 30. The old reference is passed
     * along, not a copy.
     */
    private static final void pcSet_partKey(AfStat stat, Date value) {
        if (stat.pcStateManager == null) {
            stat._partKey = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 30, stat._partKey, value, 0);
        }

    }

    /**
     * Index 31; _principal.
     */
    private static final String pcGet_principal(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._principal;
        } else {
            int field = pcInheritedFieldCount + 31;
            stat.pcStateManager.accessingField(field);
            return stat._principal;
        }
    }

    /**
     * Writes _principal at index 31.
     */
    private static final void pcSet_principal(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._principal = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 31, stat._principal, value, 0);
        }

    }

    /**
     * Index 32; _protocol.
     */
    private static final String pcGet_protocol(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._protocol;
        } else {
            int field = pcInheritedFieldCount + 32;
            stat.pcStateManager.accessingField(field);
            return stat._protocol;
        }
    }

    /**
     * Writes _protocol at index 32.
     */
    private static final void pcSet_protocol(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._protocol = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 32, stat._protocol, value, 0);
        }

    }

    /**
     * Index 33; _psInstance.
     */
    private static final String pcGet_psInstance(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._psInstance;
        } else {
            int field = pcInheritedFieldCount + 33;
            stat.pcStateManager.accessingField(field);
            return stat._psInstance;
        }
    }

    /**
     * Writes _psInstance at index 33.
     */
    private static final void pcSet_psInstance(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._psInstance = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 33, stat._psInstance, value, 0);
        }

    }

    /**
     * Index 34; _remoteFilename.
     */
    private static final String pcGet_remoteFilename(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._remoteFilename;
        } else {
            int field = pcInheritedFieldCount + 34;
            stat.pcStateManager.accessingField(field);
            return stat._remoteFilename;
        }
    }

    /**
     * Writes _remoteFilename at index 34.
     */
    private static final void pcSet_remoteFilename(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._remoteFilename = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 34, stat._remoteFilename, value, 0);
        }

    }

    /**
     * Index 35; _secureMode.
     */
    private static final String pcGet_secureMode(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._secureMode;
        } else {
            int field = pcInheritedFieldCount + 35;
            stat.pcStateManager.accessingField(field);
            return stat._secureMode;
        }
    }

    /**
     * Writes _secureMode at index 35.
     */
    private static final void pcSet_secureMode(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._secureMode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 35, stat._secureMode, value, 0);
        }

    }

    /**
     * Index 36 belongs to _sessArchiveId, which sorts before _sessId.
     */
    private static final String pcGet_sessArchiveId(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sessArchiveId;
        } else {
            int field = pcInheritedFieldCount + 36;
            stat.pcStateManager.accessingField(field);
            return stat._sessArchiveId;
        }
    }

    /**
     * Writes _sessArchiveId at index 36.
     */
    private static final void pcSet_sessArchiveId(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sessArchiveId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 36, stat._sessArchiveId, value, 0);
        }

    }

    /**
     * Index 37; _sessId.
     */
    private static final String pcGet_sessId(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sessId;
        } else {
            int field = pcInheritedFieldCount + 37;
            stat.pcStateManager.accessingField(field);
            return stat._sessId;
        }
    }

    /**
     * Writes _sessId at index 37.
     */
    private static final void pcSet_sessId(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sessId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 37, stat._sessId, value, 0);
        }

    }

    /**
     * Index 38; _startTime.
     */
    private static final String pcGet_startTime(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._startTime;
        } else {
            int field = pcInheritedFieldCount + 38;
            stat.pcStateManager.accessingField(field);
            return stat._startTime;
        }
    }

    /**
     * Writes _startTime at index 38.
     */
    private static final void pcSet_startTime(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._startTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 38, stat._startTime, value, 0);
        }

    }

    /**
     * Index 39; _startWfid.
     */
    private static final String pcGet_startWfid(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._startWfid;
        } else {
            int field = pcInheritedFieldCount + 39;
            stat.pcStateManager.accessingField(field);
            return stat._startWfid;
        }
    }

    /**
     * Writes _startWfid at index 39.
     */
    private static final void pcSet_startWfid(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._startWfid = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 39, stat._startWfid, value, 0);
        }

    }

    /**
     * Index 40; _startWfstep.
     */
    private static final String pcGet_startWfstep(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._startWfstep;
        } else {
            int field = pcInheritedFieldCount + 40;
            stat.pcStateManager.accessingField(field);
            return stat._startWfstep;
        }
    }

    /**
     * Writes _startWfstep at index 40.
     */
    private static final void pcSet_startWfstep(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._startWfstep = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 40, stat._startWfstep, value, 0);
        }

    }

    /**
     * Index 41; _statusCode.
     */
    private static final String pcGet_statusCode(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._statusCode;
        } else {
            int field = pcInheritedFieldCount + 41;
            stat.pcStateManager.accessingField(field);
            return stat._statusCode;
        }
    }

    /**
     * Writes _statusCode at index 41.
     */
    private static final void pcSet_statusCode(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._statusCode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 41, stat._statusCode, value, 0);
        }

    }

    /**
     * Index 42; _wfid.
     */
    private static final String pcGet_wfid(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._wfid;
        } else {
            int field = pcInheritedFieldCount + 42;
            stat.pcStateManager.accessingField(field);
            return stat._wfid;
        }
    }

    /**
     * Writes _wfid at index 42.
     */
    private static final void pcSet_wfid(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._wfid = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 42, stat._wfid, value, 0);
        }

    }

    /**
     * Index 43; _wfstep.
     */
    private static final String pcGet_wfstep(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._wfstep;
        } else {
            int field = pcInheritedFieldCount + 43;
            stat.pcStateManager.accessingField(field);
            return stat._wfstep;
        }
    }

    /**
     * Writes _wfstep at index 43.
     */
    private static final void pcSet_wfstep(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._wfstep = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 43, stat._wfstep, value, 0);
        }

    }

    /**
     * Index 44; _xferErrorMsg.
     */
    private static final String pcGet_xferErrorMsg(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._xferErrorMsg;
        } else {
            int field = pcInheritedFieldCount + 44;
            stat.pcStateManager.accessingField(field);
            return stat._xferErrorMsg;
        }
    }

    /**
     * Writes _xferErrorMsg at index 44.
     */
    private static final void pcSet_xferErrorMsg(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._xferErrorMsg = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 44, stat._xferErrorMsg, value, 0);
        }

    }

    /**
     * Index 45; _xferId.
     */
    private static final String pcGet_xferId(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._xferId;
        } else {
            int field = pcInheritedFieldCount + 45;
            stat.pcStateManager.accessingField(field);
            return stat._xferId;
        }
    }

    /**
     * Writes _xferId at index 45.
     */
    private static final void pcSet_xferId(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._xferId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 45, stat._xferId, value, 0);
        }

    }

    /**
     * Index 46 is the highest local number, one less than the managed field count of 47.
     */
    private static final String pcGet_xferStatusCode(AfStat stat) {
        if (stat.pcStateManager == null) {
            return stat._xferStatusCode;
        } else {
            int field = pcInheritedFieldCount + 46;
            stat.pcStateManager.accessingField(field);
            return stat._xferStatusCode;
        }
    }

    /**
     * Writes _xferStatusCode at index 46.
     */
    private static final void pcSet_xferStatusCode(AfStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._xferStatusCode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 46, stat._xferStatusCode, value, 0);
        }

    }

    /**
     * With a manager, the answer is TRUE or FALSE from isDetached. Without one, the result depends
     * on pcDetachedState: a non-null value other than DESERIALIZED gives TRUE. Because
     * pcisDetachedStateDefinitive returns false, every other case gives null ("unknown"),
     * including a freshly deserialized object; this path never returns FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            return this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED ? Boolean.TRUE : (!this
                    .pcisDetachedStateDefinitive() ? null : (this.pcGetDetachedState() == null ? Boolean.FALSE : null));
        }
    }

    /**
     * A constant false, which forces the unmanaged branch of pcIsDetached to answer null instead
     * of FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Returns the raw marker, which may be null, DESERIALIZED or a value set through
     * pcSetDetachedState.
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Stores the marker without validation; pcIsDetached interprets it later.
     */
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * Whether the manager is serializing is captured before the default write. It is read first so
     * that the decision reflects the state before writing.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        boolean serializing = this.pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            // After a write made while the manager was serializing, the detached marker on this
            // live instance is cleared.
            this.pcSetDetachedState((Object) null);
        }

    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // The DESERIALIZED marker is set before the fields are read back. A copy with no state
        // manager then reports null from pcIsDetached instead of TRUE.
        this.pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

    static {
        // Runs after every static field above, because static initializers execute in textual
        // order, so the three parallel tables and pcPCSuperclass are ready. The class is
        // registered under the alias "AfStat" with a null superclass.
        PCRegistry.register(afStatClass != null ? afStatClass : (afStatClass = classForName("com.ibm.cc.model.generated.AfStat")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AfStat", null);
    }
}
