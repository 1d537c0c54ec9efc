/*
 * Defines a persisted entity's fields, lookup helpers and the string-coded attributes type,
 * subType and fileType, each with its own enum. The entity's values live in transient fields
 * reached through getters and setters. Its metadata comes from one EntityDefinition looked up by
 * name, and from Attribute handles resolved against that definition. Static helpers build queries,
 * bulk updates and deletes, new instances and key lookups from that same definition. Each coded
 * attribute is stored as a short code string and converted to and from its enum by parse, is-check
 * and overloaded set methods.
 */
package com.ibm.cc.model.generated;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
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

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract base holding the state and metadata plumbing; static helpers hand back instances cast
 * to com.ibm.cc.model.SimpleSLC.
 */
public abstract class SimpleSLC extends Entity
{
    /**
     * Pairs the stored code string with a translatable label; only the code is ever written to the
     * entity's fileType field.
     */
    public enum FileType
    {
        DESTINATION("destination", "Destination"),
        SOURCE("source", "Source");

        private FileType(String code, String display)
        {
            _code = code;
            // The message key is built from the display text, so DESTINATION gets the key
            // "entity.SimpleSLC.attributes.fileType.Destination", with the English text as the
            // fallback.
            _display = new EnglishMessage("entity.SimpleSLC.attributes.fileType." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            // Translates on every call rather than caching the result.
            return _display.translate();
        }

        private String _code;

        private Message _display;
    }

    /**
     * Codes are short words ("finish", "start", "duration") that differ from the constant names,
     * so conversions must go through parseSubType or getCode, not valueOf.
     */
    public enum SubType
    {
        DOES_NOT_COMPLETE_ON_TIME("finish", "Does not complete on time"),
        DOES_NOT_START_ON_TIME("start", "Does not start on time"),
        TAKES_TOO_LONG("duration", "Takes too long");

        private SubType(String code, String display)
        {
            _code = code;
            // Display text with spaces goes into the key unchanged, e.g.
            // "entity.SimpleSLC.attributes.subType.Does not complete on time".
            _display = new EnglishMessage("entity.SimpleSLC.attributes.subType." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            return _display.translate();
        }

        private String _code;

        private Message _display;
    }

    /**
     * Stored codes are "file" and "process"; parseType maps them back.
     */
    public enum Type
    {
        FILE_TRANSFER("file", "File transfer"),
        PROCESS("process", "Process");

        private Type(String code, String display)
        {
            _code = code;
            _display = new EnglishMessage("entity.SimpleSLC.attributes.type." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            return _display.translate();
        }

        private String _code;

        private Message _display;
    }

    protected SimpleSLC ()
    {
    }

    public ActionGroup getActionGroup()
    {
        return _actionGroup;
    }

    public void setActionGroup(ActionGroup actionGroup)
    {
        _actionGroup = actionGroup;
    }

    public DataVisibilityGroup getDataVisibilityGroup()
    {
        return _dataVisibilityGroup;
    }

    public void setDataVisibilityGroup(DataVisibilityGroup dataVisibilityGroup)
    {
        _dataVisibilityGroup = dataVisibilityGroup;
    }

    /**
     * Declared before the Attribute constants further down, so static initialization in textual
     * order has DEFINITION set by the time they call getAttribute on it.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.SimpleSLC");

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    public String getFile()
    {
        return _file;
    }

    public void setFile(String file)
    {
        _file = file;
    }

    /**
     * Tri-state read of the stored flag: null stays null, the string "1" gives TRUE, and any other
     * string, including "0", gives FALSE.
     */
    public Boolean isEnabled()
    {
        if (_enabled == null)
        {
            return null;
        }
        if (_enabled.equalsIgnoreCase("1"))
        {
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }

    }

    /**
     * Writes "1" or "0" so that isEnabled reads the same value back; null clears the flag.
     */
    public void setEnabled(Boolean enabled)
    {
        if (enabled == null)
        {
            _enabled = null;
        }
        else if (enabled)
        {
            _enabled = "1";
        }
        else
        {
            _enabled = "0";
        }

    }

    public String getFileType()
    {
        return _fileType;
    }

    public void setFileType(String fileType)
    {
        _fileType = fileType;
    }

    public Long getId()
    {
        return _id;
    }

    public void setId(Long id)
    {
        _id = id;
    }

    public String getMessageId()
    {
        return _messageId;
    }

