/*
 * Defines, as one interface of String and int fields with no methods or state, the shared names
 * the program works with: fully qualified node service class names, short object-type and process
 * codes, key prefixes, XML tag and attribute names, system setting and HTTPS store keys, template
 * field names, default connection values and a few numeric bounds. Code reaches a value either as
 * Constants.NAME or, in a class that implements the interface, by its bare name. Every initializer
 * is a literal, so each field is a compile-time constant that javac copies into the classes that
 * use it. A changed value here takes effect there only after those classes are recompiled. Several
 * fields share the same text, and equal literals are one interned String, so a value alone does
 * not say which field produced it.
 */
package com.ibm.cc.util;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers on each
 * field change nothing and may be dropped without effect. A class that implements this interface
 * and a second interface declaring a field of the same name must qualify that name, since an
 * unqualified use is then ambiguous and fails to compile. Because every value is a constant
 * expression, any of them can be a case label in a switch on a String. Two labels with the same
 * text in one switch are rejected, which matters for the duplicate values noted below.
 */
public interface Constants {

    /**
     * Node Service Implementation Classes - to identify node service type
     */
    public static final String SSP_NODE_SERVICE_CLASS ="com.obbenor.scc.agent.services.node.mq.ssp.SSPNodeService";
    /**
     * Each value in this group is a fully qualified class name held as plain text, not a Class
     * reference, so the compiler does not check that the class exists, and renaming or moving a
     * class leaves the string unchanged. Passed to Class.forName, a name that matches no class on
     * the class path raises ClassNotFoundException. Compared with getClass().getName(), only an
     * object of exactly that class matches, never an instance of a subclass.
     */
    public static final String ADHOC_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.mq.adhoc.AdhocNodeService";
    /**
     * This CX entry sits in the mq.cx package beside the SSP, adhoc and MQMFT classes, while
     * CX_NODE_SERVICE_CLASS sits in node.cx with no mq segment. The two names share CX but their
     * packages part ways right after node, so a test on one package string does not catch the
     * other.
     */
    public static final String CX_MQ_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.mq.cx.CxMQNodeService";
    public static final String MQMFT_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.mq.mqmft.MQMFTNodeService";
    public static final String CX_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.cx.CXNodeService";
    /**
     * The two FTP entries name different classes in the same ftp package, told apart only by their
     * Xferlog and Snmp endings. Unlike the other eleven entries in this group, their class names
     * do not end in NodeService, so a suffix test on NodeService misses both.
     */
    public static final String FTP_XFERLOG_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.ftp.FtpNodeServiceXferlog";
    public static final String FTP_SNMP_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.ftp.FtpNodeServiceSnmp";
    public static final String GIS_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.gis.GISNodeService";
    /**
     * This class lives in the cd.select subpackage, while the OS400 and plain CD entries sit in
     * the cd package itself. A startsWith test on the cd package name followed by a dot therefore
     * matches all three strings, and only the full name separates them.
     */
    public static final String CD_SELECT_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.cd.select.CD_SelectNodeService";
    public static final String CD_OS400_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.cd.CDOS400NodeService";
    /**
     * The two CE entries sit in separate subpackages, ce.unix and ce.os390, and their class names
     * follow different styles, CEUnixNodeService against CE_OS390NodeService. Neither can be built
     * from the other by swapping a segment, so each has to be written out in full.
     */
    public static final String CE_UNIX_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.ce.unix.CEUnixNodeService";
    public static final String CE_OS390_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.ce.os390.CE_OS390NodeService";
    public static final String CD_NODE_SERVICE_CLASS = "com.obbenor.scc.agent.services.node.cd.CDNodeService";
    /**
     * Constants used to identify the type of object
     */
    public static final String CONNECT_ENTERPRISE_OS390 = "CE_OS390";
    /**
     * Both type codes contain an underscore, so neither equals XMLTAG_UNIX or XMLTAG_CEOS390
     * further down, which hold UNIX and CEOS390. String.equals between one of these codes and one
     * of those tags is false even though the names look related.
     */
    public static final String CONNECT_ENTERPRISE_UNIX = "CE_UNIX";
    /**
     * Constants used to construct IDs which have multiple components to them
     */
    public static final String CONTROL_CENTER_PROCESS = "CCP";
	/**
	 * Each of the four process codes is three upper-case letters ending in P. Checked one by one,
	 * none of CCP, CDP, CEP or SIP equals any object-type code in the next group, so a code taken
	 * from either group cannot be mistaken for one from the other by equals.
	 */
	public static final String CONNECT_DIRECT_PROCESS = "CDP";
	public static final String CONNECT_ENTERPRISE_PROCESS = "CEP";
	public static final String STERLING_INTEGRATOR_PROCESS = "SIP";
	
    /**
     * Constants used to indicate type of object
     */
    public static final String CONTROL_CENTER_ACTION = "AC";
    /**
     * Most type codes in this group are two upper-case letters, but CONTROL_CENTER_REPSCHEDULE and
     * CONTROL_CENTER_SCHEDULEDREPORT use three, RPS and SCR, so an identifier that embeds one of
     * these codes has no fixed-width type field. Matching is case-sensitive under String.equals,
     * so ac does not match AC.
     */
    public static final String CONTROL_CENTER_ALERT = "AL";
    public static final String CONTROL_CENTER_CALENDAR = "CA";
    public static final String CONTROL_CENTER_DISC = "DI";
    public static final String CONTROL_CENTER_DVG = "DV";
    public static final String CONTROL_CENTER_DVG_CRITERIA = "DC";
    public static final String CONTROL_CENTER_EMAILLIST = "EL";
    public static final String CONTROL_CENTER_EXPL = "EX";
    public static final String CONTROL_CENTER_GROUP = "GR";
    public static final String CONTROL_CENTER_LIST = "OL";
    public static final String CONTROL_CENTER_MESSAGE_LIST = "ML";
    public static final String CONTROL_CENTER_MESSAGE = "ME";
    public static final String CONTROL_CENTER_NODE = "ND";
    public static final String CONTROL_CENTER_FIRE_ONCE_MESSAGE = "FM";
    public static final String CONTROL_CENTER_JEOPARDY_MESSAGE = "JM";
    public static final String CONTROL_CENTER_META_DATA_RULE = "MR";
    public static final String CONTROL_CENTER_META_DATA_ACTION = "MA";
    public static final String CONTROL_CENTER_REP = "RE";
    public static final String CONTROL_CENTER_ROLE = "RO";
    public static final String CONTROL_CENTER_RULE = "RU";
    public static final String CONTROL_CENTER_SERVICE = "SR";
    public static final String CONTROL_CENTER_SLA = "SL";
    /**
     * SC is the first two letters of SCR, the scheduled report code, so
     * "SCR".startsWith(CONTROL_CENTER_SLACALENDAR) is true. Only an exact equals keeps the SLA
     * calendar code apart from the scheduled report code.
     */
    public static final String CONTROL_CENTER_SLACALENDAR = "SC";
    public static final String CONTROL_CENTER_SLAGROUP = "SG";
    public static final String CONTROL_CENTER_SLASCHEDULE = "SS";
    public static final String CONTROL_CENTER_REPSCHEDULE = "RPS";
    public static final String CONTROL_CENTER_RULE_SCHEDULE = "RS";
    public static final String CONTROL_CENTER_SCHEDULEDREPORT = "SCR";
    public static final String CONTROL_CENTER_SLAWILDCARDGROUP = "WC";
    public static final String CONTROL_CENTER_STATRECORD = "ST";
    public static final String CONTROL_CENTER_TRAP = "TR";
    public static final String CONTROL_CENTER_USER = "US";
    public static final String CONTROL_CENTER_WORKFLOW_SLC_GROUP = "WF";
    public static final String CONTROL_CENTER_SERVER_LICENSE = "SE";

	/**
	 * Holds CA, the same text as CONTROL_CENTER_CALENDAR above, so the two fields refer to one
	 * interned String. Neither == nor equals can tell this file agent value from the calendar type
	 * code without other context, and the two cannot both be case labels in one switch.
	 */
	public static final String FILE_AGENT_COMPLETED_ACTIVITIES = "CA";

