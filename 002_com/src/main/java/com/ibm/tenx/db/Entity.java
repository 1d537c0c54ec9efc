/*
 * Abstract base for persistent domain objects: it delegates every attribute read and write to the
 * EntityDefinition that subclasses return from getDefinition(). While an entity is not transient
 * and change history is enabled, scalar writes first save the old value and collection writes
 * register additions and removals in CollectionTracker entries. Both live in the shared
 * _snapshotValues map. preUpdate stamps modification attributes, then recordChanges turns the diff
 * from getChangedValues into ChangeHistory records and clears the map. Lifecycle hooks, commit,
 * delete and locking forward to the current PersistenceSession, and permission checks go to
 * EntitySecurityManager.
 */
package com.ibm.tenx.db;

import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.CurrencyValue;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.HasKey;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.SortUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.util.Transactional;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.tenx.app.security.PasswordManager;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.AttributeProxy;
import com.ibm.tenx.db.metadata.AttributeRole;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.metadata.RelationshipType;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.db.metadata.StateDefinition;
import com.ibm.tenx.db.metadata.StateTransitionDiagramDefinition;
import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormDataState;
import com.ibm.tenx.ui.table.UpdatableTableRow;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Subclasses supply the definition, the identity and the display text. toString, compareTo and the
 * suggestion texts all go through toDisplay, and equals, hashCode and getKey are built on
 * getIdentity.
 */
public abstract class Entity implements FormData, UpdatableTableRow, Comparable<Entity>, Cloneable, HasNamedValues, HasKey, SuggestBox.Suggestion, Transactional<Entity>
{
    /**
     * Object's type
     */
    public abstract EntityDefinition getDefinition();

    /**
     * Unique id
     */
    public abstract Object getIdentity();
    
    /**
     * Readable text
     */
    public abstract String toDisplay();

    /**
     * Cached hashCode
     */
    private Integer _hashCode;

    /**
     * Current persistent state
     */
    private PersistentState _state;

    /**
     * Snapshot values and collection trackers used for change tracking
     */
    private Map<Attribute,Object> _snapshotValues;

    /**
     * Set to true by either takeSnapshot and changed by setTrackChanges. Only refetch and
     * setTrackChanges read it, and recording changes does not depend on it.
     */
    private boolean _trackChanges;

    /**
     * No state is set up here: _state stays null, which getPersistentState reports as TRANSIENT
     * until the persistence layer sets it.
     */
    protected Entity()
    {

    }

    /**
     * Get a formatted value of an attribute.
     *
     * @param attribute  the attribute
     * @return The value
     */
    public Object getFormattedValue( Attribute attribute )
    {
        // getAttributeName resolves an AttributeProxy to its real attribute's name, so the value
        // is always looked up under the underlying attribute.
        return getFormattedValue( getAttributeName( attribute ));
    }

    /**
     * Get the raw value of an attribute.
     *
     * @param attribute  the attribute
     * @return The value
     */
    public Object getValue( Attribute attribute )
    {
        return getValue( getAttributeName( attribute ));
    }

    /**
     * Get the raw value of a named attribute.
     *
     * @param name  the name of the attribute
     * @return The value
     */
    public Object getValue( String name )
    {
        // The definition decides how the name is resolved, so a dotted path name is passed through
        // unchanged, just as setValue does for dotted names.
        return getDefinition().getValue( this, name );
    }

    public Set<String> nameSet()
    {
        // These names are what updateFrom and getKeys iterate over.
        return getDefinition().getAttributeNames();
    }

    @SuppressWarnings( "unchecked" )
    public List<? extends Entity> getList( Attribute attribute )
    {
        // The definition returns the related elements for the relationship, and the unchecked cast
        // to a list of entities is left to it.
        return getDefinition().getList( this, attribute );
    }

    /**
     * Flattens a relationship depth first, with each child followed by its own descendants.
     * Example: A has children B and C, and B has child D. With inclusive false, the B branch
     * yields [B, D], C yields [C], and the result is [B, D, C].
     */
    public List<? extends Entity> getRecursive( Attribute attribute, boolean inclusive )
    {
        List<Entity> list = new ArrayList<Entity>();

        if ( inclusive )
        {
            // With inclusive true the starting entity comes first, which the recursive calls rely
            // on to place each child before its descendants.
            list.add( this );
        }

        for ( Entity child : getList( attribute ))
        {
            for ( Entity grandChild : child.getRecursive( attribute, true ))
            {
                // contains uses Entity.equals, so two instances with the same definition and
                // non-null identity appear once. Entities without identity are kept apart unless
                // they are the same object.
                if ( ! list.contains( grandChild ))
                {
                    list.add( grandChild );
                }
            }
        }

        return list;
    }

    /**
     * Get the formatted value of a named attribute.
     *
     * @param name  the name of the attribute
     * @return The value
     */
    public Object getFormattedValue( String name )
    {
        return getDefinition().getFormattedValue( this, name );
    }

    /**
     * Set the value of a named attribute.
     *
     * @param attribute  the attribute
     * @param value The value
     */
    public void setValue( Attribute attribute, Object value )
    {
        setValue( getAttributeName( attribute ), value );
    }

    /**
     * Set the value of a named attribute.
     *
     * @param name  the name of the attribute
     * @param value The value
     */
    public void setValue( String name, Object value )
    {
        // A name with a dot is a path into related objects. It goes straight to the definition,
        // with no snapshot and no collection diffing.
        int index = name.indexOf( "." );

        if ( index == -1 )
        {
            Attribute attribute = getDefinition().getAttribute( name );

            // Collection attributes are not written directly. setCollection turns the new value
            // into individual add and remove calls, so tracking and relationship handling run per
            // element.
            if ( attribute.isCollection())
            {
                // null is accepted and clears the collection. Any other non-Collection value is
                // rejected with the attribute and the class name it got.
                if (( value != null ) && ( ! ( value instanceof Collection)))
                {
                    throw new BaseRuntimeException( "Values set on "
                                                + getDefinition() + "." + name
                                                + " must be a collection!  (Got a "
                                                + value.getClass().getName() + ", instead)." );
                }
                setCollection( attribute, ( Collection<?> )value );
            }
            else
            {
                // Snapshots are kept only for entities in a non-transient state (SAVED, DELETED or
                // TO_BE_DELETED) and only while change history is enabled globally.
                // takeSnapshot(attribute) keeps the first value it sees. So for a saved entity
                // with status "A", setting "B" then "C" records A to C, not B to C.
                if (( _state != null ) && ( _state != PersistentState.TRANSIENT ))
                {
                    if ( MetadataManager.getInstance().isChangeHistoryEnabled())
                    {
                        takeSnapshot( attribute );
                    }
                }

                // The snapshot has to be taken before this write, otherwise it would capture the
                // new value and no change would be detected.
                getDefinition().setValue( this, name, value );
            }
        }
        else
        {
            getDefinition().setValue( this, name, value );
        }   
    }

