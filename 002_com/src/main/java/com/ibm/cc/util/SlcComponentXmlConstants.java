package com.ibm.cc.util;

// Basic xml constants used for parsing slc component xml files for valid data

public interface SlcComponentXmlConstants
{
    // basic xml document related

    public static final String SLASH = "/";
    /**
     * Root element names; the prefixes below build XPath-style paths from them.
     */
    public static final String CAL_SCHEDULE = "calendarSchedule"; // xml root for calendar schedules
    public static final String DURATION_SCHEDULE = "durationSchedule"; // xml root for duration schedules

    // start end schedule related

    public static final String NAME = "id"; // name of schedule, unique
    /**
     * The schedule's unique name is stored under the element "id", not "name".
     */
    public static final String DESCRIPTION = "desc"; // description of schedule
    public static final String ENABLED = "enabled"; // enabled true or false
    public static final String SIMPLE_SLC = "simpleSlc";
    public static final String NSR = "nsr";
    public static final String NER = "ner";
    public static final String START = "start"; // for duration
    public static final String END = "end"; // for duration
    public static final String DAY = "day"; // for calendar
    public static final String DMIN = "dMin"; // for calendar, minimum duration value
    public static final String DMAX = "dMax"; // for calendar, maximum duration value
    public static final String CAL_ID = "calendarId";
    public static final String TZ = "timeZone";
    public static final String JEOPARDY = "jeopardy";
    public static final String FIRE_ONCE = "fireOnce";
    /**
     * Visibility is empty, public or private; an empty value has no constant here.
     */
    public static final String VISTYPE = "vistype"; // visibility type: empty, public, private
    public static final String VISTYPE_PUBLIC = "public";
    public static final String VISTYPE_PRIVATE = "private";
    public static final String ROLE = "role"; // used for visibility
    public static final String ROLES = "roles"; // used for visibility

    // duration/calendar schedule related
    public static final String DS_PREFIX = SLASH + DURATION_SCHEDULE + SLASH;
    /**
     * Produces "/calendarSchedule/" for prefixing child element names into paths.
     */
    public static final String CS_PREFIX = SLASH + CAL_SCHEDULE + SLASH;

    // slc cfg related

    public static final String SLC_ENGINE_CONFIG = "slcEngineConfig/"; // xml root for slc config
    /**
     * Element names read beneath the slcEngineConfig root; that root constant already ends in a
     * slash so names can be appended directly.
     */
    public static final String LISTENER_CLASSNAME = "listenerClassname";
    public static final String SLC_PM_GROUP = "slcPmGroup"; // xml root for slc config
    public static final String SLC_PM_WC_GROUP = "slcPmWcGroup"; // xml root for slc config

    // slc cfg -> pm group related

    public static final String NODES = "nodes"; // beneath slc cfg root node, list of <nodes> elements
    public static final String NODE = "node";
    /**
     * Visibility groups sit under each node of a PM group and hold the processes.
     */
    public static final String VISIBILITY_GROUPS = "visibilityGroups"; // beneath slcPmGroup/NODE node, list of <visibilityGroups> elements
    public static final String VISIBILITY_GROUP = "visibilityGroup";
    public static final String NODE_REGEX = "nodeRegex";

    /**
     * Children of a visibility group; each process carries the milestone, file, submitter and
     * server settings below.
     */
    public static final String PROCESSES = "processes"; // beneath slcPmGroup/visibilityGroup, list of <process> elements
    public static final String PROCESS = "process";
    public static final String MILESTONES = "milestones";
    public static final String MILESTONE = "milestone";
    public static final String CONCURRENCE_COUNT = "concurrenceCount";
    public static final String CORRELATOR_SOURCE = "correlatorSource";
    /**
     * The constant name says padding while the XML element says monitorTolerance; the XML name is
     * what parsing depends on.
     */
    public static final String MON_PADDING = "monitorTolerance";
    public static final String MON_PADDING_START = "monitorToleranceStart";
    public static final String MON_PADDING_END = "monitorToleranceEnd";
    public static final String SUPPRESS_MS_MSGS = "suppressMilestoneMessages";
    public static final String JEOPARDY_LIST = "jeopardyList";
    public static final String FIRE_ONCE_LIST = "fireOnceList";
    public static final String RELATIVE_MILESTONE_SCHEDULES = "relativeMilestoneSchedules";
    public static final String PROCESS_REGEX = "processRegex";

    public static final String FILENAMES = "fileNames"; // beneath processes/process, list of <fileName> elements
    public static final String FILENAME = "fileName";
    public static final String FILENAME_REGEX = "fileNameRegex";

    public static final String SUBMITTERS = "submitters"; // beneath processes/process, list of <submitter> elements
    public static final String SUBMITTER = "submitter";
    public static final String SUBMITTER_REGEX = "submitterRegex";

    public static final String SCHEDULES = "schedules";
    public static final String SCHEDULE = "schedule";

    public static final String REMOTENODES = "remoteNodes";
    public static final String REMOTENODE = "remoteNode";
    public static final String REMOTENODE_REGEX = "remoteNodeRegex";