    /**
     * Constants used for prefix values
     */
    public static final String PREFIX_ACTION = "action";
    /**
     * Every prefix value begins with a lower-case letter, and many equal an XMLTAG value below;
     * PREFIX_RULE and XMLTAG_RULE, for example, both hold rule. Equal literals are one interned
     * object, but text read from a parsed document or built at run time is a separate object, so
     * comparisons against these values need equals rather than ==.
     */
    public static final String PREFIX_AUDIT_LOG = "auditLog";
    /**
     * PREFIX_ALERT holds event, the same text as PREFIX_EVENT further down. A key that starts with
     * event cannot be attributed to alerts or to events by its prefix alone, and the two fields
     * cannot both be case labels in one switch.
     */
    public static final String PREFIX_ALERT = "event";
    public static final String PREFIX_ACTIVE_ALERT = "activeAlertsMonitor";
    public static final String PREFIX_FUNCTIONAL_AUTH = "authority";
    public static final String PREFIX_HANDLED_ALERT = "handledAlertsMonitor";
    /**
     * PREFIX_HANDLEDALERT is handled followed by the PREFIX_EVENT text, while PREFIX_HANDLED_ALERT
     * above is handledAlertsMonitor. The two names differ only by an underscore, and both values
     * start with handled, so a startsWith test on handled accepts either one.
     */
    public static final String PREFIX_HANDLEDALERT = "handledevent";
    public static final String PREFIX_CALENDAR = "calendar";
    public static final String PREFIX_DVG = "dataVisibilityGroup";
    public static final String PREFIX_CIPHERSUITES = "cipherSuites";
    public static final String PREFIX_COMPLETED_ACTIVITIES = "completedActivities";
    public static final String PREFIX_CONFIGJOBS_QUEUED = "configQueuedJobs";
    public static final String PREFIX_CONFIGJOBS_COMP = "configCompJobs";
    public static final String PREFIX_DISCOVERED = "discovered";
    public static final String PREFIX_EMAILLIST = "emailList";
    public static final String PREFIX_EXPLORER = "explorer";
    public static final String PREFIX_EVENT = "event";
    public static final String PREFIX_GROUP = "group";
    public static final String PREFIX_INITPARMTEMPLATE = "initParmTemplate";
    public static final String PREFIX_JOB_OPERATION = "jobOperation";
    public static final String PREFIX_KEYCERTS = "keyCerts";
    // same prefix as PREFIX_SERVICE
    public static final String PREFIX_NODE = "service";
    public static final String PREFIX_LIST = "list";
    public static final String PREFIX_SERVER_LICENSE = "serverLicense";
    public static final String PREFIX_MY = "my";
    /**
     * The message list and message id prefixes carry the same text as XMLTAG_MESSAGE_LIST and
     * XMLTAG_MESSAGEID further down. Once a value is in hand, equals cannot tell which of the
     * paired constants it came from.
     */
    public static final String PREFIX_MESSAGE_LIST = "messageList";
    public static final String PREFIX_MESSAGE_ID = "messageId";
    public static final String PREFIX_META_DATA_RULE = "metadataRule";
    public static final String PREFIX_META_DATA_ACTION = "metadataAction";
    public static final String PREFIX_META_DATA_FIELD_MAP = "metadataFieldMap";
    /**
     * Each netmap template prefix is the matching netmap prefix followed by Template; for example
     * netmapNode plus Template gives netmapNodeTemplate. A startsWith test on netmapNode therefore
     * also accepts the template variant, and only equals separates the two.
     */
    public static final String PREFIX_NETMAPNODE = "netmapNode";
    public static final String PREFIX_NETMAPMODE = "netmapMode";
    public static final String PREFIX_NETMAPCOMMPATH = "netmapCommPath";
    public static final String PREFIX_NETMAPNODETEMPLATE = "netmapNodeTemplate";
    public static final String PREFIX_NETMAPMODETEMPLATE = "netmapModeTemplate";
    public static final String PREFIX_NETMAPCOMMPATHTEMPLATE = "netmapCommPathTemplate";
    /**
     * securePlusNodeTemplate is PREFIX_SECUREPLUSNODE followed by Template, like the netmap pairs
     * above. userProxyTemplate does not extend PREFIX_USERPROXIES, which is userProxies, so that
     * pair shares only the userProx start.
     */
    public static final String PREFIX_SECUREPLUSNODETEMPLATE = "securePlusNodeTemplate";
    public static final String PREFIX_USERPROXYTEMPLATE = "userProxyTemplate";
    public static final String PREFIX_FIRE_ONCE_MESSAGE = "fireOnceMessage";
    public static final String PREFIX_JEOPARDY_MESSAGE = "jeopardyMessage";
    /**
     * process is the start of processDataInfo, so a startsWith test on PREFIX_PROCESS also accepts
     * PREFIX_PROCESS_DATA_INFO. adapterDataInfo shares the DataInfo ending but not that start.
     */
    public static final String PREFIX_PROCESS = "process";
    public static final String PREFIX_PROCESS_DATA_INFO = "processDataInfo";
    public static final String PREFIX_ADAPTER_DATA_INFO = "adapterDataInfo";
    public static final String PREFIX_QUEUE = "queue";
    public static final String PREFIX_REPORT = "report";
    public static final String PREFIX_REPORTSCHEDULE = "reportSchedule";
    public static final String PREFIX_ROLE = "role";
    public static final String PREFIX_RULE = "rule";
    public static final String PREFIX_VISIBILITY_CRITERIA = "visibilityCriteria";
    public static final String PREFIX_VISIBILITY_CRITERIA_LIST = "visibilityCriteriaList";
    /**
     * scheduledReportGroup is also the value of XMLTAG_SCHEDULEDREPORTS further down, so the
     * prefix and the tag are one interned String under either name.
     */
    public static final String PREFIX_SCHEDULEDREPORTS = "scheduledReportGroup";
    public static final String PREFIX_SECUREPLUSNODE = "securePlusNode";
    public static final String PREFIX_SERVICE = "service";
    /**
     * This value spells Metadata with a lower-case d, while XMLTAG_SERVER_METADATA below is
     * serverMetaData with a capital D. "serverMetadataFieldMap".startsWith("serverMetaData") is
     * therefore false, and matching has to follow each value's exact case.
     */
    public static final String PREFIX_SERVER_META_DATA_FIELD_MAP = "serverMetadataFieldMap";
    public static final String PREFIX_SEARCH_RESULTS = "searchResults";
    /**
     * sla begins slaCalendar, slaGroup, slaSchedule and slaWCGroup, so a startsWith test on
     * PREFIX_SLA accepts all four. The calendar and duration schedule prefixes, calendarSchedule
     * and durationSchedule, do not start with sla despite their SLA field names.
     */
    public static final String PREFIX_SLA = "sla";
    public static final String PREFIX_SLACALENDAR = "slaCalendar";
    public static final String PREFIX_SLAGROUP = "slaGroup";
    public static final String PREFIX_SLASCHEDULE = "slaSchedule";
    public static final String PREFIX_SLACALENDARSCHEDULE = "calendarSchedule";
    public static final String PREFIX_SLADURSCHEDULE = "durationSchedule";
    public static final String PREFIX_SLAWILDCARDGROUP = "slaWCGroup";
    /**
     * Nine of these stat record prefixes are a short lower-case code followed by StatRecord, such
     * as cd plus StatRecord giving cdStatRecord. PREFIX_EVENTSTATRECORD is eventStats instead, so
     * an endsWith test on StatRecord skips it.
     */
    public static final String PREFIX_EVENTSTATRECORD = "eventStats";
    public static final String PREFIX_ADHOCSTATRECORD = "adhocStatRecord";
    public static final String PREFIX_CDSTATRECORD = "cdStatRecord";
    public static final String PREFIX_CESTATRECORD = "ceStatRecord";
    public static final String PREFIX_CXSTATRECORD = "cxStatRecord";
    public static final String PREFIX_MQMFTSTATRECORD = "mqmftStatRecord";
    public static final String PREFIX_SSPSTATRECORD = "sspStatRecord";
    public static final String PREFIX_GISSTATRECORD = "gisStatRecord";
    public static final String PREFIX_FTPSTATRECORD = "ftpStatRecord";
    public static final String PREFIX_FASTATRECORD = "faStatRecord";
    /**
     * trapEntry is also the value of XMLTAG_TRAPENTRY further down, while XMLTAG_TRAP is trap, so
     * trap alone does not equal this prefix.
     */
    public static final String PREFIX_TRAP = "trapEntry";
    public static final String PREFIX_USER = "user";
    public static final String PREFIX_RULE_SCHEDULE = "ruleSchedule";
    public static final String PREFIX_USERPROXIES = "userProxies";
    public static final String PREFIX_WORKFLOW_SLC_GROUP = "workflowSlcGroup";
    public static final String PREFIX_WORKFLOW_MILESTONE = "workflowMilestone";
    public static final String PREFIX_TRUSTEDCERTS = "trustedCerts";
    /**
     * Both viewer prefixes end in ProcessViewer and differ only in their queued or completed
     * start, so an endsWith test on ProcessViewer accepts both.
     */
    public static final String PREFIX_TYPE_QUEUED = "queuedProcessViewer";
    public static final String PREFIX_TYPE_COMPLETED = "completedProcessViewer";

    /**
     * Constants used for XML tag names when processing conditions
     */
    public static final String XMLTAG_ACCOUNT_LIST = "accountList";
    /**
     * XML names may begin with a letter or underscore and may then contain letters, digits,
     * hyphens, underscores and periods. Values in this group such as _alertDeleted,
     * alerttype-Matches and FG.TIME are therefore well-formed XML names even though they break the
     * camel-case pattern of their neighbours.
     */
    public static final String XMLTAG_ACCOUNT_NAME = "accountName";
    public static final String XMLTAG_ACTIONID = "actionId";
    public static final String XMLTAG_ACTION = "action";
    public static final String XMLTAG_ACTION_COMP = "actionComp";
    public static final String XMLTAG_ACTIONS = "actions";
    public static final String XMLTAG_ACTIVITYTYPE = "activityType";
    /**
     * activestatus is entirely lower-case, unlike its camel-case neighbours, so equals against
     * activeStatus is false.
     */
    public static final String XMLTAG_ACTIVE_STATUS = "activestatus";
    public static final String XMLTAG_ADAPTER_NAME = "adapterName";
    /**
     * SESSION.ADAPTER_NAME contains a period, as do FG.TIME, WF.ADV_STATUS and WF.STEP_ID further
     * down. A period is legal in an XML name but matches any character in a regular expression, so
     * using such a value with String.matches, split or replaceAll needs Pattern.quote. equals and
     * String.replace treat it literally.
     */
    public static final String XMLTAG_SESSION_ADAPTER_NAME = "SESSION.ADAPTER_NAME";
    public static final String XMLTAG_ADAPTER_STATUS = "adapterStatus";
    public static final String XMLTAG_ADDEDTIME = "addedTime";
	