    /**
     * Set a collection on this entity by diffing it against the existing elements,
     * so that only elements actually removed or added go through removeElement()
     * and addElement().  A null or empty collection removes all elements.
     */
    protected void setCollection( Attribute relationship, Collection<?> newElements )
    {
        // A null or empty collection falls through to removeAllElements, which removes every
        // current element one by one.
        if (( newElements != null ) && ( ! newElements.isEmpty()))
        {
            Collection<?> existingElements = ( Collection<?> )getValue( relationship );

            // The HashSet removes duplicates among the new elements using Entity equals and
            // hashCode.
            Set<Object> newElems = new HashSet<Object>( newElements );

            if ( existingElements != null )
            {
                // The existing elements are copied before removeAll, so the live collection is not
                // changed here. Each removeElement below can then change the relationship without
                // disturbing this iteration.
                existingElements = new HashSet<Object>( existingElements );
                existingElements.removeAll( newElems );

                for ( Object existing : existingElements )
                {
                    // Only elements that are missing from the new set are removed. Elements
                    // present in both are left alone and produce no tracking entries.
                    removeElement( relationship, ( Entity )existing );
                }
            }

            // The collection is read again because the removals above may have changed or replaced
            // it.
            existingElements = ( Collection<?> )getValue( relationship );

            if ( existingElements != null )
            {
                existingElements = new HashSet<Object>( existingElements );
                // What remains is only the elements that are really new. Example: existing {A, B},
                // new {B, C}: A is removed, C is added, and B is untouched.
                newElems.removeAll( existingElements );
            }

            for ( Object newElement : newElems )
            {
                // Each element is cast to Entity, so a collection holding non-entities fails here
                // with a ClassCastException.
                addElement( relationship, ( Entity )newElement );
            }
        }
        else
        {
            removeAllElements( relationship );
        }
    }

    /**
     * Delete this object
     */
    public void delete()
    {
        try
        {
            // PersistenceException is checked, so it is wrapped in an unchecked
            // BaseRuntimeException for callers.
            PersistenceSession.currentSession().delete( this );
        }
        catch ( PersistenceException e )
        {
            throw new BaseRuntimeException( e );
        }
    }

    public FormDataState getFormDataState()
    {
        // getPersistentState maps a null state to TRANSIENT, so a new entity reports
        // FormDataState.TRANSIENT.
        switch ( getPersistentState())
        {
        case DELETED: return FormDataState.DELETED;
        case TO_BE_DELETED: return FormDataState.TO_BE_DELETED;
        case SAVED: return FormDataState.SAVED;
        case TRANSIENT: return FormDataState.TRANSIENT;

        default:
            // Any PersistentState not listed above has no form equivalent and fails here.
            throw new BaseRuntimeException();
        }
    }

    /**
     * Refetch this object from the database.
     *
     * @return This object as currently held in the database.
     * @throws NoSuchObjectException If the current object is deleted.
     */
    public Entity refetch( boolean refresh ) throws NoSuchObjectException
    {
        // A transient entity has nothing stored to read back, so the same instance is returned.
        if ( isTransient())
        {
            return this;
        }

        // The refresh flag is passed through to the session, which supplies the returned instance.
        Entity entity = PersistenceSession.currentSession().refetch( this, refresh );

        // Change tracking is carried over to the returned instance only when it is on. If it is
        // off here, the returned instance keeps its own setting.
        if ( _trackChanges )
        {
            entity.setTrackChanges( _trackChanges );
        }

        return entity;
    }

    /**
     * This stored entity as read in the current request (a copy chosen in an earlier one leaves
     * null what it never read); the copy itself if it is not stored, or was deleted meanwhile.
     *
     * @return The entity as read now.
     */
    public Entity readNow()
    {
        // Only SAVED entities are read again. Transient, deleted and to-be-deleted entities are
        // returned unchanged.
        if ( isSaved())
        {
            try
            {
                // refresh is false here, so the choice of how to read the entity back is left to
                // the session.
                return refetch( false );
            }
            catch ( NoSuchObjectException e )
            {
                // deleted meanwhile: the copy
            }
        }
        return this;
    }

    /**
     * Validate the uniqueness of the object being persisted against other
     * persisted objects. This should be implemented by extending
     * classes if there are complex rules for object uniqueness.
     */
    public void validateUniqueness()
        throws ValidationException
    {
        // default does nothing
    }

    /**
     * Validate the contents of the object against the model
     * before the object is written.
     */
    public void validate()
        throws ValidationException
    {
        // Checks every attribute, collections included, against its current value. The first
        // failure propagates and stops the loop.
        for ( Attribute attribute : getDefinition().getAttributes())
        {
            validate( attribute, getValue( attribute ));
        }
    }

    public void validate( Attribute attribute, Object value )
        throws ValidationException
    {
        validate( this, attribute, value );
    }

