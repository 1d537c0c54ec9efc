/*
 * Holds the persistent state of one CdStat record, 74 String and Long values keyed by the Long
 * event id, and ties that state to the OpenJPA runtime. The public getters and setters never touch
 * the fields themselves. Each goes through a private static pcGet_/pcSet_ helper, which uses the
 * field directly when pcStateManager is null and otherwise reports the read or hands the change to
 * the state manager. The state manager moves values in and out by field index through
 * pcReplaceField, pcProvideField and pcCopyField. Those indexes are positions in pcFieldNames,
 * pcFieldTypes and pcFieldFlags, which the closing static block registers with PCRegistry once all
 * three arrays exist. The static finders and query builders are bound to DEFINITION, and a lookup
 * by key goes to a default read service when there is one, else to the current persistence
 * session.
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
 * Persistent base class holding the instance data of the CdStat entity (the statistics record of a
 * file transfer node kept for an event; key: the event id). Enhanced in source like its sibling
 * bases, because the hand-written com.ibm.cc.model.CdStat calls its pc* members.
 */
@SuppressWarnings("all")
public abstract class CdStat extends com.ibm.tenx.db.Entity implements PersistenceCapable {

    /**
     * The metadata of the entity type; it must stay first, the attribute constants below are read
     * from it.
     */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.CdStat");
    /**
     * Each constant looks up a metadata attribute by its property name, so each name must match
     * the entity definition exactly. The lookups run once, during class initialization, right
     * after DEFINITION has been set. The constants are listed alphabetically, in the same order as
     * pcFieldNames.
     */
    public static final Attribute ALIAS_MEMBER_NAME = DEFINITION.getAttribute("aliasMemberName");
    /**
     * The four byte counters and the other count-like attributes are typed Long in this class, as
     * pcFieldTypes shows; the rest are String.
     */
    public static final Attribute BYTES_READ = DEFINITION.getAttribute("bytesRead");
    public static final Attribute BYTES_RECEIVED = DEFINITION.getAttribute("bytesReceived");
    public static final Attribute BYTES_SENT = DEFINITION.getAttribute("bytesSent");
    public static final Attribute BYTES_WRITTEN = DEFINITION.getAttribute("bytesWritten");
    public static final Attribute CERT_ISSUER = DEFINITION.getAttribute("certIssuer");
    public static final Attribute CERT_SUBJECT = DEFINITION.getAttribute("certSubject");
    public static final Attribute CHECK_POINT = DEFINITION.getAttribute("checkPoint");
    public static final Attribute CIPHER_SUITE = DEFINITION.getAttribute("cipherSuite");
    public static final Attribute CLAZZ = DEFINITION.getAttribute("clazz");
    public static final Attribute CUR_KEY_USED_TO_VERIFY_SIG = DEFINITION.getAttribute("curKeyUsedToVerifySig");
    public static final Attribute DEST_FILE_ACTION_AFTER_ABNORMAL_STEP_TERM = DEFINITION.getAttribute("destFileActionAfterAbnormalStepTerm");
    public static final Attribute DEST_FILE_ACTION_AFTER_COPY = DEFINITION.getAttribute("destFileActionAfterCopy");
    public static final Attribute DEST_FILE_ACTION_AFTER_NORMAL_STEP_TERM = DEFINITION.getAttribute("destFileActionAfterNormalStepTerm");
    public static final Attribute DEST_FILE_NUM_BUFFERS_RECEIVED = DEFINITION.getAttribute("destFileNumBuffersReceived");
    public static final Attribute DEST_FILE_NUM_BUFFERS_SENT = DEFINITION.getAttribute("destFileNumBuffersSent");
    public static final Attribute DEST_FILE_SIZE_OF_BUFFERS = DEFINITION.getAttribute("destFileSizeOfBuffers");
    public static final Attribute ENCRYPTION_ALGORITHM = DEFINITION.getAttribute("encryptionAlgorithm");
    /**
     * This is the key attribute. parseIdentity uses its type to turn a key string into a value,
     * and findByKey(String) casts that value to Long.
     */
    public static final Attribute EVENT_ID = DEFINITION.getAttribute("eventId");
    public static final Attribute EXEC_PRIORITY = DEFINITION.getAttribute("execPriority");
    public static final Attribute EXT_COMPRESSION_ENABLED = DEFINITION.getAttribute("extCompressionEnabled");
    public static final Attribute FEED_BACK = DEFINITION.getAttribute("feedBack");
    public static final Attribute FUNCTION = DEFINITION.getAttribute("function");
    public static final Attribute GENERATED = DEFINITION.getAttribute("generated");
    public static final Attribute HOLD_STATUS = DEFINITION.getAttribute("holdStatus");
    public static final Attribute LINK_FAILURE_OCCURRED = DEFINITION.getAttribute("linkFailureOccurred");
    public static final Attribute LOCAL_COND_CODE = DEFINITION.getAttribute("localCondCode");
    public static final Attribute LOCAL_MSG_ID = DEFINITION.getAttribute("localMsgId");
    public static final Attribute LOCAL_NODE = DEFINITION.getAttribute("localNode");
    public static final Attribute LOG_DATE_TIME = DEFINITION.getAttribute("logDateTime");
    public static final Attribute MEMBER_COPIED = DEFINITION.getAttribute("memberCopied");
    public static final Attribute MERGED_ENC_ALG = DEFINITION.getAttribute("mergedEncAlg");
    public static final Attribute MERGED_SIGNATURE = DEFINITION.getAttribute("mergedSignature");
    public static final Attribute NODE_NAME = DEFINITION.getAttribute("nodeName");
    public static final Attribute OTHER_COND_CODE = DEFINITION.getAttribute("otherCondCode");
    public static final Attribute OTHER_MSG_ID = DEFINITION.getAttribute("otherMsgId");
    public static final Attribute PNODE_ACCT_INFO = DEFINITION.getAttribute("pnodeAcctInfo");
    public static final Attribute PNODE_ENC_ALG_LIST = DEFINITION.getAttribute("pnodeEncAlgList");
    public static final Attribute PNODE_ENC_DATA = DEFINITION.getAttribute("pnodeEncData");
    public static final Attribute PNODE_PLEX_CLASS = DEFINITION.getAttribute("pnodePlexClass");
    public static final Attribute PNODE_SIGNATURES_ENABLED = DEFINITION.getAttribute("pnodeSignaturesEnabled");
    public static final Attribute PREV_SIGNATURE_VERIFIED = DEFINITION.getAttribute("prevSignatureVerified");
    public static final Attribute PRIORITY = DEFINITION.getAttribute("priority");
    public static final Attribute PROCESS_SCHEDULED = DEFINITION.getAttribute("processScheduled");
    public static final Attribute PROCESS_SUBMITTED = DEFINITION.getAttribute("processSubmitted");
    public static final Attribute QUEUE = DEFINITION.getAttribute("queue");
    public static final Attribute RECORD_CATEGORY = DEFINITION.getAttribute("recordCategory");
    public static final Attribute RECORDS_READ = DEFINITION.getAttribute("recordsRead");
    public static final Attribute RECORDS_WRITTEN = DEFINITION.getAttribute("recordsWritten");
    public static final Attribute RESTART_ACTIVATED = DEFINITION.getAttribute("restartActivated");
    public static final Attribute RETAIN = DEFINITION.getAttribute("retain");
    public static final Attribute SECURE_ENABLED = DEFINITION.getAttribute("secureEnabled");
    public static final Attribute SECURE_PROTOCOL = DEFINITION.getAttribute("secureProtocol");
    public static final Attribute SERVER_NAME = DEFINITION.getAttribute("serverName");
    public static final Attribute SNODE_ACCT_INFO = DEFINITION.getAttribute("snodeAcctInfo");
    public static final Attribute SNODE_ENC_ALG_LIST = DEFINITION.getAttribute("snodeEncAlgList");
    public static final Attribute SNODE_ENC_DATA = DEFINITION.getAttribute("snodeEncData");
    public static final Attribute SNODE_PLEX_CLASS = DEFINITION.getAttribute("snodePlexClass");
    public static final Attribute SNODE_SIGNATURES_ENABLED = DEFINITION.getAttribute("snodeSignaturesEnabled");
    public static final Attribute SOURCE_FILE_ACCESS_DURING_COPY = DEFINITION.getAttribute("sourceFileAccessDuringCopy");
    public static final Attribute SOURCE_FILE_ACTION_AFTER_ABNORMAL_STEP_TERM = DEFINITION.getAttribute("sourceFileActionAfterAbnormalStepTerm");
    public static final Attribute SOURCE_FILE_ACTION_AFTER_NORMAL_STEP_TERM = DEFINITION.getAttribute("sourceFileActionAfterNormalStepTerm");
    public static final Attribute SOURCE_MEMBER_NAME = DEFINITION.getAttribute("sourceMemberName");
    /**
     * Start and stop times are String attributes, so the stored text is what callers get back;
     * nothing in this class parses it.
     */
    public static final Attribute START_TIME = DEFINITION.getAttribute("startTime");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    public static final Attribute STD_COMPRESSION_ENABLED = DEFINITION.getAttribute("stdCompressionEnabled");
    public static final Attribute STEP_TERM_CODE = DEFINITION.getAttribute("stepTermCode");
    public static final Attribute STOP_TIME = DEFINITION.getAttribute("stopTime");
    public static final Attribute SUBMIT_NODE = DEFINITION.getAttribute("submitNode");
    public static final Attribute SUBMITTER_NODE = DEFINITION.getAttribute("submitterNode");
    public static final Attribute SYSTEM_OPERATIONS = DEFINITION.getAttribute("systemOperations");
    public static final Attribute TARGET_MEMBER_NAME = DEFINITION.getAttribute("targetMemberName");
    public static final Attribute TRANSLATED = DEFINITION.getAttribute("translated");
    public static final Attribute TYPE = DEFINITION.getAttribute("type");

    /**
     * Protected constructor to prevent direct instantiation of this class.
     */
    protected CdStat() {
    }

    /**
     * Like every public accessor here, this delegates to its private static pc helper, so a read
     * on a managed instance is reported to the state manager before the value is returned. Reading
     * _aliasMemberName directly would skip that report.
     */
    public String getAliasMemberName() {
        return pcGet_aliasMemberName(this);
    }

    /**
     * Going through pcSet_aliasMemberName lets a managed instance's state manager see both the old
     * and the new value. Assigning the field directly would bypass the state manager altogether.
     */
    public void setAliasMemberName(String $aliasMemberName) {
        pcSet_aliasMemberName(this, $aliasMemberName);
    }

    /**
     * Returns a boxed Long that is null when nothing is stored, so arithmetic on the result must
     * check for null before unboxing, or it throws NullPointerException.
     */
    public Long getBytesRead() {
        return pcGet_bytesRead(this);
    }

    /**
     * Accepts null, which clears the count; the helper picks settingObjectField because the type
     * is Long, not a String.
     */
    public void setBytesRead(Long $bytesRead) {
        pcSet_bytesRead(this, $bytesRead);
    }

    /**
     * Another nullable Long counter, read through the helper for field index 2.
     */
    public Long getBytesReceived() {
        return pcGet_bytesReceived(this);
    }

    public void setBytesReceived(Long $bytesReceived) {
        pcSet_bytesReceived(this, $bytesReceived);
    }

    /**
     * Nullable Long for field index 3; callers that sum the byte counters must handle null first.
     */
    public Long getBytesSent() {
        return pcGet_bytesSent(this);
    }

    public void setBytesSent(Long $bytesSent) {
        pcSet_bytesSent(this, $bytesSent);
    }

    /**
     * Nullable Long for field index 4, read through the same access-reporting path as the other
     * getters.
     */
    public Long getBytesWritten() {
        return pcGet_bytesWritten(this);
    }

    public void setBytesWritten(Long $bytesWritten) {
        pcSet_bytesWritten(this, $bytesWritten);
    }

    public String getCertIssuer() {
        return pcGet_certIssuer(this);
    }

    public void setCertIssuer(String $certIssuer) {
        pcSet_certIssuer(this, $certIssuer);
    }

    public String getCertSubject() {
        return pcGet_certSubject(this);
    }

    public void setCertSubject(String $certSubject) {
        pcSet_certSubject(this, $certSubject);
    }

    public String getCheckPoint() {
        return pcGet_checkPoint(this);
    }

    public void setCheckPoint(String $checkPoint) {
        pcSet_checkPoint(this, $checkPoint);
    }

    public String getCipherSuite() {
        return pcGet_cipherSuite(this);
    }

    public void setCipherSuite(String $cipherSuite) {
        pcSet_cipherSuite(this, $cipherSuite);
    }

    /**
     * The value is read through pcGet_clazz at field index 9, like any other String attribute.
     */
    public String getClazz() {
        return pcGet_clazz(this);
    }