	/**
	 * adapterstatus differs from XMLTAG_ADAPTER_STATUS, adapterStatus, only in the case of one
	 * letter. XML names and String.equals are case-sensitive, so the two name different elements,
	 * while equalsIgnoreCase would treat them as one.
	 */
	public static final String XMLTAG_ALT_ADAPTER_STATUS = "adapterstatus";
	public static final String XMLTAG_ADAPTER_TYPE = "adapterType";
    public static final String XMLTAG_ADAPTER_ENV = "adapterEnv";
    /**
     * Holds id, the same text as XMLTAG_ID, so an adapter id and a generic id element share one
     * tag name and cannot be told apart by it.
     */
    public static final String XMLTAG_ADAPTER_ID = "id";
    public static final String XMLTAG_ADAPTER_STATE = "adapterState";
    public static final String XMLTAG_AGENT_ADDR = "agentAddr";
    public static final String XMLTAG_AGENT_PORT = "agentPort";
    public static final String XMLTAG_ALERT = "alert";
    /**
     * The deleted, high, medium and low alert tags all start with _alert; the last three differ
     * only in one trailing letter, H, M or L. A startsWith test on _alert accepts all four, so
     * only equals picks one.
     */
    public static final String XMLTAG_ALERTDELETED = "_alertDeleted";
    public static final String XMLTAG_ALERTHIGH = "_alertH";
    public static final String XMLTAG_ALERTMEDIUM = "_alertM";
    public static final String XMLTAG_ALERTLOW = "_alertL";
    public static final String XMLTAG_ALERTS = "alerts";
    /**
     * alerttype-Matches mixes a hyphen with an upper-case M, and matching has to reproduce both
     * exactly; alerttypeMatches or alerttype-matches would not be equal to it.
     */
    public static final String XMLTAG_ALERT_TYPE = "alerttype-Matches";
    public static final String XMLTAG_ALTID = "_altId";
    public static final String XMLTAG_ANOS400 = "anOS400";
    public static final String XMLTAG_APIPORT = "apiPort";
    /**
     * Each cm-prefixed tag is cm followed by a capitalised base tag, as here, where apiPort
     * becomes cmApiPort. cmHostName, cmPassword and cmUserId further down follow the same rule.
     * cmPassphrase has no passphrase base tag in this interface.
     */
    public static final String XMLTAG_CM_APIPORT = "cmApiPort";
    public static final String XMLTAG_APIADDR = "apiAddr";
    public static final String XMLTAG_APPLY_META_DATA_RULES = "applyMetadataRules";
    /**
     * _stagingDb pairs by name with _prodDb further down; both start with an underscore, unlike
     * staging and stagingEnabled, so the underscore is part of the text that must match.
     */
    public static final String XMLTAG_STAGING_DB = "_stagingDb";
    public static final String XMLTAG_CAMDVG = "_camDvg";
    public static final String XMLTAG_STAGING = "staging";
    public static final String XMLTAG_STAGING_ENABLED = "stagingEnabled";
    public static final String XMLTAG_AUTOREFRESH = "autorefresh";
    public static final String XMLTAG_CONSOLETIMEOUT = "consoleTimeout";
    public static final String XMLTAG_AVAILABLE_GIS_PROTOCOLS = "availableGisProtocols";
    public static final String XMLTAG_AVG_DEL = "avgDel";
    public static final String XMLTAG_AVG_INS = "avgIns";
    public static final String XMLTAG_AVG_UPD = "avgUpd";
    public static final String XMLTAG_REPORT_STAGING_ENABLED = "reportStagingEnabled";
    public static final String XMLTAG_BPLIST = "bpList";
    public static final String XMLTAG_BPNAME = "bpName";
    public static final String XMLTAG_BP_REFRESH_DATE = "bpRefreshDate";
    public static final String XMLTAG_BUS_NAME = "bus";
    public static final String XMLTAG_BUSINESS_PROCS = "businessProcs";
    public static final String XMLTAG_BYTESREAD = "bytesRead";
    public static final String XMLTAG_BYTESSENT = "bytesSent";
    public static final String XMLTAG_BYTESXFER = "bytesXferreds";
    /**
     * c_procName and c_procId keep an underscore after c, so procName or cProcName would not equal
     * them.
     */
    public static final String XMLTAG_C_PROC_NAME = "c_procName";
    public static final String XMLTAG_C_PROC_ID = "c_procId";
    public static final String XMLTAG_CALEND = "calEnd";
    public static final String XMLTAG_CALENDARID = "calendarId";
    public static final String XMLTAG_CALENDARS = "calendars";
    /**
     * The value is modifications with no cal in it, unlike XMLTAG_CALMODINCL and XMLTAG_CALMODEXCL
     * just below, which are calModIncl and calModExcl.
     */
    public static final String XMLTAG_CALMODIFICATIONS = "modifications";
    public static final String XMLTAG_CALMODINCL = "calModIncl";
    public static final String XMLTAG_CALMODEXCL = "calModExcl";
    /**
     * cattype is also the value of NEWCATTYPE_SERVER and EXPLORER_CATTYPE_SERVER further down, so
     * all three fields hold one interned String. EXPLORER_CATTYPE_SERVER2, cattype2, starts with
     * this text, so a startsWith test on cattype accepts both.
     */
    public static final String XMLTAG_CATTYPE = "cattype";
    public static final String XMLTAG_CCMESSAGE = "_ccMessage";
    public static final String XMLTAG_CCNAME = "ccName";
    /**
     * Each stats-rows tag is a short lower-case code followed by StatsRows; for example cd plus
     * StatsRows gives cdStatsRows. A name built this way at run time equals the constant under
     * equals but is a different object unless interned. mq starts mqmft, so a startsWith test on
     * mq accepts both mqStatsRows and mqmftStatsRows.
     */
    public static final String XMLTAG_CD_STATS_ROWS = "cdStatsRows";
    public static final String XMLTAG_CE_STATS_ROWS = "ceStatsRows";
    public static final String XMLTAG_CX_STATS_ROWS = "cxStatsRows";
    public static final String XMLTAG_QF_STATS_ROWS = "qfStatsRows";
    public static final String XMLTAG_MQ_STATS_ROWS = "mqStatsRows";
    public static final String XMLTAG_MQMFT_STATS_ROWS = "mqmftStatsRows";
    public static final String XMLTAG_SSP_STATS_ROWS = "sspStatsRows";
    public static final String XMLTAG_AFT_STATS_ROWS = "aftStatsRows";
    public static final String XMLTAG_SFG_STATS_ROWS = "sfgStatsRows";
    public static final String XMLTAG_BP_STATS_ROWS = "bpStatsRows";
    public static final String XMLTAG_CHANNEL_NAME = "channel";
    public static final String XMLTAG_CLASS = "class";
    public static final String XMLTAG_CLIENTIPADDRESS = "clientIpAddress";
    public static final String XMLTAG_CLIENTDOMAINID = "clientDomainId";
    public static final String XMLTAG_CLIENTHOSTNAME = "clientHostName";
    public static final String XMLTAG_COLUMNS = "columns";
    public static final String XMLTAG_COMPLETE = "completed";
    public static final String XMLTAG_COMPLETEDTIME = "completedTime";
    public static final String XMLTAG_CONFIG_TEMPLATE = "templates";
    /**
     * The five config tags from templates through secureplus hold the same text as TEMPLATES,
     * USERPROXY, NETMAP, INITPARMS and SECUREPLUS further down. XMLTAG_CONFIG_FA, functionalauth,
     * matches FUNCTIONALAUTH there, so either name yields the same interned String.
     */
    public static final String XMLTAG_CONFIG_USERPROXY = "userproxy";
    public static final String XMLTAG_CONFIG_NETMAP = "netmap";
    public static final String XMLTAG_CONFIG_INITPARMS = "initparms";
    public static final String XMLTAG_CONFIG_FA = "functionalauth";
    public static final String XMLTAG_CONFIG_SECUREPLUS = "secureplus";
    public static final String XMLTAG_CONTACT = "contact";
    public static final String XMLTAG_CONTACTED = "_contacted";
    public static final String XMLTAG_CONTACTNAME = "contactName";
    public static final String XMLTAG_CONTACTPHONE = "contactPhone";
    public static final String XMLTAG_CONTACTEMAIL = "contactEMail";
    public static final String XMLTAG_COMMENT = "comment";
    public static final String XMLTAG_COMMUNITY = "community";
    public static final String XMLTAG_COMPLETION = "completion";
    public static final String XMLTAG_COMPONENT = "component";
    public static final String XMLTAG_CONCURRENCE_COUNT = "concurrenceCount";
    public static final String XMLTAG_CONNECTION_TIMEOUT = "connectionTimeout";
    public static final String XMLTAG_CORRELATORSOURCE = "correlatorSource";
    public static final String XMLTAG_CRITERIA = "criteria";
    public static final String XMLTAG_CRITERIAS = "criterias";
     /**
      * currValue pairs by name with XMLTAG_PREVVALUE, prevValue, further down; both abbreviate, so
      * currentValue or previousValue would not match either tag.
      */
     public static final String XMLTAG_CURRVALUE = "currValue";
    public static final String XMLTAG_CUSTOMERNAME = "custName";
    public static final String XMLTAG_CXHOSTNAME = "cxHostName";
    /**
     * The cx and qf groups share the same four endings after their lower-case codes: HostName,
     * Password, Port and UserId. The mqmft and ssp groups carry only HostName and Port, and mq,
     * ssp and gis each have a NodeType tag.
     */
    public static final String XMLTAG_CXPASSWORD = "cxPassword";
    public static final String XMLTAG_CXPORT = "cxPort";
    public static final String XMLTAG_CXUSERID = "cxUserId";
    public static final String XMLTAG_MQNODETYPE = "mqNodeType";
    public static final String XMLTAG_MQMFTHOSTNAME = "mqmftHostName";
    public static final String XMLTAG_MQMFTPORT = "mqmftPort";
    public static final String XMLTAG_SSPNODETYPE = "sspNodeType";
    public static final String XMLTAG_SSPHOSTNAME = "sspHostName";
    public static final String XMLTAG_SSPPORT = "sspPort";
    public static final String XMLTAG_QFHOSTNAME = "qfHostName";
    public static final String XMLTAG_QFPASSWORD = "qfPassword";
    public static final String XMLTAG_QFPORT = "qfPort";
    public static final String XMLTAG_QFUSERID = "qfUserId";
    public static final String XMLTAG_DAEMON_NAME = "daemonName";
    public static final String XMLTAG_DAEMON_STATUS = "daemonStatus";
    public static final String XMLTAG_DAEMON_KEY = "daemonKey";
    public static final String XMLTAG_DAILY = "daily";
    /**
     * The daily interval tags are built by appending to a base: _dailyInterval plus HourField
     * gives _dailyIntervalHourField, and the staging forms insert Staging after _daily, as in
     * _dailyStagingIntervalMinuteField. The R forms further down insert R in the same place,
     * giving _dailyRIntervalHourField.
     */
    public static final String XMLTAG_DAILY_STAGING_INTERVAL = "_dailyStagingInterval";
    public static final String XMLTAG_DAILY_INTERVAL = "_dailyInterval";
    public static final String XMLTAG_DAILY_STAGING_INTERVAL_HOUR_FIELD =
            "_dailyStagingIntervalHourField";
    public static final String XMLTAG_DAILY_STAGING_INTERVAL_MINUTE_FIELD =
            "_dailyStagingIntervalMinuteField";
    public static final String XMLTAG_DAILY_INTERVAL_HOUR_FIELD =
            "_dailyIntervalHourField";
    public static final String XMLTAG_DAILY_INTERVAL_MINUTE_FIELD =
            "_dailyIntervalMinuteField";
    public static final String XMLTAG_DAILYWEEKDAY = "dailyWeekday";
    public static final String XMLTAG_DASHBOARDPORT = "dashboardPort";
    public static final String XMLTAG_DATABASE = "database";
     public static final String XMLTAG_DATA_PATH = "dataPath";
    public static final String XMLTAG_DATAVISIBILITYGROUP = "dataVisibilityGroup";
    public static final String XMLTAG_DATAVISIBILITYGROUPS = "dataVisibilityGroups";
    public static final String XMLTAG_DATE = "date";
    public static final String XMLTAG_DATES = "dates";
    public static final String XMLTAG_DATETIME = "dateTime";
    public static final String XMLTAG_DAY = "day";
    /**
     * The OS400 database tags mirror the plain ones by inserting OS400 after db: dbHost and
     * dbOS400Host, dbPort and dbOS400Port, dbLibrary and dbOS400Library. dbOS400Name has no plain
     * dbName partner here.
     */
    public static final String XMLTAG_DBOS400NAME = "dbOS400Name";
    public static final String XMLTAG_DEFAULT_VIZ = "defaultviz";
    public static final String XMLTAG_DETAIL = "_detail";
    public static final String XMLTAG_DBHOST = "dbHost";
    public static final String XMLTAG_DBOS400HOST = "dbOS400Host";
    public static final String XMLTAG_DBOS400LIBRARY = "dbOS400Library";
    public static final String XMLTAG_DBLIBRARY = "dbLibrary";
    public static final String XMLTAG_DBOS400PORT = "dbOS400Port";
    public static final String XMLTAG_DBPORT = "dbPort";
    public static final String XMLTAG_DBTYPE = "dbType";
    /**
     * The general description tag holds desc, while the SSP adapter and engine description tags
     * further down hold description, so the two spellings name different elements.
     */
    public static final String XMLTAG_DESCRIPTION = "desc";
    public static final String XMLTAG_DESTFILE = "destFile";
    public static final String XMLTAG_DESTFILE_COMP = "destFileComp";
    public static final String XMLTAG_DESTFILES = "destFiles";
     /**
      * The discovery status tags are lower-case with underscores after disc_, and the push status
      * tags further down follow the same pattern after push_. disc_noexp and disc_notoexp differ
      * only by the inserted to, as do disc_notest and disc_nototest, so each must be matched
      * whole.
      */
     public static final String XMLTAG_DISC_INITIATED = "disc_initiated";
     public static final String XMLTAG_DISC_RUNNING = "disc_running";
     public static final String XMLTAG_DISC_LAST_ATT = "disc_last_att";
     public static final String XMLTAG_DISC_NOTOEXP = "disc_notoexp";
     public static final String XMLTAG_DISC_NOEXP = "disc_noexp";
     public static final String XMLTAG_DISC_NOTOTEST = "disc_nototest";
     public static final String XMLTAG_DISC_NOTEST = "disc_notest";
    public static final String XMLTAG_DISCOVERED_OR_EXPLORED_NODE = "disoveredOrExploredNode";
    public static final String XMLTAG_DISPOSITION = "disposition";
    public static final String XMLTAG_DMAX = "dMax";
    public static final String XMLTAG_DMIN = "dMin";
    public static final String XMLTAG_DONTPOPULATESTATS = "dontPopulateStatsTable";
    public static final String XMLTAG_DRIVER = "driver";
    public static final String XMLTAG_DTFADDR = "dtfAddress";
    public static final String XMLTAG_DTFPORT = "dtfPort";
    public static final String XMLTAG_DUPLICATEFILENAMES = "duplicateFileNames";
    public static final String XMLTAG_DUPLICATEPROCESSES = "duplicateProcesses";
    public static final String XMLTAG_DURABLE_MSG_ENGINE_NAME = "durableMessageEngine";
    
    
    public static final String XMLTAG_DURATION = "duration";
    /**
     * This field, XMLTAG_DATAVISIBILITYGROUP and PREFIX_DVG all hold dataVisibilityGroup.
     * DATA_VISIBILITY_GROUP further down is upper-case with underscores and equals none of them.
     */
    public static final String XMLTAG_DATA_VISIBILITY_GROUP = "dataVisibilityGroup";
    /**
     * dvg starts dvgs and dvgCriteriaId, and alldvg starts alldvgs, so startsWith tests on the
     * shorter forms also accept the longer ones; only equals separates them.
     */
    public static final String XMLTAG_DVG = "dvg";
    public static final String XMLTAG_DVGS = "dvgs";
    public static final String XMLTAG_ALLDVGS = "alldvgs";
    public static final String XMLTAG_ALLDVG = "alldvg";
    public static final String XMLTAG_DVGCRITERIAID = "dvgCriteriaId";
    public static final String XMLTAG_EFFECTIVE_MATCH = "effectiveMatch";
    public static final String XMLTAG_EMAIL = "email";
    public static final String XMLTAG_EMAILADDRESSES = "emailAddresses";
    public static final String XMLTAG_EMAILLIST = "emailList";
    public static final String XMLTAG_EMAILLISTS = "emailLists";
    public static final String XMLTAG_EMAILBODYPREFIX = "bodyPrefix";
    public static final String XMLTAG_EMAILSUBJECT = "emailSubject";
    public static final String XMLTAG_EMAILTEXT = "emailText";
    public static final String XMLTAG_ENABLED = "enabled";
    public static final String XMLTAG_ENABLED_ICON = "enabledIcon";
    public static final String XMLTAG_BUILT_IN = "builtIn";
    public static final String XMLTAG_TRACING_ENABLED = "tracingEnabled";
    public static final String XMLTAG_ENGINETIME = "_engineTime";
    public static final String XMLTAG_END = "end";
    public static final String XMLTAG_ENDDATE = "endDate";
    public static final String XMLTAG_END_TIME = "endTime";
    public static final String XMLTAG_ENVIRONMENT = "environment";
    public static final String XMLTAG_EVENT = "event";
    public static final String XMLTAG_EVENT_ROWS = "eventRows";
    public static final String XMLTAG_EVENTHANDLERS = "eventHandlers";
    public static final String XMLTAG_EVENTID = "eventId";
    public static final String XMLTAG_EVENTTYPE = "eventType";
    public static final String XMLTAG_EVENTTYPES = "eventTypes";
    public static final String XMLTAG_EVENTNAME = "_eventName";
    public static final String XMLTAG_EVENTQUEUESIZE = "eventQueueSize";
    public static final String XMLTAG_EXCLUDEDBPS = "excludedBPs";
    public static final String XMLTAG_EXCLUDEDADAPTERS = "excludedAdapters";
    public static final String XMLTAG_EXCLUSIONLIST = "exclusionList";
    public static final String XMLTAG_EXECUTING_PROCESSES = "executingProcs";
    public static final String XMLTAG_EXECPROCESSES = "_execProcesses";
    public static final String XMLTAG_EXPMAXPROCESSES = "expMaxProcesses";
    public static final String XMLTAG_EXTENSION = "extension";
    public static final String XMLTAG_FG_TIME = "FG.TIME";
    public static final String XMLTAG_FIELD = "field";
    public static final String XMLTAG_FILE_AGENT = "fileAgent";
    public static final String XMLTAG_FILE_AGENT_RULE = "fileAgentRule";
    public static final String XMLTAG_FILE_AGENT_TRIGGER = "fileAgentTrigger";
    public static final String XMLTAG_FILESIZE = "fileSize";
    public static final String XMLTAG_FILESIZES = "fileSizes";
    public static final String XMLTAG_FILENAME = "fileName";
    public static final String XMLTAG_FILENAMEREGEX = "fileNameRegex";
    public static final String XMLTAG_FILENAMES = "fileNames";
    public static final String XMLTAG_FINISHMSG = "_finishMsg";
    public static final String XMLTAG_FIREONCE_LIST = "fireOnceList";
    public static final String XMLTAG_FORMAT = "format";
    public static final String XMLTAG_FREQUENCY = "frequency";
    public static final String XMLTAG_FROMADDR = "fromAddr";
    public static final String XMLTAG_FROMDB = "fromDB";
    public static final String XMLTAG_FROMNODE = "fromNode";
    public static final String XMLTAG_GISNODETYPE = "gisNodeType";
    /**
     * gishostName uses a lower-case h, unlike cxHostName, sspHostName, mqmftHostName and the other
     * HostName tags, so equals against gisHostName is false and the value must be matched as
     * written.
     */
    public static final String XMLTAG_GISHOSTNAME = "gishostName";
    