    public void setMessageId(String messageId)
    {
        _messageId = messageId;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getProcess()
    {
        return _process;
    }

    public void setProcess(String process)
    {
        _process = process;
    }

    public String getRemoteServer()
    {
        return _remoteServer;
    }

    public void setRemoteServer(String remoteServer)
    {
        _remoteServer = remoteServer;
    }

    public Schedule getSchedule()
    {
        return _schedule;
    }

    public void setSchedule(Schedule schedule)
    {
        _schedule = schedule;
    }

    /**
     * Counts the live set returned by getServerGroups, so it reflects every add or remove made
     * through the helpers below.
     */
    public int getServerGroupCount()
    {
        return getServerGroups().size();
    }

    /**
     * Adds only when absent; the set is keyed by the ServerGroup's equals and hashCode.
     */
    public void addToServerGroups(ServerGroup serverGroup)
    {
        if (! getServerGroups().contains(serverGroup))
        {
            getServerGroups().add(serverGroup);
        }
    }

    public void removeFromServerGroups(ServerGroup serverGroup)
    {
        getServerGroups().remove(serverGroup);
    }

    public void removeAllServerGroups()
    {
        getServerGroups().clear();
    }

    /**
     * Returns the live backing set, not a copy; callers that modify it change this entity's
     * membership directly.
     */
    public Set<ServerGroup> getServerGroups()
    {
        return _serverGroups;
    }

    /**
     * Unlike the other setters, this one goes through the inherited setValue keyed by the
     * SERVER_GROUPS attribute instead of assigning the field.
     */
    public void setServerGroups(Set<ServerGroup> serverGroups)
    {
        setValue(SERVER_GROUPS, serverGroups);
    }

    public int getServerCount()
    {
        return getServers().size();
    }

    /**
     * Same absent-only add as for server groups, applied to the live servers set.
     */
    public void addToServers(Server server)
    {
        if (! getServers().contains(server))
        {
            getServers().add(server);
        }
    }

    public void removeFromServers(Server server)
    {
        getServers().remove(server);
    }

    public void removeAllServers()
    {
        getServers().clear();
    }

    public Set<Server> getServers()
    {
        return _servers;
    }

    /**
     * Routed through setValue with the SERVERS attribute, like setServerGroups.
     */
    public void setServers(Set<Server> servers)
    {
        setValue(SERVERS, servers);
    }

    public String getSourceFile()
    {
        return _sourceFile;
    }

    public void setSourceFile(String sourceFile)
    {
        _sourceFile = sourceFile;
    }

    public String getSubType()
    {
        return _subType;
    }

    public void setSubType(String subType)
    {
        _subType = subType;
    }

    public String getSubmitter()
    {
        return _submitter;
    }

    public void setSubmitter(String submitter)
    {
        _submitter = submitter;
    }

    public String getType()
    {
        return _type;
    }

    public void setType(String type)
    {
        _type = type;
    }

    /**
     * Each call returns a fresh query bound to DEFINITION.
     */
    public static ObjectQuery<com.ibm.cc.model.SimpleSLC> select()
    {
        return new ObjectQuery<com.ibm.cc.model.SimpleSLC>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.SimpleSLC> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.SimpleSLC>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.SimpleSLC> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.SimpleSLC>(DEFINITION);
    }

    /**
     * Picks a read path in order: the default read service requested with true, then the one
     * requested with false, and only when both are null the current PersistenceSession's
     * findByKey. The result is cast to com.ibm.cc.model.SimpleSLC.
     */
    public static com.ibm.cc.model.SimpleSLC findByKey(Long id) throws NoSuchObjectException
    {
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.SimpleSLC) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), id);
        }
        else
        {
            return (com.ibm.cc.model.SimpleSLC) read.findByKey(id, false);
        }

    }

