/*
 * Represents one milestone row as a persistent entity: typed getters and setters over thirteen
 * private fields, static query and lookup helpers bound to the entity definition, and the OpenJPA
 * PersistenceCapable methods that let a StateManager load, track and write those fields. Every
 * public accessor except setMilestoneProperties goes through a private static pcGet_ or pcSet_
 * helper. That helper reads or writes the field directly when no state manager is attached, and
 * otherwise notifies the manager so it can load the value or record the change. The manager's
 * field numbers follow the alphabetical pcFieldNames order, not the declaration order, so _id is
 * field 2. The static registration block relies on the metadata arrays above it being initialized
 * first, and cloning and deserialization both produce copies with no state manager.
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

public abstract class SLCMilestone extends Entity
    implements PersistenceCapable
{

    /**
     * Resolved once when the class loads. Every attribute constant below, and the query, lookup
     * and factory methods, read from it, so it must stay textually before them.
     */
    public static final EntityDefinition DEFINITION =
        (EntityDefinition)
        MetadataManager.getInstance().getType("com.ibm.cc.model.SLCMilestone");

    /**
     * Static initializers run in source order, so this lookup and the attribute lookups after it
     * see DEFINITION already set.
     */
    public static final Attribute CORRELATOR_SOURCE =
        DEFINITION.getAttribute("correlatorSource");

    public static final Attribute DESCRIPTION =
        DEFINITION.getAttribute("description");

    public static final Attribute MAX_DURATION =
        DEFINITION.getAttribute("maxDuration");

    public static final Attribute MILESTONE_PROPERTIES =
        DEFINITION.getAttribute("milestoneProperties");

    public static final Attribute MIN_DURATION =
        DEFINITION.getAttribute("minDuration");

    public static final Attribute NAME = DEFINITION.getAttribute("name");

    public static final Attribute NORMAL_END_RANGE_END_TIME =
        DEFINITION.getAttribute("normalEndRangeEndTime");

    public static final Attribute NORMAL_END_RANGE_START_TIME =
        DEFINITION.getAttribute("normalEndRangeStartTime");

    public static final Attribute NORMAL_START_RANGE_END_TIME =
        DEFINITION.getAttribute("normalStartRangeEndTime");

    public static final Attribute NORMAL_START_RANGE_START_TIME =
        DEFINITION.getAttribute("normalStartRangeStartTime");

    public static final Attribute ORDER = DEFINITION.getAttribute("order");

    public static final Attribute WORKFLOW_SLC =
        DEFINITION.getAttribute("workflowSlc");

    /**
     * parseIdentity uses this attribute's type to convert key text into an identity value.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");

    /**
     * The order of these declarations does not matter to the state manager; field numbers come
     * from the pcFieldNames array further down.
     */
    private String _correlatorSource;
    private String _description;
    private String _maxDuration;
    /**
     * Starts as an empty set so the add and remove helpers work on a fresh unmanaged instance.
     * pcClearFields later sets it to null, and the getter then returns null until the state
     * manager replaces it.
     */
    private LinkedHashSet<com.ibm.cc.model.SLCMilestoneProperty> _milestoneProperties = new LinkedHashSet();
    private String _minDuration;
    private String _name;
    private String _normalEndRangeEndTime;
    private String _normalEndRangeStartTime;
    private String _normalStartRangeEndTime;
    private String _normalStartRangeStartTime;
    private Integer _order;
    private com.ibm.cc.model.SLC _workflowSlc;
    private Long _id;

    /**
     * The constructor is protected and the class is abstract, so instances come from newInstance,
     * which asks DEFINITION to build the concrete type.
     */
    protected SLCMilestone()
    {

    }

    public String getCorrelatorSource()
    {
        // Reading through the pc helper rather than the field lets a managed instance load the
        // value on first access.
        return pcGet_correlatorSource(this);
    }

    public void setCorrelatorSource(String correlatorSource)
    {
        // On a managed instance this passes the old and new values to the state manager, which
        // records the change.
        pcSet_correlatorSource(this, correlatorSource);
    }

    public String getDescription()
    {
        return pcGet_description(this);
    }

    public void setDescription(String description)
    {
        pcSet_description(this, description);
    }

    public String getMaxDuration()
    {
        return pcGet_maxDuration(this);
    }

    public void setMaxDuration(String maxDuration)
    {
        pcSet_maxDuration(this, maxDuration);
    }

    /**
     * Counts through the tracked getter, so a managed instance loads the collection before it is
     * sized.
     */
    public int getMilestonePropertyCount()
    {
        return getMilestoneProperties().size();
    }

    public void addToMilestoneProperties(
        com.ibm.cc.model.SLCMilestoneProperty milestoneProperty)
    {
        // The back-reference is set first and unconditionally, so a property already in the set
        // still has its milestone reset to this instance.
        milestoneProperty.setMilestone((com.ibm.cc.model.SLCMilestone) this);

        // Adds the property only when it is absent; a property already present keeps its place in
        // the LinkedHashSet iteration order.
        if (!getMilestoneProperties().contains(milestoneProperty))
        {
            getMilestoneProperties().add(milestoneProperty);
        }
    }

    public void removeFromMilestoneProperties(
        com.ibm.cc.model.SLCMilestoneProperty milestoneProperty)
    {
        // Removes the property from this set only; the property's own milestone reference is left
        // as it was.
        getMilestoneProperties().remove(milestoneProperty);
    }

    public void removeAllMilestoneProperties()
    {
        // Empties the set in place. Like the single remove, it leaves each property's
        // back-reference untouched.
        getMilestoneProperties().clear();
    }

    public Set<com.ibm.cc.model.SLCMilestoneProperty> getMilestoneProperties()
    {
        // Returns the entity's own LinkedHashSet, not a copy, so changes a caller makes act on the
        // entity's collection.
        return pcGet_milestoneProperties(this);
    }

    public void setMilestoneProperties(
        Set<com.ibm.cc.model.SLCMilestoneProperty> milestoneProperties)
    {
        // Unlike the other setters, this one goes through the inherited setValue with the
        // attribute constant instead of a pc setter.
        setValue(MILESTONE_PROPERTIES, milestoneProperties);
    }

    public String getMinDuration()
    {
        return pcGet_minDuration(this);
    }

    public void setMinDuration(String minDuration)
    {
        pcSet_minDuration(this, minDuration);
    }

    public String getName()
    {
        return pcGet_name(this);
    }

    public void setName(String name)
    {
        pcSet_name(this, name);
    }

    public String getNormalEndRangeEndTime()
    {
        return pcGet_normalEndRangeEndTime(this);
    }

    public void setNormalEndRangeEndTime(String normalEndRangeEndTime)
    {
        pcSet_normalEndRangeEndTime(this, normalEndRangeEndTime);
    }

    public String getNormalEndRangeStartTime()
    {
        return pcGet_normalEndRangeStartTime(this);
    }

    public void setNormalEndRangeStartTime(String normalEndRangeStartTime)
    {
        pcSet_normalEndRangeStartTime(this, normalEndRangeStartTime);
    }

    public String getNormalStartRangeEndTime()
    {
        return pcGet_normalStartRangeEndTime(this);
    }

    public void setNormalStartRangeEndTime(String normalStartRangeEndTime)
    {
        pcSet_normalStartRangeEndTime(this, normalStartRangeEndTime);
    }

    public String getNormalStartRangeStartTime()
    {
        return pcGet_normalStartRangeStartTime(this);
    }

    public void setNormalStartRangeStartTime(String normalStartRangeStartTime)
    {
        pcSet_normalStartRangeStartTime(this, normalStartRangeStartTime);
    }

    public Integer getOrder()
    {
        return pcGet_order(this);
    }

    public void setOrder(Integer order)
    {
        pcSet_order(this, order);
    }

    public com.ibm.cc.model.SLC getWorkflowSlc()
    {
        return pcGet_workflowSlc(this);
    }

    public void setWorkflowSlc(com.ibm.cc.model.SLC workflowSlc)
    {
        pcSet_workflowSlc(this, workflowSlc);
    }

    public Long getId()
    {
        return pcGet_id(this);
    }

    public void setId(Long id)
    {
        pcSet_id(this, id);
    }

    /**
     * Each call builds a fresh query over DEFINITION; the raw constructor makes the type parameter
     * unchecked.
     */
    public static ObjectQuery<com.ibm.cc.model.SLCMilestone> select()
    {
        return new ObjectQuery(DEFINITION);
    }

    /**
     * Works over the entity definition as a whole rather than a loaded instance, in the same way
     * as select.
     */
    public static ObjectUpdate<com.ibm.cc.model.SLCMilestone> bulkUpdate()
    {
        return new ObjectUpdate(DEFINITION);
    }

    /**
     * Built the same way as bulkUpdate, over DEFINITION rather than over a loaded instance.
     */
    public static ObjectDelete<com.ibm.cc.model.SLCMilestone> bulkDelete()
    {
        return new ObjectDelete(DEFINITION);
    }

    public static com.ibm.cc.model.SLCMilestone findByKey(Long id)
        throws NoSuchObjectException
    {
        // Looks up a read service with the first flag set, then without it. Only when neither
        // lookup returns a service does the search go to the current PersistenceSession.
        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);

        if (read == null) {
            read = DEFINITION.getDefaultReadService(false, false);
        }

        // Fallback path: the session looks up the row by the definition's Java class and the raw
        // Long id.
        if (read == null) {
            return (com.ibm.cc.model.SLCMilestone)
                PersistenceSession.currentSession().findByKey(DEFINITION
                    .getJavaClass(), id);
        }

        // The false second argument is passed to the read service unchanged, just as in the String
        // overload.
        return (com.ibm.cc.model.SLCMilestone) read.findByKey(id, false);
    }

    public static com.ibm.cc.model.SLCMilestone findByKey(String key)
        throws NoSuchObjectException
    {
        // The key is parsed before any service lookup, so a null key fails with
        // NullPointerException from parseIdentity before the persistence layer is touched.
        Object identity = parseIdentity(key);

        ReadService<? extends Entity> read = DEFINITION.getDefaultReadService(true, false);

        if (read == null)
        {
            read = DEFINITION.getDefaultReadService(false, false);
        }

        if (read == null)
        {
            return (com.ibm.cc.model.SLCMilestone)
                       (PersistenceSession.currentSession().findByKey(
                           DEFINITION.getJavaClass(),
                           identity));
        }

        // Uses the same order of fallbacks as the Long overload, but passes the parsed identity
        // value.
        return (com.ibm.cc.model.SLCMilestone) read.findByKey(identity, false);
    }

    @Override
    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    @Override
    public Object getIdentity()
    {
        // Reads the id through the tracked getter, so a managed instance loads it if needed. The
        // result may be null on an instance that has not been saved.
        return pcGet_id(this);
    }

    public static Object parseIdentity(String key)
    {
        // A null key is rejected here with an explicit message instead of failing inside the type
        // conversion.
        if(key == null)
        {
            throw new NullPointerException(
                "parseIdentity passed a null key to parse!");
        }

        // Conversion is handed to the id attribute's declared type, so the text format accepted is
        // whatever that type's toValue parses.
        return ID.getType().toValue(key);
    }

    public static com.ibm.cc.model.SLCMilestone newInstance()
    {
        // DEFINITION supplies the concrete subclass, because this class is abstract and its
        // pcNewInstance methods throw.
        return (com.ibm.cc.model.SLCMilestone) DEFINITION.newInstance();
    }

    @Override
    public com.ibm.cc.model.SLCMilestone refetch(boolean refresh)
    {
        // Narrows the return type of the inherited refetch; the flag is passed through unchanged.
        return (com.ibm.cc.model.SLCMilestone) super.refetch(refresh);
    }

    @Override
    public SLCMilestone clone()
    {
        // The copy's state manager is cleared right after cloning. Every pc accessor on the clone
        // then reads and writes its own fields directly instead of notifying the original's
        // manager.
        Object o = super.clone();
        ((SLCMilestone) o).pcStateManager = null;
        return (SLCMilestone) o;
    }

    @Override
    public String toDisplay()
    {
        Object displayValue = null;

        // Uses the definition's identifying attribute when one exists and its value is non-null. A
        // String value is returned as it is, and any other value goes through toString.
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            displayValue = getValue(DEFINITION.getIdentifyingAttribute());

            if (displayValue != null)
            {
                if (displayValue instanceof String)
                {
                    return (String) displayValue;
                }
                else
                {
                    return displayValue.toString();
                }
            }
        }

        // Fallback when there is no identifying attribute or its value is null. For id 7 the
        // result is "SLCMilestone(7)", and an instance with a null id gives "SLCMilestone(null)".
        StringBuffer sb = new StringBuffer();
        sb.append("SLCMilestone(");
        sb.append(getId());
        sb.append(")");

        return sb.toString();
    }

    public int pcGetEnhancementContractVersion()
    {
        // A fixed constant reported to the OpenJPA runtime; it is not derived from any field.
        return 1674154;
    }

    /**
     * Null means the instance is unmanaged, and every pc accessor and status method branches on
     * that. The field is transient, so serialized copies arrive without a manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Never assigned in this class, so it stays 0. Every field number therefore equals its
     * position in pcFieldNames; for example, _milestoneProperties is field 4.
     */
    private static int pcInheritedFieldCount;

    // Lazily resolved class references used for the enhancer metadata
    static Class stringClass;
    static Class longClass;
    static Class linkedHashSetClass;
    static Class integerClass;
    static Class slcClass;
    static Class milestoneClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so this method
     * can be called from static field initializers, which cannot throw checked exceptions.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Names are in alphabetical order, not declaration order. Each name's position here is the
     * field number used by every switch below, and pcFieldTypes and pcFieldFlags must list their
     * entries in the same order.
     */
    private static String[] pcFieldNames = new String[]
    {
        "_correlatorSource", "_description", "_id", "_maxDuration",
        "_milestoneProperties", "_minDuration", "_name",
        "_normalEndRangeEndTime", "_normalEndRangeStartTime",
        "_normalStartRangeEndTime", "_normalStartRangeStartTime", "_order",
        "_workflowSlc"
    };

    /**
     * Each entry reuses the cached Class once it has been loaded. Position k must hold the type of
     * pcFieldNames[k], so entry 2 is Long for _id and entry 4 is LinkedHashSet.
     */
    private static Class[] pcFieldTypes = new Class[]
    {
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((longClass != null) ? longClass
                 : (longClass = loadClass("java.lang.Long"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((linkedHashSetClass != null) ? linkedHashSetClass
                 : (linkedHashSetClass = loadClass("java.util.LinkedHashSet"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((stringClass != null) ? stringClass
                 : (stringClass = loadClass("java.lang.String"))),
        ((integerClass != null) ? integerClass
                 : (integerClass = loadClass("java.lang.Integer"))),
        ((slcClass != null) ? slcClass
                 : (slcClass = loadClass("com.ibm.cc.model.SLC")))
    };

    /**
     * Per-field flags passed to the registry, with one entry per field name in the same order.
     */
    private static byte[] pcFieldFlags = new byte[]
    {
        26, 26, 26, 26, 21, 26, 26, 26, 26, 26, 26, 26, 21
    };

    /**
     * Passed to the registry as the persistent superclass; it is null here.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Runs after the three arrays above are initialized, because static initializers execute in
     * source order. Moving this block above them would register null arrays.
     */
    static
    {
        PCRegistry.register(
            ((milestoneClass != null) ? milestoneClass
                 : (milestoneClass = loadClass(
                        "com.ibm.cc.model.generated.SLCMilestone"))),
            SLCMilestone.pcFieldNames, SLCMilestone.pcFieldTypes,
            SLCMilestone.pcFieldFlags, SLCMilestone.pcPCSuperclass,
            "SLCMilestone", null);
    }

    /**
     * Resets every managed field to null, including the property set that the constructor had
     * started as an empty set.
     */
    protected void pcClearFields()
    {
        this._correlatorSource = null;
        this._description = null;
        this._id = null;
        this._maxDuration = null;
        this._milestoneProperties = null;
        this._minDuration = null;
        this._name = null;
        this._normalEndRangeEndTime = null;
        this._normalEndRangeStartTime = null;
        this._normalStartRangeEndTime = null;
        this._normalStartRangeStartTime = null;
        this._order = null;
        this._workflowSlc = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean noReset)
    {
        // The class is abstract, so neither overload builds an instance; both throw UserException.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean noReset)
    {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, which each have 13
        // entries.
        return 13;
    }

    public void pcReplaceField(int i)
    {
        // Converts an absolute field number into this class's local index. With no inherited
        // fields the two numbers are equal.
        int j = i - pcInheritedFieldCount;

        if (j < 0)
        {
            throw new IllegalArgumentException();
        }

        // Each case asks the state manager for the value and stores it; for example, field 4
        // stores the returned object as _milestoneProperties. Numbers outside 0 to 12 drop out of
        // the switch to the exception below.
        switch (j)
        {
            case 0:
                this._correlatorSource = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 1:
                this._description = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 2:
                this._id = (Long) this.pcStateManager.replaceObjectField(this, i);

                return;

            case 3:
                this._maxDuration = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 4:
                this._milestoneProperties = (LinkedHashSet) this.pcStateManager
                    .replaceObjectField(this, i);

                return;

            case 5:
                this._minDuration = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 6:
                this._name = (String) this.pcStateManager.replaceStringField(this, i);

                return;

            case 7:
                this._normalEndRangeEndTime = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 8:
                this._normalEndRangeStartTime = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 9:
                this._normalStartRangeEndTime = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 10:
                this._normalStartRangeStartTime = (String) this.pcStateManager
                    .replaceStringField(this, i);

                return;

            case 11:
                this._order = (Integer) this.pcStateManager.replaceObjectField(this, i);

                return;

            case 12:
                this._workflowSlc = (com.ibm.cc.model.SLC) this.pcStateManager
                    .replaceObjectField(this, i);

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        // Applies each listed field number in array order. An invalid number throws partway
        // through, leaving the earlier fields already replaced.
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int i)
    {
        // The reverse of pcReplaceField: hands the current raw field value to the state manager
        // without calling accessingField.
        int j = i - pcInheritedFieldCount;

        if (j < 0)
        {
            throw new IllegalArgumentException();
        }

        // String fields use providedStringField, while the Long, Integer, set and SLC fields use
        // providedObjectField, matching the replace methods above.
        switch (j)
        {
            case 0:
                this.pcStateManager.providedStringField(this, i, this._correlatorSource);

                return;

            case 1:
                this.pcStateManager.providedStringField(this, i, this._description);

                return;

            case 2:
                this.pcStateManager.providedObjectField(this, i, this._id);

                return;

            case 3:
                this.pcStateManager.providedStringField(this, i, this._maxDuration);

                return;

            case 4:
                this.pcStateManager
                    .providedObjectField(this, i, this._milestoneProperties);

                return;

            case 5:
                this.pcStateManager.providedStringField(this, i, this._minDuration);

                return;

            case 6:
                this.pcStateManager.providedStringField(this, i, this._name);

                return;

            case 7:
                this.pcStateManager
                    .providedStringField(this, i, this._normalEndRangeEndTime);

                return;

            case 8:
                this.pcStateManager
                    .providedStringField(this, i, this._normalEndRangeStartTime);

                return;

            case 9:
                this.pcStateManager
                    .providedStringField(this, i, this._normalStartRangeEndTime);

                return;

            case 10:
                this.pcStateManager
                    .providedStringField(this, i, this._normalStartRangeStartTime);

                return;

            case 11:
                this.pcStateManager.providedObjectField(this, i, this._order);

                return;

            case 12:
                this.pcStateManager.providedObjectField(this, i, this._workflowSlc);

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        // Provides each listed field in order; an invalid number throws after the earlier fields
        // have already been provided.
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies the raw field reference from another instance. For the property set, both objects
     * then refer to the same LinkedHashSet.
     */
    protected void pcCopyField(SLCMilestone fromObject, int i)
    {
        int j = i - pcInheritedFieldCount;

        if (j < 0)
        {
            throw new IllegalArgumentException();
        }

        switch (j)
        {
            case 0:
                this._correlatorSource = fromObject._correlatorSource;

                return;

            case 1:
                this._description = fromObject._description;

                return;

            case 2:
                this._id = fromObject._id;

                return;

            case 3:
                this._maxDuration = fromObject._maxDuration;

                return;

            case 4:
                this._milestoneProperties = fromObject._milestoneProperties;

                return;

            case 5:
                this._minDuration = fromObject._minDuration;

                return;

            case 6:
                this._name = fromObject._name;

                return;

            case 7:
                this._normalEndRangeEndTime = fromObject._normalEndRangeEndTime;

                return;

            case 8:
                this._normalEndRangeStartTime = fromObject._normalEndRangeStartTime;

                return;

            case 9:
                this._normalStartRangeEndTime = fromObject._normalStartRangeEndTime;

                return;

            case 10:
                this._normalStartRangeStartTime = fromObject._normalStartRangeStartTime;

                return;

            case 11:
                this._order = fromObject._order;

                return;

            case 12:
                this._workflowSlc = fromObject._workflowSlc;

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields)
    {
        SLCMilestone other = (SLCMilestone) fromObject;

        // Both instances must share the same state manager. When both have none this check passes,
        // and the next check throws IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(other, fields[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        // This and the status queries below report null or false for an unmanaged instance instead
        // of throwing.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }

        StateManager sm = this.pcStateManager;
        // Lets the redefinition helper check the managed instance for changes before the manager
        // is asked whether it is dirty.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        // An unmanaged instance has nothing to mark, so the call is ignored.
        if (pcStateManager == null)
        {
            return;
        }

        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached manager decides the replacement, and its return value becomes the new
        // manager. Only an unmanaged instance adopts sm directly.
        if (pcStateManager != null)
        {
            this.pcStateManager = pcStateManager
                .replaceStateManager(sm);

            return;
        }

        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        // Copying key fields into an object id throws InternalException in both overloads. Only
        // the other direction, from a LongId into this instance, is implemented.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        // The cast means any id class other than LongId fails with ClassCastException. Field 2 is
        // _id in the pcFieldNames order.
        LongId oi = (LongId) oid;

        fc.storeObjectField(2 + pcInheritedFieldCount, new Long(oi.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId oi = (LongId) oid;
        // Writes the raw field directly, bypassing the state manager's change tracking.
        this._id = new Long(oi.getId());
    }

    public Class pcGetIDOwningClass()
    {
        // Lazily loads the class and caches it in milestoneClass, the same cache the static
        // registration uses.
        return (milestoneClass != null) ? milestoneClass
                                        : (milestoneClass = 
            loadClass("com.ibm.cc.model.generated.SLCMilestone"));
    }

    public Object pcNewObjectIdInstance(Object key)
    {
        // The key must be a String; any other type fails the cast with ClassCastException.
        return new LongId(pcGetIDOwningClass(), (String) key);
    }

    public Object pcNewObjectIdInstance()
    {
        // Uses the raw _id without notifying the state manager, so an id that has not been loaded
        // is not fetched first.
        return new LongId(pcGetIDOwningClass(), this._id);
    }

    /**
     * Every pc getter has this shape. An unmanaged instance reads the field directly; a managed
     * one first calls accessingField with the field number so the manager can load the value, and
     * then reads the field.
     */
    private static final String pcGet_correlatorSource(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._correlatorSource;
        }

        int field = pcInheritedFieldCount + 0;
        milestone.pcStateManager.accessingField(field);

        return milestone._correlatorSource;
    }

    private static final void pcSet_correlatorSource(SLCMilestone milestone,
        String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._correlatorSource = value;

            return;
        }

        // The managed path never assigns the field here. The manager receives the field number,
        // old value and new value and performs the write itself; every setter below works the same
        // way.
        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 0, milestone._correlatorSource, value, 0);
    }

    private static final String pcGet_description(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._description;
        }

        int field = pcInheritedFieldCount + 1;
        milestone.pcStateManager.accessingField(field);

        return milestone._description;
    }

    private static final void pcSet_description(SLCMilestone milestone,
        String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._description = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 1, milestone._description, value, 0);
    }

    private static final Long pcGet_id(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._id;
        }

        // Field 2, not the declaration position, because _id sorts third in the alphabetical name
        // array.
        int field = pcInheritedFieldCount + 2;
        milestone.pcStateManager.accessingField(field);

        return milestone._id;
    }

    private static final void pcSet_id(SLCMilestone milestone, Long value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._id = value;

            return;
        }

        // The id is an object field, so it uses settingObjectField instead of the string variant.
        milestone.pcStateManager.settingObjectField(milestone,
            pcInheritedFieldCount + 2, milestone._id, value, 0);
    }

    private static final String pcGet_maxDuration(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._maxDuration;
        }

        int field = pcInheritedFieldCount + 3;
        milestone.pcStateManager.accessingField(field);

        return milestone._maxDuration;
    }

    private static final void pcSet_maxDuration(SLCMilestone milestone,
        String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._maxDuration = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 3, milestone._maxDuration, value, 0);
    }

    private static final LinkedHashSet pcGet_milestoneProperties(
        SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._milestoneProperties;
        }

        // A managed instance loads the set before it is returned; the caller gets the live set.
        int field = pcInheritedFieldCount + 4;
        milestone.pcStateManager.accessingField(field);

        return milestone._milestoneProperties;
    }

    private static final void pcSet_milestoneProperties(SLCMilestone milestone,
        LinkedHashSet value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._milestoneProperties = value;

            return;
        }

        // LinkedHashSet matches the type recorded for field 4 in pcFieldTypes.
        milestone.pcStateManager.settingObjectField(milestone,
            pcInheritedFieldCount + 4, milestone._milestoneProperties, value, 0);
    }

    private static final String pcGet_minDuration(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._minDuration;
        }

        int field = pcInheritedFieldCount + 5;
        milestone.pcStateManager.accessingField(field);

        return milestone._minDuration;
    }

    private static final void pcSet_minDuration(SLCMilestone milestone,
        String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._minDuration = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 5, milestone._minDuration, value, 0);
    }

    private static final String pcGet_name(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._name;
        }

        int field = pcInheritedFieldCount + 6;
        milestone.pcStateManager.accessingField(field);

        return milestone._name;
    }

    private static final void pcSet_name(SLCMilestone milestone, String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._name = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 6, milestone._name, value, 0);
    }

    private static final String pcGet_normalEndRangeEndTime(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._normalEndRangeEndTime;
        }

        int field = pcInheritedFieldCount + 7;
        milestone.pcStateManager.accessingField(field);

        return milestone._normalEndRangeEndTime;
    }

    private static final void pcSet_normalEndRangeEndTime(SLCMilestone milestone,
        String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._normalEndRangeEndTime = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 7, milestone._normalEndRangeEndTime, value, 0);
    }

    private static final String pcGet_normalEndRangeStartTime(
        SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._normalEndRangeStartTime;
        }

        int field = pcInheritedFieldCount + 8;
        milestone.pcStateManager.accessingField(field);

        return milestone._normalEndRangeStartTime;
    }

    private static final void pcSet_normalEndRangeStartTime(
        SLCMilestone milestone, String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._normalEndRangeStartTime = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 8, milestone._normalEndRangeStartTime, value, 0);
    }

    private static final String pcGet_normalStartRangeEndTime(
        SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._normalStartRangeEndTime;
        }

        int field = pcInheritedFieldCount + 9;
        milestone.pcStateManager.accessingField(field);

        return milestone._normalStartRangeEndTime;
    }

    private static final void pcSet_normalStartRangeEndTime(
        SLCMilestone milestone, String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._normalStartRangeEndTime = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 9, milestone._normalStartRangeEndTime, value, 0);
    }

    private static final String pcGet_normalStartRangeStartTime(
        SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._normalStartRangeStartTime;
        }

        int field = pcInheritedFieldCount + 10;
        milestone.pcStateManager.accessingField(field);

        return milestone._normalStartRangeStartTime;
    }

    private static final void pcSet_normalStartRangeStartTime(
        SLCMilestone milestone, String value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._normalStartRangeStartTime = value;

            return;
        }

        milestone.pcStateManager.settingStringField(milestone,
            pcInheritedFieldCount + 10, milestone._normalStartRangeStartTime, value, 0);
    }

    private static final Integer pcGet_order(SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._order;
        }

        // Integer is an object field, so its setter below also uses the object variant.
        int field = pcInheritedFieldCount + 11;
        milestone.pcStateManager.accessingField(field);

        return milestone._order;
    }

    private static final void pcSet_order(SLCMilestone milestone, Integer value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._order = value;

            return;
        }

        milestone.pcStateManager.settingObjectField(milestone,
            pcInheritedFieldCount + 11, milestone._order, value, 0);
    }

    private static final com.ibm.cc.model.SLC pcGet_workflowSlc(
        SLCMilestone milestone)
    {
        if (milestone.pcStateManager == null)
        {
            return milestone._workflowSlc;
        }

        // The last field number, 12, matching the final entry in pcFieldNames.
        int field = pcInheritedFieldCount + 12;
        milestone.pcStateManager.accessingField(field);

        return milestone._workflowSlc;
    }

    private static final void pcSet_workflowSlc(SLCMilestone milestone,
        com.ibm.cc.model.SLC value)
    {
        if (milestone.pcStateManager == null)
        {
            milestone._workflowSlc = value;

            return;
        }

        // The SLC reference is an object field, so it goes through settingObjectField.
        milestone.pcStateManager.settingObjectField(milestone,
            pcInheritedFieldCount + 12, milestone._workflowSlc, value, 0);
    }

    public Boolean pcIsDetached()
    {
        // With a manager attached, the manager's detached flag decides the answer.
        if (pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            }

            return Boolean.FALSE;
        }

        // Without a manager, any detached-state marker other than DESERIALIZED means the instance
        // is detached.
        if ((pcGetDetachedState() != null)
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
        {
            return Boolean.TRUE;
        }

        // pcisDetachedStateDefinitive returns false, so an instance with no manager that is
        // unmarked or marked DESERIALIZED yields null, meaning its state is unknown.
        if (!pcisDetachedStateDefinitive())
        {
            return null;
        }

        if (pcGetDetachedState() == null)
        {
            return Boolean.FALSE;
        }

        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        // Returns the marker that pcIsDetached consults.
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }

    /**
     * Transient, so it is never written; readObject sets it to DESERIALIZED instead.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Read before the write because the flag comes from the state manager; it is then used
        // after the default write to decide whether to clear the detached marker.
        boolean serializing = pcSerializing();

        out.defaultWriteObject();

        if (serializing)
        {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Sets the marker before the fields are read. pcStateManager is transient and arrives
        // null, so pcIsDetached returns null for the deserialized copy.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