    public static final String XMLTAG_GROUP = "group";
    public static final String XMLTAG_GROUPS = "groups";
    public static final String XMLTAG_GROUPID = "groupId";
    public static final String XMLTAG_HEARTBEATEXPIRED = "heartbeatExpiredSec";
    public static final String XMLTAG_HOST = "host";
    public static final String XMLTAG_HOSTNAME = "hostName";
    public static final String XMLTAG_CM_HOSTNAME = "cmHostName";
    /**
     * _minutesStagingInterval and _minutesInterval gain Field in their companion tags further
     * down, _minutesStagingIntervalField and _minutesIntervalField, following the same
     * base-plus-suffix rule as the daily interval tags.
     */
    public static final String XMLTAG_MINUTES_STAGING_INTERVAL =
            "_minutesStagingInterval";
    public static final String XMLTAG_MINUTES_INTERVAL = "_minutesInterval";
    /**
     * _never equals _NEVER, and _dailyRInterval just below equals _DAILY_R_INTERVAL in the
     * template functions group, so each pair is one interned String under two names.
     */
    public static final String XMLTAG_NEVER = "_never";
    public static final String XMLTAG_DAILY_R_INTERVAL = "_dailyRInterval";
    public static final String XMLTAG_DAILY_R_INTERVAL_HOUR_FIELD =
            "_dailyRIntervalHourField";
    public static final String XMLTAG_DAILY_R_INTERVAL_MINUTE_FIELD =
            "_dailyRIntervalMinuteField";
    /**
     * versionCount and minVersionAge are the bases of VERSION_COUNT_R, MIN_VERSION_AGE_R,
     * VERSION_COUNT_SYSTEM and MIN_VERSION_AGE_SYSTEM further down, which append R or System;
     * versionCount plus R gives versionCountR.
     */
    public static final String XMLTAG_VERSION_COUNT = "versionCount";
    public static final String XMLTAG_MIN_VERSION_AGE = "minVersionAge";
    public static final String XMLTAG_SYNCH_OBJECT_TIME = "synchObjectTime";
    public static final String XMLTAG_CERTIFICATE_EXPIRY = "certificateExpiry";

    public static final String XMLTAG_HTTPS = "https";
    /**
     * XMLTAB_DBHOST holds dbHost, the same text as XMLTAG_DBHOST, so both names give one interned
     * String.
     */
    public static final String XMLTAB_DBHOST = "dbHost";
    /**
     * The HTTP port tag is _port with a leading underscore, while XMLTAG_PORT is port, so the two
     * name different elements.
     */
    public static final String XMLTAG_HTTPPORT = "_port";
    public static final String XMLTAG_ID = "id";
    public static final String XMLTAG_IGNORE_SERVER_PROVIDED_TZ = "ignoreServerProvidedTZ";
    public static final String XMLTAG_INFO = "info";
    public static final String XMLTAG_INCLUSIONLIST = "inclusionList";
    public static final String XMLTAG_INTEREST = "interest";
    public static final String XMLTAG_INTEREST_COMP = "interestComp";
    public static final String XMLTAG_ISBP = "isBP";
    public static final String XMLTAG_ISBPS = "isBPs";
    public static final String XMLTAG_ISSSL = "isSSL";
    public static final String XMLTAG_ISTLS = "isTLS";
    public static final String XMLTAG_JEOPARDY_LIST = "jeopardyList";
    public static final String XMLTAG_JMS_PROVIDER = "provider";
    public static final String XMLTAG_JOBID = "jobId";
    /**
     * versionId is also the value of XMLTAG_SSP_ENGINE_VERSION further down, while
     * XMLTAG_SSP_ENGINE_CM_VERSION is cmVersionId, so only the latter carries the cm start.
     */
    public static final String XMLTAG_CONFIG_VERSION_ID = "versionId";
    public static final String XMLTAG_KEY = "key";
    public static final String XMLTAG_LASTPOLL = "lastPollDateTime";
    public static final String XMLTAG_LAST_PURGE_DUR = "lastPurgeDur";
    public static final String XMLTAG_LAST_PURGE_END = "lastPurgeEnd";
    public static final String XMLTAG_LAST_PURGE_START = "lastPurgeStart";
    public static final String XMLTAG_LASTREAD = "lastRead";
    public static final String XMLTAG_LICENSE = "license";
    public static final String XMLTAG_LICENSES = "licenses";
    /**
     * Among the license tags, _licenseExpiryDate, _licenseId, _successLicenseVersion and
     * _licenseMessage start with an underscore while the others do not. licensedetail is all
     * lower-case, and _licenseId differs from XMLTAG_LICENSE_ID further down only by the
     * underscore.
     */
    public static final String XMLTAG_LICENSEEXPIRY = "licenseExpiryWarning";
    public static final String XMLTAG_LICENSEEXPDATE = "_licenseExpiryDate";
    public static final String XMLTAG_LICENSE_DETAIL = "licensedetail";
     public static final String XMLTAG_LICENSE_ENABLED = "licenseEnabled";
    public static final String XMLTAG_LICENSE_ALT_ID = "_licenseId";
    public static final String XMLTAG_LICENSE_MGMT_SUPPORTED = "licenseMgmtSupported";
    public static final String XMLTAG_LICENSE_MGMT_SUPPORTED_TEXT = "licenseMgmtSupportedText";
    public static final String XMLTAG_LICENSE_PUSH_ATTEMPT = "lastLicensePushAttempt";
    public static final String XMLTAG_LICENSE_PUSH_RC = "lastLicensePushRC";
    public static final String XMLTAG_LICENSE_PUSH_RESULTS = "lastLicensePushResults";
    public static final String XMLTAG_LICENSE_VALID_ATTEMPT = "lastLicenseValidateAttempt";
    public static final String XMLTAG_LICENSE_SUCCESS_PUSH_DATE = "lastLicenseSuccessfulPush";
    public static final String XMLTAG_LICENSE_SUCCESS_PUSH = "lastLicenseIdSuccessfullyPushed";
    public static final String XMLTAG_LICENSE_SUCCESS_VER_PUSH = "lastLicenseVersionSuccessfullyPushed";
    public static final String XMLTAG_LICENSE_SUCCESS_ID = "_successLicenseVersion";
    public static final String XMLTAG_LICENSEMESSAGE = "_licenseMessage";
    public static final String XMLTAG_LICENSE_TYPE = "licenseType";
    public static final String XMLTAG_LINKED_RULE = "linkedRule";
    public static final String XMLTAG_LISTENERHOSTNAME = "listenerHostName";
    public static final String XMLTAG_LISTENERPORT = "listenerPort";
    /**
     * listeneraddress is lower-case throughout and equals XMLTAG_FILE_AGENT_LISTENER_ADDRESS
     * further down, while listenerPort just above differs in case from
     * XMLTAG_FILE_AGENT_LISTENER_PORT, listenerport.
     */
    public static final String XMLTAG_LISTENERADDRESS = "listeneraddress";
    public static final String XMLTAG_LOCALNODE = "localNode";
    public static final String XMLTAG_LOCALNODES = "localNodes";
    public static final String XMLTAG_LOCALTIME = "_localTime";
    public static final String XMLTAG_LOCATION = "location";
    public static final String XMLTAG_LOG_FILENAME = "logFilename";
    public static final String XMLTAG_LOG_KEY = "logKey";
    public static final String XMLTAG_LOG_TYPE = "logType";
    public static final String XMLTAG_OCCURRENCE = "occurrence";
    public static final String XMLTAG_PREFERREDTIME = "_preferredTime";
    public static final String XMLTAG_PLATFORM = "_platform";
    public static final String XMLTAG_LOGONMESSAGE = "_logonMessage";
    