    public void setClazz(String $clazz) {
        pcSet_clazz(this, $clazz);
    }

    public String getCurKeyUsedToVerifySig() {
        return pcGet_curKeyUsedToVerifySig(this);
    }

    public void setCurKeyUsedToVerifySig(String $curKeyUsedToVerifySig) {
        pcSet_curKeyUsedToVerifySig(this, $curKeyUsedToVerifySig);
    }

    public String getDestFileActionAfterAbnormalStepTerm() {
        return pcGet_destFileActionAfterAbnormalStepTerm(this);
    }

    public void setDestFileActionAfterAbnormalStepTerm(String $destFileActionAfterAbnormalStepTerm) {
        pcSet_destFileActionAfterAbnormalStepTerm(this, $destFileActionAfterAbnormalStepTerm);
    }

    public String getDestFileActionAfterCopy() {
        return pcGet_destFileActionAfterCopy(this);
    }

    public void setDestFileActionAfterCopy(String $destFileActionAfterCopy) {
        pcSet_destFileActionAfterCopy(this, $destFileActionAfterCopy);
    }

    public String getDestFileActionAfterNormalStepTerm() {
        return pcGet_destFileActionAfterNormalStepTerm(this);
    }

    public void setDestFileActionAfterNormalStepTerm(String $destFileActionAfterNormalStepTerm) {
        pcSet_destFileActionAfterNormalStepTerm(this, $destFileActionAfterNormalStepTerm);
    }

    /**
     * The buffer counters, indexes 14 to 16, are Long values that may be null; the getter does no
     * defaulting to zero.
     */
    public Long getDestFileNumBuffersReceived() {
        return pcGet_destFileNumBuffersReceived(this);
    }

    public void setDestFileNumBuffersReceived(Long $destFileNumBuffersReceived) {
        pcSet_destFileNumBuffersReceived(this, $destFileNumBuffersReceived);
    }

    public Long getDestFileNumBuffersSent() {
        return pcGet_destFileNumBuffersSent(this);
    }

    public void setDestFileNumBuffersSent(Long $destFileNumBuffersSent) {
        pcSet_destFileNumBuffersSent(this, $destFileNumBuffersSent);
    }

    /**
     * Nullable Long at index 16, the last of the three buffer fields.
     */
    public Long getDestFileSizeOfBuffers() {
        return pcGet_destFileSizeOfBuffers(this);
    }

    public void setDestFileSizeOfBuffers(Long $destFileSizeOfBuffers) {
        pcSet_destFileSizeOfBuffers(this, $destFileSizeOfBuffers);
    }

    public String getEncryptionAlgorithm() {
        return pcGet_encryptionAlgorithm(this);
    }

    public void setEncryptionAlgorithm(String $encryptionAlgorithm) {
        pcSet_encryptionAlgorithm(this, $encryptionAlgorithm);
    }

    /**
     * Returns the key. getIdentity reads the same field through the same helper, and toDisplay
     * falls back to it when no identifying attribute value is available.
     */
    public Long getEventId() {
        return pcGet_eventId(this);
    }

    /**
     * Changes the key field. pcNewObjectIdInstance() builds its LongId from whatever value the
     * field holds at that moment, so the id follows this setter.
     */
    public void setEventId(Long $eventId) {
        pcSet_eventId(this, $eventId);
    }

    public String getExecPriority() {
        return pcGet_execPriority(this);
    }

    public void setExecPriority(String $execPriority) {
        pcSet_execPriority(this, $execPriority);
    }

    public String getExtCompressionEnabled() {
        return pcGet_extCompressionEnabled(this);
    }

    public void setExtCompressionEnabled(String $extCompressionEnabled) {
        pcSet_extCompressionEnabled(this, $extCompressionEnabled);
    }

    public String getFeedBack() {
        return pcGet_feedBack(this);
    }

    public void setFeedBack(String $feedBack) {
        pcSet_feedBack(this, $feedBack);
    }

    public String getFunction() {
        return pcGet_function(this);
    }

    public void setFunction(String $function) {
        pcSet_function(this, $function);
    }

    /**
     * A plain String attribute at index 23, unrelated to how this class itself was produced.
     */
    public String getGenerated() {
        return pcGet_generated(this);
    }

    public void setGenerated(String $generated) {
        pcSet_generated(this, $generated);
    }

    public String getHoldStatus() {
        return pcGet_holdStatus(this);
    }

    public void setHoldStatus(String $holdStatus) {
        pcSet_holdStatus(this, $holdStatus);
    }

    public String getLinkFailureOccurred() {
        return pcGet_linkFailureOccurred(this);
    }

    public void setLinkFailureOccurred(String $linkFailureOccurred) {
        pcSet_linkFailureOccurred(this, $linkFailureOccurred);
    }

    public String getLocalCondCode() {
        return pcGet_localCondCode(this);
    }

    public void setLocalCondCode(String $localCondCode) {
        pcSet_localCondCode(this, $localCondCode);
    }

    public String getLocalMsgId() {
        return pcGet_localMsgId(this);
    }

    public void setLocalMsgId(String $localMsgId) {
        pcSet_localMsgId(this, $localMsgId);
    }

    public String getLocalNode() {
        return pcGet_localNode(this);
    }

    public void setLocalNode(String $localNode) {
        pcSet_localNode(this, $localNode);
    }

    public String getLogDateTime() {
        return pcGet_logDateTime(this);
    }

    public void setLogDateTime(String $logDateTime) {
        pcSet_logDateTime(this, $logDateTime);
    }

    public String getMemberCopied() {
        return pcGet_memberCopied(this);
    }

    public void setMemberCopied(String $memberCopied) {
        pcSet_memberCopied(this, $memberCopied);
    }

    public String getMergedEncAlg() {
        return pcGet_mergedEncAlg(this);
    }

    public void setMergedEncAlg(String $mergedEncAlg) {
        pcSet_mergedEncAlg(this, $mergedEncAlg);
    }

    public String getMergedSignature() {
        return pcGet_mergedSignature(this);
    }

    public void setMergedSignature(String $mergedSignature) {
        pcSet_mergedSignature(this, $mergedSignature);
    }

    public String getNodeName() {
        return pcGet_nodeName(this);
    }

    public void setNodeName(String $nodeName) {
        pcSet_nodeName(this, $nodeName);
    }

    public String getOtherCondCode() {
        return pcGet_otherCondCode(this);
    }

    public void setOtherCondCode(String $otherCondCode) {
        pcSet_otherCondCode(this, $otherCondCode);
    }

    public String getOtherMsgId() {
        return pcGet_otherMsgId(this);
    }

    public void setOtherMsgId(String $otherMsgId) {
        pcSet_otherMsgId(this, $otherMsgId);
    }

    public String getPnodeAcctInfo() {
        return pcGet_pnodeAcctInfo(this);
    }

    public void setPnodeAcctInfo(String $pnodeAcctInfo) {
        pcSet_pnodeAcctInfo(this, $pnodeAcctInfo);
    }

    public String getPnodeEncAlgList() {
        return pcGet_pnodeEncAlgList(this);
    }

    public void setPnodeEncAlgList(String $pnodeEncAlgList) {
        pcSet_pnodeEncAlgList(this, $pnodeEncAlgList);
    }

    public String getPnodeEncData() {
        return pcGet_pnodeEncData(this);
    }

    public void setPnodeEncData(String $pnodeEncData) {
        pcSet_pnodeEncData(this, $pnodeEncData);
    }

    public String getPnodePlexClass() {
        return pcGet_pnodePlexClass(this);
    }

    public void setPnodePlexClass(String $pnodePlexClass) {
        pcSet_pnodePlexClass(this, $pnodePlexClass);
    }

    public String getPnodeSignaturesEnabled() {
        return pcGet_pnodeSignaturesEnabled(this);
    }

    public void setPnodeSignaturesEnabled(String $pnodeSignaturesEnabled) {
        pcSet_pnodeSignaturesEnabled(this, $pnodeSignaturesEnabled);
    }

    public String getPrevSignatureVerified() {
        return pcGet_prevSignatureVerified(this);
    }

    public void setPrevSignatureVerified(String $prevSignatureVerified) {
        pcSet_prevSignatureVerified(this, $prevSignatureVerified);
    }

    public String getPriority() {
        return pcGet_priority(this);
    }

    public void setPriority(String $priority) {
        pcSet_priority(this, $priority);
    }

    public String getProcessScheduled() {
        return pcGet_processScheduled(this);
    }

    public void setProcessScheduled(String $processScheduled) {
        pcSet_processScheduled(this, $processScheduled);
    }

    public String getProcessSubmitted() {
        return pcGet_processSubmitted(this);
    }

    public void setProcessSubmitted(String $processSubmitted) {
        pcSet_processSubmitted(this, $processSubmitted);
    }

    public String getQueue() {
        return pcGet_queue(this);
    }

    public void setQueue(String $queue) {
        pcSet_queue(this, $queue);
    }

    public String getRecordCategory() {
        return pcGet_recordCategory(this);
    }

    public void setRecordCategory(String $recordCategory) {
        pcSet_recordCategory(this, $recordCategory);
    }

    /**
     * Nullable Long for records read, index 47; like the other counters it has no default.
     */
    public Long getRecordsRead() {
        return pcGet_recordsRead(this);
    }

    public void setRecordsRead(Long $recordsRead) {
        pcSet_recordsRead(this, $recordsRead);
    }

    /**
     * Nullable Long at index 48, the last Long field in index order.
     */
    public Long getRecordsWritten() {
        return pcGet_recordsWritten(this);
    }

    public void setRecordsWritten(Long $recordsWritten) {
        pcSet_recordsWritten(this, $recordsWritten);
    }

    public String getRestartActivated() {
        return pcGet_restartActivated(this);
    }

    public void setRestartActivated(String $restartActivated) {
        pcSet_restartActivated(this, $restartActivated);
    }

    public String getRetain() {
        return pcGet_retain(this);
    }

    public void setRetain(String $retain) {
        pcSet_retain(this, $retain);
    }

    public String getSecureEnabled() {
        return pcGet_secureEnabled(this);
    }

    public void setSecureEnabled(String $secureEnabled) {
        pcSet_secureEnabled(this, $secureEnabled);
    }

    public String getSecureProtocol() {
        return pcGet_secureProtocol(this);
    }

    public void setSecureProtocol(String $secureProtocol) {
        pcSet_secureProtocol(this, $secureProtocol);
    }

    public String getServerName() {
        return pcGet_serverName(this);
    }

    public void setServerName(String $serverName) {
        pcSet_serverName(this, $serverName);
    }

    public String getSnodeAcctInfo() {
        return pcGet_snodeAcctInfo(this);
    }

    public void setSnodeAcctInfo(String $snodeAcctInfo) {
        pcSet_snodeAcctInfo(this, $snodeAcctInfo);
    }

    public String getSnodeEncAlgList() {
        return pcGet_snodeEncAlgList(this);
    }

    public void setSnodeEncAlgList(String $snodeEncAlgList) {
        pcSet_snodeEncAlgList(this, $snodeEncAlgList);
    }

    public String getSnodeEncData() {
        return pcGet_snodeEncData(this);
    }

    public void setSnodeEncData(String $snodeEncData) {
        pcSet_snodeEncData(this, $snodeEncData);
    }

    public String getSnodePlexClass() {
        return pcGet_snodePlexClass(this);
    }

    public void setSnodePlexClass(String $snodePlexClass) {
        pcSet_snodePlexClass(this, $snodePlexClass);
    }

    public String getSnodeSignaturesEnabled() {
        return pcGet_snodeSignaturesEnabled(this);
    }

    public void setSnodeSignaturesEnabled(String $snodeSignaturesEnabled) {
        pcSet_snodeSignaturesEnabled(this, $snodeSignaturesEnabled);
    }

    public String getSourceFileAccessDuringCopy() {
        return pcGet_sourceFileAccessDuringCopy(this);
    }

    public void setSourceFileAccessDuringCopy(String $sourceFileAccessDuringCopy) {
        pcSet_sourceFileAccessDuringCopy(this, $sourceFileAccessDuringCopy);
    }

    public String getSourceFileActionAfterAbnormalStepTerm() {
        return pcGet_sourceFileActionAfterAbnormalStepTerm(this);
    }

    public void setSourceFileActionAfterAbnormalStepTerm(String $sourceFileActionAfterAbnormalStepTerm) {
        pcSet_sourceFileActionAfterAbnormalStepTerm(this, $sourceFileActionAfterAbnormalStepTerm);
    }

    public String getSourceFileActionAfterNormalStepTerm() {
        return pcGet_sourceFileActionAfterNormalStepTerm(this);
    }

    public void setSourceFileActionAfterNormalStepTerm(String $sourceFileActionAfterNormalStepTerm) {
        pcSet_sourceFileActionAfterNormalStepTerm(this, $sourceFileActionAfterNormalStepTerm);
    }

