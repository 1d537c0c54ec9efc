package com.ibm.tenx.db;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.AttributeRole;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MappingType;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.metadata.RelationshipType;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The unit of work of a thread: the entity managers used (one per entity manager class), each with
 * its open transaction, until commit or rollback. Sessions are kept per thread on a stack:
 * newInstance() starts a nested one (e.g. to commit something on its own), clearLast() ends it and
 * returns to the previous one, clearAll() ends all of the thread's sessions.
 * <p>
 * The session also follows the entities through their life cycle (the entity manager reports it
 * via Entity.transition): it gives new entities their identity, keeps their persistent state and,
 * after a commit, tells the PersistenceListeners what was created, updated and deleted.
 */
public class PersistenceSession
{
    private static final Logger s_log = LogManager.getLogger(PersistenceSession.class);

    /**
     * A per-thread stack whose top is the current session; each thread starts with its own empty
     * stack.
     */
    private static final ThreadLocal<Deque<PersistenceSession>> s_sessions = new ThreadLocal<Deque<PersistenceSession>>()
    {
        @Override
        protected Deque<PersistenceSession> initialValue()
        {
            return new LinkedList<PersistenceSession>();
        }
    };

    private final Map<Class<? extends EntityManager>, EntityManager> _entityManagers = new LinkedHashMap<Class<? extends EntityManager>, EntityManager>();
    /**
     * Identity maps: entities are tracked as objects, whatever equals and hashCode they define;
     * the Boolean only marks membership.
     */
    private final Map<Entity, Boolean> _created = new IdentityHashMap<Entity, Boolean>();
    private final Map<Entity, Boolean> _updated = new IdentityHashMap<Entity, Boolean>();
    private final Map<Entity, Boolean> _deleted = new IdentityHashMap<Entity, Boolean>();
    /**
     * Lock modes taken through lock() in this session; forgotten at commit, rollback and close.
     */
    private final Map<Entity, LockMode> _locks = new IdentityHashMap<Entity, LockMode>();
    private boolean _notifyPersistenceListeners = true;

    protected PersistenceSession()
    {
    }

    /**
     * The current session of the thread, started if there is none.
     */
    public static PersistenceSession currentSession()
    {
        Deque<PersistenceSession> sessions = s_sessions.get();
        // Starts a session at the bottom of the stack; it stays until clearLast or clearAll pops
        // it.
        if (sessions.isEmpty())
        {
            sessions.push(new PersistenceSession());
        }
        return sessions.peek();
    }

    /**
     * Start a new session and make it the current one.
     */
    public static PersistenceSession newInstance()
    {
        PersistenceSession session = new PersistenceSession();
        s_sessions.get().push(session);
        return session;
    }

    /**
     * Close the current session (rolling back what was not committed) and return to the previous
     * one.
     */
    public static void clearLast()
    {
        Deque<PersistenceSession> sessions = s_sessions.get();
        // On an empty stack this does nothing; after the last session is popped, the next
        // currentSession() starts a fresh one.
        if (!sessions.isEmpty())
        {
            sessions.pop().close();
        }
    }

    /**
     * Close all sessions of the thread.
     */
    public static void clearAll()
    {
        Deque<PersistenceSession> sessions = s_sessions.get();
        while (!sessions.isEmpty())
        {
            sessions.pop().close();
        }
        // Drops the thread's stack itself, so the thread keeps no sessions; the next call gets a
        // new empty stack.
        s_sessions.remove();
    }

    /**
     * The entity manager of the entity's type in this session.
     */
    public synchronized EntityManager getEntityManager(EntityDefinition entityDefn)
    {
        return getEntityManager(entityDefn.getEntityManagerClass());
    }

    private synchronized EntityManager getEntityManager(Class<? extends EntityManager> c)
    {
        EntityManager em = _entityManagers.get(c);
        if (em == null)
        {
            try
            {
                // One manager per class per session, made with its no-argument constructor; a
                // class without one fails with BaseRuntimeException.
                em = c.getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new BaseRuntimeException("Unable to create entity manager " + c.getName(), e);
            }
            _entityManagers.put(c, em);
        }
        return em;
    }

    /**
     * The entity manager of the default entity manager class.
     */
    @SuppressWarnings("unchecked")
    private EntityManager getDefaultEntityManager()
    {
        try
        {
            return getEntityManager((Class<? extends EntityManager>) Class.forName(com.ibm.tenx.core.System.getDefaultEntityManager()));
        }
        catch (ClassNotFoundException e)
        {
            // Falls back to DefaultEntityManager when the configured class name cannot be loaded.
            return getEntityManager(DefaultEntityManager.class);
        }
    }

    private EntityManager getEntityManager(Entity entity)
    {
        return getEntityManager(entity.getDefinition());
    }

    private EntityManager getEntityManagerOfEntityClass(Class<?> entityClass)
    {
        return getEntityManager(MetadataManager.getInstance().getEntityDefinition(entityClass.getName()));
    }