    /**
     * Static so a value can be checked before it is set. entity may be null, and then a missing
     * key value is never reported.
     */
    public static void validate( Entity entity, Attribute attribute, Object value )
        throws ValidationException
    {
        // A null value passes unless the attribute is required. A required key attribute fails
        // only once the entity is SAVED, and a required VERSION_IDENTIFIER attribute never fails.
        // When the value is null, none of the type, length or validator checks below run.
        if ( value == null )
        {
            if ( attribute.isRequired())
            {
                if ( attribute.isPartOfKey())
                {
                    if (( entity != null ) && ( entity.isSaved()))
                    {
                        throw new ValidationException( AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args( getAttributeName( attribute )));
                    }
                }
                else if ( attribute.getRole() != AttributeRole.VERSION_IDENTIFIER )
                {
                    throw new ValidationException( AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args( getAttributeName( attribute )));
                }
            }

            return;
        }

        // Boolean attributes accept only Boolean instances. Such values still go on to the class
        // assignability check further down.
        if ( attribute.isBoolean())
        {
            if ( ! ( value instanceof Boolean ))
            {
                throw new ValidationException( CoreMessages.INVALID_VALUE_SPECIFIED_FOR_X_WITH_VALUE_Y
                                               .args( attribute, value ).translate());
            }
        }
        else if ( attribute.isConstrained())
        {
            // The value's string form is compared case-insensitively with each allowed code.
            // Example: with codes "OPEN" and "CLOSED", "open" passes and "pending" fails.
            String stringValue = StringUtil.toString( value, false, true, false, false );

            boolean valid = false;
            for ( ConstrainedValue cv : attribute.getConstrainedValues())
            {
                if ( stringValue.equalsIgnoreCase( cv.getCode()))
                {
                    valid = true;
                    break;
                }
            }

            if ( !valid )
            {
                throw new ValidationException( CoreMessages.INVALID_VALUE_SPECIFIED_FOR_X_WITH_VALUE_Y
                                               .args( attribute, value ).translate());
            }
        }

        // A CurrencyValue is accepted only on a currency attribute. It then skips the collection
        // and class assignability checks below.
        if ( value instanceof CurrencyValue )
        {
            if ( ! attribute.isCurrencyValue())
            {
                throw new ValidationException( CoreMessages.INVALID_DATATYPE_SPECIFIED_FOR_X_OF_TYPE_A_WITH_VALUE_Y_OF_TYPE_B
                                               .args( attribute, attribute.getType().getJavaClass().getName(),
                                                      value, value.getClass().getName()).translate());
            }
        }
        else if ( attribute.isCollection())
        {
            // A collection attribute needs a Collection value, and if it is required that
            // collection must not be empty.
            if ( value instanceof Collection )
            {
                if ( attribute.isRequired() && (( Collection<?> )value ).isEmpty())
                {
                    throw new ValidationException( CoreMessages.REQUIRED_VALUE_MISSING_FOR_X
                                                   .args( getAttributeName( attribute )).translate());
                }
            }
            else
            {
                throw new ValidationException( CoreMessages.INVALID_DATATYPE_SPECIFIED_FOR_X_OF_TYPE_A_WITH_VALUE_Y_OF_TYPE_B
                                               .args( attribute, attribute.getType().getJavaClass().getName(),
                                                      value, value.getClass().getName()).translate());
            }
        }
        else if ( ! attribute.getType().getJavaClass().isAssignableFrom( value.getClass()))
        {
            throw new ValidationException( CoreMessages.INVALID_DATATYPE_SPECIFIED_FOR_X_OF_TYPE_A_WITH_VALUE_Y_OF_TYPE_B
                                           .args( attribute, attribute.getType().getJavaClass().getName(),
                                                  value, value.getClass().getName()).translate());
        }

        // For string attributes a length of zero or less means no limit. Example: with length 10,
        // an 11-character string fails.
        if ( attribute.getType() == SimpleType.STRING )
        {
            int length = attribute.getLength();
            if ( length > 0 )
            {
                if ((( String )value ).length() > length )
                {
                    throw new ValidationException( CoreMessages.LENGTH_TOO_LONG_FOR_X_MAX_LENGTH_IS_Y
                                                   .args( attribute, length ).translate());
                }
            }
        }

        // Custom validators run last, only on values that passed the built-in checks. They get the
        // name resolved through any AttributeProxy.
        for ( Validator validator : attribute.getValidators())
        {
            validator.validate( value, getAttributeName( attribute ));
        }
    }

    public void validateUpdate()
        throws ValidationException
    {
        // When update is not allowed, the message depends on whether a role-based update
        // expression exists for this definition. If one exists, the message shows the expression
        // and, when there are any, the current user's role ids. Otherwise a plain denial is
        // thrown.
        if ( ! isUpdatable())
        {
            EntityPermission perm = EntitySecurityManager.getPermission( getDefinition());
            Expression expr = perm.getUpdateExpression();
            if ( expr != null )
            {
                StringBuffer msg = new StringBuffer();
                msg.append( "Forbidden.  While UPDATE permission has been granted, the specified " +
                            getDefinition().getSimpleClassName() +
                            " does not pass the role-based security update rule (" +
                            perm.getUpdateExpression() + ").");
                // The role list is appended only when it is non-null and non-empty, so users
                // without roles get the shorter message.
                List<Identifier> roleIds = Context.currentContext().getUser().getRoleIds();
                if (( roleIds != null ) && ( roleIds.size() > 0 ))
                {
                    msg.append( "  The following roles were considered: " + roleIds );
                }
                throw new AuthorizationException( msg );
            }
            throw new AuthorizationException( "This " + getDefinition().getName() + " cannot be updated." );
        }
    }

    public void validateDelete()
        throws ValidationException
    {
        // Delete works like validateUpdate, but its messages are translated. With a delete
        // expression the message names the expression and the roles considered. Without one, a
        // plain "cannot be deleted" message is used.
        if ( ! isDeletable())
        {
            EntityPermission perm = EntitySecurityManager.getPermission( getDefinition());
            Expression expr = perm.getDeleteExpression();
            if ( expr != null )
            {
                StringBuffer msg = new StringBuffer();
                msg.append( CoreMessages.DELETE_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y
                            .args( getDefinition().getSimpleClassName(), perm.getDeleteExpression())
                            .translate());
                // Only a non-null, non-empty role list selects the message variant that names the
                // roles.
                List<Identifier> roleIds = Context.currentContext().getUser().getRoleIds();
                if (( roleIds != null ) && ( roleIds.size() > 0 ))
                {
                    msg.append( CoreMessages.DELETE_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y_WITH_ROLES_Z_CONSIDERED
                                .args( getDefinition().getSimpleClassName(),
                                       perm.getDeleteExpression(), roleIds )
                                .translate());
                }
                else
                {
                    msg.append(CoreMessages.DELETE_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y
                               .args( getDefinition().getSimpleClassName(),
                                      perm.getDeleteExpression())
                               .translate());
                }

                throw new AuthorizationException( msg );
            }
            throw new AuthorizationException( CoreMessages.THIS_X_CANNOT_BE_DELETED
                                              .args( getDefinition().getName()).translate());
        }
    }

    public String getTypeName()
    {
       // The definition's name, which is not necessarily the simple class name used in XML and
       // URLs.
       return getDefinition().getName();
    }

    /**
     * Produces the identity as a string for use as a key.
     */
    public String getKey()
    {
        Object key = getIdentity();
        
        if ( key == null )
        {
            // With no identity, the key is the JVM identity hash code. It differs per instance, so
            // two unsaved copies of the same data never share a key.
            return "" + System.identityHashCode( this );
        }
        else if ( key instanceof Date )
        {
            // Date identities are written as ISO 8601 text in the current context's time zone, so
            // the key string depends on that zone.
            return DateUtil.toISO8601(( Date )key, Context.currentContext().getTimeZone());
        }
        else if ( key instanceof java.sql.Timestamp )
        {
            return DateUtil.toISO8601( new Date((( java.sql.Timestamp )key ).getTime()), Context.currentContext().getTimeZone());
        }
        // Any other identity type uses its own toString.
        return key.toString();
    }
    
    /**
     * Get the persistent state.
     */
    public PersistentState getPersistentState()
    {
        // A null state means the persistence system has never set one, and it is reported as
        // TRANSIENT.
        if ( _state == null )
        {
            return PersistentState.TRANSIENT;
        }

        return _state;
    }