    public static final String XMLTAG_LIMIT = "limit";
    public static final String XMLTAG_MATCH = "match";
    public static final String XMLTAG_MAXCPROCESSES = "maxCProcesses";
    public static final String XMLTAG_MAX_EXECUTING_PROCESSES = "maxExecutingProcs";
    public static final String XMLTAG_MAX_PROCESS_QUEUE_SIZE = "maxProcessQueueEventSize";
    public static final String XMLTAG_MINUTES_STAGING_INTERVAL_FIELD =
            "_minutesStagingIntervalField";
    public static final String XMLTAG_MINUTES_INTERVAL_FIELD = "_minutesIntervalField";
    public static final String XMLTAG_MISSINGEVENT = "missingEvent";
    public static final String XMLTAG_MONITOR = "monitor";
    public static final String XMLTAG_MONITORBPS = "monitorBPs";
    public static final String XMLTAG_MONITORED = "monitored";
    public static final String XMLTAG_MONITORTOLERANCE = "monitorTolerance";
    public static final String XMLTAG_MONTH = "month";
    public static final String XMLTAG_MONTHLY = "monthly";
    public static final String XMLTAG_MONTHLYWEEKDAY = "monthlyWeekday";
    public static final String XMLTAG_MOREALERTS = "_moreAlerts";
    public static final String XMLTAG_MEP_OCCURRENCES = "mepOccurrences";
    public static final String XMLTAG_MEP_LAST_OCCURRENCE = "mepLastOccurrence";
    /**
     * The message tag is _message with a leading underscore, distinct from messageId, messageText
     * and messageList, which have none.
     */
    public static final String XMLTAG_MESSAGE = "_message";
    public static final String XMLTAG_MESSAGEID = "messageId";
    public static final String XMLTAG_MESSAGE_TEXT = "messageText";
    /**
     * shortTexts is shortText, further down, followed by s, so startsWith on shortText accepts
     * both and only equals separates them.
     */
    public static final String XMLTAG_SHORTTEXTS = "shortTexts";
    public static final String XMLTAG_MESSAGEIDS = "messageIds";
     public static final String XMLTAG_MESSAGE_LIST = "messageList";
    public static final String XMLTAG_MESSAGE_LIST_ID = "messageListId";
    public static final String XMLTAG_MESSAGE_LISTS = "messageLists";
    public static final String XMLTAG_MILESTONE = "milestone";
    public static final String XMLTAG_MILESTONES = "milestones";
    public static final String XMLTAG_MILESTONE_TIMES_RELATIVE_TO = "msTimesRelative";
    public static final String XMLTAG_MOBILEDEVICE = "mobileDevice";
    public static final String XMLTAG_MONITORFG = "monitorFG";
    public static final String XMLTAG_MONITORSTART = "monitorStart";
    public static final String XMLTAG_MONITOR_TOLERANCE_START = "monitorToleranceStart";
    public static final String XMLTAG_MONITOR_TOLERANCE_END = "monitorToleranceEnd";
    public static final String XMLTAG_MOVE_DATA_DAYS = "_moveDataDays";
    public static final String XMLTAG_MUSTSTARTBY = "mustStartBy";
    public static final String XMLTAG_NAME = "name";
    /**
     * ner, nerStart and nerEnd share their start, as do nsr, nsrStart and nsrEnd further down;
     * within each triple the base is a prefix of the other two.
     */
    public static final String XMLTAG_NER = "ner";
    public static final String XMLTAG_NER_START = "nerStart";
    public static final String XMLTAG_NER_END = "nerEnd";
    public static final String XMLTAG_NEW_SCHEDULE = "newSchedule";
    public static final String XMLTAG_NEXT_PURGE = "nextPurge";
    public static final String XMLTAG_NODE = "node";
     public static final String XMLTAG_NODE_ALIAS = "nodeAlias";
    public static final String XMLTAG_NODECOMMAND = "nodeCommand";
    public static final String XMLTAG_NODECOMMENTS = "comments";
    public static final String XMLTAG_NODEID = "nodeId";
    /**
     * XMLTAG_NDNODENAME and XMLTAG_CDNODENAME both hold nodeName, while XMLTAG_NODENAME is
     * _nodeName with a leading underscore, so the field name XMLTAG_NODENAME does not give the
     * plain form.
     */
    public static final String XMLTAG_NDNODENAME = "nodeName";
    public static final String XMLTAG_NODENAME = "_nodeName";
    public static final String XMLTAG_CDNODENAME = "nodeName";
    public static final String XMLTAG_NODEREGEX = "nodeRegex";
    public static final String XMLTAG_NODES = "nodes";
    public static final String XMLTAG_NODETYPE = "nodeType";
    public static final String XMLTAG_NODETYPES = "nodeTypes";
    public static final String XMLTAG_NODETYPENAME = "_nodeTypeName";
    public static final String XMLTAG_NON_EXECUTING_PROCESSES = "nonExecutingProcs";
    public static final String XMLTAG_NONEXECPROCESSES = "_nonExecProcesses";
    public static final String XMLTAG_NONRESOLUTION_ACTION_ID = "nonResolutionActionId";
    public static final String XMLTAG_NSR = "nsr";
    public static final String XMLTAG_NSR_START = "nsrStart";
    public static final String XMLTAG_NSR_END = "nsrEnd";
    public static final String XMLTAG_NUMBER_VERSIONS = "_numberVersions";
    public static final String XMLTAG_EMAIL_ADDRESS = "emailAddress";
    public static final String XMLTAG_OBJECTID = "objectId";
    public static final String XMLTAG_OBJECTIDS = "objectIds";
    public static final String XMLTAG_JOBNAME = "jobname";
    public static final String XMLTAG_JOBDESCRIPTION = "jobdescription";
    public static final String XMLTAG_OBJECTTYPE = "objectType";
    /**
     * objectTypeID ends in upper-case ID, whereas objectId and the other id tags use Id, so equals
     * against objectTypeId is false.
     */
    public static final String XMLTAG_OBJECTTYPE_ID = "objectTypeID";
    public static final String XMLTAG_OLD_DVG = "oldDvg";
    public static final String XMLTAG_OLDEST_RECORD = "oldestRecord";
    public static final String XMLTAG_OLDEVENT = "_oldEvent";
    public static final String XMLTAG_OPERATION = "operation";
    public static final String XMLTAG_OPERATION_TYPE = "operationType";
    public static final String XMLTAG_ORIGNODE = "origNode";
    public static final String XMLTAG_ORIGNODES = "origNodes";
    public static final String XMLTAG_OSTYPE = "osType";
    /**
     * cdosType is osType with cd in front and the o kept lower-case, so it does not equal
     * cdOsType.
     */
    public static final String XMLTAG_CDOSTYPE = "cdosType";
    public static final String XMLTAG_PARTNERS = "partners";
    public static final String XMLTAG_PASSWORD = "password";
    public static final String XMLTAG_CM_PASSWORD = "cmPassword";
    public static final String XMLTAG_CM_PASSPHRASE = "cmPassphrase";
    public static final String XMLTAG_EXTERNAL_AUTH = "externalAuth";
    /**
     * The external authentication tags start with eA, a lower-case e followed by upper-case A; the
     * three Bttn tags and the Txt tag share that start, so a startsWith test on eA accepts all
     * four.
     */
    public static final String XMLTAG_EXT_AUTH_NONE_BTTN = "eANoneBttn";
    public static final String XMLTAG_EXT_AUTH_USER_ID_BTTN = "eAUserIdBttn";
    public static final String XMLTAG_EXT_AUTH_EXT_ID_BTTN = "eAExternalIdBttn";
    public static final String XMLTAG_EXT_AUTH_EXT_ID_TXT = "eAExternalIdTxt";
    public static final String XMLTAG_PATTERN = "pattern";
    public static final String XMLTAG_PERCENTCOMPLETE = "percentComplete";
    public static final String XMLTAG_PERCENTCOMPLETES = "percentCompletes";
    public static final String XMLTAG_PERIMETER_SERVER = "perimeterserver";
    public static final String XMLTAG_PERIMETER_STATE = "perimeterstate";
    /**
     * pNode and sNode differ only in their first letter, and each has a plural form ending in s
     * just after it.
     */
    public static final String XMLTAG_PNODE = "pNode";
    public static final String XMLTAG_PNODES = "pNodes";
    public static final String XMLTAG_POLLINGRATE = "pollingRate";
    public static final String XMLTAG_PORT = "port";
    public static final String XMLTAG_PREVVALUE = "prevValue";
    public static final String XMLTAG_PRIORITY = "priority";
    /**
     * relative_priority uses an underscore, while XMLTAG_PRIORITY is priority, so the relative
     * form does not start with the plain one.
     */
    public static final String XMLTAG_REL_PRIORITY = "relative_priority";
    public static final String XMLTAG_PROCESS = "process";
    public static final String XMLTAG_PROCESSES = "processes";
    public static final String XMLTAG_PROCESSID = "processId";
    public static final String XMLTAG_PROCESSIDS = "processIds";
    public static final String XMLTAG_PROCESSNAME = "processName";
    public static final String XMLTAG_PROCESSNAME_COMP = "processNameComp";
    public static final String XMLTAG_PROCESSNAMES = "processNames";
    public static final String XMLTAG_PROCESSQUEUE = "processQueue";
    public static final String XMLTAG_PROCESSQUEUES = "processQueues";
    public static final String XMLTAG_PROCESSREGEX = "processRegex";
    public static final String XMLTAG_PROD_DB = "_prodDb";
    public static final String XMLTAG_PRODUCT = "product";
    public static final String XMLTAG_PRODUCTION = "production";
    public static final String XMLTAG_PROPERTIES = "properties";
    public static final String XMLTAG_PROPERTY = "property";
    public static final String XMLTAG_PROTOCOL = "protocol";
    public static final String XMLTAG_PROTOCOLLIST = "protocolList";
    /**
     * Each staging purge tag inserts Staging after db in a matching production tag; for example
     * dbPurgeEventDays becomes dbStagingPurgeEventDays. dbPurgeAlertHours, dbMoveInterval,
     * dbMoveRowLimit and _purgeDataDays have no Staging partner here.
     */
    public static final String XMLTAG_PURGE_STAGING_EVENT_DB_DAYS =
            "dbStagingPurgeEventDays";
    public static final String XMLTAG_PURGE_STAGING_STATS_DB_DAYS =
            "dbStagingPurgeStatsDays";
    public static final String XMLTAG_PURGE_STAGING_AUDIT_DB_DAYS =
            "dbStagingPurgeAuditDays";
    public static final String XMLTAG_PURGE_AUDIT_DB_DAYS =
            "dbPurgeAuditDays";
    public static final String XMLTAG_PURGE_STAGING_DB_INT =
            "dbStagingPurgeInterval";
    public static final String XMLTAG_PURGE_STAGING_DB_INT_TYPE =
            "dbStagingPurgeIntervalType";
    public static final String XMLTAG_PURGE_STAGING_DB_LIMIT =
            "dbStagingPurgeRowLimit";
    public static final String XMLTAG_PURGE_ALERTS_DB_HOURS =
            "dbPurgeAlertHours";
    public static final String XMLTAG_PURGE_EVENT_DB_DAYS = "dbPurgeEventDays";
    public static final String XMLTAG_PURGE_STATS_DB_DAYS = "dbPurgeStatsDays";
    public static final String XMLTAG_PURGE_DATA_DAYS = "_purgeDataDays";
    public static final String XMLTAG_PURGE_DB_MOVE_INTERVAL =
            "dbMoveInterval";
    public static final String XMLTAG_PURGE_DB_MOVE_ROW_LIMIT =
            "dbMoveRowLimit";
    public static final String XMLTAG_PURGE_DB_INT = "dbPurgeInterval";
    public static final String XMLTAG_PURGE_DB_INT_TYPE = "dbPurgeIntervalType";
    public static final String XMLTAG_PURGE_DB_LIMIT = "dbPurgeRowLimit";
    /**
     * _purgeStatus and purgeStatus differ only by the leading underscore, so they name different
     * elements.
     */
    public static final String XMLTAG_PURGE_STATUS = "_purgeStatus";
    public static final String XMLTAG_PURGE_STATUS_ALT = "purgeStatus";
    public static final String XMLTAG_PUSH_INITIATED = "push_initiated";
    public static final String XMLTAG_PUSH_LAST_ATT = "push_last_att";
    public static final String XMLTAG_PUSH_PROGRESS = "push_progress";
    public static final String XMLTAG_PUSH_RUNNING = "push_running";
    public static final String XMLTAG_PUSH_TODO = "push_todo";
    public static final String XMLTAG_PUSH_TOTAL = "push_total";
    public static final String XMLTAG_QUEUE_MGR_NAME = "queueManager";
    public static final String XMLTAG_RAW_KEY = "rawkey";
    public static final String XMLTAG_RANGEEND = "rangeEnd";
    public static final String XMLTAG_RANGESTART = "rangeStart";
    public static final String XMLTAG_READONLY = "_readOnly";
    public static final String XMLTAG_RECORDID = "recordId";
    public static final String XMLTAG_RECURRENCEPATTERN = "recurrencePattern";
    public static final String XMLTAG_REFRESH = "refresh";
    public static final String XMLTAG_REGEXP = "regEx";
    public static final String XMLTAG_RELATIVE_MILESTONE_SCHEDULES = "relativeMilestoneSchedules";
    public static final String XMLTAG_REMOTENODE = "remoteNode";
    public static final String XMLTAG_REMOTENODE_COMP = "remoteNodeComp";
    public static final String XMLTAG_REMOTENODEREGEX = "remoteNodeRegex";
    public static final String XMLTAG_REMOTENODES = "remoteNodes";
    public static final String XMLTAG_REPORTS = "reports";
    public static final String XMLTAG_REPORT = "report";
    public static final String XMLTAG_REPORTSCHEDULE = "reportSchedule";
    public static final String XMLTAG_REPORTSCHEDULES = "reportSchedules";
    public static final String XMLTAG_RESETWATERMARK = "resetWatermark";
    public static final String XMLTAG_RESOLUTION_ACTION_ID = "resolutionActionId";
    public static final String XMLTAG_RESOLUTION_TIMEOUT = "resolutionTimeout";
    public static final String XMLTAG_RESTRICTED = "restricted";
    public static final String XMLTAG_RETURNCODE = "returnCode";
    public static final String XMLTAG_ROLE = "role";
    public static final String XMLTAG_ROLES = "roles";
    public static final String XMLTAG_ROLEID = "roleId";
    public static final String XMLTAG_RULE = "rule";
    public static final String XMLTAG_RULES = "rules";
    public static final String XMLTAG_RULE_SCHEDULE = "ruleSchedule";
    public static final String XMLTAG_RULE_SCHEDULES = "ruleSchedules";
    public static final String XMLTAG_RULEID = "ruleId";
    public static final String XMLTAG_RULEINSTANCE_ID = "ruleInstanceId";
    public static final String XMLTAG_SCHEDULE = "schedule";
    public static final String XMLTAG_SCHEDULE_END = "scheduleEnd";
    public static final String XMLTAG_SCHEDULE_START = "scheduleStart";
    public static final String XMLTAG_SCHEDULEFILTERTYPE =
            "_scheduleFilterType";
    public static final String XMLTAG_SCHEDULEDREPORTS = "scheduledReportGroup";
    public static final String XMLTAG_SCHEDULES = "schedules";
    public static final String XMLTAG_SCIEXT = "sciext";
    public static final String XMLTAG_SENTENCE = "sentence";
    public static final String XMLTAG_SERVERGROUP = "serverGroup";
    public static final String XMLTAG_SERVERGROUP_COMP = "serverGroupComp";
    public static final String XMLTAG_SERVERGROUPS = "serverGroups";
    public static final String XMLTAG_SERVERRADIOGROUP = "serverRadioGroup";
    public static final String XMLTAG_SERVERRADIOGROUP_COMP = "serverRadioGroupComp";
    public static final String XMLTAG_SERVERS = "servers";
    public static final String XMLTAG_SERVERS_COMP = "serversComp";
    public static final String XMLTAG_SERVERTIMEZONEID = "serverTimeZoneId";
    public static final String XMLTAG_SERVERVERSION = "serverVersion";
    public static final String XMLTAG_SERVER_CONFIG_TEMPLATES = "serverConfigTemplates";
    public static final String XMLTAG_SERVER_METADATA = "serverMetaData";
    /**
     * The ten numbered server metadata tags are serverMetaData plus the number, and each title tag
     * adds Title; serverMetaData plus 10 plus Title gives serverMetaData10Title. Because
     * serverMetaData1 starts serverMetaData10, a startsWith test on the first also accepts the
     * tenth.
     */
    public static final String XMLTAG_SERVER_METADATA_1 = "serverMetaData1";
    public static final String XMLTAG_SERVER_METADATA_2 = "serverMetaData2";
    public static final String XMLTAG_SERVER_METADATA_3 = "serverMetaData3";
    public static final String XMLTAG_SERVER_METADATA_4 = "serverMetaData4";
    public static final String XMLTAG_SERVER_METADATA_5 = "serverMetaData5";
    public static final String XMLTAG_SERVER_METADATA_6 = "serverMetaData6";
    public static final String XMLTAG_SERVER_METADATA_7 = "serverMetaData7";
    public static final String XMLTAG_SERVER_METADATA_8 = "serverMetaData8";
    public static final String XMLTAG_SERVER_METADATA_9 = "serverMetaData9";
    public static final String XMLTAG_SERVER_METADATA_10 = "serverMetaData10";
    public static final String XMLTAG_SERVER_METADATA_1_TITLE = "serverMetaData1Title";
    public static final String XMLTAG_SERVER_METADATA_2_TITLE = "serverMetaData2Title";
    public static final String XMLTAG_SERVER_METADATA_3_TITLE = "serverMetaData3Title";
    public static final String XMLTAG_SERVER_METADATA_4_TITLE = "serverMetaData4Title";
    public static final String XMLTAG_SERVER_METADATA_5_TITLE = "serverMetaData5Title";
    public static final String XMLTAG_SERVER_METADATA_6_TITLE = "serverMetaData6Title";
    public static final String XMLTAG_SERVER_METADATA_7_TITLE = "serverMetaData7Title";
    public static final String XMLTAG_SERVER_METADATA_8_TITLE = "serverMetaData8Title";
    public static final String XMLTAG_SERVER_METADATA_9_TITLE = "serverMetaData9Title";
    public static final String XMLTAG_SERVER_METADATA_10_TITLE = "serverMetaData10Title";
    public static final String XMLTAG_SERVICECLASS = "serviceClass";
    public static final String XMLTAG_SERVICEID = "serviceId";
    public static final String XMLTAG_SERVICETYPE = "serviceType";
    /**
     * servicename is lower-case after service, unlike serviceClass, serviceId and serviceType, so
     * equals against serviceName is false.
     */
    public static final String XMLTAG_SERVICENAME = "servicename";
    public static final String XMLTAG_SEQNUM = "_seqNum";
    public static final String XMLTAG_SESSIONSACCTS = "_sessionsAccts";
    public static final String XMLTAG_SHORTTEXT = "shortText";
    public static final String XMLTAG_SIMPLE_SLC = "simpleSlc";
    public static final String XMLTAG_SIMULTANEOUS_POLLERS = "simultaneousCdPollers";
    public static final String XMLTAG_SKIPPROCESSSTEPINFO = "skipProcessStepInfo";
    public static final String XMLTAG_NOT_MONITORED = "notMonitored";
    public static final String XMLTAG_NOT_MANAGED = "notManaged";
    public static final String XMLTAG_NOT_MONITOR_ASSOCIATED_FILE_AGENTS = 
         "notMonitorFileAgents";
    public static final String XMLTAG_SECURE_PLUS_ENABLED = "securePlusEnabled";
    /**
     * securePlusEnabled starts both securePlusEnabledLevel4 and securePlusEnabledStatus, so only
     * equals separates the three tags.
     */
    public static final String XMLTAG_SECURE_PLUS_ENABLED_LEVEL_4 = 
        "securePlusEnabledLevel4";
    public static final String XMLTAG_SECURE_PLUS_STATUS = 
        "securePlusEnabledStatus";
    public static final String XMLTAG_SLA = "sla";
    public static final String XMLTAG_SLAGROUP = "slaGroup";
    /**
     * The values use slc, slcId and slcInstanceId, not sla, even though the field names say SLA;
     * documents carry the slc text.
     */
    public static final String XMLTAG_SLAID = "slcId";
    public static final String XMLTAG_SLAINSTANCEID = "slcInstanceId";
    public static final String XMLTAG_SLASCHEDULE = "slaSchedule";
    public static final String XMLTAG_SLCS = "slcs";
    public static final String XMLTAG_SLCSOURCEEVENTID = "slcSourceEventId";
    public static final String XMLTAG_SLAWILDCARDGROUP = "slaWCGroup";
    public static final String XMLTAG_SMTPFROMADDR = "smtpFromAddr";
    public static final String XMLTAG_SMTPHOSTNAME = "smtpHostName";
    public static final String XMLTAG_SMTPHOSTPORT = "smtpHostPort";
    public static final String XMLTAG_SMTPPASSWORD = "smtpPassword";
    public static final String XMLTAG_SMTPUSERID = "smtpUserId";
    public static final String XMLTAG_SNODE = "sNode";
    public static final String XMLTAG_SNODES = "sNodes";
    public static final String XMLTAG_SOURCEFILE = "sourceFile";
    public static final String XMLTAG_SOURCEFILES = "sourceFiles";
    public static final String XMLTAG_SOURCEEVENTTIME = "sourceEventTime";
    public static final String XMLTAG_SOURCEPORT = "sourcePort";
    public static final String XMLTAG_START = "start";
    public static final String XMLTAG_START_TIME = "startTime";
    public static final String XMLTAG_STARTEDTIME = "startedTime";
    public static final String XMLTAG_STARTDATE = "startDate";
    public static final String XMLTAG_STATE = "state";
    /**
     * The status tag is _status, while the SSP adapter and engine status tags further down are
     * status, so the underscore decides which element is meant.
     */
    public static final String XMLTAG_STATUS = "_status";
     public static final String XMLTAG_STATUS_POLLINGRATE = "statusPollingRate";
    public static final String XMLTAG_STEPNAME = "stepName";
    public static final String XMLTAG_STEPNAMES = "stepNames";
    public static final String XMLTAG_SUBJECT = "subject";
    public static final String XMLTAG_SUBMITTERID = "submitterId";
    public static final String XMLTAG_SUBMITTERIDS = "submitterIds";
    public static final String XMLTAG_SUBMITTER = "submitter";
    public static final String XMLTAG_SUBMITTER_COMP = "submitterComp";
    public static final String XMLTAG_SUBMITTERREGEX = "submitterRegex";
    public static final String XMLTAG_SUBMITTERS = "submitters";
    public static final String XMLTAG_SUBMITTIME = "submitTime";
    public static final String XMLTAG_SUBSCRIBER_NAME = "client";
    public static final String XMLTAG_SUMMARY = "summary";
    public static final String XMLTAG_SUPPRESS_MILESTONE_MESSAGES = "suppressMilestoneMessages";
    public static final String XMLTAG_SECUREMODE = "secureMode";
    public static final String XMLTAG_ENDPOINT2 = "endPoint2";
    public static final String XMLTAG_DIRECTION = "direction";
    /**
     * WF.ADV_STATUS and WF.STEP_ID are upper-case with a period and an underscore, and both start
     * with WF., so startsWith on WF. accepts either.
     */
    public static final String XMLTAG_WF_ADV_STATUS = "WF.ADV_STATUS";
    public static final String XMLTAG_WF_STEP_ID = "WF.STEP_ID";
    public static final String XMLTAG_SYSTEMOS = "systemOS";
    public static final String XMLTAG_SYSTEM_PROPERTIES = "systemProperties";
    public static final String XMLTAG_SYSTEMSETTINGS = "systemSettings";
    public static final String XMLTAG_SYSTEMVERSION = "systemVersion";
    public static final String XMLTAG_TEXT = "text";
    public static final String XMLTAG_THREADPOOLSIZE = "threadPoolSize";
    public static final String XMLTAG_TIME = "time";
    public static final String XMLTAG_TIMEFRAME = "timeframe";
    public static final String XMLTAG_TIMEFRAME_COMP = "timeframeComp";
    public static final String XMLTAG_TIMEOUT = "timeout";
    public static final String XMLTAG_TIMERANGEEND = "timeRangeEnd";
    public static final String XMLTAG_TIMERANGESTART = "timeRangeStart";
    public static final String XMLTAG_TIMEZONE = "timeZone";
    public static final String XMLTAG_TOPIC_NAME = "topic";
    public static final String XMLTAG_TRAP = "trap";
    public static final String XMLTAG_TRAPENTRY = "trapEntry";
    public static final String XMLTAG_TRAPPORT = "trapPort";
    /**
     * _type and _typeName start with an underscore, while the SSP adapter type tag further down is
     * type; _type is also a prefix of _typeName.
     */
    public static final String XMLTAG_TYPE = "_type";
    public static final String XMLTAG_TYPENAME = "_typeName";
    public static final String XMLTAG_TYPEOFSERVER = "typeOfServer";
    public static final String XMLTAG_UDT33_PORT = "udt33_port";
    /**
     * UNIX and CEOS390 are upper-case tags, distinct from the CE_UNIX and CE_OS390 type codes near
     * the top of this interface.
     */
    public static final String XMLTAG_UNIX = "UNIX";
	
	
	
