package com.ibm.tenx.db.svc.impl;

import com.ibm.tenx.db.ObjectOrientedQuery;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ReadResponse;

import java.util.List;

/**
 * The entities read; the count is that of the query, when given (all matching entities, not only
 * the page read), else the size of the list.
 */
public class DefaultReadResponse<E> implements ReadResponse<E>
{
    private final List<E> _list;
    private final ObjectOrientedQuery<?> _query;
    private Long _count;

    public DefaultReadResponse(List<E> list)
    {
        this(list, null);
    }

    public DefaultReadResponse(List<E> list, ObjectOrientedQuery<?> query)
    {
        _list = list;
        _query = query;
    }

    public List<E> list()
    {
        return _list;
    }

    public long count()
    {
        // The count is computed once, on the first call, and then cached. A count query runs only
        // for an ObjectQuery.
        if (_count == null)
        {
            if (_query instanceof ObjectQuery)
            {
                _count = (long) ((ObjectQuery<?>) _query).executeCount();
            }
            else
            {
                // Without a countable query the count is just the list size: 20 entities listed
                // give 20, even if more match.
                _count = (long) _list.size();
            }
        }
        return _count;
    }
}