    public boolean isSaved()
    {
        return getPersistentState() == PersistentState.SAVED;
    }

    public boolean isDeleted()
    {
        return getPersistentState() == PersistentState.DELETED;
    }

    public boolean isToBeDeleted()
    {
        return getPersistentState() == PersistentState.TO_BE_DELETED;
    }

    public boolean isTransient()
    {
        return getPersistentState() == PersistentState.TRANSIENT;
    }

    /**
     * Set the persistent state. This is set by the persistence system.
     */
    public void setPersistentState( PersistentState state )
    {
        // The state chosen here decides whether setValue, addElement and removeElement keep
        // snapshots and collection trackers.
        _state = state;
    }
    
    protected void prePersist()
    {
        // The session hook runs first, then recordCreation, which does nothing by default but can
        // be overridden by subclasses.
        PersistenceSession.currentSession().prePersist( this );

        recordCreation();
    }

    protected void postPersist()
    {
        PersistenceSession.currentSession().postPersist( this );
    }

    protected void postLoad()
    {
        PersistenceSession.currentSession().postLoad( this );
    }

    protected void preUpdate()
    {
        // The session hook runs first. Then the audit attributes are stamped, and only after that
        // are the changes recorded, so the stamps are part of what gets recorded.
        PersistenceSession.currentSession().preUpdate( this );

        for ( AttributeDefinition attribute : getDefinition().getAttributes())
        {
            // don't automatically set any collections
            if ( attribute.isCollection())
            {
                // Collections are skipped, so only scalar audit attributes are stamped.
                continue;
            }

            switch ( attribute.getRole())
            {
            case MODIFICATION_DATE:

                // This goes through setValue, so on a saved entity with change history the old
                // modification date is snapshotted and shows up as a change.
                setValue( attribute, new java.sql.Timestamp( System.currentTimeMillis()));
                break;

            case MODIFIED_BY:

                User currentUser = Context.currentContext().getUser();
                // The modifier is set only when the context user is itself an Entity. Otherwise
                // the attribute keeps its current value.
                if (( currentUser != null) && ( currentUser instanceof Entity ))
                {
                    // The user is refetched without a refresh, so the reference stored is the
                    // instance the current session returns, not the context's own object.
                    setValue( attribute, (( Entity )currentUser ).refetch( false ));
                }
                break;

            default:

                // nothing to do
            }
        }

        // Runs after the stamping above so that the modification date and modifier are part of the
        // diff.
        recordChanges();
    }

    protected void recordChanges()
    {
        try
        {
            // null means no snapshot was taken or nothing differs from it, and in that case no
            // history is written.
            List<ChangedValue> changedValues = getChangedValues();

            // nothing to do
            if ( changedValues == null )
            {
                return;
            }

            // is change history enabled?
            EntityDefinition changeHistoryType = EntityDefinition.getChangeHistoryType();
            // A null type means change history is not configured, and the snapshot is simply
            // discarded in the finally block.
            if ( changeHistoryType == null )
            {
                return;
            }

            // change history enabled
            ChangeHistory changeHistory = ( ChangeHistory )changeHistoryType.newInstance();
            PersistenceSession ps = PersistenceSession.currentSession();

            List<ChangeHistory> changeRecords = changeHistory.create( this, changedValues );
            if ( changeRecords != null )
            {
                for ( ChangeHistory ch : changeRecords )
                {
                    ps.saveOrUpdate(( Entity )ch );
                }
            }
        }
        finally
        {
            // The snapshot is cleared even on early return or on failure, so the next update
            // starts a new diff from the current values.
            clearSnapshot();
        }
    }

    /**
     * Hook called from prePersist after the session hook; subclasses can override it.
     */
    protected void recordCreation()
    {
        // nothing to do by default.
    }

    /**
     * Hook called from preRemove after the session hook; subclasses can override it.
     */
    protected void recordDeletion()
    {
        // nothing to do by default.
    }

    protected void postUpdate()
    {
        PersistenceSession.currentSession().postUpdate( this );
    }

    protected void preRemove()
    {
        // The session hook runs before recordDeletion, matching the order used in prePersist.
        PersistenceSession.currentSession().preRemove( this );

        recordDeletion();
    }

    protected void postRemove()
    {
        PersistenceSession.currentSession().postRemove( this );
    }

    /**
     * Equality is only dependent on definition and identity (primary key)
     */
    @Override
    public boolean equals( Object that )
    {
        if (( that != null ) && ( that instanceof Entity ))
        {
            Entity thatEntity = ( Entity )that;

            // The same instance is always equal to itself, even without an identity.
            if ( this == thatEntity )
            {
                return true;
            }

            // Definitions are compared by reference, so entities of different types with equal
            // keys are not equal.
            boolean sameDefinition = ( getDefinition() == thatEntity.getDefinition());

            // Both identities must be non-null. Two distinct unsaved entities without identity are
            // therefore never equal.
            return ( sameDefinition &&
                     ( getIdentity() != null ) &&
                     ( thatEntity.getIdentity() != null ) &&
                     ( ObjectUtil.equals( getIdentity(), thatEntity.getIdentity())));
        }

        return false;
    }

    /**
     * HashCode is assembled using the hashcode of the class name
     * with its primary key hashcode
     */
    @Override
    public int hashCode()
    {
        // The hash is computed once and cached, and it is not recomputed if the identity is
        // assigned or changed later.
        if ( _hashCode == null )
        {
            Object primaryKey = getIdentity();
            if ( primaryKey == null )
            {
                // Without an identity the identity hash code is used, which is consistent with
                // equals falling back to reference comparison in that case.
                _hashCode = System.identityHashCode( this );
            }
            else
            {
                // Combines the Java class name and the key. Example: class shop.Order with
                // identity 42 hashes the string "shop.Order.42".
                StringBuffer sb = new StringBuffer();
                sb.append( getDefinition().getJavaClass().getName());
                sb.append('.');
                sb.append( primaryKey );
                _hashCode = sb.toString().hashCode();
            }
        }
        return _hashCode;
    }

    /**
     * Commit persistent changes made to this object.
     */
    public void commit() throws PersistenceException
    {
        // Only transient and saved entities are saved or updated. Deleted and to-be-deleted ones
        // are skipped, but the session commit below runs in every state.
        switch ( getPersistentState())
        {
        case TRANSIENT:
        case SAVED:

            PersistenceSession.currentSession().saveOrUpdate( this );

            break;

        default:

            // do nothing!
        }

        PersistenceSession.currentSession().commit();
    }

