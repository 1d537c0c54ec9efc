package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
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
import java.util.LinkedHashSet;
import java.util.Set;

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
 * Represents a single instance of a file transfer execution
 */
public abstract  class FileTransfer
    extends Entity
    implements PersistenceCapable
{
	/**
	 * The metadata for the entity type
	 */
    public static final EntityDefinition DEFINITION = 
        (EntityDefinition)MetadataManager.
            getInstance().
                getType("com.ibm.cc.model.FileTransfer");

    /**
     * The metadata for the correlationId persistent attribute.
     */
    public static final Attribute CORRELATION_ID = 
        DEFINITION.
            getAttribute("correlationId");

    /**
     * The metadata for the dataVisibilityGroups persistent attribute.
     */
    public static final Attribute DATA_VISIBILITY_GROUPS = 
        DEFINITION.
            getAttribute("dataVisibilityGroups");

    /**
     * The metadata for the direction persistent attribute.
     */
    public static final Attribute DIRECTION = 
        DEFINITION.
            getAttribute("direction");

    /**
     * The metadata for the duration persistent attribute.
     */
    public static final Attribute DURATION = 
        DEFINITION.
            getAttribute("duration");

    /**
     * The metadata for the ended persistent attribute.
     */
    public static final Attribute ENDED = 
        DEFINITION.
            getAttribute("ended");

    /**
     * The metadata for the endedDay persistent attribute.
     */
    public static final Attribute ENDED_DAY = 
        DEFINITION.
            getAttribute("endedDay");

    /**
     * The metadata for the endedHour persistent attribute.
     */
    public static final Attribute ENDED_HOUR = 
        DEFINITION.
            getAttribute("endedHour");

    /**
     * The metadata for the endedMonth persistent attribute.
     */
    public static final Attribute ENDED_MONTH = 
        DEFINITION.
            getAttribute("endedMonth");

    /**
     * The metadata for the fileSize persistent attribute.
     */
    public static final Attribute FILE_SIZE = 
        DEFINITION.
            getAttribute("fileSize");

    /**
     * The metadata for the fileType persistent attribute.
     */
    public static final Attribute FILE_TYPE = 
        DEFINITION.
            getAttribute("fileType");

    /**
     * The metadata for the id persistent attribute.
     */
    public static final Attribute ID = 
        DEFINITION.
            getAttribute("id");

    /**
     * The metadata for the localFileName persistent attribute.
     */
    public static final Attribute LOCAL_FILE_NAME = 
        DEFINITION.
            getAttribute("localFileName");

    /**
     * The metadata for the localOrg persistent attribute.
     */
    public static final Attribute LOCAL_ORG = 
        DEFINITION.
            getAttribute("localOrg");

    /**
     * The metadata for the localPath persistent attribute.
     */
    public static final Attribute LOCAL_PATH = 
        DEFINITION.
            getAttribute("localPath");

    /**
     * The metadata for the process persistent attribute.
     */
    public static final Attribute PROCESS = 
        DEFINITION.
            getAttribute("process");

    /**
     * The metadata for the protocol persistent attribute.
     */
    public static final Attribute PROTOCOL = 
        DEFINITION.
            getAttribute("protocol");

    /**
     * The metadata for the remoteFileName persistent attribute.
     */
    public static final Attribute REMOTE_FILE_NAME = 
        DEFINITION.
            getAttribute("remoteFileName");

    /**
     * The metadata for the remoteOrg persistent attribute.
     */
    public static final Attribute REMOTE_ORG = 
        DEFINITION.
            getAttribute("remoteOrg");

    /**
     * The metadata for the remotePath persistent attribute.
     */
    public static final Attribute REMOTE_PATH = 
        DEFINITION.
            getAttribute("remotePath");

    /**
     * The metadata for the remoteServer persistent attribute.
     */
    public static final Attribute REMOTE_SERVER = 
        DEFINITION.
            getAttribute("remoteServer");

    /**
     * The metadata for the returnCode persistent attribute.
     */
    public static final Attribute RETURN_CODE = 
        DEFINITION.
            getAttribute("returnCode");

    /**
     * The metadata for the server persistent attribute.
     */
    public static final Attribute SERVER = 
        DEFINITION.
            getAttribute("server");

    /**
     * The metadata for the started persistent attribute.
     */
    public static final Attribute STARTED = 
        DEFINITION.
            getAttribute("started");

    /**
     * The metadata for the startedDay persistent attribute.
     */
    public static final Attribute STARTED_DAY = 
        DEFINITION.
            getAttribute("startedDay");

    /**
     * The metadata for the startedHour persistent attribute.
     */
    public static final Attribute STARTED_HOUR = 
        DEFINITION.
            getAttribute("startedHour");

    /**
     * The metadata for the startedMonth persistent attribute.
     */
    public static final Attribute STARTED_MONTH = 
        DEFINITION.
            getAttribute("startedMonth");

    /**
     * The metadata for the status persistent attribute.
     */
    public static final Attribute STATUS = 
        DEFINITION.
            getAttribute("status");

    /**
     * The metadata for the stepName persistent attribute.
     */
    public static final Attribute STEP_NAME = 
        DEFINITION.
            getAttribute("stepName");

    /**
     * The metadata for the tag1 persistent attribute.
     */
    public static final Attribute TAG1 = 
        DEFINITION.
            getAttribute("tag1");

    /**
     * The metadata for the tag10 persistent attribute.
     */
    public static final Attribute TAG10 = 
        DEFINITION.
            getAttribute("tag10");

    /**
     * The metadata for the tag2 persistent attribute.
     */
    public static final Attribute TAG2 = 
        DEFINITION.
            getAttribute("tag2");

    /**
     * The metadata for the tag3 persistent attribute.
     */
    public static final Attribute TAG3 = 
        DEFINITION.
            getAttribute("tag3");

    /**
     * The metadata for the tag4 persistent attribute.
     */
    public static final Attribute TAG4 = 
        DEFINITION.
            getAttribute("tag4");

    /**
     * The metadata for the tag5 persistent attribute.
     */
    public static final Attribute TAG5 = 
        DEFINITION.
            getAttribute("tag5");

    /**
     * The metadata for the tag6 persistent attribute.
     */
    public static final Attribute TAG6 = 
        DEFINITION.
            getAttribute("tag6");

    /**
     * The metadata for the tag7 persistent attribute.
     */
    public static final Attribute TAG7 = 
        DEFINITION.
            getAttribute("tag7");

    /**
     * The metadata for the tag8 persistent attribute.
     */
    public static final Attribute TAG8 = 
        DEFINITION.
            getAttribute("tag8");

    /**
     * The metadata for the tag9 persistent attribute.
     */
    public static final Attribute TAG9 = 
        DEFINITION.
            getAttribute("tag9");

    /**
     * The metadata for the nodeType persistent attribute.
     */
    public static final Attribute NODE_TYPE = 
        DEFINITION.
            getAttribute("nodeType");

    /**
     * The correlationId persistent attribute.
     */
    private java.lang.String _correlationId;

    /**
     * The dataVisibilityGroups persistent attribute.
     */
    private java.util.LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup> _dataVisibilityGroups = new java.util.LinkedHashSet<com.ibm.cc.model.DataVisibilityGroup>();

    /**
     * The direction persistent attribute.
     */
    private java.lang.String _direction;

    /**
     * The duration persistent attribute.
     */
    private java.lang.Long _duration;

    /**
     * The ended persistent attribute.
     */
    private java.util.Date _ended;

    /**
     * The endedDay persistent attribute.
     */
    private java.util.Date _endedDay;

    /**
     * The endedHour persistent attribute.
     */
    private java.util.Date _endedHour;

    /**
     * The endedMonth persistent attribute.
     */
    private java.util.Date _endedMonth;

    /**
     * The fileSize persistent attribute.
     */
    private java.lang.Long _fileSize;

    /**
     * The fileType persistent attribute.
     */
    private java.lang.String _fileType;

    /**
     * The id persistent attribute.
     */
    private java.lang.Long _id;

    /**
     * The localFileName persistent attribute.
     */
    private java.lang.String _localFileName;

    /**
     * The localOrg persistent attribute.
     */
    private java.lang.String _localOrg;

    /**
     * The localPath persistent attribute.
     */
    private java.lang.String _localPath;

    /**
     * The process persistent attribute.
     */
    private com.ibm.cc.model.Process _process;

    /**
     * The protocol persistent attribute.
     */
    private java.lang.String _protocol;

    /**
     * The remoteFileName persistent attribute.
     */
    private java.lang.String _remoteFileName;

    /**
     * The remoteOrg persistent attribute.
     */
    private java.lang.String _remoteOrg;

    /**
     * The remotePath persistent attribute.
     */
    private java.lang.String _remotePath;

    /**
     * The remoteServer persistent attribute.
     */
    private com.ibm.cc.model.Server _remoteServer;

    /**
     * The returnCode persistent attribute.
     */
    private java.lang.String _returnCode;

    /**
     * The server persistent attribute.
     */
    private com.ibm.cc.model.Server _server;

    /**
     * The started persistent attribute.
     */
    private java.util.Date _started;

    /**
     * The startedDay persistent attribute.
     */
    private java.util.Date _startedDay;

    /**
     * The startedHour persistent attribute.
     */
    private java.util.Date _startedHour;

    /**
     * The startedMonth persistent attribute.
     */
    private java.util.Date _startedMonth;

    /**
     * The status persistent attribute.
     */
    private java.lang.String _status;

    /**
     * The stepName persistent attribute.
     */
    private java.lang.String _stepName;

    /**
     * The tag1 persistent attribute.
     */
    private java.lang.String _tag1;

    /**
     * The tag10 persistent attribute.
     */
    private java.lang.String _tag10;

    /**
     * The tag2 persistent attribute.
     */
    private java.lang.String _tag2;

    /**
     * The tag3 persistent attribute.
     */
    private java.lang.String _tag3;

    /**
     * The tag4 persistent attribute.
     */
    private java.lang.String _tag4;

    /**
     * The tag5 persistent attribute.
     */
    private java.lang.String _tag5;

    /**
     * The tag6 persistent attribute.
     */
    private java.lang.String _tag6;

    /**
     * The tag7 persistent attribute.
     */
    private java.lang.String _tag7;

    /**
     * The tag8 persistent attribute.
     */
    private java.lang.String _tag8;

    /**
     * The tag9 persistent attribute.
     */
    private java.lang.String _tag9;

    /**
     * The nodeType persistent attribute.
     */
    private java.lang.Integer _nodeType;

    /**
     * A protected constructor to ensure all subclasses must use newInstance
     * for instantiation.
     * Clients should not use this method.
     */
    protected FileTransfer() { }

    /**
     * Gets the value of the correlationId persistent attribute.
     */
    public java.lang.String getCorrelationId() { return pcGet_correlationId(this); }

    /**
     * Sets the correlationId persistent attribute.
     */
    public void setCorrelationId(java.lang.String correlationId) { pcSet_correlationId(this, correlationId); }

    /**
     * Gets the count of dataVisibilityGroups.
     */
    public int getDataVisibilityGroupCount()
    {
        // This reads through the tracked getter, so a managed instance may load the set first. It
        // throws NullPointerException if the set has been cleared to null.
        return getDataVisibilityGroups().size();
    }

    /**
     * Adds the given object to dataVisibilityGroups, if it is not already present.
     */
    public  void addToDataVisibilityGroups(com.ibm.cc.model.DataVisibilityGroup dataVisibilityGroup)
    {
        // A duplicate is not added. The set would ignore it anyway, but checking first avoids a
        // needless write to a tracked collection.
        if (!getDataVisibilityGroups().contains(dataVisibilityGroup))
            getDataVisibilityGroups().add(dataVisibilityGroup);
    }

    /**
     * Removes the given object from dataVisibilityGroups.
     */
    public void removeFromDataVisibilityGroups(com.ibm.cc.model.DataVisibilityGroup dataVisibilityGroup)
    {
        // Removing an element that is not present leaves the set unchanged.
        getDataVisibilityGroups().remove(dataVisibilityGroup);
    }

    /**
     * Removes all objects from dataVisibilityGroups.
     */
    public void removeAllDataVisibilityGroups()
    {
        getDataVisibilityGroups().clear();
    }

    /**
     * Gets the value of the dataVisibilityGroups persistent attribute.
     */
    public java.util.Set<com.ibm.cc.model.DataVisibilityGroup> getDataVisibilityGroups() { return pcGet_dataVisibilityGroups(this); }

    /**
     * Sets the dataVisibilityGroups persistent attribute.
     */
    public void setDataVisibilityGroups(java.util.Set<com.ibm.cc.model.DataVisibilityGroup> dataVisibilityGroups) { setValue(DATA_VISIBILITY_GROUPS, dataVisibilityGroups); }

    /**
     * Gets the value of the direction persistent attribute.
     */
    public java.lang.String getDirection() { return pcGet_direction(this); }

    /**
     * Sets the direction persistent attribute.
     */
    public void setDirection(java.lang.String direction) { pcSet_direction(this, direction); }

    /**
     * Gets the value of the duration persistent attribute.
     */
    public java.lang.Long getDuration() { return pcGet_duration(this); }

    /**
     * Sets the duration persistent attribute.
     */
    public void setDuration(java.lang.Long duration) { pcSet_duration(this, duration); }

    /**
     * Gets the value of the ended persistent attribute.
     */
    public java.util.Date getEnded() { return pcGet_ended(this); }

    /**
     * Sets the ended persistent attribute.
     */
    public void setEnded(java.util.Date ended) { pcSet_ended(this, ended); }

    /**
     * Gets the value of the endedDay persistent attribute.
     */
    public java.util.Date getEndedDay() { return pcGet_endedDay(this); }

    /**
     * Sets the endedDay persistent attribute.
     */
    public void setEndedDay(java.util.Date endedDay) { pcSet_endedDay(this, endedDay); }

    /**
     * Gets the value of the endedHour persistent attribute.
     */
    public java.util.Date getEndedHour() { return pcGet_endedHour(this); }

    /**
     * Sets the endedHour persistent attribute.
     */
    public void setEndedHour(java.util.Date endedHour) { pcSet_endedHour(this, endedHour); }

    /**
     * Gets the value of the endedMonth persistent attribute.
     */
    public java.util.Date getEndedMonth() { return pcGet_endedMonth(this); }

    /**
     * Sets the endedMonth persistent attribute.
     */
    public void setEndedMonth(java.util.Date endedMonth) { pcSet_endedMonth(this, endedMonth); }

    /**
     * Gets the value of the fileSize persistent attribute.
     */
    public java.lang.Long getFileSize() { return pcGet_fileSize(this); }

    /**
     * Sets the fileSize persistent attribute.
     */
    public void setFileSize(java.lang.Long fileSize) { pcSet_fileSize(this, fileSize); }

    /**
     * Gets the value of the fileType persistent attribute.
     */
    public java.lang.String getFileType() { return pcGet_fileType(this); }

    /**
     * Sets the fileType persistent attribute.
     */
    public void setFileType(java.lang.String fileType) { pcSet_fileType(this, fileType); }

    /**
     * Gets the value of the id persistent attribute.
     */
    public java.lang.Long getId() { return pcGet_id(this); }

    /**
     * Sets the id persistent attribute.
     */
    public void setId(java.lang.Long id) { pcSet_id(this, id); }

    /**
     * Gets the value of the localFileName persistent attribute.
     */
    public java.lang.String getLocalFileName() { return pcGet_localFileName(this); }

    /**
     * Sets the localFileName persistent attribute.
     */
    public void setLocalFileName(java.lang.String localFileName) { pcSet_localFileName(this, localFileName); }

    /**
     * Gets the value of the localOrg persistent attribute.
     */
    public java.lang.String getLocalOrg() { return pcGet_localOrg(this); }

    /**
     * Sets the localOrg persistent attribute.
     */
    public void setLocalOrg(java.lang.String localOrg) { pcSet_localOrg(this, localOrg); }

    /**
     * Gets the value of the localPath persistent attribute.
     */
    public java.lang.String getLocalPath() { return pcGet_localPath(this); }

    /**
     * Sets the localPath persistent attribute.
     */
    public void setLocalPath(java.lang.String localPath) { pcSet_localPath(this, localPath); }

    /**
     * Gets the value of the process persistent attribute.
     */
    public com.ibm.cc.model.Process getProcess() { return pcGet_process(this); }

    /**
     * Sets the process persistent attribute.
     */
    public void setProcess(com.ibm.cc.model.Process process) { pcSet_process(this, process); }

    /**
     * Gets the value of the protocol persistent attribute.
     */
    public java.lang.String getProtocol() { return pcGet_protocol(this); }

    /**
     * Sets the protocol persistent attribute.
     */
    public void setProtocol(java.lang.String protocol) { pcSet_protocol(this, protocol); }

    /**
     * Gets the value of the remoteFileName persistent attribute.
     */
    public java.lang.String getRemoteFileName() { return pcGet_remoteFileName(this); }

    /**
     * Sets the remoteFileName persistent attribute.
     */
    public void setRemoteFileName(java.lang.String remoteFileName) { pcSet_remoteFileName(this, remoteFileName); }

    /**
     * Gets the value of the remoteOrg persistent attribute.
     */
    public java.lang.String getRemoteOrg() { return pcGet_remoteOrg(this); }

    /**
     * Sets the remoteOrg persistent attribute.
     */
    public void setRemoteOrg(java.lang.String remoteOrg) { pcSet_remoteOrg(this, remoteOrg); }

    /**
     * Gets the value of the remotePath persistent attribute.
     */
    public java.lang.String getRemotePath() { return pcGet_remotePath(this); }

    /**
     * Sets the remotePath persistent attribute.
     */
    public void setRemotePath(java.lang.String remotePath) { pcSet_remotePath(this, remotePath); }

    /**
     * Gets the value of the remoteServer persistent attribute.
     */
    public com.ibm.cc.model.Server getRemoteServer() { return pcGet_remoteServer(this); }

    /**
     * Sets the remoteServer persistent attribute.
     */
    public void setRemoteServer(com.ibm.cc.model.Server remoteServer) { pcSet_remoteServer(this, remoteServer); }

    /**
     * Gets the value of the returnCode persistent attribute.
     */
    public java.lang.String getReturnCode() { return pcGet_returnCode(this); }

    /**
     * Sets the returnCode persistent attribute.
     */
    public void setReturnCode(java.lang.String returnCode) { pcSet_returnCode(this, returnCode); }

    /**
     * Gets the value of the server persistent attribute.
     */
    public com.ibm.cc.model.Server getServer() { return pcGet_server(this); }

    /**
     * Sets the server persistent attribute.
     */
    public void setServer(com.ibm.cc.model.Server server) { pcSet_server(this, server); }

    /**
     * Gets the value of the started persistent attribute.
     */
    public java.util.Date getStarted() { return pcGet_started(this); }

    /**
     * Sets the started persistent attribute.
     */
    public void setStarted(java.util.Date started) { pcSet_started(this, started); }

    /**
     * Gets the value of the startedDay persistent attribute.
     */
    public java.util.Date getStartedDay() { return pcGet_startedDay(this); }

    /**
     * Sets the startedDay persistent attribute.
     */
    public void setStartedDay(java.util.Date startedDay) { pcSet_startedDay(this, startedDay); }

    /**
     * Gets the value of the startedHour persistent attribute.
     */
    public java.util.Date getStartedHour() { return pcGet_startedHour(this); }

    /**
     * Sets the startedHour persistent attribute.
     */
    public void setStartedHour(java.util.Date startedHour) { pcSet_startedHour(this, startedHour); }

    /**
     * Gets the value of the startedMonth persistent attribute.
     */
    public java.util.Date getStartedMonth() { return pcGet_startedMonth(this); }

    /**
     * Sets the startedMonth persistent attribute.
     */
    public void setStartedMonth(java.util.Date startedMonth) { pcSet_startedMonth(this, startedMonth); }

    /**
     * Gets the value of the status persistent attribute.
     */
    public java.lang.String getStatus() { return pcGet_status(this); }

    /**
     * Sets the status persistent attribute.
     */
    public void setStatus(java.lang.String status) { pcSet_status(this, status); }

    /**
     * Gets the value of the stepName persistent attribute.
     */
    public java.lang.String getStepName() { return pcGet_stepName(this); }

    /**
     * Sets the stepName persistent attribute.
     */
    public void setStepName(java.lang.String stepName) { pcSet_stepName(this, stepName); }

    /**
     * Gets the value of the tag1 persistent attribute.
     */
    public java.lang.String getTag1() { return pcGet_tag1(this); }

    /**
     * Sets the tag1 persistent attribute.
     */
    public void setTag1(java.lang.String tag1) { pcSet_tag1(this, tag1); }

    /**
     * Gets the value of the tag10 persistent attribute.
     */
    public java.lang.String getTag10() { return pcGet_tag10(this); }

    /**
     * Sets the tag10 persistent attribute.
     */
    public void setTag10(java.lang.String tag10) { pcSet_tag10(this, tag10); }

    /**
     * Gets the value of the tag2 persistent attribute.
     */
    public java.lang.String getTag2() { return pcGet_tag2(this); }

    /**
     * Sets the tag2 persistent attribute.
     */
    public void setTag2(java.lang.String tag2) { pcSet_tag2(this, tag2); }

    /**
     * Gets the value of the tag3 persistent attribute.
     */
    public java.lang.String getTag3() { return pcGet_tag3(this); }

    /**
     * Sets the tag3 persistent attribute.
     */
    public void setTag3(java.lang.String tag3) { pcSet_tag3(this, tag3); }

    /**
     * Gets the value of the tag4 persistent attribute.
     */
    public java.lang.String getTag4() { return pcGet_tag4(this); }

    /**
     * Sets the tag4 persistent attribute.
     */
    public void setTag4(java.lang.String tag4) { pcSet_tag4(this, tag4); }

    /**
     * Gets the value of the tag5 persistent attribute.
     */
    public java.lang.String getTag5() { return pcGet_tag5(this); }

    /**
     * Sets the tag5 persistent attribute.
     */
    public void setTag5(java.lang.String tag5) { pcSet_tag5(this, tag5); }

    /**
     * Gets the value of the tag6 persistent attribute.
     */
    public java.lang.String getTag6() { return pcGet_tag6(this); }

    /**
     * Sets the tag6 persistent attribute.
     */
    public void setTag6(java.lang.String tag6) { pcSet_tag6(this, tag6); }

    /**
     * Gets the value of the tag7 persistent attribute.
     */
    public java.lang.String getTag7() { return pcGet_tag7(this); }

    /**
     * Sets the tag7 persistent attribute.
     */
    public void setTag7(java.lang.String tag7) { pcSet_tag7(this, tag7); }

    /**
     * Gets the value of the tag8 persistent attribute.
     */
    public java.lang.String getTag8() { return pcGet_tag8(this); }

    /**
     * Sets the tag8 persistent attribute.
     */
    public void setTag8(java.lang.String tag8) { pcSet_tag8(this, tag8); }

    /**
     * Gets the value of the tag9 persistent attribute.
     */
    public java.lang.String getTag9() { return pcGet_tag9(this); }

    /**
     * Sets the tag9 persistent attribute.
     */
    public void setTag9(java.lang.String tag9) { pcSet_tag9(this, tag9); }

    /**
     * Gets the value of the nodeType persistent attribute.
     */
    public java.lang.Integer getNodeType() { return pcGet_nodeType(this); }

    /**
     * Sets the nodeType persistent attribute.
     */
    public void setNodeType(java.lang.Integer nodeType) { pcSet_nodeType(this, nodeType); }

    /**
     * Creates a new query for this type of entity.
     */
    public static ObjectQuery<com.ibm.cc.model.FileTransfer> select()
    {
        // Each call returns a new query object. Queries are not shared.
        return new ObjectQuery<com.ibm.cc.model.FileTransfer>(DEFINITION);
    }

    /**
     * Creates new bulk updater for this type of entity.
     */
    public static ObjectUpdate<com.ibm.cc.model.FileTransfer> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.FileTransfer>(DEFINITION);
    }

    /**
     * Creates a new bulk deleter for this type of entity.
     */
    public static ObjectDelete<com.ibm.cc.model.FileTransfer> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.FileTransfer>(DEFINITION);
    }

    /**
     * Finds an instance of this type of entity with the given identity.
     */
    public static com.ibm.cc.model.FileTransfer findByKey(java.lang.Long id)
        throws NoSuchObjectException
    {
        // The first read service tried is the one obtained with true as its first flag. The second
        // attempt is made only when the first returns null.
        ReadService<?> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
            read = DEFINITION.getDefaultReadService(false, false);

        // When no read service exists, the lookup goes through the current persistence session.
        // That path needs an open session on this thread.
        if (read != null)
            return (com.ibm.cc.model.FileTransfer)read.findByKey(id, false);
        else
            return (com.ibm.cc.model.FileTransfer)PersistenceSession.
                    currentSession().
                        findByKey(DEFINITION.getJavaClass(), id);
    }

    /**
     * Finds an instance of this type of entity with the given string identity.
     */
    public static com.ibm.cc.model.FileTransfer findByKey(java.lang.String key)
        throws NoSuchObjectException
    {
        // The key string is parsed before any lookup. A null key throws NullPointerException here,
        // and a malformed key fails wherever the id type's conversion fails.
        java.lang.Object identity = parseIdentity(key);

        ReadService<?> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
            read = DEFINITION.getDefaultReadService(false, false);

        if (read != null)
            return (com.ibm.cc.model.FileTransfer)read.findByKey(identity, false);
        else
            return (com.ibm.cc.model.FileTransfer)PersistenceSession.
                    currentSession().
                        findByKey(DEFINITION.getJavaClass(), identity);
    }

    /**
     * Gets the metadata that describes this type of entity.
     */
    public EntityDefinition getDefinition()
    {
        // This returns the same shared definition for every instance, including instances of
        // subclasses.
        return DEFINITION;
    }

    /**
     * Gets the object identity for this entity.
     */
    public java.lang.Object getIdentity()
    {
        // The identity is the id read through the tracked getter. It is null until an id is
        // assigned.
        return pcGet_id(this);
    }

    /**
     * Converts the string representation of an identity to an object that can be 
     * used as identifier for this type of entity. 
     */
    public static java.lang.Object parseIdentity(java.lang.String key)
    {
        // A null key is rejected explicitly instead of being passed to the type conversion.
        if (key == null)
        	throw new NullPointerException("parseIdentity passed a null key to parse!");

        // The string is converted with the id attribute's type, so it must be in the form that
        // type accepts, such as "42" for a Long id.
        return ID.getType().toValue(key);
    }

    /**
     * This creates a new instance of this type. This should always be used instead
     * of the java 'new' operator.
     */
    public static com.ibm.cc.model.FileTransfer newInstance()
    {
        // Instances come from the definition so that the class actually registered for this entity
        // is used. That is why the constructor is protected and this class is abstract.
        return (com.ibm.cc.model.FileTransfer)DEFINITION.newInstance();
    }

    /**
     * Fetches a copy of the entity and optionally reloads the corresponding entity from
     * the database.
     */
    public com.ibm.cc.model.FileTransfer refetch(boolean clearCache)
    {
        // This narrows the return type of the inherited refetch. The behaviour is unchanged.
        return (com.ibm.cc.model.FileTransfer)super.refetch(clearCache);
    }

    /**
     * Override of Object.clone() to ensure that a copy of an attached entity is
     * detached.
     */
    public FileTransfer clone()
    {
        // The cloned fields are shallow copies, so the copy shares the visibility-group set and
        // the related objects with the original.
        FileTransfer copy = (FileTransfer)super.clone();
        // Clearing the manager makes the copy act as unmanaged. Its getters and setters then read
        // and write fields directly, and the original's tracking is left untouched.
        copy.pcStateManager = null;
        return copy;
    }

    /**
     * Is true if the direction is inbound.
     */
    public boolean isDirectionInbound()
    {
        // The stored code is compared with the enum code, so a null or unrecognised direction
        // gives false and does not throw.
        return Direction.INBOUND.getCode().equals(getDirection());
    }

    /**
     * Is true if the direction is outbound.
     */
    public boolean isDirectionOutbound()
    {
        return Direction.OUTBOUND.getCode().equals(getDirection());
    }

    /**
     * Converts a encoded string representation of a direction value to an enum instance.
     */
    public static Direction parseDirection(java.lang.String code)
    {
        // Codes are matched exactly and case-sensitively, so "inbound" is not recognised while
        // "inBound" is. An unknown code throws rather than returning null, and only null input
        // returns null.
        if (code == null)
            return null;
        else if (code.equals("inBound"))
            return Direction.INBOUND;
        else if (code.equals("outBound"))
            return Direction.OUTBOUND;

        throw new RuntimeException("Unrecognized code value for direction: " + code);
    }

    /**
     * Gets the direction as an enum value.
     */
    public Direction getDirectionEnum()
    {
        // A null direction returns null without parsing. Any other stored value that matches no
        // code throws from parseDirection.
        if (getDirection() == null)
            return null;

        return parseDirection(getDirection());
    }

    /**
     * Sets the direction from an enum value.
     */
    public void setDirection(Direction direction)
    {
        // This stores the enum's code rather than its name. For example, INBOUND is stored as
        // "inBound".
        if (direction == null)
            pcSet_direction(this, null);
        else
            pcSet_direction(this, direction.getCode());
    }

    /**
     * Is true if the status is completewitherrors.
     */
    public boolean isStatusCompletewitherrors()
    {
        // This compares the stored status with the code "errors", not with the enum name.
        return Status.COMPLETE_WITH_ERRORS.getCode().equals(getStatus());
    }

    /**
     * Is true if the status is failed.
     */
    public boolean isStatusFailed()
    {
        return Status.FAILED.getCode().equals(getStatus());
    }

    /**
     * Is true if the status is inprogress.
     */
    public boolean isStatusInprogress()
    {
        return Status.IN_PROGRESS.getCode().equals(getStatus());
    }

    /**
     * Is true if the status is success.
     */
    public boolean isStatusSuccess()
    {
        return Status.SUCCESS.getCode().equals(getStatus());
    }

    /**
     * Converts a encoded string representation of a status value to an enum instance.
     */
    public static Status parseStatus(java.lang.String code)
    {
        // A status is mapped from its stored code. For example, "errors" gives
        // COMPLETE_WITH_ERRORS. Matching is exact, and an unknown code throws.
        if (code == null)
            return null;
        else if (code.equals("errors"))
            return Status.COMPLETE_WITH_ERRORS;
        else if (code.equals("failed"))
            return Status.FAILED;
        else if (code.equals("inprogress"))
            return Status.IN_PROGRESS;
        else if (code.equals("success"))
            return Status.SUCCESS;

        throw new RuntimeException("Unrecognized code value for status: " + code);
    }

    /**
     * Gets the status as an enum value.
     */
    public Status getStatusEnum()
    {
        // A null status gives null. A value matching no code throws from parseStatus.
        if (getStatus() == null)
            return null;

        return parseStatus(getStatus());
    }

    /**
     * Sets the status from an enum value.
     */
    public void setStatus(Status status)
    {
        // This stores the code, not the enum name. For example, IN_PROGRESS is stored as
        // "inprogress".
        if (status == null)
            pcSet_status(this, null);
        else
            pcSet_status(this, status.getCode());
    }

    /**
     * If an "identifying" attribute has been specified in the metadata, then this 
     * method returns the value of the attribute. Otherwise, this will return a 
     * string representation of the instance.
     */
    public java.lang.String toDisplay()
    {
        // A configured identifying attribute wins only when its value is non-null. Otherwise the
        // instance shows as "FileTransfer(id)", for example "FileTransfer(42)", or
        // "FileTransfer(null)" before an id is set.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            java.lang.Object displayValue = getValue(DEFINITION.getIdentifyingAttribute());
            if (displayValue != null)
            {
                if (displayValue instanceof java.lang.String)
                    return (java.lang.String)displayValue;
                else
                    return displayValue.toString();
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append("FileTransfer");
        sb.append('(');
        // This reads the id through the tracked getter, so display on a managed instance counts as
        // an access.
        sb.append(getId());
        sb.append(')');
        return sb.toString();
    }

    /** Spec compliance method. */
    public int pcGetEnhancementContractVersion()
    {
        // This number ties the class to the persistence runtime's expected contract. Change it
        // only together with the runtime.
        return 1674154;
    }

    /** Generated code to satisfy spec compliance. */
    static Class classForName(String className)
    {
        try
        {
            // The checked ClassNotFoundException becomes an unchecked error. This lets the helper
            // be used inside static field initializers.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** Generated code to satisfy spec compliance. */
    protected void pcClearFields()
    {
        // Every field is reset to null, including the visibility-group set, which otherwise starts
        // out as an empty set. After a clear, getDataVisibilityGroups returns null until the field
        // is reloaded.
        _correlationId = null;
        _dataVisibilityGroups = null;
        _direction = null;
        _duration = null;
        _ended = null;
        _endedDay = null;
        _endedHour = null;
        _endedMonth = null;
        _fileSize = null;
        _fileType = null;
        _id = null;
        _localFileName = null;
        _localOrg = null;
        _localPath = null;
        _nodeType = null;
        _process = null;
        _protocol = null;
        _remoteFileName = null;
        _remoteOrg = null;
        _remotePath = null;
        _remoteServer = null;
        _returnCode = null;
        _server = null;
        _started = null;
        _startedDay = null;
        _startedHour = null;
        _startedMonth = null;
        _status = null;
        _stepName = null;
        _tag1 = null;
        _tag10 = null;
        _tag2 = null;
        _tag3 = null;
        _tag4 = null;
        _tag5 = null;
        _tag6 = null;
        _tag7 = null;
        _tag8 = null;
        _tag9 = null;
    }

    /** Generated code to satisfy spec compliance. */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
    {
        // This class is abstract, so the persistence layer is not allowed to create it directly.
        // Subclasses are expected to provide a working implementation.
        throw new UserException();
    }

    /** Generated code to satisfy spec compliance. */
    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
    {
        throw new UserException();
    }

    /** Generated code to satisfy spec compliance. */
    protected static int pcGetManagedFieldCount()
    {
        // This must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags,
        // which is 39 each, and the number of switch cases. Subclasses add their own fields after
        // this count.
        return 39;
    }

    /** Generated code to satisfy spec compliance. */
    public void pcReplaceField(int arrayIndex)
    {
        // Indexes from the state manager are absolute across the class hierarchy. Subtracting the
        // inherited count gives this class's own slot, where 0 is _correlationId and 38 is _tag9,
        // in the order of pcFieldNames. A negative result would belong to a superclass, so it is
        // rejected rather than handled here.
        int relativeIndex = arrayIndex - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        // Case order does not matter, but each case number must match the field's position in
        // pcFieldNames. For example, case 10 is _id because "_id" is the eleventh name. A mismatch
        // silently loads one column into another field.
        switch (relativeIndex)
        {
            case 10:
                _id = (java.lang.Long)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 10);
                break;
            case 26:
                _startedMonth = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 26);
                break;
            case 9:
                // String fields use the typed replaceStringField call. Every other type goes
                // through replaceObjectField and is cast, so a field's declared type and the call
                // used here must agree.
                _fileType = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 9);
                break;
            case 25:
                _startedHour = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 25);
                break;
            case 24:
                _startedDay = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 24);
                break;
            case 1:
                // The state manager hands back a LinkedHashSet, which matches the declared field
                // type and the pcFieldTypes entry. Supplying any other Set implementation here
                // would fail the cast.
                _dataVisibilityGroups = (java.util.LinkedHashSet)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 1);
                break;
            case 0:
                _correlationId = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 0);
                break;
            case 27:
                _status = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 27);
                break;
            case 11:
                _localFileName = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 11);
                break;
            case 2:
                _direction = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 2);
                break;
            case 12:
                _localOrg = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 12);
                break;
            case 14:
                _nodeType = (java.lang.Integer)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 14);
                break;
            case 28:
                _stepName = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 28);
                break;
            case 13:
                _localPath = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 13);
                break;
            case 29:
                _tag1 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 29);
                break;
            case 3:
                _duration = (java.lang.Long)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 3);
                break;
            case 17:
                _remoteFileName = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 17);
                break;
            case 18:
                _remoteOrg = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 18);
                break;
            case 16:
                _protocol = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 16);
                break;
            case 4:
                _ended = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 4);
                break;
            case 30:
                _tag10 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 30);
                break;
            case 8:
                _fileSize = (java.lang.Long)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 8);
                break;
            case 23:
                _started = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 23);
                break;
            case 7:
                _endedMonth = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 7);
                break;
            case 6:
                _endedHour = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 6);
                break;
            case 5:
                _endedDay = (java.util.Date)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 5);
                break;
            case 31:
                _tag2 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 31);
                break;
            case 35:
                _tag6 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 35);
                break;
            case 19:
                _remotePath = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 19);
                break;
            case 34:
                _tag5 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 34);
                break;
            case 38:
                _tag9 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 38);
                break;
            case 33:
                _tag4 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 33);
                break;
            case 37:
                _tag8 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 37);
                break;
            case 32:
                _tag3 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 32);
                break;
            case 36:
                _tag7 = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 36);
                break;
            case 21:
                _returnCode = pcStateManager.replaceStringField (this, pcInheritedFieldCount + 21);
                break;
            case 20:
                _remoteServer = (com.ibm.cc.model.Server)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 20);
                break;
            case 15:
                _process = (com.ibm.cc.model.Process)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 15);
                break;
            case 22:
                _server = (com.ibm.cc.model.Server)pcStateManager.replaceObjectField (this, pcInheritedFieldCount + 22);
                break;
            // Any index at or beyond the 39 own fields is rejected. This must stay in step with
            // pcGetManagedFieldCount.
            default:
                throw new IllegalArgumentException();
        }
    }

    /** Generated code to satisfy spec compliance. */
    public void pcReplaceFields(int[] arrayIndexes)
    {
        // Fields are replaced in the order given. An invalid index throws partway through, after
        // the earlier fields have already changed.
        for (int i = 0; i < arrayIndexes.length; i++)
            pcReplaceField(arrayIndexes[i]);
    }

    /** Generated code to satisfy spec compliance. */
    public void pcProvideField(int arrayIndex)
    {
        // This uses the same index mapping as pcReplaceField, but in the other direction. It
        // pushes the current field value to the state manager, for example when flushing or
        // comparing for dirtiness.
        int relativeIndex = arrayIndex - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex)
        {
            case 10:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 10, _id);
                break;
            case 26:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 26, _startedMonth);
                break;
            case 9:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 9, _fileType);
                break;
            case 25:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 25, _startedHour);
                break;
            case 24:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 24, _startedDay);
                break;
            case 1:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 1, _dataVisibilityGroups);
                break;
            case 0:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 0, _correlationId);
                break;
            case 27:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 27, _status);
                break;
            case 11:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 11, _localFileName);
                break;
            case 2:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 2, _direction);
                break;
            case 12:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 12, _localOrg);
                break;
            case 14:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 14, _nodeType);
                break;
            case 28:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 28, _stepName);
                break;
            case 13:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 13, _localPath);
                break;
            case 29:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 29, _tag1);
                break;
            case 3:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 3, _duration);
                break;
            case 17:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 17, _remoteFileName);
                break;
            case 18:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 18, _remoteOrg);
                break;
            case 16:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 16, _protocol);
                break;
            case 4:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 4, _ended);
                break;
            case 30:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 30, _tag10);
                break;
            case 8:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 8, _fileSize);
                break;
            case 23:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 23, _started);
                break;
            case 7:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 7, _endedMonth);
                break;
            case 6:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 6, _endedHour);
                break;
            case 5:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 5, _endedDay);
                break;
            case 31:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 31, _tag2);
                break;
            case 35:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 35, _tag6);
                break;
            case 19:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 19, _remotePath);
                break;
            case 34:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 34, _tag5);
                break;
            case 38:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 38, _tag9);
                break;
            case 33:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 33, _tag4);
                break;
            case 37:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 37, _tag8);
                break;
            case 32:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 32, _tag3);
                break;
            case 36:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 36, _tag7);
                break;
            case 21:
                pcStateManager.providedStringField (this, pcInheritedFieldCount + 21, _returnCode);
                break;
            case 20:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 20, _remoteServer);
                break;
            case 15:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 15, _process);
                break;
            case 22:
                pcStateManager.providedObjectField (this, pcInheritedFieldCount + 22, _server);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** Generated code to satisfy spec compliance. */
    public void pcProvideFields(int[] arrayIndexes)
    {
        // Fields are provided in the order given. An invalid index stops the loop with
        // IllegalArgumentException.
        for (int i = 0; i < arrayIndexes.length; i++)
            pcProvideField(arrayIndexes[i]);
    }

    /** Generated code to satisfy spec compliance. */
    protected void pcCopyField(FileTransfer obj, int index)
    {
        // This copies one field by slot from another instance of this class. It reads the raw
        // field directly and does not go through accessingField, so no lazy load is triggered on
        // the source.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex)
        {
            case 10:
                _id = obj._id;
                break;
            case 26:
                _startedMonth = obj._startedMonth;
                break;
            case 9:
                _fileType = obj._fileType;
                break;
            case 25:
                _startedHour = obj._startedHour;
                break;
            case 24:
                _startedDay = obj._startedDay;
                break;
            case 1:
                // Only the set reference is copied, so afterwards both instances share one
                // LinkedHashSet. Changes made through either one are visible in the other.
                _dataVisibilityGroups = obj._dataVisibilityGroups;
                break;
            case 0:
                _correlationId = obj._correlationId;
                break;
            case 27:
                _status = obj._status;
                break;
            case 11:
                _localFileName = obj._localFileName;
                break;
            case 2:
                _direction = obj._direction;
                break;
            case 12:
                _localOrg = obj._localOrg;
                break;
            case 14:
                _nodeType = obj._nodeType;
                break;
            case 28:
                _stepName = obj._stepName;
                break;
            case 13:
                _localPath = obj._localPath;
                break;
            case 29:
                _tag1 = obj._tag1;
                break;
            case 3:
                _duration = obj._duration;
                break;
            case 17:
                _remoteFileName = obj._remoteFileName;
                break;
            case 18:
                _remoteOrg = obj._remoteOrg;
                break;
            case 16:
                _protocol = obj._protocol;
                break;
            case 4:
                _ended = obj._ended;
                break;
            case 30:
                _tag10 = obj._tag10;
                break;
            case 8:
                _fileSize = obj._fileSize;
                break;
            case 23:
                _started = obj._started;
                break;
            case 7:
                _endedMonth = obj._endedMonth;
                break;
            case 6:
                _endedHour = obj._endedHour;
                break;
            case 5:
                _endedDay = obj._endedDay;
                break;
            case 31:
                _tag2 = obj._tag2;
                break;
            case 35:
                _tag6 = obj._tag6;
                break;
            case 19:
                _remotePath = obj._remotePath;
                break;
            case 34:
                _tag5 = obj._tag5;
                break;
            case 38:
                _tag9 = obj._tag9;
                break;
            case 33:
                _tag4 = obj._tag4;
                break;
            case 37:
                _tag8 = obj._tag8;
                break;
            case 32:
                _tag3 = obj._tag3;
                break;
            case 36:
                _tag7 = obj._tag7;
                break;
            case 21:
                _returnCode = obj._returnCode;
                break;
            case 20:
                _remoteServer = obj._remoteServer;
                break;
            case 15:
                _process = obj._process;
                break;
            case 22:
                _server = obj._server;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** Generated code to satisfy spec compliance. */
    public void pcCopyFields(Object src, int[] arrayIndexes)
    {
        // A source of any class other than FileTransfer or a subclass fails here with
        // ClassCastException before the checks below.
        FileTransfer obj = (FileTransfer)src;

        // Copying is allowed only between instances managed by the same state manager. This keeps
        // one manager from receiving values that another manager tracks.
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();

        // This check runs after the equality test, so two detached instances, both with a null
        // manager, pass the first check and are stopped only here.
        if (pcStateManager == null)
            throw new IllegalStateException();

        // Fields are copied one by one. An invalid index throws after the earlier fields have
        // already been copied.
        for (int i = 0; i < arrayIndexes.length; i++)
            pcCopyField(obj, arrayIndexes[i]);
    }

    /** Generated code to satisfy spec compliance. */
    public Object pcGetGenericContext()
    {
        // Without a state manager there is no context, so null is returned.
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext ();
    }

    /** Generated code to satisfy spec compliance. */
    public Object pcFetchObjectId()
    {
        // An unmanaged instance has no object id here. This returns null even if _id holds a
        // value.
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId ();
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcIsDeleted()
    {
        // Unmanaged instances always report not deleted, and likewise not new, not persistent and
        // not transactional below.
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted ();
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        else
        {
            StateManager sm = pcStateManager;
            // The dirty check runs before the flag is read, so changes written straight into the
            // fields are noticed as well as changes made through the setters.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty ();
        }
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew ();
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent ();
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional ();
    }

    /** Generated code to satisfy spec compliance. */
    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing ();
    }

    /** Generated code to satisfy spec compliance. */
    public void pcDirty(String fieldName)
    {
        // Marking a field dirty on an unmanaged instance does nothing.
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty (fieldName);
    }

    /** Generated code to satisfy spec compliance. */
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /** Generated code to satisfy spec compliance. */
    public Object pcGetVersion()
    {
        // An unmanaged instance has no version.
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion ();
    }

    /** Generated code to satisfy spec compliance. */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An existing manager decides what replaces it, and it may return itself or another
        // manager. Only a detached or new instance takes the argument directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
        else
            pcStateManager = sm;
    }

    /** Generated code to satisfy spec compliance. */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
    {
        // Key fields are never copied into an object id from this side. Ids are built from _id by
        // pcNewObjectIdInstance, so this path throws if it is ever reached.
        throw new InternalException();
    }

    /** Generated code to satisfy spec compliance. */
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /** Generated code to satisfy spec compliance. */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object obj)
    {
        // The identity is a LongId wrapping the id. An object id of any other type fails the cast.
        // The value is stored into absolute slot 10 plus the inherited count, which is the _id
        // field.
        LongId oid = (LongId)obj;
        fm.storeObjectField(10 + pcInheritedFieldCount, new Long(oid.getId ()));
    }

    /** Generated code to satisfy spec compliance. */
    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        LongId oid = (LongId)obj;
        // This writes _id directly without notifying any state manager. It is meant for filling a
        // fresh instance from its object id.
        _id = new Long(oid.getId ());
    }

    /** Generated code to satisfy spec compliance. */
    public Class pcGetIDOwningClass()
    {
        // The class is looked up lazily and cached. A missing class becomes NoClassDefFoundError
        // through classForName.
        return (classFileTransfer != null ? classFileTransfer : (classFileTransfer = classForName("com.ibm.cc.model.generated.FileTransfer")));
    }

    /** Generated code to satisfy spec compliance. */
    public Object pcNewObjectIdInstance(Object obj)
    {
        // This builds the id from its string form, so the argument must be a String. Any other
        // type fails the cast.
        return new LongId(pcGetIDOwningClass(), (String)obj);
    }

    /** Generated code to satisfy spec compliance. */
    public Object pcNewObjectIdInstance()
    {
        // The id is built from the raw _id field, so a new instance whose id has not been set
        // yields a LongId around null.
        return new LongId(pcGetIDOwningClass(), _id);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_correlationId(FileTransfer inst)
    {
        // A detached or unmanaged instance reads the field directly. A managed one first reports
        // the access so that the state manager can load the value lazily.
        if (inst.pcStateManager == null)
            return inst._correlationId;
        // Slot 0 plus the inherited count is the absolute index. Every pcGet_/pcSet_ pair below
        // uses its own fixed offset, and that offset must equal the field's position in
        // pcFieldNames.
        int serialNo = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField (serialNo);
        return inst._correlationId;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_correlationId(FileTransfer inst, java.lang.String val)
    {
        // Without a state manager the assignment is plain and nothing is tracked as dirty. With
        // one, the manager receives the old and new values so it can record the change and store
        // the value.
        if (inst.pcStateManager == null)
        	inst._correlationId = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 0,
                inst._correlationId, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.LinkedHashSet pcGet_dataVisibilityGroups(FileTransfer inst)
    {
        // The getter returns the live set, not a copy. The add, remove and clear helpers above
        // change the entity's own collection through it.
        if (inst.pcStateManager == null)
            return inst._dataVisibilityGroups;
        int serialNo = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (serialNo);
        return inst._dataVisibilityGroups;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_dataVisibilityGroups(FileTransfer inst, java.util.LinkedHashSet val)
    {
        // This takes a LinkedHashSet. No public setter calls it; setDataVisibilityGroups goes
        // through setValue instead.
        if (inst.pcStateManager == null)
            inst._dataVisibilityGroups = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 1,
                inst._dataVisibilityGroups, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_direction(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._direction;
        int serialNo = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField (serialNo);
        return inst._direction;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_direction(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._direction = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 2,
                inst._direction, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.Long pcGet_duration(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._duration;
        int serialNo = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField (serialNo);
        return inst._duration;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_duration(FileTransfer inst, java.lang.Long val)
    {
        if (inst.pcStateManager == null)
            inst._duration = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 3,
                inst._duration, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_ended(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._ended;
        int serialNo = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField (serialNo);
        return inst._ended;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_ended(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._ended = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 4,
                inst._ended, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_endedDay(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._endedDay;
        int serialNo = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField (serialNo);
        return inst._endedDay;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_endedDay(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._endedDay = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 5,
                inst._endedDay, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_endedHour(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._endedHour;
        int serialNo = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField (serialNo);
        return inst._endedHour;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_endedHour(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._endedHour = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 6,
                inst._endedHour, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_endedMonth(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._endedMonth;
        int serialNo = pcInheritedFieldCount + 7;
        inst.pcStateManager.accessingField (serialNo);
        return inst._endedMonth;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_endedMonth(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._endedMonth = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 7,
                inst._endedMonth, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.Long pcGet_fileSize(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._fileSize;
        int serialNo = pcInheritedFieldCount + 8;
        inst.pcStateManager.accessingField (serialNo);
        return inst._fileSize;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_fileSize(FileTransfer inst, java.lang.Long val)
    {
        if (inst.pcStateManager == null)
            inst._fileSize = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 8,
                inst._fileSize, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_fileType(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._fileType;
        int serialNo = pcInheritedFieldCount + 9;
        inst.pcStateManager.accessingField (serialNo);
        return inst._fileType;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_fileType(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._fileType = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 9,
                inst._fileType, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.Long pcGet_id(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._id;
        // Offset 10 is the identity field. This is the same slot that pcCopyKeyFieldsFromObjectId
        // writes and that case 10 of each switch handles.
        int serialNo = pcInheritedFieldCount + 10;
        inst.pcStateManager.accessingField (serialNo);
        return inst._id;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_id(FileTransfer inst, java.lang.Long val)
    {
        if (inst.pcStateManager == null)
            inst._id = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 10,
                inst._id, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_localFileName(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._localFileName;
        int serialNo = pcInheritedFieldCount + 11;
        inst.pcStateManager.accessingField (serialNo);
        return inst._localFileName;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_localFileName(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._localFileName = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 11,
                inst._localFileName, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_localOrg(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._localOrg;
        int serialNo = pcInheritedFieldCount + 12;
        inst.pcStateManager.accessingField (serialNo);
        return inst._localOrg;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_localOrg(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._localOrg = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 12,
                inst._localOrg, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_localPath(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._localPath;
        int serialNo = pcInheritedFieldCount + 13;
        inst.pcStateManager.accessingField (serialNo);
        return inst._localPath;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_localPath(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._localPath = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 13,
                inst._localPath, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.Integer pcGet_nodeType(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._nodeType;
        // _nodeType sits at offset 14, between _localPath and _process, matching its place in
        // pcFieldNames. This differs from the order in which the attribute constants and fields
        // are declared above.
        int serialNo = pcInheritedFieldCount + 14;
        inst.pcStateManager.accessingField (serialNo);
        return inst._nodeType;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_nodeType(FileTransfer inst, java.lang.Integer val)
    {
        if (inst.pcStateManager == null)
            inst._nodeType = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 14,
                inst._nodeType, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final com.ibm.cc.model.Process pcGet_process(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._process;
        int serialNo = pcInheritedFieldCount + 15;
        inst.pcStateManager.accessingField (serialNo);
        return inst._process;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_process(FileTransfer inst, com.ibm.cc.model.Process val)
    {
        if (inst.pcStateManager == null)
            inst._process = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 15,
                inst._process, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_protocol(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._protocol;
        int serialNo = pcInheritedFieldCount + 16;
        inst.pcStateManager.accessingField (serialNo);
        return inst._protocol;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_protocol(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._protocol = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 16,
                inst._protocol, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_remoteFileName(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._remoteFileName;
        int serialNo = pcInheritedFieldCount + 17;
        inst.pcStateManager.accessingField (serialNo);
        return inst._remoteFileName;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_remoteFileName(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._remoteFileName = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 17,
                inst._remoteFileName, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_remoteOrg(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._remoteOrg;
        int serialNo = pcInheritedFieldCount + 18;
        inst.pcStateManager.accessingField (serialNo);
        return inst._remoteOrg;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_remoteOrg(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._remoteOrg = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 18,
                inst._remoteOrg, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_remotePath(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._remotePath;
        int serialNo = pcInheritedFieldCount + 19;
        inst.pcStateManager.accessingField (serialNo);
        return inst._remotePath;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_remotePath(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._remotePath = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 19,
                inst._remotePath, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final com.ibm.cc.model.Server pcGet_remoteServer(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._remoteServer;
        int serialNo = pcInheritedFieldCount + 20;
        inst.pcStateManager.accessingField (serialNo);
        return inst._remoteServer;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_remoteServer(FileTransfer inst, com.ibm.cc.model.Server val)
    {
        if (inst.pcStateManager == null)
            inst._remoteServer = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 20,
                inst._remoteServer, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_returnCode(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._returnCode;
        int serialNo = pcInheritedFieldCount + 21;
        inst.pcStateManager.accessingField (serialNo);
        return inst._returnCode;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_returnCode(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._returnCode = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 21,
                inst._returnCode, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final com.ibm.cc.model.Server pcGet_server(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._server;
        int serialNo = pcInheritedFieldCount + 22;
        inst.pcStateManager.accessingField (serialNo);
        return inst._server;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_server(FileTransfer inst, com.ibm.cc.model.Server val)
    {
        if (inst.pcStateManager == null)
            inst._server = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 22,
                inst._server, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_started(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._started;
        int serialNo = pcInheritedFieldCount + 23;
        inst.pcStateManager.accessingField (serialNo);
        return inst._started;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_started(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._started = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 23,
                inst._started, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_startedDay(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._startedDay;
        int serialNo = pcInheritedFieldCount + 24;
        inst.pcStateManager.accessingField (serialNo);
        return inst._startedDay;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_startedDay(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._startedDay = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 24,
                inst._startedDay, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_startedHour(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._startedHour;
        int serialNo = pcInheritedFieldCount + 25;
        inst.pcStateManager.accessingField (serialNo);
        return inst._startedHour;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_startedHour(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._startedHour = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 25,
                inst._startedHour, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.util.Date pcGet_startedMonth(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._startedMonth;
        int serialNo = pcInheritedFieldCount + 26;
        inst.pcStateManager.accessingField (serialNo);
        return inst._startedMonth;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_startedMonth(FileTransfer inst, java.util.Date val)
    {
        if (inst.pcStateManager == null)
            inst._startedMonth = val;
        else
            inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 26,
                inst._startedMonth, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_status(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._status;
        int serialNo = pcInheritedFieldCount + 27;
        inst.pcStateManager.accessingField (serialNo);
        return inst._status;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_status(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._status = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 27,
                inst._status, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_stepName(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._stepName;
        int serialNo = pcInheritedFieldCount + 28;
        inst.pcStateManager.accessingField (serialNo);
        return inst._stepName;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_stepName(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._stepName = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 28,
                inst._stepName, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag1(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag1;
        int serialNo = pcInheritedFieldCount + 29;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag1;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag1(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag1 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 29,
                inst._tag1, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag10(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag10;
        // _tag10 is at offset 30, directly after _tag1 and before _tag2, because the field names
        // are in string-sorted order. Do not renumber the tags as though they were numeric.
        int serialNo = pcInheritedFieldCount + 30;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag10;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag10(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag10 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 30,
                inst._tag10, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag2(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag2;
        int serialNo = pcInheritedFieldCount + 31;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag2;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag2(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag2 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 31,
                inst._tag2, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag3(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag3;
        int serialNo = pcInheritedFieldCount + 32;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag3;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag3(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag3 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 32,
                inst._tag3, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag4(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag4;
        int serialNo = pcInheritedFieldCount + 33;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag4;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag4(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag4 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 33,
                inst._tag4, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag5(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag5;
        int serialNo = pcInheritedFieldCount + 34;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag5;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag5(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag5 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 34,
                inst._tag5, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag6(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag6;
        int serialNo = pcInheritedFieldCount + 35;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag6;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag6(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag6 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 35,
                inst._tag6, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag7(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag7;
        int serialNo = pcInheritedFieldCount + 36;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag7;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag7(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag7 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 36,
                inst._tag7, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag8(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag8;
        int serialNo = pcInheritedFieldCount + 37;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag8;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag8(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag8 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 37,
                inst._tag8, val, 0);
    }

    /** Generated code to satisfy spec compliance. */
    private static final java.lang.String pcGet_tag9(FileTransfer inst)
    {
        if (inst.pcStateManager == null)
            return inst._tag9;
        int serialNo = pcInheritedFieldCount + 38;
        inst.pcStateManager.accessingField (serialNo);
        return inst._tag9;
    }

    /** Generated code to satisfy spec compliance. */
    private static final void pcSet_tag9(FileTransfer inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        	inst._tag9 = val;
        else
             inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 38,
                inst._tag9, val, 0);
    }

    /** Spec compliance code.  Do not use directly. @exclude */
    private transient Object pcDetachedState;

    /** Spec compliance code.  Do not use directly. @exclude */
    public Boolean pcIsDetached()
    {
        // When managed, the manager's answer is final. When unmanaged, stored detached state other
        // than the DESERIALIZED marker means the instance is detached.
        if (pcStateManager != null)
            if (pcStateManager.isDetached ())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        else
            return null;
    }

    /**
     * Spec compliance code.  Do not use directly.
     * @exclude
     */
    private boolean pcisDetachedStateDefinitive()
    {
        // A fixed false result keeps the detached status undecided whenever no state manager is
        // present.
        return false;
    }

    /** Spec compliance code.  Do not use directly. @exclude */
    public Object pcGetDetachedState()
    {
        // This holds whatever the persistence layer stored, or the DESERIALIZED marker after Java
        // deserialization.
        return pcDetachedState;
    }

    /** Spec compliance code.  Do not use directly. @exclude */
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    /** Spec compliance code.
     * Generated code to correctly preserve the state of serializing and Detached state. 
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // The flag is read before writing, because the state manager may report serializing only
        // for the duration of this call.
        boolean serializing = pcSerializing();
        // The state manager and the detached state field are transient, so neither is written to
        // the stream.
        out.defaultWriteObject();
        // When the manager itself is serializing this instance, the detached state is cleared
        // after writing.
        if (serializing)
            pcSetDetachedState(null);
    }

    /**
     * Spec compliance code. 
     * Generated code to correctly re-initialize the state of Detached state. 
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // The DESERIALIZED marker is set before the fields are read. pcIsDetached then treats the
        // copy as of unknown status rather than as detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    /** 
     * generated for OpenJPA.  Do not use these
     */
    static Class classString;
    /**
     * These fields cache Class objects so that each type name is looked up once while pcFieldTypes
     * is being built.
     */
    static Class classLinkedHashSet;
    static Class classLong;
    static Class classDate;
    static Class classInteger;
    static Class classProcess;
    static Class classServer;
    static Class classFileTransfer;

    /**
     * Spec compliance and other persistence framework code - do not use directly.
     */
    private static int pcInheritedFieldCount;

    /**
     * Spec compliance and other persistence framework code - do not use directly.
     */
    private static String[] pcFieldNames = { "_correlationId", "_dataVisibilityGroups", "_direction", "_duration", "_ended", "_endedDay", "_endedHour", "_endedMonth", "_fileSize", "_fileType", "_id", "_localFileName", "_localOrg", "_localPath", "_nodeType", "_process", "_protocol", "_remoteFileName", "_remoteOrg", "_remotePath", "_remoteServer", "_returnCode", "_server", "_started", "_startedDay", "_startedHour", "_startedMonth", "_status", "_stepName", "_tag1", "_tag10", "_tag2", "_tag3", "_tag4", "_tag5", "_tag6", "_tag7", "_tag8", "_tag9" };

    /**
     * Spec compliance and other persistence framework code - do not use directly.
     */
    private static Class[] pcFieldTypes = {
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classLinkedHashSet != null ? classLinkedHashSet : (classLinkedHashSet = classForName("java.util.LinkedHashSet"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classLong != null ? classLong : (classLong = classForName("java.lang.Long"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classLong != null ? classLong : (classLong = classForName("java.lang.Long"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classLong != null ? classLong : (classLong = classForName("java.lang.Long"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classInteger != null ? classInteger : (classInteger = classForName("java.lang.Integer"))),
        (classProcess != null ? classProcess : (classProcess = classForName("com.ibm.cc.model.Process"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classServer != null ? classServer : (classServer = classForName("com.ibm.cc.model.Server"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classServer != null ? classServer : (classServer = classForName("com.ibm.cc.model.Server"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classDate != null ? classDate : (classDate = classForName("java.util.Date"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String"))),
        (classString != null ? classString : (classString = classForName("java.lang.String")))
    };

    /**
     * Spec compliance and other persistence framework code - do not use directly.
     */
    private static byte[] pcFieldFlags = { 26, 21, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 21, 26, 26, 26, 26, 21, 26, 21, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };

    /**
     * Spec compliance and other persistence framework code - do not use directly.
     */
    private static Class pcPCSuperclass;
    /**
     * This block is declared after pcFieldNames, pcFieldTypes and pcFieldFlags, so those arrays
     * are already initialized when it runs. Moving it above them would register null arrays.
     */
    static 
    {
        // Registers this class with the persistence registry as soon as the class loads, passing
        // the field names, types and flags in one shared order. That order is the relative index
        // used by every switch and accessor below. Reordering, adding or removing a name in any of
        // these arrays without updating the others, the switch cases and the pcGet_/pcSet_ offsets
        // would map values to the wrong fields.
        PCRegistry.register (
            (classFileTransfer != null ? classFileTransfer : (classFileTransfer = classForName("com.ibm.cc.model.generated.FileTransfer"))),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "FileTransfer", null);
    }

    /** 
     * This field is for the sole use of openJPA.  It should never be used.
     */
    protected transient StateManager pcStateManager;

    public enum Status
    {
        /**
         * The first argument is the stored code, and it must match parseStatus exactly. The second
         * is the English display text.
         */
        COMPLETE_WITH_ERRORS("errors", "Complete with errors"),
        FAILED("failed", "Failed"),
        IN_PROGRESS("inprogress", "In progress"),
        SUCCESS("success", "Success");

        private Status(java.lang.String code, java.lang.String display)
        {
            _code = code;
            // The message key is built from the display text, not from the code. For example,
            // COMPLETE_WITH_ERRORS uses "entity.FileTransfer.attributes.status.Complete with
            // errors", so changing a display string also changes its lookup key.
            _display = new EnglishMessage("entity.FileTransfer.attributes.status." + display, display);
        }

        /**
         * Gets the encoded string representation of this value used to store in the database.
         */
        public java.lang.String getCode() { return _code; };

        /**
         * Gets the display value of this enum value in the currently selected locale.
         */
        public java.lang.String getDisplay() { return _display.translate(); };

        /**
         * The code is fixed per constant. It is the value stored and compared in the direction and
         * status string fields.
         */
        private java.lang.String _code;
        private Message _display;
    }

    public enum Direction
    {
        /**
         * The code "inBound" is mixed-case and must match parseDirection exactly. Changing it
         * would leave rows already stored with the old code unparseable.
         */
        INBOUND("inBound", "Inbound"),
        OUTBOUND("outBound", "Outbound");

        private Direction(java.lang.String code, java.lang.String display)
        {
            _code = code;
            // The key is built from the display text, for example
            // "entity.FileTransfer.attributes.direction.Inbound". Renaming the display text
            // therefore changes which translation is found.
            _display = new EnglishMessage("entity.FileTransfer.attributes.direction." + display, display);
        }

        /**
         * Gets the encoded string representation of this value used to store in the database.
         */
        public java.lang.String getCode() { return _code; };

        /**
         * Gets the display value of this enum value in the currently selected locale.
         */
        public java.lang.String getDisplay() { return _display.translate(); };

        /**
         * Display text is resolved in the current locale every time getDisplay is called.
         */
        private java.lang.String _code;
        private Message _display;
    }

}
