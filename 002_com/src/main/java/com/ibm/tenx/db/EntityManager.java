package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

/**
 * Stores and finds entities and runs queries on them. Each PersistenceSession has one instance per
 * entity manager class (see EntityDefinition.getEntityManagerClass); its work is one transaction,
 * ended by commit or rollback.
 */
public interface EntityManager
{
    /**
     * Use this DataSource instead of the ConnectionManager's.
     */
    public void setDataSource(DataSource ds);

    /**
     * The JPA entity manager the work is done with.
     */
    public javax.persistence.EntityManager getEntityManager();

    public <E extends Entity> List<E> getObjects(ObjectQuery<E> query);

    public List<?> getValues(ObjectOrientedQuery<? extends Entity> query, Attribute attribute);

    /**
     * AttributeQuery uses this for COUNT and for executeCount.
     */
    public long getCount(ObjectOrientedQuery<?> query);

    /**
     * For numeric attributes. Dates use getOldest and getNewest, and AttributeQuery picks between
     * them by Attribute.isDate.
     */
    public BigDecimal getMin(ObjectOrientedQuery<?> query, Attribute attribute);

    public BigDecimal getMax(ObjectOrientedQuery<?> query, Attribute attribute);

    public Date getOldest(ObjectOrientedQuery<?> query, Attribute attribute);

    public Date getNewest(ObjectOrientedQuery<?> query, Attribute attribute);

    public BigDecimal getSum(ObjectOrientedQuery<?> query, Attribute attribute);

    public BigDecimal getAvg(ObjectOrientedQuery<?> query, Attribute attribute);

    /**
     * Each aggregation gives one computed value per group.
     */
    public List<GroupByResult> getGroupByResults(GroupByQuery<?> query, Aggregation... aggregations);

    public <E extends Entity> long update(ObjectUpdate<E> update) throws PersistenceException;

    public <E extends Entity> long delete(ObjectDelete<E> delete) throws PersistenceException;

    public void saveOrUpdate(Entity entity);

    public <E extends Entity> E merge(E entity) throws PersistenceException;

    public <E extends Entity> E findByKey(Class<? extends E> c, Object key) throws NoSuchObjectException;

    public void delete(Entity entity) throws PersistenceException;

    public void commit() throws PersistenceException;

    public void rollback();

    public void flush();

    public void evict(Entity entity);

    public void evictAll();

    public <E extends Entity> E refetch(E entity, boolean refresh) throws NoSuchObjectException;

    public void close();

    public void lock(Entity entity, LockMode lockMode);

    public LockMode getLockMode(Entity entity);
}