    protected void generateIdentity()
    {
        try
        {
            // The definition's identity generator assigns the key. Its checked BaseException is
            // rethrown unchecked.
            getDefinition().getIdentityGenerator().assignIdentity( this );
        }
        catch ( BaseException e )
        {
            throw new BaseRuntimeException( e );
        }
    }

    /**
     * Set default values.
     * By default, sets the tenant, the attribute defaults and the initial state's defaults.
     */
    public void setDefaults()
    {
        // set the tenant
        Attribute tenantAttribute = getDefinition().getTenantAttribute();
        if ( tenantAttribute != null )
        {
            Tenant currentTenant = Context.currentContext().getTenant();
            // Only a tenant that is itself an Entity is set. It is refetched so the entity
            // references the instance the current session returns.
            if (( currentTenant != null ) && ( currentTenant instanceof Entity ))
            {
                currentTenant = ( Tenant )(( Entity )currentTenant ).refetch( false );
                setValue( tenantAttribute, currentTenant );
            }
        }

        // give all attributes their default values
        for ( AttributeDefinition attribute : getDefinition().getAttributes())
        {
            // Collection attributes get no defaults here.
            if ( attribute.isCollection() )
            {
                continue;
            }

            // Attributes whose default is null keep their current value.
            Object defaultValue = attribute.getDefault();
            if ( defaultValue != null )
            {
                setValue( attribute, defaultValue );
            }
        }

        // set default values of initial state
        StateTransitionDiagramDefinition stateTransition = getDefinition().getStateTransitionDiagram();
        // The initial state applies its own defaults only when the diagram defines an initial
        // state.
        if (( stateTransition != null ) && ( stateTransition.getInitialState() != null ))
        {
            // have the initial state set defaults on this entity
            stateTransition.getInitialState().setDefaults( this );
        }
    }

    /**
     * Get a default form for this object
     *
     * @return A form containing all the possible fields.
     */
    public Form createDefaultForm()
    {
        // The form comes from the definition and does not depend on this instance's values.
        return getDefinition().createDefaultForm();
    }

    /**
     * Defaults sort using toString().
     */
    public int compareTo( Entity that )
    {
        // A null argument compares as equal instead of throwing.
        if ( that == null)
        {
            return 0;
        }

        // Ordering uses the display text through toString. Two different entities with the same
        // text compare as 0.
        return SortUtil.compare( this.toString(), that.toString());
    }


    public Collection<String> getKeys()
    {
        // Same names as nameSet, exposed as the HasNamedValues keys.
        return getDefinition().getAttributeNames();
    }

    /**
     * Renders the entity as an element named by its simple class name, with the xlink namespace
     * declared on the root.
     */
    public Element toXML()
    {
        Element root = new Element( getDefinition().getSimpleClassName());

        root.setAttribute( "xmlns:xlink", "http://www.w3.org/1999/xlink" );

        for ( Attribute attribute : getDefinition().getAttributes())
        {
            // Collections are not inlined. They become empty children whose xlink:href points at
            // the web-service URL of that relationship.
            if ( attribute.isCollection())
            {
                URL url = getWebServiceURL( attribute );

                if ( url != null )
                {
                    Element child = root.addChild( getAttributeName( attribute ));
                    child.setAttribute( "xlink:href", url.toString());
                    child.setAttribute( "xlink:type", "simple" );
                    child.setAttribute( "xlink:show", "new" );
                }
                continue;
            }

            Object value = getValue( attribute );

            // Null values are left out. Others become text children holding their toString.
            if ( value != null )
            {
                Element child = root.addChild( getAttributeName( attribute ), value.toString());

                // A related entity also gets an xlink:href pointing at its own web-service URL.
                if ( value instanceof Entity )
                {
                    URL url = (( Entity )value ).getWebServiceURL();

                    if ( url != null )
                    {
                        child.setAttribute( "xlink:href", url.toString());
                        child.setAttribute( "xlink:type", "simple" );
                        child.setAttribute( "xlink:show", "new" );
                    }
                }
            }
        }

        return root;
    }

    public URL getWebServiceURL()
    {
        return getWebServiceURL( null );
    }

    public URL getWebServiceURL( Attribute attribute )
    {
        WebAppContext ctx = WebAppContext.currentWebAppContext();
        HttpServletRequest request = ctx.getRequest();

        StringBuffer url = new StringBuffer();
        url.append( request.getScheme());
        url.append( "://");
        url.append( request.getServerName());
        url.append( ":" );
        url.append( request.getServerPort());
        url.append( ctx.getServlet().getServletConfig().getServletContext().getContextPath());
        url.append( request.getServletPath());

        url.append("/");
        url.append( getDefinition().getSimpleClassName());
        url.append("/");

        String identifyingValue = null;

        // The definition's identifying attribute is used when one is set. Otherwise the identity
        // is used. A null value becomes the text "null" through string concatenation.
        if ( getDefinition().getIdentifyingAttribute() == null )
        {
            identifyingValue = "" + getIdentity();
        }
        else
        {
            identifyingValue = "" + getValue( getDefinition().getIdentifyingAttribute());
        }

        // A trailing ".0" is cut off so numeric keys such as 42.0 read as 42. Any other value
        // ending in ".0", such as "v1.0", is shortened the same way to "v1".
        if ( identifyingValue.endsWith( ".0" ))
        {
            identifyingValue = identifyingValue.substring( 0, identifyingValue.length() - 2 );
        }

        try
        {
            // URLEncoder uses form encoding, so spaces become '+' and slashes become %2F.
            url.append(URLEncoder.encode( identifyingValue, "UTF-8" ));
        }
        catch ( UnsupportedEncodingException e1 )
        {
            throw new BaseRuntimeException( e1 );
        }

        if ( attribute != null )
        {
            url.append("/");
            // Dotted attribute paths become path segments. Example: "address.city" is written as
            // address/city.
            url.append( getAttributeName( attribute ).replace('.', '/' ));
        }

        try
        {
            // A MalformedURLException is rethrown as a BaseRuntimeException.
            return new URL( url.toString());
        }
        catch ( MalformedURLException e )
        {
            throw new BaseRuntimeException( e );
        }
    }

    public boolean matches( Expression expr )
    {
        // A missing expression places no restriction, so null matches every entity.
        if ( expr == null )
        {
            return true;
        }
        return expr.evaluate( this );
    }

    public void addElement( String relationship, Entity element )
    {
        // The addition is recorded before the definition applies it, and only for non-transient
        // entities with change history enabled.
        if (( _state != null ) && ( _state != PersistentState.TRANSIENT ))
        {
            if ( MetadataManager.getInstance().isChangeHistoryEnabled())
            {
                trackElementAdded( relationship, element );
            }
        }

        getDefinition().addElement( this, relationship, element );
    }