    public static final String XMLTAG_CEOS390 = "CEOS390";
    public static final String XMLTAG_URL = "URL";
    public static final String XMLTAG_UNKNOWNNODE_ICONKEY = "_unKnownNodeIcon1";
    public static final String XMLTAG_USE_EVENT_TIME = "useEventTime";
    /**
     * The four numbered user data tags are userData plus 1 to 4, and each title tag adds Title;
     * userData plus 3 plus Title gives userData3Title. _userDataButton starts with an underscore
     * and does not begin with userData.
     */
    public static final String XMLTAG_USER_DATA = "userData";
    public static final String XMLTAG_USER_DATA_BUTTON = "_userDataButton";
    public static final String XMLTAG_USER_DATA_1 = "userData1";
    public static final String XMLTAG_USER_DATA_2 = "userData2";
    public static final String XMLTAG_USER_DATA_3 = "userData3";
    public static final String XMLTAG_USER_DATA_4 = "userData4";
    public static final String XMLTAG_USER_DATA_1_TITLE = "userData1Title";
    public static final String XMLTAG_USER_DATA_2_TITLE = "userData2Title";
    public static final String XMLTAG_USER_DATA_3_TITLE = "userData3Title";
    public static final String XMLTAG_USER_DATA_4_TITLE = "userData4Title";
    public static final String XMLTAG_USER = "user";
    public static final String XMLTAG_USERID = "userId";
    public static final String XMLTAG_CM_USERID = "cmUserId";
    public static final String XMLTAG_USERNAME = "username";
    public static final String XMLTAG_USERS = "users";
    /**
     * The value is gmtDelta, not a utc form, while XMLTAG_UTC just below is _utc, so the two share
     * no text.
     */
    public static final String XMLTAG_UTC_DELTA = "gmtDelta";
    public static final String XMLTAG_UTC = "_utc";
    public static final String XMLTAG_VALUE = "value";
    /**
     * XMLTAG_VERSION holds ver and XMLTAG_VERSION_ALT holds version; ver is a prefix of version,
     * so startsWith on ver accepts both.
     */
    public static final String XMLTAG_VERSION = "ver";
    public static final String XMLTAG_VERSION_ALT = "version";
    public static final String XMLTAG_VISIBILITY_CRITERIA = "visibilityCriteria";
    public static final String XMLTAG_VISIBILITY_CRITERIA_LIST = "visibilityCriteriaList";
    public static final String XMLTAG_VISIBILITY_GROUP = "visibilityGroup";
    public static final String XMLTAG_VISIBILITY_GROUPS = "visibilityGroups";
    /**
     * vistype starts vistype_public, and VISTYPE further down holds the same vistype text as this
     * field.
     */
    public static final String XMLTAG_VISTYPE = "vistype";
    public static final String XMLTAG_VISTYPE_PUBLIC = "vistype_public";
    public static final String XMLTAG_LICENSE_VERSION = "versionsOfLicensesToKeep";
    /**
     * emailUser is a prefix of emailUserPassword, so a startsWith test on the user tag also
     * accepts the password tag.
     */
    public static final String XMLTAG_EMAIL_LICENSE_USER = "emailUser";
    public static final String XMLTAG_EMAIL_LICENSE_PORT = "emailPort";
    public static final String XMLTAG_EMAIL_LICENSE_PROTOCOL = "emailProtocol";
    public static final String XMLTAG_EMAIL_LICENSE_HOST = "emailHost";
    public static final String XMLTAG_EMAIL_LICENSE_PWD = "emailUserPassword";
    public static final String XMLTAG_EMAIL_LICENSE_FREQUENCY = "emailFrequency";
    /**
     * licenseId has no underscore, unlike XMLTAG_LICENSE_ALT_ID, _licenseId, further up.
     */
    public static final String XMLTAG_LICENSE_ID = "licenseId";
    public static final String XMLTAG_LICENSE_VER = "licenseVersion";
    public static final String XMLTAG_LICENSE_SERVER_MATCH = "_licenseServerMatch";
    public static final String XMLTAG_WATERMARKHIGH = "_watermarkHigh";
    public static final String XMLTAG_WATERMARKNO = "_watermarkNumber";
    public static final String XMLTAG_WATERMARKDATE = "_watermarkDate";
    public static final String XMLTAG_WEBACCESS = "webAccess";
    /**
     * wsName and wsPort have no underscore, while _wsPort in the system setting constants further
     * down does, so wsPort and _wsPort are different keys.
     */
    public static final String XMLTAG_WEBSERVICENAME = "wsName";
    public static final String XMLTAG_WEBSERVICEPORT = "wsPort";
    public static final String XMLTAG_WEEKDAY = "weekday";
    public static final String XMLTAG_WEEKLY = "weekly";
    public static final String XMLTAG_WFD_NAME = "WFD_NAME";
    public static final String XMLTAG_XML = "xml";
    public static final String XMLTAG_YEARLY = "yearly";
    public static final String XMLTAG_YEARLYWEEKDAY = "yearlyWeekday";
    public static final String XMLTAG_WELCOME_MESSAGE = "welcomeMessage";
    public static final String XMLTAG_WORKFLOW_SLC_GROUP = "workflowSlcGroup";
  
    
    //File Agent
    public static final String XMLTAG_FILE_AGENT_LISTENER_ADDRESS = "listeneraddress";
	/**
	 * listenerport is all lower-case, so it does not equal XMLTAG_LISTENERPORT, listenerPort, even
	 * though both name a listener port.
	 */
	public static final String XMLTAG_FILE_AGENT_LISTENER_PORT = "listenerport";
	public static final String XMLTAG_FILE_AGENT_NO_PROC_WARNING = "noprocwarning";
	/**
	 * faservicestatus is a single lower-case word, so equals against faServiceStatus is false.
	 */
	public static final String XMLTAG_FILE_AGENT_STATUS = "faservicestatus";
	
