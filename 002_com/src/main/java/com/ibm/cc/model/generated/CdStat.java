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

/**
 * Entity base for com.ibm.cc.model.CdStat, the statistics record of a file transfer node kept for an event
 * (key: the event id). Plain form: the accessors read and write the fields; the persistence
 * enhancer adds its members at build time.
 */
public abstract class CdStat extends Entity
{
    /**
     * The metadata of the entity type; it must stay first, the attribute constants below are read
     * from it.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.CdStat");

    public static final Attribute ALIAS_MEMBER_NAME = DEFINITION.getAttribute("aliasMemberName");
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

    private String _aliasMemberName;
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

    protected CdStat()
    {
    }

    public String getAliasMemberName()
    {
        return _aliasMemberName;
    }

    public void setAliasMemberName(String aliasMemberName)
    {
        _aliasMemberName = aliasMemberName;
    }

    public Long getBytesRead()
    {
        return _bytesRead;
    }

    public void setBytesRead(Long bytesRead)
    {
        _bytesRead = bytesRead;
    }

    public Long getBytesReceived()
    {
        return _bytesReceived;
    }

    public void setBytesReceived(Long bytesReceived)
    {
        _bytesReceived = bytesReceived;
    }

    public Long getBytesSent()
    {
        return _bytesSent;
    }

    public void setBytesSent(Long bytesSent)
    {
        _bytesSent = bytesSent;
    }

    public Long getBytesWritten()
    {
        return _bytesWritten;
    }

    public void setBytesWritten(Long bytesWritten)
    {
        _bytesWritten = bytesWritten;
    }

    public String getCertIssuer()
    {
        return _certIssuer;
    }

    public void setCertIssuer(String certIssuer)
    {
        _certIssuer = certIssuer;
    }

    public String getCertSubject()
    {
        return _certSubject;
    }

    public void setCertSubject(String certSubject)
    {
        _certSubject = certSubject;
    }

    public String getCheckPoint()
    {
        return _checkPoint;
    }

    public void setCheckPoint(String checkPoint)
    {
        _checkPoint = checkPoint;
    }

    public String getCipherSuite()
    {
        return _cipherSuite;
    }

    public void setCipherSuite(String cipherSuite)
    {
        _cipherSuite = cipherSuite;
    }

    public String getClazz()
    {
        return _clazz;
    }

    public void setClazz(String clazz)
    {
        _clazz = clazz;
    }

    public String getCurKeyUsedToVerifySig()
    {
        return _curKeyUsedToVerifySig;
    }

    public void setCurKeyUsedToVerifySig(String curKeyUsedToVerifySig)
    {
        _curKeyUsedToVerifySig = curKeyUsedToVerifySig;
    }

    public String getDestFileActionAfterAbnormalStepTerm()
    {
        return _destFileActionAfterAbnormalStepTerm;
    }

    public void setDestFileActionAfterAbnormalStepTerm(String destFileActionAfterAbnormalStepTerm)
    {
        _destFileActionAfterAbnormalStepTerm = destFileActionAfterAbnormalStepTerm;
    }

    public String getDestFileActionAfterCopy()
    {
        return _destFileActionAfterCopy;
    }

    public void setDestFileActionAfterCopy(String destFileActionAfterCopy)
    {
        _destFileActionAfterCopy = destFileActionAfterCopy;
    }

    public String getDestFileActionAfterNormalStepTerm()
    {
        return _destFileActionAfterNormalStepTerm;
    }

    public void setDestFileActionAfterNormalStepTerm(String destFileActionAfterNormalStepTerm)
    {
        _destFileActionAfterNormalStepTerm = destFileActionAfterNormalStepTerm;
    }

    public Long getDestFileNumBuffersReceived()
    {
        return _destFileNumBuffersReceived;
    }

    public void setDestFileNumBuffersReceived(Long destFileNumBuffersReceived)
    {
        _destFileNumBuffersReceived = destFileNumBuffersReceived;
    }

    public Long getDestFileNumBuffersSent()
    {
        return _destFileNumBuffersSent;
    }

    public void setDestFileNumBuffersSent(Long destFileNumBuffersSent)
    {
        _destFileNumBuffersSent = destFileNumBuffersSent;
    }

    public Long getDestFileSizeOfBuffers()
    {
        return _destFileSizeOfBuffers;
    }

    public void setDestFileSizeOfBuffers(Long destFileSizeOfBuffers)
    {
        _destFileSizeOfBuffers = destFileSizeOfBuffers;
    }

    public String getEncryptionAlgorithm()
    {
        return _encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(String encryptionAlgorithm)
    {
        _encryptionAlgorithm = encryptionAlgorithm;
    }

    public Long getEventId()
    {
        return _eventId;
    }

    public void setEventId(Long eventId)
    {
        _eventId = eventId;
    }

    public String getExecPriority()
    {
        return _execPriority;
    }

    public void setExecPriority(String execPriority)
    {
        _execPriority = execPriority;
    }

    public String getExtCompressionEnabled()
    {
        return _extCompressionEnabled;
    }

    public void setExtCompressionEnabled(String extCompressionEnabled)
    {
        _extCompressionEnabled = extCompressionEnabled;
    }

    public String getFeedBack()
    {
        return _feedBack;
    }

    public void setFeedBack(String feedBack)
    {
        _feedBack = feedBack;
    }

    public String getFunction()
    {
        return _function;
    }

    public void setFunction(String function)
    {
        _function = function;
    }

    public String getGenerated()
    {
        return _generated;
    }

    public void setGenerated(String generated)
    {
        _generated = generated;
    }

    public String getHoldStatus()
    {
        return _holdStatus;
    }

    public void setHoldStatus(String holdStatus)
    {
        _holdStatus = holdStatus;
    }

    public String getLinkFailureOccurred()
    {
        return _linkFailureOccurred;
    }

    public void setLinkFailureOccurred(String linkFailureOccurred)
    {
        _linkFailureOccurred = linkFailureOccurred;
    }

    public String getLocalCondCode()
    {
        return _localCondCode;
    }

    public void setLocalCondCode(String localCondCode)
    {
        _localCondCode = localCondCode;
    }

    public String getLocalMsgId()
    {
        return _localMsgId;
    }

    public void setLocalMsgId(String localMsgId)
    {
        _localMsgId = localMsgId;
    }

    public String getLocalNode()
    {
        return _localNode;
    }

    public void setLocalNode(String localNode)
    {
        _localNode = localNode;
    }

    public String getLogDateTime()
    {
        return _logDateTime;
    }

    public void setLogDateTime(String logDateTime)
    {
        _logDateTime = logDateTime;
    }

    public String getMemberCopied()
    {
        return _memberCopied;
    }

    public void setMemberCopied(String memberCopied)
    {
        _memberCopied = memberCopied;
    }

    public String getMergedEncAlg()
    {
        return _mergedEncAlg;
    }

    public void setMergedEncAlg(String mergedEncAlg)
    {
        _mergedEncAlg = mergedEncAlg;
    }

    public String getMergedSignature()
    {
        return _mergedSignature;
    }

    public void setMergedSignature(String mergedSignature)
    {
        _mergedSignature = mergedSignature;
    }

    public String getNodeName()
    {
        return _nodeName;
    }

    public void setNodeName(String nodeName)
    {
        _nodeName = nodeName;
    }

    public String getOtherCondCode()
    {
        return _otherCondCode;
    }

    public void setOtherCondCode(String otherCondCode)
    {
        _otherCondCode = otherCondCode;
    }

    public String getOtherMsgId()
    {
        return _otherMsgId;
    }

    public void setOtherMsgId(String otherMsgId)
    {
        _otherMsgId = otherMsgId;
    }

    public String getPnodeAcctInfo()
    {
        return _pnodeAcctInfo;
    }

    public void setPnodeAcctInfo(String pnodeAcctInfo)
    {
        _pnodeAcctInfo = pnodeAcctInfo;
    }

    public String getPnodeEncAlgList()
    {
        return _pnodeEncAlgList;
    }

    public void setPnodeEncAlgList(String pnodeEncAlgList)
    {
        _pnodeEncAlgList = pnodeEncAlgList;
    }

    public String getPnodeEncData()
    {
        return _pnodeEncData;
    }

    public void setPnodeEncData(String pnodeEncData)
    {
        _pnodeEncData = pnodeEncData;
    }

    public String getPnodePlexClass()
    {
        return _pnodePlexClass;
    }

    public void setPnodePlexClass(String pnodePlexClass)
    {
        _pnodePlexClass = pnodePlexClass;
    }

    public String getPnodeSignaturesEnabled()
    {
        return _pnodeSignaturesEnabled;
    }

    public void setPnodeSignaturesEnabled(String pnodeSignaturesEnabled)
    {
        _pnodeSignaturesEnabled = pnodeSignaturesEnabled;
    }

    public String getPrevSignatureVerified()
    {
        return _prevSignatureVerified;
    }

    public void setPrevSignatureVerified(String prevSignatureVerified)
    {
        _prevSignatureVerified = prevSignatureVerified;
    }

    public String getPriority()
    {
        return _priority;
    }

    public void setPriority(String priority)
    {
        _priority = priority;
    }

    public String getProcessScheduled()
    {
        return _processScheduled;
    }

    public void setProcessScheduled(String processScheduled)
    {
        _processScheduled = processScheduled;
    }

    public String getProcessSubmitted()
    {
        return _processSubmitted;
    }

    public void setProcessSubmitted(String processSubmitted)
    {
        _processSubmitted = processSubmitted;
    }

    public String getQueue()
    {
        return _queue;
    }

    public void setQueue(String queue)
    {
        _queue = queue;
    }

    public String getRecordCategory()
    {
        return _recordCategory;
    }

    public void setRecordCategory(String recordCategory)
    {
        _recordCategory = recordCategory;
    }

    public Long getRecordsRead()
    {
        return _recordsRead;
    }

    public void setRecordsRead(Long recordsRead)
    {
        _recordsRead = recordsRead;
    }

    public Long getRecordsWritten()
    {
        return _recordsWritten;
    }

    public void setRecordsWritten(Long recordsWritten)
    {
        _recordsWritten = recordsWritten;
    }

    public String getRestartActivated()
    {
        return _restartActivated;
    }

    public void setRestartActivated(String restartActivated)
    {
        _restartActivated = restartActivated;
    }

    public String getRetain()
    {
        return _retain;
    }

    public void setRetain(String retain)
    {
        _retain = retain;
    }

    public String getSecureEnabled()
    {
        return _secureEnabled;
    }

    public void setSecureEnabled(String secureEnabled)
    {
        _secureEnabled = secureEnabled;
    }

    public String getSecureProtocol()
    {
        return _secureProtocol;
    }

    public void setSecureProtocol(String secureProtocol)
    {
        _secureProtocol = secureProtocol;
    }

    public String getServerName()
    {
        return _serverName;
    }

    public void setServerName(String serverName)
    {
        _serverName = serverName;
    }

    public String getSnodeAcctInfo()
    {
        return _snodeAcctInfo;
    }

    public void setSnodeAcctInfo(String snodeAcctInfo)
    {
        _snodeAcctInfo = snodeAcctInfo;
    }

    public String getSnodeEncAlgList()
    {
        return _snodeEncAlgList;
    }

    public void setSnodeEncAlgList(String snodeEncAlgList)
    {
        _snodeEncAlgList = snodeEncAlgList;
    }

    public String getSnodeEncData()
    {
        return _snodeEncData;
    }

    public void setSnodeEncData(String snodeEncData)
    {
        _snodeEncData = snodeEncData;
    }

    public String getSnodePlexClass()
    {
        return _snodePlexClass;
    }

    public void setSnodePlexClass(String snodePlexClass)
    {
        _snodePlexClass = snodePlexClass;
    }

    public String getSnodeSignaturesEnabled()
    {
        return _snodeSignaturesEnabled;
    }

    public void setSnodeSignaturesEnabled(String snodeSignaturesEnabled)
    {
        _snodeSignaturesEnabled = snodeSignaturesEnabled;
    }

    public String getSourceFileAccessDuringCopy()
    {
        return _sourceFileAccessDuringCopy;
    }

    public void setSourceFileAccessDuringCopy(String sourceFileAccessDuringCopy)
    {
        _sourceFileAccessDuringCopy = sourceFileAccessDuringCopy;
    }

    public String getSourceFileActionAfterAbnormalStepTerm()
    {
        return _sourceFileActionAfterAbnormalStepTerm;
    }

    public void setSourceFileActionAfterAbnormalStepTerm(String sourceFileActionAfterAbnormalStepTerm)
    {
        _sourceFileActionAfterAbnormalStepTerm = sourceFileActionAfterAbnormalStepTerm;
    }

    public String getSourceFileActionAfterNormalStepTerm()
    {
        return _sourceFileActionAfterNormalStepTerm;
    }

    public void setSourceFileActionAfterNormalStepTerm(String sourceFileActionAfterNormalStepTerm)
    {
        _sourceFileActionAfterNormalStepTerm = sourceFileActionAfterNormalStepTerm;
    }

    public String getSourceMemberName()
    {
        return _sourceMemberName;
    }

    public void setSourceMemberName(String sourceMemberName)
    {
        _sourceMemberName = sourceMemberName;
    }

    public String getStartTime()
    {
        return _startTime;
    }

    public void setStartTime(String startTime)
    {
        _startTime = startTime;
    }

    public String getStatus()
    {
        return _status;
    }

    public void setStatus(String status)
    {
        _status = status;
    }

    public String getStdCompressionEnabled()
    {
        return _stdCompressionEnabled;
    }

    public void setStdCompressionEnabled(String stdCompressionEnabled)
    {
        _stdCompressionEnabled = stdCompressionEnabled;
    }

    public String getStepTermCode()
    {
        return _stepTermCode;
    }

    public void setStepTermCode(String stepTermCode)
    {
        _stepTermCode = stepTermCode;
    }

    public String getStopTime()
    {
        return _stopTime;
    }

    public void setStopTime(String stopTime)
    {
        _stopTime = stopTime;
    }

    public String getSubmitNode()
    {
        return _submitNode;
    }

    public void setSubmitNode(String submitNode)
    {
        _submitNode = submitNode;
    }

    public String getSubmitterNode()
    {
        return _submitterNode;
    }

    public void setSubmitterNode(String submitterNode)
    {
        _submitterNode = submitterNode;
    }

    public String getSystemOperations()
    {
        return _systemOperations;
    }

    public void setSystemOperations(String systemOperations)
    {
        _systemOperations = systemOperations;
    }

    public String getTargetMemberName()
    {
        return _targetMemberName;
    }

    public void setTargetMemberName(String targetMemberName)
    {
        _targetMemberName = targetMemberName;
    }

    public String getTranslated()
    {
        return _translated;
    }

    public void setTranslated(String translated)
    {
        _translated = translated;
    }

    public String getType()
    {
        return _type;
    }

    public void setType(String type)
    {
        _type = type;
    }

    public static ObjectQuery<com.ibm.cc.model.CdStat> select()
    {
        return new ObjectQuery<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.CdStat> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.CdStat> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.CdStat>(DEFINITION);
    }

    /**
     * The instance with the key; a default read service of the entity is used when there is one.
     *
     * @throws NoSuchObjectException if there is none
     */
    public static com.ibm.cc.model.CdStat findByKey(Long key) throws NoSuchObjectException
    {
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.CdStat) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), key);
        }
        return (com.ibm.cc.model.CdStat) read.findByKey(key, false);
    }

    public static com.ibm.cc.model.CdStat findByKey(String key) throws NoSuchObjectException
    {
        return findByKey((Long) parseIdentity(key));
    }

    public static Object parseIdentity(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return EVENT_ID.getType().toValue(key);
    }

    public static com.ibm.cc.model.CdStat newInstance()
    {
        return (com.ibm.cc.model.CdStat) DEFINITION.newInstance();
    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    public Object getIdentity()
    {
        return getEventId();
    }

    public com.ibm.cc.model.CdStat refetch(boolean refresh)
    {
        return (com.ibm.cc.model.CdStat) super.refetch(refresh);
    }

    public String toDisplay()
    {
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object value = getValue(DEFINITION.getIdentifyingAttribute());
            if (value != null)
            {
                return value.toString();
            }
        }
        return "CdStat(" + getEventId() + ")";
    }


}