    public void trackElementAdded( Attribute relationship, Entity added )
    {
        trackElementAdded( relationship.getName(), added );
    }

    public void trackElementAdded( String relationship, Entity added )
    {
        // The tracker for the relationship is created on first use and kept in _snapshotValues
        // under its Attribute.
        CollectionTracker tracker = getCollectionTracker( relationship );
        tracker.registerAdded( added );
    }

    public void trackElementRemoved( Attribute relationship, Entity removed )
    {
        trackElementRemoved( relationship.getName(), removed );
    }

    public void trackElementRemoved( String relationship, Entity removed )
    {
        CollectionTracker tracker = getCollectionTracker( relationship );
        tracker.registerRemoved( removed );
    }

    /**
     * _snapshotValues holds scalar snapshot values and CollectionTrackers side by side, keyed by
     * Attribute. The cast works because takeSnapshot never stores a plain value for a collection
     * attribute.
     */
    private CollectionTracker getCollectionTracker( String relationship )
    {
        if ( _snapshotValues == null )
        {
            _snapshotValues = new HashMap<Attribute,Object>();
        }

        Attribute attribute = getDefinition().getAttribute( relationship );
        CollectionTracker tracker = ( CollectionTracker )_snapshotValues.get( attribute );
        if ( tracker == null )
        {
            tracker = new CollectionTracker( getDefinition().getAttribute( relationship ));
            _snapshotValues.put( attribute, tracker );
        }

        return tracker;
    }

    public void addElement( Attribute relationship, Entity element )
    {
        // The relationship is passed by name, so change tracking and the definition both look it
        // up from the name.
        addElement( relationship.getName(), element );
    }

    public void removeElement( Attribute relationship, Entity element )
    {
        removeElement( relationship.getName(), element );
    }

    public void removeElement( String relationship, Entity element )
    {
        // Same tracking rule as addElement: the removal is recorded before the definition removes
        // the element.
        if (( _state != null ) && ( _state != PersistentState.TRANSIENT ))
        {
            if ( MetadataManager.getInstance().isChangeHistoryEnabled())
            {
                if ( _snapshotValues == null )
                {
                    _snapshotValues = new HashMap<Attribute,Object>();
                }

                Attribute attribute = getDefinition().getAttribute( relationship );
                CollectionTracker tracker = ( CollectionTracker )_snapshotValues.get( attribute );
                if ( tracker == null )
                {
                    tracker = new CollectionTracker( getDefinition().getAttribute( relationship ));
                    _snapshotValues.put( attribute, tracker );
                }

                tracker.registerRemoved( element );
            }
        }

        getDefinition().removeElement( this, relationship, element );
    }

    /**
     * Remove all elements separately, to run through any tracking/cascading
     * behaviour we may have.
     */
    public void removeAllElements( String relationship )
    {
        Attribute attribute = getDefinition().getAttribute( relationship );
        Object existing = getValue( attribute );
        // A null or non-collection value removes nothing.
        if ( existing instanceof Collection )
        {
            // The elements are copied first, because each removeElement call changes the live
            // collection being walked.
            List<?> elements = new ArrayList<Object>(( Collection<?> )existing );
            for ( Object element : elements )
            {
                // Elements are removed one at a time so each removal is tracked and handled like a
                // direct removeElement call.
                removeElement( relationship, ( Entity )element );
            }
        }
    }

    public void removeAllElements( Attribute relationship )
    {
        removeAllElements( relationship.getName());
    }

    public void setTrackChanges( boolean trackChanges )
    {
        // Switching the flag discards all snapshots and collection trackers. Setting the same
        // value again keeps them.
        if ( trackChanges != _trackChanges )
        {
            _trackChanges = trackChanges;
            _snapshotValues = null;
        }
    }

    /**
     * Takes a full snapshot of the scalar values. It replaces the whole map, so any collection
     * trackers collected so far are dropped.
     */
    public void takeSnapshot()
    {
        _trackChanges = true;
        _snapshotValues = new HashMap<Attribute,Object>();
        for ( Attribute attribute : getDefinition().getAttributes() )
        {
            if ( attribute.isCollection() )
            {
                continue;
            }

            _snapshotValues.put( attribute, getValue( attribute ));
        }
    }

    /**
     * Save a snapshot of the current value of the named attribute.
     */
    public void takeSnapshot( Attribute attribute )
    {
        // Ensures change tracking is switched on before the snapshot is kept.
        _trackChanges = true;

        if ( _snapshotValues == null )
        {
            _snapshotValues = new HashMap<Attribute,Object>();
        }

        // The first snapshot of an attribute wins, so the recorded old value is the one from
        // before the first change.
        if ( _snapshotValues.containsKey( attribute ))
        {
            return;
        }

        // don't snapshot collections, they are tracked through collection trackers
        if ( attribute.isCollection())
        {
            // Collection attributes are tracked through CollectionTracker entries instead.
            return;
        }

        _snapshotValues.put( attribute, getValue( attribute ));
    }

    public void clearSnapshot()
    {
        // Drops both the scalar snapshots and the collection trackers.
        _snapshotValues = null;
    }
    
    /**
     * Returns null, not an empty list, when there is no snapshot or nothing changed. Collection
     * entries report removed and added elements. Scalar entries compare the snapshot with the
     * current value, for example name "a" now "b" gives ChangedValue(name, "a", "b"). The order
     * follows HashMap iteration and is not defined.
     */
    public List<ChangedValue> getChangedValues()
    {
        List<ChangedValue> changedValues = null;

        if ( _snapshotValues != null )
        {
            for ( Map.Entry<Attribute,Object> entry : _snapshotValues.entrySet())
            {
                ChangedValue changedValue = null;
                if ( entry.getValue() instanceof CollectionTracker )
                {
                    CollectionTracker tracker = ( CollectionTracker )entry.getValue();
                    if ( tracker.hasChanges())
                    {
                        changedValue = new ChangedValue( entry.getKey(), tracker.getRemoved(), tracker.getAdded());
                    }
                }
                else
                {
                    Object newValue = getValue( entry.getKey());
                    // ObjectUtil.equals decides, so a value set and then set back to the original
                    // counts as unchanged.
                    if ( ! ObjectUtil.equals( entry.getValue(), newValue ))
                    {
                        changedValue = new ChangedValue( entry.getKey(), entry.getValue(), newValue );
                    }
                }

                if ( changedValue != null )
                {
                    if ( changedValues == null )
                    {
                        changedValues = new ArrayList<ChangedValue>();
                    }
                    changedValues.add( changedValue );
                }
            }
        }

        return changedValues;
    }
    
