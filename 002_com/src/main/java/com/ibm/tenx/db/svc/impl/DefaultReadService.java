package com.ibm.tenx.db.svc.impl;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ReadService;

import java.util.List;

/**
 * The standard read service of an entity: runs the query it is given, or a query for all the
 * entities (matching an expression) in an order and range.
 */
public class DefaultReadService extends ReadService<Entity>
{
    public DefaultReadService(ServiceDefinition svcDefn)
    {
        super(svcDefn);
        // This service accepts complex queries.
        setComplexQueriesSupported(true);
    }

    @Override
    protected ReadResponse<Entity> read(ObjectQuery<Entity> query) throws BaseException
    {
        // The query is passed on so that count() can count all matches, not only the page from
        // firstResult and maxResults.
        return new DefaultReadResponse<Entity>(query.execute(), query);
    }

    /**
     * All entities, in the order and range.
     */
    public ReadResponse<Entity> read(List<OrderBy> orderBy, int firstResult, int maxResults) throws BaseException
    {
        return read((Expression) null, orderBy, firstResult, maxResults);
    }

    /**
     * The entities matching the expression, in the order and range.
     */
    public ReadResponse<Entity> read(Expression where, List<OrderBy> orderBy, int firstResult, int maxResults) throws BaseException
    {
        // The checks come before the query is built, so a disabled or unauthorized call never
        // queries.
        validateEnabled();
        validateAuthorized();
        ObjectQuery<Entity> query = new ObjectQuery<Entity>(getEntityDefinition());
        query.setWhere(where);
        query.setOrderBy(orderBy);
        query.setFirstResult(firstResult);
        query.setMaxResults(maxResults);
        return read(query);
    }
}
