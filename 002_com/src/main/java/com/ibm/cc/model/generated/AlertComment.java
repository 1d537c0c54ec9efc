/*
 * Defines an abstract persistent entity with seven fields: an id, comment text, a name, creating
 * and modifying users, and their dates. Each field is exposed both as a framework Attribute handle
 * and as an OpenJPA-managed private field. Public getters and setters go through private static
 * pcGet_/pcSet_ helpers, which touch the field directly when no StateManager is attached and
 * otherwise report each access or change to it. The pc* callbacks let that StateManager read,
 * write and copy fields by absolute index, where slots 0 to 6 follow pcFieldNames order plus
 * pcInheritedFieldCount. Static lookups find rows through a read service or the current
 * PersistenceSession, and the static block registers field metadata with PCRegistry once the
 * arrays above it are filled.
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
 * Lookups, newInstance and refetch cast their results to com.ibm.cc.model.AlertComment, so that
 * type must extend this abstract class.
 */
public abstract class AlertComment extends Entity implements PersistenceCapable
{
    /**
     * Every Attribute constant below is read from this definition, and every static query and
     * lookup depends on it, so it must be initialized first, as its textual position ensures.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.AlertComment");
    /**
     * Attribute handles use the logical names (id, alertComment, and so on), while the backing
     * fields carry a leading underscore; the type of ID also drives parseIdentity.
     */
    public static final Attribute ID = DEFINITION.getAttribute("id");
    public static final Attribute ALERT_COMMENT = DEFINITION.getAttribute("alertComment");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final Attribute CREATION_DATE = DEFINITION.getAttribute("creationDate");
    public static final Attribute MODIFICATION_DATE = DEFINITION.getAttribute("modificationDate");
    public static final Attribute MODIFIED_BY = DEFINITION.getAttribute("modifiedBy");

    protected AlertComment()
    {
        super();
    }

    /**
     * Primary key
     * 
     */
    public Long getId()
    {
        return this.pcGet_id(this);
    }

    /**
     * Primary key
     * 
     */
    public void setId(Long id)
    {
        this.pcSet_id(this,id);
    }

    /**
     * Like every accessor here, this delegates to a static pcGet_ or pcSet_ helper so that an
     * attached StateManager sees the read or write.
     */
    public String getAlertComment()
    {
        return this.pcGet_alertComment(this);
    }

    public void setAlertComment(String alertComment)
    {
        this.pcSet_alertComment(this,alertComment);
    }

    public String getCcName()
    {
        return this.pcGet_ccName(this);
    }

    public void setCcName(String ccName)
    {
        this.pcSet_ccName(this,ccName);
    }

    /**
     * Control Center user that created this
     * 
     */
    public com.ibm.cc.model.ControlCenterUser getCreatedBy()
    {
        return this.pcGet_createdBy(this);
    }