    public static final String SERVER_GROUPS = "serverGroups"; // beneath processes/process, list of <serverGroup> elements
    public static final String SERVER_GROUP = "serverGroup";

    public static final String MISSING_EVENT = "missingEvent";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";

    public static final String PROPERTIES = "properties"; // list of <property> elements
    public static final String PROPERTY = "property";
    public static final String PROPERTY_NAME = "propertyName";
    public static final String PROPERTY_VALUE = "propertyValue";
    public static final String IS_REGEX = "isRegex";
    public static final String MODULES = "modules"; // list of <module> elements
    public static final String MODULE = "module";
    public static final String MODULE_NAME = "moduleName";
    public static final String MODULE_CLASS_NAME = "moduleClassName";
    public static final String KEY_GEN_CLASS_NAME = "keyGeneratorClassName";
    public static final String EVENT_FILTER_CLASS_NAME = "eventFilterClassName";
    public static final String COMPARATOR_CLASS_NAME = "comparatorClassName";
    public static final String OBJECT_MANAGER_CLASS_NAME = "objectManagerClassName";

    // slc Alert Messsage/MessageList related

    public static final String MESSAGE_LIST = "messageList"; // beneath slcEngineConfig/messageList
    /**
     * Produces "/messageList/", used for alert message list paths.
     */
    public static final String ML_PREFIX = SLASH + MESSAGE_LIST + SLASH;
    public static final String MESSAGE_ID = "messageId"; // identifying for alert messages
    public static final String MESSAGE_IDS = "messageIds";
    public static final String IS_DEFAULT = "isDefault";
    public static final String TEXT = "text";
    public static final String ENTRIES = "entries";
    public static final String ENTRY = "entry";

    // workflow related

    public static final String SLC_WORKFLOW_GROUP = "workflowSlcGroup"; // xml root for slc config
    public static final String WF_PREFIX = SLASH + SLC_WORKFLOW_GROUP + SLASH;
    /**
     * Literal closing tag, usable for locating the end of a workflow group in raw text.
     */
    public static final String SLC_WORKFLOW_END = "</workflowSlcGroup>";

    // pm group related

    public static final String PM_GROUP_PREFIX = SLASH + SLC_PM_GROUP + SLASH;
    /**
     * Paths for the two PM group roots, "/slcPmGroup/" and "/slcPmWcGroup/".
     */
    public static final String PM_WC_GROUP_PREFIX = SLASH + SLC_PM_WC_GROUP + SLASH;

    // validation related

    public static final String ENABLED_TAG = "<enabled>";
    /**
     * Raw tags used when checking or editing the enabled flag in unparsed XML text.
     */
    public static final String ENABLED_END_TAG = "</enabled>";

    // sla calendar related

    public static final String CAL_DFORMAT_STRING = "yyyy/MM/dd z";
    public static final String SLA_CALENDAR = "slaCalendar";
    public static final String INCL_LIST = "inclusionList";
    public static final String EXCL_LIST = "exclusionList";
    public static final String REC_PATTERN = "recurrencePattern";
    public static final String FREQ = "frequency";
    public static final String TYPE = "type";
    public static final String DAILY = "daily";
    public static final String DAILY_WEEKDAY = "dailyWeekday";
    public static final String WEEKLY = "weekly";
    public static final String MONTHLY = "monthly";
    public static final String MONTHLY_WEEKDAY = "monthlyWeekday";
    public static final String YEARLY = "yearly";
    public static final String YEARLY_WEEKDAY = "yearlyWeekday";
    public static final String WEEKDAY = "weekday";
    /**
     * Element "occurrence" gives which weekday in the month, for the weekday recurrence types.
     */
    public static final String N = "occurrence";
    public static final String MONTH = "month";
    public static final String DATE = "date";
    public static final String CAL_PREFIX = SLASH + SLA_CALENDAR + SLASH;

    // calendar schedule xml tags
    public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    /**
     * Literal tags for writing calendar schedule XML; each pair must stay consistent with the
     * element names above.
     */
    public static final String CAL_SCHEDULE_TAG = "<calendarSchedule>";
    public static final String CAL_SCHEDULE_END_TAG = "</calendarSchedule>";
    public static final String CAL_ID_TAG = "<calendarId>";
    public static final String CAL_ID_END_TAG = "</calendarId>";
    public static final String DESC_TAG = "<desc>";
    public static final String DESC_END_TAG = "</desc>";
    /**
     * The schedule name is written as an "id" element, matching NAME.
     */
    public static final String NAME_TAG = "<id>";
    public static final String NAME_END_TAG = "</id>";
    public static final String NER_TAG = "<ner>";
    public static final String NER_END_TAG = "</ner>";
    public static final String NSR_TAG = "<nsr>";
    public static final String NSR_END_TAG = "</nsr>";
    public static final String START_TAG = "<start>";
    public static final String START_END_TAG = "</start>";
    public static final String END_TAG = "<end>";
    public static final String END_END_TAG = "</end>";
    public static final String TIMEZONE_TAG = "<timeZone>";
    public static final String TIMEZONE_END_TAG = "</timeZone>";
    public static final String DAY_TAG = "<day>";
    public static final String DAY_END_TAG = "</day>";

}
