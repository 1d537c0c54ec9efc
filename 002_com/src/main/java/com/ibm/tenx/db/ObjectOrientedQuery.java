package com.ibm.tenx.db;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.Tenant;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What all queries on an entity have: the entity queried ("from"), the where expression, the
 * ordering and range, and how it is run. By default the entity's default expression (its default
 * query) and the current user's row-level security are added to the where expression (see
 * getNormalizedWhere). A query can also be given as JPQL or native SQL instead of an expression.
 * It runs through the entity's entity manager in the current PersistenceSession.
 */
public abstract class ObjectOrientedQuery<E extends Entity> implements Serializable, Cloneable
{
    private final EntityDefinition _from;
    private Expression _where;
    private List<OrderBy> _orderBy;
    private int _firstResult;
    private int _maxResults;
    private boolean _distinct;
    private String _sql;
    private String _jpql;
    private String _name;
    private String _title;
    private LockMode _lockMode;
    private Map<String, Object> _hints = new LinkedHashMap<String, Object>();
    /**
     * All four switches default to on; a query must turn one off to skip that restriction.
     */
    private boolean _applyRowLevelSecurity = true;
    private boolean _applyDefaultExpression = true;
    private boolean _applyMultitenancy = true;
    private boolean _escapePercentSigns = true;

    protected ObjectOrientedQuery(EntityDefinition from)
    {
        _from = from;
    }

    public EntityDefinition getFrom()
    {
        return _from;
    }

    public Expression getWhere()
    {
        return _where;
    }

    public void setWhere(Expression where)
    {
        _where = where;
    }

    /**
     * The where expression as run: the query's own, and, unless they are turned off, the entity's
     * default expression, the restriction to the current tenant (for an entity with a tenant
     * attribute) and the row-level security of the current user.
     */
    public Expression getNormalizedWhere()
    {
        // The query's own where comes first, then the default expression, the tenant and row-level
        // security. and() drops null sides, so any of them may be missing. With none, the result
        // is null and nothing is restricted.
        Expression where = _where;
        if (_applyDefaultExpression)
        {
            where = Expression.and(where, _from.getDefaultExpression());
        }
        if (_applyMultitenancy && _from.getTenantAttribute() != null)
        {
            // The tenant is read from the current context on every call, not stored. With no
            // tenant in the context, no tenant restriction is added.
            Tenant tenant = Context.currentContext().getTenant();
            if (tenant != null)
            {
                where = Expression.and(where, _from.getTenantAttribute().isEqualTo(tenant));
            }
        }
        if (_applyRowLevelSecurity)
        {
            where = Expression.and(where, _from.getRowLevelSecurity());
        }
        return where;
    }

    public List<OrderBy> getOrderBy()
    {
        return _orderBy;
    }

    public void setOrderBy(List<OrderBy> orderBy)
    {
        // The list is copied so the caller's later changes don't reach the query; getOrderBy
        // returns the query's own list.
        _orderBy = (orderBy == null) ? null : new ArrayList<OrderBy>(orderBy);
    }

    protected void addOrderBy(OrderBy orderBy)
    {
        if (_orderBy == null)
        {
            _orderBy = new ArrayList<OrderBy>();
        }
        _orderBy.add(orderBy);
    }

    public int getFirstResult()
    {
        return _firstResult;
    }

    public void setFirstResult(int firstResult)
    {
        _firstResult = firstResult;
    }

    /**
     * The most results returned; 0 for all.
     */
    public int getMaxResults()
    {
        return _maxResults;
    }

    public void setMaxResults(int maxResults)
    {
        _maxResults = maxResults;
    }

    public void setMaxResults(Integer maxResults)
    {
        // null means no limit, the same as 0.
        _maxResults = (maxResults == null) ? 0 : maxResults;
    }