    /**
     * Control Center user that created this
     * 
     */
    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy)
    {
        this.pcSet_createdBy(this,createdBy);
    }

    /**
     * Creation date
     * 
     */
    public Date getCreationDate()
    {
        return this.pcGet_creationDate(this);
    }

    /**
     * Creation date
     * 
     */
    public void setCreationDate(Date creationDate)
    {
        this.pcSet_creationDate(this,creationDate);
    }

    /**
     * Modification date
     * 
     */
    public Date getModificationDate()
    {
        return this.pcGet_modificationDate(this);
    }

    /**
     * Modification date
     * 
     */
    public void setModificationDate(Date modificationDate)
    {
        this.pcSet_modificationDate(this,modificationDate);
    }

    /**
     * Control Center user that modified this
     * 
     */
    public com.ibm.cc.model.ControlCenterUser getModifiedBy()
    {
        return this.pcGet_modifiedBy(this);
    }

    /**
     * Control Center user that modified this
     * 
     */
    public void setModifiedBy(com.ibm.cc.model.ControlCenterUser modifiedBy)
    {
        this.pcSet_modifiedBy(this,modifiedBy);
    }

    /**
     * Each of select, bulkUpdate and bulkDelete returns a new builder bound to DEFINITION on every
     * call, so callers never share one.
     */
    public static ObjectQuery<com.ibm.cc.model.AlertComment> select()
    {
        return new ObjectQuery<com.ibm.cc.model.AlertComment>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.AlertComment> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.AlertComment>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.AlertComment> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.AlertComment>(DEFINITION);
    }

    /**
     * Prefers the read service returned for (true,false), then the one for (false,false); only
     * when both are null does it ask the current PersistenceSession by Java class and key. The
     * service path passes false as the second argument to findByKey.
     */
    public static com.ibm.cc.model.AlertComment findByKey(Long id)
        throws NoSuchObjectException
    {
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true,false);
        if (service == null)
            service = DEFINITION.getDefaultReadService(false,false);
        if (service == null)
        {
            return (com.ibm.cc.model.AlertComment) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),id);
        }
        else
        {
            return (com.ibm.cc.model.AlertComment) service.findByKey(id,false);
        }
    }

    /**
     * Uses the same lookup order as findByKey(Long), after parseIdentity turns the text into the
     * id attribute's value; a null key throws NullPointerException before any service is
     * consulted.
     */
    public static com.ibm.cc.model.AlertComment findByKey(String key)
        throws NoSuchObjectException
    {
        Object id = parseIdentity(key);
        ReadService<? extends Entity> service = DEFINITION.getDefaultReadService(true,false);
        if (service == null)
            service = DEFINITION.getDefaultReadService(false,false);
        if (service == null)
        {
            return (com.ibm.cc.model.AlertComment) PersistenceSession.currentSession().findByKey(DEFINITION.getJavaClass(),id);
        }
        else
        {
            return (com.ibm.cc.model.AlertComment) service.findByKey(id,false);
        }
    }

    public EntityDefinition getDefinition()
    {
        return AlertComment.DEFINITION;
    }

    /**
     * Identity is the raw id, read through pcGet_id so that a StateManager records the access; it
     * stays null until an id is set.
     */
    public Object getIdentity()
    {
        return pcGet_id(this);
    }

    /**
     * Conversion is delegated to the id attribute's type; the explicit check turns a null key into
     * a NullPointerException with a message.
     */
    public static Object parseIdentity(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("parseIdentity passed a null key to parse!");
        }
        else
        {
            return ID.getType().toValue(key);
        }
    }

    /**
     * Creation goes through the entity definition, and the cast requires it to return the concrete
     * com.ibm.cc.model.AlertComment type.
     */
    public static com.ibm.cc.model.AlertComment newInstance()
    {
        return (com.ibm.cc.model.AlertComment) DEFINITION.newInstance();
    }

    /**
     * Narrows the inherited refetch result to the concrete type; forUpdate is passed through
     * unchanged.
     */
    public com.ibm.cc.model.AlertComment refetch(boolean forUpdate)
    {
        return (com.ibm.cc.model.AlertComment) super.refetch(forUpdate);
    }

    public AlertComment clone()
    {
        AlertComment res = (AlertComment) super.clone();
        // The copy must not share the original's StateManager, or its getters and setters would
        // report to, and change state through, the original's manager; once this is null, the copy
        // reads and writes its own fields directly.
        res.pcStateManager = null;
        return res;
    }

    /**
     * Falls back in two steps: it uses the identifying attribute's value when that attribute
     * exists and the value is non-null, and otherwise the type name with the id. For example, an
     * identifying value of 42 yields "42"; with no such value and id 7 the result is
     * "AlertComment(7)", and with a null id it is "AlertComment(null)".
     */
    public String toDisplay()
    {
        // Use identifying attribute if available
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object identifyingValue = getValue(DEFINITION.getIdentifyingAttribute());
            if (identifyingValue != null)
            {
                if (identifyingValue instanceof String)
                {
                    return (String)identifyingValue;
                }
                else
                {
                    return identifyingValue.toString();
                }
            }
        }

        // No identifying attribute, return type and identity
        StringBuffer res = new StringBuffer();
        res.append("AlertComment(");
        res.append(getId());
        res.append(")");
        return res.toString();
    }

    public int pcGetEnhancementContractVersion()
    {
        return 1674154;
    }

    /**
     * Resolves a class by name for the cached class$ fields; a class that cannot be found surfaces
     * as NoClassDefFoundError, an Error, rather than a checked exception.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * Resets all seven managed fields to null and leaves pcStateManager and pcDetachedState
     * untouched.
     */
    protected void pcClearFields()
    {
        _alertComment = null;
        _ccName = null;
        _createdBy = null;
        _creationDate = null;
        _id = null;
        _modificationDate = null;
        _modifiedBy = null;
    }

    /**
     * Both factory callbacks throw UserException on every call, since an abstract class cannot
     * create instances of itself.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag)
    {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag)
    {
        throw new UserException();
    }

    /**
     * Must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags and the
     * number of cases in the index switches below.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 7;
    }

    public void pcReplaceField(int index)
    {
        // The StateManager passes absolute indexes, and subtracting pcInheritedFieldCount (0 here)
        // gives the local slot, so index 3 sets _creationDate. Negative or out-of-range slots
        // throw IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            default:
                throw new IllegalArgumentException();

            case 0:
                // String fields use the string-specific replace call; the remaining fields use
                // replaceObjectField and are cast to their declared types.
                _alertComment = (String)pcStateManager.replaceStringField(this, index);
                return;

            case 1:
                _ccName = (String)pcStateManager.replaceStringField(this, index);
                return;

            case 2:
                _createdBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index);
                return;

            case 3:
                _creationDate = (Date)pcStateManager.replaceObjectField(this, index);
                return;

            case 4:
                _id = (Long)pcStateManager.replaceObjectField(this, index);
                return;

            case 5:
                _modificationDate = (Date)pcStateManager.replaceObjectField(this, index);
                return;

            case 6:
                _modifiedBy = (com.ibm.cc.model.ControlCenterUser)pcStateManager.replaceObjectField(this, index);
                return;
        }
    }

    /**
     * Applies pcReplaceField to each index in array order; a bad index stops the loop, and the
     * fields before it stay replaced.
     */
    public void pcReplaceFields(int ai[])
    {
        for (int i = 0; i < ai.length; i++)
        {
            pcReplaceField(ai[i]);
        }
    }

    /**
     * Mirrors pcReplaceField: it hands the slot's current value to the StateManager instead of
     * taking a new one, with the same slot numbering and the same errors.
     */
    public void pcProvideField(int index)
    {
        int k = index - pcInheritedFieldCount;
        if (k < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            switch (k)
            {
                default:
                    throw new IllegalArgumentException();

                case 0:
                    pcStateManager.providedStringField(this, index, _alertComment);
                    return;

                case 1:
                    pcStateManager.providedStringField(this, index, _ccName);
                    return;

                case 2:
                    pcStateManager.providedObjectField(this, index, _createdBy);
                    return;

                case 3:
                    pcStateManager.providedObjectField(this, index, _creationDate);
                    return;

                case 4:
                    pcStateManager.providedObjectField(this, index, _id);
                    return;

                case 5:
                    pcStateManager.providedObjectField(this, index, _modificationDate);
                    return;

                case 6:
                    pcStateManager.providedObjectField(this, index, _modifiedBy);
                    return;
            }
        }
    }

    public void pcProvideFields(int ai[])
    {
        for (int i = 0; i < ai.length; i++)
        {
            pcProvideField(ai[i]);
        }
    }

    /**
     * Copies one slot from another instance directly, without notifying any StateManager; after
     * the index check, a null obj causes a NullPointerException.
     */
    protected void pcCopyField(AlertComment obj, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            default:
                throw new IllegalArgumentException();

            case 0:
                _alertComment = obj._alertComment;
                return;

            case 1:
                _ccName = obj._ccName;
                return;

            case 2:
                _createdBy = obj._createdBy;
                return;

            case 3:
                _creationDate = obj._creationDate;
                return;

            case 4:
                _id = obj._id;
                return;

            case 5:
                _modificationDate = obj._modificationDate;
                return;

            case 6:
                _modifiedBy = obj._modifiedBy;
                return;
        }
    }

    /**
     * The checks run in order. A source with a different StateManager throws
     * IllegalArgumentException first, then a shared null manager throws IllegalStateException, so
     * two unmanaged instances cannot be copied this way. A source that is not an AlertComment
     * fails the cast with ClassCastException.
     */
    public void pcCopyFields(Object obj, int ai[])
    {
        AlertComment obj1 = (AlertComment) obj;
        if (obj1.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ai.length; i++)
        {
            pcCopyField(obj1, ai[i]);
        }
    }

    /**
     * This and the status queries below answer null or false for an unmanaged instance instead of
     * throwing.
     */
    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isDeleted();
        }
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            StateManager sm = pcStateManager;
            // The manager is passed to RedefinitionHelper.dirtyCheck before isDirty is read, so
            // the dirty answer comes after that check.
            RedefinitionHelper.dirtyCheck(sm);
            return pcStateManager.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.serializing();
        }
    }

    /**
     * Marks a field dirty by name; when the instance is unmanaged, the call does nothing.
     */
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        else
        {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getVersion();
        }
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached manager decides what replaces it, and its answer becomes the new manager;
        // only an unmanaged instance takes sm as given.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        else
        {
            pcStateManager = sm;
            return;
        }
    }

    /**
     * Both variants of this callback throw InternalException on every call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    /**
     * The id sits in slot 4 of pcFieldNames ("_id"), so the consumer receives absolute index 4 +
     * pcInheritedFieldCount; o must be a LongId, or the cast throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o)
    {
        LongId o1 = (LongId) o;
        fc.storeObjectField(4 + pcInheritedFieldCount, new Long(o1.getId()));
    }

    /**
     * Writes the LongId's value straight into _id as a boxed Long, without going through the
     * StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        LongId o1 = (LongId) o;
        _id = new Long(o1.getId());
    }

    /**
     * Caches the class lookup in a static field on the first call; later calls return the cached
     * Class.
     */
    public Class pcGetIDOwningClass()
    {
        return class$com$ibm$cc$model$generated$AlertComment == null ? (class$com$ibm$cc$model$generated$AlertComment = class$("com.ibm.cc.model.generated.AlertComment")) : class$com$ibm$cc$model$generated$AlertComment;
    }

    /**
     * Builds a LongId from its text form; o must be a String, or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    /**
     * Builds a LongId from the current _id, read directly without recording an access.
     */
    public Object pcNewObjectIdInstance()
    {
        return new LongId(pcGetIDOwningClass(), _id);
    }

    /**
     * Unmanaged instances read the field directly; managed ones first call accessingField with the
     * absolute index, so the manager can act on that field before the value is returned.
     */
    private static final String pcGet_alertComment(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._alertComment;
        }
        else
        {
            obj.pcStateManager.accessingField(0 + pcInheritedFieldCount);
            return obj._alertComment;
        }
    }

    /**
     * With a manager attached, this helper does not write _alertComment itself: it passes the
     * absolute index, the old value and the new value to settingStringField.
     */
    private static final void pcSet_alertComment(AlertComment obj, String val)
    {
        if (obj.pcStateManager == null)
        {
            obj._alertComment = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingStringField(obj, (0 + pcInheritedFieldCount), obj._alertComment, val, 0);
            return;
        }
    }

    private static final String pcGet_ccName(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._ccName;
        }
        else
        {
            obj.pcStateManager.accessingField(1 + pcInheritedFieldCount);
            return obj._ccName;
        }
    }

    private static final void pcSet_ccName(AlertComment obj, String val)
    {
        if (obj.pcStateManager == null)
        {
            obj._ccName = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingStringField(obj, (1 + pcInheritedFieldCount), obj._ccName, val, 0);
            return;
        }
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_createdBy(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._createdBy;
        }
        else
        {
            obj.pcStateManager.accessingField(2 + pcInheritedFieldCount);
            return obj._createdBy;
        }
    }

    /**
     * Object-typed fields use settingObjectField; slot numbers must match pcFieldNames order, here
     * 2 for _createdBy.
     */
    private static final void pcSet_createdBy(AlertComment obj, com.ibm.cc.model.ControlCenterUser val)
    {
        if (obj.pcStateManager == null)
        {
            obj._createdBy = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingObjectField(obj, (2 + pcInheritedFieldCount), obj._createdBy, val, 0);
            return;
        }
    }

    private static final Date pcGet_creationDate(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._creationDate;
        }
        else
        {
            obj.pcStateManager.accessingField(3 + pcInheritedFieldCount);
            return obj._creationDate;
        }
    }

    private static final void pcSet_creationDate(AlertComment obj, Date val)
    {
        if (obj.pcStateManager == null)
        {
            obj._creationDate = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingObjectField(obj, (3 + pcInheritedFieldCount), obj._creationDate, val, 0);
            return;
        }
    }

    private static final Long pcGet_id(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._id;
        }
        else
        {
            obj.pcStateManager.accessingField(4 + pcInheritedFieldCount);
            return obj._id;
        }
    }

    /**
     * Changing the id of a managed instance also goes through the StateManager, using slot 4 as
     * pcCopyKeyFieldsFromObjectId does.
     */
    private static final void pcSet_id(AlertComment obj, Long val)
    {
        if (obj.pcStateManager == null)
        {
            obj._id = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingObjectField(obj, (4 + pcInheritedFieldCount), obj._id, val, 0);
            return;
        }
    }

    private static final Date pcGet_modificationDate(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._modificationDate;
        }
        else
        {
            obj.pcStateManager.accessingField(5 + pcInheritedFieldCount);
            return obj._modificationDate;
        }
    }

    private static final void pcSet_modificationDate(AlertComment obj, Date val)
    {
        if (obj.pcStateManager == null)
        {
            obj._modificationDate = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingObjectField(obj, (5 + pcInheritedFieldCount), obj._modificationDate, val, 0);
            return;
        }
    }

    private static final com.ibm.cc.model.ControlCenterUser pcGet_modifiedBy(AlertComment obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj._modifiedBy;
        }
        else
        {
            obj.pcStateManager.accessingField(6 + pcInheritedFieldCount);
            return obj._modifiedBy;
        }
    }

    private static final void pcSet_modifiedBy(AlertComment obj, com.ibm.cc.model.ControlCenterUser val)
    {
        if (obj.pcStateManager == null)
        {
            obj._modifiedBy = val;
            return;
        }
        else
        {
            obj.pcStateManager.settingObjectField(obj, (6 + pcInheritedFieldCount), obj._modifiedBy, val, 0);
            return;
        }
    }

    /**
     * Answers TRUE or FALSE from an attached manager; otherwise it returns TRUE only when detached
     * state is set and is not the DESERIALIZED marker. After readObject, for example, the manager
     * is null and the state is DESERIALIZED, so the result is null.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            boolean isDetached = pcStateManager.isDetached();
            if (isDetached)
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        else if (!pcisDetachedStateDefinitive())
        {
            return null;
        }
        else
        {
            if (pcGetDetachedState() == null)
            {
                return Boolean.FALSE;
            }
            else
            {
                return null;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    /**
     * Backing fields are reached only through the pc* helpers and callbacks; their declaration
     * order does not matter, because pcFieldNames order defines the slot numbers.
     */
    private Long _id;
    private String _alertComment;
    private String _ccName;
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private Date _creationDate;
    private Date _modificationDate;
    private com.ibm.cc.model.ControlCenterUser _modifiedBy;
    /**
     * Zero, matching the null pcPCSuperclass; every absolute field index used above is offset by
     * this value.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Defines the slot order used by every index switch, from 0 (_alertComment) to 6
     * (_modifiedBy); pcFieldTypes and pcFieldFlags run parallel to it.
     */
    private static String pcFieldNames[] = {
        "_alertComment", "_ccName", "_createdBy", "_creationDate", "_id", "_modificationDate", "_modifiedBy"
    };
    /**
     * Each entry resolves and caches its Class through class$ and must line up with the name at
     * the same position in pcFieldNames.
     */
    private static Class pcFieldTypes[] = {
        AlertComment.class$java$lang$String == null ? (AlertComment.class$java$lang$String = class$("java.lang.String")) : AlertComment.class$java$lang$String,
        AlertComment.class$java$lang$String == null ? (AlertComment.class$java$lang$String = class$("java.lang.String")) : AlertComment.class$java$lang$String,
        AlertComment.class$com$ibm$cc$model$ControlCenterUser == null ? (AlertComment.class$com$ibm$cc$model$ControlCenterUser = class$("com.ibm.cc.model.ControlCenterUser")) : AlertComment.class$com$ibm$cc$model$ControlCenterUser,
        AlertComment.class$java$util$Date == null ? (AlertComment.class$java$util$Date = class$("java.util.Date")) : AlertComment.class$java$util$Date,
        AlertComment.class$java$lang$Long == null ? (AlertComment.class$java$lang$Long = class$("java.lang.Long")) : AlertComment.class$java$lang$Long,
        AlertComment.class$java$util$Date == null ? (AlertComment.class$java$util$Date = class$("java.util.Date")) : AlertComment.class$java$util$Date,
        AlertComment.class$com$ibm$cc$model$ControlCenterUser == null ? (AlertComment.class$com$ibm$cc$model$ControlCenterUser = class$("com.ibm.cc.model.ControlCenterUser")) : AlertComment.class$com$ibm$cc$model$ControlCenterUser
    };
    /**
     * Runs parallel to pcFieldNames and is passed to PCRegistry as it stands.
     */
    private static byte pcFieldFlags[] = {
        26, 26, 21, 26, 26, 26, 21
    };
    private static Class pcPCSuperclass;
    /**
     * Transient, so serialization never carries the manager; null means the instance is unmanaged,
     * and every helper then falls back to direct field access.
     */
    protected transient StateManager pcStateManager;
    static Class class$java$lang$String;
    static Class class$com$ibm$cc$model$ControlCenterUser;
    static Class class$java$util$Date;
    static Class class$java$lang$Long;
    static Class class$com$ibm$cc$model$generated$AlertComment;
    /**
     * Also transient, so readObject sets it explicitly, since default deserialization does not
     * restore it.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // pcSerializing is sampled before the fields are written; when it was true, detached state
        // is cleared after writing.
        boolean validate = pcSerializing();
        out.defaultWriteObject();
        if (validate)
        {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // The marker is set before the fields are read, and pcStateManager, being transient, stays
        // null, so the instance comes back unmanaged and pcIsDetached returns null.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    static
    {
        // Runs after the static arrays above are initialized in textual order, which this
        // registration needs; it passes the field names, types and flags, a null superclass and
        // the alias "AlertComment".
        PCRegistry.register(class$com$ibm$cc$model$generated$AlertComment == null ? (class$com$ibm$cc$model$generated$AlertComment = AlertComment.class$("com.ibm.cc.model.generated.AlertComment")) : class$com$ibm$cc$model$generated$AlertComment, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AlertComment", null);
    }
}
