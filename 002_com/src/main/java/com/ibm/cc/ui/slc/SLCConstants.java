/*
 * Holds the string keys, separators and default values shared by the SLC screens. SLCUtils reads
 * monitor parameters from maps keyed by these names and compares event types against TYPE, so a
 * changed value must match every producer and reader of those maps.
 */
package com.ibm.cc.ui.slc;

/**
 * The Class SLCConstants.
 */
public class SLCConstants
{
    /** File transfer monitor Type key *. */
    public static final String FILE = "file";

    /** Process monitor Type key *. */
    public static final String PROCESS = "process";

    // FT & PM params
    public static final String SUBMITTER              = "submitterId";
    public static final String DEST_FILE_LABEL        = "destFileLabel";
    /**
     * When both SOURCE_FILE and DEST_FILE are present, createSLC and generateMonitorThisName both
     * check the source file last, so its base name becomes the monitor name.
     */
    public static final String SOURCE_FILE            = "sourceFile";
    public static final String DEST_FILE              = "destFile";
    public static final String REMOTE_NODE            = "remoteNode";
    public static final String PROCESS_NAME           = "processName";
    /**
     * Unlike the other parameter keys, createSLC casts the value stored under this key to a list
     * of Server objects rather than reading it as text.
     */
    public static final String SERVER                 = "nodeId";
    /**
     * createSLC joins server names with this character and marks the resulting property as a
     * regex, so servers a and b give "a|b", which matches either name.
     */
    public static final String SERVER_SEPARTOR        = "|";
    public static final String SERVER_GROUP           = "serverGroup";
    /**
     * Server group names are joined with this comma into a non-regex value, so groups g1 and g2
     * give "g1,g2".
     */
    public static final String SERVER_GROUP_SEPARTOR  = ",";
    public static final String RULE_DESCRIPTION       = "desc";

    public static final String CSLC027E               = "CSLC027E";
    public static final String CSLC034E               = "CSLC034E";
    public static final String CSLC038E               = "CSLC038E";
    public static final String CSLC043E               = "CSLC043E";

    // "message identifiers"
    public static final String WATCHED_MSGS           = "watched_msgs";
    /**
     * These two keys name the lists of watched and ignored message identifiers.
     */
    public static final String IGNORED_MSGS           = "ignored_msgs";

    // event attributes
    public static final String GROUP_ID      = "groupId";
    public static final String MESSAGE_ID    = "messageId";
    public static final String EVENT_TYPE    = "eventType";
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String NAME          = "name";
    public static final String DESCRIPTION   = "description";
    public static final String SCHEDULE      = "schedule";
    public static final String EXIST_ACTION  = "existAction";
    public static final String DVG           = "dvg";

    public static final String REQUESTER            = "requester";
    public static final String RECIPIENTS           = "recipients";
    public static final String COPY_RECIPIENTS      = "ccRecipients";
    public static final String QUESTION_TYPE        = "questionType";
    public static final String RETURN_CODE          = "returnCode";

    /**
     * These defaults are not read anywhere in the code shown here.
     */
    public static final int DEFAULT_MONITOR_TOLERANCE_END = 6;
    public static final int DEFAULT_MONITOR_TOLERANCE_START = 6;
    public static final int DEFAULT_CONCURRENCE_COUNT = 1;

    public static final String EVENT_TYPE_SLC = "6";

    // for identifying simpleSLC type - PROCESS or FILE_TRANSFER
    public static final String TYPE  = "monitorType";  // type attribute
    public static final String SUB_TYPE  = "monitorSubType";  // sub type attribute
    public static final String FILE_TYPE = "fileType";  // file type attribute
}