	//SEAS
	public static final String XMLTAG_SEAS_PROFILE_NAME = "seasProfileName";
	/**
	 * The SEAS primary and alternate tags mirror each other as primaryAddress and primaryPort
	 * against alternateAddress and alternatePort.
	 */
	public static final String XMLTAG_SEAS_PRIMARY_ADDRESS = "primaryAddress";
	public static final String XMLTAG_SEAS_PRIMARY_PORT = "primaryPort";
	public static final String XMLTAG_SEAS_ALTERNATE_ADDRESS = "alternateAddress";
	public static final String XMLTAG_SEAS_ALTERNATE_PORT = "alternatePort";
	public static final String XMLTAG_SEAS_SECURE_CONNECTION = "secureConnection";
	
	//SSP/Perimeter Server
	public static final String XMLTAG_SSP_ADAPTER_NAME = "name";
	/**
	 * The SSP adapter and engine groups share the text name, description, status and
	 * statusMessage, so each of those pairs is one interned String and a tag alone does not say
	 * whether it belongs to an adapter or an engine.
	 */
	public static final String XMLTAG_SSP_ADAPTER_DESCRIPTION = "description";
	public static final String XMLTAG_SSP_ADAPTER_TYPE = "type";
	public static final String XMLTAG_SSP_ADAPTER_LISTEN_PORT = "listenPort";
	public static final String XMLTAG_SSP_ADAPTER_NETMAP = "netmap";
	public static final String XMLTAG_SSP_ADAPTER_ROUTING_TYPE = "routingType";
	public static final String XMLTAG_SSP_ADAPTER_SNODE_NETMAP_ENTRY = "snodeNetmapEntry";
	public static final String XMLTAG_SSP_ADAPTER_STATUS = "status";
    public static final String XMLTAG_SSP_ADAPTER_INBOUND_PERIMETER_SERVER = "inboundPerimeterServer";
    public static final String XMLTAG_SSP_ADAPTER_OUTBOUND_PERIMETER_SERVER = "outboundPerimeterServer";
    public static final String XMLTAG_SSP_ADAPTER_EA_PERIMETER_SERVER = "eaPerimeterServer";
    public static final String XMLTAG_SSP_ADAPTER_EA_SERVER = "eaServer";
    public static final String XMLTAG_SSP_ADAPTER_STARTUP_MODE = "startupMode";
    public static final String XMLTAG_SSP_ADAPTER_STATUS_MESSAGE = "statusMessage";
	public static final String XMLTAG_SSP_ADAPTER_ENGINE_NAME = "engineName";

	/**
	 * The engine name is name, the same text as XMLTAG_NAME and XMLTAG_SSP_ADAPTER_NAME, so all
	 * three fields refer to one interned String.
	 */
	public static final String XMLTAG_SSP_ENGINE_NAME = "name";
	public static final String XMLTAG_SSP_ENGINE_DESCRIPTION = "description";
	public static final String XMLTAG_SSP_ENGINE_HOST_ADDRESS = "hostAddress";
	public static final String XMLTAG_SSP_ENGINE_HOST_PORT = "hostPort";
	public static final String XMLTAG_SSP_ENGINE_LOCAL_BIND_ADDRESS = "localBindAddress";
	public static final String XMLTAG_SSP_ENGINE_LOGGING_LEVEL = "loggingLevel";
	public static final String XMLTAG_SSP_ENGINE_PERIMETER_SERVER_LOGGING_LEVEL = "perimeterServerLoggingLevel";
	public static final String XMLTAG_SSP_ENGINE_CERTICOM_LOGGING_LEVEL = "certicomLoggingLevel";
	public static final String XMLTAG_SSP_ENGINE_USER_STORE_NAME = "userStoreName";
	public static final String XMLTAG_SSP_ENGINE_STATUS = "status";
	public static final String XMLTAG_SSP_ENGINE_LAST_CONFIG_PUSH = "lastConfigPush";
	public static final String XMLTAG_SSP_ENGINE_STATUS_MESSAGE = "statusMessage";
	public static final String XMLTAG_SSP_ENGINE_DATE_STARTED = "dateStarted";
	/**
	 * cmVersionId is versionId with cm in front and V capitalised, following the cm rule used for
	 * cmApiPort and cmHostName.
	 */
	public static final String XMLTAG_SSP_ENGINE_CM_VERSION = "cmVersionId";
	public static final String XMLTAG_SSP_ENGINE_VERSION = "versionId";
	
