/*
 * Lists the string-valued rule keys, pairing each constant with the property name used for it,
 * including dotted names such as "FG.STATE" and "QF.recipient.userId". The static block gathers
 * every string form into one set once the constants exist. isKey checks a name against that set,
 * whichever constant it is called on.
 */
package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

public enum RuleStringKey implements Key {
    ACTIVITY_TYPE("activityType"),
    CHECK_POINT("CKPT"),
    CIPHER_SUITE("cipherSuite"),
    DAEMON_HOST("daemonHost"),
    DAEMON_NAME("daemonName"),
    DAEMON_ORIGINATOR("daemonOriginator"),
    DAEMON_PID("daemonPid"),
    DAEMON_RESOURCE("daemonResource"),
    DAEMON_SID("daemonSid"),
    DAEMON_STATE("daemonState"),
    DAEMON_TYPE("daemonType"),
    DATA_VISIBILITY_GROUP("visibilityGroup"),
    DESTINATION_FILE("destFile"),
    DIRECTION("direction"),
    EVENT_TYPE("eventType"),
    FG_ACTIVITY("fgActivityType"),
    FG_ARRIVED_FILE_NAME("FG.FILE_NAME"),
    FG_ARRIVED_FILE_STATUS("FG.STATE"),
    FG_CONSUMER("FG.CONS_ORG_KEY"),
    FG_DATA_FLOW_ID("FG.DATA_FLOW_ID"),
    FG_EVENT_CODE("FG.EVENT_CODE"),
    FG_PRODUCER("FG.PROD_ORG_KEY"),
    FILE_AGENT_NAME("fileAgentName"),
    FILE_AGENT_RULE("fileAgentRule"),
    FILE_AGENT_TRIGGER_FILE("fileAgentTrigger"),
    FROM_SERVER("fromNode"),
    LOCAL_NODE("localNode"),
    MESSAGE_ID("messageId"),
    MESSAGE_TEXT("shortText"),
    ORIG_NODE("origNode"),
    PNODE_ACCT_INFO("PACC"),
    PROCESS_DATA("processData"),
    PROCESS_NAME("processName"),
    QUEUE_ID("queueId"),
    QUICKFILE_EVENT_TYPE("QF.eventType"),
    QUICKFILE_FILE("QF.file"),
    QUICKFILE_OPERATION("QF.operation"),
    QUICKFILE_RECIPIENT_USER_EMAIL("QF.recipient.userEmail"),
    QUICKFILE_RECIPIENT_USER_ID("QF.recipient.userId"),
    QUICKFILE_USER_EMAIL("QF.userEmail"),
    QUICKFILE_USER_ID("QF.userId"),
    QUICKFILE_USER_REGISTERED("QF.userRegistered"),
    RECORD_ID("recordId"),
    REMOTE_NODE("remoteNode"),
    RESTART("RSTR"),
    SECURE_ENABLED("secureEnabled"),
    SECURE_PROTOCOL("secureProtocol"),
    SERVER_ID("nodeId"),
    SERVER_METADATA_1("serverMetaData1"),
    SERVER_METADATA_2("serverMetaData2"),
    SERVER_METADATA_3("serverMetaData3"),
    SERVER_METADATA_4("serverMetaData4"),
    SERVER_METADATA_5("serverMetaData5"),
    SERVER_METADATA_6("serverMetaData6"),
    SERVER_METADATA_7("serverMetaData7"),
    SERVER_METADATA_8("serverMetaData8"),
    SERVER_METADATA_9("serverMetaData9"),
    SERVER_METADATA_10("serverMetaData10"),
    SESSION_ADAPTER_NAME("SESSION.ADAPTER_NAME"),
    SESSION_ADAPTER_TYPE("SESSION.ADAPTER_TYPE"),
    SESSION_PROTOCOL("SESSION.PROTOCOL"),
    SLC_ID("slcId"),
    SLC_NAME("groupId"),
    SNODE_ACCT_INFO("SACC"),
    SOURCE_FILE("sourceFile"),
    STEP_NAME("stepName"),
    SUBMITTER("submitterId"),
    USER_DATA_1("userData1"),
    USER_DATA_2("userData2"),
    USER_DATA_3("userData3"),
    USER_DATA_4("userData4"),
    XFER_DOC_NAME("XFER.DOC_NAME"),
    XFER_IS_PUT("XFER.IS_PUT"),
    XFER_MBOX_PATH("XFER.MBOX_PATH"),
    XFER_MESSAGE_NAME("XFER.MESSAGE_NAME");

    private String stringForm;

    /**
     * Shared by all constants; lookups are exact and case-sensitive, so "fg.state" is not a key.
     */
    private static Set<String> keys = new HashSet<String>();

    static {
        // Enum constants are constructed before this block runs, so every string form is present
        // by the time any isKey call can happen.
        for (RuleStringKey so : RuleStringKey.values()) {
            keys.add(so.getStringForm());
        }
    }

    RuleStringKey(String stringForm) {
        this.stringForm = stringForm;
    }

    /**
     *
     * @param key
     *            String
     * @return boolean
     */
    @Override
    public boolean isKey(String key) {
        // Any constant gives the same answer, e.g. CHECK_POINT.isKey("processName") is true.
        return keys.contains(key);
    }

    /**
     *
     * @return String
     */
    @Override
    public String getStringForm() {
        return stringForm;
    }
}