    /**
     * Return true if the current user has permission to read this object.
     */
    public boolean isReadable()
    {
        // Permission decisions are left entirely to EntitySecurityManager for this entity.
        return EntitySecurityManager.isReadable( this );
    }

    
    /**
     * Return true if the current user has permission to create this object.
     */
    public boolean isCreatable()
    {
        return EntitySecurityManager.isCreatable( this );
    }

    /**
     * Return true if the current user has permission to update this object.
     */
    public boolean isUpdatable()
    {
        return EntitySecurityManager.isUpdatable( this );
    }

    /**
     * Return true if the current user has permission to delete this object.
     */
    public boolean isDeletable()
    {
        return EntitySecurityManager.isDeletable( this );
    }

    /**
     * Per-attribute clone policy returned by getCloneSetting and applied by clone().
     */
    public enum CloneSetting { DONT_COPY, COPY_BY_REFERENCE, COPY_BY_CLONING }
    
    /**
     * @see java.lang.Object#clone()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object clone()
    {
        // The copy is made through the definition's newInstance and setValue, not through
        // Object.clone, so no fields are copied directly.
        Entity clone = getDefinition().newInstance();
        
        for ( Attribute attr : getDefinition().getAttributes())
        {
            // By default key attributes are DONT_COPY, so the clone has no identity.
            CloneSetting cloneSetting = getCloneSetting( attr );
            if ( cloneSetting == CloneSetting.DONT_COPY )
            {
                continue;
            }
            
            // Audit attributes that are not DONT_COPY are reset instead of copied: dates to the
            // current time and user attributes to the context user.
            switch ( attr.getRole())
            {
            case MODIFICATION_DATE:
            case CREATION_DATE:
                clone.setValue( attr, new Timestamp( System.currentTimeMillis()));
                
                continue;
                
            case MODIFIED_BY:
            case CREATED_BY:
                
                clone.setValue( attr, Context.currentContext().getUser());
                
                continue;
                
            default:
                break;
            }
            
            // Null values are skipped, so the clone keeps whatever newInstance gave it for those
            // attributes.
            Object value = getValue( attr );
            if ( value != null )
            {
                switch ( cloneSetting )
                {
                case COPY_BY_REFERENCE:

                    // The same object is shared between original and clone, including collections
                    // returned by getValue.
                    clone.setValue( attr, value );
                    continue;
    
                case COPY_BY_CLONING:
                    
                    // Deep copying is only defined for collections and entities. Any other value
                    // type with this setting fails.
                    if (( !( value instanceof Collection )) && ( !( value instanceof Entity )))
                    {
                        throw new BaseRuntimeException( "Invalid CloneSetting returned for " + attr + ": " + cloneSetting );
                    }
                    
                    if ( value instanceof Collection )
                    {
                        Collection<Entity> c = ( Collection<Entity> )value;
                        // A copy of the collection is passed, so the elements are walked
                        // independently of the original's live collection.
                        cloneCollection( clone, attr, new ArrayList<Entity>( c ));
                     }
                     else if ( value instanceof Entity )
                     {
                         // Goes through the overridable clone hook, whose default deep-copies the
                         // referenced entity.
                         value = clone( attr, (Entity) value );
                         clone.setValue( attr, value );
                     }
                    else
                    {
                        throw new BaseRuntimeException();
                    }
                    continue;
                }
            }
        }
        
        return clone;
    }
    
    protected Entity clone( Attribute attribute, Entity value )
    {
        // The default makes a full clone of the related entity using its own clone settings.
        return (Entity) value.clone();
    }

    protected void cloneCollection( Entity clone, Attribute attr, Collection<Entity> collection )
    {
        for ( Entity element : collection )
        {
            // isLogicallyDeleted always returns false here, so every element is cloned.
            if ( element.isLogicallyDeleted())
            {
                continue;
            }

            Entity related = ( Entity )element.clone();
            // Clones are added with addElement, so the definition applies its relationship
            // handling to each new element.
            clone.addElement( attr, related );
        }
    }
    
    /**
     * Key attributes are never copied. Privately owned collections are deep-copied. Everything
     * else, including other collections, is shared by reference. Subclasses can override this.
     */
    protected CloneSetting getCloneSetting( Attribute attribute )
    {
        if ( attribute.isPartOfKey())
        {
            return CloneSetting.DONT_COPY;
        }

        if ( attribute.isCollection() &&
            ( AttributeDefinition.getEffectiveRelationshipType( attribute ) == RelationshipType.PRIVATELY_OWNED ))
        {
            return CloneSetting.COPY_BY_CLONING;
        }

        return CloneSetting.COPY_BY_REFERENCE;
    }

    private boolean isLogicallyDeleted()
    {
        // Always false and private, so it cannot be overridden.
        return false;
    }
    
    public String getPopupPanelText()
    {
        // Uses toString, which is toDisplay.
        return toString();
    }

    public String getTextBoxText()
    {
        return toString();
    }

    /**
     * Get a URL for this object.
     * @param context the current context
     * @return the URL
     */
    public URL getURL( URL context )
    {
        try
        {

            StringBuffer url = new StringBuffer();
            // The base comes from the definition for the given context URL, and the encoded key is
            // appended to it.
            url.append( getDefinition().getURL( context ));

            // get the encoded key
            String encodedKey = URLEncoder.encode( getKey(), "UTF-8" );
            
            Attribute idAttribute = getDefinition().getDefaultReadServiceDefinition().getUniqueAttribute();
            if ( idAttribute != null )
            {
                encodedKey = URLEncoder.encode( StringUtil.toString( getValue( idAttribute )), "UTF-8" );
            }

            // replace some items to be handled by browser
            // encoded slash
            encodedKey = StringUtil.replace( encodedKey, "%2F", "/" );

            // standard slashes
            if ( encodedKey.startsWith( "/" ))
            {
                encodedKey = encodedKey.replaceFirst( "/", "%2F" );
            }

            if ( encodedKey.endsWith( "/" ))
            {
                encodedKey = encodedKey.substring( 0, encodedKey.length()-1 ) + "%2F";
            }

            url.append( encodedKey );

            return new URL( url.toString());
        }
        catch ( MalformedURLException e )
        {
            throw new BaseRuntimeException( e );
        }
        catch ( UnsupportedEncodingException e )
        {
            throw new BaseRuntimeException( e );
        }
    }

    /**
     * Get the list of action that may be applied in the current context.
     *
     * @param includeOnlyExposedAsWebService If true only return actions that are exposed as web services.
     * @return The list of actions (may be empty)
     */
    public List<ActionDefinition> getAvailableActions( boolean includeOnlyExposedAsWebService )
    {
        // The definition's actions are filtered to those whose precondition matches this entity.
        // An action with no precondition is always included, because matches accepts null.
        List<ActionDefinition> allActions = getDefinition().getActions( includeOnlyExposedAsWebService, false );

        List<ActionDefinition> availableActions = new ArrayList<ActionDefinition>();

        for ( ActionDefinition actionDefn : allActions )
        {
            if ( matches( actionDefn.getPrecondition( true, true )))
            {
                availableActions.add( actionDefn );
            }
        }

        return availableActions;
    }