    public void setRange(RequestedRange range)
    {
        // No range resets to all results from the start.
        if (range == null)
        {
            _firstResult = 0;
            _maxResults = 0;
        }
        else
        {
            _firstResult = range.getFirstResult();
            _maxResults = range.getMaxResults();
        }
    }

    public boolean isDistinct()
    {
        return _distinct;
    }

    public void setDistinct(boolean distinct)
    {
        _distinct = distinct;
    }

    /**
     * Native SQL to run instead of the expression (selecting the columns of the entity's table).
     */
    public String getSQL()
    {
        return _sql;
    }

    public void setSQL(String sql)
    {
        _sql = sql;
    }

    /**
     * JPQL to run instead of the expression.
     */
    public String getJPQL()
    {
        return _jpql;
    }

    public void setJPQL(String jpql)
    {
        _jpql = jpql;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    /**
     * A title for the query's results (e.g. shown above them).
     */
    public String getTitle()
    {
        return _title;
    }

    public void setTitle(String title)
    {
        _title = title;
    }

    public LockMode getLockMode()
    {
        return _lockMode;
    }

    public void setLockMode(LockMode lockMode)
    {
        _lockMode = lockMode;
    }

    public Set<String> getHints()
    {
        // A view of the hint names in insertion order; it follows later setHint calls.
        return _hints.keySet();
    }

    public Object getHint(String name)
    {
        return _hints.get(name);
    }

    public void setHint(String name, Object value)
    {
        _hints.put(name, value);
    }

    public void setApplyRowLevelSecurity(boolean applyRowLevelSecurity)
    {
        _applyRowLevelSecurity = applyRowLevelSecurity;
    }

    public boolean shouldApplyRowLevelSecurity()
    {
        return _applyRowLevelSecurity;
    }

    public void setApplyDefaultExpression(boolean applyDefaultExpression)
    {
        _applyDefaultExpression = applyDefaultExpression;
    }

    public void setApplyMultitenancy(boolean applyMultitenancy)
    {
        _applyMultitenancy = applyMultitenancy;
    }

    /**
     * Are '%' in LIKE values (isLike, startsWith...) matched literally? Off, they are wildcards and
     * the value is used as the whole pattern.
     */
    public boolean shouldEscapePercentSigns()
    {
        return _escapePercentSigns;
    }

    public void setEscapePercentSigns(boolean escapePercentSigns)
    {
        _escapePercentSigns = escapePercentSigns;
    }

    /**
     * A copy of this query; its where expression, ordering and hints change without changing this
     * query.
     */
    @SuppressWarnings("unchecked")
    protected <Q extends ObjectOrientedQuery<E>> Q copy()
    {
        try
        {
            // clone copies the fields, so the where expression and the OrderBy and hint values are
            // shared. Only the list and map are new, so adding to either changes one query only.
            ObjectOrientedQuery<E> copy = (ObjectOrientedQuery<E>) super.clone();
            copy._orderBy = (_orderBy == null) ? null : new ArrayList<OrderBy>(_orderBy);
            copy._hints = new LinkedHashMap<String, Object>(_hints);
            return (Q) copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entity manager that runs queries on the entity, in the current session.
     */
    protected EntityManager getEntityManager()
    {
        // Looked up on every call, so a query runs in whichever session is current when it
        // executes, not where it was built.
        return PersistenceSession.currentSession().getEntityManager(_from);
    }

    /**
     * The values this query selects (entities, or attribute values), for in-memory evaluation of
     * sub-queries.
     */
    public abstract List<?> executeValues();

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("from ").append(_from);
        // Only one of SQL, JPQL and where is shown, in that order.
        if (_sql != null)
        {
            sb.append(" sql: ").append(_sql);
        }
        else if (_jpql != null)
        {
            sb.append(" jpql: ").append(_jpql);
        }
        else if (_where != null)
        {
            sb.append(" where ").append(_where);
        }
        if (_orderBy != null && !_orderBy.isEmpty())
        {
            sb.append(" order by ").append(_orderBy);
        }
        return sb.toString();
    }
}