    /**
     * A JDBC connection in the transaction of the default entity manager; the caller closes it.
     */
    public Connection getConnection()
    {
        EntityManager em = getDefaultEntityManager();
        // The default manager must implement HasConnection to hand out a connection.
        if (!(em instanceof HasConnection))
        {
            throw new BaseRuntimeException(em.getClass().getName() + " has no connection");
        }
        return ((HasConnection) em).getConnection();
    }

    @SuppressWarnings("unchecked")
    public <E extends Entity> E findByKey(Class<? extends E> c, Object key) throws NoSuchObjectException
    {
        return (E) getEntityManagerOfEntityClass(c).findByKey(c, key);
    }

    public <E extends Entity> List<E> getObjects(ObjectQuery<E> query)
    {
        return getEntityManager(query.getFrom()).getObjects(query);
    }

    /**
     * Store a new entity (giving it its identity first) or, for a stored one, make sure its
     * changes are written at the commit.
     */
    public void saveOrUpdate(Entity entity)
    {
        // The seen map, by identity, stops cycles between related entities and saves each one
        // once.
        saveOrUpdate(entity, new IdentityHashMap<Entity, Boolean>());
    }

    /**
     * New entities the entity refers to (e.g. an email-only user made for an address typed in)
     * are stored first, along with it.
     */
    private void saveOrUpdate(Entity entity, Map<Entity, Boolean> seen)
    {
        // New related entities are stored before this one, so they exist when it refers to them.
        saveNewRelated(entity, seen);
        // Only a transient entity without an identity gets one; an identity set by the caller is
        // kept.
        if (entity.isTransient() && entity.getIdentity() == null)
        {
            entity.generateIdentity();
        }
        getEntityManager(entity).saveOrUpdate(entity);
        // A stored entity counts as updated unless it was created in this session, so listeners
        // hear only entityCreated for it.
        if (entity.isSaved())
        {
            synchronized (this)
            {
                if (!_created.containsKey(entity))
                {
                    _updated.put(entity, Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Stores the new entities the entity refers to, and those its stored, privately owned
     * entities refer to.
     */
    private void saveNewRelated(Entity entity, Map<Entity, Boolean> seen)
    {
        // Marked before its relations are visited, so an entity reached again through a cycle is
        // skipped.
        seen.put(entity, Boolean.TRUE);
        for (AttributeDefinition attribute : entity.getDefinition().getAttributes())
        {
            MappingType type = attribute.getMappingType();
            // Only relationship mappings hold entities; a single value is walked as a one-element
            // list, and a null one fails the instanceof test.
            if (type == MappingType.TO_ONE || type == MappingType.ONE_TO_MANY || type == MappingType.MANY_TO_MANY)
            {
                Object value = entity.getValue(attribute);
                for (Object related : (value instanceof Collection) ? (Collection<?>) value : Collections.singletonList(value))
                {
                    // Related entities whose definition has no table are not stored through this
                    // path.
                    if (related instanceof Entity && !seen.containsKey(related) && ((Entity) related).getDefinition().getTable() != null)
                    {
                        // A new entity is saved, which walks its own relations; a stored one is
                        // walked only when privately owned, otherwise its relations are left
                        // alone.
                        if (((Entity) related).isTransient())
                        {
                            saveOrUpdate((Entity) related, seen);
                        }
                        else if (AttributeDefinition.getEffectiveRelationshipType(attribute) == RelationshipType.PRIVATELY_OWNED)
                        {
                            saveNewRelated((Entity) related, seen); // e.g. an action's template, whose recipients may be new
                        }
                    }
                }
            }
        }
    }

    public void delete(Entity entity) throws PersistenceException
    {
        getEntityManager(entity).delete(entity);
    }

    @SuppressWarnings("unchecked")
    public <E extends Entity> E refetch(E entity, boolean refresh) throws NoSuchObjectException
    {
        return (E) getEntityManager(entity).refetch(entity, refresh);
    }

    /**
     * Commit the work of every entity manager of the session; then tell the listeners.
     */
    public void commit() throws PersistenceException
    {
        List<EntityManager> ems;
        synchronized (this)
        {
            // Copied under the lock, so the managers commit without the session's lock being held.
            ems = new ArrayList<EntityManager>(_entityManagers.values());
        }
        for (EntityManager em : ems)
        {
            // Managers commit in the order they were first used; an exception ends the loop before
            // the locks are cleared and the listeners told.
            em.commit();
        }
        _locks.clear();
        // Listeners are told only after every manager has committed, so they hear only of
        // committed work.
        notifyListeners();
    }

    /**
     * Undo the uncommitted work.
     */
    public void rollback()
    {
        List<EntityManager> ems;
        synchronized (this)
        {
            ems = new ArrayList<EntityManager>(_entityManagers.values());
            // Recorded changes are dropped so rolled-back work never reaches the listeners at a
            // later commit.
            _created.clear();
            _updated.clear();
            _deleted.clear();
            _locks.clear();
        }
        for (EntityManager em : ems)
        {
            em.rollback();
        }
    }

    /**
     * Close the entity managers; what was not committed is rolled back. The session can still be
     * used: new entity managers are opened on demand.
     */
    public void close()
    {
        List<EntityManager> ems;
        synchronized (this)
        {
            ems = new ArrayList<EntityManager>(_entityManagers.values());
            // Managers are removed so the session can go on; the next getEntityManager makes new
            // ones.
            _entityManagers.clear();
            _created.clear();
            _updated.clear();
            _deleted.clear();
            _locks.clear();
        }
        for (EntityManager em : ems)
        {
            // Each manager is closed even when an earlier one fails; failures are only logged.
            try
            {
                em.close();
            }
            catch (Throwable t)
            {
                s_log.error("Unable to close " + em.getClass().getName(), t);
            }
        }
    }

    public void lock(Entity entity, LockMode lockMode)
    {
        getEntityManager(entity).lock(entity, lockMode);
        // Recorded only after the manager took the lock, so a failed lock leaves no entry.
        _locks.put(entity, lockMode);
    }

    /**
     * Release the lock taken with lock(): a pessimistic lock lasts until the transaction ends, so
     * what remains is to forget it; the current lock mode is then the entity manager's.
     */
    public void unlock(Entity entity)
    {
        _locks.remove(entity);
    }

    public LockMode getLockMode(Entity entity)
    {
        // A lock taken in this session wins; otherwise the manager reports the mode.
        LockMode lockMode = _locks.get(entity);
        if (lockMode != null)
        {
            return lockMode;
        }
        return getEntityManager(entity).getLockMode(entity);
    }

    public void setNotifyPersistenceListeners(boolean notifyPersistenceListeners)
    {
        _notifyPersistenceListeners = notifyPersistenceListeners;
    }

    // life cycle, reported by the entity manager through Entity.transition

    void prePersist(Entity entity)
    {
        // An identity already set, e.g. by saveOrUpdate, is kept.
        if (entity.getIdentity() == null)
        {
            entity.generateIdentity();
        }
        // the creation audit attributes, as Entity.preUpdate sets the modification ones
        for (AttributeDefinition attribute : entity.getDefinition().getAttributes())
        {
            // Only empty single-valued attributes are filled, so values set by the caller win.
            if (attribute.isCollection() || entity.getValue(attribute) != null)
            {
                continue;
            }
            if (attribute.getRole() == AttributeRole.CREATION_DATE)
            {
                entity.setValue(attribute, new java.sql.Timestamp(System.currentTimeMillis()));
            }
            else if (attribute.getRole() == AttributeRole.CREATED_BY && Context.currentContext().getUser() instanceof Entity)
            {
                try
                {
                    // The creator is the current session's instance of the user, not the context's
                    // own object.
                    entity.setValue(attribute, ((Entity) Context.currentContext().getUser()).refetch(false));
                }
                catch (NoSuchObjectException e)
                {
                    // the user is gone: no creator recorded
                }
            }
        }
    }

    void postPersist(Entity entity)
    {
        entity.setPersistentState(PersistentState.SAVED);
        synchronized (this)
        {
            // Once created, the entity leaves the updated set; postUpdate then keeps it out, so it
            // is reported once, as created.
            _created.put(entity, Boolean.TRUE);
            _updated.remove(entity);
        }
    }

    void postLoad(Entity entity)
    {
        // Loaded entities are stored ones and are not recorded as changes.
        entity.setPersistentState(PersistentState.SAVED);
    }

    void preUpdate(Entity entity)
    {
        // the entity records its changes itself (Entity.preUpdate)
    }

    void postUpdate(Entity entity)
    {
        synchronized (this)
        {
            if (!_created.containsKey(entity))
            {
                _updated.put(entity, Boolean.TRUE);
            }
        }
    }

    void preRemove(Entity entity)
    {
        entity.setPersistentState(PersistentState.TO_BE_DELETED);
    }

    void postRemove(Entity entity)
    {
        entity.setPersistentState(PersistentState.DELETED);
        synchronized (this)
        {
            // A deleted entity is reported only as deleted, even if it was created or updated
            // earlier in the transaction.
            _created.remove(entity);
            _updated.remove(entity);
            _deleted.put(entity, Boolean.TRUE);
        }
    }

    private void notifyListeners()
    {
        List<Entity> created;
        List<Entity> updated;
        List<Entity> deleted;
        synchronized (this)
        {
            // Copy and clear under the lock, then notify outside it, so listener calls do not hold
            // the session's lock.
            created = new ArrayList<Entity>(_created.keySet());
            updated = new ArrayList<Entity>(_updated.keySet());
            deleted = new ArrayList<Entity>(_deleted.keySet());
            _created.clear();
            _updated.clear();
            _deleted.clear();
        }
        // With notification off the changes are still cleared, so they do not carry over to a
        // later commit.
        if (!_notifyPersistenceListeners)
        {
            return;
        }
        // Created entities are reported first, then updated ones, then deleted ones.
        for (Entity entity : created)
        {
            PersistenceListenerUtil.notifyCreated(entity);
        }
        for (Entity entity : updated)
        {
            PersistenceListenerUtil.notifyUpdated(entity);
        }
        for (Entity entity : deleted)
        {
            PersistenceListenerUtil.notifyDeleted(entity);
        }
    }
}