    public String getSourceMemberName() {
        return pcGet_sourceMemberName(this);
    }

    public void setSourceMemberName(String $sourceMemberName) {
        pcSet_sourceMemberName(this, $sourceMemberName);
    }

    /**
     * The time is kept as text. No parsing, time-zone handling or ordering check against the stop
     * time happens here.
     */
    public String getStartTime() {
        return pcGet_startTime(this);
    }

    public void setStartTime(String $startTime) {
        pcSet_startTime(this, $startTime);
    }

    public String getStatus() {
        return pcGet_status(this);
    }

    public void setStatus(String $status) {
        pcSet_status(this, $status);
    }

    public String getStdCompressionEnabled() {
        return pcGet_stdCompressionEnabled(this);
    }

    public void setStdCompressionEnabled(String $stdCompressionEnabled) {
        pcSet_stdCompressionEnabled(this, $stdCompressionEnabled);
    }

    public String getStepTermCode() {
        return pcGet_stepTermCode(this);
    }

    public void setStepTermCode(String $stepTermCode) {
        pcSet_stepTermCode(this, $stepTermCode);
    }

    /**
     * Stop time as text at index 67, with no relation to the start time enforced in this class.
     */
    public String getStopTime() {
        return pcGet_stopTime(this);
    }

    public void setStopTime(String $stopTime) {
        pcSet_stopTime(this, $stopTime);
    }

    public String getSubmitNode() {
        return pcGet_submitNode(this);
    }

    public void setSubmitNode(String $submitNode) {
        pcSet_submitNode(this, $submitNode);
    }

    public String getSubmitterNode() {
        return pcGet_submitterNode(this);
    }

    public void setSubmitterNode(String $submitterNode) {
        pcSet_submitterNode(this, $submitterNode);
    }

    public String getSystemOperations() {
        return pcGet_systemOperations(this);
    }

    public void setSystemOperations(String $systemOperations) {
        pcSet_systemOperations(this, $systemOperations);
    }

    public String getTargetMemberName() {
        return pcGet_targetMemberName(this);
    }

    public void setTargetMemberName(String $targetMemberName) {
        pcSet_targetMemberName(this, $targetMemberName);
    }

    public String getTranslated() {
        return pcGet_translated(this);
    }

    public void setTranslated(String $translated) {
        pcSet_translated(this, $translated);
    }

    /**
     * The getter for index 73, the highest index, which matches pcGetManagedFieldCount returning
     * 74.
     */
    public String getType() {
        return pcGet_type(this);
    }

    public void setType(String $type) {
        pcSet_type(this, $type);
    }