    public static AttributeQuery<? extends Entity> select( Attribute attribute )
    {
        // Each select factory builds a query rooted at the definition that declares the attribute,
        // not at the caller's type.
        return new AttributeQuery<Entity>( attribute.getDeclaredBy(), attribute );
    }

    public static AttributeQuery<? extends Entity> selectAvg( Attribute attribute )
    {
        return new AttributeQuery<Entity>( attribute.getDeclaredBy(), attribute, Function.AVG );
    }

    public static AttributeQuery<? extends Entity> selectMax( Attribute attribute )
    {
        return new AttributeQuery<Entity>( attribute.getDeclaredBy(), attribute, Function.MAX );
    }

    public static AttributeQuery<? extends Entity> selectOldest( Attribute attribute )
    {
        // Oldest and newest are the minimum and maximum of the attribute's values.
        return selectMin( attribute );
    }

    public static AttributeQuery<? extends Entity> selectNewest( Attribute attribute )
    {
        return selectMax( attribute );
    }

    public static AttributeQuery<? extends Entity> selectMin( Attribute attribute )
    {
        return new AttributeQuery<Entity>( attribute.getDeclaredBy(), attribute, Function.MIN );
    }

    public static AttributeQuery<? extends Entity> selectSum( Attribute attribute )
    {
        return new AttributeQuery<Entity>( attribute.getDeclaredBy(), attribute, Function.SUM );
    }

    /**
     * Returns a version string. The first VERSION_IDENTIFIER attribute's value is used if there is
     * one. Otherwise the first MODIFICATION_DATE attribute is used as epoch milliseconds, or ""
     * when null. Otherwise, if asked, a hash of the scalar values is returned. In all other cases
     * the result is null.
     */
    public synchronized String getVersion( boolean createHashFromAllAttributesIfNecessary )
    {
        // if we have a version identifier, use it
        for ( Attribute attribute : getDefinition().getAttributes())
        {
            if ( attribute.getRole() == AttributeRole.VERSION_IDENTIFIER )
            {
                return StringUtil.toString( getValue( attribute ), true, true, false, false );
            }
        }

        // if we have a modifed date, use it
        for ( Attribute attribute : getDefinition().getAttributes())
        {
            if ( attribute.getRole() == AttributeRole.MODIFICATION_DATE )
            {
                Date lastModified = ( Date )getValue( attribute );

                if ( lastModified == null )
                {
                    return "";
                }

                return "" + lastModified.getTime();
            }
        }

        // do we need a hash
        if ( createHashFromAllAttributesIfNecessary )
        {
            // Values are joined with ':' in attribute order, with nulls written as "null".
            // Example: name "x" and count 3 give ":x:3", which is then hashed with the password
            // hash.
            StringBuffer sb = new StringBuffer();

            for ( Attribute attribute : getDefinition().getAttributes())
            {
                // ignore collections/entities
                if ( attribute.isCollection() ||
                        ( attribute.getType() instanceof EntityDefinition ))
                {
                    continue;
                }

                sb.append(":");
                sb.append( getValue( attribute ));
            }

            return PasswordManager.getInstance().getHashedPassword( sb.toString());
        }

        return null;
    }

    /**
     * Lock the object at the desired level.
     */
    public void lock( LockMode lockMode )
    {
        // Locking, unlocking and the current lock mode are all held by the current session, not by
        // this entity.
        PersistenceSession.currentSession().lock( this, lockMode );
    }

    /**
     * Unlock this object.
     */
    public void unlock()
    {
       PersistenceSession.currentSession().unlock( this );
    }
    
    /**
     * Get the current lock mode.
     */
    public LockMode getLockMode()
    {
        return PersistenceSession.currentSession().getLockMode( this );
    }

    /**
     * Returns every state in the diagram whose expression matches, in diagram order. States
     * without an expression never match. The result is an empty set, never null, when there is no
     * diagram or nothing matches.
     */
    public Collection<StateDefinition> getCurrentStates()
    {
        Set<StateDefinition> states = null;

        StateTransitionDiagramDefinition diagram = getDefinition().getStateTransitionDiagram();
        if ( diagram != null )
        {
            for ( StateDefinition stateDefn : diagram.getStates())
            {
                Expression expr = stateDefn.getExpression();
                if (( expr != null ) && ( expr.matches( this )))
                {
                    if ( states == null )
                    {
                        states = new LinkedHashSet<StateDefinition>();
                    }

                    states.add( stateDefn );
                }
            }
        }

        if ( states == null )
        {
            states = new LinkedHashSet<StateDefinition>( 0 );
        }
        return states;
    }

    /**
     * Set all of the values on this entity to match the values on the
     * specified entity.
     * @param saved The entity whose attribute values should be used
     * to update the values of this entity.
     */
    public void updateFrom( Entity saved )
    {
        // Names come from the source entity's definition, and each value goes through setValue, so
        // snapshots and collection diffing apply as for any other write.
        for ( String name : saved.nameSet() )
        {
            setValue( name, saved.getValue( name ));
        }
    }

    /**
     * Lifecycle events that the persistence layer can fire through transition.
     */
    public enum Lifecycle { PRE_UPDATE, PRE_PERSIST, PRE_REMOVE, POST_LOAD, POST_REMOVE, POST_PERSIST, POST_UPDATE };

    /**
     * Dispatches each Lifecycle value to its matching protected hook.
     */
    public void transition( Lifecycle lifecycle )
    {
        switch ( lifecycle )
        {
        case POST_LOAD: postLoad(); break;
        case POST_PERSIST: postPersist(); break;
        case POST_REMOVE: postRemove(); break;
        case POST_UPDATE: postUpdate(); break;
        case PRE_PERSIST: prePersist(); break;
        case PRE_REMOVE: preRemove(); break;
        case PRE_UPDATE: preUpdate(); break;
        }
    }

    /**
     * Proxied attributes are resolved to the real attribute's name, so values, messages and URLs
     * all use the underlying name.
     */
    private static String getAttributeName( Attribute attribute )
    {
        if ( attribute instanceof AttributeProxy )
        {
            return (( AttributeProxy )attribute ).getRealAttribute().getName();
        }

        return attribute.getName();
    }
    
    /**
     * Text representation
     */
    @Override
    public String toString()
    {
        // Display text supplied by the subclass.
        return toDisplay();
    }
}