    /**
     * Constants used for attribute names within Process Information XML
     */
    public static final String SERVER = "server";
    /**
     * The values here differ from the field names, so documents carry the value text:
     * MAX_CON_PROCS is highWaterMark and TIMES_MAX_REA is timesHighWaterMarkReached, which starts
     * with neither highWaterMark nor any other value in this group.
     */
    public static final String MAX_CON_PROCS = "highWaterMark";
    public static final String TIMES_MAX_REA = "timesHighWaterMarkReached";
    public static final String LAST_MAX_REA = "lastTimeHighWaterMarkReached";
    public static final String TIMES_ABOVE_LIMIT = "timesAboveLimit";
    /**
     * TIMES_PROCS_EXC_LIMIT holds startsAboveLimit, while TIMES_ABOVE_LIMIT holds timesAboveLimit;
     * the two values share only the AboveLimit ending.
     */
    public static final String TIMES_PROCS_EXC_LIMIT = "startsAboveLimit";
    public static final String LAST_TIME_LIMIT_EXC = "lastTimeWentOverLimit";
    public static final String STTIME_LONG_PERIOD = "startTimeOfLongestTimeOverLimit";
    public static final String LONG_PER_OVERLIMIT = "longestTimeOverLimit";
    public static final String PERC_OVER_LIMIT = "percOverLimit";
    public static final String TIMES_EXC_MAX_DUR = "timesMaxDurationExceeded";
    public static final String LONG_EXC_MAX_DUR = "longestProcessExceedingMaxDuration";
    /**
     * Constants used for attribute names within User Data XML
     */
    public static final String NEWCATTYPE_SERVER = "cattype";
    /**
     * VISTYPE holds vistype, the same text as XMLTAG_VISTYPE, and NEWCATTYPE_SERVER holds cattype
     * like XMLTAG_CATTYPE.
     */
    public static final String VISTYPE = "vistype";
    /**
     * Constants used to validate ID fields on various objects
     */
    public static final String VALID_ID_CHARS =
            "Fill in this string!!!";
    /**
     * The pattern accepts one or more ASCII letters, digits or underscores. With String.matches
     * the whole input must match, so node_1 passes while node-1 and node 1 fail, and the plus
     * quantifier rejects a zero-length name. With Matcher.find any input containing one such
     * character matches.
     */
    public static final String REGEXP_OBJECT_NAME =
            "[a-zA-Z0-9_]+";
    public static final int DOUBLE_CLICK_INTERVAL = 300;
    /**
     * Constant used to identify the system setting for the websserver port
     */
    public static final String _WS_PORT = "_wsPort";
    /**
     * _adapterStatusMonitorRestTime starts with an underscore, like _wsPort just above, whose text
     * differs from XMLTAG_WEBSERVICEPORT only by that underscore.
     */
    public static final String _ADAPTER_STATUS_MONITOR_REST_TIME = "_adapterStatusMonitorRestTime";
    public static final int MAXIMUM_EXCLUDED_BPS = 255;
    public static final int MAXIMUM_DBOS400_LIBRARY_NAME_LEN = 10;
    /**
     * The keystore and truststore keys mirror each other: keyStoreType and trustStoreType,
     * keyStoreLocation and trustStoreLocation, and keyStorePassword and trustStorePassword. The
     * certificate keys become certAlias and trustCertAlias, and certLocation and
     * trustCertLocation.
     */
    public static final String HTTPS_KEYSTORE_TYPE = "keyStoreType";
    public static final String HTTPS_KEYSTORE_LOC = "keyStoreLocation";
    public static final String HTTPS_KEYSTORE_PASS = "keyStorePassword";
    public static final String HTTPS_KEYSTORE_CERT_ALIAS = "certAlias";
    public static final String HTTPS_KEYSTORE_CERT_LOC = "certLocation";
    public static final String HTTPS_TRUSTSTORE_TYPE = "trustStoreType";
    public static final String HTTPS_TRUSTSTORE_LOC = "trustStoreLocation";
    public static final String HTTPS_TRUSTSTORE_PASS = "trustStorePassword";
    public static final String HTTPS_TRUSTSTORE_CERT_ALIAS =
            "trustCertAlias";
    public static final String HTTPS_TRUSTSTORE_CERT_LOC =
            "trustCertLocation";
    /**
     * Constants used for server explorer names
     */
    public static final String EXPLORER_CATTYPE_SERVER = "cattype";
    /**
     * cattype2 is EXPLORER_CATTYPE_SERVER followed by 2, so a startsWith test on cattype accepts
     * both explorer values.
     */
    public static final String EXPLORER_CATTYPE_SERVER2 = "cattype2";
    /**
     * unmanserver ends with manserver, so "unmanserver".endsWith(EXPLORER_MANAGED_SERVER) is true;
     * only equals separates managed from unmanaged.
     */
    public static final String EXPLORER_MANAGED_SERVER = "manserver";
    public static final String EXPLORER_UNMANAGED_SERVER = "unmanserver";
    public static final String EXPLORER_NODETEST_RESULT = "connResult";
    /**
     * Constants used to define non-built in xml id and attribute names
     */
    public static final String WORKFLOW_SLC_GROUP = "WORKFLOW_SLC_GROUP";
    /**
     * These values are upper-case with underscores and equal their field names.
     * DATA_VISIBILITY_GROUP does not equal the dataVisibilityGroup tag, and WORKFLOW_SLC_GROUP
     * does not equal workflowSlcGroup.
     */
    public static final String DATA_VISIBILITY_GROUP = "DATA_VISIBILITY_GROUP";
    public static final String CONNECTION_SET = "CONNECTION_SET";
    /**
     * Constants used for graphical system settings
     */
    public static final String GRAPHICAL_SYSTEM_SETTINGS = "graphicalSystemSettings";
    /**
     * All four graphical settings start with graphical, and graphicalOtherValue and
     * graphicalOtherProcesses share graphicalOther, so startsWith on that part accepts both.
     */
    public static final String GRAPHICAL_HIGH_WATER = "graphicalHighWater";
    public static final String GRAPHICAL_OTHER_VALUE = "graphicalOtherValue";
    public static final String GRAPHICAL_OTHER_PROCESSES = "graphicalOtherProcesses";
    /**
     * Constants for template server containers and incidental fields
     */
    public static final String TEMPLATE_NODE = "***TEMPLATE***";
    /**
     * _isTemplate and _showGoto start with an underscore. TEMPLATE_NODE just above holds
     * asterisks, which are quantifiers in a regular expression, so using it with String.matches,
     * split or replaceAll needs Pattern.quote, while equals and String.replace treat it literally.
     */
    public static final String IS_TEMPLATE = "_isTemplate";
    public static final String SHOW_GOTO = "_showGoto";
    /**
     * These six values equal the XMLTAG_CONFIG tags further up, and NETMAP also equals
     * XMLTAG_SSP_ADAPTER_NETMAP, so all three netmap fields share one interned String.
     */
    public static final String TEMPLATES = "templates";
    public static final String NETMAP = "netmap";
    public static final String INITPARMS = "initparms";
	public static final String USERPROXY = "userproxy";
    public static final String FUNCTIONALAUTH = "functionalauth";
    public static final String SECUREPLUS = "secureplus";
    /**
     * Constants for template server functions
     */
    public static final String _CRUD_MODE = "_crudMode";
    /**
     * __delete starts with two underscores, and _crudMode with one, so the number of leading
     * underscores is part of each key.
     */
    public static final String __DELETE = "__delete";
    /**
     * Each key is a base tag plus a suffix: versionCount plus R gives versionCountR, and
     * minVersionAge plus System gives minVersionAgeSystem.
     */
    public static final String VERSION_COUNT_R = "versionCountR";
    public static final String MIN_VERSION_AGE_R = "minVersionAgeR";
    public static final String VERSION_COUNT_SYSTEM = "versionCountSystem";
    public static final String MIN_VERSION_AGE_SYSTEM = "minVersionAgeSystem";
    /**
     * _NEVER and _DAILY_R_INTERVAL repeat the text of XMLTAG_NEVER and XMLTAG_DAILY_R_INTERVAL
     * further up, so either name gives the same interned String; _system has no XMLTAG twin here.
     */
    public static final String _SYSTEM = "_system";
    public static final String _NEVER = "_never";
    public static final String _DAILY_R_INTERVAL = "_dailyRInterval";

    public static final int DEFAULT_GROUP_MAX_NODE_LIMIT = 10;
    public static final String EMPTY_STRING = "";
    /**
     * LESSTHAN, GREATERTHAN and NONE contain angle brackets. Placed in XML character data, a
     * less-than sign must be escaped as &lt;, so NONE written into a document unescaped would
     * start what a parser reads as a tag.
     */
    public static final String LESSTHAN = "<";
    public static final String GREATERTHAN = ">";
    public static final String NONE = "<None>";
    /**
     * The three MIN and MAX pairs each span 1 to 9999. They are separate constants, so changing
     * one pair leaves the other two unchanged.
     */
    public static final int VERSION_AGE_MIN = 1;
    public static final int VERSION_AGE_MAX = 9999;
    public static final int VERSION_COUNT_MIN = 1;
    public static final int VERSION_COUNT_MAX = 9999;
    public static final int CERTIFICATE_EXPIRY_MIN = 1;
    public static final int CERTIFICATE_EXPIRY_MAX = 9999;
    /**
     * These defaults are plain strings. DEFAULT_QF_PORT is the text 1414, not an int, so a caller
     * needing a number parses it, and Integer.parseInt gives 1414.
     */
    public static final String DEFAULT_QF_SUBSCRIBER_NAME = "QuickFileSCC";
    /**
     * SYSTEM.ADMIN.SVRCONN and QUICKFILE.EVENT contain periods, which match any character in a
     * regular expression, so the Pattern.quote rule given for SESSION.ADAPTER_NAME applies to them
     * too.
     */
    public static final String DEFAULT_QF_CHANNEL_NAME = "SYSTEM.ADMIN.SVRCONN";
    public static final String DEFAULT_QF_TOPIC_NAME = "QUICKFILE.EVENT";
    public static final String DEFAULT_QF_PORT = "1414";
    public static final String DEFAULT_QF_QUEUE_MANAGER_NAME = "QM.QUICKFILE";
       
    /*
     * Constant used to identify built in rules
     */
    public static final String BUILT_IN_RULE_PREFIX = "SCC Built-In ";
    /**
     * BUILT_IN_RULE_PREFIX just above ends with a space, so the prefix plus Foo gives SCC Built-In
     * Foo. A startsWith test with the prefix needs that space, and "SCC Built-InFoo" would not
     * match.
     */
    public static final String BUILT_IN_TAB_CSS = "BUILT_IN_TAB";

    /**
     * SERVERS_INTERNAL_ACTIONS and BUILT_IN_TAB_CSS, just above, are upper-case with underscores
     * and equal their own field names, like the DATA_VISIBILITY_GROUP group further up.
     */
    public static final String SERVERS_INTERNAL_ACTIONS = "SERVERS_INTERNAL_ACTIONS";
    
}