    /**
     * Each call builds a new query bound to DEFINITION and typed to the concrete subclass.
     * Role.findByName shows the pattern for its own entity: add a where clause to the query
     * returned by select, then call execute.
     */
    public static ObjectQuery<com.ibm.cc.model.CdStat> select() {
        return new ObjectQuery<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    /**
     * Each call returns a new update object bound to DEFINITION and typed to the concrete
     * subclass, so callers never share one.
     */
    public static ObjectUpdate<com.ibm.cc.model.CdStat> bulkUpdate() {
        return new ObjectUpdate<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    /**
     * A new delete object on each call, bound to DEFINITION like select and bulkUpdate.
     */
    public static ObjectDelete<com.ibm.cc.model.CdStat> bulkDelete() {
        return new ObjectDelete<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    /**
     * The instance with the key; a default read service of the entity is used when there is one.
     *
     * @throws NoSuchObjectException if there is none
     */
    public static com.ibm.cc.model.CdStat findByKey(Long eventId) throws NoSuchObjectException {
        // Asks DEFINITION for a default read service using the first pair of flags; the second
        // pair is tried only when this one returns null.
        ReadService<? extends Entity> __rs = DEFINITION.getDefaultReadService(true, false);
        if (__rs == null) {
            __rs = DEFINITION.getDefaultReadService(false, false);
        }
        // When neither variant yields a read service, the lookup goes to the current persistence
        // session, by the concrete Java class and the Long key.
        if (__rs == null) {
            return (com.ibm.cc.model.CdStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), eventId);
        }
        // A read service was found, so it answers the lookup, and the result is cast to the
        // concrete subclass.
        return (com.ibm.cc.model.CdStat) __rs.findByKey(eventId, false);
    }

    /**
     * Takes the key as text. parseIdentity converts it with the EVENT_ID attribute type, and the
     * result is then cast to Long, so a conversion that yields another type fails with
     * ClassCastException.
     */
    public static com.ibm.cc.model.CdStat findByKey(String key) throws NoSuchObjectException {
        return findByKey((Long) parseIdentity(key));
    }

    /**
     * A null key fails at once with a NullPointerException that carries its own message, before
     * the attribute type is asked to convert anything.
     */
    public static Object parseIdentity(String key) {
        if (key == null) {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return EVENT_ID.getType().toValue(key);
    }

    /**
     * Instances come from DEFINITION rather than from a constructor, because this class is
     * abstract and its constructor is protected. The result is cast to the concrete subclass.
     */
    public static com.ibm.cc.model.CdStat newInstance() {
        return (com.ibm.cc.model.CdStat) DEFINITION.newInstance();
    }

    @Override
    public EntityDefinition getDefinition() {
        return DEFINITION;
    }

    @Override
    public Object getIdentity() {
        // Reads the key through pcGet_eventId, so on a managed instance the state manager sees the
        // access before the value is returned.
        return pcGet_eventId(this);
    }

    @Override
    public com.ibm.cc.model.CdStat refetch(boolean refresh) {
        // Narrows the return type to the concrete subclass; the refetch itself is done by the
        // superclass.
        return (com.ibm.cc.model.CdStat) super.refetch(refresh);
    }

    @Override
    public CdStat clone() {
        CdStat res = (CdStat) super.clone();
        // the copy must not share the original's state manager
        res.pcStateManager = null;
        return res;
    }

    @Override
    public String toDisplay() {
        // Prefers the value of the identifying attribute when the definition names one and that
        // value is not null. A String is returned as it is, and any other value goes through
        // toString.
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object res = getValue(DEFINITION.getIdentifyingAttribute());
            if (res != null) {
                return res instanceof String ? (String) res : res.toString();
            }
        }
        // This is the fallback label. With event id 42 it gives CdStat(42), and when no id is set
        // yet, string concatenation gives CdStat(null).
        return "CdStat(" + getEventId() + ")";
    }
// ----------------------------------------------------------------------
// Enhanced code starts here.
// ----------------------------------------------------------------------

    private String _aliasMemberName;
    /**
     * Long fields like this one sit at the indexes that pcFieldTypes marks as Long, and they move
     * through the Object variants of the state manager calls.
     */
    private Long _bytesRead;
    private Long _bytesReceived;
    private Long _bytesSent;
    private Long _bytesWritten;
    private String _certIssuer;
    private String _certSubject;
    private String _checkPoint;
    private String _cipherSuite;
    private String _clazz;
    private String _curKeyUsedToVerifySig;
    private String _destFileActionAfterAbnormalStepTerm;
    private String _destFileActionAfterCopy;
    private String _destFileActionAfterNormalStepTerm;
    private Long _destFileNumBuffersReceived;
    private Long _destFileNumBuffersSent;
    private Long _destFileSizeOfBuffers;
    private String _encryptionAlgorithm;
    /**
     * The key field, at index 18. pcCopyKeyFieldsFromObjectId writes it directly, and
     * pcNewObjectIdInstance() reads it directly.
     */
    private Long _eventId;
    private String _execPriority;
    private String _extCompressionEnabled;
    private String _feedBack;
    private String _function;
    private String _generated;
    private String _holdStatus;
    private String _linkFailureOccurred;
    private String _localCondCode;
    private String _localMsgId;
    private String _localNode;
    private String _logDateTime;
    private String _memberCopied;
    private String _mergedEncAlg;
    private String _mergedSignature;
    private String _nodeName;
    private String _otherCondCode;
    private String _otherMsgId;
    private String _pnodeAcctInfo;
    private String _pnodeEncAlgList;
    private String _pnodeEncData;
    private String _pnodePlexClass;
    private String _pnodeSignaturesEnabled;
    private String _prevSignatureVerified;
    private String _priority;
    private String _processScheduled;
    private String _processSubmitted;
    private String _queue;
    private String _recordCategory;
    private Long _recordsRead;
    private Long _recordsWritten;
    private String _restartActivated;
    private String _retain;
    private String _secureEnabled;
    private String _secureProtocol;
    private String _serverName;
    private String _snodeAcctInfo;
    private String _snodeEncAlgList;
    private String _snodeEncData;
    private String _snodePlexClass;
    private String _snodeSignaturesEnabled;
    private String _sourceFileAccessDuringCopy;
    private String _sourceFileActionAfterAbnormalStepTerm;
    private String _sourceFileActionAfterNormalStepTerm;
    private String _sourceMemberName;
    /**
     * Start and stop times are held as Strings, at indexes 63 and 67.
     */
    private String _startTime;
    private String _status;
    private String _stdCompressionEnabled;
    private String _stepTermCode;
    private String _stopTime;
    private String _submitNode;
    private String _submitterNode;
    private String _systemOperations;
    private String _targetMemberName;
    private String _translated;
    private String _type;
    /**
     * This offset is added to every local index to get the absolute index the state manager uses.
     * This class never assigns it, so it keeps the int default of 0, and local and absolute
     * indexes are the same: _eventId is 18 either way.
     */
    private static int pcInheritedFieldCount;
    // Lazily resolved class references, declared before the field type table that fills them
    static java.lang.Class stringClass;
    static java.lang.Class longClass;
    /**
     * Filled during class initialization by the static block at the end, so pcGetIDOwningClass
     * usually finds it already set and skips Class.forName.
     */
    static java.lang.Class cdStatClass;
    /**
     * The position of a name in this array is its field index (names in sorted order, as the
     * enhancer orders them); the switches below and the key copy at index 18 follow it.
     */
    private static final String[] pcFieldNames = { "_aliasMemberName", "_bytesRead", "_bytesReceived", "_bytesSent", "_bytesWritten", "_certIssuer", "_certSubject", "_checkPoint", "_cipherSuite", "_clazz", "_curKeyUsedToVerifySig", "_destFileActionAfterAbnormalStepTerm", "_destFileActionAfterCopy", "_destFileActionAfterNormalStepTerm", "_destFileNumBuffersReceived", "_destFileNumBuffersSent", "_destFileSizeOfBuffers", "_encryptionAlgorithm", "_eventId", "_execPriority", "_extCompressionEnabled", "_feedBack", "_function", "_generated", "_holdStatus", "_linkFailureOccurred", "_localCondCode", "_localMsgId", "_localNode", "_logDateTime", "_memberCopied", "_mergedEncAlg", "_mergedSignature", "_nodeName", "_otherCondCode", "_otherMsgId", "_pnodeAcctInfo", "_pnodeEncAlgList", "_pnodeEncData", "_pnodePlexClass", "_pnodeSignaturesEnabled", "_prevSignatureVerified", "_priority", "_processScheduled", "_processSubmitted", "_queue", "_recordCategory", "_recordsRead", "_recordsWritten", "_restartActivated", "_retain", "_secureEnabled", "_secureProtocol", "_serverName", "_snodeAcctInfo", "_snodeEncAlgList", "_snodeEncData", "_snodePlexClass", "_snodeSignaturesEnabled", "_sourceFileAccessDuringCopy", "_sourceFileActionAfterAbnormalStepTerm", "_sourceFileActionAfterNormalStepTerm", "_sourceMemberName", "_startTime", "_status", "_stdCompressionEnabled", "_stepTermCode", "_stopTime", "_submitNode", "_submitterNode", "_systemOperations", "_targetMemberName", "_translated", "_type" };
    /**
     * Holds one class per field, in pcFieldNames order: Long at indexes 1 to 4, 14 to 16, 18, 47
     * and 48, and String everywhere else. Each entry reuses the cached class once the first lookup
     * has set it, so each class name is resolved only once.
     */
    private static final Class[] pcFieldTypes = {
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        longClass != null ? longClass : (longClass = classForName("java.lang.Long")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) };
    /**
     * One flag byte per field, in the same order as the names, handed to the registry unchanged.
     * All 74 entries hold the same value.
     */
    private static final byte[] pcFieldFlags = { 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };
    /**
     * Nothing in this class assigns it, so it stays null, and the registration in the static block
     * passes null as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged, and every pc helper and status method checks it first.
     * It is transient, so a serialized copy arrives without one.
     */
    transient protected org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * A transient detachment marker. readObject sets it to DESERIALIZED, writeObject may clear it,
     * and pcIsDetached reads it when no state manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * Resets all 74 data fields to null. Every field is a String or Long reference, so null is the
     * empty value throughout. pcStateManager and pcDetachedState are left as they are.
     */
    protected void pcClearFields() {
        this._aliasMemberName = null;
        this._bytesRead = null;
        this._bytesReceived = null;
        this._bytesSent = null;
        this._bytesWritten = null;
        this._certIssuer = null;
        this._certSubject = null;
        this._checkPoint = null;
        this._cipherSuite = null;
        this._clazz = null;
        this._curKeyUsedToVerifySig = null;
        this._destFileActionAfterAbnormalStepTerm = null;
        this._destFileActionAfterCopy = null;
        this._destFileActionAfterNormalStepTerm = null;
        this._destFileNumBuffersReceived = null;
        this._destFileNumBuffersSent = null;
        this._destFileSizeOfBuffers = null;
        this._encryptionAlgorithm = null;
        this._eventId = null;
        this._execPriority = null;
        this._extCompressionEnabled = null;
        this._feedBack = null;
        this._function = null;
        this._generated = null;
        this._holdStatus = null;
        this._linkFailureOccurred = null;
        this._localCondCode = null;
        this._localMsgId = null;
        this._localNode = null;
        this._logDateTime = null;
        this._memberCopied = null;
        this._mergedEncAlg = null;
        this._mergedSignature = null;
        this._nodeName = null;
        this._otherCondCode = null;
        this._otherMsgId = null;
        this._pnodeAcctInfo = null;
        this._pnodeEncAlgList = null;
        this._pnodeEncData = null;
        this._pnodePlexClass = null;
        this._pnodeSignaturesEnabled = null;
        this._prevSignatureVerified = null;
        this._priority = null;
        this._processScheduled = null;
        this._processSubmitted = null;
        this._queue = null;
        this._recordCategory = null;
        this._recordsRead = null;
        this._recordsWritten = null;
        this._restartActivated = null;
        this._retain = null;
        this._secureEnabled = null;
        this._secureProtocol = null;
        this._serverName = null;
        this._snodeAcctInfo = null;
        this._snodeEncAlgList = null;
        this._snodeEncData = null;
        this._snodePlexClass = null;
        this._snodeSignaturesEnabled = null;
        this._sourceFileAccessDuringCopy = null;
        this._sourceFileActionAfterAbnormalStepTerm = null;
        this._sourceFileActionAfterNormalStepTerm = null;
        this._sourceMemberName = null;
        this._startTime = null;
        this._status = null;
        this._stdCompressionEnabled = null;
        this._stepTermCode = null;
        this._stopTime = null;
        this._submitNode = null;
        this._submitterNode = null;
        this._systemOperations = null;
        this._targetMemberName = null;
        this._translated = null;
        this._type = null;
    }

    /**
     * Every call throws UserException, whatever manager, id or clear flag is passed.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager manager, Object objectId, boolean clearFields) {
        // abstract: instances are made by the concrete subclass
        throw new UserException();
    }

    /**
     * The overload without an object id ends the same way, with UserException.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager manager, boolean clearFields) {
        throw new UserException();
    }

    /**
     * Returns a fixed contract number as it is; nothing in this class derives or checks it.
     */
    public int pcGetEnhancementContractVersion() {
        return 1674154;
    }

    /**
     * Must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags, and the
     * cases 0 to 73 in each switch below. A field added in one place but not the others would
     * shift the index mapping.
     */
    protected static int pcGetManagedFieldCount() {
        return 74;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps its message.
     * Static field initializers such as pcFieldTypes cannot throw checked exceptions, so they
     * could not call Class.forName directly.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The state manager calls this to push a value into one field. The absolute index minus
     * pcInheritedFieldCount selects the case, and the value comes from the replace call that
     * matches the field's type.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
        // Local index 0 is _aliasMemberName, first in pcFieldNames. String fields take their value
        // from replaceStringField.
        case 0:
            this._aliasMemberName = (String) pcStateManager.replaceStringField(this, field);
            break;
        // Long fields use replaceObjectField and a cast to Long, because Long is an object type,
        // not one of the primitive channels.
        case 1:
            this._bytesRead = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 2:
            this._bytesReceived = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 3:
            this._bytesSent = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 4:
            this._bytesWritten = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 5:
            this._certIssuer = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 6:
            this._certSubject = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 7:
            this._checkPoint = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 8:
            this._cipherSuite = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 9:
            this._clazz = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 10:
            this._curKeyUsedToVerifySig = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 11:
            this._destFileActionAfterAbnormalStepTerm = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 12:
            this._destFileActionAfterCopy = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 13:
            this._destFileActionAfterNormalStepTerm = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 14:
            this._destFileNumBuffersReceived = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 15:
            this._destFileNumBuffersSent = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 16:
            this._destFileSizeOfBuffers = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 17:
            this._encryptionAlgorithm = (String) pcStateManager.replaceStringField(this, field);
            break;
        // Index 18 is the key, so replacing it here changes the value getIdentity and
        // pcNewObjectIdInstance() see.
        case 18:
            this._eventId = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 19:
            this._execPriority = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 20:
            this._extCompressionEnabled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 21:
            this._feedBack = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 22:
            this._function = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 23:
            this._generated = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 24:
            this._holdStatus = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 25:
            this._linkFailureOccurred = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 26:
            this._localCondCode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 27:
            this._localMsgId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 28:
            this._localNode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 29:
            this._logDateTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 30:
            this._memberCopied = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 31:
            this._mergedEncAlg = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 32:
            this._mergedSignature = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 33:
            this._nodeName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 34:
            this._otherCondCode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 35:
            this._otherMsgId = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 36:
            this._pnodeAcctInfo = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 37:
            this._pnodeEncAlgList = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 38:
            this._pnodeEncData = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 39:
            this._pnodePlexClass = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 40:
            this._pnodeSignaturesEnabled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 41:
            this._prevSignatureVerified = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 42:
            this._priority = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 43:
            this._processScheduled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 44:
            this._processSubmitted = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 45:
            this._queue = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 46:
            this._recordCategory = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 47:
            this._recordsRead = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 48:
            this._recordsWritten = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 49:
            this._restartActivated = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 50:
            this._retain = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 51:
            this._secureEnabled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 52:
            this._secureProtocol = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 53:
            this._serverName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 54:
            this._snodeAcctInfo = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 55:
            this._snodeEncAlgList = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 56:
            this._snodeEncData = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 57:
            this._snodePlexClass = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 58:
            this._snodeSignaturesEnabled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 59:
            this._sourceFileAccessDuringCopy = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 60:
            this._sourceFileActionAfterAbnormalStepTerm = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 61:
            this._sourceFileActionAfterNormalStepTerm = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 62:
            this._sourceMemberName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 63:
            this._startTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 64:
            this._status = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 65:
            this._stdCompressionEnabled = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 66:
            this._stepTermCode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 67:
            this._stopTime = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 68:
            this._submitNode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 69:
            this._submitterNode = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 70:
            this._systemOperations = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 71:
            this._targetMemberName = (String) pcStateManager.replaceStringField(this, field);
            break;
        case 72:
            this._translated = (String) pcStateManager.replaceStringField(this, field);
            break;
        // Index 73 is the last one, matching the 74 fields reported by pcGetManagedFieldCount.
        case 73:
            this._type = (String) pcStateManager.replaceStringField(this, field);
            break;
        // Any index that falls outside 0 to 73 after the offset is subtracted is rejected, and no
        // field changes.
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the indexes in array order. An empty array does nothing, and an invalid index throws
     * after the earlier fields have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int index = 0; index < fields.length; index++) {
            this.pcReplaceField(fields[index]);
        }
    }

    /**
     * The reverse direction: hands the current value of one field to the state manager, again by
     * local index, using the String or Object variant according to the field's type.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedStringField(this, field, this._aliasMemberName);
            break;
        // Long values go out through providedObjectField, the counterpart of replaceObjectField in
        // pcReplaceField.
        case 1:
            this.pcStateManager.providedObjectField(this, field, this._bytesRead);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, field, this._bytesReceived);
            break;
        case 3:
            this.pcStateManager.providedObjectField(this, field, this._bytesSent);
            break;
        case 4:
            this.pcStateManager.providedObjectField(this, field, this._bytesWritten);
            break;
        case 5:
            this.pcStateManager.providedStringField(this, field, this._certIssuer);
            break;
        case 6:
            this.pcStateManager.providedStringField(this, field, this._certSubject);
            break;
        case 7:
            this.pcStateManager.providedStringField(this, field, this._checkPoint);
            break;
        case 8:
            this.pcStateManager.providedStringField(this, field, this._cipherSuite);
            break;
        case 9:
            this.pcStateManager.providedStringField(this, field, this._clazz);
            break;
        case 10:
            this.pcStateManager.providedStringField(this, field, this._curKeyUsedToVerifySig);
            break;
        case 11:
            this.pcStateManager.providedStringField(this, field, this._destFileActionAfterAbnormalStepTerm);
            break;
        case 12:
            this.pcStateManager.providedStringField(this, field, this._destFileActionAfterCopy);
            break;
        case 13:
            this.pcStateManager.providedStringField(this, field, this._destFileActionAfterNormalStepTerm);
            break;
        case 14:
            this.pcStateManager.providedObjectField(this, field, this._destFileNumBuffersReceived);
            break;
        case 15:
            this.pcStateManager.providedObjectField(this, field, this._destFileNumBuffersSent);
            break;
        case 16:
            this.pcStateManager.providedObjectField(this, field, this._destFileSizeOfBuffers);
            break;
        case 17:
            this.pcStateManager.providedStringField(this, field, this._encryptionAlgorithm);
            break;
        // The key goes out through the Object channel because it is a Long.
        case 18:
            this.pcStateManager.providedObjectField(this, field, this._eventId);
            break;
        case 19:
            this.pcStateManager.providedStringField(this, field, this._execPriority);
            break;
        case 20:
            this.pcStateManager.providedStringField(this, field, this._extCompressionEnabled);
            break;
        case 21:
            this.pcStateManager.providedStringField(this, field, this._feedBack);
            break;
        case 22:
            this.pcStateManager.providedStringField(this, field, this._function);
            break;
        case 23:
            this.pcStateManager.providedStringField(this, field, this._generated);
            break;
        case 24:
            this.pcStateManager.providedStringField(this, field, this._holdStatus);
            break;
        case 25:
            this.pcStateManager.providedStringField(this, field, this._linkFailureOccurred);
            break;
        case 26:
            this.pcStateManager.providedStringField(this, field, this._localCondCode);
            break;
        case 27:
            this.pcStateManager.providedStringField(this, field, this._localMsgId);
            break;
        case 28:
            this.pcStateManager.providedStringField(this, field, this._localNode);
            break;
        case 29:
            this.pcStateManager.providedStringField(this, field, this._logDateTime);
            break;
        case 30:
            this.pcStateManager.providedStringField(this, field, this._memberCopied);
            break;
        case 31:
            this.pcStateManager.providedStringField(this, field, this._mergedEncAlg);
            break;
        case 32:
            this.pcStateManager.providedStringField(this, field, this._mergedSignature);
            break;
        case 33:
            this.pcStateManager.providedStringField(this, field, this._nodeName);
            break;
        case 34:
            this.pcStateManager.providedStringField(this, field, this._otherCondCode);
            break;
        case 35:
            this.pcStateManager.providedStringField(this, field, this._otherMsgId);
            break;
        case 36:
            this.pcStateManager.providedStringField(this, field, this._pnodeAcctInfo);
            break;
        case 37:
            this.pcStateManager.providedStringField(this, field, this._pnodeEncAlgList);
            break;
        case 38:
            this.pcStateManager.providedStringField(this, field, this._pnodeEncData);
            break;
        case 39:
            this.pcStateManager.providedStringField(this, field, this._pnodePlexClass);
            break;
        case 40:
            this.pcStateManager.providedStringField(this, field, this._pnodeSignaturesEnabled);
            break;
        case 41:
            this.pcStateManager.providedStringField(this, field, this._prevSignatureVerified);
            break;
        case 42:
            this.pcStateManager.providedStringField(this, field, this._priority);
            break;
        case 43:
            this.pcStateManager.providedStringField(this, field, this._processScheduled);
            break;
        case 44:
            this.pcStateManager.providedStringField(this, field, this._processSubmitted);
            break;
        case 45:
            this.pcStateManager.providedStringField(this, field, this._queue);
            break;
        case 46:
            this.pcStateManager.providedStringField(this, field, this._recordCategory);
            break;
        case 47:
            this.pcStateManager.providedObjectField(this, field, this._recordsRead);
            break;
        case 48:
            this.pcStateManager.providedObjectField(this, field, this._recordsWritten);
            break;
        case 49:
            this.pcStateManager.providedStringField(this, field, this._restartActivated);
            break;
        case 50:
            this.pcStateManager.providedStringField(this, field, this._retain);
            break;
        case 51:
            this.pcStateManager.providedStringField(this, field, this._secureEnabled);
            break;
        case 52:
            this.pcStateManager.providedStringField(this, field, this._secureProtocol);
            break;
        case 53:
            this.pcStateManager.providedStringField(this, field, this._serverName);
            break;
        case 54:
            this.pcStateManager.providedStringField(this, field, this._snodeAcctInfo);
            break;
        case 55:
            this.pcStateManager.providedStringField(this, field, this._snodeEncAlgList);
            break;
        case 56:
            this.pcStateManager.providedStringField(this, field, this._snodeEncData);
            break;
        case 57:
            this.pcStateManager.providedStringField(this, field, this._snodePlexClass);
            break;
        case 58:
            this.pcStateManager.providedStringField(this, field, this._snodeSignaturesEnabled);
            break;
        case 59:
            this.pcStateManager.providedStringField(this, field, this._sourceFileAccessDuringCopy);
            break;
        case 60:
            this.pcStateManager.providedStringField(this, field, this._sourceFileActionAfterAbnormalStepTerm);
            break;
        case 61:
            this.pcStateManager.providedStringField(this, field, this._sourceFileActionAfterNormalStepTerm);
            break;
        case 62:
            this.pcStateManager.providedStringField(this, field, this._sourceMemberName);
            break;
        case 63:
            this.pcStateManager.providedStringField(this, field, this._startTime);
            break;
        case 64:
            this.pcStateManager.providedStringField(this, field, this._status);
            break;
        case 65:
            this.pcStateManager.providedStringField(this, field, this._stdCompressionEnabled);
            break;
        case 66:
            this.pcStateManager.providedStringField(this, field, this._stepTermCode);
            break;
        case 67:
            this.pcStateManager.providedStringField(this, field, this._stopTime);
            break;
        case 68:
            this.pcStateManager.providedStringField(this, field, this._submitNode);
            break;
        case 69:
            this.pcStateManager.providedStringField(this, field, this._submitterNode);
            break;
        case 70:
            this.pcStateManager.providedStringField(this, field, this._systemOperations);
            break;
        case 71:
            this.pcStateManager.providedStringField(this, field, this._targetMemberName);
            break;
        case 72:
            this.pcStateManager.providedStringField(this, field, this._translated);
            break;
        case 73:
            this.pcStateManager.providedStringField(this, field, this._type);
            break;
        // An unknown index throws instead of silently providing nothing.
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides the fields in the order given. A bad index stops the loop with
     * IllegalArgumentException after the earlier fields have already been provided.
     */
    public void pcProvideFields(int[] fields) {
        for (int index = 0; index < fields.length; index++) {
            this.pcProvideField(fields[index]);
        }
    }

    /**
     * Copies one field straight from another instance, bypassing both state managers. Within this
     * class it is called only from pcCopyFields, after the managers have been checked to match.
     */
    protected void pcCopyField(CdStat source, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            this._aliasMemberName = source._aliasMemberName;
            break;
        case 1:
            this._bytesRead = source._bytesRead;
            break;
        case 2:
            this._bytesReceived = source._bytesReceived;
            break;
        case 3:
            this._bytesSent = source._bytesSent;
            break;
        case 4:
            this._bytesWritten = source._bytesWritten;
            break;
        case 5:
            this._certIssuer = source._certIssuer;
            break;
        case 6:
            this._certSubject = source._certSubject;
            break;
        case 7:
            this._checkPoint = source._checkPoint;
            break;
        case 8:
            this._cipherSuite = source._cipherSuite;
            break;
        case 9:
            this._clazz = source._clazz;
            break;
        case 10:
            this._curKeyUsedToVerifySig = source._curKeyUsedToVerifySig;
            break;
        case 11:
            this._destFileActionAfterAbnormalStepTerm = source._destFileActionAfterAbnormalStepTerm;
            break;
        case 12:
            this._destFileActionAfterCopy = source._destFileActionAfterCopy;
            break;
        case 13:
            this._destFileActionAfterNormalStepTerm = source._destFileActionAfterNormalStepTerm;
            break;
        case 14:
            this._destFileNumBuffersReceived = source._destFileNumBuffersReceived;
            break;
        case 15:
            this._destFileNumBuffersSent = source._destFileNumBuffersSent;
            break;
        case 16:
            this._destFileSizeOfBuffers = source._destFileSizeOfBuffers;
            break;
        case 17:
            this._encryptionAlgorithm = source._encryptionAlgorithm;
            break;
        // Copying index 18 copies the key as well, so the target then reports the source's
        // identity.
        case 18:
            this._eventId = source._eventId;
            break;
        case 19:
            this._execPriority = source._execPriority;
            break;
        case 20:
            this._extCompressionEnabled = source._extCompressionEnabled;
            break;
        case 21:
            this._feedBack = source._feedBack;
            break;
        case 22:
            this._function = source._function;
            break;
        case 23:
            this._generated = source._generated;
            break;
        case 24:
            this._holdStatus = source._holdStatus;
            break;
        case 25:
            this._linkFailureOccurred = source._linkFailureOccurred;
            break;
        case 26:
            this._localCondCode = source._localCondCode;
            break;
        case 27:
            this._localMsgId = source._localMsgId;
            break;
        case 28:
            this._localNode = source._localNode;
            break;
        case 29:
            this._logDateTime = source._logDateTime;
            break;
        case 30:
            this._memberCopied = source._memberCopied;
            break;
        case 31:
            this._mergedEncAlg = source._mergedEncAlg;
            break;
        case 32:
            this._mergedSignature = source._mergedSignature;
            break;
        case 33:
            this._nodeName = source._nodeName;
            break;
        case 34:
            this._otherCondCode = source._otherCondCode;
            break;
        case 35:
            this._otherMsgId = source._otherMsgId;
            break;
        case 36:
            this._pnodeAcctInfo = source._pnodeAcctInfo;
            break;
        case 37:
            this._pnodeEncAlgList = source._pnodeEncAlgList;
            break;
        case 38:
            this._pnodeEncData = source._pnodeEncData;
            break;
        case 39:
            this._pnodePlexClass = source._pnodePlexClass;
            break;
        case 40:
            this._pnodeSignaturesEnabled = source._pnodeSignaturesEnabled;
            break;
        case 41:
            this._prevSignatureVerified = source._prevSignatureVerified;
            break;
        case 42:
            this._priority = source._priority;
            break;
        case 43:
            this._processScheduled = source._processScheduled;
            break;
        case 44:
            this._processSubmitted = source._processSubmitted;
            break;
        case 45:
            this._queue = source._queue;
            break;
        case 46:
            this._recordCategory = source._recordCategory;
            break;
        case 47:
            this._recordsRead = source._recordsRead;
            break;
        case 48:
            this._recordsWritten = source._recordsWritten;
            break;
        case 49:
            this._restartActivated = source._restartActivated;
            break;
        case 50:
            this._retain = source._retain;
            break;
        case 51:
            this._secureEnabled = source._secureEnabled;
            break;
        case 52:
            this._secureProtocol = source._secureProtocol;
            break;
        case 53:
            this._serverName = source._serverName;
            break;
        case 54:
            this._snodeAcctInfo = source._snodeAcctInfo;
            break;
        case 55:
            this._snodeEncAlgList = source._snodeEncAlgList;
            break;
        case 56:
            this._snodeEncData = source._snodeEncData;
            break;
        case 57:
            this._snodePlexClass = source._snodePlexClass;
            break;
        case 58:
            this._snodeSignaturesEnabled = source._snodeSignaturesEnabled;
            break;
        case 59:
            this._sourceFileAccessDuringCopy = source._sourceFileAccessDuringCopy;
            break;
        case 60:
            this._sourceFileActionAfterAbnormalStepTerm = source._sourceFileActionAfterAbnormalStepTerm;
            break;
        case 61:
            this._sourceFileActionAfterNormalStepTerm = source._sourceFileActionAfterNormalStepTerm;
            break;
        case 62:
            this._sourceMemberName = source._sourceMemberName;
            break;
        case 63:
            this._startTime = source._startTime;
            break;
        case 64:
            this._status = source._status;
            break;
        case 65:
            this._stdCompressionEnabled = source._stdCompressionEnabled;
            break;
        case 66:
            this._stepTermCode = source._stepTermCode;
            break;
        case 67:
            this._stopTime = source._stopTime;
            break;
        case 68:
            this._submitNode = source._submitNode;
            break;
        case 69:
            this._submitterNode = source._submitterNode;
            break;
        case 70:
            this._systemOperations = source._systemOperations;
            break;
        case 71:
            this._targetMemberName = source._targetMemberName;
            break;
        case 72:
            this._translated = source._translated;
            break;
        case 73:
            this._type = source._type;
            break;
        // Out-of-range indexes throw, just as they do in the replace and provide switches.
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast throws ClassCastException when other is not a CdStat. The checks run in a set
     * order: different managers give IllegalArgumentException first, so two unmanaged instances
     * pass that test and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) {
        CdStat source = (CdStat) other;
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            // Copies the fields in the array order given; an invalid index stops the loop after
            // the earlier fields were copied.
            for (int index = 0; index < fields.length; ++index) {
                this.pcCopyField(source, fields[index]);
            }
        }
    }

