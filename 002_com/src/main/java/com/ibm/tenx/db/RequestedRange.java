package com.ibm.tenx.db;

import java.io.Serializable;

/**
 * The slice of results a caller asks for: the first result (from 0) and the most results (0 for
 * all).
 */
public class RequestedRange implements Serializable
{
    private final int _firstResult;
    private final int _maxResults;

    /**
     * Kept as given without checks; e.g. (20, 10) asks for the results numbered 20 to 29.
     */
    public RequestedRange(int firstResult, int maxResults)
    {
        _firstResult = firstResult;
        _maxResults = maxResults;
    }

    public int getFirstResult()
    {
        return _firstResult;
    }

    public int getMaxResults()
    {
        return _maxResults;
    }
}