    /**
     * Converts the text key with parseIdentity before choosing a read path, so a null key throws
     * NullPointerException before any service is looked up; after that the fallback order matches
     * the Long overload.
     */
    public static com.ibm.cc.model.SimpleSLC findByKey(String key) throws NoSuchObjectException
    {
        Object identity = parseIdentity(key);
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);
        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }
        if (read == null)
        {
            return (com.ibm.cc.model.SimpleSLC) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(), identity);
        }
        else
        {
            return (com.ibm.cc.model.SimpleSLC) read.findByKey(identity, false);
        }

    }

    @Override
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    @Override
    public Object getIdentity()
    {
        return _id;
    }

    /**
     * Converts text to a key value using the id attribute's declared type through its toValue, so
     * the result has whatever type that attribute declares.
     */
    public static Object parseIdentity(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        return ID.getType().toValue(key);
    }

    /**
     * Creates the instance through the definition instead of a constructor, which is why the
     * constructor above is protected.
     */
    public static com.ibm.cc.model.SimpleSLC newInstance()
    {
        return (com.ibm.cc.model.SimpleSLC) DEFINITION.newInstance();
    }

    @Override
    public com.ibm.cc.model.SimpleSLC refetch(boolean refresh)
    {
        return (com.ibm.cc.model.SimpleSLC) super.refetch(refresh);
    }

    @Override
    public SimpleSLC clone()
    {
        return (SimpleSLC) super.clone();
    }

    /**
     * Calling equals on the constant code makes this null-safe: an unset fileType returns false
     * instead of throwing.
     */
    public boolean isFileTypeDestination()
    {
        return FileType.DESTINATION.getCode().equals(getFileType());
    }

    public boolean isFileTypeSource()
    {
        return FileType.SOURCE.getCode().equals(getFileType());
    }

    /**
     * Matching is exact and case-sensitive: null returns null, "source" returns SOURCE, while
     * "Source" or any other unknown code throws a RuntimeException.
     */
    public static FileType parseFileType(String code)
    {
        if (code == null)
        {
            return null;
        }
        if (code.equals("destination"))
        {
            return FileType.DESTINATION;
        }
        if (code.equals("source"))
        {
            return FileType.SOURCE;
        }
        throw new RuntimeException("Unrecognized code value for fileType: " + code);
    }

    /**
     * Throws rather than returning null when the stored string is not a known code, because
     * parseFileType rejects it.
     */
    public FileType getFileTypeEnum()
    {
        if (getFileType() == null)
        {
            return null;
        }

        return parseFileType(getFileType());
    }

    /**
     * Overload that stores the enum's code, e.g. FileType.SOURCE stores "source"; null clears the
     * field.
     */
    public void setFileType(FileType fileType)
    {
        if (fileType == null)
        {
            _fileType = null;
        }
        else
        {
            _fileType = fileType.getCode();
        }

    }

    /**
     * True only when the stored subType is exactly "finish".
     */
    public boolean isSubTypeDoesnotcompleteontime()
    {
        return SubType.DOES_NOT_COMPLETE_ON_TIME.getCode().equals(getSubType());
    }

    public boolean isSubTypeDoesnotstartontime()
    {
        return SubType.DOES_NOT_START_ON_TIME.getCode().equals(getSubType());
    }

    public boolean isSubTypeTakestoolong()
    {
        return SubType.TAKES_TOO_LONG.getCode().equals(getSubType());
    }

    /**
     * Maps "finish", "start" and "duration" to their constants; null gives null and anything else
     * throws a RuntimeException naming the bad code.
     */
    public static SubType parseSubType(String code)
    {
        if (code == null)
        {
            return null;
        }
        if (code.equals("finish"))
        {
            return SubType.DOES_NOT_COMPLETE_ON_TIME;
        }
        if (code.equals("start"))
        {
            return SubType.DOES_NOT_START_ON_TIME;
        }
        if (code.equals("duration"))
        {
            return SubType.TAKES_TOO_LONG;
        }
        throw new RuntimeException("Unrecognized code value for subType: " + code);
    }

    /**
     * An unrecognized stored code makes this throw, via parseSubType.
     */
    public SubType getSubTypeEnum()
    {
        if (getSubType() == null)
        {
            return null;
        }

        return parseSubType(getSubType());
    }

    /**
     * Stores the code, so setSubType(SubType.TAKES_TOO_LONG) leaves "duration" in the field.
     */
    public void setSubType(SubType subType)
    {
        if (subType == null)
        {
            _subType = null;
        }
        else
        {
            _subType = subType.getCode();
        }

    }

    /**
     * True only for the exact stored code "file".
     */
    public boolean isTypeFiletransfer()
    {
        return Type.FILE_TRANSFER.getCode().equals(getType());
    }

    public boolean isTypeProcess()
    {
        return Type.PROCESS.getCode().equals(getType());
    }

    /**
     * Maps "file" to FILE_TRANSFER and "process" to PROCESS; null gives null and other codes
     * throw.
     */
    public static Type parseType(String code)
    {
        if (code == null)
        {
            return null;
        }
        if (code.equals("file"))
        {
            return Type.FILE_TRANSFER;
        }
        if (code.equals("process"))
        {
            return Type.PROCESS;
        }
        throw new RuntimeException("Unrecognized code value for type: " + code);
    }

    public Type getTypeEnum()
    {
        if (getType() == null)
        {
            return null;
        }

        return parseType(getType());
    }

    /**
     * Stores Type codes, e.g. PROCESS becomes "process"; null clears the type.
     */
    public void setType(Type type)
    {
        if (type == null)
        {
            _type = null;
        }
        else
        {
            _type = type.getCode();
        }

    }

    /**
     * Attribute handles are looked up by name, so each string must match a name in the entity's
     * metadata; they are the keys passed to setValue and getValue.
     */
    public static final Attribute ACTION_GROUP = SimpleSLC.DEFINITION.getAttribute("actionGroup");

    public static final Attribute DATA_VISIBILITY_GROUP = SimpleSLC.DEFINITION.getAttribute("dataVisibilityGroup");

    public static final Attribute DESCRIPTION = SimpleSLC.DEFINITION.getAttribute("description");

    public static final Attribute FILE = SimpleSLC.DEFINITION.getAttribute("file");

    public static final Attribute ENABLED = SimpleSLC.DEFINITION.getAttribute("enabled");

    public static final Attribute FILE_TYPE = SimpleSLC.DEFINITION.getAttribute("fileType");

    /**
     * parseIdentity reads this attribute's type to convert text keys.
     */
    public static final Attribute ID = SimpleSLC.DEFINITION.getAttribute("id");

    public static final Attribute MESSAGE_ID = SimpleSLC.DEFINITION.getAttribute("messageId");

    public static final Attribute NAME = SimpleSLC.DEFINITION.getAttribute("name");

    public static final Attribute PROCESS = SimpleSLC.DEFINITION.getAttribute("process");

    public static final Attribute REMOTE_SERVER = SimpleSLC.DEFINITION.getAttribute("remoteServer");

    public static final Attribute SCHEDULE = SimpleSLC.DEFINITION.getAttribute("schedule");

    public static final Attribute SERVER_GROUPS = SimpleSLC.DEFINITION.getAttribute("serverGroups");

    public static final Attribute SERVERS = SimpleSLC.DEFINITION.getAttribute("servers");

    public static final Attribute SOURCE_FILE = SimpleSLC.DEFINITION.getAttribute("sourceFile");

    public static final Attribute SUB_TYPE = SimpleSLC.DEFINITION.getAttribute("subType");

    public static final Attribute SUBMITTER = SimpleSLC.DEFINITION.getAttribute("submitter");

    public static final Attribute TYPE = SimpleSLC.DEFINITION.getAttribute("type");

    /**
     * Shows the value of the definition's identifying attribute when both the attribute and its
     * value exist. Otherwise it falls back to the type name and id, e.g. id 17 gives
     * "SimpleSLC(17)" and a missing id gives "SimpleSLC(null)".
     */
    @Override
    public String toDisplay()
    {
        if (DEFINITION.getIdentifyingAttribute() != null) {
            Object displayValue = this.getValue(DEFINITION.getIdentifyingAttribute());
            if (displayValue != null) {
                return displayValue instanceof String ? (String) displayValue : displayValue.toString();
            }else{
                // No identifying value found. Display the type and id.
                StringBuffer sb = new StringBuffer();
                sb.append("SimpleSLC");
                sb.append("(");
                sb.append(this.getId());
                sb.append(")");
                return sb.toString();
            }
        }else{
            // No identifying attribute declared...  Display the type and id.
            StringBuffer sb = new StringBuffer();
            sb.append("SimpleSLC");
            sb.append("(");
            sb.append(this.getId());
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * All state fields are transient, so Java serialization skips them.
     */
    private transient ActionGroup _actionGroup;

    private transient DataVisibilityGroup _dataVisibilityGroup;

    private transient String _description;

    private transient String _file;

    /**
     * Kept as a code string ("1" or "0") rather than a Boolean; isEnabled and setEnabled convert
     * it.
     */
    private transient String _enabled;

    private transient String _fileType;

    private transient Long _id;

    private transient String _messageId;

    private transient String _name;

    private transient String _process;

    private transient String _remoteServer;

    private transient Schedule _schedule;

    /**
     * Starts as an empty set, so the count and add/remove helpers never see null unless setValue
     * replaces it; LinkedHashSet keeps insertion order.
     */
    private transient LinkedHashSet<ServerGroup> _serverGroups = new LinkedHashSet<ServerGroup>();

    private transient LinkedHashSet<Server> _servers = new LinkedHashSet<Server>();

    private transient String _sourceFile;

    /**
     * Holds a SubType code string, not the enum.
     */
    private transient String _subType;

    private transient String _submitter;

    /**
     * Holds a Type code string, not the enum.
     */
    private transient String _type;
}