    /**
     * Without a state manager there is no context to report, so the result is null.
     */
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    /**
     * An unmanaged instance reports null here; only a state manager can supply the object id.
     */
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    /**
     * This status check and the ones below it return false when the instance is unmanaged, so only
     * a state manager can report deleted, new, persistent, transactional or serializing.
     */
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is asked, so any pending
     * change detection is done first. An unmanaged instance is never reported dirty.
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

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    /**
     * Marks a field dirty by name when a manager is attached; without one the call is ignored.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * Without a state manager there is no version, so the result is null.
     */
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it, and its answer is stored. When there is no
     * current manager, the argument is stored as it is.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager stateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    /**
     * Throws InternalException on every call. With LongId identity, the key reaches an id through
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {
        throw new InternalException();
    }

    /**
     * The overload without a supplier throws InternalException in the same way.
     */
    public void pcCopyKeyFieldsToObjectId(Object objectId) {
        throw new InternalException();
    }

    /**
     * The id must be a LongId; any other type fails with ClassCastException before the consumer is
     * called.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {
        LongId id = (LongId) objectId;
        // local index 18 is _eventId, the only key field
        consumer.storeObjectField(18 + pcInheritedFieldCount, Long.valueOf(id.getId()));
    }

    /**
     * Writes the key straight into _eventId without telling any state manager. For example, an id
     * holding 7 leaves _eventId as Long 7.
     */
    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        LongId id = (LongId) objectId;
        this._eventId = Long.valueOf(id.getId());
    }

    /**
     * The owning class of the id is this abstract base, not the concrete subclass. It is resolved
     * once and cached in cdStatClass.
     */
    public Class pcGetIDOwningClass() {
        return cdStatClass != null ? cdStatClass : (cdStatClass = classForName("com.ibm.cc.model.generated.CdStat"));
    }

    /**
     * The key must be a String, from which LongId builds the id for the owning class; passing a
     * Long fails the cast with ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(this.pcGetIDOwningClass(), (String) key);
    }

    /**
     * Builds the id from the current _eventId, read directly rather than through pcGet_eventId, so
     * no access is reported to the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(this.pcGetIDOwningClass(), this._eventId);
    }

    /**
     * Field index 0. With no state manager the value comes straight from the field; otherwise
     * accessingField runs first so the manager can load the field before it is read.
     */
    private static final String pcGet_aliasMemberName(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._aliasMemberName;
        } else {
            int field = pcInheritedFieldCount + 0;
            stat.pcStateManager.accessingField(field);
            return stat._aliasMemberName;
        }
    }

    /**
     * Index 0, String channel. When unmanaged, the field is assigned here. When managed,
     * settingStringField receives the current and new values, and this helper assigns nothing
     * itself.
     */
    private static final void pcSet_aliasMemberName(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._aliasMemberName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 0, stat._aliasMemberName, value, 0);
        }
    }

    /**
     * Reads local index 1. A managed instance reports the access before returning; an unmanaged
     * one goes straight to the field.
     */
    private static final Long pcGet_bytesRead(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._bytesRead;
        } else {
            int field = pcInheritedFieldCount + 1;
            stat.pcStateManager.accessingField(field);
            return stat._bytesRead;
        }
    }

    /**
     * Index 1 is a Long, so the managed branch calls settingObjectField rather than the String
     * variant, passing the current and new values.
     */
    private static final void pcSet_bytesRead(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._bytesRead = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 1, stat._bytesRead, value, 0);
        }
    }

    /**
     * Index 2. The access report matters only for a managed instance, where the field may not be
     * loaded yet when this is called.
     */
    private static final Long pcGet_bytesReceived(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._bytesReceived;
        } else {
            int field = pcInheritedFieldCount + 2;
            stat.pcStateManager.accessingField(field);
            return stat._bytesReceived;
        }
    }

    /**
     * Only the unmanaged branch assigns _bytesReceived. A managed instance passes the old and new
     * Long values to the state manager.
     */
    private static final void pcSet_bytesReceived(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._bytesReceived = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 2, stat._bytesReceived, value, 0);
        }
    }

    /**
     * Index 3 read: the null check on pcStateManager chooses between a plain read and a read
     * preceded by accessingField.
     */
    private static final Long pcGet_bytesSent(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._bytesSent;
        } else {
            int field = pcInheritedFieldCount + 3;
            stat.pcStateManager.accessingField(field);
            return stat._bytesSent;
        }
    }

    /**
     * Long setter for index 3. Its managed branch uses settingObjectField, like every Long field
     * in this class.
     */
    private static final void pcSet_bytesSent(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._bytesSent = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 3, stat._bytesSent, value, 0);
        }
    }

    /**
     * Index 4, the last of the four byte counters. The access is reported only when a state
     * manager is attached.
     */
    private static final Long pcGet_bytesWritten(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._bytesWritten;
        } else {
            int field = pcInheritedFieldCount + 4;
            stat.pcStateManager.accessingField(field);
            return stat._bytesWritten;
        }
    }

    /**
     * Index 4, Object channel. Unmanaged instances assign here; managed ones hand both values to
     * the manager.
     */
    private static final void pcSet_bytesWritten(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._bytesWritten = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 4, stat._bytesWritten, value, 0);
        }
    }

    /**
     * Index 5, the first String field after the byte counters. Managed reads call accessingField
     * before returning the field.
     */
    private static final String pcGet_certIssuer(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._certIssuer;
        } else {
            int field = pcInheritedFieldCount + 5;
            stat.pcStateManager.accessingField(field);
            return stat._certIssuer;
        }
    }

    /**
     * Index 5 setter through settingStringField, with the current field value, read directly,
     * passed as the old value.
     */
    private static final void pcSet_certIssuer(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._certIssuer = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 5, stat._certIssuer, value, 0);
        }
    }

    /**
     * Reads local index 6; the state manager hears about the read only when one is attached.
     */
    private static final String pcGet_certSubject(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._certSubject;
        } else {
            int field = pcInheritedFieldCount + 6;
            stat.pcStateManager.accessingField(field);
            return stat._certSubject;
        }
    }

    /**
     * Writes index 6. Only the branch without a manager assigns; the managed branch leaves the
     * assignment to the state manager.
     */
    private static final void pcSet_certSubject(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._certSubject = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 6, stat._certSubject, value, 0);
        }
    }

    /**
     * Index 7. Without a manager the field is returned as it is, with no loading.
     */
    private static final String pcGet_checkPoint(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._checkPoint;
        } else {
            int field = pcInheritedFieldCount + 7;
            stat.pcStateManager.accessingField(field);
            return stat._checkPoint;
        }
    }

    /**
     * Index 7, String channel, following the same two-branch pattern as every setter here.
     */
    private static final void pcSet_checkPoint(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._checkPoint = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 7, stat._checkPoint, value, 0);
        }
    }

    /**
     * Index 8. accessingField precedes the read so a managed instance can load the field first.
     */
    private static final String pcGet_cipherSuite(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._cipherSuite;
        } else {
            int field = pcInheritedFieldCount + 8;
            stat.pcStateManager.accessingField(field);
            return stat._cipherSuite;
        }
    }

    /**
     * Index 8 setter; a managed instance receives the old and new text through settingStringField.
     */
    private static final void pcSet_cipherSuite(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._cipherSuite = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 8, stat._cipherSuite, value, 0);
        }
    }

    /**
     * Index 9. The field is read the same way as every other String field.
     */
    private static final String pcGet_clazz(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._clazz;
        } else {
            int field = pcInheritedFieldCount + 9;
            stat.pcStateManager.accessingField(field);
            return stat._clazz;
        }
    }

    /**
     * Writes index 9 directly only when no state manager is attached.
     */
    private static final void pcSet_clazz(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._clazz = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 9, stat._clazz, value, 0);
        }
    }

    /**
     * Index 10. A managed read is reported with the absolute index, which equals 10 while the
     * offset is 0.
     */
    private static final String pcGet_curKeyUsedToVerifySig(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._curKeyUsedToVerifySig;
        } else {
            int field = pcInheritedFieldCount + 10;
            stat.pcStateManager.accessingField(field);
            return stat._curKeyUsedToVerifySig;
        }
    }

    /**
     * Index 10 setter via settingStringField when managed, and a plain assignment otherwise.
     */
    private static final void pcSet_curKeyUsedToVerifySig(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._curKeyUsedToVerifySig = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 10, stat._curKeyUsedToVerifySig, value, 0);
        }
    }

    /**
     * Index 11, the first of three destination-file action fields. The usual read path, with an
     * access report when managed.
     */
    private static final String pcGet_destFileActionAfterAbnormalStepTerm(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileActionAfterAbnormalStepTerm;
        } else {
            int field = pcInheritedFieldCount + 11;
            stat.pcStateManager.accessingField(field);
            return stat._destFileActionAfterAbnormalStepTerm;
        }
    }

    /**
     * Index 11. The current and new values go to the state manager; nothing is assigned in the
     * managed branch.
     */
    private static final void pcSet_destFileActionAfterAbnormalStepTerm(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._destFileActionAfterAbnormalStepTerm = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 11, stat._destFileActionAfterAbnormalStepTerm, value, 0);
        }
    }

    /**
     * Index 12. An unmanaged instance reads the field without any bookkeeping.
     */
    private static final String pcGet_destFileActionAfterCopy(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileActionAfterCopy;
        } else {
            int field = pcInheritedFieldCount + 12;
            stat.pcStateManager.accessingField(field);
            return stat._destFileActionAfterCopy;
        }
    }

    /**
     * Index 12 setter, String channel.
     */
    private static final void pcSet_destFileActionAfterCopy(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._destFileActionAfterCopy = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 12, stat._destFileActionAfterCopy, value, 0);
        }
    }

    /**
     * Index 13, the last destination-file action field. The access is reported before the read
     * when managed.
     */
    private static final String pcGet_destFileActionAfterNormalStepTerm(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileActionAfterNormalStepTerm;
        } else {
            int field = pcInheritedFieldCount + 13;
            stat.pcStateManager.accessingField(field);
            return stat._destFileActionAfterNormalStepTerm;
        }
    }

    /**
     * Writes index 13; only the unmanaged branch touches the field.
     */
    private static final void pcSet_destFileActionAfterNormalStepTerm(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._destFileActionAfterNormalStepTerm = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 13, stat._destFileActionAfterNormalStepTerm, value, 0);
        }
    }

    /**
     * Index 14, a Long buffer counter. Managed reads call accessingField first.
     */
    private static final Long pcGet_destFileNumBuffersReceived(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileNumBuffersReceived;
        } else {
            int field = pcInheritedFieldCount + 14;
            stat.pcStateManager.accessingField(field);
            return stat._destFileNumBuffersReceived;
        }
    }

    /**
     * Index 14 is a Long, so the managed branch goes through settingObjectField.
     */
    private static final void pcSet_destFileNumBuffersReceived(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._destFileNumBuffersReceived = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 14, stat._destFileNumBuffersReceived, value, 0);
        }
    }

    /**
     * Index 15. The read path does not depend on the field's type, String or Long.
     */
    private static final Long pcGet_destFileNumBuffersSent(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileNumBuffersSent;
        } else {
            int field = pcInheritedFieldCount + 15;
            stat.pcStateManager.accessingField(field);
            return stat._destFileNumBuffersSent;
        }
    }

    /**
     * Long setter for index 15, Object channel when managed.
     */
    private static final void pcSet_destFileNumBuffersSent(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._destFileNumBuffersSent = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 15, stat._destFileNumBuffersSent, value, 0);
        }
    }

    /**
     * Index 16, the last Long before the key. The read is reported only for managed instances.
     */
    private static final Long pcGet_destFileSizeOfBuffers(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._destFileSizeOfBuffers;
        } else {
            int field = pcInheritedFieldCount + 16;
            stat.pcStateManager.accessingField(field);
            return stat._destFileSizeOfBuffers;
        }
    }

    /**
     * Index 16 setter, settingObjectField branch for Long values.
     */
    private static final void pcSet_destFileSizeOfBuffers(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._destFileSizeOfBuffers = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 16, stat._destFileSizeOfBuffers, value, 0);
        }
    }

    /**
     * Index 17, a String field just before the key.
     */
    private static final String pcGet_encryptionAlgorithm(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._encryptionAlgorithm;
        } else {
            int field = pcInheritedFieldCount + 17;
            stat.pcStateManager.accessingField(field);
            return stat._encryptionAlgorithm;
        }
    }

    /**
     * Writes index 17 through settingStringField when a manager is attached.
     */
    private static final void pcSet_encryptionAlgorithm(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._encryptionAlgorithm = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 17, stat._encryptionAlgorithm, value, 0);
        }
    }

    /**
     * Index 18, the key. getIdentity calls this helper, so identity reads are reported to the
     * state manager like any other field read.
     */
    private static final Long pcGet_eventId(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._eventId;
        } else {
            int field = pcInheritedFieldCount + 18;
            stat.pcStateManager.accessingField(field);
            return stat._eventId;
        }
    }

    /**
     * Key setter, index 18, Object channel. On a managed instance, the change goes to the state
     * manager rather than straight into _eventId.
     */
    private static final void pcSet_eventId(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._eventId = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 18, stat._eventId, value, 0);
        }
    }

    /**
     * Index 19, the first field after the key; the usual two-branch read.
     */
    private static final String pcGet_execPriority(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._execPriority;
        } else {
            int field = pcInheritedFieldCount + 19;
            stat.pcStateManager.accessingField(field);
            return stat._execPriority;
        }
    }

    /**
     * Index 19 setter, String channel.
     */
    private static final void pcSet_execPriority(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._execPriority = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 19, stat._execPriority, value, 0);
        }
    }

    /**
     * Index 20. Managed reads call accessingField before returning the value.
     */
    private static final String pcGet_extCompressionEnabled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._extCompressionEnabled;
        } else {
            int field = pcInheritedFieldCount + 20;
            stat.pcStateManager.accessingField(field);
            return stat._extCompressionEnabled;
        }
    }

    /**
     * Writes index 20; the managed branch hands the old and new values to the state manager.
     */
    private static final void pcSet_extCompressionEnabled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._extCompressionEnabled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 20, stat._extCompressionEnabled, value, 0);
        }
    }

    /**
     * Index 21. An unmanaged read returns the field as it is.
     */
    private static final String pcGet_feedBack(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._feedBack;
        } else {
            int field = pcInheritedFieldCount + 21;
            stat.pcStateManager.accessingField(field);
            return stat._feedBack;
        }
    }

    /**
     * Index 21 setter via settingStringField when managed.
     */
    private static final void pcSet_feedBack(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._feedBack = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 21, stat._feedBack, value, 0);
        }
    }

    /**
     * Index 22. The access report lets a managed instance load the field before the read.
     */
    private static final String pcGet_function(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._function;
        } else {
            int field = pcInheritedFieldCount + 22;
            stat.pcStateManager.accessingField(field);
            return stat._function;
        }
    }

    /**
     * Writes index 22; only the unmanaged branch assigns.
     */
    private static final void pcSet_function(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._function = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 22, stat._function, value, 0);
        }
    }

    /**
     * Index 23, read like any other String field.
     */
    private static final String pcGet_generated(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._generated;
        } else {
            int field = pcInheritedFieldCount + 23;
            stat.pcStateManager.accessingField(field);
            return stat._generated;
        }
    }

    /**
     * Index 23 setter, String channel, following the shared pattern.
     */
    private static final void pcSet_generated(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._generated = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 23, stat._generated, value, 0);
        }
    }

    /**
     * Index 24. The null check on pcStateManager picks the read path.
     */
    private static final String pcGet_holdStatus(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._holdStatus;
        } else {
            int field = pcInheritedFieldCount + 24;
            stat.pcStateManager.accessingField(field);
            return stat._holdStatus;
        }
    }

    /**
     * Writes index 24 directly, or through settingStringField when managed.
     */
    private static final void pcSet_holdStatus(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._holdStatus = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 24, stat._holdStatus, value, 0);
        }
    }

    /**
     * Index 25. Managed reads report the access first.
     */
    private static final String pcGet_linkFailureOccurred(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._linkFailureOccurred;
        } else {
            int field = pcInheritedFieldCount + 25;
            stat.pcStateManager.accessingField(field);
            return stat._linkFailureOccurred;
        }
    }

    /**
     * Index 25 setter; the current field value is passed as the old value.
     */
    private static final void pcSet_linkFailureOccurred(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._linkFailureOccurred = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 25, stat._linkFailureOccurred, value, 0);
        }
    }

    /**
     * Index 26, read directly when unmanaged.
     */
    private static final String pcGet_localCondCode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._localCondCode;
        } else {
            int field = pcInheritedFieldCount + 26;
            stat.pcStateManager.accessingField(field);
            return stat._localCondCode;
        }
    }

    /**
     * Index 26, String channel setter.
     */
    private static final void pcSet_localCondCode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._localCondCode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 26, stat._localCondCode, value, 0);
        }
    }

    /**
     * Index 27. accessingField runs before the read on a managed instance.
     */
    private static final String pcGet_localMsgId(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._localMsgId;
        } else {
            int field = pcInheritedFieldCount + 27;
            stat.pcStateManager.accessingField(field);
            return stat._localMsgId;
        }
    }

    /**
     * Writes index 27; the managed branch leaves the assignment to the state manager.
     */
    private static final void pcSet_localMsgId(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._localMsgId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 27, stat._localMsgId, value, 0);
        }
    }

    /**
     * Index 28, the usual two-branch read.
     */
    private static final String pcGet_localNode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._localNode;
        } else {
            int field = pcInheritedFieldCount + 28;
            stat.pcStateManager.accessingField(field);
            return stat._localNode;
        }
    }

    /**
     * Index 28 setter through settingStringField when managed.
     */
    private static final void pcSet_localNode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._localNode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 28, stat._localNode, value, 0);
        }
    }

    /**
     * Index 29. The stored text is returned without parsing, after an access report when managed.
     */
    private static final String pcGet_logDateTime(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._logDateTime;
        } else {
            int field = pcInheritedFieldCount + 29;
            stat.pcStateManager.accessingField(field);
            return stat._logDateTime;
        }
    }

    /**
     * Writes index 29; only the unmanaged branch touches the field.
     */
    private static final void pcSet_logDateTime(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._logDateTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 29, stat._logDateTime, value, 0);
        }
    }

    /**
     * Index 30. Managed reads call accessingField first.
     */
    private static final String pcGet_memberCopied(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._memberCopied;
        } else {
            int field = pcInheritedFieldCount + 30;
            stat.pcStateManager.accessingField(field);
            return stat._memberCopied;
        }
    }

    /**
     * Index 30 setter, String channel.
     */
    private static final void pcSet_memberCopied(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._memberCopied = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 30, stat._memberCopied, value, 0);
        }
    }

    /**
     * Index 31, read directly when no manager is attached.
     */
    private static final String pcGet_mergedEncAlg(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._mergedEncAlg;
        } else {
            int field = pcInheritedFieldCount + 31;
            stat.pcStateManager.accessingField(field);
            return stat._mergedEncAlg;
        }
    }

    /**
     * Writes index 31 through the state manager when managed.
     */
    private static final void pcSet_mergedEncAlg(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._mergedEncAlg = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 31, stat._mergedEncAlg, value, 0);
        }
    }

    /**
     * Index 32. The access is reported before the read.
     */
    private static final String pcGet_mergedSignature(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._mergedSignature;
        } else {
            int field = pcInheritedFieldCount + 32;
            stat.pcStateManager.accessingField(field);
            return stat._mergedSignature;
        }
    }

    /**
     * Index 32 setter; old and new values go to settingStringField.
     */
    private static final void pcSet_mergedSignature(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._mergedSignature = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 32, stat._mergedSignature, value, 0);
        }
    }

    /**
     * Index 33, the usual read path.
     */
    private static final String pcGet_nodeName(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._nodeName;
        } else {
            int field = pcInheritedFieldCount + 33;
            stat.pcStateManager.accessingField(field);
            return stat._nodeName;
        }
    }

    /**
     * Writes index 33 directly only without a manager.
     */
    private static final void pcSet_nodeName(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._nodeName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 33, stat._nodeName, value, 0);
        }
    }

    /**
     * Index 34. Managed reads are reported first.
     */
    private static final String pcGet_otherCondCode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._otherCondCode;
        } else {
            int field = pcInheritedFieldCount + 34;
            stat.pcStateManager.accessingField(field);
            return stat._otherCondCode;
        }
    }

    /**
     * Index 34 setter via settingStringField.
     */
    private static final void pcSet_otherCondCode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._otherCondCode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 34, stat._otherCondCode, value, 0);
        }
    }

    /**
     * Index 35, read directly when unmanaged.
     */
    private static final String pcGet_otherMsgId(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._otherMsgId;
        } else {
            int field = pcInheritedFieldCount + 35;
            stat.pcStateManager.accessingField(field);
            return stat._otherMsgId;
        }
    }

    /**
     * Writes index 35; the managed branch assigns nothing itself.
     */
    private static final void pcSet_otherMsgId(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._otherMsgId = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 35, stat._otherMsgId, value, 0);
        }
    }

    /**
     * Index 36, the first of five fields whose names start with pnode, at indexes 36 to 40.
     */
    private static final String pcGet_pnodeAcctInfo(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._pnodeAcctInfo;
        } else {
            int field = pcInheritedFieldCount + 36;
            stat.pcStateManager.accessingField(field);
            return stat._pnodeAcctInfo;
        }
    }

    /**
     * Index 36 setter, String channel.
     */
    private static final void pcSet_pnodeAcctInfo(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._pnodeAcctInfo = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 36, stat._pnodeAcctInfo, value, 0);
        }
    }

    /**
     * Index 37. The access report precedes the read when managed.
     */
    private static final String pcGet_pnodeEncAlgList(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._pnodeEncAlgList;
        } else {
            int field = pcInheritedFieldCount + 37;
            stat.pcStateManager.accessingField(field);
            return stat._pnodeEncAlgList;
        }
    }

    /**
     * Writes index 37 through the state manager when one is attached.
     */
    private static final void pcSet_pnodeEncAlgList(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._pnodeEncAlgList = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 37, stat._pnodeEncAlgList, value, 0);
        }
    }

    /**
     * Index 38, the usual two-branch read.
     */
    private static final String pcGet_pnodeEncData(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._pnodeEncData;
        } else {
            int field = pcInheritedFieldCount + 38;
            stat.pcStateManager.accessingField(field);
            return stat._pnodeEncData;
        }
    }

    /**
     * Index 38 setter; the current value is passed as the old value.
     */
    private static final void pcSet_pnodeEncData(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._pnodeEncData = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 38, stat._pnodeEncData, value, 0);
        }
    }

    /**
     * Index 39. Managed reads call accessingField first.
     */
    private static final String pcGet_pnodePlexClass(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._pnodePlexClass;
        } else {
            int field = pcInheritedFieldCount + 39;
            stat.pcStateManager.accessingField(field);
            return stat._pnodePlexClass;
        }
    }

    /**
     * Writes index 39; only the unmanaged branch assigns.
     */
    private static final void pcSet_pnodePlexClass(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._pnodePlexClass = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 39, stat._pnodePlexClass, value, 0);
        }
    }

    /**
     * Index 40, the last of the pnode fields.
     */
    private static final String pcGet_pnodeSignaturesEnabled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._pnodeSignaturesEnabled;
        } else {
            int field = pcInheritedFieldCount + 40;
            stat.pcStateManager.accessingField(field);
            return stat._pnodeSignaturesEnabled;
        }
    }

    /**
     * Index 40 setter via settingStringField when managed.
     */
    private static final void pcSet_pnodeSignaturesEnabled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._pnodeSignaturesEnabled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 40, stat._pnodeSignaturesEnabled, value, 0);
        }
    }

    /**
     * Index 41, read directly without a manager.
     */
    private static final String pcGet_prevSignatureVerified(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._prevSignatureVerified;
        } else {
            int field = pcInheritedFieldCount + 41;
            stat.pcStateManager.accessingField(field);
            return stat._prevSignatureVerified;
        }
    }

    /**
     * Writes index 41, String channel.
     */
    private static final void pcSet_prevSignatureVerified(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._prevSignatureVerified = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 41, stat._prevSignatureVerified, value, 0);
        }
    }

    /**
     * Index 42. The value is text, and no numeric ordering is applied here.
     */
    private static final String pcGet_priority(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._priority;
        } else {
            int field = pcInheritedFieldCount + 42;
            stat.pcStateManager.accessingField(field);
            return stat._priority;
        }
    }

    /**
     * Index 42 setter; the managed branch hands the old and new values to the manager.
     */
    private static final void pcSet_priority(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._priority = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 42, stat._priority, value, 0);
        }
    }

    /**
     * Index 43. The access is reported before the read when managed.
     */
    private static final String pcGet_processScheduled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._processScheduled;
        } else {
            int field = pcInheritedFieldCount + 43;
            stat.pcStateManager.accessingField(field);
            return stat._processScheduled;
        }
    }

    /**
     * Writes index 43 directly, or through settingStringField.
     */
    private static final void pcSet_processScheduled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._processScheduled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 43, stat._processScheduled, value, 0);
        }
    }

    /**
     * Index 44, the usual read path.
     */
    private static final String pcGet_processSubmitted(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._processSubmitted;
        } else {
            int field = pcInheritedFieldCount + 44;
            stat.pcStateManager.accessingField(field);
            return stat._processSubmitted;
        }
    }

    /**
     * Index 44 setter, String channel.
     */
    private static final void pcSet_processSubmitted(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._processSubmitted = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 44, stat._processSubmitted, value, 0);
        }
    }

    /**
     * Index 45. Managed reads call accessingField first.
     */
    private static final String pcGet_queue(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._queue;
        } else {
            int field = pcInheritedFieldCount + 45;
            stat.pcStateManager.accessingField(field);
            return stat._queue;
        }
    }

    /**
     * Writes index 45; only the unmanaged branch touches the field.
     */
    private static final void pcSet_queue(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._queue = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 45, stat._queue, value, 0);
        }
    }

    /**
     * Index 46, the last String before the two record counters.
     */
    private static final String pcGet_recordCategory(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._recordCategory;
        } else {
            int field = pcInheritedFieldCount + 46;
            stat.pcStateManager.accessingField(field);
            return stat._recordCategory;
        }
    }

    /**
     * Index 46 setter via settingStringField when managed.
     */
    private static final void pcSet_recordCategory(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._recordCategory = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 46, stat._recordCategory, value, 0);
        }
    }

    /**
     * Index 47, a Long counter; the read path is the same as for the String fields.
     */
    private static final Long pcGet_recordsRead(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._recordsRead;
        } else {
            int field = pcInheritedFieldCount + 47;
            stat.pcStateManager.accessingField(field);
            return stat._recordsRead;
        }
    }

    /**
     * Index 47 is a Long, so the managed branch uses settingObjectField.
     */
    private static final void pcSet_recordsRead(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._recordsRead = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 47, stat._recordsRead, value, 0);
        }
    }

    /**
     * Index 48, the last Long field in index order.
     */
    private static final Long pcGet_recordsWritten(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._recordsWritten;
        } else {
            int field = pcInheritedFieldCount + 48;
            stat.pcStateManager.accessingField(field);
            return stat._recordsWritten;
        }
    }

    /**
     * Long setter for index 48, Object channel when managed.
     */
    private static final void pcSet_recordsWritten(CdStat stat, Long value) {
        if (stat.pcStateManager == null) {
            stat._recordsWritten = value;
        } else {
            stat.pcStateManager.settingObjectField(stat, pcInheritedFieldCount + 48, stat._recordsWritten, value, 0);
        }
    }

    /**
     * Index 49, the first String after the record counters.
     */
    private static final String pcGet_restartActivated(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._restartActivated;
        } else {
            int field = pcInheritedFieldCount + 49;
            stat.pcStateManager.accessingField(field);
            return stat._restartActivated;
        }
    }

    /**
     * Writes index 49; the managed branch assigns nothing itself.
     */
    private static final void pcSet_restartActivated(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._restartActivated = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 49, stat._restartActivated, value, 0);
        }
    }

    /**
     * Index 50. The access is reported first when managed.
     */
    private static final String pcGet_retain(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._retain;
        } else {
            int field = pcInheritedFieldCount + 50;
            stat.pcStateManager.accessingField(field);
            return stat._retain;
        }
    }

    /**
     * Index 50 setter, String channel.
     */
    private static final void pcSet_retain(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._retain = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 50, stat._retain, value, 0);
        }
    }

    /**
     * Index 51. The value stays text; no conversion to boolean happens here.
     */
    private static final String pcGet_secureEnabled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._secureEnabled;
        } else {
            int field = pcInheritedFieldCount + 51;
            stat.pcStateManager.accessingField(field);
            return stat._secureEnabled;
        }
    }

    /**
     * Writes index 51 through the state manager when one is attached.
     */
    private static final void pcSet_secureEnabled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._secureEnabled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 51, stat._secureEnabled, value, 0);
        }
    }

    /**
     * Index 52, the usual two-branch read.
     */
    private static final String pcGet_secureProtocol(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._secureProtocol;
        } else {
            int field = pcInheritedFieldCount + 52;
            stat.pcStateManager.accessingField(field);
            return stat._secureProtocol;
        }
    }

    /**
     * Index 52 setter via settingStringField.
     */
    private static final void pcSet_secureProtocol(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._secureProtocol = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 52, stat._secureProtocol, value, 0);
        }
    }

    /**
     * Index 53. Managed reads call accessingField first.
     */
    private static final String pcGet_serverName(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._serverName;
        } else {
            int field = pcInheritedFieldCount + 53;
            stat.pcStateManager.accessingField(field);
            return stat._serverName;
        }
    }

    /**
     * Writes index 53; only the unmanaged branch assigns.
     */
    private static final void pcSet_serverName(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._serverName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 53, stat._serverName, value, 0);
        }
    }

    /**
     * Index 54, the first of five fields whose names start with snode, at indexes 54 to 58.
     */
    private static final String pcGet_snodeAcctInfo(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._snodeAcctInfo;
        } else {
            int field = pcInheritedFieldCount + 54;
            stat.pcStateManager.accessingField(field);
            return stat._snodeAcctInfo;
        }
    }

    /**
     * Index 54 setter, String channel.
     */
    private static final void pcSet_snodeAcctInfo(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._snodeAcctInfo = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 54, stat._snodeAcctInfo, value, 0);
        }
    }

    /**
     * Index 55. The access report precedes the read.
     */
    private static final String pcGet_snodeEncAlgList(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._snodeEncAlgList;
        } else {
            int field = pcInheritedFieldCount + 55;
            stat.pcStateManager.accessingField(field);
            return stat._snodeEncAlgList;
        }
    }

    /**
     * Writes index 55 directly, or through the state manager.
     */
    private static final void pcSet_snodeEncAlgList(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._snodeEncAlgList = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 55, stat._snodeEncAlgList, value, 0);
        }
    }

    /**
     * Index 56, read directly when unmanaged.
     */
    private static final String pcGet_snodeEncData(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._snodeEncData;
        } else {
            int field = pcInheritedFieldCount + 56;
            stat.pcStateManager.accessingField(field);
            return stat._snodeEncData;
        }
    }

    /**
     * Index 56 setter; the old and new values go to settingStringField.
     */
    private static final void pcSet_snodeEncData(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._snodeEncData = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 56, stat._snodeEncData, value, 0);
        }
    }

    /**
     * Index 57. Managed reads are reported first.
     */
    private static final String pcGet_snodePlexClass(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._snodePlexClass;
        } else {
            int field = pcInheritedFieldCount + 57;
            stat.pcStateManager.accessingField(field);
            return stat._snodePlexClass;
        }
    }

    /**
     * Writes index 57; the managed branch assigns nothing itself.
     */
    private static final void pcSet_snodePlexClass(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._snodePlexClass = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 57, stat._snodePlexClass, value, 0);
        }
    }

    /**
     * Index 58, the last snode field.
     */
    private static final String pcGet_snodeSignaturesEnabled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._snodeSignaturesEnabled;
        } else {
            int field = pcInheritedFieldCount + 58;
            stat.pcStateManager.accessingField(field);
            return stat._snodeSignaturesEnabled;
        }
    }

    /**
     * Index 58 setter via settingStringField when managed.
     */
    private static final void pcSet_snodeSignaturesEnabled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._snodeSignaturesEnabled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 58, stat._snodeSignaturesEnabled, value, 0);
        }
    }

    /**
     * Index 59, the first of the three source-file fields.
     */
    private static final String pcGet_sourceFileAccessDuringCopy(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sourceFileAccessDuringCopy;
        } else {
            int field = pcInheritedFieldCount + 59;
            stat.pcStateManager.accessingField(field);
            return stat._sourceFileAccessDuringCopy;
        }
    }

    /**
     * Writes index 59, String channel.
     */
    private static final void pcSet_sourceFileAccessDuringCopy(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sourceFileAccessDuringCopy = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 59, stat._sourceFileAccessDuringCopy, value, 0);
        }
    }

    /**
     * Index 60. The access is reported before the read when managed.
     */
    private static final String pcGet_sourceFileActionAfterAbnormalStepTerm(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sourceFileActionAfterAbnormalStepTerm;
        } else {
            int field = pcInheritedFieldCount + 60;
            stat.pcStateManager.accessingField(field);
            return stat._sourceFileActionAfterAbnormalStepTerm;
        }
    }

    /**
     * Index 60 setter; only the unmanaged branch assigns.
     */
    private static final void pcSet_sourceFileActionAfterAbnormalStepTerm(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sourceFileActionAfterAbnormalStepTerm = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 60, stat._sourceFileActionAfterAbnormalStepTerm, value, 0);
        }
    }

    /**
     * Index 61, the usual two-branch read.
     */
    private static final String pcGet_sourceFileActionAfterNormalStepTerm(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sourceFileActionAfterNormalStepTerm;
        } else {
            int field = pcInheritedFieldCount + 61;
            stat.pcStateManager.accessingField(field);
            return stat._sourceFileActionAfterNormalStepTerm;
        }
    }

    /**
     * Writes index 61 through the state manager when one is attached.
     */
    private static final void pcSet_sourceFileActionAfterNormalStepTerm(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sourceFileActionAfterNormalStepTerm = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 61, stat._sourceFileActionAfterNormalStepTerm, value, 0);
        }
    }

    /**
     * Index 62. Managed reads call accessingField first.
     */
    private static final String pcGet_sourceMemberName(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._sourceMemberName;
        } else {
            int field = pcInheritedFieldCount + 62;
            stat.pcStateManager.accessingField(field);
            return stat._sourceMemberName;
        }
    }

    /**
     * Index 62 setter, String channel.
     */
    private static final void pcSet_sourceMemberName(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._sourceMemberName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 62, stat._sourceMemberName, value, 0);
        }
    }

    /**
     * Index 63, the start time held as text.
     */
    private static final String pcGet_startTime(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._startTime;
        } else {
            int field = pcInheritedFieldCount + 63;
            stat.pcStateManager.accessingField(field);
            return stat._startTime;
        }
    }

    /**
     * Writes index 63; no format check is made on the value.
     */
    private static final void pcSet_startTime(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._startTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 63, stat._startTime, value, 0);
        }
    }

    /**
     * Index 64. The access is reported before the read.
     */
    private static final String pcGet_status(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._status;
        } else {
            int field = pcInheritedFieldCount + 64;
            stat.pcStateManager.accessingField(field);
            return stat._status;
        }
    }

    /**
     * Index 64 setter via settingStringField when managed.
     */
    private static final void pcSet_status(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._status = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 64, stat._status, value, 0);
        }
    }

    /**
     * Index 65, read directly without a manager.
     */
    private static final String pcGet_stdCompressionEnabled(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._stdCompressionEnabled;
        } else {
            int field = pcInheritedFieldCount + 65;
            stat.pcStateManager.accessingField(field);
            return stat._stdCompressionEnabled;
        }
    }

    /**
     * Writes index 65; the managed branch hands over the old and new values.
     */
    private static final void pcSet_stdCompressionEnabled(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._stdCompressionEnabled = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 65, stat._stdCompressionEnabled, value, 0);
        }
    }

    /**
     * Index 66, the usual read path.
     */
    private static final String pcGet_stepTermCode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._stepTermCode;
        } else {
            int field = pcInheritedFieldCount + 66;
            stat.pcStateManager.accessingField(field);
            return stat._stepTermCode;
        }
    }

    /**
     * Index 66 setter, String channel.
     */
    private static final void pcSet_stepTermCode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._stepTermCode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 66, stat._stepTermCode, value, 0);
        }
    }

    /**
     * Index 67, the stop time held as text.
     */
    private static final String pcGet_stopTime(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._stopTime;
        } else {
            int field = pcInheritedFieldCount + 67;
            stat.pcStateManager.accessingField(field);
            return stat._stopTime;
        }
    }

    /**
     * Writes index 67; no ordering check against the start time is made.
     */
    private static final void pcSet_stopTime(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._stopTime = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 67, stat._stopTime, value, 0);
        }
    }

    /**
     * Index 68. Managed reads call accessingField first.
     */
    private static final String pcGet_submitNode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._submitNode;
        } else {
            int field = pcInheritedFieldCount + 68;
            stat.pcStateManager.accessingField(field);
            return stat._submitNode;
        }
    }

    /**
     * Index 68 setter; only the unmanaged branch assigns.
     */
    private static final void pcSet_submitNode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._submitNode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 68, stat._submitNode, value, 0);
        }
    }

    /**
     * Index 69, the usual two-branch read.
     */
    private static final String pcGet_submitterNode(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._submitterNode;
        } else {
            int field = pcInheritedFieldCount + 69;
            stat.pcStateManager.accessingField(field);
            return stat._submitterNode;
        }
    }

    /**
     * Writes index 69 through the state manager when managed.
     */
    private static final void pcSet_submitterNode(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._submitterNode = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 69, stat._submitterNode, value, 0);
        }
    }

    /**
     * Index 70. The access is reported before the read.
     */
    private static final String pcGet_systemOperations(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._systemOperations;
        } else {
            int field = pcInheritedFieldCount + 70;
            stat.pcStateManager.accessingField(field);
            return stat._systemOperations;
        }
    }

    /**
     * Index 70 setter via settingStringField.
     */
    private static final void pcSet_systemOperations(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._systemOperations = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 70, stat._systemOperations, value, 0);
        }
    }

    /**
     * Index 71, read directly when unmanaged.
     */
    private static final String pcGet_targetMemberName(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._targetMemberName;
        } else {
            int field = pcInheritedFieldCount + 71;
            stat.pcStateManager.accessingField(field);
            return stat._targetMemberName;
        }
    }

    /**
     * Writes index 71, String channel.
     */
    private static final void pcSet_targetMemberName(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._targetMemberName = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 71, stat._targetMemberName, value, 0);
        }
    }

    /**
     * Index 72. Managed reads call accessingField first.
     */
    private static final String pcGet_translated(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._translated;
        } else {
            int field = pcInheritedFieldCount + 72;
            stat.pcStateManager.accessingField(field);
            return stat._translated;
        }
    }

    /**
     * Index 72 setter; the managed branch assigns nothing itself.
     */
    private static final void pcSet_translated(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._translated = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 72, stat._translated, value, 0);
        }
    }

    /**
     * Index 73, the highest index, the last entry in pcFieldNames.
     */
    private static final String pcGet_type(CdStat stat) {
        if (stat.pcStateManager == null) {
            return stat._type;
        } else {
            int field = pcInheritedFieldCount + 73;
            stat.pcStateManager.accessingField(field);
            return stat._type;
        }
    }

    /**
     * Writes index 73, the final field, through the same two-branch pattern.
     */
    private static final void pcSet_type(CdStat stat, String value) {
        if (stat.pcStateManager == null) {
            stat._type = value;
        } else {
            stat.pcStateManager.settingStringField(stat, pcInheritedFieldCount + 73, stat._type, value, 0);
        }
    }

    /**
     * When a manager is attached, its answer decides. Without one, a detached state other than
     * DESERIALIZED gives TRUE; otherwise, since pcisDetachedStateDefinitive returns false, the
     * result is null, meaning unknown. So a freshly built instance (state null) and a deserialized
     * one both yield null, and FALSE is never returned without a manager.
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
     * Returning false makes pcIsDetached answer null rather than FALSE when the detached state
     * does not prove detachment.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Stores any marker, including null; pcIsDetached and writeObject are the readers and writers
     * of this value in this class.
     */
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * The serializing flag is sampled before anything is written. pcStateManager and
     * pcDetachedState are both transient, so defaultWriteObject writes only the data fields.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        boolean serializing = this.pcSerializing();
        stream.defaultWriteObject();
        // After a write during which the state manager reported serializing, the detached state on
        // this instance is cleared.
        if (serializing) {
            this.pcSetDetachedState((Object) null);
        }
    }

    /**
     * The marker is set before the fields are read. Because pcDetachedState is transient,
     * defaultReadObject leaves the marker in place, and pcStateManager stays null, so pcIsDetached
     * then returns null for this instance.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

    static {
        // Runs last in class initialization, after pcFieldNames, pcFieldTypes and pcFieldFlags
        // exist, and registers them with the resolved class, the null superclass and the alias
        // CdStat. Static initializers run in textual order, so this block placed above the arrays
        // would register nulls.
        PCRegistry.register(cdStatClass != null ? cdStatClass : (cdStatClass = classForName("com.ibm.cc.model.generated.CdStat")),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CdStat", null);
    }
}
